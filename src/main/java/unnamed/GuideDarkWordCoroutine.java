/*
 * Coroutine body that applies a guide configuration to the home activity's search bar. It hands
 * the item, which may be null, to the bar's dark-word switcher. When the item is null it also logs
 * this and recolours the switcher's text with the hint colour for the current soft-input state and
 * blur setting. invoke runs a fresh copy made by create; nothing suspends, and the body returns
 * Unit.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.view.DarkWordViewSwitcher;
import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class GuideDarkWordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;
    public final GuideConfig.GuideConfigItem guideConfigItem;

    public GuideDarkWordCoroutine(HomeActivity homeActivity, GuideConfig.GuideConfigItem guideConfigItem, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
        this.guideConfigItem = guideConfigItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GuideDarkWordCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GuideDarkWordCoroutine(this.activity, this.guideConfigItem, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any view is touched.
        ResultKt.throwOnFailure(obj);
        SearchBoxView searchBoxView = this.activity.searchBar;
        // With no search bar attached nothing happens, including the log line.
        if (searchBoxView != null) {
            DarkWordViewSwitcher darkWordViewSwitcher = searchBoxView.darkWordSwitcher;
            GuideConfig.GuideConfigItem guideConfigItem = this.guideConfigItem;
            if (darkWordViewSwitcher != null) {
                // A null item is passed on as well, so the switcher gets the cleared configuration
                // before the colour reset below.
                darkWordViewSwitcher.setGuideDarkWordConfig(guideConfigItem);
            }
            // Only the null case resets the text colour; a non-null item leaves the current colour
            // untouched here.
            if (guideConfigItem == null) {
                LogUtils.INSTANCE.i("CustomSrhV", "guideDarkWordConfig null");
                // The blur check's result and softInputShown together pick the hint colour.
                boolean isImmersiveBlurEnabled = ImmersiveBlurUtil.isImmersiveBlurEnabled(true);
                DarkWordViewSwitcher darkWordViewSwitcher2 = searchBoxView.darkWordSwitcher;
                if (darkWordViewSwitcher2 != null) {
                    darkWordViewSwitcher2.updateTextColor(ViewUtils2.getHintColor(searchBoxView.softInputShown, isImmersiveBlurEnabled));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
