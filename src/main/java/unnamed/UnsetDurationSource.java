/*
 * Duration source that reports no time: currentTime gives -1, and every local-time conversion
 * gives 0.
 */
package unnamed;

public final class UnsetDurationSource extends DurationBase implements DurationSource {
    @Override
    public final long currentTime() {
        return -1L;
    }

    @Override
    public final long toLocalTime(long j) {
        return 0L;
    }

    public UnsetDurationSource(long j) {
        super(j);
    }
}
