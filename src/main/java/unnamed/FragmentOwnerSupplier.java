/*
 * Zero-argument function that, by kind, returns the fragment's activity ViewModelStore, its
 * activity ViewModelProvider.Factory, or the fragment itself. invoke() maps kind to one of these;
 * providerFactory() and viewModelStore() make the lookups through HashUtils with the fragment and
 * a fixed message.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerSupplier extends Lambda implements Function0 {
    // Selects which owner invoke() supplies
    public final int kind;
    public final Fragment fragment;

    /**
     * super(0) sets the arity to zero, matching Function0; the wrapper is kept as a plain
     * Fragment.
     */
    public FragmentOwnerSupplier(HomeFragmentAnimWrapper wrapper, int i2) {
        super(0);
        this.kind = i2;
        this.fragment = wrapper;
    }

    public final ViewModelProvider.Factory providerFactory() {
        // Every branch makes the same call, so the factory doesn't depend on kind;
        // viewModelStore() likewise.
        switch (this.kind) {
            case 1:
                return HashUtils.getActivityViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
            case 4:
                return HashUtils.getActivityViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
            case 7:
                return HashUtils.getActivityViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
            default:
                return HashUtils.getActivityViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
        }
    }

    public final ViewModelStore viewModelStore() {
        switch (this.kind) {
            case 0:
                return HashUtils.getActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
            case 3:
                return HashUtils.getActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
            case 6:
                return HashUtils.getActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
            default:
                return HashUtils.getActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
        }
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 3, 6 and 8 give the store, 2 and 5 the fragment, 1, 4, 7 and any other value
        // the factory; e.g. kind 9 falls to default and returns the factory.
        switch (this.kind) {
            case 0:
                return viewModelStore();
            case 1:
                return providerFactory();
            case 2:
                return this.fragment;
            case 3:
                return viewModelStore();
            case 4:
                return providerFactory();
            case 5:
                return this.fragment;
            case 6:
                return viewModelStore();
            case 7:
                return providerFactory();
            case 8:
                return viewModelStore();
            default:
                return providerFactory();
        }
    }
}
