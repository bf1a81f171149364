package unnamed;

/**
 * The account SDK's listener base that CloudAccountImpl keeps an empty instance of (it overrides
 * nothing, and nothing calls it).
 */
public interface BaseListener3 {
}
