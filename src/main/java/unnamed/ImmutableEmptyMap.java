/*
 * The one empty map that cannot be changed.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class ImmutableEmptyMap extends AbstractMap {
    public static final ImmutableEmptyMap INSTANCE = new ImmutableEmptyMap();

    private ImmutableEmptyMap() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
