/*
 * Factory of the object its index stands for. The one index used is 7, the default serializer:
 * a plain object, since nothing in the program serializes with it. Each provide makes a new one.
 */
package unnamed;

public final class IndexedFactory implements ValueProvider {
    public IndexedFactory(int index) {
    }

    @Override
    public Object provide() {
        return new Object();
    }
}
