/*
 * A response that a callback hands to ResultHandler (kind 1) for the Dart side: its fields by name,
 * a map as the channel's codec carries it.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ResponseData extends LinkedHashMap<String, Object> {
}
