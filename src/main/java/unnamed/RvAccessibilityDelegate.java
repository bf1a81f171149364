/*
 * Adjusts a RecyclerView's accessibility behavior in HomeActivity while InvalidClickHelper reports
 * the keyboard visible for the search container. When a child's subtree gains accessibility focus,
 * the focused view's on-screen rect is compared with the container's, and the keyboard is closed
 * if the focused view's top is at or below the container's top. A scroll-forward action instead
 * becomes a smooth scroll by the gap between the container's top and the list's top. In all other
 * cases the default delegate handles the request.
 */
package unnamed;

import kotlin.ResultKt;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.view.SearchViewContainer;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RvAccessibilityDelegate extends RecyclerViewAccessibilityDelegate {
    public final HomeActivity activity;
    public final RecyclerView recyclerView;

    public RvAccessibilityDelegate(HomeActivity homeActivity, RecyclerView recyclerView) {
        super(recyclerView);
        this.activity = homeActivity;
        this.recyclerView = recyclerView;
    }

    /**
     * Depth-first search for the accessibility-focused view. The root itself wins first; otherwise
     * children are tried in index order and the first hit is returned. A non-ViewGroup that is not
     * focused, or a group with no focused descendant, gives null.
     */
    public static View findFocusedView(View root) {
        Intrinsics.checkNotNullParameter(root, "root");
        if (root.isAccessibilityFocused()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            int childCount = ((ViewGroup) root).getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = ((ViewGroup) root).getChildAt(i);
                Intrinsics.checkNotNull(childAt);
                View focusedView = findFocusedView(childAt);
                if (focusedView != null) {
                    return focusedView;
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(event, "event");
        // Every event type other than TYPE_VIEW_ACCESSIBILITY_FOCUSED passes straight through.
        if (event.getEventType() != AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            return super.onRequestSendAccessibilityEvent(host, child, event);
        }
        // When the activity has no searchViewContainer, or the keyboard is not reported visible,
        // no keyboard handling happens and the event is simply passed on.
        SearchViewContainer searchViewContainer = this.activity.searchViewContainer;
        if (searchViewContainer != null && InvalidClickHelper.isKeyboardVisible(searchViewContainer, false)) {
            Object result;
            try {
                // The search starts at child rather than host, so only focus inside the child that
                // sent the event is considered.
                View focusedView = findFocusedView(child);
                if (focusedView != null) {
                    Rect rect = new Rect();
                    focusedView.getGlobalVisibleRect(rect);
                    LogUtils logUtils = LogUtils.INSTANCE;
                    rect.toString();
                    this.activity.getClass();
                    Rect rect2 = new Rect();
                    // The keyboard is checked again before the container's rect is read. If the
                    // keyboard is gone or the container is null, rect2 stays empty and the close
                    // below is skipped.
                    if (InvalidClickHelper.isKeyboardVisible(this.activity.searchViewContainer, false)) {
                        View view = this.activity.searchViewContainer;
                        if (view != null) {
                            view.getGlobalVisibleRect(rect2);
                        }
                    }
                    rect2.toString();
                    // Both rects must be non-empty. For example, a focused top of 900 against a
                    // container top of 800 closes the keyboard, while a focused top of 700 does
                    // not.
                    if (!rect.isEmpty() && !rect2.isEmpty() && rect.top >= rect2.top) {
                        MutableLiveData liveData = ImeStatement.sharedLiveData;
                        AppSearchHelper.closeKeyboard(this.activity, new ImeCloseParam("hideServiceAppSoft"));
                    }
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
            } catch (Throwable throwable) {
                result = ResultKt.createFailure(throwable);
            }
            Throwable exceptionOrNull = ResultValue.exceptionOrNull(result);
            if (exceptionOrNull != null) {
                LogUtils.INSTANCE.e("RvA11yDelegate", StringFormat.concat("a11y failed: ", exceptionOrNull.getMessage()));
            }
        }
        // The event is always forwarded, whether or not the keyboard was closed.
        return super.onRequestSendAccessibilityEvent(host, child, event);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        Intrinsics.checkNotNullParameter(host, "host");
        // 4096 is AccessibilityNodeInfo.ACTION_SCROLL_FORWARD. While the keyboard is shown,
        // the list scrolls by the gap between the two tops instead of the default amount.
        if (action == 4096) {
            SearchViewContainer searchViewContainer = this.activity.searchViewContainer;
            if (searchViewContainer != null && InvalidClickHelper.isKeyboardVisible(searchViewContainer, false)) {
                LogUtils logUtils = LogUtils.INSTANCE;
                Rect rect = new Rect();
                this.recyclerView.getGlobalVisibleRect(rect);
                this.activity.getClass();
                Rect rect2 = new Rect();
                if (InvalidClickHelper.isKeyboardVisible(this.activity.searchViewContainer, false)) {
                    View view = this.activity.searchViewContainer;
                    if (view != null) {
                        view.getGlobalVisibleRect(rect2);
                    }
                }
                // For example, a container top of 1200 and a list top of 300 scroll the list by
                // 900 pixels.
                int offset = rect2.top - rect.top;
                LogUtils.INSTANCE.i("RvA11yDelegate", CommonUtils.concatInt("vScroll:", offset));
                this.recyclerView.smoothScrollBy(0, offset);
                // Returning true reports the action as handled, so the default forward scroll does
                // not run.
                return true;
            }
        }
        this.recyclerView.getAccessibilityLiveRegion();
        return super.performAccessibilityAction(host, action, args);
    }
}
