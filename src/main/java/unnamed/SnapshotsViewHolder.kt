package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Wraps another view holder: the delegate's item view is placed in this layout's container, and
 * most callbacks are forwarded to it.
 */
class SnapshotsViewHolder(
    parent: ViewGroup,
    delegate: AbstractResultAppHolder,
) : AbstractResultAppHolder(
    // The binding is inflated through its static inflate method, looked up by reflection
    LayoutAppTabSnapshotsWrapperBinding::class.java
        .getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType,
        ).invoke(
            null,
            LayoutInflater.from(parent.context),
            parent.parent,
            false,
        ) as LayoutAppTabSnapshotsWrapperBinding,
    delegate.activity,
),
    InstallExposureSource {

    private val delegate: AbstractResultAppHolder = delegate
    private var imagesJob: Job? = null
    private var autoScrollJob: Job? = null
    private var tickJob: Job? = null

    init {
        (binding as LayoutAppTabSnapshotsWrapperBinding).container.addView(delegate.itemView)
    }

    /**
     * Hides the snapshot strip, marks the app as not showing snapshots and stops all three
     * snapshot coroutines so none keeps updating a recycled view.
     */
    fun clearSnapshots(
        position: Int,
        data: ItemInfo,
    ) {
        data.appInfo?.showSnapshots = false
        val snapshotsBinding = binding as LayoutAppTabSnapshotsWrapperBinding
        snapshotsBinding.root.tag = null
        findSnapshotsRecyclerView()?.setOnItemClickListener(null)
        snapshotsBinding.snapshotsLayout.visibility = View.GONE
        onPositionChanged(position)
        imagesJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        autoScrollJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        tickJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
    }

    override val installButton: AppInstallButton?
        get() = (delegate as? InstallExposureSource)?.installButton

    override fun getExposureData(position: Int): ExposureDatas? = (delegate as? InstallExposureSource)?.getExposureData(position)

    override fun onItemBind(
        position: Int,
        data: ItemInfo,
    ) {
        data.toString()
        delegate.onItemBind(position, data)
        // Jobs from a previous bind are cancelled before rebinding so a recycled holder never runs
        // two sets of snapshot jobs.
        imagesJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        autoScrollJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        tickJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        // The snapshot views are treated as shown only when the snapshots layout has been detached
        // from its parent; findSnapshotsRecyclerView uses the same rule.
        val isVisibility = (binding as LayoutAppTabSnapshotsWrapperBinding).snapshotsLayout.parent == null
        // Snapshots are only offered for the first position; other positions clear a visible
        // strip.
        if (position == 0) {
            if (data.appInfo?.showSnapshots == false) {
                return
            }
            // An app without snapshot data is flagged so later binds skip it without rechecking.
            val snapShot = data.appInfo?.snapShoot ?: run {
                data.appInfo?.showSnapshots = false
                return
            }
            // Missing images or a missing direction type return without starting any job, leaving
            // the flag unchanged.
            val images = snapShot.images ?: return
            val directionType = snapShot.directionType ?: return
            imagesJob =
                launch {
                    SnapshotImagesJob(
                        this@SnapshotsViewHolder,
                        data,
                        images,
                        position,
                        directionType,
                    ).run()
                }
            autoScrollJob = launch { SnapshotAutoScrollJob(this@SnapshotsViewHolder, position, data).run() }
            tickJob = launch { SnapshotTickJob(this@SnapshotsViewHolder, position, data).run() }
        } else if (isVisibility) {
            clearSnapshots(position, data)
        }
    }

    override fun onInstallButtonBind(
        position: Int,
        data: ItemInfo,
        itemContainer: View,
        installButton: AppInstallButton,
        isMainApp: Boolean,
    ) {
        delegate.onInstallButtonBind(
            position,
            data,
            itemContainer,
            installButton,
            isMainApp,
        )
    }

    /**
     * Clears the item click listener before cancelling the delegate's scope so no click reaches a
     * cancelled holder.
     */
    override fun cancelScope() {
        findSnapshotsRecyclerView()?.setOnItemClickListener(null)
        delegate.cancelScope()
    }

    override fun onPositionChanged(position: Int) {
        delegate.onPositionChanged(position)
    }

    fun findSnapshotsRecyclerView(): HwRecyclerView? =
        if ((binding as LayoutAppTabSnapshotsWrapperBinding).snapshotsLayout.parent != null) {
            null
        } else {
            (binding as LayoutAppTabSnapshotsWrapperBinding).root.findViewById(R.id.rv_snapshots)
        }

    companion object {
        const val POSITION_FIRST = 0
    }
}
