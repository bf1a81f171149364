package unnamed;

public final class InvalidContentTypeException extends SourceException {
    public InvalidContentTypeException(String str) {
        // Code 2003 is passed with the message for this error.
        super(StringUtils3.concat("Invalid content type: ", str), 2003);
    }
}
