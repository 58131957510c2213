/*
 * The empty set, shared.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/**
 * A shared empty set of strings whose AbstractSet behaviour is built on an iterator with no
 * elements and a size of 0.
 */
public final class EmptyValueSet extends AbstractSet<String> {
    public static final EmptyValueSet INSTANCE = new EmptyValueSet();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private EmptyValueSet() {
    }

    @Override
    public Iterator<String> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
