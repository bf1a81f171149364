/*
 * Adjusts window content padding on each global layout so content can sit above the soft keyboard.
 * The constructor picks the content view (the dialog fragment's view, or else the first child of
 * android.R.id.content) and records its original padding. It then chooses the padding target: that
 * view, or the content frame itself. onGlobalLayout runs only when the host's params enable
 * keyboard handling. It measures how far the visible frame stops short of the target's height and
 * pads the bottom by that amount when it exceeds the navigation-bar size, then re-applies bars if
 * no keyboard was detected. restorePadding puts back the original or host padding.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public final class NavigationBarPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public View contentView;
    public final View decorView;
    public final BarHost host;
    /**
     * The last gap measured between the target height and the visible bottom. Layout passes that
     * give the same gap do nothing, and because it starts at 0, a first pass with a 0 gap also
     * does nothing.
     */
    public int lastVisibleHeight;
    /**
     * restorePadding acts only while this is true.
     */
    public boolean paddingEnabled;
    /**
     * These four fields hold the content view's original padding. They stay 0 when there is no
     * content view.
     */
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
    public final Window window;
    public View paddingTarget;

    public NavigationBarPaddingListener(BarHost barHost) {
        this.host = barHost;
        Window window = barHost.getWindow();
        this.window = window;
        this.decorView = window.getDecorView();
        FrameLayout frameLayout = (FrameLayout) this.decorView.findViewById(android.R.id.content);
        // With no content frame, the constructor returns early and leaves contentView and
        // paddingTarget null. onGlobalLayout then does nothing because the target is null.
        if (frameLayout == null) {
            return;
        }
        // For dialog fragments the content is the support fragment's view if one exists, otherwise
        // the platform fragment's view.
        if (this.host.isDialogFragment()) {
            Fragment supportFragment = this.host.getSupportFragment();
            if (supportFragment != null) {
                this.contentView = supportFragment.getView();
            } else {
                android.app.Fragment fragment = this.host.getFragment();
                if (fragment != null) {
                    this.contentView = fragment.getView();
                }
            }
        } else {
            this.contentView = frameLayout.getChildAt(0);
        }
        View view2 = this.contentView;
        if (view2 != null) {
            this.paddingLeft = view2.getPaddingLeft();
            this.paddingTop = this.contentView.getPaddingTop();
            this.paddingRight = this.contentView.getPaddingRight();
            this.paddingBottom = this.contentView.getPaddingBottom();
        }
        View view3 = this.contentView;
        // When no content view was found, padding goes on the content frame itself.
        this.paddingTarget = view3 != null ? view3 : frameLayout;
    }

    public void restorePadding() {
        if (this.paddingEnabled) {
            View view = this.contentView;
            View view2 = this.paddingTarget;
            // Restoring uses the captured padding when a content view exists, and the host's
            // padding when padding went on the frame.
            if (view != null) {
                view2.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
            } else {
                view2.setPadding(this.host.getPaddingLeft(), this.host.getPaddingTop(), this.host.getPaddingRight(), this.host.getPaddingBottom());
            }
        }
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        BarHost barHost = this.host;
        if (barHost != null && barHost.getBarParams() != null && barHost.getBarParams().keyboardEnabled) {
            View decorView = this.decorView;
            if (decorView != null) {
                View view2 = this.paddingTarget;
                if (view2 != null) {
                    BarConfig barConfig = barHost.getBarConfig();
                    // i is the navigation bar size along the axis it occupies: its height when it
                    // is at the bottom, its width when it is on a side.
                    int i = barConfig.isNavigationAtBottom() ? barConfig.navigationBarHeight : barConfig.navigationBarWidth;
                    Rect rect = new Rect();
                    decorView.getWindowVisibleDisplayFrame(rect);
                    // This is the part of the target hidden below the visible frame. For example,
                    // a target height of 2400 and a visible bottom of 1500 give 900.
                    int height = view2.getHeight() - rect.bottom;
                    if (height != this.lastVisibleHeight) {
                        this.lastVisibleHeight = height;
                        boolean zCheckFitsSystemWindows = BarHost.checkFitsSystemWindows(this.window.getDecorView().findViewById(android.R.id.content));
                        boolean keyboardShown = false;
                        if (!zCheckFitsSystemWindows) {
                            // In the frame branch, height is compared against the bar through
                            // height - i > i. With i=120 and height=900, 780 > 120, so the bottom
                            // padding becomes 900. With height=200, 80 is not greater than 120, so
                            // the host's bottom padding stays.
                            if (this.contentView == null) {
                                int paddingBottom = barHost.getPaddingBottom();
                                int keyboardHeight = height - i;
                                if (keyboardHeight > i) {
                                    paddingBottom = keyboardHeight + i;
                                    keyboardShown = true;
                                }
                                view2.setPadding(barHost.getPaddingLeft(), barHost.getPaddingTop(), barHost.getPaddingRight(), paddingBottom);
                            } else {
                                // In the content-view branch, the status bar and action bar
                                // heights are added when the params say they are present. For
                                // example, height 900, status bar 80 and fitsStatusBar give 980,
                                // and with an original bottom padding of 16 the result is 996.
                                boolean z = barHost.getBarParams().supportActionBar;
                                int i3 = barConfig.statusBarHeight;
                                if (z) {
                                    height += barHost.getActionBarHeight() + i3;
                                }
                                if (barHost.getBarParams().fitsStatusBar) {
                                    height += i3;
                                }
                                int paddingBottom = this.paddingBottom;
                                if (height > i) {
                                    paddingBottom = height + this.paddingBottom;
                                    keyboardShown = true;
                                }
                                view2.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, paddingBottom);
                            }
                        } else if (height - i > i) {
                            keyboardShown = true;
                        }
                        barHost.getBarParams().getClass();
                        // When no keyboard is detected, bars are re-applied through setBar, unless
                        // barHide is FLAG_SHOW_BAR.
                        if (!keyboardShown && barHost.getBarParams().barHide != BarFlag.FLAG_SHOW_BAR) {
                            barHost.setBar();
                        }
                    }
                }
            }
        }
    }
}
