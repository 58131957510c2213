/*
 * Descriptor of a service API that clients are made for.
 */
package unnamed;

public class ApiDescriptor {
}
