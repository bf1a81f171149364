/*
 * Zero-argument Kotlin function object that supplies either a ViewModelStore or a
 * ViewModelProvider.Factory for a fragment, chosen by the index fixed at construction. invoke
 * dispatches on index parity: even indices 0 to 28 go to getDefaultFactory, and odd indices,
 * negative indices and any index above 28 go to getStore. Index 0 alone yields the fragment's own
 * default factory. Every other path calls HashUtils with the fragment and a string naming the
 * activity's store or factory. One class serves many call sites that differ only by index, and
 * nothing is cached, so every invoke repeats the lookup.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelSupplier extends Lambda implements Function0 {
    /**
     * Decides both which method invoke calls and, inside getDefaultFactory, whether the fragment's
     * own factory is used; it never changes after construction.
     */
    public final int index;
    /**
     * Fragment passed to every lookup; the supplier keeps it for its whole lifetime.
     */
    public final Fragment fragment;

    public FragmentViewModelSupplier(Fragment fragment, int i) {
        // Passes arity 0 to Kotlin's Lambda, matching Function0.
        super(0);
        this.index = i;
        this.fragment = fragment;
    }

    public final ViewModelStore getStore() {
        // Every case, including default, makes the same HashUtils call, so the store returned
        // never depends on index; the case labels only mirror the odd indices invoke sends here.
        int i = this.index;
        Fragment fragment = this.fragment;
        switch (i) {
            case 1:
                return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 3:
                return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 5:
                return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 7:
                return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 9:
                return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 11:
                return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 13:
                return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 15:
                return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 17:
                return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 19:
                return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 21:
                return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 23:
                return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 25:
                return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            case 27:
                return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
            default:
                return HashUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
        }
    }

    public final ViewModelProvider.Factory getDefaultFactory() {
        // Only index 0 differs. Every other index, including 28 and any odd index, falls to the
        // same HashUtils factory call.
        int i = this.index;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                // Throws if the fragment returns null, naming the expression in the error.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 2:
                return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 4:
                return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 6:
                return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 8:
                return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 10:
                return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 12:
                return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 14:
                return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 16:
                return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 18:
                return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 20:
                return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 22:
                return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 24:
                return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            case 26:
                return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            default:
                return HashUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
        }
    }

    @Override
    public final Object invoke() {
        // Example: index 7 returns getStore() and index 12 returns getDefaultFactory(). Index 28
        // reaches getDefaultFactory's default branch, and index 29, 30 or -1 falls to getStore().
        switch (this.index) {
            case 0:
                // Index 0 is the only route to the fragment's own factory.
                return getDefaultFactory();
            case 1:
                return getStore();
            case 2:
                return getDefaultFactory();
            case 3:
                return getStore();
            case 4:
                return getDefaultFactory();
            case 5:
                return getStore();
            case 6:
                return getDefaultFactory();
            case 7:
                return getStore();
            case 8:
                return getDefaultFactory();
            case 9:
                return getStore();
            case 10:
                return getDefaultFactory();
            case 11:
                return getStore();
            case 12:
                return getDefaultFactory();
            case 13:
                return getStore();
            case 14:
                return getDefaultFactory();
            case 15:
                return getStore();
            case 16:
                return getDefaultFactory();
            case 17:
                return getStore();
            case 18:
                return getDefaultFactory();
            case 19:
                return getStore();
            case 20:
                return getDefaultFactory();
            case 21:
                return getStore();
            case 22:
                return getDefaultFactory();
            case 23:
                return getStore();
            case 24:
                return getDefaultFactory();
            case 25:
                return getStore();
            case 26:
                return getDefaultFactory();
            case 27:
                return getStore();
            case 28:
                return getDefaultFactory();
            default:
                return getStore();
        }
    }
}
