/*
 * Presents a WebView start-up result from the boundary interface as a WebViewStartUpResult. Each
 * Throwable becomes a StartUpLocation whose trace string is produced only when asked. UI-thread
 * blocking locations are converted once in the constructor, while off-thread locations are rebuilt
 * on every call. Both timing getters pass straight through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import android.util.Log;

import androidx.webkit.StartUpLocation;
import androidx.webkit.WebViewStartUpResult;

import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;

public final class StartUpResultAdapter implements WebViewStartUpResult {
    public final ArrayList blockingLocations;
    public final WebViewStartUpResultBoundaryInterface startUpResult;

    public StartUpResultAdapter(WebViewStartUpResultBoundaryInterface webViewStartUpResultBoundaryInterface) {
        this.startUpResult = webViewStartUpResultBoundaryInterface;
        List<Throwable> blockingStartUpLocations = webViewStartUpResultBoundaryInterface.getBlockingStartUpLocations();
        ArrayList newArrayList = new ArrayList();
        for (Throwable startUp : blockingStartUpLocations) {
            // The lambda captures the Throwable, so Log.getStackTraceString runs each time the
            // trace is requested.
            newArrayList.add((StartUpLocation) () -> Log.getStackTraceString(startUp));
        }
        this.blockingLocations = newArrayList;
    }

    @Override // androidx.webkit.WebViewStartUpResult
    public final List getUiThreadBlockingStartUpLocations() {
        // Callers get this stored list itself, so any change they make shows up in later calls.
        return this.blockingLocations;
    }

    /**
     * The start-up locations that ran off the UI thread, each wrapped as a StartUpLocation.
     */
    @Override // androidx.webkit.WebViewStartUpResult
    public final List getNonUiThreadBlockingStartUpLocations() {
        ArrayList locations = new ArrayList();
        for (Throwable startUp : this.startUpResult.getAsyncStartUpLocations()) {
            locations.add((StartUpLocation) () -> Log.getStackTraceString(startUp));
        }
        return locations;
    }

    @Override // androidx.webkit.WebViewStartUpResult
    public final Long getMaxTimePerTaskInUiThreadMillis() {
        return this.startUpResult.getMaxTimePerTaskInUiThreadMillis();
    }

    @Override // androidx.webkit.WebViewStartUpResult
    public final Long getTotalTimeInUiThreadMillis() {
        return this.startUpResult.getTotalTimeInUiThreadMillis();
    }
}
