/*
 * Tests an ad object or applies one entry of a remote search switch configuration, chosen by an
 * int fixed at construction. Every config case runs the same steps. It casts the argument, reads
 * SearchSwitchConfig.configMap, and rejects null. It then hands ConfigController a key, a label or
 * callback, and one or two suppliers built from the response. Nothing besides the variant is
 * stored, so each call depends only on its argument and the static AppConfig, ConfigPrefs and
 * ConfigController objects.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigRsp;
import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 that bundles several unrelated bodies, chosen by variant at construction. Variant
 * 0 and 1 are predicates returning Boolean; every other value takes a SearchSwitchConfigRsp,
 * registers switches with ConfigController and returns Unit.
 */
public final class SearchSwitchFunction implements Function1 {
    // selects which of the bundled bodies invoke runs
    public final int variant;

    @Override
    public final Object invoke(Object obj) {
        // There is no range check. Values 2 to 28 each map to one fixed config entry. Every other
        // value, negatives included, falls to default.
        switch (this.variant) {
            case 0:
                // A null argument passes the cast and is handled below rather than rejected.
                GoogleAdData googleAdData = (GoogleAdData) obj;
                // Returns true when the data is null or its icon ad is null, so null input gives
                // true. It returns false only when an icon ad is present.
                return Boolean.valueOf((googleAdData != null ? googleAdData.getIconAd() : null) == null);
            case 1:
                // Unlike variant 0, a null argument throws NullPointerException when content is
                // read. A non-AdResponse argument throws ClassCastException.
                return Boolean.valueOf(((AdResponse) obj).content != null);
            case 2:
                SearchSwitchConfigRsp searchSwitchConfigRsp = (SearchSwitchConfigRsp) obj;
                // Reading the static field makes the JVM initialize SearchSwitchConfig, if that
                // has not happened yet, before ConfigController runs. Every config case repeats
                // this step.
                Map map = SearchSwitchConfig.configMap;
                // The cast above lets null through, so this check is what stops a null response
                // before any ConfigController call.
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp, "switchRsp");
                ConfigController configController = ConfigController.INSTANCE;
                // Case 2 is the only one that passes a ConfigTask and a CallbackAdapter2 on
                // ConfigPrefs.instance. In every case the two suppliers take consecutive indices
                // with the lower one first, here 11 and 12.
                ConfigController.applyIfValid(new ConfigTask(ConfigPrefs.instance, 28), new CallbackAdapter2(ConfigPrefs.instance, 27), new SwitchValueSupplier(searchSwitchConfigRsp, 11), new SwitchValueSupplier(searchSwitchConfigRsp, 12));
                // Config cases return Unit, so any value applyIfValid produces is not passed on to
                // the caller.
                return Unit.INSTANCE;
            case 3:
                SearchSwitchConfigRsp searchSwitchConfigRsp2 = (SearchSwitchConfigRsp) obj;
                Map map2 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp2, "switchRsp");
                ConfigController configController2 = ConfigController.INSTANCE;
                // AppConfig key 0 is paired with a CallbackAdapter2 instead of an IndexedLabel.
                // From case 4 on, each AppConfig key n is paired with IndexedLabel n minus 1.
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 0), new CallbackAdapter2(AppConfig.INSTANCE, 29), new SwitchValueSupplier(searchSwitchConfigRsp2, 3), new SwitchValueSupplier(searchSwitchConfigRsp2, 4));
                return Unit.INSTANCE;
            case 4:
                SearchSwitchConfigRsp searchSwitchConfigRsp3 = (SearchSwitchConfigRsp) obj;
                Map map3 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp3, "switchRsp");
                ConfigController configController3 = ConfigController.INSTANCE;
                // For cases 4 to 11, 14 to 22 and 25 to 28, the variant equals the AppConfig key
                // plus 3. For example, case 4 applies key 1 with label 0, and case 11 applies key
                // 8 with label 7.
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 1), new IndexedLabel(AppConfig.INSTANCE, 0), new SwitchValueSupplier(searchSwitchConfigRsp3, 15), new SwitchValueSupplier(searchSwitchConfigRsp3, 16));
                return Unit.INSTANCE;
            case 5:
                SearchSwitchConfigRsp searchSwitchConfigRsp4 = (SearchSwitchConfigRsp) obj;
                Map map4 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp4, "switchRsp");
                ConfigController configController4 = ConfigController.INSTANCE;
                // Case 5 reads the response through RspSelectorA, as do cases 8 to 12 and 17 to
                // 19. An index belongs to its supplier class: case 6 passes 24 to
                // SwitchValueProvider, while case 8 passes 24 to RspSelectorA.
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 2), new IndexedLabel(AppConfig.INSTANCE, 1), new RspSelectorA(searchSwitchConfigRsp4, 20), new RspSelectorA(searchSwitchConfigRsp4, 21));
                return Unit.INSTANCE;
            case 6:
                SearchSwitchConfigRsp searchSwitchConfigRsp5 = (SearchSwitchConfigRsp) obj;
                Map map5 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp5, "switchRsp");
                ConfigController configController5 = ConfigController.INSTANCE;
                // Key 3 with label 3 minus 1 follows the key plus 3 rule. The suppliers switch to
                // SwitchValueProvider with indices 23 and 24.
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 3), new IndexedLabel(AppConfig.INSTANCE, 2), new SwitchValueProvider(searchSwitchConfigRsp5, 23), new SwitchValueProvider(searchSwitchConfigRsp5, 24));
                return Unit.INSTANCE;
            case 7:
                SearchSwitchConfigRsp searchSwitchConfigRsp6 = (SearchSwitchConfigRsp) obj;
                Map map6 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp6, "switchRsp");
                ConfigController configController6 = ConfigController.INSTANCE;
                // Case 7 passes indices 11 and 12, the same numbers case 2 uses, but to
                // SwitchValueProvider instead of SwitchValueSupplier.
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 4), new IndexedLabel(AppConfig.INSTANCE, 3), new SwitchValueProvider(searchSwitchConfigRsp6, 11), new SwitchValueProvider(searchSwitchConfigRsp6, 12));
                return Unit.INSTANCE;
            case 8:
                SearchSwitchConfigRsp searchSwitchConfigRsp7 = (SearchSwitchConfigRsp) obj;
                Map map7 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp7, "switchRsp");
                ConfigController configController7 = ConfigController.INSTANCE;
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 5), new IndexedLabel(AppConfig.INSTANCE, 4), new RspSelectorA(searchSwitchConfigRsp7, 24), new RspSelectorA(searchSwitchConfigRsp7, 25));
                return Unit.INSTANCE;
            case 9:
                SearchSwitchConfigRsp searchSwitchConfigRsp8 = (SearchSwitchConfigRsp) obj;
                Map map8 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp8, "switchRsp");
                ConfigController configController8 = ConfigController.INSTANCE;
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 6), new IndexedLabel(AppConfig.INSTANCE, 5), new RspSelectorA(searchSwitchConfigRsp8, 28), new RspSelectorA(searchSwitchConfigRsp8, 29));
                return Unit.INSTANCE;
            case 10:
                SearchSwitchConfigRsp searchSwitchConfigRsp9 = (SearchSwitchConfigRsp) obj;
                Map map9 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp9, "switchRsp");
                ConfigController configController9 = ConfigController.INSTANCE;
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 7), new IndexedLabel(AppConfig.INSTANCE, 6), new RspSelectorA(searchSwitchConfigRsp9, 26), new RspSelectorA(searchSwitchConfigRsp9, 27));
                return Unit.INSTANCE;
            case 11:
                SearchSwitchConfigRsp searchSwitchConfigRsp10 = (SearchSwitchConfigRsp) obj;
                Map map10 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp10, "switchRsp");
                ConfigController configController10 = ConfigController.INSTANCE;
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 8), new IndexedLabel(AppConfig.INSTANCE, 7), new RspSelectorA(searchSwitchConfigRsp10, 22), new RspSelectorA(searchSwitchConfigRsp10, 23));
                return Unit.INSTANCE;
            case 12:
                SearchSwitchConfigRsp searchSwitchConfigRsp11 = (SearchSwitchConfigRsp) obj;
                Map map11 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp11, "switchRsp");
                ConfigController configController11 = ConfigController.INSTANCE;
                // Cases 12 and 13 break key order. Case 12 takes key 10 with label 9 and case 13
                // takes key 9 with label 8, so variant minus key is 2 here and 4 in case 13.
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 10), new IndexedLabel(AppConfig.INSTANCE, 9), new RspSelectorA(searchSwitchConfigRsp11, 16), new RspSelectorA(searchSwitchConfigRsp11, 17));
                return Unit.INSTANCE;
            case 13:
                SearchSwitchConfigRsp searchSwitchConfigRsp12 = (SearchSwitchConfigRsp) obj;
                Map map12 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp12, "switchRsp");
                ConfigController configController12 = ConfigController.INSTANCE;
                // Key 9 lands on variant 13 rather than 12. Someone searching by variant number
                // for key 9 must look here.
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 9), new IndexedLabel(AppConfig.INSTANCE, 8), new SwitchValueProvider(searchSwitchConfigRsp12, 0), new SwitchValueProvider(searchSwitchConfigRsp12, 1));
                return Unit.INSTANCE;
            case 14:
                SearchSwitchConfigRsp searchSwitchConfigRsp13 = (SearchSwitchConfigRsp) obj;
                Map map13 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp13, "switchRsp");
                ConfigController configController13 = ConfigController.INSTANCE;
                // Case 14 reads the response through RspSelectorC with indices 6 and 7. Cases 15,
                // 21, 23, 26, 27 and default also use that class.
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 11), new IndexedLabel(AppConfig.INSTANCE, 10), new RspSelectorC(searchSwitchConfigRsp13, 6), new RspSelectorC(searchSwitchConfigRsp13, 7));
                return Unit.INSTANCE;
            case 15:
                SearchSwitchConfigRsp searchSwitchConfigRsp14 = (SearchSwitchConfigRsp) obj;
                Map map14 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp14, "switchRsp");
                ConfigController configController14 = ConfigController.INSTANCE;
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 12), new IndexedLabel(AppConfig.INSTANCE, 11), new RspSelectorC(searchSwitchConfigRsp14, 4), new RspSelectorC(searchSwitchConfigRsp14, 5));
                return Unit.INSTANCE;
            case 16:
                SearchSwitchConfigRsp searchSwitchConfigRsp15 = (SearchSwitchConfigRsp) obj;
                Map map15 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp15, "switchRsp");
                ConfigController configController15 = ConfigController.INSTANCE;
                // Reading AppConfig.INSTANCE into a local only shortens the call. Key and label
                // still come from the same object as in the other cases.
                AppConfig appConfig = AppConfig.INSTANCE;
                // This call passes a single supplier, index 5, instead of a pair. Cases 16, 19, 20
                // and 24 are the only ones that call applyIfNotEmpty.
                ConfigController.applyIfNotEmpty(new IndexedKey(appConfig, 13), new IndexedLabel(appConfig, 12), new SwitchValueProvider(searchSwitchConfigRsp15, 5));
                return Unit.INSTANCE;
            case 17:
                SearchSwitchConfigRsp searchSwitchConfigRsp16 = (SearchSwitchConfigRsp) obj;
                Map map16 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp16, "switchRsp");
                ConfigController configController16 = ConfigController.INSTANCE;
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 14), new IndexedLabel(AppConfig.INSTANCE, 13), new RspSelectorA(searchSwitchConfigRsp16, 0), new RspSelectorA(searchSwitchConfigRsp16, 1));
                return Unit.INSTANCE;
            case 18:
                SearchSwitchConfigRsp searchSwitchConfigRsp17 = (SearchSwitchConfigRsp) obj;
                Map map17 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp17, "switchRsp");
                ConfigController configController17 = ConfigController.INSTANCE;
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 15), new IndexedLabel(AppConfig.INSTANCE, 14), new RspSelectorA(searchSwitchConfigRsp17, 12), new RspSelectorA(searchSwitchConfigRsp17, 13));
                return Unit.INSTANCE;
            case 19:
                SearchSwitchConfigRsp searchSwitchConfigRsp18 = (SearchSwitchConfigRsp) obj;
                Map map18 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp18, "switchRsp");
                ConfigController configController18 = ConfigController.INSTANCE;
                AppConfig appConfig2 = AppConfig.INSTANCE;
                // Key 16 with label 15 keeps the key plus 3 rule. The single supplier is
                // RspSelectorA index 11.
                ConfigController.applyIfNotEmpty(new IndexedKey(appConfig2, 16), new IndexedLabel(appConfig2, 15), new RspSelectorA(searchSwitchConfigRsp18, 11));
                return Unit.INSTANCE;
            case 20:
                SearchSwitchConfigRsp searchSwitchConfigRsp19 = (SearchSwitchConfigRsp) obj;
                Map map19 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp19, "switchRsp");
                ConfigController configController19 = ConfigController.INSTANCE;
                // The single supplier is SwitchValueSupplier index 29, the highest supplier index
                // passed anywhere in this switch.
                ConfigController.applyIfNotEmpty(new IndexedKey(AppConfig.INSTANCE, 17), new IndexedLabel(AppConfig.INSTANCE, 16), new SwitchValueSupplier(searchSwitchConfigRsp19, 29));
                return Unit.INSTANCE;
            case 21:
                SearchSwitchConfigRsp searchSwitchConfigRsp20 = (SearchSwitchConfigRsp) obj;
                Map map20 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp20, "switchRsp");
                ConfigController configController20 = ConfigController.INSTANCE;
                // Key 18 with label 17 uses RspSelectorC indices 16 and 17. The same numbers go to
                // RspSelectorA in case 12, so indices never identify a field on their own.
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 18), new IndexedLabel(AppConfig.INSTANCE, 17), new RspSelectorC(searchSwitchConfigRsp20, 16), new RspSelectorC(searchSwitchConfigRsp20, 17));
                return Unit.INSTANCE;
            case 22:
                SearchSwitchConfigRsp searchSwitchConfigRsp21 = (SearchSwitchConfigRsp) obj;
                Map map21 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp21, "switchRsp");
                ConfigController configController21 = ConfigController.INSTANCE;
                // Key 19 with label 18 is the last AppConfig key before the numbering jumps in
                // case 23.
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 19), new IndexedLabel(AppConfig.INSTANCE, 18), new SwitchValueProvider(searchSwitchConfigRsp21, 6), new SwitchValueProvider(searchSwitchConfigRsp21, 7));
                return Unit.INSTANCE;
            case 23:
                SearchSwitchConfigRsp searchSwitchConfigRsp22 = (SearchSwitchConfigRsp) obj;
                Map map22 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp22, "switchRsp");
                ConfigController configController22 = ConfigController.INSTANCE;
                // Key 21 follows key 19 from case 22, so AppConfig key 20 has no case in this
                // switch. Variant 23 is therefore key plus 2.
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 21), new IndexedLabel(AppConfig.INSTANCE, 20), new RspSelectorC(searchSwitchConfigRsp22, 14), new RspSelectorC(searchSwitchConfigRsp22, 15));
                return Unit.INSTANCE;
            case 24:
                SearchSwitchConfigRsp searchSwitchConfigRsp23 = (SearchSwitchConfigRsp) obj;
                Map map23 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp23, "switchRsp");
                ConfigController configController23 = ConfigController.INSTANCE;
                // Case 24 is the only IndexedKey on ConfigPrefs.instance, with key 20 and label
                // 19. The AppConfig sequence resumes with key 22 in case 25.
                ConfigController.applyIfNotEmpty(new IndexedKey(ConfigPrefs.instance, 20), new IndexedLabel(ConfigPrefs.instance, 19), new SwitchValueProvider(searchSwitchConfigRsp23, 4));
                return Unit.INSTANCE;
            case 25:
                SearchSwitchConfigRsp searchSwitchConfigRsp24 = (SearchSwitchConfigRsp) obj;
                Map map24 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp24, "switchRsp");
                ConfigController configController24 = ConfigController.INSTANCE;
                // Key 22 with label 21 restores the key plus 3 rule, which holds through case 28
                // (key 25).
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 22), new IndexedLabel(AppConfig.INSTANCE, 21), new SwitchValueProvider(searchSwitchConfigRsp24, 9), new SwitchValueProvider(searchSwitchConfigRsp24, 10));
                return Unit.INSTANCE;
            case 26:
                SearchSwitchConfigRsp searchSwitchConfigRsp25 = (SearchSwitchConfigRsp) obj;
                Map map25 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp25, "switchRsp");
                ConfigController configController25 = ConfigController.INSTANCE;
                // RspSelectorC indices 2 and 3 here pair with indices 0 and 1 in default, and 4
                // and 5 in case 15.
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 23), new IndexedLabel(AppConfig.INSTANCE, 22), new RspSelectorC(searchSwitchConfigRsp25, 2), new RspSelectorC(searchSwitchConfigRsp25, 3));
                return Unit.INSTANCE;
            case 27:
                SearchSwitchConfigRsp searchSwitchConfigRsp26 = (SearchSwitchConfigRsp) obj;
                Map map26 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp26, "switchRsp");
                ConfigController configController26 = ConfigController.INSTANCE;
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 24), new IndexedLabel(AppConfig.INSTANCE, 23), new RspSelectorC(searchSwitchConfigRsp26, 18), new RspSelectorC(searchSwitchConfigRsp26, 19));
                return Unit.INSTANCE;
            case 28:
                SearchSwitchConfigRsp searchSwitchConfigRsp27 = (SearchSwitchConfigRsp) obj;
                Map map27 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp27, "switchRsp");
                ConfigController configController27 = ConfigController.INSTANCE;
                // Case 28 is the last explicit case. Key 25 with label 24 reads the response
                // through SwitchValueProvider indices 17 and 18.
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 25), new IndexedLabel(AppConfig.INSTANCE, 24), new SwitchValueProvider(searchSwitchConfigRsp27, 17), new SwitchValueProvider(searchSwitchConfigRsp27, 18));
                return Unit.INSTANCE;
            // Default covers variant 29 and any other value, such as 30 or -1. Each one applies
            // AppConfig key 26 with label 25.
            default:
                SearchSwitchConfigRsp searchSwitchConfigRsp28 = (SearchSwitchConfigRsp) obj;
                Map map28 = SearchSwitchConfig.configMap;
                Intrinsics.checkNotNullParameter(searchSwitchConfigRsp28, "switchRsp");
                ConfigController configController28 = ConfigController.INSTANCE;
                ConfigController.applyIfValid(new IndexedKey(AppConfig.INSTANCE, 26), new IndexedLabel(AppConfig.INSTANCE, 25), new RspSelectorC(searchSwitchConfigRsp28, 0), new RspSelectorC(searchSwitchConfigRsp28, 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Any int is accepted. A value outside 0 to 28 makes every invoke run the default branch.
     */
    public SearchSwitchFunction(int i) {
        this.variant = i;
    }
}
