package unnamed

import com.hihonor.search.aidlservice.GlobalSearchGestureService

/**
 * The search gesture service's binder (IGlobalSearchGesture): GlobalSearchGestureStub decodes the
 * launcher's move / end / register / unregister transactions and works on [service], which the
 * service sets when it creates the binder and clears in onDestroy.
 */
class GestureBinder : GlobalSearchGestureStub() {
    @JvmField
    var service: GlobalSearchGestureService? = null
}
