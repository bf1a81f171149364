package unnamed;

/** The page's title arrived: every notice flag is cleared and the web page shows. */
public final class ClearedStateEvent extends AppInfoConverter {
    public static final ClearedStateEvent INSTANCE = new ClearedStateEvent();
}
