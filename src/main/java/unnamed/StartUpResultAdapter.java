package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;

/**
 * Wraps the boundary start-up result, copying blocking locations once at construction.
 */
public final class StartUpResultAdapter implements StartUpResultCompat {
    public final ArrayList blockingLocations;
    public final WebViewStartUpResultBoundaryInterface startUpResult;

    public StartUpResultAdapter(WebViewStartUpResultBoundaryInterface webViewStartUpResultBoundaryInterface) {
        this.startUpResult = webViewStartUpResultBoundaryInterface;
        List<Throwable> blockingStartUpLocations = webViewStartUpResultBoundaryInterface.getBlockingStartUpLocations();
        ArrayList newArrayList = new ArrayList();
        // Each Throwable is wrapped in a StartUpLocation; later changes to the source list are not
        // seen.
        for (Throwable startUp : blockingStartUpLocations) {
            newArrayList.add(new StartUpLocation(startUp));
        }
        this.blockingLocations = newArrayList;
    }

    @Override // unnamed.StartUpResultCompat
    public final List getBlockingStartUpLocations() {
        return this.blockingLocations;
    }

    @Override // unnamed.StartUpResultCompat
    public final Long getMaxTimePerTaskInUiThreadMillis() {
        return this.startUpResult.getMaxTimePerTaskInUiThreadMillis();
    }

    @Override // unnamed.StartUpResultCompat
    public final Long getTotalTimeInUiThreadMillis() {
        return this.startUpResult.getTotalTimeInUiThreadMillis();
    }
}
