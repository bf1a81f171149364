package unnamed;

import android.content.Context;
import android.os.Looper;
import com.google.common.base.Supplier;

/**
 * Holds the components and default settings used to build an {@link ExoPlayer}.
 *
 * <p>The {@code variant} argument chooses between two sets of default components.
 */
public final class ExoPlayerBuilder {

    public final Context context;

    /**
     * Set once by build; setters and build check it.
     */
    public boolean built;

    public boolean optionFlag;

    public final Object lock;
    public final long latencyMs = 5000L;

    public final long durationMs = 15000L;
    public final int priority = 1;

    public final boolean enabled = true;
    public final long minBufferMs = 500L;
    public final long maxBufferMs = 2000L;

    // Components to inject or construct with default implementation.
    public final Supplier renderersSupplier;
    public final Supplier mediaSourceSupplier;
    public final ComponentFunction clockSupplier;
    public final PlaybackSpeedAdjuster speedAdjuster;
    public final Supplier bandwidthSupplier;

    public final boolean buffered = true;

    public final Object sentinel;

    /** Creates a builder with the default components of the chosen variant. */
    public ExoPlayerBuilder(Context context, int variant) {
        // Only variant 1 selects ServiceFactory kinds 5 and 6; any other value selects kinds 1 and
        // 2. The variant is collapsed to 0 or 1 before it is passed on.
        this(context, variant != 1 ? new ServiceFactory(context, 1) : new ServiceFactory(context, 5), variant != 1 ? new ServiceFactory(context, 2) : new ServiceFactory(context, 6), variant != 1 ? 0 : 1);
    }

    /** Creates a builder with the given first two components and defaults of the chosen variant for the rest. */
    public ExoPlayerBuilder(
            Context context, Supplier factory, ServiceFactory mediaSourceFactory, int variant) {
        // The same variant split picks the defaults for the track selector, load control,
        // bandwidth and clock suppliers.
        this(
                context,
                factory,
                /* mediaSourceSupplier= */ mediaSourceFactory,
                /* trackSelectorSupplier= */ variant != 1 ? new ServiceFactory(context, 3) : new ServiceFactory(context, 7),
                /* loadControlSupplier= */ variant != 1 ? new ProviderSupplier(0) : new ProviderSupplier(2),
                /* bandwidthSupplier= */ variant != 1 ? new ServiceFactory(context, 4) : new ServiceFactory(context, 8),
                /* clockSupplier= */ variant != 1 ? new MapperDispatch(12) : new MapperDispatch(14),
                variant != 1 ? 0 : 1);
    }

    public ExoPlayerBuilder(
            Context context,
            Supplier renderersSupplier,
            ServiceFactory mediaSourceSupplier,
            ServiceFactory trackSelectorSupplier,
            ProviderSupplier loadControlSupplier,
            ServiceFactory bandwidthSupplier,
            MapperDispatch clockSupplier,
            int variant) {


        // Both branches store the same suppliers. They differ only in the defaults for focusState,
        // lock, speedAdjuster and sentinel.
        if (variant != 1) {
            // Fails fast on a null context.
            context.getClass();
            this.context = context;
            this.renderersSupplier = renderersSupplier;
            this.mediaSourceSupplier = mediaSourceSupplier;
            this.trackSelectorSupplier = trackSelectorSupplier;
            this.loadControlSupplier = loadControlSupplier;
            this.bandwidthSupplier = bandwidthSupplier;
            this.clockSupplier = clockSupplier;
            int level = BinarySearch.level;
            Looper myLooper = Looper.myLooper();
            // Uses the calling thread's looper, or the main looper when that thread has none.
            this.looper = myLooper == null ? Looper.getMainLooper() : myLooper;

            this.focusState = AudioAttributes2.DEFAULT;
            this.lock = NonNegativeLongPair.ZERO;
            this.speedAdjuster =
                    new PlaybackSpeedAdjuster(
                            0.97f,
                            1.03f,
                            1000,
                            1E-7f,
                            BinarySearch.toDurationMs(20),
                            BinarySearch.toDurationMs(500),
                            0.999f);
            this.sentinel = Sentinel.EMPTY;
        } else {
            // Fails fast on a null context.
            context.getClass();
            this.context = context;
            this.renderersSupplier = renderersSupplier;
            this.mediaSourceSupplier = mediaSourceSupplier;
            this.trackSelectorSupplier = trackSelectorSupplier;
            this.loadControlSupplier = loadControlSupplier;
            this.bandwidthSupplier = bandwidthSupplier;
            this.clockSupplier = clockSupplier;
            int level = ArrayUtil.level;
            Looper myLooper = Looper.myLooper();
            this.looper = myLooper == null ? Looper.getMainLooper() : myLooper;
            this.focusState = FocusState.DEFAULT;
            this.lock = LongPair.DEFAULT;
            // The parameters match the other branch except for the trailing null argument.
            this.speedAdjuster =
                    new PlaybackSpeedAdjuster(
                            0.97f,
                            1.03f,
                            1000,
                            1E-7f,
                            ArrayUtil.toDurationMs(20),
                            ArrayUtil.toDurationMs(500),
                            0.999f,
                            null);
            this.sentinel = EmptyMarker.INSTANCE;
        }
    }

    /**
     * Replaces the load control supplier with one wrapping {@code loadControl}.
     *
     * @throws IllegalStateException If {@link #build()} has already been called.
     */
    public void setAnalyticsFactory(LoadControlBuilder loadControl) {
        // Must run before build, since build hands this builder's fields to the player.
        StateChecks.checkState(!built);
        this.loadControlSupplier = new MediaSourceFactoryBuilder(loadControl, 5);
    }

    public Supplier trackSelectorSupplier;

    /**
     * Not final, so setAnalyticsFactory can replace it.
     */
    public Supplier loadControlSupplier;
    public Object focusState;
    public final Looper looper;

    /**
     * Builds an {@link ExoPlayer} instance; may be called only once.
     */
    public ExoPlayer build() {
        StateChecks.checkState(!built);
        // Set before the player is constructed, so a second build or a later setter call throws.
        built = true;
        return new ExoPlayer(this);
    }
}
