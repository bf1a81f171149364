/*
 * Supplier whose type, fixed at construction, picks which media component get() builds from the
 * stored Context. Types 0 and 2 both build MediaSourceFactories with MediaExtractors, while 6 and
 * any unlisted type build DataSourceFactories with ExoExtractors. Types 4 and 8 return a
 * class-wide shared estimator; every other type yields a new object per call.
 */
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;

public final class ServiceFactory implements Supplier {
    public final int type;
    public final Context context;

    public ServiceFactory(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object get() {
        int i = this.type;
        Context context = this.context;
        switch (i) {
            case 0:
                return new MediaSourceFactories(context, new MediaExtractors());
            case 1:
                return new RendererFactory(context);
            case 2:
                return new MediaSourceFactories(context, new MediaExtractors());
            case 3:
                return new androidx.media3.exoplayer.trackselection.DefaultTrackSelector(context);
            case 4:
                ImmutableArrayList immutableArrayList = BandwidthEstimator.defaults;
                BandwidthEstimator estimator;
                // Lazily creates the shared instance.
                synchronized (BandwidthEstimator.class) {
                    // The check runs under the class lock, so concurrent callers create at most
                    // one instance; the first caller's Context builds it, and later Contexts are
                    // ignored.
                    if (BandwidthEstimator.singleton == null) {
                        BandwidthEstimator.singleton = new BandwidthMeterBuilder(context).build();
                    }
                    estimator = BandwidthEstimator.singleton;
                }
                return estimator;
            case 5:
                return new ExoRendererFactory(context);
            case 6:
                return new DataSourceFactories(context, new ExoExtractors());
            case 7:
                return new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(context);
            case 8:
                ImmutableArrayList immutableArrayList2 = ExoBandwidthEstimator.defaults;
                ExoBandwidthEstimator exoEstimator;
                // Same locked lazy creation as type 4, for the ExoBandwidthEstimator singleton.
                synchronized (ExoBandwidthEstimator.class) {
                    if (ExoBandwidthEstimator.singleton == null) {
                        ExoBandwidthEstimator.singleton = new ExoBandwidthMeterBuilder(context).build();
                    }
                    exoEstimator = ExoBandwidthEstimator.singleton;
                }
                return exoEstimator;
            default:
                return new DataSourceFactories(context, new ExoExtractors());
        }
    }
}
