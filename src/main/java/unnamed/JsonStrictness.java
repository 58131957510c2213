/*
 * How strictly a JSON writer follows the JSON grammar. LEGACY_STRICT refuses NaN and infinite
 * numbers, which JSON cannot hold.
 */
package unnamed;

public enum JsonStrictness {
    LEGACY_STRICT
}
