package unnamed;

/** Used by its users (TextIndexPair): a marker for values passed along as a payload; it declares no members. */
public interface Payload {
}
