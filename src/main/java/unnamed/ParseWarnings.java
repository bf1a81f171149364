/*
 * Holds the data parsed from a Lottie composition: layers, markers, assets, bounds and frame
 * range. It also collects parse warnings, logging each one and keeping each distinct message once.
 * It derives the duration and finds markers by name.
 */
package unnamed;

import android.graphics.Rect;

import androidx.collection.LongSparseArray;

import com.airbnb.lottie.PerformanceTracker;
import com.airbnb.lottie.model.Marker;
import com.airbnb.lottie.model.layer.Layer;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class ParseWarnings {
    public final PerformanceTracker warningLogger = new PerformanceTracker();
    /**
     * A set, so repeated warnings are stored once even though each call still logs.
     */
    public final HashSet<String> warnings = new HashSet<>();

    public Map precomps;
    public Map images;
    public Map fonts;
    public List<Marker> markers;
    public IntObjectMap chars;
    public LongSparseArray<Layer> layerMap;
    public List<Layer> layers;
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public int frameCount = 0;

    public final void addWarning(String warning) {
        LottieLog.warn(warning);
        warnings.add(warning);
    }

    /**
     * Frames over rate in seconds, truncated to whole milliseconds. For example, frames 0 to 45 at
     * 30 fps give 1500. A zero rate over a non-zero span gives Long.MAX_VALUE, and 0/0 gives 0.
     */
    public float getDurationMs() {
        return (long) ((endFrame - startFrame) / frameRate * 1000.0F);
    }

    /**
     * Returns the first marker whose name matches ignoring case, or null. "Intro\r" matches a
     * search for "intro".
     */
    public Marker findMarker(String markerName) {
        int size = markers.size();
        Marker marker;
        for (int i = 0; i < size; i++) {
            marker = markers.get(i);
            String comment = marker.getName();
            // A marker name may carry a trailing carriage return.
            if (comment.equalsIgnoreCase(markerName) || comment.endsWith("\r") && comment.substring(0, comment.length() - 1).equalsIgnoreCase(markerName)) {
                return marker;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LottieComposition:\n");
        // Each layer is printed with a tab prefix after the header line.
        for (Layer layer : layers) {
            sb.append(layer.toString("\t"));
        }
        return sb.toString();
    }
}
