/*
 * SAX exception for XML parse failures, carrying a message and optionally a wrapped cause
 * exception.
 */
package unnamed;

import org.xml.sax.SAXException;

public final class XmlParseException extends SAXException {
    public XmlParseException(String message) {
        super(message);
    }

    public XmlParseException(String message, Exception fileNotFoundException) {
        super(message, fileNotFoundException);
    }
}
