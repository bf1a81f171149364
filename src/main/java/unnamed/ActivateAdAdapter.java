/*
 * Feeds a RecyclerView with Google icon ads, shows at most a device-dependent number of them, and
 * ties each ad's IconAd lifetime to its views and to the host activity. The constructor picks the
 * cap and registers the adapter as an activity callback, and setData replaces the list. Binding
 * hands each GoogleAdData to an AdViewHolder for display and exposure tracking; a payload bind can
 * refresh less. IconAds are destroyed when a holder detaches or is recycled, and for every stored
 * ad in onDestroy, which also unregisters the adapter.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.ads.mobile.sdk.iconad.IconAd;
import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ICheckExposureByUser;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActivateAdAdapter extends RecyclerView.Adapter implements Destroyable, ActivityLifecycle2, LifecycleListener {
    public final FragmentActivity hostActivity;
    public final ICheckExposureByUser exposureChecker;
    /**
     * Holds the whole list given to setData, even past maxItemCount; adapter positions index
     * straight into it.
     */
    public final ArrayList adItems;
    public int maxItemCount;

    public ActivateAdAdapter(HomeActivity activity, HomeFragment fragment, HomeFragment callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragment, "toast");
        this.hostActivity = activity;
        this.exposureChecker = callback;
        // Split screen or desktop mode gives 5, a fully unfolded foldable or a portrait pad 6, a
        // landscape pad 8, and anything else 5. The checks run in that order, so split screen on a
        // pad still yields 5; no method here recomputes the value.
        this.maxItemCount = (DeviceUtil2.splitScreenEnabled || DeviceUtil2.isDesktopMode()) ? 5 : (DeviceUtil2.isFoldingScreenFull() || DeviceUtil2.isPadPortrait()) ? 6 : DeviceUtil2.isPadLandscape() ? 8 : 5;
        this.adItems = new ArrayList();
        // Registers for activity lifecycle callbacks; onDestroy removes the registration.
        activity.addCallback(this);
    }

    public final void setData(List adList) {
        Intrinsics.checkNotNullParameter(adList, "adList");
        LogUtils.INSTANCE.i("ActivateAdAdapter", CommonUtils.concatInt("setData ", adList.size()));
        // Clearing and then adding copies the caller's elements into the adapter's own list, so
        // later structural changes to adList do not reach it; duplicates are kept.
        this.adItems.clear();
        this.adItems.addAll(adList);
    }

    @Override
    public int getItemCount() {
        // Caps the visible count: 7 ads with a cap of 5 shows 5, and an empty list shows none.
        return Math.min(this.adItems.size(), this.maxItemCount);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LogUtils logUtils = LogUtils.INSTANCE;
        return new AdViewHolder(viewGroup, this.hostActivity, this, this.exposureChecker);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, i);
        bindItem((AdViewHolder) viewHolder, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, i);
        AdViewHolder holder = (AdViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Only the first payload counts: an Integer is read as flags, while anything else, or no
        // payload at all, falls back to a full bindItem.
        Object objE1 = CollectionsKt.firstOrNull(list);
        if (objE1 instanceof Integer) {
            LogUtils logUtils = LogUtils.INSTANCE;
            Objects.toString(objE1);
            GoogleAdData adItem = (GoogleAdData) CollectionsKt.getOrNull(this.adItems, i);
            if (adItem != null) {
                // Bit 0 asks for an exposure refresh before the ad is rebound: payload 3 rebinds
                // both, payload 2 only calls bindAd.
                if ((((Number) objE1).intValue() & 1) == 1) {
                    holder.bindExposure(adItem, i, getItemCount());
                }
                getItemCount();
                holder.bindAd(adItem, i);
            }
        } else {
            bindItem(holder, i);
        }
    }

    public final void bindItem(AdViewHolder renderer, int position) {
        Intrinsics.checkNotNullParameter(renderer, "holder");
        LogUtils logUtils = LogUtils.INSTANCE;
        // getOrNull yields null for a position outside the list, and then nothing is bound.
        GoogleAdData ad = (GoogleAdData) CollectionsKt.getOrNull(this.adItems, position);
        if (ad == null) {
            return;
        }
        getItemCount();
        renderer.bindAd(ad, position);
        // Exposure is bound after the ad, with the capped count as the total.
        renderer.bindExposure(ad, position, getItemCount());
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter((AdViewHolder) viewHolder, "holder");
        return super.onFailedToRecycleView((AdViewHolder) viewHolder);
    }

    /**
     * This hook and the other empty hooks below take no action; the boolean hooks answer false, so
     * the adapter never claims back presses, finish requests or intents.
     */
    @Override
    public void onRestart() {
    }

    @Override
    public void onPostResume() {
    }

    @Override
    public void onMultiWindowChanged(boolean z, Configuration configuration) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
    }

    @Override
    public void onCreate() {
        throw null;
    }

    @Override
    public void onAttachedWindow() {
    }

    public void onSaveInstance() {
        throw null;
    }

    @Override
    public void restoreInstanceState(Bundle bundle) {
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter((AdViewHolder) viewHolder, "holder");
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        AdViewHolder adHolder = (AdViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(adHolder, "holder");
        // Releases the IconAd of the ad this holder last showed as soon as the holder leaves the
        // window; a holder with no data, or an ad without an IconAd, is left alone.
        GoogleAdData adModel = adHolder.adData;
        if (adModel != null) {
            IconAd among = adModel.getIconAd();
            if (among != null) {
                among.destroy();
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        AdViewHolder adHolder = (AdViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(adHolder, "holder");
        // Same release as on detach, so an ad's IconAd is destroyed whichever of the two callbacks
        // fires.
        GoogleAdData adModel = adHolder.adData;
        if (adModel != null) {
            IconAd among = adModel.getIconAd();
            if (among != null) {
                among.destroy();
            }
        }
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onUserLeaveHint() {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public boolean finish() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onRelaunch() {
    }

    @Override
    public void handleNewIntent(Intent intent) {
    }

    @Override
    public boolean shouldOverrideIntent(Intent intent) {
        return false;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onEnterBackground() {
    }

    @Override
    public void onSelect() {
    }

    @Override
    public void onExit() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        LogUtils.INSTANCE.i("ActivateAdAdapter", "onDestroy");
        // Every stored ad is released, including ads beyond the display cap that never got a view.
        for (GoogleAdData it : (ArrayList<GoogleAdData>) this.adItems) {
            if (it.getIconAd() != null) {
                it.getIconAd().destroy();
            }
        }
        FragmentActivity fragmentActivity = this.hostActivity;
        // Unregisters only when the host is a LifeEventActivity2; otherwise the callback stays
        // registered.
        LifeEventActivity lifeEventActivity = fragmentActivity instanceof LifeEventActivity2 ? (LifeEventActivity2) fragmentActivity : null;
        if (lifeEventActivity != null) {
            lifeEventActivity.removeCallback(this);
        }
    }

    @Override
    public void onPostCreate(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void saveInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
    }

    @Override
    public void onDismiss2() {
    }
}
