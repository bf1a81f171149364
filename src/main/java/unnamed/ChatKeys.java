package unnamed;

/**
 * Holds the key set "nm", "r", "hd" used by the chat model.
 */
public abstract class ChatKeys {
    public static final JsonKey KEYS = JsonKey.of("nm", "r", "hd");
}
