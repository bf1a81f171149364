/*
 * Observes live data for a BannerAdapter and reacts in one of two ways chosen by kind. With kind 0
 * the value is a list of ads, and it starts an AssBannerLoader coroutine in the lifecycle scope of
 * the adapter's host. Any other kind receives the package name of an installed or uninstalled app
 * and drops matching ads from the view model's list.
 */
package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.hihonor.search.utils.LogUtils;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdObserver implements Observer {
    public final int kind;
    public final BannerAdapter owner;

    public BannerAdObserver(BannerAdapter bannerAdapter, int i) {
        this.kind = i;
        this.owner = bannerAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        BannerAdapter bannerAdapter = this.owner;
        switch (i) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(bannerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(list, "value");
                LifecycleOwner findLifecycleOwner = LifecycleUtils.findLifecycleOwner(bannerAdapter.host);
                // With no lifecycle owner for the host there is no scope to run in, so the new
                // list is ignored rather than loaded.
                if (findLifecycleOwner == null) {
                    return;
                }
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(findLifecycleOwner);
                if (lifecycleScope == null) {
                    return;
                }
                CoroutineLauncher.launch(lifecycleScope, null, null, new AssBannerLoader(list, bannerAdapter, null), 3);
                return;
            default:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(bannerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(str, "pkgName");
                LogUtils.INSTANCE.i("AssBannerAdpt", "app install or unInstall " + str);
                LockViewModel matchDataViewModel = bannerAdapter.viewModel;
                List value = (List) matchDataViewModel.adListLive.getValue();
                // A null current value skips removal entirely. Filtering works on the list
                // returned by ListUtils.copyList, and removeIf keeps only the entries the package
                // filter rejects.
                Collection copyList = value != null ? ListUtils.copyList((Collection) value) : null;
                boolean z = false;
                if (copyList != null) {
                    z = copyList.removeIf(new PredicateAdapter(18, new WidgetPackageFilter(str, 12)));
                }
                // Posts only when removeIf reported a change, so an unrelated package causes no
                // update.
                if (copyList != null && z) {
                    // Writes to adList although the value was read from adListLive; postValue
                    // delivers asynchronously, so observers see the new list later.
                    matchDataViewModel.adList.postValue((List) copyList);
                }
                LogUtils.INSTANCE.i("MatchDataVM", StringFormat.concat("handlerWidgetRemoved:", z));
                return;
        }
    }
}
