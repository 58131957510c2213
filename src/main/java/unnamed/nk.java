/*
 * Gives the extra values for a subject.
 */
package unnamed;

import java.util.Map;

public interface nk {
    Map c(mf2 subject);
}
