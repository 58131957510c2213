/*
 * A named feature (with version) that a service call needs from the remote service.
 */
package unnamed;

public final class FeatureInfo {
    public final String name;
    public final long version;

    public FeatureInfo(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
