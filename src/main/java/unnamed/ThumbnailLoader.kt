/*
 * Renders photo search results as a floor of local items. bindChildView fills in one item's title,
 * date and thumbnail placeholder, then attaches its click listener. Thumbnail loading runs in an
 * IO coroutine in the view's lifecycle scope, through RemotePhotoLoadJob or LocalPhotoLoadJob. The
 * result's client-device flag picks which one, and each job receives this loader, the image view,
 * the corner type and the placeholder already on screen. isLocal drives the view mode, the item
 * layout and the placeholder colour, and intoImage loads a bitmap or file path with rounded
 * corners through ImageLoader3.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.hihonor.feed.R
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.PhotoItemData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * With isLocal set, the loader uses the local photo layout, view mode 2 and a white placeholder
 * fill. Otherwise it uses the AI search card layout, view mode 1 and no fill colour.
 */
internal class ThumbnailLoader(
    private val context3: Context,
    yh: ExposureHolder3?,
    pageId: String,
    pageName: String,
    val isLocal: Boolean
) : LocalItemView(context3, yh, pageId, pageName, true) {

    // Loads the bitmap if present, otherwise the file path, into the rounded image view
    fun intoImage(
        bitmap: Bitmap?,
        imageView: HwImageView,
        cornerType: ItemKind2,
        placeholder: GradientDrawable,
        filePath: String?
    ) {
        // Corner radii come from the ui_9_dip dimension in pixels, shaped by cornerType.
        val radii = CornerTransformFactory.createCornerTransforms(
            cornerType,
            AppContextHolder2.getAppContext().resources.getDimensionPixelSize(R.dimen.ui_9_dip).toFloat()
        )
        val policy = ImagePolicy.defaultPolicy
        // A non-null bitmap takes priority over filePath. When both are null, nothing is loaded.
        if (bitmap != null) {
            ImageLoader3.loadInto(
                imageView, bitmap, 0, 0, placeholder, 0, placeholder, 0, true, policy, null,
                emptyArray(),
                arrayOf(
                    ImageTransformDefault(0),
                    RoundedCornerRectValue(radii)
                ),
                null, null, 7600558
            )
        } else {
            // Logs only whether the path is null or blank, not the path itself.
            LogUtils.i("PhotosResultView", "intoImage by filePath : ${filePath.isNullOrBlank()}")
            // A blank but non-null path is still handed to the loader.
            if (filePath != null) {
                ImageLoader3.loadInto(
                    imageView, filePath, 0, 0, placeholder, 0, placeholder, 0, true, policy, null,
                    emptyArray(),
                    arrayOf(
                        ImageTransformDefault(0),
                        RoundedCornerRectValue(radii)
                    ),
                    null, null, 7600558
                )
            }
        }
    }

    /**
     * Mode 2 marks the local layout. In that mode bindChildView skips the minimum-height rules,
     * tagging and wrap measuring.
     */
    override fun getViewMode(): Int {
        return if (isLocal) {
            2
        } else {
            1
        }
    }

    override fun getFloorId(): Int {
        return 18
    }

    override fun getFloorType(): Int {
        return 12
    }

    override fun getTitleForFloor(searchResultData: SearchResultData): String {
        return PackageUtils.getAppLabel(searchResultData.pkgName ?: "")
    }

    override fun getItemLayoutId(suggestion: LocalCommonData): Int {
        return if (isLocal) com.hihonor.search.R.layout.item_local_ai_item_photo else com.hihonor.search.R.layout.item_ai_search_card_photo
    }

    override fun bindChildView(
        localChildData: List<LocalCommonData>,
        view: View,
        queryText: String,
        index: Int,
        isLocal: Boolean,
        searchResultData: SearchResultData
    ) {
        val LOG_TAG = "AiSoPhotosItemView"
        // Returns after logging when index is out of range or the item is not a PhotoItemData. In
        // that case none of the item's views are touched.
        val photosItemUiBean =
            localChildData.getOrNull(index) as? PhotoItemData ?: return LogUtils.i(LOG_TAG, "item data is not PhotoItemData").let { }
        LogUtils.specialLog(LOG_TAG, "setItemViewData, localItemData --> $photosItemUiBean")
        val rlContainer = view.findViewById<RelativeLayout>(com.hihonor.search.R.id.item_view)
        val ivPhoto = view.findViewById<HwImageView>(com.hihonor.search.R.id.iv_photo)
        val tvPhotoName = view.findViewById<MatchHighLightView>(com.hihonor.search.R.id.tv_photo_name)
        val tvPhotoContent = view.findViewById<MatchHighLightView>(com.hihonor.search.R.id.tv_photo_Content)
        val tvPhotoDesc = view.findViewById<MatchHighLightView>(com.hihonor.search.R.id.tv_photo_Desc)
        val ivPhotoBg = view.findViewById<HwImageView>(com.hihonor.search.R.id.iv_photo_bg)
        val loading = view.findViewById<View>(com.hihonor.search.R.id.loading)
        val lineView = view.findViewById<View>(com.hihonor.search.R.id.line_view)
        lineView.visibility = View.VISIBLE
        // isRemote is true only when isClientDeviceInfo is false. Tracing it: null gives false, so
        // local; true gives false, so local; false gives true, so remote.
        var clientDeviceInfo = false
        val clientDeviceInfo2 = searchResultData.isClientDeviceInfo
        if (clientDeviceInfo2 != null) {
            clientDeviceInfo = !clientDeviceInfo2
        }
        val isRemote = clientDeviceInfo
        // cornerType is always ALL.
        val cornerType = ItemKind2.ALL
        val imageContext = AppContextHolder2.getAppContext().resources
        val dimen9 = imageContext.getDimensionPixelSize(R.dimen.ui_9_dip)
        // A mediaType of "3" is treated as video. In the local branch this shows ivPhotoBg.
        val isVideo = photosItemUiBean.mediaType == "3"
        LogUtils.i(LOG_TAG, "loadImage cornerType :  imageView : true isVideo : $isVideo")
        // The placeholder is filled white only for local layouts; remote cards pass null as the
        // colour.
        val pic = createGradientDrawable(
            context3, cornerType, dimen9.toFloat(), if (this.isLocal) context3.getColor(com.hihonor.search.R.color.white) else null
        )
        // The placeholder replaces any earlier image right away, before the background load
        // starts.
        ivPhoto.setImageDrawable(pic)
        // Remote items show the loading view and hide ivPhotoBg; local items hide loading and show
        // ivPhotoBg only for video. Both paths need a lifecycle owner found from context3. If none
        // is found, no load is started and the placeholder stays.
        if (isRemote) {
            loading?.visibility = View.VISIBLE
            ivPhotoBg.visibility = View.GONE
            val lifecycleOwner = Utils.findLifecycleOwner(context3)
            lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                RemotePhotoLoadJob(
                    photosItemUiBean, loading, isVideo, ivPhotoBg, this@ThumbnailLoader, ivPhoto, cornerType, pic
                ).run()
            }
        } else {
            loading?.visibility = View.GONE
            if (isVideo) ivPhotoBg.visibility = View.VISIBLE
            else ivPhotoBg.visibility = View.GONE
            val lifecycleOwner2 = Utils.findLifecycleOwner(context3)
            lifecycleOwner2?.lifecycleScope?.launch(Dispatchers.IO) {
                LocalPhotoLoadJob(
                    photosItemUiBean, isVideo, this@ThumbnailLoader, ivPhoto, cornerType, pic
                ).run()
            }
        }
        // New-kit items highlight the title from the "title" entry of the highlight map and leave
        // tvPhotoContent's visibility as it is. Other items hide tvPhotoContent and highlight
        // queryText in the title instead.
        if (photosItemUiBean.isNewKitData) {
            val title = photosItemUiBean.title
            if (title != null) {
                tvPhotoName.setHighlightList(
                    photosItemUiBean.highlight?.get("title"), title
                )
                // The spoken description is the title followed by a full-width full stop.
                tvPhotoName.setContentDescription("$title。")
            }
            try {
                // showDateTaken must parse as a Long to be shown. A missing or non-numeric value
                // such as "abc" gives null and leaves tvPhotoDesc unchanged. An exception from
                // formatting is logged, not rethrown.
                val str = photosItemUiBean.showDateTaken
                var toLongOrNull: Long? = null
                val l2 = str?.toLongOrNull()
                if (l2 is Long) {
                    toLongOrNull = l2
                }
                if (toLongOrNull != null) {
                    tvPhotoDesc.setText(
                        MatchHighLightView.wrapBidi(
                            formatTime(
                                context3,
                                toLongOrNull.toLong()
                            ),
                            true
                        )
                    )
                }
            } catch (e: Exception) {
                LogUtils.e(LOG_TAG, e.toString())
            }
            // Outside view mode 2, the container's minimum height is ui_96_dip when both content
            // and description are visible, else ui_72_dip.
            if (getViewMode() != 2) {
                if (tvPhotoContent.visibility == View.VISIBLE && tvPhotoDesc.visibility == View.VISIBLE) {
                    rlContainer.minimumHeight =
                        context.resources.getDimension(com.hihonor.search.R.dimen.ui_96_dip).toInt()
                } else {
                    rlContainer.minimumHeight =
                        context.resources.getDimension(com.hihonor.search.R.dimen.ui_72_dip).toInt()
                }
            }
        } else {
            val tvPhotoDesc2 = tvPhotoDesc
            tvPhotoContent.visibility = View.GONE
            val title2 = photosItemUiBean.title
            // Only a non-null title is set, with queryText highlighted in it.
            title2?.let { tvPhotoName.setKeyword(queryText, it) }
            try {
                val str2 = photosItemUiBean.showDateTaken
                var toLongOrNull2: Long? = null
                val l3 = str2?.toLongOrNull()
                if (l3 is Long) {
                    toLongOrNull2 = l3
                }
                if (toLongOrNull2 != null) {
                    tvPhotoDesc2.text =
                        MatchHighLightView.wrapBidi(
                            formatTime(
                                context3,
                                toLongOrNull2
                            ),
                            true
                        )
                }
            } catch (e2: Exception) {
                LogUtils.e(LOG_TAG, e2.toString())
            }
        }
        // Runs after either branch, but only outside view mode 2.
        if (getViewMode() != 2) {
            AiLog.setTag(ivPhoto, "LOCAL_ITEM_VIEW", true)
            measureWrapHeight(rlContainer)
        }
        // The listener receives the clicked item, the whole list with its size, this loader, the
        // result data, the index and the row view it is attached to.
        if (localChildData[index] as? PhotoItemData != null) {
            val clickListener =
                ItemClickListener4(
                    localChildData[index] as PhotoItemData,
                    localChildData,
                    localChildData.size,
                    this,
                    searchResultData,
                    index,
                    view
                )
            view.setOnClickListener(clickListener)
        } else {
            LogUtils.i(LOG_TAG, "item data is not DocumentItemData")
            return
        }
    }

    /**
     * The header is the gallery string read through the view's context.
     */
    override fun getHeaderTitle(): String {
        val string = context.resources.getString(com.hihonor.search.R.string.gallery)

        return string
    }
}
