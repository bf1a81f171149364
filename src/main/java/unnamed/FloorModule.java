/*
 * Base class for a home-page floor. It lazily builds an adapter and a presenter (a CardContent)
 * from ProviderThunk objects and lets subclasses supply both, plus trigger jobs. The presenter
 * lives in a MultiTypeHolder. getPresenter returns the instance set by initPresenter if there is
 * one, and otherwise the lazy one. initPresenter destroys the current presenter before storing a
 * fresh one from createPresenter. refreshContent notifies a refreshable presenter's items only
 * when its computed state differs from the last one.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper;
import com.hihonor.search.utils.LogUtils;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.Job;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * 首页模块委托 <p/>
 * - 包含了模块的适配器、业务presenter </p>
 */
public abstract class FloorModule {
    /**
     * Holds a single property reference, for "adapter". It is only passed as the property argument
     * that getPresenter and initPresenter check for null.
     */
    public static final KProperty[] propertyDelegates;
    public final HomeAnimActivity activity;
    public final String moduleName;
    public final Lazy adapterLazy;
    /**
     * Its extra field holds a presenter set by initPresenter, and its store field is read back as
     * the lazy fallback presenter.
     */
    public final MultiTypeHolder presenterDelegate;

    public FloorModule(HomeAnimActivity homeAnimActivity, HomeFragmentAnimWrapper homeFragmentAnimWrapper, String str) {
        Intrinsics.checkNotNullParameter(homeAnimActivity, "mActivity");
        Intrinsics.checkNotNullParameter(homeFragmentAnimWrapper, "mFragment");
        this.activity = homeAnimActivity;
        this.moduleName = str;
        this.adapterLazy = LazyKt.lazy(new ProviderThunk(this, 0));
        this.presenterDelegate = new MultiTypeHolder(11, LazyKt.lazy(new ProviderThunk(this, 1)), null, null);
    }

    /**
     * Calls createTrigger with an empty trigger. The base createTrigger returns null, so only an
     * override yields a job.
     */
    public static Job createDefaultTrigger(FloorModule floorModule) {
        return floorModule.createTrigger("");
    }

    public void refreshContent() {
        CardContent cardContent = getPresenter();
        final RefreshableCardContent refreshable = cardContent instanceof RefreshableCardContent ? (RefreshableCardContent) cardContent : null;
        if (refreshable != null) {
            final Object state = refreshable.computeState();
            // only notify the adapter when the state has changed
            if (Intrinsics.areEqual(state, refreshable.lastState)) {
                return;
            }
            // The new state and a bumped stateVersion are stored before notifying, so a later call
            // that computes the same state returns early.
            refreshable.lastState = state;
            refreshable.stateVersion++;
            final int count = refreshable.getDataCount();
            LogUtils logUtils = LogUtils.INSTANCE;
            // Marks every item as changed. For example, a count of 5 covers positions 0 to 4.
            refreshable.notifyItemRangeChanged(0, count);
        }
    }

    public final void destroyPresenter() {
        LogUtils.INSTANCE.i("FloorModule", "det " + getClass().getSimpleName());
        // If no presenter has been set yet, getPresenter builds the lazy one here just so
        // onDestroy can be called on it.
        getPresenter().onDestroy();
    }

    public final CardContent getPresenter() {
        CardContent cardContent;
        MultiTypeHolder multiTypeHolder = this.presenterDelegate;
        KProperty propertyDelegates2 = propertyDelegates[0];
        multiTypeHolder.getClass();
        Intrinsics.checkNotNullParameter(propertyDelegates2, "property");
        CardContent cardContent2 = (CardContent) multiTypeHolder.extra;
        if (cardContent2 != null) {
            cardContent = cardContent2;
        } else {
            cardContent = (CardContent) ((Lazy) multiTypeHolder.store).getValue();
        }
        return cardContent;
    }

    public Job createTrigger(String trigger) {
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        // The base class has no trigger, so it returns null. Subclasses override this to return a
        // real job.
        return null;
    }

    public abstract ViewModel provideAdapter();

    public void onAttached() {
    }

    public void initPresenter() {
        // The old presenter is destroyed before its replacement is stored, so callers must not
        // keep using the earlier instance.
        destroyPresenter();
        CardContent cardContent = createPresenter();
        Intrinsics.checkNotNullParameter(cardContent, "<set-?>");
        MultiTypeHolder multiTypeHolder = this.presenterDelegate;
        KProperty propertyDelegate = propertyDelegates[0];
        Intrinsics.checkNotNullParameter(propertyDelegate, "property");
        // From now on, getPresenter returns this instance instead of the lazy one.
        multiTypeHolder.extra = cardContent;
    }

    public abstract Job createTriggerSource();

    public final ViewModel getAdapter() {
        // The first call builds the adapter, and later calls return that same instance.
        return (ViewModel) this.adapterLazy.getValue();
    }

    public abstract CardContent createPresenter();

    static {
        KProperty[] propertyDelegates22 = new KProperty[1];
        // Builds the reference to the "adapter" property through ProviderLoader.provider.
        propertyDelegates22[0] = ProviderLoader.provider.mutableProperty1(new MutablePropertyReference1Impl(FloorModule.class, "adapter", "getAdapter()Lcom/hihonor/search/feature/mainpage/presentation/base/BaseAdapter;", 0));
        propertyDelegates = propertyDelegates22;
    }
}
