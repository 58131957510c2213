/*
 * The label of a contact event: its kind ("birthday", "anniversary", "other", or any other text
 * for a custom kind) and the custom label text. Labels with equal kind and text are equal.
 */
package unnamed;

import java.util.Objects;

public final class EventLabel {
    public final String kind;
    public final String customLabel;

    public EventLabel(String kind, String customLabel) {
        this.kind = kind;
        this.customLabel = customLabel;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EventLabel && ObjectUtils.areEqual(this.kind, ((EventLabel) other).kind)
                && ObjectUtils.areEqual(this.customLabel, ((EventLabel) other).customLabel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.kind, this.customLabel);
    }

    @Override
    public String toString() {
        return "EventLabel(kind=" + this.kind + ", customLabel=" + this.customLabel + ")";
    }
}
