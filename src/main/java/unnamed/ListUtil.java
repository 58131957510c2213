/*
 * List helpers.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListUtil {
    private ListUtil() {
    }

    // An immutable list holding the one element.
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
