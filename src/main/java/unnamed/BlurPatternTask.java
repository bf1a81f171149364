/*
 * Applies one blur flag to an HnBlurBasePattern when the task runs, with mode choosing which blur
 * setter is called.
 */
package unnamed;

import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurBasePattern;

public final class BlurPatternTask implements Runnable {
    public final int mode;
    public final HnBlurBasePattern pattern;
    public final boolean enabled;

    public BlurPatternTask(HnBlurBasePattern pattern, boolean enabled, int mode) {
        this.mode = mode;
        this.pattern = pattern;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Mode 0 sets the overall blur and 1 the bottom blur. Any other value sets the top blur,
        // each with the same enabled flag.
        switch (mode) {
            case 0:
                HnBlurBasePattern.accessBlurred(pattern, enabled);
                break;
            case 1:
                HnBlurBasePattern.accessBottomBlurred(pattern, enabled);
                break;
            default:
                HnBlurBasePattern.accessTopBlurred(pattern, enabled);
                break;
        }
    }
}
