/*
 * Wraps another game row holder and adds a snapshots area beneath it. Binding, button, position
 * and job calls are passed on to the wrapped holder, and this holder manages only its own snapshot
 * jobs and stub. Only position 0 can start snapshot loading. It launches three jobs, which are
 * cancelled on every rebind, hide or cancelJobs call. Exposure data and the install button come
 * from the wrapped holder when it is an InstallExposureSource.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.SnapShot
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import kotlinx.coroutines.Job
import unnamed.GameTabSnapshotsWrapperBinding as LayoutGameTabSnapshotsWrapperBinding
import kotlinx.coroutines.launch
import java.lang.reflect.Method

class GameSnapshotsHolder(
    parent: ViewGroup,
    presenter: PresenterParent,
    val tracker: GameItemTracker,
    context: Activity,
    val wrappedHolder: BaseGameTagViewHolder
) : BaseGameTagViewHolder(inflateBinding(parent), presenter, context), InstallExposureSource {

    // 协程作业引用
    var imagesJob: Job? = null
    /**
     * All three jobs are replaced on each bind at position 0 and stopped through
     * cancelSnapshotJobs.
     */
    var tracksJob: Job? = null
    var directionJob: Job? = null

    companion object {
        const val TYPE_SNAPSHOTS = 0

        // 通过反射调用绑定类的 inflate 方法
        private fun inflateBinding(parent: ViewGroup): LayoutGameTabSnapshotsWrapperBinding {
            val inflater = LayoutInflater.from(parent.context)
            val method: Method = LayoutGameTabSnapshotsWrapperBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            // Layout params come from the parent with attachToParent false, so nothing is
            // attached until the holder's view is added to the list.
            return method.invoke(null, inflater, parent, false) as LayoutGameTabSnapshotsWrapperBinding
        }
    }

    /** This holder's own layout: the wrapped row's container and the snapshots stub. */
    private val wrapperBinding: LayoutGameTabSnapshotsWrapperBinding
        get() = binding as LayoutGameTabSnapshotsWrapperBinding

    /**
     * The wrapped row's view lives inside this holder's container, so the wrapped holder must not
     * already be attached to another parent.
     */
    init {
        wrapperBinding.container.addView(wrappedHolder.itemView)
    }

    /**
     * Yields null when the wrapped holder is not an InstallExposureSource.
     */
    override fun getInstallButton(): AppInstallButton? = (wrappedHolder as? InstallExposureSource)?.installButton
    override fun getExposureData(position: Int): ExposureDatas? = (wrappedHolder as? InstallExposureSource)?.getExposureData(position)

    override fun onItemBound(position: Int, info: ItemInfo) {
        wrappedHolder.onItemBound(position, info)
        // Jobs from an earlier bind are cancelled before new ones start, so a recycled holder
        // never keeps loading for its old item.
        cancelSnapshotJobs()

        // True when the stub has no parent. getSnapshotsView uses the same test before it looks up
        // rv_snapshots.
        val inflate = wrapperBinding.stubSnapshots.parent == null
        if (position == 0) {
            // A null gameInfo does not return here, because null is not false. It returns at the
            // snapShoot check instead, where the assignment has no effect.
            if (info.gameInfo?.showSnapshots == false) {
                return
            }
            // A missing snapshot marks the item so that later binds return at the check above.
            if (info.gameInfo?.snapShoot == null) {
                info.gameInfo?.showSnapshots = false
                return
            }
            // Missing images or a missing directionType end the bind with no jobs started.
            val images = info.gameInfo?.snapShoot?.images ?: return
            val direction = info.gameInfo?.snapShoot?.directionType ?: return

            imagesJob = launch {
                loadSnapshotImages(position, info, images, direction)
            }
            tracksJob = launch {
                loadSnapshotTracks(position, info)
            }
            directionJob = launch {
                loadSnapshotDirection(position, info)
            }

        } else {
            // At any other position, snapshots are hidden only when the stub's parent is null.
            // Otherwise the bind leaves the area as it is.
            if (inflate) {
                hideSnapshots(position, info)
            }
        }
    }

    override fun onButtonBound(
        position: Int,
        info: ItemInfo,
        itemView: View,
        installButton: AppInstallButton,
        isAd: Boolean
    ) {
        // The wrapped holder is bound with the caller's isAd flag.
        wrappedHolder.onButtonBound(position, info, itemView, installButton, isAd)
    }

    /**
     * Stops this holder's jobs and its click listener first, then passes the call on so the
     * wrapped holder stops its own work.
     */
    override fun cancelJobs() {
        cancelSnapshotJobs()
        getSnapshotsView()?.setOnItemClickListener(null)
        wrappedHolder.cancelJobs()
    }

    override fun onPositionChanged(newPosition: Int) {
        wrappedHolder.onPositionChanged(newPosition)
    }

    /**
     * Returns null while the stub still has a parent, so callers must handle a missing list.
     */
    fun getSnapshotsView(): HwRecyclerView? = if (wrapperBinding.stubSnapshots.parent != null) {
        null
    } else {
        binding.root.findViewById<HwRecyclerView>(R.id.rv_snapshots)
    }

    private suspend fun loadSnapshotImages(
        position: Int,
        info: ItemInfo,
        images: List<SnapShot.Image>,
        direction: Int
    ) {
    }

    private suspend fun loadSnapshotTracks(position: Int, info: ItemInfo) {
    }

    private suspend fun loadSnapshotDirection(position: Int, info: ItemInfo) {
    }

    /**
     * 隐藏截图
     */
    fun hideSnapshots(position: Int, info: ItemInfo) {
        // Clears the item's flag, the root tag and the click listener, then hides the stub, so a
        // rebind of the same item takes the early return at position 0.
        info.gameInfo?.showSnapshots = false
        binding.root.tag = null
        getSnapshotsView()?.setOnItemClickListener(null)
        wrapperBinding.stubSnapshots.visibility = View.GONE
        onPositionChanged(position)
        // 清理所有任务
        cancelSnapshotJobs()
    }

    /**
     * Only active jobs are cancelled. The fields keep their old references until the next launch
     * replaces them.
     */
    private fun cancelSnapshotJobs() {
        imagesJob?.takeIf { it.isActive }?.cancel()
        tracksJob?.takeIf { it.isActive }?.cancel()
        directionJob?.takeIf { it.isActive }?.cancel()
    }
}
