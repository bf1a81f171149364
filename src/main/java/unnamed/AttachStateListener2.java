/*
 * One attach-state listener serves several kinds of owner, picking its behaviour from the type
 * code fixed at construction and casting the untyped target to match. Types 0 and 1 act only on
 * detach, removing a global layout listener. Type 2 adds or removes an accessibility listener.
 * Type 3 sends attach and detach to an exposure manager and stops the video player on detach. Type
 * 4 reports the web view as shown or hidden. Any other code acts only on attach, turning off the
 * parent's clipping. A type that doesn't match the target's class fails with ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hweffect.engine.HnShadow;
import kotlin.jvm.internal.Intrinsics;

public final class AttachStateListener2
        implements View.OnAttachStateChangeListener {
    /**
     * The type code selects the target class. 0 is LayoutHolder, 1 is LayoutObserverHolder, 2 is
     * SearchInputController, 3 is AiVideoHolder, 4 is WebpageStrategy2, and any other value is
     * HnShadow.
     */
    public final int type;
    public final Object target;

    public AttachStateListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        int type = this.type;
        Object target = this.target;
        // The default label comes before cases 2 to 4 in the source, but Java matches the explicit
        // labels first. Only codes outside 0 to 4 reach the default branch.
        switch (type) {
            case 0:
            case 1:
                return;
            default:
                if (view.getParent() instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view.getParent();
                    // Both flags are cleared whenever either one is set, so nothing drawn outside
                    // the view's bounds is cut off by the parent.
                    if (viewGroup.getClipToPadding() || viewGroup.getClipChildren()) {
                        viewGroup.setClipChildren(false);
                        viewGroup.setClipToPadding(false);
                    }
                }
                HnShadow.a((HnShadow) target).removeOnAttachStateChangeListener(this);
                return;
            case 2:
                SearchInputController searchInputController = (SearchInputController) target;
                int sequence = SearchInputController.sequence;
                // The listener is added only when the listener and the manager both exist and the
                // TagRegistry.view check passes. Otherwise attaching does nothing.
                if (!(searchInputController.accessibilityListener == null
                        || searchInputController.accessibilityManager == null
                        || !TagRegistry.view(searchInputController))) {
                    AccessibilityHelper.addListener(searchInputController.accessibilityManager,
                            searchInputController.accessibilityListener);
                    return;
                }
                return;
            case 3:
                // This throws if the framework passes a null view.
                Intrinsics.checkNotNullParameter(view, "v");
                LogUtils logUtils = LogUtils.INSTANCE;
                AiVideoHolder aiVideoHolder = (AiVideoHolder) target;
                AiVideoData aiVideoData = aiVideoHolder.videoData;
                ExposureManager2 exposureManager2 = (ExposureManager2) aiVideoHolder.noticeManager;
                exposureManager2.getClass();
                ExposureManager2.onAttached(exposureManager2, "attached");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(view, "v");
                WebpageStrategy2 webpageStrategy2 = (WebpageStrategy2) target;
                WebViewTracker webViewTracker = webpageStrategy2.tracker;
                webViewTracker.getClass();
                LogUtils logUtils2 = LogUtils.INSTANCE;
                // The tp id is fetched, but its value is discarded.
                webViewTracker.getTpId();
                webViewTracker.notifyWebViewStatus("attached", "show", true);
                return;
        }
    }

    @Override
    // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                LayoutHolder layoutHolder = (LayoutHolder) target;
                ViewTreeObserver viewTreeObserver = layoutHolder.treeObs;
                // A null observer means no layout listener was registered, so removal is skipped.
                // The attach listener is still unregistered below.
                if (viewTreeObserver != null) {
                    // Calling methods on a ViewTreeObserver that is no longer alive throws
                    // IllegalStateException. A fresh observer is therefore taken from the view
                    // before removing the listener.
                    if (!viewTreeObserver.isAlive()) {
                        layoutHolder.treeObs = view.getViewTreeObserver();
                    }
                    layoutHolder.treeObs.removeGlobalOnLayoutListener(layoutHolder.onGlobalLayoutListener);
                }
                // The listener is one-shot on detach: it removes itself, so a later attach or
                // detach of the same view won't run it again.
                view.removeOnAttachStateChangeListener(this);
                return;
            case 1:
                LayoutObserverHolder layoutObserverHolder = (LayoutObserverHolder) target;
                ViewTreeObserver viewTreeObserver2 = layoutObserverHolder.treeObs;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        layoutObserverHolder.treeObs = view.getViewTreeObserver();
                    }
                    layoutObserverHolder.treeObs.removeGlobalOnLayoutListener(layoutObserverHolder.onGlobalLayoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            case 2:
                SearchInputController searchInputController = (SearchInputController) target;
                int sequence = SearchInputController.sequence;
                // Unlike the attach path, removal skips the TagRegistry check and runs whenever
                // the listener and the manager both exist.
                if (!(searchInputController.accessibilityListener == null
                        || searchInputController.accessibilityManager == null)) {
                    AccessibilityHelper.removeListener(searchInputController.accessibilityManager,
                            searchInputController.accessibilityListener);
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(view, "v");
                LogUtils logUtils = LogUtils.INSTANCE;
                AiVideoHolder aiVideoHolder = (AiVideoHolder) target;
                AiVideoData aiVideoData = aiVideoHolder.videoData;
                // The player is cleaned up, with code 8 and a reason string, before the exposure
                // manager is told of the detach.
                aiVideoHolder.cleanPlayer(8, "doStopByDetached");
                ExposureManager2 exposureManager2 = (ExposureManager2) aiVideoHolder.noticeManager;
                exposureManager2.getClass();
                exposureManager2.onDetached("detached");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(view, "v");
                WebpageStrategy2 webpageStrategy2 = (WebpageStrategy2) target;
                WebBlankChecker webBlankChecker = webpageStrategy2.scriptHandler;
                // The blank checker is optional. When it is present, it is stopped before the hide
                // status is reported.
                if (webBlankChecker != null) {
                    webBlankChecker.stopFlag();
                }
                WebViewTracker webViewTracker = webpageStrategy2.tracker;
                webViewTracker.getClass();
                LogUtils logUtils2 = LogUtils.INSTANCE;
                webViewTracker.getTpId();
                // These arguments mirror the "attached"/"show"/true call made on attach.
                webViewTracker.notifyWebViewStatus("detached", "hide", false);
                return;
            default:
                return;
        }
    }
}
