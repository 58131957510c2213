/*
 * One element of a parsed XML document: its name, its attributes in document order, its text and
 * its child elements; the root also carries the document's base URI.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ParsedDocument {
    public final String baseUri;
    public final String name;
    public final Map<String, String> attributes = new LinkedHashMap<>();
    public final List<ParsedDocument> children = new ArrayList<>();
    public final StringBuilder text = new StringBuilder();

    public ParsedDocument(String baseUri, String name) {
        this.baseUri = baseUri;
        this.name = name;
    }
}
