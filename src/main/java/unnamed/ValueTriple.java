/*
 * Holds one primary, one secondary and one tertiary value together in fields that cannot be
 * reassigned, so they can be passed around as one object.
 */
package unnamed;

public final class ValueTriple {

    public final PrimaryValue primary;

    public final SecondaryValue secondary;

    public final TertiaryValue tertiary;

    public ValueTriple(PrimaryValue primary, SecondaryValue secondary, TertiaryValue tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
