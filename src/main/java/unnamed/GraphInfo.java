package unnamed;

/** A graph's node count, which sizes ArrayFlagHolder's predecessor flags. */
public final class GraphInfo {
    public int size;
}
