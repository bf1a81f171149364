package unnamed;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigRsp;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The view models of an activity, and the lazy values that a kind number picks (only the kinds
 * that callers name are written).
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /**
     * The view model of that class held by owner: a ViewModelStoreOwner, or a context whose
     * activity is one. Asking twice gives the same instance.
     */
    public static <T extends ViewModel> T getViewModel(Object owner, Class<T> modelClass) {
        return new ViewModelProvider(storeOwner(owner)).get(modelClass);
    }

    public static <T extends ViewModel> T createViewModel(Object owner, Class<T> modelClass) {
        return getViewModel(owner, modelClass);
    }

    public static <T extends ViewModel> T obtainViewModel(Object owner, Class<T> modelClass) {
        return getViewModel(owner, modelClass);
    }

    private static ViewModelStoreOwner storeOwner(Object owner) {
        Object current = owner;
        while (current instanceof ContextWrapper && !(current instanceof ViewModelStoreOwner)) {
            current = ((ContextWrapper) current).getBaseContext();
        }
        if (current instanceof ViewModelStoreOwner) {
            return (ViewModelStoreOwner) current;
        }
        throw new IllegalArgumentException("no view model store for " + owner);
    }

    /**
     * Kind 8: CardListUtils.blockedPackages, the packages the result page's top app and game cards
     * leave out: the apps the user blocked through feedback (ActivateFeedBackKvHelper's blacklist
     * records still inside their period), read once.
     */
    public static Lazy createLazy(int kind) {
        if (kind == 8) {
            return LazyKt.lazy(() -> new ArrayList<>(ActivateFeedBackKvHelper.instance.getFeedBackBlackMap().keySet()));
        }
        throw new IllegalArgumentException("no lazy value of kind " + kind);
    }

    /**
     * A data-binding layout table's two entries at once (LayoutPathRegistry): each layout path tag maps to its
     * layout id, the way the mapper's getLayoutId reads the table.
     */
    public static void putEntries(int firstId, java.util.HashMap map, String firstPath, int secondId, String secondPath) {
        map.put(firstPath, Integer.valueOf(firstId));
        map.put(secondPath, Integer.valueOf(secondId));
    }

    /**
     * A cloud switch's value test (RspSelectorC): the Kotlin null check of the response under its
     * parameter name, then whether its value is the given one.
     */
    public static boolean isSwitchOn(SearchSwitchConfigRsp switchRsp, String paramName, String value) {
        Intrinsics.checkNotNullParameter(switchRsp, paramName);
        return Intrinsics.areEqual(switchRsp.getValue(), value);
    }

    /**
     * The element n places from the end of the list (1: the last one).
     */
    public static Object elementFromEnd(java.util.List list, int n) {
        return list.get(list.size() - n);
    }
}
