/*
 * A message object that is sent as the list of its field values.
 */
package unnamed;

import java.util.List;

public interface Payload {
    List<Object> toList();
}
