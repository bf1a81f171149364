package unnamed;

/**
 * Base type of the holders of a constant table's maps (TypeMapHolder); it adds no members.
 */
public abstract class MapHolderBase {
}
