/*
 * Stand-in for FCM's remote message: the data map of one push. b() is the data.
 */
package unnamed;

import java.util.Map;

public final class he2 {

    private final Map data;

    public he2(Map data) {
        this.data = data;
    }

    public Map b() {
        return data;
    }
}
