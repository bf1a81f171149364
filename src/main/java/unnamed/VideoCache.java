package unnamed;

/**
 * The ad video cache GooglePlayerCacheManager hands to its video loaders, which take it as an EventCallback;
 * written from its uses: no member of it is called.
 */
public interface VideoCache extends EventCallback {
}
