/*
 * Checks how TimestampParser reads RFC 3339 style times into seconds and a fraction, and how it
 * decides whether a listed key is active at an instant.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.junit.Test;

public class TimestampParserTest {
    private static Timestamp at(long seconds, int fraction) {
        return new Timestamp(seconds, fraction);
    }

    @Test
    public void parsesZuluOffsetsAndFractions() {
        assertEquals(0, TimestampParser.parseTimestamp("1970-01-01T00:00:00Z").compareTo(at(0, 0)));
        // 2024-01-01 is 1704067200; adding 59 days and 12 hours gives 1709208000, so the leap day
        // counts.
        assertEquals(0, TimestampParser.parseTimestamp("2024-02-29T12:00:00Z").compareTo(at(1709208000L, 0)));
        // The offset is subtracted: 05:30 at +05:30 is midnight UTC.
        assertEquals(0, TimestampParser.parseTimestamp("1970-01-01T05:30:00+05:30").compareTo(at(0, 0)));
        assertEquals(0, TimestampParser.parseTimestamp("1969-12-31T23:00:00-01:00").compareTo(at(0, 0)));
        assertEquals(0, TimestampParser.parseTimestamp("1970-01-01T00:00:01.5Z").compareTo(at(1, 500000)));
        // The fraction keeps six digits: ".5" gives 500000 and ".12345678" is cut to 123456.
        assertEquals(0, TimestampParser.parseTimestamp("1970-01-01T00:00:01.12345678Z").compareTo(at(1, 123456)));
    }

    @Test
    public void rejectsOutOfRangeFieldsAndOtherShapes() {
        assertNull(TimestampParser.parseTimestamp("2024-01-01T00:00:60Z"));
        assertNull(TimestampParser.parseTimestamp("2024-01-01 00:00:00"));
    }

    @Test
    public void keyIsActiveOnlyInsideItsWindow() throws Exception {
        JSONArray keys = new JSONArray("[{\"public_key\":\"k1\",\"published_at\":\"2024-01-01T00:00:00Z\","
                + "\"superseded_at\":\"2024-06-01T00:00:00Z\"},{\"public_key\":\"k2\",\"published_at\":\"bad\"}]");
        assertFalse(TimestampParser.isKeyActiveAt(keys, "k1", TimestampParser.parseTimestamp("2023-12-31T23:59:59Z")));
        assertTrue(TimestampParser.isKeyActiveAt(keys, "k1", TimestampParser.parseTimestamp("2024-03-01T00:00:00Z")));
        // published_at is inclusive and superseded_at exclusive; a key whose published_at does not
        // parse is never active.
        assertFalse(TimestampParser.isKeyActiveAt(keys, "k1", TimestampParser.parseTimestamp("2024-06-01T00:00:00Z")));
        assertFalse(TimestampParser.isKeyActiveAt(keys, "k2", TimestampParser.parseTimestamp("2030-01-01T00:00:00Z")));
    }
}
