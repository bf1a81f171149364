package unnamed

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import kotlinx.coroutines.launch
import java.lang.ref.Reference

/**
 * The game tag list's app row presenter (its callers: ResultListAdapter makes one per
 * plain app row with the list's exposure helper and game tracker, GameTagPresenter hands it its
 * install button, AppTagClickCoroutine runs a tap through it). A tap on the button runs
 * AppTagClickCoroutine in the activity's scope; clicks and button events are reported through the
 * game tracker. [presenterRef] is the row it serves; the row and the adapter clear it when they let go.
 */
class ResultTagHelper(
    @JvmField val exposureHelper: RecyclerViewExposureHelper?,
    @JvmField val track: GameItemTracker,
) {
    @JvmField
    var presenterRef: Reference<InstallExposureSource>? = null

    /** flags: 4 the app supports auto download, 8 the auto-download switch is on; enabled: the row is the primary app. */
    fun bindAppButton(
        position: Int,
        activity: Activity?,
        info: ItemInfo,
        buttonView: View,
        button: AppInstallButton,
        flags: Int,
        enabled: Boolean,
    ) {
        buttonView.setOnClickListener {
            (activity as? LifecycleOwner)?.lifecycleScope?.launch {
                AppTagClickCoroutine(this@ResultTagHelper, position, info, button, activity, flags, enabled).execute()
            }
        }
    }

    fun trackTagClick(itemInfo: ItemInfo, buttonType: String, position: Int, labelType: String?) {
        track.trackGameClick(itemInfo, buttonType, position, labelType)
    }

    fun reportEvent(itemInfo: ItemInfo, buttonType: String, position: Int, eventId: String, url: String?) {
        track.trackGameEvent(itemInfo, url, position, eventId) { _, _ -> Unit }
    }
}
