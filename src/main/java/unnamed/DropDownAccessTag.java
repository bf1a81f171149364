package unnamed;

/**
 * Type that DropDownTask's public constructor takes only to be told apart from the private one;
 * no member of it is called.
 */
public interface DropDownAccessTag {
}
