package unnamed;

/**
 * Joins SourceBase and u33 and adds no members of its own.
 */
public interface HotSearchSource extends SourceBase, u33 {
}
