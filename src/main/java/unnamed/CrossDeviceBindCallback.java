/*
 * Coroutine body run after a setting activity's service binding reports back, carrying three flags
 * captured at construction. It logs all three flags. Only when the cross-device flag is set does
 * it show the cross-device container, its hint and the pager indicator, add the cross-device item
 * and refresh the pager adapter. It runs straight through without suspending.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.feature.setting.YOYOAiSearchSettingActivity;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hwviewpager.widget.HwPagerAdapter;

import org.jetbrains.annotations.NotNull;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class CrossDeviceBindCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $crossDevice;
    public final boolean $search;
    public final boolean $voice;
    public final YOYOAiSearchSettingActivity activity;

    public CrossDeviceBindCallback(boolean z, boolean z2, boolean z3, YOYOAiSearchSettingActivity yOYOAiSearchSettingActivity, Continuation continuation) {
        super(2, continuation);
        this.$search = z;
        this.$voice = z2;
        this.$crossDevice = z3;
        this.activity = yOYOAiSearchSettingActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance for each new continuation, carrying the same three flags and
        // activity.
        return new CrossDeviceBindCallback(this.$search, this.$voice, this.$crossDevice, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CrossDeviceBindCallback callback = (CrossDeviceBindCallback) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is discarded, and invoke always returns Unit.
        callback.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any view is touched.
        ResultKt.throwOnFailure(obj);
        LogUtils.INSTANCE.i("YOYOAiSearchSettingActivity", "bindService callBack:" + this.$search + "/" + this.$voice + "/" + this.$crossDevice);
        if (this.$crossDevice) {
            YOYOAiSearchSettingActivity yOYOAiSearchSettingActivity = this.activity;
            View crossDevicesCl = yOYOAiSearchSettingActivity.viewBinding().crossDevicesCl;
            Intrinsics.checkNotNullExpressionValue(crossDevicesCl, "crossDevicesCl");
            crossDevicesCl.setVisibility(View.VISIBLE);
            View searchHint = yOYOAiSearchSettingActivity.viewBinding().settingCrossDeviceSearchHint;
            Intrinsics.checkNotNullExpressionValue(searchHint, "settingCrossDeviceSearchHint");
            searchHint.setVisibility(View.VISIBLE);
            // The item is added before notifyDataSetChanged, so the refresh sees it.
            yOYOAiSearchSettingActivity.addCrossDeviceItem();
            HwPagerAdapter adapter = yOYOAiSearchSettingActivity.viewBinding().pagerView.getAdapter();
            // The pager may have no adapter; then the views are still shown, but no refresh
            // happens.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            View indicator = yOYOAiSearchSettingActivity.viewBinding().indicator;
            Intrinsics.checkNotNullExpressionValue(indicator, "indicator");
            indicator.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
