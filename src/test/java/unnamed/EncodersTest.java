/*
 * Checks the descriptor and encoder for a messaging-client event, plus a set of value encoders
 * that are expected to fail on every input. The descriptor test pins the descriptor's name and its
 * single FieldTag property. The encoder test passes a holder and reads what lands in
 * EncoderContext.fields. The loop test feeds each encoder null and mismatched types to pin which
 * exception each combination raises.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Collections;
import org.junit.Test;

public class EncodersTest {
    /**
     * Encoders expected to reject every input; the third test walks each one with the same three
     * calls.
     */
    private static final ValueEncoder[] THROWING = {
        ConverterRegistry.INSTANCE, DefaultTypeRegistrar.INSTANCE, FieldTagEncodingRegistrar.INSTANCE,
        ModelRegistrar.INSTANCE, ModuleEncodingRegistrar.INSTANCE, ModuleSpecRegistrar.INSTANCE,
        ModuleSpecRegistrarLite.INSTANCE, OneFieldRegistrar.INSTANCE, SixFieldRegistrar.INSTANCE,
        TwoFieldRegistrar.INSTANCE, NullSafeEncoder.INSTANCE, UnsupportedValueEncoder.INSTANCE,
    };

    @Test
    public void eventDescriptorCarriesTagOneUnderFieldTag() {
        FieldSpec spec = MessagingClientEventEncoder.EVENT_DESCRIPTOR;
        assertEquals("messagingClientEvent", spec.name);
        // The properties map must hold exactly one entry: FieldTag mapped to a tag of 1 with the
        // default int encoding. The comparison relies on FieldTagImpl's equals.
        assertEquals(Collections.singletonMap(FieldTag.class, new FieldTagImpl(1, IntEncoding.DEFAULT)), spec.properties);
        // The descriptor's property map must refuse writes.
        assertThrows(UnsupportedOperationException.class, () -> spec.properties.put(FieldTag.class, null));
    }

    @Test
    public void encoderWritesTheHeldEventUnderItsDescriptor() throws Exception {
        EncoderContext context = new EncoderContext();
        Object event = "event";
        MessagingClientEventEncoder.INSTANCE.encode(new MessagingClientEventHolder(event), context);
        // The context's field map must end with just one entry: the descriptor mapped to the very
        // object the holder held.
        assertEquals(Collections.singletonMap(MessagingClientEventEncoder.EVENT_DESCRIPTOR, event), context.fields);
        // Passing the raw event instead of a holder fails the cast.
        assertThrows(ClassCastException.class, () -> MessagingClientEventEncoder.INSTANCE.encode(event, context));
    }

    @Test
    public void registrarsLoadTheirDescriptorsAndNeverEncodeNormally() {
        for (ValueEncoder encoder : THROWING) {
            // The simple class name is used as the assertion message, so a failure names the
            // encoder that broke.
            String name = encoder.getClass().getSimpleName();
            assertThrows(name, NullPointerException.class, () -> encoder.encode(null, new EncoderContext()));
            // The context cast comes first, so a wrong context turns null into ClassCastException.
            assertThrows(name, ClassCastException.class, () -> encoder.encode(null, "context"));
            // A non-null value of the wrong type fails with ClassCastException, not
            // NullPointerException.
            assertThrows(name, ClassCastException.class, () -> encoder.encode("value", new EncoderContext()));
        }
    }
}
