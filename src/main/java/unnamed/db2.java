/*
 * A component key: a type under a qualifier annotation, equal when both match.
 */
package unnamed;

import java.util.Objects;

public final class db2 {
    public final Class qualifier;
    public final Class type;

    public db2(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof db2 && ((db2) other).qualifier == qualifier && ((db2) other).type == type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }
}
