/*
 * Small helpers over collections.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    // The size of a collection, a capacity guess of 10 for any other iterable.
    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    // The last count elements of list (all of them when it is shorter), in their order.
    public static List takeLast(int count, List list) {
        return new ArrayList(list.subList(Math.max(0, list.size() - count), list.size()));
    }

    // A copy of the elements as they are now, in their order.
    public static List snapshot(Iterable iterable) {
        List copy = new ArrayList(sizeOrDefault(iterable));
        for (Object element : iterable) {
            copy.add(element);
        }
        return copy;
    }

    // The elements of list after the first count, in their order.
    public static List drop(int count, List list) {
        return new ArrayList(list.subList(Math.min(count, list.size()), list.size()));
    }

    /**
     * The elements as text between prefix and postfix, separated by separator; transform, when
     * given, makes each element's text. The parts passed as null, which the bits of defaults
     * mark, take their defaults: empty text and plain toString.
     */
    public static String joinToString(Iterable items, String separator, String prefix, String postfix,
            BarcodeCallback transform, int defaults) {
        StringBuilder text = new StringBuilder(prefix == null ? "" : prefix);
        String between = "";
        for (Object item : items) {
            text.append(between).append(transform == null ? item : transform.invoke(item));
            between = separator;
        }
        return text.append(postfix == null ? "" : postfix).toString();
    }
}
