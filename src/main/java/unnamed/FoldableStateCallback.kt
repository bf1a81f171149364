package unnamed

import com.hihonor.search.utils.LogUtils

/**
 * The fold-state listener's callback (BaseActivity3 hands it to getFoldableStateListener, kind 5):
 * a fold or unfold drops the cached fold check, so DeviceUtil2 reads the screen state again.
 */
class FoldableStateCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
        LogUtils.i("BaseActivity", "foldable state changed, kind $kind")
        DeviceUtil2.foldChecked = false
    }
}
