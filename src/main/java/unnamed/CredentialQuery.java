/*
 * A request for a credential, made of the options it may be answered with.
 */
package unnamed;

import java.util.List;

public final class CredentialQuery {
    public final List options;

    public CredentialQuery(List options) {
        this.options = options;
    }
}
