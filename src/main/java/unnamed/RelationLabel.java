/*
 * The label of a contact relation: its type ("brother", "spouse", ... or any other text for a
 * custom type) and the custom label text. Labels with equal type and text are equal.
 */
package unnamed;

import java.util.Objects;

public final class RelationLabel {
    public final String type;
    public final String customLabel;

    public RelationLabel(String type, String customLabel) {
        this.type = type;
        this.customLabel = customLabel;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RelationLabel && ObjectUtils.areEqual(this.type, ((RelationLabel) other).type)
                && ObjectUtils.areEqual(this.customLabel, ((RelationLabel) other).customLabel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.type, this.customLabel);
    }

    @Override
    public String toString() {
        return "RelationLabel(type=" + this.type + ", customLabel=" + this.customLabel + ")";
    }
}
