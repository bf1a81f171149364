package unnamed;

/**
 * Type that DropDownTask's public constructor takes only to be told apart from the private one; written from its
 * uses: no member of it is called.
 */
public interface DropDownAccessTag {
}
