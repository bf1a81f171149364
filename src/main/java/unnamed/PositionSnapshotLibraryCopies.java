package unnamed;

/**
 * Kept out of the build by hand (build-excludes.txt). Members of PositionSnapshot, unchanged
 * (a decompiled media player's live-position configuration). No file calls them, and their bodies name
 * library internals that no file holds: the Bundleable creator (the shrunk multi-kind CodeConstant, kind 5)
 * and the builder toBuilder makes (PositionSnapshotBuilder).
 */
abstract class PositionSnapshotLibraryCopies {
    public long clipStartUs;
    public long clipEndUs;
    public long positionUs;
    public float speed;
    public float volume;

    public static final CodeConstant CREATOR;

    static {
        CREATOR = new CodeConstant(5);
    }

    /**
     * Copies all five fields, sentinels included, so building it again gives an equal snapshot.
     */
    public final PositionSnapshotBuilder toBuilder() {
        PositionSnapshotBuilder builder = new PositionSnapshotBuilder(0);
        builder.clipStartUs = clipStartUs;
        builder.clipEndUs = clipEndUs;
        builder.positionUs = positionUs;
        builder.speed = speed;
        builder.volume = volume;
        return builder;
    }

}
