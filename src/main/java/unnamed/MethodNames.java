package unnamed;

/**
 * Holds lookup items for the getFirst and getLast method names.
 */
public abstract class MethodNames {
   public static final SearchItem firstName = SearchItem.of("getFirst");

   public static final SearchItem lastName = SearchItem.of("getLast");
}
