/*
 * Watches a RecyclerView adapter for data changes and triggers exposure rechecks for the home
 * list. Every change callback adds a global-layout listener on the list through
 * registerLayoutListener. Only full changes and item-range changes also call
 * scheduleExposureCheck, which replaces exposureJob with a newly launched ExposureCheckCoroutine.
 * Moves, inserts and removals rely on the layout listener alone. The recycler view and the
 * HomeFragment presenter are fixed at construction.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ICheckExposureByUser;
import com.hihonor.search.widget.exposure.view.InvalidClickHwRecycleView;

import java.util.Objects;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ExposureAdapterObserver extends RecyclerView.AdapterDataObserver {
    /**
     * Null until the first scheduleExposureCheck call; afterwards it holds the most recently
     * launched check so that the next call can cancel it.
     */
    public Job exposureJob;
    public boolean layoutPending;
    /** Whether the app-suggestion card has registered this observer with its inner adapter (registered once). */
    public boolean registered;
    public final ICheckExposureByUser presenter;
    public final RecyclerView recyclerView;

    public ExposureAdapterObserver(InvalidClickHwRecycleView invalidClickHwRecycleView, HomeFragment homeFragment) {
        this.recyclerView = invalidClickHwRecycleView;
        this.presenter = homeFragment;
        this.layoutPending = false;
    }

    /**
     * Cancels any pending check first, so a burst of changes leaves only the latest job. It uses
     * the Context's scope when there is one, and CoroutineScopeKt.MainScope() when there is not.
     */
    public final void scheduleExposureCheck() {
        LogUtils utils = LogUtils.INSTANCE;
        Job job = this.exposureJob;
        if (job != null) {
            job.cancel(null);
        }
        RecyclerView recyclerView = this.recyclerView;
        Context context = recyclerView.getContext();
        // The Context's scope: the lifecycle scope of a Context that is a LifecycleOwner (an activity).
        kotlinx.coroutines.CoroutineScope scope = context instanceof androidx.lifecycle.LifecycleOwner
                ? androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope((androidx.lifecycle.LifecycleOwner) context) : null;
        // The new job is stored so that the next change can cancel it; the coroutine receives this
        // observer as its owner.
        this.exposureJob = CoroutineLauncher.launch(scope == null ? CoroutineScopeKt.MainScope() : scope, null, null, new ExposureCheckCoroutine(this, null), 3);
    }

    public final void registerLayoutListener() {
        // Each call adds a fresh ExposureLayoutListener2 bound to this observer; this class never
        // removes one.
        this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ExposureLayoutListener2(this));
    }

    /**
     * A full data change may touch any row, so it both hooks the next layout and reschedules the
     * check.
     */
    @Override
    public final void onChanged() {
        LogUtils utils = LogUtils.INSTANCE;
        registerLayoutListener();
        scheduleExposureCheck();
    }

    @Override
    public final void onItemRangeMoved(int i, int i2, int i3) {
        LogUtils utils = LogUtils.INSTANCE;
        // Moves, like inserts and removals below, only hook the next layout. No check is
        // scheduled, so a job started by an earlier change keeps running.
        registerLayoutListener();
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        LogUtils utils = LogUtils.INSTANCE;
        registerLayoutListener();
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        LogUtils utils = LogUtils.INSTANCE;
        registerLayoutListener();
    }

    @Override
    public final void onItemRangeChanged(int i, int i2) {
        LogUtils utils = LogUtils.INSTANCE;
        registerLayoutListener();
        scheduleExposureCheck();
    }

    @Override
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        LogUtils utils = LogUtils.INSTANCE;
        // The payload is only converted to a string, which changes nothing, so this overload
        // behaves the same as the two-argument one.
        Objects.toString(obj);
        registerLayoutListener();
        scheduleExposureCheck();
    }
}
