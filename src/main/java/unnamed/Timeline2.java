package unnamed;

/**
 * Type that ProfileOwnerListener names (its Listener event parameter); no member of it is called. Its other users name ExoPlayer's Timeline (media3 or ExoPlayer 2, by each file's flavour).
 */
public interface Timeline2 {
}
