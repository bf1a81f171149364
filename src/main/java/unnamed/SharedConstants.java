package unnamed;

public abstract class SharedConstants {
    /**
     * Single lazily built value shared process-wide.
     */
    public static final LazyValue REPLAY_SCHEDULER = CommonUtils.createLazyValue(2);
}
