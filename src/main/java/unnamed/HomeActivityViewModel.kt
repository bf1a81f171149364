package unnamed

import android.content.res.Configuration
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * HomeActivity's own state: whether the app is in the foreground, the column insets and content
 * width initColumn computes, the last configuration and the pending home data.
 */
class HomeActivityViewModel : ViewModel() {
    @JvmField
    val isForeground = MutableLiveData<Boolean>()
    @JvmField
    val paddingInfo = MutableLiveData<PaddingInfo?>()
    @JvmField
    val contentWidth = MutableLiveData<Int>()
    @JvmField
    val configuration = MutableLiveData<Configuration>()
    @JvmField
    val pendingData = MutableLiveData<Any?>()
}
