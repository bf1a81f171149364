/*
 * Exposes the attributes of an XmlPullParser's current element through the SAX Attributes
 * interface. Only index-based lookups work, and each reads from the parser at call time.
 * Name-based lookups return -1 or null, and types are always null. The parser field must be set
 * before any index-based call.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xmlpull.v1.XmlPullParser;

public final class XmlPullAttributes implements Attributes {

    public XmlPullParser parser;

    @Override
    public String getType(int index) {
        return null;
    }

    @Override
    public String getType(String name) {
        return null;
    }

    @Override
    public String getType(String uri, String localName) {
        return null;
    }

    @Override
    public int getIndex(String qName) {
        return -1;
    }

    @Override
    public int getIndex(String uri, String localName) {
        return -1;
    }

    @Override
    public int getLength() {
        return parser.getAttributeCount();
    }

    @Override
    public String getLocalName(int index) {
        return parser.getAttributeName(index);
    }

    @Override
    public String getQName(int index) {
        // The qualified name is prefix:name when the parser reports a prefix, for example
        // android:id; otherwise it is just the local name.
        String name = parser.getAttributeName(index);
        String prefix = parser.getAttributePrefix(index);
        if (prefix != null) {
            name = prefix + ":" + name;
        }
        return name;
    }

    @Override
    public String getURI(int index) {
        return parser.getAttributeNamespace(index);
    }

    @Override
    public String getValue(int index) {
        return parser.getAttributeValue(index);
    }

    @Override
    public String getValue(String qName) {
        return null;
    }

    @Override
    public String getValue(String uri, String localName) {
        return null;
    }

}
