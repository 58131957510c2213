/*
 * Encodes a list as text.
 */
package unnamed;

import java.util.List;

public interface f40 {
    String encodeList(List list);
}
