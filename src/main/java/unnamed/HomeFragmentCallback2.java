/*
 * Dispatches one of several HomeFragment callbacks, selected by a caseId fixed at construction,
 * and each case casts the single argument to its own type. Case 0 reconciles the floor adapters
 * inside the fragment's concat adapter with a new list of Function codes. It maps each current
 * adapter to a code by its class and collects the adapters whose code is gone. It builds adapters
 * for codes not yet present, with target positions, and only after both passes does it remove and
 * then insert them. The other cases respond to retry flags, padding, cover rects, exposure timing,
 * load and exposure triggers, configuration changes and errors. They update views or the exposure
 * helpers, or launch coroutines on the view lifecycle scope.
 */
package unnamed;

import com.hihonor.search.common.contract.floor.FloorAdapter;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.Function;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.feature.mainpage.presentation.view.MySwipeRefreshLayout;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class HomeFragmentCallback2 implements Function1 {
    /**
     * Values 0 to 7 each have their own case; any other value falls to the default branch, which
     * expects a Throwable.
     */
    public final int caseId;
    public final HomeFragment fragment;

    public HomeFragmentCallback2(HomeFragment homeFragment, int i) {
        this.caseId = i;
        this.fragment = homeFragment;
    }

    /**
     * Every branch returns Unit.INSTANCE as the unit value; the argument is cast without a type check, so
     * a caller passing the wrong type for its caseId gets a ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.caseId;
        List list = null;
        MySwipeRefreshLayout mySwipeRefreshLayout = null;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                List list2 = (List) obj;
                int i2 = HomeFragment.DEFAULT_INDEX;
                LogUtils logUtils = LogUtils.INSTANCE;
                FloorConcatAdapter concatAdapter = homeFragment.getConcatAdapter();
                // Snapshot of the current adapters used only for the log line; it is null when the
                // fragment has no concat adapter.
                List oldAdapters = concatAdapter != null ? concatAdapter.G() : null;
                logUtils.specialLog("HomeFrg", "config floor new(" + list2 + ") old(" + oldAdapters + ")");
                // Changes are queued here and applied after both passes, so the index walk over
                // G() in the removal pass sees an unchanged list.
                ArrayList removedAdapters = new ArrayList<>();
                ArrayList insertedAdapters = new ArrayList<>();
                FloorConcatAdapter concatAdapter2 = homeFragment.getConcatAdapter();
                if (concatAdapter2 != null) {
                    Iterable functions = (Iterable) list2;
                    // Codes of the requested floors in their wanted order; this order also
                    // supplies the insert positions.
                    ArrayList newCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(functions, 10));
                    for (Function function : (Iterable<Function>) functions) {
                        newCodes.add(function.getCode());
                    }
                    List currentFloors = concatAdapter2.G();
                    Iterable floorIterable = (Iterable) currentFloors;
                    ArrayList oldCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(floorIterable, 10));
                    for (RecyclerView.Adapter floorAdapter : (Iterable<RecyclerView.Adapter>) floorIterable) {
                        // Codes are derived from each adapter's class, and any class not listed
                        // counts as 1003. Current adapters Floor1002Adapter, AdView, a default
                        // floor and a TrailingAdapter give 1002, 1004, 1003, 1003.
                        oldCodes.add(floorAdapter instanceof Floor1002Adapter ? "1002"
                                : floorAdapter instanceof Floor1006Adapter ? "1006"
                                : floorAdapter instanceof Floor1001Adapter ? "1001"
                                : floorAdapter instanceof Floor1007Adapter ? "1007"
                                : floorAdapter instanceof AdView ? "1004" : floorAdapter instanceof Floor1005Adapter ? "1005" : "1003");
                    }
                    int index = 0;
                    for (Object oldCode : oldCodes) {
                        int nextIndex = index + 1;
                        // Guards against the index wrapping negative after Integer.MAX_VALUE
                        // elements.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String code = (String) oldCode;
                        if (!newCodes.contains(code)) {
                            List adapters = concatAdapter2.G();
                            // The code index matches the adapter index because oldCodes was built
                            // from G() in order; getOrNull covers a list that has since changed
                            // length.
                            RecyclerView.Adapter removedAdapter = (RecyclerView.Adapter) CollectionsKt.getOrNull(adapters, index);
                            if (removedAdapter != null) {
                                removedAdapters.add(removedAdapter);
                            }
                            // When the 1003 floor is dropped, the last adapter is also queued for
                            // removal if it is a TrailingAdapter, since one is added next to each
                            // new default floor below.
                            if ("1003".equals(code)) {
                                List adapters2 = concatAdapter2.G();
                                Object lastAdapter = CollectionsKt.lastOrNull(adapters2);
                                TrailingAdapter trailingAdapter = lastAdapter instanceof TrailingAdapter ? (TrailingAdapter) lastAdapter : null;
                                if (trailingAdapter != null) {
                                    removedAdapters.add(trailingAdapter);
                                }
                            }
                        }
                        index = nextIndex;
                    }
                    try {
                        Iterator iterator = newCodes.iterator();
                        int position = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextPosition = position + 1;
                            if (position < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            String newCode = (String) next;
                            // Only codes absent from the current floors get a new adapter; a code
                            // present in both lists keeps its existing adapter where it is.
                            if (!CollectionsKt.contains(oldCodes, newCode)) {
                                HomeCardManager cardManager = homeFragment.floorManager;
                                FloorAdapter newFloorAdapter = cardManager != null ? cardManager.getFloorAdapter(newCode) : null;
                                if (newFloorAdapter != null) {
                                    // The position is the code's index in the new list. With old
                                    // codes [1002] and new codes [1002, 1003], the 1003 adapter is
                                    // queued at position 1.
                                    insertedAdapters.add(new Pair(newFloorAdapter, Integer.valueOf(position)));
                                    if (newFloorAdapter instanceof DefaultFloorAdapter) {
                                        // A new default floor gets its own TrailingAdapter, and
                                        // the 1003 floor module keeps a reference to it when the
                                        // manager has one.
                                        TrailingAdapter newTrailingAdapter = new TrailingAdapter(new HomeFragmentAction(homeFragment, 7));
                                        HomeCardManager cardManager2 = homeFragment.floorManager;
                                        FloorModule defaultModule = cardManager2 != null ? cardManager2.getFloor("1003") : null;
                                        DefaultFloor defaultFloor = defaultModule instanceof DefaultFloor ? (DefaultFloor) defaultModule : null;
                                        if (defaultFloor != null) {
                                            defaultFloor.trailingAdapter = newTrailingAdapter;
                                        }
                                        // The trailer goes at the position right after its default
                                        // floor, which is 2 in the example above.
                                        Integer trailingPosition = nextPosition;
                                        insertedAdapters.add(new Pair(newTrailingAdapter, trailingPosition));
                                    }
                                }
                            }
                            position = nextPosition;
                        }
                    } catch (Exception e) {
                        // A failure while building new adapters is only logged; removals and any
                        // insertions queued before the failure are still applied below.
                        LogUtils.INSTANCE.e("HomeFrg", StringFormat.concat("configFloorsBaseFuncList : ", e));
                    }
                }
                for (RecyclerView.Adapter removed : (ArrayList<RecyclerView.Adapter>) removedAdapters) {
                    FloorConcatAdapter concatAdapter3 = homeFragment.getConcatAdapter();
                    if (concatAdapter3 != null) {
                        HomeCardManager cardManager3;
                        // cached floor adapters are kept alive, everything else is destroyed
                        if (!(removed instanceof FloorAdapter) || (cardManager3 = homeFragment.floorManager) == null || !cardManager3.isCached((FloorAdapter) removed)) {
                            if (removed instanceof Destroyable) {
                                ((Destroyable) removed).onDestroy();
                            } else if (removed instanceof androidx.recyclerview.widget.ConcatAdapter) {
                                for (RecyclerView.Adapter child : (List<RecyclerView.Adapter>) ((androidx.recyclerview.widget.ConcatAdapter) removed).getAdapters()) {
                                    if (child instanceof Destroyable) {
                                        ((Destroyable) child).onDestroy();
                                    }
                                }
                            }
                        }
                        // Detaching happens whether or not the adapter was destroyed.
                        concatAdapter3.I(removed);
                    }
                }
                // Insertions run in new-list order, so each position applies to the list as it
                // stands after the removals and the earlier insertions.
                for (Pair inserted : (ArrayList<Pair>) insertedAdapters) {
                    FloorConcatAdapter concatAdapter4 = homeFragment.getConcatAdapter();
                    if (concatAdapter4 != null) {
                        int insertPosition = ((Number) inserted.getSecond()).intValue();
                        concatAdapter4.insertAdapter((RecyclerView.Adapter) inserted.getFirst(), insertPosition);
                    }
                }
                LogUtils logUtils2 = LogUtils.INSTANCE;
                FloorConcatAdapter concatAdapter5 = homeFragment.getConcatAdapter();
                // list is null here, so the log shows null when the fragment has no concat
                // adapter.
                List resultAdapters = concatAdapter5 != null ? concatAdapter5.G() : list;
                logUtils2.i("HomeFrg",
                        StringBuilderUtils.appendAndBuild(new StringBuilder("floor res remove(").append(removedAdapters).append("),insert(").append(insertedAdapters)
                        .append("),adapt"), resultAdapters, " "));
                return unit;
            case 1:
                // Case 1, a retry flag change: the flag is only logged. The default 1003 floor
                // reloads for true and false alike, but only while FloorSwitch is enabled.
                Boolean bool = (Boolean) obj;
                int i4 = HomeFragment.DEFAULT_INDEX;
                LogUtils.INSTANCE.i("HomeFrg", LogMessages.concat("retry val chg: ", bool));
                FloorSwitch floorSwitch = FloorSwitch.INSTANCE;
                if (FloorSwitch.isEnabled()) {
                    HomeCardManager homeCardManager0 = homeFragment.floorManager;
                    FloorModule floorModule0 = homeCardManager0 != null ? homeCardManager0.getFloor("1003") : null;
                    DefaultFloor retryFloor = floorModule0 instanceof DefaultFloor ? (DefaultFloor) floorModule0 : null;
                    if (retryFloor != null) {
                        ((DefaultFloorHandler) retryFloor.getHandler()).reload();
                    }
                }
            return unit;
            case 2:
                // Case 2 applies the left, top and right padding to the list and keeps its current
                // bottom padding. The bottom value goes to the layout helper instead.
                PaddingData paddingData = (PaddingData) obj;
                int i5 = HomeFragment.DEFAULT_INDEX;
                HomeFragmentBinding homeFragmentBinding = homeFragment.binding;
                View recyclerView;
                if (homeFragmentBinding != null && (recyclerView = homeFragmentBinding.recyclerView) != null) {
                    recyclerView.setPadding(paddingData.left, paddingData.top, paddingData.right, recyclerView.getPaddingBottom());
                    float dimension = homeFragment.getResources().getDimension(R.dimen.magic_corner_radius_large);
                    int[] stateSet = DrawableUtils.STATE_SET;
                    // Rounds the list's outline with the large corner radius; invalidateOutline
                    // makes Android rebuild the outline now rather than at the next layout.
                    DrawableUtils.setRoundOutline(recyclerView, dimension, new ResultDispatchCallback(14, homeFragment, recyclerView), null, 10);
                    recyclerView.invalidateOutline();
                }
                homeFragment.getLayoutHelper().updateBottom(paddingData.bottom);
            return unit;
            case 3:
                // Case 3 passes the covered rectangle to both the adapter of the hot-search 1004
                // floor and the page exposure helper, so both work from the same rect.
                Rect rect = (Rect) obj;
                int i6 = HomeFragment.DEFAULT_INDEX;
                HomeCardManager homeCardManager = homeFragment.floorManager;
                FloorModule floorModule = homeCardManager != null ? homeCardManager.getFloor("1004") : null;
                HotSearchFloor hotSearchFloor2 = floorModule instanceof HotSearchFloor ? (HotSearchFloor) floorModule : null;
                if (hotSearchFloor2 != null) {
                    ExposureAdapter baseRecyclerAdapter = (ExposureAdapter) hotSearchFloor2.getPresenter();
                    if (baseRecyclerAdapter != null) {
                        baseRecyclerAdapter.updateCoverRect(rect);
                    }
                }
                RecyclerViewExposureHelper recyclerViewExposureHelper = homeFragment.exposureHelper;
                if (recyclerViewExposureHelper != null) {
                    recyclerViewExposureHelper.updateCoverRect(rect, true);
                }
            return unit;
            case 4:
                // Case 4: the argument is the exposure time. The area percent comes from the
                // fragment's exposure settings, and both values reach the 1004 floor's adapter and
                // the exposure helper.
                Integer num = (Integer) obj;
                int i7 = HomeFragment.DEFAULT_INDEX;
                int i8 = homeFragment.getExposureSettings().areaPercent;
                HomeCardManager homeCardManager2 = homeFragment.floorManager;
                FloorModule floorModule2 = homeCardManager2 != null ? homeCardManager2.getFloor("1004") : null;
                HotSearchFloor hotSearchFloor3 = floorModule2 instanceof HotSearchFloor ? (HotSearchFloor) floorModule2 : null;
                if (hotSearchFloor3 != null) {
                    ExposureAdapter baseRecyclerAdapter2 = (ExposureAdapter) hotSearchFloor3.getPresenter();
                    if (baseRecyclerAdapter2 != null) {
                        baseRecyclerAdapter2.updateEffectiveArea(num, i8);
                    }
                }
                RecyclerViewExposureHelper recyclerViewExposureHelper2 = homeFragment.exposureHelper;
                if (recyclerViewExposureHelper2 != null) {
                    recyclerViewExposureHelper2.updateEffectiveAreaPercent(i8);
                }
                RecyclerViewExposureHelper recyclerViewExposureHelper3 = homeFragment.exposureHelper;
                if (recyclerViewExposureHelper3 != null) {
                    recyclerViewExposureHelper3.updateEffectiveExposureTime(num);
                }
            return unit;
            case 5:
                // Case 5 ignores the flag value: any call launches a HomeLoadSuspendAction.
                // getViewLifecycleOwner throws if the fragment has no view.
                Boolean bool2 = (Boolean) obj;
                int i9 = HomeFragment.DEFAULT_INDEX;
                LifecycleOwner viewLifecycleOwner = homeFragment.getViewLifecycleOwner();
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new HomeLoadSuspendAction(homeFragment, null), 3);
            return unit;
            case 6:
                Boolean bool3 = (Boolean) obj;
                int i10 = HomeFragment.DEFAULT_INDEX;
                // Case 6: true forces an exposure update only while the view is RESUMED, and
                // checkExposure runs either way. A null Boolean fails when it is unboxed.
                if (bool3 && homeFragment.getViewLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    homeFragment.updateExposure(true, true);
                }
                homeFragment.checkExposure();
            return unit;
            case 7:
                // Case 7 reapplies the current UI state to the swipe-refresh layout after the
                // fragment handles the change. The layout is null when there is no binding. The
                // page layout is then refreshed.
                Configuration configuration = (Configuration) obj;
                int i11 = HomeFragment.DEFAULT_INDEX;
                homeFragment.onConfigChanged();
                HomeUiState homeUiState = homeFragment.getUiState();
                HomeFragmentBinding homeFragmentBinding2 = homeFragment.binding;
                if (homeFragmentBinding2 != null) {
                    mySwipeRefreshLayout = homeFragmentBinding2.swipeRefreshLayout;
                }
                homeUiState.apply(mySwipeRefreshLayout, homeFragment.getUiState().current, true);
                homeFragment.getLayoutHelper().refresh();
            return unit;
            default:
                // Default case: the Throwable is not read; an error action is launched on the view
                // lifecycle scope.
                Throwable th = (Throwable) obj;
                int i12 = HomeFragment.DEFAULT_INDEX;
                LifecycleOwner viewLifecycleOwner2 = homeFragment.getViewLifecycleOwner();
                ScopeUtils.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2), new HomeErrorSuspendAction(homeFragment, null));
            return unit;
        }
    }
}
