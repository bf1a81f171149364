package unnamed;

/**
 * Type of BaseItem's tertiary link; nothing reads a member through it.
 */
public interface ItemContainer {
}
