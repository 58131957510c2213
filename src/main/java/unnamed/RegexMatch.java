/*
 * One successful match of a matcher over its input (the matcher keeps it), with the values of its
 * groups.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class RegexMatch {
    private final Matcher matcher;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
    }

    // Index 0 is the whole match, followed by one value for each group.
    public List<String> groupValues() {
        return new MatchGroups(matcher);
    }
}
