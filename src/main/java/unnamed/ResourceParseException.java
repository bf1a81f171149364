package unnamed;

/**
 * Thrown when a settings resource (WallpaperTaskHolder kind 10: TeXFormulaSettings.xml) can't be read
 * or parsed; the message names the resource.
 */
public class ResourceParseException extends RuntimeException {
    public ResourceParseException(String resourceName, Throwable cause) {
        super(resourceName + ": " + cause, cause);
    }
}
