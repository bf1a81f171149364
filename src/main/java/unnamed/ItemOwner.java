package unnamed;

/**
 * Type of BaseItem's secondary link; nothing reads a member through it.
 */
public interface ItemOwner {
}
