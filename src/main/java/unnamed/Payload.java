package unnamed;

/** Used by TextIndexPair: a marker for values passed along as a payload; it declares no members. */
public interface Payload {
}
