/*
 * Gives the extra values for a subject.
 */
package unnamed;

import java.util.Map;

public interface ExtrasProvider {
    Map extrasFor(ExtrasSubject subject);
}
