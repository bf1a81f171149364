/*
 * View model whose state changes only through dispatch: a subclass's reduce turns an action into
 * the next state, which is written through a property delegate that holds the current value.
 * getState reads the value back from that delegate. liveState and stateLiveData refer to the same
 * LiveData object.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class BaseStateViewModel extends ViewModel {
    public final MutableLiveData liveState;
    public final MutableLiveData stateLiveData = new MutableLiveData();
    public final PropertyChangeDelegate stateDelegate;
    /**
     * Reflection handle for the state property; getState and dispatch pass it to the delegate's
     * getValue and setValue.
     */
    public static final KProperty[] stateProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(BaseStateViewModel.class, "state", "getState()Lcom/hihonor/search/base/presentation/viewmodel/BaseViewState;", 0))};

    public abstract ViewStateData reduce(ScalerItem scalerItem);

    public BaseStateViewModel(BaseViewState initialState) {
        super();
        this.liveState = this.stateLiveData;
        this.stateDelegate = new PropertyChangeDelegate(0, initialState, this);
    }

    public final BaseViewState getState() {
        return (BaseViewState) this.stateDelegate.getValue(this, stateProperties[0]);
    }

    public final void dispatch(ScalerItem action) {
        // reduce runs before the write, and its result replaces the state in a single setValue
        // call.
        ViewStateData state = reduce(action);
        KProperty property = stateProperties[0];
        this.stateDelegate.setValue(this, property, state);
    }
}
