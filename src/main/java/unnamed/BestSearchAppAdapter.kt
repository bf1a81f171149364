/*
 * Binds the best-match app rows of a search result: each item is either an AppResultItem or an
 * AppSubService, and both are shown with the same item_best_search_app layout and
 * AppItemViewHolder. onBindViewHolder loads the icon through ImageLoader3 with the shared
 * placeholder and corner radius, sets the name, reports exposure and attaches a ClickDispatcher.
 * reportExposure builds the exposure payload from the item, its position, the list size and the
 * current query's request id. The two corner radii and the placeholder drawable are computed once
 * per adapter, from DrawableUtils config keys with the magic_corner_radius_mediums dimen as
 * fallback.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.db.entity.AppSubService
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

class BestSearchAppAdapter(
    /**
     * 上下文
     */
    @JvmField val context: Context,

    /**
     * 数据
     */
    @JvmField val items: ArrayList<Any>,

    /**
     * 当前querry
     */
    @JvmField val query: Query
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 外层布局圆角半径
     */
    val cornerRadius = DrawableUtils.getCornerRadius(
        "12",
        context.resources.getDimensionPixelSize(R.dimen.magic_corner_radius_mediums).toFloat()
    )

    /**
     * 内层布局圆角半径
     */
    val itemViewRadius = DrawableUtils.getCornerRadius(
        "LOCAL_ITEM_VIEW",
        context.resources.getDimensionPixelSize(R.dimen.magic_corner_radius_mediums).toFloat()
    )

    /**
     * 占位图
     */
    val placeholderDrawable: GradientDrawable = DrawableUtils.createDrawable(
        colorResId = R.color.magic_placeholder_inverse,
        radii = floatArrayOf(cornerRadius)
    )

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is not read, so both types from getItemViewType get the same layout and holder;
        // the view is inflated with a null parent.
        return AppItemViewHolder(
            View.inflate(context, R.layout.item_best_search_app, null)
        ).apply {
            // The touch listener is attached once per holder when it is created, not on every
            // bind.
            ViewHolderTouchBinder.bindTouchListener(this)
        }
    }

    /**
     * 绑定数据，实现item点击事件
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on every holder having come from onCreateViewHolder.
        val itemViewHolder: AppItemViewHolder = holder as AppItemViewHolder
        // A position outside the list gives null, which matches neither branch and ends in the
        // warning log.
        val itemResult = items.getOrNull(position) as AppItem?
        with(itemViewHolder) {
            // Holders are recycled, so the highlight background is cleared first and only
            // AppResultItem rows turn it back on.
            selectBg.isVisible = false

            // 应用图标
            val appIcon = itemViewHolder.appIcon
            // 网络图片占位图
            val placeholder = placeholderDrawable

            if (itemResult is AppResultItem) {
                selectBg.isVisible = true
                itemResult.apply {
                    // For example, an iconData of "" or "  " falls to the "pms" URI built from
                    // packageName.
                    val icon = if (!iconData.isNullOrBlank()) {
                        AppSearchHelper.iconUri("base64", iconData ?: "", true)
                    } else {
                        AppSearchHelper.iconUri("pms", packageName, true)
                    }
                    ImageLoader3.loadImage(imageView = appIcon, source = icon,
                        placeholderDrawable = placeholder, errorDrawable = placeholder,
                        effects = arrayOf(
                            ImageTransformDefault(1), CornerRadiusEffect(cornerRadius)
                        ))
                    selectBg.background = DrawableUtils.createDrawable(
                        colorResId = R.color.white_20,
                        radii = floatArrayOf(itemViewRadius)
                    )
                    itemViewHolder.appName.text = label

                    //最佳匹配曝光上报
                    reportExposure(itemViewHolder, itemResult, position)
                    // The listener is replaced on every bind so a recycled row dispatches its
                    // current item and position; 19 here and 20 for services tell ClickDispatcher
                    // which kind of item it got.
                    itemView.setOnClickListener(
                        ClickDispatcher(itemResult, this@BestSearchAppAdapter, position, 19)
                    )
                }
            } else if (itemResult is AppSubService) {
                itemResult.apply {
                    ImageLoader3.loadImage(
                        imageView = appIcon, source = serviceIcon,
                        placeholderDrawable = placeholder, errorDrawable = placeholder,
                        effects = arrayOf(
                            ImageTransformDefault(1), CornerRadiusEffect(cornerRadius)
                        )
                    )
                    itemViewHolder.appName.text = serviceName

                    //最佳匹配曝光上报
                    reportExposure(itemViewHolder, itemResult, position)
                    itemViewHolder.itemView.setOnClickListener(
                        ClickDispatcher(this@BestSearchAppAdapter, itemResult, position, 20)
                    )
                }
            } else {
                LogUtils.w("BestSearchAppAdapter", "onBindViewHolder: itemResult is error")
            }
        }
    }

    /**
     * 上报爆光
     */
    fun reportExposure(
        itemViewHolder: AppItemViewHolder,
        itemResult: AppItem,
        position: Int
    ) {
        // For an item of neither type both names stay null and are sent as empty strings below.
        val appName = if (itemResult is AppResultItem) {
            itemResult.label
        } else {
            (itemResult as? AppSubService)?.appName
        }

        val pksName = if (itemResult is AppResultItem) {
            itemResult.packageName
        } else {
            (itemResult as? AppSubService)?.pkgName
        }

        val exposureViews = itemViewHolder.itemView.findExposureView()
        // If no exposure data is found, or bindExposureData returns null, none of the fields below
        // are added.
        exposureViews.exposureData()?.bindExposureData(
            "881301010087",
            if (itemResult is AppResultItem) {
                itemResult
            } else {
                itemResult as? AppSubService
            },
            ExposureStatusHelper,
            type = 2,
            effectiveType = 257,
            areaPercent = AppConfig.instance.swFloorExposurePixel
        )?.apply {
            put("tp_id", "H02")
            put("sub_tp_id", "H29")
            put("event_type", "1")
            put("item_pos", "${position}")

            // item_count is the size of the whole list, not the number of rows on screen.
            put("item_count", items.size.toString())
            put("app_name", appName ?: "")
            put("package_name", pksName ?: "")

            // Service rows write app_name and package_name again from the service itself and add
            // the service's own fields.
            if (itemResult is AppSubService) {
                put("app_name", itemResult.appName)
                put("package_name", itemResult.pkgName)
                put("service_source", itemResult.serviceSource)
                put("service_name", itemResult.serviceName)
                put("service_id", itemResult.serviceId)
                put("material_id", itemResult.materialId)
                put("business_id", itemResult.businessId ?: "")
                put("app_type", itemResult.appType ?: "")
            }
            put("web_req_id", query.bReqTrack.bRequestId)
        }
    }

    /**
     * 数据条目数
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 获取item数据类型
     */
    override fun getItemViewType(position: Int): Int {
        // 0 for AppResultItem, and 1 for everything else, including positions outside the list.
        return when (
            items.getOrNull(
                position
            )
        ) {
            is AppResultItem -> 0
            else -> 1
        }
    }
}
