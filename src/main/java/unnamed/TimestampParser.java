/*
 * Parses timestamps of the form yyyy-MM-ddTHH:mm:ss with an optional fraction and a Z or
 * plus/minus hh:mm offset. Each one becomes seconds since the Unix epoch plus a six-digit
 * fraction. That result is then used to decide whether a public key in a JSON key list is in
 * effect at a given time. parseTimestamp returns null for any string that fails the pattern or the
 * field range checks. isKeyActiveAt treats a null published time as not yet published and a null
 * superseded time as already superseded.
 */
package unnamed;

import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class TimestampParser {
    /**
     * Groups 1 to 6 are the date and time fields, 7 is the optional fraction, and 8 is either Z or
     * the whole offset. Group 9 is the offset sign, and 10 and 11 are the offset hours and
     * minutes.
     */
    public static final RegexPattern TIMESTAMP_PATTERN = new RegexPattern("^(\\d{4})-(\\d{2})-(\\d{2})T(\\d{2}):(\\d{2}):(\\d{2})(?:\\.(\\d+))?(Z|([+-])(\\d{2}):(\\d{2}))$");

    public static Timestamp parseTimestamp(String timestamp) {
        Matcher matcher = TIMESTAMP_PATTERN.pattern.matcher(timestamp);
        RegexMatch match;
        if (!matcher.matches()) {
            match = null;
        } else {
            match = new RegexMatch(matcher, timestamp);
        }
        if (match != null) {
            MatchGroups groups = (MatchGroups) match.groupValues();
            int year = Integer.parseInt((String) groups.get(1));
            int month = Integer.parseInt((String) groups.get(2));
            int day = Integer.parseInt((String) groups.get(3));
            int hour = Integer.parseInt((String) groups.get(4));
            int minute = Integer.parseInt((String) groups.get(5));
            int second = Integer.parseInt((String) groups.get(6));
            // Fields are checked one by one: month 1 to 12, day 1 to 31, hour up to 23, and minute
            // and second up to 59. A second of 60 therefore returns null.
            if (1 <= month && month < 13 && 1 <= day && day < 32 && hour <= 23
                    && minute <= 59 && second <= 59) {
                int offsetSeconds;
                if (ObjectUtils.areEqual(groups.get(8), "Z")) {
                    offsetSeconds = 0;
                } else {
                    int sign = ObjectUtils.areEqual(groups.get(9), "-") ? -1 : 1;
                    // For +05:30 the offset is (30*60 + 5*3600) * 1 = 19800 seconds. It is
                    // subtracted below, so local time is moved to UTC.
                    int offsetHourSeconds = Integer.parseInt((String) groups.get(10)) * 3600;
                    offsetSeconds = (Integer.parseInt((String) groups.get(11)) * 60 + offsetHourSeconds) * sign;
                }
                // Days since the epoch from the civil date, with years starting in March.
                long shiftedYear = month <= 2 ? year - 1 : year;
                // Subtracting 399 first makes the division floor for negative years. For example,
                // shiftedYear -1 gives -400 / 400 = -1.
                long era = (shiftedYear >= 0L ? shiftedYear : shiftedYear - 399L) / 400L;
                long yearOfEra = shiftedYear - 400L * era;
                // Counts days from March 1. March gives (0*153+2)/5 = 0, and January gives
                // (10*153+2)/5 = 306, so January 1 is day 306 of the shifted year.
                int dayOfYear = ((month + 9) % 12 * 153 + 2) / 5 + day - 1;
                // For 1970-01-01T00:00:00Z: shiftedYear 1969, era 4, yearOfEra 369 and dayOfYear
                // 306. That gives 4*146097 + (92 + 134685 - 3 + 306) - 719468 = 0 days, so 0
                // seconds.
                long epochSeconds = minute * 60L + (hour * 3600L
                        + (era * 146097L + (yearOfEra / 4L + 365L * yearOfEra - yearOfEra / 100L + dayOfYear) - 719468L) * 86400L) + second - offsetSeconds;
                String fraction = (String) groups.get(7);
                // The fraction is padded or cut to six digits.
                int fractionValue = fraction.length() != 0 ? Integer.parseInt(StringSlices.take(6, fraction.concat("000000"))) : 0;
                return new Timestamp(epochSeconds, fractionValue);
            }
        }
        return null;
    }

    public static boolean isKeyActiveAt(JSONArray keys, String publicKey, Timestamp now) throws JSONException {
        int length = keys.length();
        for (int i = 0; i < length; i++) {
            JSONObject key = keys.optJSONObject(i);
            if (key != null && ObjectUtils.areEqual(key.optString("public_key"), publicKey)) {
                String publishedAt = key.optString("published_at");
                Timestamp published = parseTimestamp(publishedAt);
                // The entry counts only once now is at or after its published time. An unparsable
                // published_at skips the entry.
                if (published != null && now.compareTo(published) >= 0) {
                    // A present, non-null superseded_at makes the key active only before that
                    // time. An unparsable value skips the entry, and the loop keeps looking for
                    // another entry with the same key.
                    if (!key.isNull("superseded_at") && key.has("superseded_at")) {
                        String supersededAt = key.getString("superseded_at");
                        Timestamp superseded = parseTimestamp(supersededAt);
                        if (superseded == null || now.compareTo(superseded) >= 0) {
                            continue;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
