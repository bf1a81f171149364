/*
 * A zero-argument lambda that, depending on index, returns either the ViewModelProvider.Factory or
 * the ViewModelStore that StringHelpers gives for the fragment. invoke maps each index from 0 to
 * 28 to one of the two getters, and any other index to the factory. Both getters switch on the
 * same index again, but every branch makes the same StringHelpers call. The result therefore
 * depends only on which getter invoke picked, not on which case matched.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;

public final class ViewModelLookup extends Lambda implements Function0 {

    /**
     * Selects the factory or the store. The alternating pattern breaks at 14 and 15 (both factory)
     * and at 24 and 25 (both store), so read the table in invoke rather than assuming even and
     * odd.
     */
    public final int index;
    public final Fragment fragment;

    public ViewModelLookup(Fragment fragment, int index) {
        // The arity of 0 matches Function0.
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * For example, index 15 returns the factory and index 25 returns the store, as 14 and 24 also
     * do. Negative indexes and indexes above 28 fall to the default, the factory.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return getViewModelFactory();
            case 1:
                return getViewModelStore();
            case 2:
                return getViewModelFactory();
            case 3:
                return getViewModelStore();
            case 4:
                return getViewModelFactory();
            case 5:
                return getViewModelStore();
            case 6:
                return getViewModelFactory();
            case 7:
                return getViewModelStore();
            case 8:
                return getViewModelFactory();
            case 9:
                return getViewModelStore();
            case 10:
                return getViewModelFactory();
            case 11:
                return getViewModelStore();
            case 12:
                return getViewModelFactory();
            case 13:
                return getViewModelStore();
            case 14:
                return getViewModelFactory();
            case 15:
                return getViewModelFactory();
            case 16:
                return getViewModelStore();
            case 17:
                return getViewModelFactory();
            case 18:
                return getViewModelStore();
            case 19:
                return getViewModelFactory();
            case 20:
                return getViewModelStore();
            case 21:
                return getViewModelFactory();
            case 22:
                return getViewModelStore();
            case 23:
                return getViewModelFactory();
            case 24:
                return getViewModelStore();
            case 25:
                return getViewModelStore();
            case 26:
                return getViewModelFactory();
            case 27:
                return getViewModelStore();
            case 28:
                return getViewModelFactory();
            default:
                return getViewModelFactory();
        }
    }

    /**
     * The listed cases and the default pass the same fragment and the same text, so every index
     * yields the same factory.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory activityViewModelFactory;
        switch (this.index) {
            case 28:
            case 26:
            case 23:
            case 21:
            case 19:
            case 17:
            case 15:
            case 14:
            case 12:
            case 10:
            case 8:
            case 6:
            case 4:
            case 2:
            case 0:
                activityViewModelFactory = StringHelpers.getActivityViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
                break;
            default:
                activityViewModelFactory = StringHelpers.getActivityViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
                break;
        }
        return activityViewModelFactory;
    }

    /**
     * Mirrors getViewModelFactory. The case list matches invoke's store indexes, but the default
     * makes the same call.
     */
    public final ViewModelStore getViewModelStore() {
        ViewModelStore activityViewModelStore;
        switch (this.index) {
            case 27:
            case 25:
            case 24:
            case 22:
            case 20:
            case 18:
            case 16:
            case 13:
            case 11:
            case 9:
            case 7:
            case 5:
            case 3:
            case 1:
                activityViewModelStore = StringHelpers.getActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
                break;
            default:
                activityViewModelStore = StringHelpers.getActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
                break;
        }
        return activityViewModelStore;
    }
}
