/*
 * Renders one card that lists the points of interest for a single floor. bindItem reads that
 * floor's POI list from the shared AisoResultViewModel, adds one row per POI with its name and
 * distance, attaches exposure tracking to each row and lays the rows out in a grid. A tap on a row
 * or its navigation button goes through handlePoiClick. If the map app is installed, it opens a
 * directions deep link; if not, it shows a reusable download dialog. Either way it then reports a
 * click event. onDestroy removes the observers and dismisses the stored dialog.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.hihonor.search.R
import com.hihonor.servicecore.utils.DoubleClickUtils
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.search.feature.aiso.data.model.Poi
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.NavigationDownloadDialog
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

class AisoPoiAdapter(
    private val context: Context,
    private val title: String,
    private val category: String = "poi",
    private val subTpFlag: Boolean? = false,
    private val floorIndex: Int = 0,
    private val isAgent: Boolean? = false
) : BaseCardAdapter(context), Titled {

    /**
     * Only built when the context is a ViewModelStoreOwner, so adapters on the same owner share
     * one instance. When it is null, there are no rows, no loading call and an empty req_id.
     */
    private val viewModel: AisoResultViewModel? = context.takeIf { it is ViewModelStoreOwner }
        ?.let { ViewModelProvider(it as ViewModelStoreOwner)[AisoResultViewModel::class.java] }
    /**
     * Floor binding shared with bindItem, which updates it only when the adapter is not in shot
     * mode.
     */
    private var binding: AiPoiFloorBinding? = null
    private val inflater by lazy { LayoutInflater.from(context) }

    private val poiObserver: Observer<Any?> = Observer { }

    private val floorObserver: Observer<Any?> = Observer { }

    /**
     * Created on first use with the default locale of that moment, so a Measure of 1.5 km comes
     * out as a short, locale-dependent form such as 1.5 km.
     */
    private val measureFormat by lazy { MeasureFormat.getInstance(java.util.Locale.getDefault(), MeasureFormat.FormatWidth.SHORT) }

    /**
     * Stored after its first show, so later taps reuse the same dialog instead of building a new
     * one. onDestroy dismisses and clears it.
     */
    private var downloadDialog: NavigationDownloadDialog? = null

    /**
     * Observing needs a lifecycle owner for the context; without one, nothing is registered and
     * the removals in clear and onDestroy do nothing.
     */
    init {
        val owner = ContextUtils.getLifecycleOwner(context)
        if (owner != null) {
            viewModel?.poiStateView?.observe(owner, floorObserver)
            viewModel?.suggestionStateView?.observe(owner, poiObserver)
        }
    }

    override fun getItemViewType(): Int {
        return NORMAL_POI_VIEW
    }

    /**
     * Inflated with attachToRoot false so the parent container attaches the view itself; the
     * binding field is set in bindItem, not here.
     */
    override fun createBinding(parent: ViewGroup): AiPoiFloorBinding {
        val binding = AiPoiFloorBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ai_poi_floor, parent, false))
        return binding

    }

    override fun bindPayloads(holder: BindingViewHolder3, position: Int, payloads: MutableList<Any>) {
    }

    override fun bindItem(holder: BindingViewHolder3, position: Int) {
        val isPadOrTablet = DeviceUtil2.isPadOrTablet()
        LogUtils.i(TAG, "convert ${this@AisoPoiAdapter.isShot()}")
        if (!this@AisoPoiAdapter.isShot()) {
            binding = holder.binding as AiPoiFloorBinding
        }
        // A null isAgent counts as false, so only an explicit true or the shot flag selects the
        // agent icon.
        if (isAgent == true || shotFlag) {
            binding?.icAiTitle?.setImageResource(R.mipmap.ic_ai_poi_agent)
        } else {
            binding?.icAiTitle?.setImageResource(R.mipmap.ic_ai_poi_1)
        }

        (holder.binding as AiPoiFloorBinding).glContent.removeAllViews()
        @Suppress("UNCHECKED_CAST")
        val pois = viewModel?.floorPois?.get(floorIndex) as? List<Poi>
        pois?.forEachIndexed { index, poi ->
            val entryView = inflater.inflate(R.layout.item_ai_poi, null, false)
            val binding = ItemAiPoiBinding.bind(entryView)
            binding.nameText.text = poi.name

            val distance = poi.distance
            // Distance is in meters. 1500 becomes 1.5 km through float division, 999 stays 999 m,
            // and null or a negative value hides the field.
            if (distance != null && distance >= 0) {
                binding.distanceText.visibility = View.VISIBLE
                val distanceUnit = if (distance >= 1000) {
                    val kmValue = distance.toFloat() / 1000
                    Measure(kmValue, MeasureUnit.KILOMETER)
                } else {
                    Measure(distance, MeasureUnit.METER)
                }
                binding.distanceText.text =
                    context.getString(R.string.aiso_poi_distance, measureFormat.format(distanceUnit))
            } else {
                binding.distanceText.visibility = View.GONE
            }

            // The row and its button share one handler and differ only in the click_type that
            // handlePoiClick reports.
            binding.rootView.setOnClickListener {
                handlePoiClick(it, poi, pois.size, index, "poi_navtap_cardclick")
            }
            binding.navigationButton.setOnClickListener {
                handlePoiClick(it, poi, pois.size, index, "poi_navtap_navclick")
            }
            val size = pois.size
            // Uses the same event id as the click report in handlePoiClick, with event_type 1 here
            // and 0 there. sub_tp_id is added unless subTpFlag is exactly true.
            entryView.findExposureView()?.exposureData()?.bindExposureData("881301010040", poi, ExposureStatusHelper, null, null, 0, 256)?.apply {
                put("event_type", "1")
                put("tp_id", "H02")
                put("address", poi.address ?: "")
                put("distance", poi.distance?.toString() ?: "")
                put("item_count", size.toString())
                put("item_pos", index.toString())
                put("req_id", viewModel?.requestId ?: "")
                put("web_req_id", Tracking.tracker.webReqId)
                if (subTpFlag != true) {
                    put("sub_tp_id", SUB_TP_ID_AI_POI)
                }
            }
            (holder.binding as AiPoiFloorBinding).glContent.addView(entryView)
        }

        // Two columns on pad or tablet, one on phones; the grid lays out the freshly added children
        // with the last row's divider hidden.
        val mColumns = if (isPadOrTablet) {
            2
        } else {
            1
        }
        (holder.binding as AiPoiFloorBinding).glContent.layoutGridColumns(
            mColumns,
            true
        )

        val tpId = getTpId()
        // A tp id of H02 picks the floor background color; any other value uses the list-card
        // background. Both get the large corner radius.
        val bgId = if (tpId == "H02") R.color.aiso_floor_bg_color else R.color.magic_listcard_bg
        val bg = DrawableUtils.createDrawable(
            bgId,
            radii = floatArrayOf(
                context.resources.getDimension(R.dimen.magic_corner_radius_large)
            )
        )
        (holder.binding as AiPoiFloorBinding).root.let { root ->
            root.background = bg
            val radius = context.resources.getDimension(R.dimen.magic_corner_radius_large)
            DrawableUtils.applyCorner(root, radius, cornerType = 11)
        }

    }

    /**
     * Drops repeated taps on the same view, then marks loading before choosing between navigation
     * and install. The click report at the end still runs when the POI name is empty or no
     * FragmentActivity is found; is_installed records whether the map app was present.
     */
    fun handlePoiClick(view: View, poi: Poi, poiCount: Int, poiIndex: Int, type: String) {
        if (DoubleClickUtils.isDoubleClick(view, false)) {
            LogUtils.i(TAG, "isDoubleClick")
            return
        }

        viewModel?.setLoading()
        // The installed check on this package decides the whole branch below and the is_installed
        // value in the report.
        val exist = PackageUtils.isPackageInstalled("com.baidu.BaiduMap")
        if (exist) {
            if (poi.name.isNullOrEmpty()) {
                LogUtils.e(TAG, "poi name is null")
            } else {
                LogUtils.i(TAG, "can nav")
                val intent = Intent()
                val latLng = "${poi.location?.lat},${poi.location?.lng}"
                // The name is URL-encoded so characters such as | or & inside it cannot split the
                // destination parameter.
                intent.data = Uri.parse("baidumap://map/direction?origin=&destination=name:" + Uri.encode(poi.name) + "|latlng:" + latLng + "&coord_type=bd09ll&src=andr.honor.HonorSearch")
                // Every argument after the context keeps its default (mask 1020: request code, the
                // wallpaper-close animations, transition, keyboard hidden, no options or callbacks).
                ActivityLauncher.launch(ActivityLauncher.INSTANCE, intent, context, 0, 0, 0, false, false, null, null, null, 1020)
            }

        } else {
            LogUtils.i(TAG, "need inst")
            // The keyboard is hidden and any dialog under the same tag is dismissed first, so the
            // download prompt is not stacked on an older copy.
            AppSearchHelper.closeKeyboard(context, "hideClearHistorySoft")
            DialogManager.dismissDialog("NavigationDownloadDialog")
            val activity = ActivityUtils.getActivity(context)
            // DialogFragment.show needs a FragmentActivity's supportFragmentManager; any other
            // activity only gets a log line.
            if (activity !is FragmentActivity) {
                LogUtils.i(TAG, "topActivity no FragmentActivity")
            } else {
                val dialog = downloadDialog
                if (dialog == null) {
                    // The button listeners report close or click through trackDialogEvent,
                    // separate from the shown event that is sent after show.
                    val navigationDownloadDialog = NavigationDownloadDialog().apply {
                        negativeListener = DialogInterface.OnClickListener { _, _ ->
                            trackDialogEvent(ExposureEventType.TYPE_CLOSE, "")
                        }
                        positiveListener = DialogInterface.OnClickListener { _, _ ->
                            trackDialogEvent(ExposureEventType.TYPE_CLICK, "")
                        }
                    }
                    if (!navigationDownloadDialog.isStateSaved) {
                        try {
                            navigationDownloadDialog.show(
                                activity.supportFragmentManager, "NavigationDownloadDialog"
                            )
                        } catch (e: Throwable) {
                            LogUtils.e(TAG, "err", e)
                        }
                        // Stored after the show attempt, even if show threw, so the next tap takes
                        // the reuse branch.
                        downloadDialog = navigationDownloadDialog
                        trackDialogEvent("1", "")
                    }
                } else {
                    // Later taps show the stored dialog again under the same tag and record
                    // another shown event with type 1.
                    dialog.show(activity.supportFragmentManager, "NavigationDownloadDialog")
                    trackDialogEvent("1", "")
                }
            }

        }
        Tracking.tracker.reportEvent("881301010040", linkedMapOf(
            "tp_id" to "H02",
            "address" to (poi.address ?: ""),
            "distance" to (poi.distance?.toString() ?: ""),
            "event_type" to "0",
            "click_type" to type,
            "is_installed" to if (exist) "1" else "0",
            "item_count" to poiCount.toString(),
            "item_pos" to poiIndex.toString(),
            "req_id" to (viewModel?.requestId ?: ""),
            "web_req_id" to Tracking.tracker.webReqId
        ).apply {
            if (subTpFlag != true) {
                put("sub_tp_id", SUB_TP_ID_AI_POI)
            }
        })
    }

    /**
     * Detaches only the poiStateView observer; the suggestion observer and the dialog remain until
     * onDestroy.
     */
    override fun clear() {
        viewModel?.poiStateView?.removeObserver(floorObserver)
    }

    /**
     * Calls clear first, then removes the remaining observer and dismisses the stored dialog, so
     * nothing stays registered on the view model.
     */
    override fun onDestroy() {
        clear()
        viewModel?.suggestionStateView?.removeObserver(poiObserver)
        downloadDialog?.dismiss()
        downloadDialog = null
    }

    override fun getTitle(): String? {
        return title
    }

    override fun getUrl(): String? {
        // The category, "poi" by default, is what this adapter returns as its URL.
        return category
    }

    override fun getItemCount(): Int {
        // The whole floor is a single item; its POI rows live inside the grid of that one view.
        return 1
    }

    companion object {
        private const val TAG = "AisoPoiAdapter"
        private const val NORMAL_POI_VIEW = 1
        private const val SUB_TP_ID_AI_POI = "H26"

        @JvmStatic
        fun trackDialogEvent(eventType: String, clickType: String) {
            val params = linkedMapOf(
                "tp_id" to "H02",
                "sub_tp_id" to SUB_TP_ID_AI_POI,
                "web_req_id" to Tracking.tracker.webReqId,
                "event_type" to eventType,
                "dialog_type" to "3",
            )
            if (!clickType.isBlank()) {
                params["click_type"] = clickType
            }
            Tracking.tracker.trackEvent("881301162", params)
        }
    }
}
