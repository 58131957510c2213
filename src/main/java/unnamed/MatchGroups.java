/*
 * The group values of a match as a list. A group that did not take part in the match reads as an
 * empty string.
 */
package unnamed;

import java.util.AbstractList;
import java.util.regex.Matcher;

public final class MatchGroups extends AbstractList<String> {
    private final Matcher matcher;

    public MatchGroups(Matcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public String get(int index) {
        String value = matcher.group(index);
        return value != null ? value : "";
    }

    @Override
    public int size() {
        return matcher.groupCount() + 1;
    }
}
