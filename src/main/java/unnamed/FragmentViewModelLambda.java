/*
 * A Kotlin no-argument lambda bound to a Fragment whose kind code picks what invoke returns: a
 * ViewModelStore, a ViewModelProvider.Factory, or the fragment itself. Stores come from
 * HashUtils.getActivityViewModelStore and factories from HashUtils.getActivityViewModelFactory,
 * each given the fragment and a fixed description string. The kind is set once in the constructor,
 * so a given instance always takes the same branch.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelLambda extends Lambda implements Function0 {
    /**
     * Code fixed at construction that selects the branch in invoke and is switched on again inside
     * the provider methods.
     */
    public final int kind;
    public final Fragment fragment;

    /**
     * Kinds 0, 2, 4, 6, 8, 10, 11, 13, 15, 17, 19, 22, 24, 26 and 28 return a store. Kinds 1, 3,
     * 5, 7, 9, 12, 14, 16, 18, 20, 23, 25 and 27, and any value not listed, such as 29 or a
     * negative, return a factory. Kind 21 returns the fragment unchanged.
     */
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return provideStore();
            case 1: return provideFactory();
            case 2: return provideStore();
            case 3: return provideFactory();
            case 4: return provideStore();
            case 5: return provideFactory();
            case 6: return provideStore();
            case 7: return provideFactory();
            case 8: return provideStore();
            case 9: return provideFactory();
            case 10: return provideStore();
            case 11: return provideStore();
            case 12: return provideFactory();
            case 13: return provideStore();
            case 14: return provideFactory();
            case 15: return provideStore();
            case 16: return provideFactory();
            case 17: return provideStore();
            case 18: return provideFactory();
            case 19: return provideStore();
            case 20: return provideFactory();
            case 21: return fragment;
            case 22: return provideStore();
            case 23: return provideFactory();
            case 24: return provideStore();
            case 25: return provideFactory();
            case 26: return provideStore();
            case 27: return provideFactory();
            case 28: return provideStore();
            default: return provideFactory();
        }
    }

    /**
     * Every branch, the default included, makes the same call with the same arguments, so the
     * result does not depend on kind. The listed cases match the kinds that invoke sends here.
     */
    public final ViewModelStore provideStore() {
        switch (kind) {
            case 0: return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 2: return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 4: return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 6: return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 8: return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 10: return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 11: return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 13: return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 15: return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 17: return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 19: return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 22: return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 24: return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 26: return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            default: return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
        }
    }

    /**
     * super(0) declares an arity of zero, matching Function0's no-argument invoke.
     */
    public FragmentViewModelLambda(Fragment fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    /**
     * As with provideStore, every branch makes the same call, so any kind yields the same factory
     * lookup. The listed cases match the kinds that invoke routes here.
     */
    public final ViewModelProvider.Factory provideFactory() {
        switch (kind) {
            case 1: return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 3: return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 5: return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 7: return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 9: return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 12: return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 14: return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 16: return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 18: return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 20: return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 23: return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 25: return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 27: return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            default: return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
        }
    }
}
