/*
 * Settings observer whose behaviour is chosen by mode, with target holding the object that mode
 * acts on. Mode 3 uses a list of ItemListener, 6 an ImeSearchController, 2 a UserModeManager and 5
 * a HomePageBackgroundController. Mode 0 only opts in to self notifications, and mode 1 does
 * nothing extra. Modes 3 and 6 run in the URI overload, and modes 2 and 5 run in the boolean
 * overload. Each mode casts target to its own type, so a mismatched pairing fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.hihonor.feed.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MultiModeContentObserver extends ContentObserver {
    public final int mode;
    public final Object target;

    public MultiModeContentObserver(Object target, Handler handler, int mode) {
        super(handler);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        // Only modes 3 and 6 react to the URI form; other modes defer to the superclass, which
        // forwards to onChange(boolean).
        switch (this.mode) {
            case 3:
                super.onChange(selfChange, uri);
                LogUtils logUtils = LogUtils.INSTANCE;
                logUtils.i("CollectLockManager", "lock status changed called with: selfChange = " + selfChange);
                boolean lockEnabled = CollectLockManager.lockEnabled;
                boolean isCollectLocked = CollectLockManager.isCollectLocked();
                // A change to locked is held back while the stored status is still unlocked and
                // authorization has not expired. Example: stored false, now locked, not expired:
                // nothing changes. Once expired, the stored status becomes true and each listener
                // is notified with true.
                if (isCollectLocked && !CollectLockManager.lockedStatus && !CollectLockManager.isAuthExpired()) {
                    logUtils.i("CollectLockManager", "status change locked, unLock not timeOut");
                } else if (isCollectLocked != CollectLockManager.lockedStatus) {
                    CollectLockManager.lockedStatus = isCollectLocked;
                    for (ItemListener itemListener : (List<ItemListener>) this.target) {
                        boolean locked = CollectLockManager.lockedStatus;
                        // Each listener is cast to BaseLocalAdapter. Only adapters whose context
                        // is a HomeActivity with a non-null presenter receive the new status.
                        Context context = ((BaseLocalAdapter) itemListener).context;
                        HomeActivity homeActivity = context instanceof HomeActivity ? (HomeActivity) context : null;
                        if (homeActivity != null) {
                            SearchController presenter = homeActivity.searchPagePresenter;
                            if (presenter != null) {
                                presenter.onInputStateChanged("lockStatusChanged", locked);
                            }
                        }
                    }
                }
                return;
            case 6:
                super.onChange(selfChange, uri);
                LogUtils.INSTANCE.i("ImeAnim", "imeChangeListener");
                // IME info and blur support are refreshed before the hn_change_keyboard event is
                // posted.
                ImeInfo.onImeChanged();
                boolean blurSupported = ImmersiveBlurUtil.blurSupported;
                ImmersiveBlurUtil.updateImeBlurSupport();
                LiveEventBus.INSTANCE.get("hn_change_keyboard", String.class).post("hn_change_keyboard");
                ImeSearchController imeSearchController = (ImeSearchController) this.target;
                SearchBoxView searchBoxView = imeSearchController.searchBoxView;
                if (searchBoxView != null) {
                    HwEditText editText = searchBoxView.getEditText();
                    if (editText != null) {
                        ImmersiveBlurUtil.setImeOptionsBlur(editText, false);
                    }
                }
                // Without immersive blur, the blur view is dimmed to 0.3 alpha and given a rounded
                // not-blur background whose two radii are ui_26_dip. With immersive blur, alpha
                // returns to 1 and the view is redrawn. Either way searchBlurView must already be
                // set, or UninitializedPropertyAccessException is thrown.
                if (!ImmersiveBlurUtil.isImmersiveBlurEnabled(true)) {
                    View view = imeSearchController.searchBlurView;
                    if (view != null) {
                        view.setAlpha(0.3f);
                        View view2 = imeSearchController.searchBlurView;
                        if (view2 != null) {
                            float dimension = view2.getContext().getResources().getDimension(R.dimen.ui_26_dip);
                            View view3 = imeSearchController.searchBlurView;
                            if (view3 != null) {
                                view3.setBackgroundDrawable(DrawableUtils.createRoundRectDrawable(com.hihonor.search.R.color.bg_search_view_not_blur,
                                        new float[]{dimension, dimension}));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("searchBlurView");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("searchBlurView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("searchBlurView");
                        throw null;
                    }
                } else {
                    View view4 = imeSearchController.searchBlurView;
                    if (view4 != null) {
                        view4.setAlpha(1.0f);
                        View view5 = imeSearchController.searchBlurView;
                        if (view5 != null) {
                            view5.postInvalidate();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("searchBlurView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("searchBlurView");
                        throw null;
                    }
                }
                // The search view is told to show its default state only after the blur styling is
                // applied; the immersive state is reported afterwards.
                imeSearchController.notifySearchView("showDefault", false);
                ImeSearchController.reportImmersiveState();
                return;
            default:
                super.onChange(selfChange, uri);
                return;
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        boolean childMode = false;
        switch (this.mode) {
            case 1:
            default:
                // Mode 1 and any unlisted mode only call the superclass.
                super.onChange(selfChange);
                return;
            case 2:
                super.onChange(selfChange);
                LogUtils.INSTANCE.i("SearchCommonMgr", "userMode onChange() called with: selfChange = " + selfChange);
                UserModeManager userModeManager = (UserModeManager) this.target;
                userModeManager.getClass();
                // Child mode is on only when queryUserMode returns 1. Any other value turns it off
                // before checkUserModeChange(0) runs.
                if (UserModeManager.queryUserMode() == 1) {
                    childMode = true;
                }
                userModeManager.childMode = childMode;
                userModeManager.checkUserModeChange(0);
                return;
            case 5:
                super.onChange(selfChange);
                LogUtils logUtils3 = LogUtils.INSTANCE;
                HomePageBackgroundController background = (HomePageBackgroundController) this.target;
                logUtils3.i("HomePageBg", "setSystemBlurListener selfChange" + selfChange + " windowBlurSupported" + background.blurSupported);
                // Reacts only to changes made by others while blur is supported. It clears
                // blurSupported first, so this branch ignores later changes. It then disables and
                // updates the blur animator, reapplies the current wallpaper if one is known, and
                // refreshes with SETTING_BLUR_CHANGE.
                if (background.blurSupported && !selfChange) {
                    WallpaperSource wallpaperSource = WallpaperSource.SETTING_BLUR_CHANGE;
                    background.blurSupported = false;
                    LauncherAnimator launcherAnimator = background.blurBackground;
                    if (launcherAnimator != null) {
                        launcherAnimator.enabled = false;
                        launcherAnimator.update();
                    }
                    WallpaperState wallpaperState = WallpaperHelper.currentWallpaper;
                    if (wallpaperState != null) {
                        background.applyWallpaper(wallpaperState);
                    }
                    WallpaperHelper.refreshWallpaper(wallpaperSource);
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean deliverSelfNotifications() {
        switch (this.mode) {
            // Only mode 0 always receives notifications caused by its own changes.
            case 0:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    public MultiModeContentObserver() {
        // The no-argument form is a mode 3 lock observer on the main looper, starting with an
        // empty ArrayList as its listener list.
        super(new Handler(Looper.getMainLooper()));
        this.mode = 3;
        this.target = new ArrayList();
    }
}
