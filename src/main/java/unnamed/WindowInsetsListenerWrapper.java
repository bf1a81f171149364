/*
 * Serves as one insets listener for several screens: kind picks the branch, and target is cast to
 * the matching class. Kind 0 decides whether a BaseActivity2's root fits system windows, and
 * otherwise pads it by hand from split-screen state, rotation, device form and notch. Kind 1 pads
 * an AiSoHomeActivity root by status bar and navigation inset, and kinds 2 to 4 only post an
 * update on an IME-related helper. Any other kind lets an HnBlurBasePattern compute its padding.
 * Every branch returns the insets it received, so nothing is consumed here.
 */
package unnamed;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.content.ContextCompat;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.history.AiSoHomeActivity;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurBasePattern;
import kotlin.jvm.internal.Intrinsics;

public final class WindowInsetsListenerWrapper implements View.OnApplyWindowInsetsListener {
    /**
     * Selects the branch in onApplyWindowInsets; values 0 to 4 have their own case, and any other
     * value reaches the default.
     */
    public final int kind;
    /**
     * Must match the class the kind expects, or the cast throws ClassCastException when insets
     * arrive.
     */
    public final Object target;

    public WindowInsetsListenerWrapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0: {
                BaseActivity2 baseActivity2 = (BaseActivity2) obj;
                Intrinsics.checkNotNullParameter(baseActivity2, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(windowInsets, "windowInsets");
                DeviceHelperDelegate helper = DeviceHelperDelegate.instance;
                // Navigation mode and the current rotation are read fresh on each insets pass.
                int gestureNavigation = helper.delegate.getGestureNavigation(baseActivity2);
                int rotation = baseActivity2.getWindowManager().getDefaultDisplay().getRotation();
                LogUtils utils = LogUtils.INSTANCE;
                // Applicable when the value from getMAGIC_SDK_INT is at least 40, or when the
                // navigation mode is not 1.
                boolean insetsApplicable = helper.delegate.getMAGIC_SDK_INT() >= 40 || gestureNavigation != 1;
                View root = baseActivity2.createStore().getRoot();
                boolean z;
                // The root fits system windows only outside split screen, with insetsApplicable
                // true and the system bar not to be hidden. Every other case sets false and falls
                // to manual padding.
                if (!DeviceUtil2.splitScreenEnabled && insetsApplicable) {
                    Application application = baseActivity2.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                    z = !Preconditions.shouldHideSystemBar(application);
                } else {
                    z = false;
                }
                root.setFitsSystemWindows(z);
                // Manual padding runs only when the root from createStore() reports that it does
                // not fit system windows.
                if (!baseActivity2.createStore().getRoot().getFitsSystemWindows()) {
                    if (DeviceUtil2.splitScreenEnabled) {
                        View rootChild = baseActivity2.createStore().getRoot();
                        Intrinsics.checkNotNullExpressionValue(rootChild, "getRoot(...)");
                        rootChild.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
                    } else {
                        // Side padding used when rotated: the status bar height when the notch
                        // flag is true, otherwise 0, so a device without it gets no side inset.
                        int statusBarHeight = ((Boolean) DeviceUtil2.notchFlag.getValue()) ? StatusBarUtils.getStatusBarHeight() : 0;
                        // Rotation values 0 to 3 are the Surface rotations of 0, 90, 180 and 270
                        // degrees, and any other value leaves the padding untouched. Upright, only
                        // tablets get top padding.
                        if (rotation == 0) {
                            View rootChild2 = baseActivity2.createStore().getRoot();
                            Intrinsics.checkNotNullExpressionValue(rootChild2, "getRoot(...)");
                            rootChild2.setPadding(0, DeviceUtil2.isPadOrTablet() ? StatusBarUtils.getStatusBarHeight() : 0, 0, 0);
                        } else if (rotation == 1) {
                            if (baseActivity2.isInsetsEnabled()) {
                                if (DeviceUtil2.isFoldingScreenFull() || DeviceUtil2.isPadOrTablet()) {
                                    View rootChild3 = baseActivity2.createStore().getRoot();
                                    Intrinsics.checkNotNullExpressionValue(rootChild3, "getRoot(...)");
                                    rootChild3.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
                                } else {
                                    Drawable drawable = ContextCompat.getDrawable(baseActivity2, R.color.magic_color_bg_cardview);
                                    baseActivity2.createStore().getRoot().setBackground(drawable);
                                    View rootChild4 = baseActivity2.createStore().getRoot();
                                    Intrinsics.checkNotNullExpressionValue(rootChild4, "getRoot(...)");
                                    rootChild4.setPadding(statusBarHeight, 0, 0, 0);
                                }
                            } else if (DeviceUtil2.isFoldingScreenFull() || DeviceUtil2.isPadOrTablet()) {
                                View rootChild5 = baseActivity2.createStore().getRoot();
                                Intrinsics.checkNotNullExpressionValue(rootChild5, "getRoot(...)");
                                rootChild5.setPadding(statusBarHeight, StatusBarUtils.getStatusBarHeight(), 0, 0);
                            } else {
                                View rootChild6 = baseActivity2.createStore().getRoot();
                                Intrinsics.checkNotNullExpressionValue(rootChild6, "getRoot(...)");
                                rootChild6.setPadding(statusBarHeight, 0, 0, 0);
                            }
                        } else if (rotation == 2) {
                            if (DeviceUtil2.isFoldingScreenFull() || DeviceUtil2.isPadOrTablet()) {
                                View rootChild7 = baseActivity2.createStore().getRoot();
                                Intrinsics.checkNotNullExpressionValue(rootChild7, "getRoot(...)");
                                rootChild7.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, statusBarHeight);
                            }
                        } else if (rotation == 3) {
                            if (baseActivity2.isInsetsEnabled()) {
                                if (DeviceUtil2.isFoldingScreenFull() || DeviceUtil2.isPadOrTablet()) {
                                    View rootChild8 = baseActivity2.createStore().getRoot();
                                    Intrinsics.checkNotNullExpressionValue(rootChild8, "getRoot(...)");
                                    rootChild8.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
                                } else {
                                    Drawable drawable2 = ContextCompat.getDrawable(baseActivity2, R.color.magic_color_bg_cardview);
                                    baseActivity2.createStore().getRoot().setBackground(drawable2);
                                    View rootChild9 = baseActivity2.createStore().getRoot();
                                    Intrinsics.checkNotNullExpressionValue(rootChild9, "getRoot(...)");
                                    rootChild9.setPadding(0, 0, statusBarHeight, 0);
                                }
                            } else if (DeviceUtil2.isFoldingScreenFull() || DeviceUtil2.isPadOrTablet()) {
                                View rootChild10 = baseActivity2.createStore().getRoot();
                                Intrinsics.checkNotNullExpressionValue(rootChild10, "getRoot(...)");
                                rootChild10.setPadding(0, StatusBarUtils.getStatusBarHeight(), statusBarHeight, 0);
                            } else {
                                View rootChild11 = baseActivity2.createStore().getRoot();
                                Intrinsics.checkNotNullExpressionValue(rootChild11, "getRoot(...)");
                                rootChild11.setPadding(0, 0, statusBarHeight, 0);
                            }
                        }
                    }
                }
                return windowInsets;
            }
            case 1: {
                AiSoHomeActivity aiSoHomeActivity = (AiSoHomeActivity) obj;
                int mode = AiSoHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(aiSoHomeActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "<unused var>");
                Intrinsics.checkNotNullParameter(windowInsets, "windowInsets");
                int bottomInset;
                // A freeform window drops the bottom navigation inset. The top is padded by the status
                // bar height in both cases.
                if (aiSoHomeActivity.isFreeform) {
                    bottomInset = 0;
                } else {
                    View decorView = aiSoHomeActivity.getWindow().getDecorView();
                    Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
                    // Bottom padding is the navigation bar inset read from the decor view.
                    bottomInset = StatusBarUtils.getNavigationBarInset(decorView);
                }
                View rlRoot = aiSoHomeActivity.getBinding().rootContainer;
                Intrinsics.checkNotNullExpressionValue(rlRoot, "rlRoot");
                // Padding is recomputed on each insets pass and replaces earlier values.
                rlRoot.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, bottomInset);
                return windowInsets;
            }
            case 2: {
                AiAgentImeAnimator aiAgentImeAnimator = (AiAgentImeAnimator) obj;
                Intrinsics.checkNotNullParameter(aiAgentImeAnimator, "this$0");
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                LogUtils utils = LogUtils.INSTANCE;
                // Only posts a margin update; the insets are returned unchanged.
                aiAgentImeAnimator.postSearchViewMarginUpdate();
                return windowInsets;
            }
            case 3: {
                ImeSearchController imeSearchController = (ImeSearchController) obj;
                Intrinsics.checkNotNullParameter(imeSearchController, "this$0");
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                LogUtils utils = LogUtils.INSTANCE;
                // Reacts to insets by posting a configuration change on the controller.
                imeSearchController.postConfigurationChanged();
                return windowInsets;
            }
            case 4: {
                WebImeAnimator webImeAnimator = (WebImeAnimator) obj;
                Intrinsics.checkNotNullParameter(webImeAnimator, "this$0");
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                LogUtils utils = LogUtils.INSTANCE;
                // Posts a navigation update on the web animator.
                webImeAnimator.postNavigationUpdate();
                return windowInsets;
            }
            default:
                ((HnBlurBasePattern) obj).computeAroundPadding(windowInsets);
                return windowInsets;
        }
    }
}
