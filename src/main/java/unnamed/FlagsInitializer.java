package unnamed;

import android.content.res.Resources;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/**
 * The lazy values of WebViewTracker, by kind: 0 the tracker's log tag
 * (tp id and sub tp id), 1 the load-progress flags (name -> reported), 2 the shown-height flags
 * (pixels that must be shown -> reported: the first pixel, half a screen and a whole screen of the
 * device), 3 an empty map kept beside them.
 */
public final class FlagsInitializer implements Function0 {
    public final WebViewTracker tracker;
    public final int kind;

    public FlagsInitializer(WebViewTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.tracker.tpId + "_" + this.tracker.subTpId;
            case 2:
                LinkedHashMap heights = new LinkedHashMap();
                int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
                heights.put(1, false);
                heights.put(screenHeight / 2, false);
                heights.put(screenHeight, false);
                return heights;
            default:
                return new LinkedHashMap();
        }
    }
}
