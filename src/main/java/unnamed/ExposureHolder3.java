/*
 * Tracks height animators for list item views so that they can be cancelled singly or all at once,
 * and keeps a map of bound holders plus a pending view list. startChildAnimator builds a 300 ms
 * integer ValueAnimator between two heights, attaches an update listener and an item listener,
 * starts it, and files it under its view in animatorByView. cancelCollapseAnimator and
 * cancelAllItemAnimation look animators up in that map. clearListHolder resets the holder map and
 * pending list and leaves the animators alone.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ICheckExposureByUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ExposureHolder3 {
    public final LinkedHashMap animators = new LinkedHashMap();
    /**
     * One animator per view; starting another for the same view replaces the entry, so only the
     * newest can be cancelled through it.
     */
    public final HashMap animatorByView = new HashMap();
    public final ArrayList pendingViews = new ArrayList();

    public final ICheckExposureByUser exposureChecker;

    public ExposureHolder3(ICheckExposureByUser iCheckExposureByUser) {
        this.exposureChecker = iCheckExposureByUser;
    }

    /**
     * Cancels without removing the map entry; a view with no recorded animator is a no-op.
     */
    public final void cancelCollapseAnimator(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "view");
        ValueAnimator valueAnimator = (ValueAnimator) this.animatorByView.get(linearLayout);
        if (valueAnimator != null) {
            LogUtils.INSTANCE.i("LocalItemAnimMgr", "cancel collapsevarAnimator");
            valueAnimator.cancel();
        }
    }

    public final ValueAnimator startChildAnimator(ViewGroup viewGroup, int i, int i2, AnimationCallback callback) {
        Intrinsics.checkNotNullParameter(viewGroup, "itemView");
        LogUtils.INSTANCE.i("LocalItemAnimMgr", "setChildAnimator, startHeight : " + i + " endHeight : " + i2);
        // Animates integer values from the start height to the end height, for example 0 to 240
        // over the 300 ms set below.
        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(i, i2);
        valueAnimatorOfInt.addUpdateListener(new ViewUpdateListener(viewGroup, null, 5));
        valueAnimatorOfInt.addListener(new ItemAnimatorListener(viewGroup, this, callback, viewGroup, viewGroup));
        valueAnimatorOfInt.setDuration(300L);
        valueAnimatorOfInt.start();
        // Recorded after start so the cancel methods can find it by view.
        this.animatorByView.put(viewGroup, valueAnimatorOfInt);
        return valueAnimatorOfInt;
    }

    /**
     * Each bound holder and its adapter position, recorded on every bind (kept in animators).
     */
    public final LinkedHashMap getHolderPositions() {
        return this.animators;
    }

    /**
     * Forgets the bound holders and their positions.
     */
    public final void clearListHolder() {
        this.animators.clear();
        this.pendingViews.clear();
    }

    /**
     * Cancels every height animator that was started and forgets them.
     */
    public final void cancelAllItemAnimation() {
        // Every recorded animator is cancelled before the map is cleared, so later
        // cancelCollapseAnimator calls find nothing.
        for (Object animator : this.animatorByView.values()) {
            ((ValueAnimator) animator).cancel();
        }
        this.animatorByView.clear();
    }
}
