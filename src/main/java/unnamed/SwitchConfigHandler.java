/*
 * Applies one remote search switch to local configuration, with the switch chosen by kind when the
 * handler is built. Each call casts its argument to SearchSwitchConfigRsp, rejects null, then
 * makes exactly one ConfigController call. applyIfValid takes two objects built on a configuration
 * singleton plus two selectors built on the response, and applyIfNotEmpty takes the same two
 * singleton-side objects but only one selector. Kinds 0 to 28 each have a branch and all other
 * values share the default branch. The function always returns Unit, so callers get no signal of
 * what was applied.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigRsp;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchConfigHandler implements Function1 {
    /**
     * Fixed at construction and only read by invoke; any value outside 0 to 28 takes the default
     * branch, so an out-of-range kind behaves exactly like kind 29.
     */
    public final int kind;

    public SwitchConfigHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unit and the ConfigPrefs instance are fetched before branching. ConfigPrefs is used only
        // by case 5 and the default branch; every other branch builds on AppConfig.INSTANCE, or on
        // AppPreferences in case 12.
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ConfigPrefs configPrefs = ConfigPrefs.instance;
        switch (i) {
            case 0:
                // An argument of another type throws ClassCastException on this cast. A null
                // passes the cast and is then rejected by the next check under the name switchRsp.
                // Every branch repeats these two steps before doing anything else.
                SearchSwitchConfigRsp searchSwitchConfigRsp = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp, "switchRsp");
                ConfigController configController = ConfigController.INSTANCE;
                AppConfig appConfig = AppConfig.INSTANCE;
                // In cases 0 to 2 the IndexedKey index is one above the IndexedLabel index (27/26,
                // 28/27, 29/28). Both selectors here are RspSelectorA with consecutive indices.
                ConfigController.applyIfValid(new IndexedKey(appConfig, 27), new IndexedLabel(appConfig, 26), new RspSelectorA(searchSwitchConfigRsp, 4), new RspSelectorA(searchSwitchConfigRsp, 5));
                return unit;
            case 1:
                SearchSwitchConfigRsp searchSwitchConfigRsp2 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp2, "switchRsp");
                ConfigController configController2 = ConfigController.INSTANCE;
                AppConfig appConfig2 = AppConfig.INSTANCE;
                // This is the only applyIfValid call whose two selectors are of different classes,
                // SwitchValueProvider 29 and SwitchValueSupplier 0, instead of one class with
                // consecutive indices.
                ConfigController.applyIfValid(new IndexedKey(appConfig2, 28), new IndexedLabel(appConfig2, 27), new SwitchValueProvider(searchSwitchConfigRsp2, 29), new SwitchValueSupplier(searchSwitchConfigRsp2, 0));
                return unit;
            case 2:
                SearchSwitchConfigRsp searchSwitchConfigRsp3 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp3, "switchRsp");
                ConfigController configController3 = ConfigController.INSTANCE;
                AppConfig appConfig3 = AppConfig.INSTANCE;
                // This is the last branch built on IndexedKey and IndexedLabel.
                ConfigController.applyIfValid(new IndexedKey(appConfig3, 29), new IndexedLabel(appConfig3, 28), new SwitchValueSupplier(searchSwitchConfigRsp3, 9), new SwitchValueSupplier(searchSwitchConfigRsp3, 10));
                return unit;
            case 3:
                SearchSwitchConfigRsp searchSwitchConfigRsp4 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp4, "switchRsp");
                ConfigController configController4 = ConfigController.INSTANCE;
                AppConfig appConfig4 = AppConfig.INSTANCE;
                // ContextFunction 0 is paired with IndexedLabel 29 here; this is the only branch
                // that mixes the two families, since every other ContextFunction goes with a
                // ContextConsumer.
                ConfigController.applyIfValid(new ContextFunction(appConfig4, 0), new IndexedLabel(appConfig4, 29), new RspSelectorC(searchSwitchConfigRsp4, 20), new RspSelectorC(searchSwitchConfigRsp4, 21));
                return unit;
            case 4:
                SearchSwitchConfigRsp searchSwitchConfigRsp5 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp5, "switchRsp");
                ConfigController configController5 = ConfigController.INSTANCE;
                AppConfig appConfig5 = AppConfig.INSTANCE;
                // From here on, ContextFunction n goes with ContextConsumer n-1. This holds in
                // cases 4 to 11, 16, 27, 28 and the default branch.
                ConfigController.applyIfValid(new ContextFunction(appConfig5, 2), new ContextConsumer(appConfig5, 1), new SwitchValueSupplier(searchSwitchConfigRsp5, 25), new SwitchValueSupplier(searchSwitchConfigRsp5, 26));
                return unit;
            case 5:
                SearchSwitchConfigRsp searchSwitchConfigRsp6 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp6, "switchRsp");
                ConfigController configController6 = ConfigController.INSTANCE;
                // Same shape as case 4, but both singleton-side objects wrap ConfigPrefs instead
                // of AppConfig.
                ConfigController.applyIfValid(new ContextFunction(configPrefs, 1), new ContextConsumer(configPrefs, 0), new SwitchValueProvider(searchSwitchConfigRsp6, 2), new SwitchValueProvider(searchSwitchConfigRsp6, 3));
                boolean alternateEnabled = DnsFallbackManager.alternateEnabled;
                // Runs once applyIfValid returns and overwrites the static flag on every kind-5
                // call. A getValue() of "1" gives true, while "0", "true" or null give false,
                // because areEqual compares null-safely.
                DnsFallbackManager.alternateEnabled = Intrinsics.areEqual(searchSwitchConfigRsp6.getValue(), "1");
                return unit;
            case 6:
                SearchSwitchConfigRsp searchSwitchConfigRsp7 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp7, "switchRsp");
                ConfigController configController7 = ConfigController.INSTANCE;
                AppConfig appConfig6 = AppConfig.INSTANCE;
                // Cases 6 to 11 differ from one another only in their index numbers and selector
                // class.
                ConfigController.applyIfValid(new ContextFunction(appConfig6, 3), new ContextConsumer(appConfig6, 2), new RspSelectorC(searchSwitchConfigRsp7, 10), new RspSelectorC(searchSwitchConfigRsp7, 11));
                return unit;
            case 7:
                SearchSwitchConfigRsp searchSwitchConfigRsp8 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp8, "switchRsp");
                ConfigController configController8 = ConfigController.INSTANCE;
                AppConfig appConfig7 = AppConfig.INSTANCE;
                // SwitchValueProvider indices come in consecutive pairs: 13/14 here, 15/16 in case
                // 8, and 2/3, 21/22, 25/26 and 27/28 elsewhere.
                ConfigController.applyIfValid(new ContextFunction(appConfig7, 4), new ContextConsumer(appConfig7, 3), new SwitchValueProvider(searchSwitchConfigRsp8, 13), new SwitchValueProvider(searchSwitchConfigRsp8, 14));
                return unit;
            case 8:
                SearchSwitchConfigRsp searchSwitchConfigRsp9 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp9, "switchRsp");
                ConfigController configController9 = ConfigController.INSTANCE;
                AppConfig appConfig8 = AppConfig.INSTANCE;
                ConfigController.applyIfValid(new ContextFunction(appConfig8, 5), new ContextConsumer(appConfig8, 4), new SwitchValueProvider(searchSwitchConfigRsp9, 15), new SwitchValueProvider(searchSwitchConfigRsp9, 16));
                return unit;
            case 9:
                SearchSwitchConfigRsp searchSwitchConfigRsp10 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp10, "switchRsp");
                ConfigController configController10 = ConfigController.INSTANCE;
                AppConfig appConfig9 = AppConfig.INSTANCE;
                // Across all branches no SwitchValueSupplier index is used twice (0, 1/2, 5/6,
                // 7/8, 9/10, 13/14, 17/18, 19/20, 21/22, 23/24, 25/26, 27/28), so a new branch
                // needs an unused one.
                ConfigController.applyIfValid(new ContextFunction(appConfig9, 6), new ContextConsumer(appConfig9, 5), new SwitchValueSupplier(searchSwitchConfigRsp10, 23), new SwitchValueSupplier(searchSwitchConfigRsp10, 24));
                return unit;
            case 10:
                SearchSwitchConfigRsp searchSwitchConfigRsp11 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp11, "switchRsp");
                ConfigController configController11 = ConfigController.INSTANCE;
                AppConfig appConfig10 = AppConfig.INSTANCE;
                ConfigController.applyIfValid(new ContextFunction(appConfig10, 7), new ContextConsumer(appConfig10, 6), new SwitchValueSupplier(searchSwitchConfigRsp11, 7), new SwitchValueSupplier(searchSwitchConfigRsp11, 8));
                return unit;
            case 11:
                SearchSwitchConfigRsp searchSwitchConfigRsp12 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp12, "switchRsp");
                ConfigController configController12 = ConfigController.INSTANCE;
                AppConfig appConfig11 = AppConfig.INSTANCE;
                ConfigController.applyIfValid(new ContextFunction(appConfig11, 8), new ContextConsumer(appConfig11, 7), new SwitchValueSupplier(searchSwitchConfigRsp12, 27), new SwitchValueSupplier(searchSwitchConfigRsp12, 28));
                return unit;
            // applyIfNotEmpty takes a single selector instead of two. This is the only case that
            // targets AppPreferences, with ConfigTask 14 and CallbackAdapter2 13.
            case 12:
                SearchSwitchConfigRsp searchSwitchConfigRsp13 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp13, "switchRsp");
                ConfigController configController13 = ConfigController.INSTANCE;
                ConfigController.applyIfNotEmpty(new ConfigTask(AppPreferences.instance, 14), new CallbackAdapter2(AppPreferences.instance, 13), new RspSelectorA(searchSwitchConfigRsp13, 9));
                return unit;
            case 13:
                SearchSwitchConfigRsp searchSwitchConfigRsp14 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp14, "switchRsp");
                ConfigController configController14 = ConfigController.INSTANCE;
                AppConfig appConfig12 = AppConfig.INSTANCE;
                // Within a branch the ConfigTask index is one above the CallbackAdapter2 index. On
                // AppConfig, ConfigTask indices 15 to 27 are each used by exactly one branch.
                ConfigController.applyIfNotEmpty(new ConfigTask(appConfig12, 20), new CallbackAdapter2(appConfig12, 19), new SwitchValueProvider(searchSwitchConfigRsp14, 8));
                return unit;
            case 14:
                SearchSwitchConfigRsp searchSwitchConfigRsp15 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp15, "switchRsp");
                ConfigController configController15 = ConfigController.INSTANCE;
                AppConfig appConfig13 = AppConfig.INSTANCE;
                // Uses the same ConfigTask/CallbackAdapter2 pairing as case 13 but applyIfValid,
                // so each branch picks its controller method independently of its target objects.
                ConfigController.applyIfValid(new ConfigTask(appConfig13, 21), new CallbackAdapter2(appConfig13, 20), new SwitchValueProvider(searchSwitchConfigRsp15, 27), new SwitchValueProvider(searchSwitchConfigRsp15, 28));
                return unit;
            case 15:
                SearchSwitchConfigRsp searchSwitchConfigRsp16 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp16, "switchRsp");
                ConfigController configController16 = ConfigController.INSTANCE;
                AppConfig appConfig14 = AppConfig.INSTANCE;
                // Single RspSelectorA 6; cases 12 and 16 also pass a single RspSelectorA, with
                // indices 9 and 10.
                ConfigController.applyIfNotEmpty(new ConfigTask(appConfig14, 22), new CallbackAdapter2(appConfig14, 21), new RspSelectorA(searchSwitchConfigRsp16, 6));
                return unit;
            case 16:
                SearchSwitchConfigRsp searchSwitchConfigRsp17 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp17, "switchRsp");
                ConfigController configController17 = ConfigController.INSTANCE;
                AppConfig appConfig15 = AppConfig.INSTANCE;
                // This is the only applyIfNotEmpty branch built on ContextFunction and
                // ContextConsumer; the others use ConfigTask and CallbackAdapter2.
                ConfigController.applyIfNotEmpty(new ContextFunction(appConfig15, 9), new ContextConsumer(appConfig15, 8), new RspSelectorA(searchSwitchConfigRsp17, 10));
                return unit;
            case 17:
                SearchSwitchConfigRsp searchSwitchConfigRsp18 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp18, "switchRsp");
                ConfigController configController18 = ConfigController.INSTANCE;
                AppConfig appConfig16 = AppConfig.INSTANCE;
                // Across all branches RspSelectorA indices 2 to 10, 14, 15, 18 and 19 are each
                // used once.
                ConfigController.applyIfValid(new ConfigTask(appConfig16, 23), new CallbackAdapter2(appConfig16, 22), new RspSelectorA(searchSwitchConfigRsp18, 14), new RspSelectorA(searchSwitchConfigRsp18, 15));
                return unit;
            case 18:
                SearchSwitchConfigRsp searchSwitchConfigRsp19 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp19, "switchRsp");
                ConfigController configController19 = ConfigController.INSTANCE;
                AppConfig appConfig17 = AppConfig.INSTANCE;
                ConfigController.applyIfValid(new ConfigTask(appConfig17, 24), new CallbackAdapter2(appConfig17, 23), new RspSelectorA(searchSwitchConfigRsp19, 18), new RspSelectorA(searchSwitchConfigRsp19, 19));
                return unit;
            case 19:
                SearchSwitchConfigRsp searchSwitchConfigRsp20 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp20, "switchRsp");
                ConfigController configController20 = ConfigController.INSTANCE;
                AppConfig appConfig18 = AppConfig.INSTANCE;
                ConfigController.applyIfValid(new ConfigTask(appConfig18, 25), new CallbackAdapter2(appConfig18, 24), new SwitchValueSupplier(searchSwitchConfigRsp20, 13), new SwitchValueSupplier(searchSwitchConfigRsp20, 14));
                return unit;
            case 20:
                SearchSwitchConfigRsp searchSwitchConfigRsp21 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp21, "switchRsp");
                ConfigController configController21 = ConfigController.INSTANCE;
                AppConfig appConfig19 = AppConfig.INSTANCE;
                ConfigController.applyIfValid(new ConfigTask(appConfig19, 26), new CallbackAdapter2(appConfig19, 25), new SwitchValueSupplier(searchSwitchConfigRsp21, 1), new SwitchValueSupplier(searchSwitchConfigRsp21, 2));
                return unit;
            case 21:
                SearchSwitchConfigRsp searchSwitchConfigRsp22 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp22, "switchRsp");
                ConfigController configController22 = ConfigController.INSTANCE;
                AppConfig appConfig20 = AppConfig.INSTANCE;
                ConfigController.applyIfValid(new ConfigTask(appConfig20, 27), new CallbackAdapter2(appConfig20, 26), new SwitchValueProvider(searchSwitchConfigRsp22, 21), new SwitchValueProvider(searchSwitchConfigRsp22, 22));
                return unit;
            case 22:
                SearchSwitchConfigRsp searchSwitchConfigRsp23 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp23, "switchRsp");
                ConfigController configController23 = ConfigController.INSTANCE;
                AppConfig appConfig21 = AppConfig.INSTANCE;
                // Cases 22 to 26 take ConfigTask 15 to 19 in order, below the 20 to 27 used by
                // cases 13 to 21.
                ConfigController.applyIfValid(new ConfigTask(appConfig21, 15), new CallbackAdapter2(appConfig21, 14), new SwitchValueSupplier(searchSwitchConfigRsp23, 19), new SwitchValueSupplier(searchSwitchConfigRsp23, 20));
                return unit;
            case 23:
                SearchSwitchConfigRsp searchSwitchConfigRsp24 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp24, "switchRsp");
                ConfigController configController24 = ConfigController.INSTANCE;
                AppConfig appConfig22 = AppConfig.INSTANCE;
                ConfigController.applyIfValid(new ConfigTask(appConfig22, 16), new CallbackAdapter2(appConfig22, 15), new SwitchValueSupplier(searchSwitchConfigRsp24, 5), new SwitchValueSupplier(searchSwitchConfigRsp24, 6));
                return unit;
            case 24:
                SearchSwitchConfigRsp searchSwitchConfigRsp25 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp25, "switchRsp");
                ConfigController configController25 = ConfigController.INSTANCE;
                AppConfig appConfig23 = AppConfig.INSTANCE;
                // RspSelectorC appears only in cases 3, 6 and 24, with the pairs 20/21, 10/11 and
                // 12/13.
                ConfigController.applyIfValid(new ConfigTask(appConfig23, 17), new CallbackAdapter2(appConfig23, 16), new RspSelectorC(searchSwitchConfigRsp25, 12), new RspSelectorC(searchSwitchConfigRsp25, 13));
                return unit;
            case 25:
                SearchSwitchConfigRsp searchSwitchConfigRsp26 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp26, "switchRsp");
                ConfigController configController26 = ConfigController.INSTANCE;
                AppConfig appConfig24 = AppConfig.INSTANCE;
                ConfigController.applyIfValid(new ConfigTask(appConfig24, 18), new CallbackAdapter2(appConfig24, 17), new RspSelectorA(searchSwitchConfigRsp26, 2), new RspSelectorA(searchSwitchConfigRsp26, 3));
                return unit;
            case 26:
                SearchSwitchConfigRsp searchSwitchConfigRsp27 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp27, "switchRsp");
                ConfigController configController27 = ConfigController.INSTANCE;
                AppConfig appConfig25 = AppConfig.INSTANCE;
                ConfigController.applyIfValid(new ConfigTask(appConfig25, 19), new CallbackAdapter2(appConfig25, 18), new SwitchValueProvider(searchSwitchConfigRsp27, 25), new SwitchValueProvider(searchSwitchConfigRsp27, 26));
                return unit;
            case 27:
                SearchSwitchConfigRsp searchSwitchConfigRsp28 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp28, "switchRsp");
                ConfigController configController28 = ConfigController.INSTANCE;
                AppConfig appConfig26 = AppConfig.INSTANCE;
                // On AppConfig, ContextFunction indices 0 and 2 to 11 each appear once across
                // branches; indices 1 and 12 are built on ConfigPrefs in case 5 and the default
                // branch.
                ConfigController.applyIfValid(new ContextFunction(appConfig26, 10), new ContextConsumer(appConfig26, 9), new SwitchValueSupplier(searchSwitchConfigRsp28, 21), new SwitchValueSupplier(searchSwitchConfigRsp28, 22));
                return unit;
            case 28:
                SearchSwitchConfigRsp searchSwitchConfigRsp29 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp29, "switchRsp");
                ConfigController configController29 = ConfigController.INSTANCE;
                AppConfig appConfig27 = AppConfig.INSTANCE;
                ConfigController.applyIfValid(new ContextFunction(appConfig27, 11), new ContextConsumer(appConfig27, 10), new SwitchValueSupplier(searchSwitchConfigRsp29, 17), new SwitchValueSupplier(searchSwitchConfigRsp29, 18));
                return unit;
            default:
                SearchSwitchConfigRsp searchSwitchConfigRsp30 = (SearchSwitchConfigRsp) obj;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp30, "switchRsp");
                ConfigController configController30 = ConfigController.INSTANCE;
                // Reached for kind 29 and any value outside 0 to 28. Like case 5 it builds on
                // ConfigPrefs, but it does not touch the DNS flag.
                ConfigController.applyIfValid(new ContextFunction(configPrefs, 12), new ContextConsumer(configPrefs, 11), new RspSelectorA(searchSwitchConfigRsp30, 7), new RspSelectorA(searchSwitchConfigRsp30, 8));
                return unit;
        }
    }
}
