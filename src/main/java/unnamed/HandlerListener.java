package unnamed;

/**
 * Type that HandlerBinding names (as a field and parameter); no member of it is called.
 */
public interface HandlerListener {
}
