/*
 * Encodes a list as text.
 */
package unnamed;

import java.util.List;

public interface ListEncoder {
    String encodeList(List list);
}
