/*
 * An encoded payload sent together with a list of encoded items.
 */
package unnamed;

import java.util.List;

public final class PayloadList {
    public final Object payload;
    public final List<Object> items;

    public PayloadList(Object payload, List<Object> items) {
        this.payload = payload;
        this.items = items;
    }
}
