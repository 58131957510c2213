/*
 * One connected service in the API manager: its client and the listeners registered on it by
 * key. (Area 5 owns this class; here only the members ListenerCall uses.)
 */
package unnamed;

import java.util.HashMap;

public class ManagerEntry {
    public Object client;
    public final HashMap listeners = new HashMap();
}
