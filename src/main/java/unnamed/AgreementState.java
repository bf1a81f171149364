/*
 * ViewModel whose _liveData and liveData fields reference the same MutableLiveData, plus a mutable
 * isLoading flag.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class AgreementState extends ViewModel {
    public final MutableLiveData _liveData = new MutableLiveData();
    public final MutableLiveData liveData = _liveData;
    public boolean isLoading;
}
