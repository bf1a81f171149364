package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

/**
 * Runs one deferred change on a Lottie drawable, picked by mode: 0 sets progress, 1 the first frame
 * and any other value the last frame of the played range, each at a fraction of the composition.
 */
public final class DeferredAction implements Task {

    public final int mode;

    public final LottieDrawable owner;

    public final float value;

    public DeferredAction(LottieDrawable owner, float value, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        int i = this.mode;
        float value = this.value;
        LottieDrawable drawable = this.owner;
        switch (i) {
            case 0:
                drawable.setProgress(value);
                return;
            case 1:
                LottieComposition parseWarnings = drawable.getComposition();
                // Same retry as the other modes, so a call made before the composition is set is queued rather
                // than dropped.
                if (parseWarnings == null) {
                    // Not ready yet: Lottie runs it again once the composition is set
                    drawable.setMinProgress(value);
                    return;
                } else {
                    drawable.setMinFrame((int) GeometryUtils.lerp(parseWarnings.getStartFrame(), parseWarnings.getEndFrame(), value));
                    return;
                }
            default:
                LottieComposition parseWarnings2 = drawable.getComposition();
                if (parseWarnings2 == null) {
                    drawable.setMaxProgress(value);
                    return;
                }
                // Interpolates between the composition's first and last frame, so value 0.5 with
                // frames 100 and 200 gives 150.
                float lerp = GeometryUtils.lerp(parseWarnings2.getStartFrame(), parseWarnings2.getEndFrame(), value);
                drawable.setMaxFrame((int) lerp);
                return;
        }
    }
}
