/*
 * Factory of the object its index stands for (index 7: the default serializer). Each provide
 * makes a new one.
 */
package unnamed;

public final class IndexedFactory implements ValueProvider {
    public final int index;

    public IndexedFactory(int index) {
        this.index = index;
    }

    @Override
    public Object provide() {
        return new Object();
    }
}
