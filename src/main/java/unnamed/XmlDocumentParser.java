/*
 * Reads a whole XML document from a pull parser into a tree of ParsedDocument elements rooted at the
 * document element. A document with no element is malformed.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlDocumentParser {
    public final String baseUri;

    public XmlDocumentParser(String baseUri) {
        this.baseUri = baseUri;
    }

    public Object parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Elements whose end tag has not come yet; the top is the parent of the next start tag and
        // the element that receives text.
        ArrayDeque<ParsedDocument> open = new ArrayDeque<>();
        ParsedDocument root = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                ParsedDocument element = new ParsedDocument(baseUri, parser.getName());
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    element.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                // An empty stack means this start tag opens the document element; every later
                // start tag is nested under an open element.
                if (open.isEmpty()) {
                    root = element;
                } else {
                    open.peek().children.add(element);
                }
                open.push(element);
            } else if (event == XmlPullParser.END_TAG) {
                // Closing a tag makes its parent the top again.
                open.pop();
            } else if (event == XmlPullParser.TEXT && !open.isEmpty()) {
                // Text before the document element has no element to join and is dropped; text
                // that several events deliver is appended in order, so "<a>x<b/>y</a>" gives a the
                // text "xy".
                open.peek().text.append(parser.getText());
            }
        }
        // Reaching END_DOCUMENT without any start tag leaves root null.
        if (root == null) {
            throw new XmlPullParserException("No document element", parser, null);
        }
        return root;
    }
}
