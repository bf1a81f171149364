package unnamed;

/** A graph's node count, which sizes ArrayFlagHolder's predecessor flags; written from that read. */
public final class GraphInfo {
    public int size;
}
