package unnamed;

/**
 * Runs one deferred change on a drawable, picked by mode: 0 sets progress, 1 sets width, any other
 * value animates the value.
 */
public final class DeferredAction implements Task {

    public final int mode;

    public final AnimatedDrawable owner;

    public final float value;

    public DeferredAction(AnimatedDrawable owner, float value, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        int i = this.mode;
        float value = this.value;
        AnimatedDrawable drawable = this.owner;
        switch (i) {
            case 0:
                drawable.setProgress(value);
                return;
            case 1:
                ParseWarnings parseWarnings = drawable.viewMetrics;
                // Same retry as mode 1, so a call made before the metrics are set is queued rather
                // than dropped.
                if (parseWarnings == null) {
                    // Not ready yet: run again once the metrics are set
                    drawable.pendingTasks.add(new DeferredAction(drawable, value, 1));
                    return;
                } else {
                    drawable.setWidth((int) GeometryUtils.lerp(parseWarnings.width, parseWarnings.height, value));
                    return;
                }
            default:
                ParseWarnings parseWarnings2 = drawable.viewMetrics;
                if (parseWarnings2 == null) {
                    drawable.pendingTasks.add(new DeferredAction(drawable, value, 2));
                    return;
                }
                // Interpolates between the metrics' width and height, so value 0.5 with width 100
                // and height 200 gives 150.
                float lerp = GeometryUtils.lerp(parseWarnings2.width, parseWarnings2.height, value);
                AnimatedValue animatedValue = drawable.animatedValue;
                animatedValue.animateTo(animatedValue.currentValue, lerp);
                return;
        }
    }
}
