/*
 * Exposes a MutableLiveData and whether its holder is ready.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public interface LiveDataHolder {

    MutableLiveData getLiveData();

    boolean isReady();
}
