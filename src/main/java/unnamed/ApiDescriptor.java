/*
 * Descriptor of a service API. (Area 5 owns this class; ProviderHolder only names it.)
 */
package unnamed;

public class ApiDescriptor {
}
