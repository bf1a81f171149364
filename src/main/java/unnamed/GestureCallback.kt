package unnamed

import android.os.IBinder
import com.hihonor.search.aidlservice.IGlobalSearchGestureCallback

/**
 * A launcher callback that lives in another process: GlobalSearchGestureStub wraps the binder it
 * reads from the transaction in this proxy so the service can keep it in its callback list.
 */
class GestureCallback : IGlobalSearchGestureCallback {
    @JvmField
    var remote: IBinder? = null

    override fun asBinder(): IBinder? = remote
}
