package unnamed

import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.base.ViewInfo
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import java.util.ArrayList

/**
 * The in-app search floor's app list. [exposureChecker] is the floor strategy that builds it.
 */
class ThirdAppAdapter(val exposureChecker: ICheckExposureByUser) : BaseRecyclerAdapter() {
    var items = ArrayList<ViewInfo>()
    var query: Query? = null

    override fun getRowCount(): Int = items.size

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ThirdAppContentBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_third_app_content, parent, false),
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder3 {
        return QueryViewHolder(parent, query)
    }

    override fun bindPayloads(holder: BindingViewHolder3, position: Int, payloads: MutableList<Any>) {
    }

    /**
     * Keeps at most rowSize entries; a null or empty result leaves the current items untouched
     * instead of clearing them.
     */
    fun updateItems(rowSize: Int, results: List<ViewInfo>?) {
        results?.takeIf {
            it.isNotEmpty()
        }?.let {
            items.clear()
            items.addAll(it.take(rowSize))
        }
    }

    override fun bindItem(holder: BindingViewHolder3, position: Int) {
        if (holder is QueryViewHolder) {
            // getOrNull lets a position beyond the current items bind with a null info, which
            // shows an empty title and sends empty exposure fields.
            val info: ViewInfo? = items.getOrNull(position)
            holder.apply {
                textView.text = info?.title ?: ""
                // 设置图片
                val radius = DrawableUtils.adjustRadius(
                    2,
                    ScreenUtils.dp2px(AppContextHolder2.getAppContext(), 10).toFloat(),
                )
                val placeHolderDrawable = DrawableUtils.createDrawable(
                    R.color.magic_placeholder_inverse,
                    cornerRadii = floatArrayOf(DrawableUtils.adjustRadius(10, radius)),
                )
                imageView.let { ImageLabelUtils.setLabelStyle(it, "IN_APP_SEARCH", false) }
                // The icon is only loaded and clipped when a non-empty icon string exists;
                // otherwise the view shows the placeholder.
                if (info?.icon?.isNotEmpty() == true) {
                    imageView.loadImageUrl(info.icon, PlaceholderTransform(placeHolderDrawable, 0))
                    imageView.let { DrawableUtils.applyCornerRadius(it, radius, cornerType = 2) }
                } else {
                    // Clearing cancels a load still running for the previous item, so it cannot
                    // replace the placeholder later.
                    Glide.with(imageView).clear(imageView)
                    imageView.setImageDrawable(placeHolderDrawable)
                }
                itemView.findExposureView()?.exposureData()
                    ?.bindExposureData("881301010069", info, ExposureStatusHelper)?.apply {
                        put("tp_id", "H02")
                        put("sub_tp_id", "H29")
                        put("app_name", info?.title ?: "")
                        put("package_name", info?.jumps?.firstOrNull()?.pkgName ?: "")
                        put("item_pos", position.toString())
                        put("web_req_id", Tracking.tracker.webReqId)
                        // Reported as "1" or "0" so a missing flag counts as not fallback.
                        put("is_fallback", if (info?.isFallback == true) "1" else "0")
                        put("req_id", info?.requestId ?: "")
                    }
                // The click captures this bind's info and position, so rebinding is needed after
                // the items change.
                itemView.setOnClickListener {
                    onItemClick(info, position)
                }
                setSimpleOnTouchListener(holder)
            }
        }
    }

    /**
     * Opens the app of the item's first jump with its launch intent; an item without a package,
     * or whose app has no launcher entry, opens nothing.
     */
    fun onItemClick(info: ViewInfo?, position: Int) {
        val pkgName = info?.jumps?.firstOrNull()?.pkgName
        if (pkgName.isNullOrEmpty()) return
        val context = AppContextHolder2.getAppContext()
        val intent = context.packageManager.getLaunchIntentForPackage(pkgName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The item dims while it is pressed; the touch is not consumed, so the click still runs. */
    fun setSimpleOnTouchListener(holder: BindingViewHolder3) {
        holder.itemView.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> view.alpha = 0.6f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1f
            }
            false
        }
    }
}
