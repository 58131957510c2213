/*
 * A feature of a Play services API, by name and version, that a call needs.
 */
package unnamed;

public final class ApiFeature {
    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
