/*
 * Builds the home page's floor modules in a fixed order and exposes them by module name and by
 * presenter. attachFloor looks a floor up by code, starts its startup coroutine once the activity
 * is started, and returns its presenter. detachAdapter destroys the presenter of whichever floor
 * owns a given adapter. The manager registers itself as the fragment's animation listener in the
 * constructor; when the fragment is destroyed it destroys every floor's presenter and unregisters.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class HomeCardManager extends FragmentAnimListener {
    public final HomeFragment fragment;
    public final ArrayList<FloorModule> floors;

    public HomeCardManager(HomeActivity activity, HomeFragment fragment) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        // List order decides lookups: findFloor and detachAdapter return the first match.
        this.floors = new ArrayList<>();
        this.floors.add(new AppSugFloorPresenter(activity, fragment));
        this.floors.add(new PopupFlagHolder(activity, fragment));
        this.floors.add(new SearchHistoryFloorController(activity, fragment));
        this.floors.add(new ActiveAdFloor(activity, fragment));
        this.floors.add(new HotSearchFloorController(activity, fragment));
        this.floors.add(new HotSearchFloor(activity, fragment));
        this.floors.add(new HomeFeedsFloor(activity, fragment));
        // Registration happens during construction, and onFragmentDestroyed is where it is undone.
        fragment.registerAnimListener(this);
    }

    @Override
    public final void onAnimWrapperChanged(HomeFragmentAnimWrapper wrapper) {
        // Only checks the argument for null; animation wrapper changes have no other effect here.
        Intrinsics.checkNotNullParameter(wrapper, "fragment");
    }

    public final CardContent attachFloor(String floorCode) {
        // A null code or an unknown code both return null, and no coroutine is launched.
        if (floorCode != null) {
            FloorModule floor = findFloor(floorCode);
            if (floor != null) {
                LogUtils.INSTANCE.i("FloorModule", "att " + floor.getClass().getSimpleName());
                // The coroutine runs in the activity's lifecycle scope and only starts once the
                // activity reaches STARTED; the presenter is returned right away, before that work
                // runs.
                LifecycleOwnerKt.getLifecycleScope(floor.activity).launchWhenStarted(new StartupCoroutine(floor, null));
                return floor.getPresenter();
            }
        }
        return null;
    }

    public final FloorModule findFloor(String code) {
        Object next;
        Intrinsics.checkNotNullParameter(code, "code");
        Iterator iterator = this.floors.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
            // areEqual is a null-safe equals, so a floor with a null moduleName never matches a
            // non-null code.
            if (Intrinsics.areEqual(((FloorModule) next).moduleName, code)) {
                break;
            }
        }
        return (FloorModule) next;
    }

    public final boolean detachAdapter(CardContent adapter) {
        Object next;
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Iterator iterator = this.floors.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
            // Matches by equals against each floor's current presenter; returns false when no
            // floor owns the adapter.
            if (Intrinsics.areEqual(((FloorModule) next).getPresenter(), adapter)) {
                break;
            }
        }
        FloorModule floor = (FloorModule) next;
        if (floor == null) {
            return false;
        }
        floor.destroyPresenter();
        return true;
    }

    @Override
    public final void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        // Only null-checks its arguments; creation needs no work here.
        Intrinsics.checkNotNullParameter(f, "f");
    }

    @Override
    public final void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        Iterator iterator = this.floors.iterator();
        // Destroys every floor's presenter before unregistering, so no floor keeps a presenter
        // after the fragment is gone.
        while (iterator.hasNext()) {
            ((FloorModule) iterator.next()).destroyPresenter();
        }
        this.fragment.unregisterAnimListener(this);
    }
}
