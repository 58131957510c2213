/*
 * Names one API of Play services that clients are made for.
 */
package unnamed;

public final class ApiDescriptor {
    public final String name;

    public ApiDescriptor(String name) {
        this.name = name;
    }
}
