package unnamed;

/**
 * The payload-less entry CacheRefreshTimer queues on the ad dispatcher after its refresh calls; like
 * TextPayload and AccountInfo it is a FlaggedBase and carries no value of its own.
 */
public final class EmptyPayload extends FlaggedBase {
}
