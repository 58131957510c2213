/*
 * Checks equality, hashing and text of several value types and a few helpers: key records built
 * through KeyBuilder, billing values, stream requests, a number adapter, a reflective access
 * checker and the helpers that rethrow or unwrap failures.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import org.junit.Test;

public class ValueTypesTest {
    /**
     * The key is always "k1", so records differ only in label, kind and type.
     */
    private static KeyRecord record(String label, KeyKind kind, SenderInfo type) {
        KeyBuilder builder = new KeyBuilder();
        builder.key = "k1";
        builder.type = type;
        builder.label = label;
        builder.kind = kind;
        return new KeyRecord(builder);
    }

    @Test
    public void keyRecordsWithEqualFieldsAreEqual() {
        KeyKind kind = new KeyKind() { };
        SenderInfo sender = new SenderInfo() { };
        assertEquals(record("main", kind, sender), record("main", kind, sender));
        assertEquals(record("main", kind, sender).hashCode(), record("main", kind, sender).hashCode());
        assertNotEquals(record("main", kind, sender), record("other", kind, sender));
        // A second anonymous KeyKind is another instance, so the kind takes part in equality.
        assertNotEquals(record("main", kind, sender), record("main", new KeyKind() { }, sender));
    }

    @Test
    public void billingValuesCompareAllFields() {
        BillingResult ok = new BillingResult(0, "");
        PlatformPricingPhase phase = new PlatformPricingPhase(2, RecurrenceMode.FINITE_RECURRING, 990000, "P1M", "0,99 €", "EUR");
        PlatformPricingPhase same = new PlatformPricingPhase(2, RecurrenceMode.FINITE_RECURRING, 990000, "P1M", "0,99 €", "EUR");
        assertEquals(phase, same);
        assertEquals(phase.hashCode(), same.hashCode());
        assertNotEquals(phase, new PlatformPricingPhase(2, RecurrenceMode.FINITE_RECURRING, 990000, "P1M", "0,99 €", "USD"));
        // Changing only the billing period from P1M to P1Y changes the hash too.
        assertNotEquals(phase.hashCode(), new PlatformPricingPhase(2, RecurrenceMode.FINITE_RECURRING, 990000, "P1Y", "0,99 €", "EUR").hashCode());
        assertEquals("PlatformPricingPhase(billingCycleCount=2, recurrenceMode=FINITE_RECURRING, priceAmountMicros=990000, "
                + "billingPeriod=P1M, formattedPrice=0,99 €, priceCurrencyCode=EUR)", phase.toString());
        assertEquals(new PlatformBillingConfigResponse(ok, "DE"), new PlatformBillingConfigResponse(ok, "DE"));
        assertNotEquals(new PlatformBillingConfigResponse(ok, "DE"), new PlatformBillingConfigResponse(ok, "AT"));
        ProductDetailsResponse details = new ProductDetailsResponse(ok, List.of("p1"), List.of());
        assertEquals(details, new ProductDetailsResponse(ok, List.of("p1"), List.of()));
        assertEquals(details.hashCode(), new ProductDetailsResponse(ok, List.of("p1"), List.of()).hashCode());
        // The lists are compared by position: "p1" in the first list does not equal "p1" in the
        // second.
        assertNotEquals(details, new ProductDetailsResponse(ok, List.of(), List.of("p1")));
    }

    @Test
    public void streamRequestDefaultsAndText() {
        List<String> streams = List.of("a");
        // Null headers and interceptors become empty collections; with 0x1E as the last argument
        // the text lists only the streams, while the request built below with 0 also names the
        // template.
        StreamRequest bare = new StreamRequest(streams, new LinkedHashMap(), null, null, new StreamTemplate(1), 0x1E);
        assertTrue(bare.headers.isEmpty() && bare.attributes.isEmpty() && bare.interceptors.isEmpty());
        assertSame(streams, bare.streams);
        // The text ends in "@" and the request's hash in hex.
        assertEquals("Request(streams=[a])@" + Integer.toHexString(bare.hashCode()), bare.toString());
        StreamRequest full = new StreamRequest(streams, new LinkedHashMap(), new LinkedHashMap(), new ArrayList(), new StreamTemplate(1), 0);
        assertEquals("Request(streams=[a], template=TEMPLATE_PREVIEW)@" + Integer.toHexString(full.hashCode()), full.toString());
    }

    @Test
    public void numberIsWrittenAsItsByteValue() throws IOException {
        StringWriter text = new StringWriter();
        new NumberTypeAdapter().write(new JsonStreamWriter(text), 300);
        // 300 is written as its byte value: 300 minus 256 is 44.
        assertEquals("44", text.toString());
        text.getBuffer().setLength(0);
        new NumberTypeAdapter().write(new JsonStreamWriter(text), null);
        assertEquals("null", text.toString());
    }

    public String shown = "";

    @Test
    public void accessCheckerAnswersFalseWhenTheCheckFails() throws Exception {
        ReflectiveAccessChecker checker = new ReflectiveAccessChecker(AccessibleObject.class.getMethod("canAccess", Object.class));
        Field field = ValueTypesTest.class.getField("shown");
        // The test's own public field is accessible through an instance of this class.
        assertTrue(checker.canAccess(this, field));
        // An instance of another class makes canAccess throw, which ends as no access.
        assertFalse(checker.canAccess("not a test", field));
    }

    @Test
    public void failuresAreRethrownAndUnwrapped() {
        IOException checked = new IOException("disk");
        Failure failure = ResultFailures.createFailure(checked);
        // throwOnFailure rethrows a failure's exception unchanged and lets any other value pass.
        assertSame(checked, assertThrows(IOException.class, () -> ResultFailures.throwOnFailure(failure)));
        ResultFailures.throwOnFailure("value");
        Object unwrapped = ValueUnwrapper.unwrapValue(new FailedResult(checked));
        // unwrapValue turns a FailedResult into a Failure holding the same exception, and returns
        // other values as they are.
        assertSame(checked, ((Failure) unwrapped).exception);
        assertSame("value", ValueUnwrapper.unwrapValue("value"));
    }
}
