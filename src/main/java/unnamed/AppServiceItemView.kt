/*
 * Draws one app-service row in a local search result floor and reports its exposure. bindChildView
 * picks the row's data by child position and fills the title, app name and description with
 * highlight text. It loads a base64 thumbnail when one is present, attaches a TagClickListener
 * carrying the query and positions, and then measures the row's wrap height. bindExposure attaches
 * exposure data to the row's exposure view with floor and item positions, adding package name and
 * title only for AppServiceItemData. onItemAttached refreshes both highlight views when the row is
 * attached.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.AppServiceItemData
import com.hihonor.search.feature.mainpage.data.local.model.LocalChildItemData
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * Passes every constructor argument unchanged to LocalItemView; this class only overrides the
 * floor-specific hooks.
 */
class AppServiceItemView(
    context: Context,
    callbacks: ExposureHolder3,
    pageId: String,
    pageName: String,
    isChildPage: Boolean,
) : LocalItemView(context, callbacks, pageId, pageName, isChildPage) {

    override fun bindExposure(
        currView: View,
        floor: SearchResultData,
        position: Int
    ) {
        // getOrNull keeps an out-of-range position from throwing. The null item is then passed on
        // as the exposure item, and the two app-specific keys below are not added.
        val localItemData = floor.itemResults.getOrNull(position)
        // Each step is null-safe: with no exposure view or no exposure data, nothing is bound and
        // none of the keys below are written.
        currView.findExposureView()?.exposureData()?.bindExposureData(
            "881301170",
            localItemData,
            ExposureStatusHelper,
            null,
            null,
            2,
            257,
            AppConfig.instance.swFloorExposurePixel
        )?.apply {
            put("tp_id", pageId)
            // sub_tp_id is written only when the floor has one, so the key is absent rather than
            // empty otherwise.
            floor.subTpId?.let {
                put("sub_tp_id", it)
            }
            put("floor_id", getFloorId().toString())
            put("floor_pos", floor.floorPosition.toString())
            // Both values come from the floor's list, e.g. position 2 in a floor of 5 items gives
            // item_pos "2" and item_count "5".
            put("item_count", floor.itemResults.size.toString())
            put("item_pos", position.toString())
            put("web_req_id", Tracking.getTracker().webReqId)
            if(localItemData is AppServiceItemData){
                put("package_name", localItemData.packageName)
                put("title",localItemData.title.orEmpty())
            }
        }
    }

    override fun getFloorId(): Int = 13

    override fun getFloorType(): Int = 10

    /**
     * The same layout is used for every item, whatever suggestion is passed in.
     */
    override fun getItemLayoutId(suggestion: LocalCommonData): Int = R.layout.item_search_card_app_service

    override fun getHeaderTitle(): String = context.getString(R.string.title_app_service)

    override fun onItemAttached(parent: View) {
        parent.findViewById<MatchHighLightView>(R.id.tvCardName)?.refresh()
        parent.findViewById<MatchHighLightView>(R.id.tvCardPath)?.refresh()
    }

    override fun bindChildView(
        localChildData: List<LocalCommonData>,
        view: View,
        queryText: String,
        childPosition: Int,
        isChildItemExist: Boolean,
        searchResultData: SearchResultData
    ) {
        val localItemData = localChildData.getOrNull(childPosition)
        // Rows whose data is missing or of another type are left unbound: no text, image, click
        // listener or height update.
        if (localItemData !is AppServiceItemData) {
            LogUtils.i("AppServiceItemView", "setItemViewData, localChildData is not AppServiceItemData")
            return
        }
        LogUtils.specialLog("AppServiceItemView","setItemViewData, localItemData --> $localItemData")
        // itemSize is the size of the whole child list, handed to the click listener below, not a
        // count of bound rows.
        val itemSize = localChildData.size
        val ivCardSetting = view.findViewById<HwImageView>(R.id.ivCardSetting)
        val tvCardName = view.findViewById<MatchHighLightView>(R.id.tvCardName)
        val tvAppName = view.findViewById<HwTextView>(R.id.appName)
        val tvCardPath = view.findViewById<MatchHighLightView>(R.id.tvCardPath)
        // run returns the last view given highlight text: the description view if description is
        // set, else the title view if title is set, else null. That result decides how
        // measureWrapHeight is scheduled below.
        val lastMatchHighLight = localItemData.run {
            //应用服务标题
            var anchor: View? = title?.let { title ->
                tvCardName.contentDescription = "$title\u3002"
                tvCardName.setHighlightList(highlight?.get("title"), title)
                tvCardName
            }
            //应用名称，名称与描述都不为空时追加分隔符
            val displayAppName = if (!TextUtils.isEmpty(appName)) appName else PackageUtils.getAppLabel(packageName)
            // Example: appName "Maps" with description "Route" shows "Maps | " here, with the
            // description in tvCardPath; with no description, just "Maps".
            tvAppName.text = (displayAppName + if (!displayAppName.isNullOrEmpty() && !this.description.isNullOrEmpty()) {
                " | "
            } else {
                ""
            })
            // When description is null, tvCardPath is not set here and anchor stays on the title
            // view or null.
            description?.let { subTitle ->
                tvCardPath.contentDescription = "$subTitle\u3002"
                tvCardPath.setHighlightList(highlight?.get("description"), subTitle)
                anchor = tvCardPath
            }
            view.findViewById<View>(R.id.line_view).isVisible = true

            // The thumbnail is decoded as base64 only when present. The icon's width is recorded
            // below whether or not it is.
            if (thumbnailData != null) {
                // The elvis fallback is not reached because of the check above; it only satisfies
                // the type, since thumbnailData is read again.
                val imageData = ImageUrlBuilder.instance.build("base64", thumbnailData ?: "", true)
                // One radius, computed from the width NetworkUtils2 reports for "LOCAL_ITEM_VIEW"
                // and the medium corner dimension, shapes both the placeholder and the loaded
                // image.
                val cornerRadius = DrawableUtils.getCornerRadius(
                    NetworkUtils2.getViewWidth("LOCAL_ITEM_VIEW", true),
                    context.resources.getDimensionPixelSize(R.dimen.magic_corner_radius_mediums).toFloat()
                )
                ActivityUtils.loadImage(
                    ivCardSetting,
                    imageData,
                    placeholderDrawable = DrawableUtils.createPlaceholderDrawable(
                        R.color.magic_placeholder_inverse,
                        floatArrayOf(cornerRadius)
                    ),
                    arrayOfTransforms = arrayOf(
                        ImageTransformDefault(1),
                        CornerRadiusEffect(cornerRadius)
                    )
                )
            }
            NetworkUtils2.observeViewWidth(ivCardSetting, "LOCAL_ITEM_VIEW", true)

            // The click payload holds the query, the floor position, this row's child position and
            // its data.
            val childItemData = LocalChildItemData(
                queryText,
                searchResultData.floorPosition,
                childPosition,
                localItemData,
            )
            view.setOnClickListener(
                TagClickListener(
                    childItemData,
                    this@AppServiceItemView,
                    searchResultData,
                    itemSize,
                    11
                )
            )
            anchor
        }

        // The row's wrap-height measure is posted on the last highlighted view so it runs after that view's
        // pending layout. With nothing highlighted it runs at once.
        if (lastMatchHighLight != null) {
            lastMatchHighLight.post {
                measureWrapHeight(view)
            }
        } else {
            measureWrapHeight(view)
        }

    }

}
