/*
 * Writes a MessagingClientEventHolder's event into an EncoderContext under one shared field
 * descriptor. The descriptor is named messagingClientEvent, carries tag 1, and is built once in
 * the static initializer for the singleton INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements ValueEncoder {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final FieldSpec EVENT_DESCRIPTOR;

    static {
        TagBuilder tagBuilder = TagBuilder.create();
        tagBuilder.tag = 1;
        // The property map holds a single entry keyed by FieldTag.class whose value is the tag
        // built just above.
        HashMap properties = MapUtils.hashMapOf(FieldTag.class, tagBuilder.build());
        EVENT_DESCRIPTOR = new FieldSpec("messagingClientEvent", MapUtils.unmodifiable(properties));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Any value that is not a MessagingClientEventHolder fails here with ClassCastException.
        MessagingClientEventHolder holder = (MessagingClientEventHolder) value;
        ((EncoderContext) context).add(EVENT_DESCRIPTOR, holder.event);
    }
}
