/*
 * Stand-in for androidx.core's Person: the caller shown by the call style.
 */
package unnamed;

import android.app.Person;

public class CallPerson {

    public CharSequence name;

    public Person toPerson() {
        return new Person.Builder().setName(name).build();
    }
}
