package ads_mobile_sdk;

import android.view.View;
import android.widget.FrameLayout;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.qq1}): the native ad view's asset registry: it keeps the view set for each asset id
 * ("3001" headline, "3002" call to action ...) and gives it back. No ad fills them here.
 */
public final class qq1 {
    public final FrameLayout adView;
    public final FrameLayout contentLayout;
    private final Map<String, View> views = new HashMap<>();

    public qq1(FrameLayout adView, FrameLayout contentLayout) {
        this.adView = adView;
        this.contentLayout = contentLayout;
    }

    public void a(View view, String assetId) {
        if (view == null) {
            views.remove(assetId);
        } else {
            views.put(assetId, view);
        }
    }

    public View b(String assetId) {
        return views.get(assetId);
    }
}
