/*
 * List helpers of the scanner.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class Lists {
    private Lists() {
    }

    // The elements without repeats, each where it first occurs: [b, a, b] gives [b, a].
    public static List distinct(List list) {
        return new ArrayList(new LinkedHashSet(list));
    }
}
