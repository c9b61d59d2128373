/*
 * Checked exception whose getMessage returns its own field, defaulting to a fixed syntax-error
 * text.
 */
package unnamed;

public final class XmlException extends Exception {

    private String message = "XML syntax error";

    public XmlException() {
    }

    public XmlException(String s) {
        message = s;
    }

    public final String getMessage() {
        return message;
    }
}
