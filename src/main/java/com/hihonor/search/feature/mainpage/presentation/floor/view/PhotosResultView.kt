/*
 * Lays out up to eight photo or video thumbnails for one search-result floor and refreshes them
 * when the configuration changes. setSearchPhotoResult is the entry point. It stores the page
 * context, picks a layout and a cap (maxCount) through replaceContentView, looks up the slot
 * views, resets their visibility, clickability and overlays, and then calls loadImage for each
 * item. loadImage depends on that prior setup: it wires the click through setImageViewOnClick,
 * binds exposure data, adds OCR or play overlays through addMaskView, and starts an IO coroutine
 * to load the thumbnail. onConfigurationChanged replays setSearchPhotoResult from the stored
 * fields, so the grid follows rotation or a split-screen change.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.PhotoItemData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppConfig
import unnamed.DeviceUtil2
import unnamed.DrawableUtils
import unnamed.ExposureStatusHelper
import unnamed.ItemClickListener3
import unnamed.ItemKind2
import unnamed.ListUtils
import unnamed.OcrMaskView
import unnamed.PhotoThumbnailLoader
import unnamed.PlayButtonView
import unnamed.Tracking
import unnamed.buildFilePathKey
import unnamed.checkContext
import unnamed.createGradientDrawable
import unnamed.findLifecycleOwner

@NBSInstrumented
class PhotosResultView(context: Context, attrs: AttributeSet?) : ExposureLinearLayout(context, attrs) {

    /**
     * This is the inflated grid layout. It is inserted at child index 0 and swapped only when
     * replaceContentView receives a different tag.
     */
    var contentImgView: View? = null

    /**
     * The slots are looked up from contentImgView by id. Each one stays null when the current
     * layout lacks that id, and every use is null-safe.
     */
    private var imageOne: SquareImageView? = null
    private var imageTwo: SquareImageView? = null
    private var imageThree: SquareImageView? = null
    private var imageFour: SquareImageView? = null
    private var imageFive: SquareImageView? = null
    private var imageSix: SquareImageView? = null
    private var imageSeven: SquareImageView? = null
    private var imageEight: SquareImageView? = null
    /**
     * Stored so that exposure data and configuration replays can reuse it.
     */
    @JvmField
    var tpId: String = ""
    var pageName = ""
    /**
     * Set in onFinishInflate. It remains 0 if the view is constructed in code, because
     * onFinishInflate then never runs.
     */
    @JvmField var cornerRadius: Float = 0f
    @JvmField
    var enabled = true
    @JvmField
    var subTpId: String? = null
    var keyword: String? = null
    var searchResultData: SearchResultData? = null
    /**
     * This is the cap chosen by setSearchPhotoResult: 4 on a phone, 8 on a landscape pad, and 6
     * otherwise. It feeds item_count and filePathKey, so it must be set before loadImage runs.
     */
    var maxCount: Int = 4

    override fun onFinishInflate() {
        super.onFinishInflate()
        LogUtils.i(TAG, "onFinishInflate")
        cornerRadius = DrawableUtils.getCornerRadius(10, resources.getDimensionPixelSize(R.dimen.magic_corner_radius_large).toFloat())
    }

    /**
     * Slot n is visible only when viewNum >= n. For example, viewNum 3 shows slots one to three
     * and hides four to eight. INVISIBLE keeps each hidden slot's space, so the grid does not
     * reflow. A value of 0 or less hides every slot.
     */
    private fun setImageVisible(viewNum: Int) {
        imageOne?.visibility = if (viewNum >= 1) VISIBLE else INVISIBLE
        imageTwo?.visibility = if (viewNum >= 2) VISIBLE else INVISIBLE
        imageThree?.visibility = if (viewNum >= 3) VISIBLE else INVISIBLE
        imageFour?.visibility = if (viewNum >= 4) VISIBLE else INVISIBLE
        imageFive?.visibility = if (viewNum >= 5) VISIBLE else INVISIBLE
        imageSix?.visibility = if (viewNum >= 6) VISIBLE else INVISIBLE
        imageSeven?.visibility = if (viewNum >= 7) VISIBLE else INVISIBLE
        imageEight?.visibility = if (viewNum >= 8) VISIBLE else INVISIBLE
    }

    /**
     * Fills one slot from photoResultList[index]. If that entry is not a PhotoItemData, it only
     * logs and returns. With a null imageView it still runs setImageViewOnClick, which changes
     * nothing, and skips the exposure, overlay and thumbnail steps.
     */
    fun loadImage(
        imageView: SquareImageView?,
        photoResultList: List<LocalCommonData>,
        index: Int
    ) {
        val cornerType = ItemKind2.ALL
        val photoItemData = ListUtils.getItemAt(index, photoResultList) as? PhotoItemData
        if (photoItemData == null) {
            LogUtils.i(TAG, "loadImage, item data is not PhotoItemData")
            return
        }
        context.checkContext()
        // mediaType "3" marks a video. The click handler receives "3" for a video and "1" for
        // anything else.
        val isVideo = photoItemData.mediaType == "3"
        LogUtils.i(TAG, "loadImage cornerType : $cornerType imageView : ${imageView != null} index : $index isVideo : $isVideo")
        if (isVideo) {
            setImageViewOnClick(imageView, "3", index, photoResultList)
        } else {
            setImageViewOnClick(imageView, "1", index, photoResultList)
        }
        imageView?.apply {
            val size = photoResultList.size
            // item_count reports the capped size. For example, 10 items with maxCount 4 report
            // "4", while 3 items report "3". floor_pos falls back to "-1" when no result data is
            // stored.
            findExposureView()?.exposureData()?.bindExposureData(
                "881301170",
                photoItemData,
                ExposureStatusHelper,
                type = 2,
                effectiveType = 257,
                areaPercent = AppConfig.instance.swFloorExposurePixel
            )?.apply {
                put("tp_id", tpId)
                subTpId?.let { put("sub_tp_id", it) }
                put("floor_id", "18")
                put("floor_pos", searchResultData?.floorPosition?.toString() ?: "-1")
                put(
                    "item_count", if (size > maxCount) {
                        maxCount.toString()
                    } else {
                        size.toString()
                    }
                )
                put("item_pos", index.toString())
                put("web_req_id", Tracking.tracker.webReqId)
            }
        }
        // Overlays are only added here and never removed. setSearchPhotoResult's removal pass must
        // run first, or repeated calls stack duplicate overlays.
        if (photoItemData.showOcr) {
            if (imageView != null) {
                addMaskView(imageView, OcrMaskView(context, null, 0))
            }
        }
        if (isVideo) {
            if (imageView != null) {
                addMaskView(imageView, PlayButtonView(context, null, 0))
            }
        }
        imageView?.isClickable = true
        if (imageView != null) {
            // The rounded gradient is shown right away as a placeholder and is also handed to the
            // loader. If the context has no lifecycle owner, no thumbnail is loaded and the
            // placeholder stays. The coroutine runs on Dispatchers.IO and is cancelled along with
            // that lifecycle.
            val gradientDrawable = createGradientDrawable(context, cornerType, cornerRadius, null)
            imageView.setImageDrawable(gradientDrawable)
            val lifecycleOwner = context.findLifecycleOwner()
            lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                PhotoThumbnailLoader(photoItemData, isVideo, this@PhotosResultView, imageView, cornerType, gradientDrawable).loadThumbnail()
            }
        }
    }

    /**
     * filePathKey is built from maxCount and the whole list, so it reflects the cap from the most
     * recent setSearchPhotoResult. A non-photo item leaves the slot's previous listener in place.
     */
    fun setImageViewOnClick(imageView: SquareImageView?, mediaType: String, index: Int, photoResultList: List<LocalCommonData>) {
        val photoItemData = ListUtils.getItemAt(index, photoResultList) as? PhotoItemData
        if (photoItemData == null) {
            LogUtils.i(TAG, "setImageViewOnClick, item data is not PhotoItemData")
            return
        }
        imageView?.isClickable = true
        val filePathKey = buildFilePathKey(maxCount, photoResultList)
        val filePath = photoItemData.filePath
        imageView?.setOnClickListener(
            ItemClickListener3(
                filePath,
                mediaType,
                this,
                index,
                photoResultList,
                filePathKey,
                photoItemData
            )
        )
    }

    /**
     * The view's own tag records which layout is currently inflated. A repeated tag with an
     * existing view returns early, which avoids re-inflating and losing the slot references. An
     * unknown tag keeps the current layout but still overwrites the tag.
     */
    fun replaceContentView(viewTag: String) {
        LogUtils.i(TAG, "replaceContentView, viewTag : $viewTag tag : $tag contentImgView :${contentImgView != null}")
        if (tag == viewTag && contentImgView != null) {
            return
        }
        when (viewTag) {
            "phone" -> {
                contentImgView?.let {
                    removeView(it)
                }
                // Inflated without a parent and inserted ahead of any other children of this
                // layout.
                contentImgView =
                    View.inflate(context, R.layout.item_photo_phone_horizontal, null)
                addView(contentImgView, 0)
            }
            "pad_horizontal" -> {
                contentImgView?.let {
                    removeView(it)
                }
                contentImgView =
                    View.inflate(context, R.layout.item_photo_pad_horizontal, null)
                addView(contentImgView, 0)
            }
            "pad_vertical" -> {
                contentImgView?.let {
                    removeView(it)
                }
                contentImgView =
                    View.inflate(context, R.layout.item_photo_pad_vertical, null)
                addView(contentImgView, 0)
            }
            else -> {

            }
        }
        tag = viewTag
    }

    /**
     * Everything is stored in fields so that onConfigurationChanged can replay this call with the
     * same arguments.
     */
    fun setSearchPhotoResult(
        searchResultData: SearchResultData,
        pageId: String,
        pageName: String,
        enabled: Boolean,
        subTpId: String?
    ) {
        this.enabled = enabled
        this.tpId = pageId
        this.subTpId = subTpId
        this.pageName = pageName
        this.searchResultData = searchResultData
        val photoResultList = searchResultData.itemResults

        val photoCount = photoResultList.size
        this.keyword = searchResultData.keyword
        // When split mode is not allowed the device is treated as a phone, and that check wins
        // over the pad and orientation checks.
        val isPhone = !DeviceUtil2.isSplitAllowed()
        LogUtils.i(TAG, "setSearchPhotoResult, photoCount : $photoCount  isPhone : $isPhone")
        if (isPhone) {
            maxCount = 4
            replaceContentView("phone")
        } else {
            if (DeviceUtil2.isPadOrTablet() && DeviceUtil2.isLandscape(context)) {
                maxCount = 8
                replaceContentView("pad_horizontal")
            } else {
                maxCount = 6
                replaceContentView("pad_vertical")
            }
        }

        contentImgView?.apply {
            LogUtils.i(TAG, "contentImgView is not null")
            imageOne = findViewById(R.id.img_one)
            imageTwo = findViewById(R.id.img_two)
            imageThree = findViewById(R.id.img_three)
            imageFour = findViewById(R.id.img_four)
            imageFive = findViewById(R.id.img_five)
            imageSix = findViewById(R.id.img_six)
            imageSeven = findViewById(R.id.img_seven)
            imageEight = findViewById(R.id.img_eight)

            // Every slot starts non-clickable, and only the slots that loadImage fills become
            // clickable again. Stale slots from an earlier, larger result therefore stop reacting
            // to taps.
            imageOne?.isClickable = false
            imageTwo?.isClickable = false
            imageThree?.isClickable = false
            imageFour?.isClickable = false
            imageFive?.isClickable = false
            imageSix?.isClickable = false
            imageSeven?.isClickable = false
            imageEight?.isClickable = false

            val viewNum = photoResultList.size
            LogUtils.i(TAG, "setImageData, photoResultList: $viewNum")

            setImageVisible(viewNum)
            // Removes every play or OCR overlay from each slot's parent. The loop runs backwards
            // because removing a child shifts the indexes of the children after it.
            listOf(
                imageOne,
                imageTwo,
                imageThree,
                imageFour,
                imageFive,
                imageSix,
                imageSeven,
                imageEight
            ).forEach { view ->
                val parentView = view?.parent
                try {
                    val parentFrameLayout = parentView as? FrameLayout
                    if (parentFrameLayout != null) {
                        if (parentFrameLayout.childCount > 1) {
                            for (index in parentFrameLayout.childCount - 1 downTo 0) {
                                val childView = parentFrameLayout.getChildAt(index)
                                val isPlayButton = childView is PlayButtonView
                                val isOcrView = childView is OcrMaskView
                                if (isPlayButton || isOcrView) {
                                    parentFrameLayout.removeViewAt(index)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e(TAG, "removeMaskView:$e")
                }
            }
            val cornerType = ItemKind2.ALL
            // Slots are filled in order from index 0. A count of 8 or more, and also 0, falls into
            // else. Only the first eight items are ever shown, and any item whose slot is missing
            // in the current layout gets nothing visible.
            when (viewNum) {
                1 -> {
                    loadImage(imageOne, photoResultList, 0)
                }
                2 -> {
                    loadImage(imageOne, photoResultList, 0)
                    loadImage(imageTwo, photoResultList, 1)
                }
                3 -> {
                    loadImage(imageOne, photoResultList, 0)
                    loadImage(imageTwo, photoResultList, 1)
                    loadImage(imageThree, photoResultList, 2)
                }
                4 -> {
                    loadImage(imageOne, photoResultList, 0)
                    loadImage(imageTwo, photoResultList, 1)
                    loadImage(imageThree, photoResultList, 2)
                    loadImage(imageFour, photoResultList, 3)
                }
                5 -> {
                    loadImage(imageOne, photoResultList, 0)
                    loadImage(imageTwo, photoResultList, 1)
                    loadImage(imageThree, photoResultList, 2)
                    loadImage(imageFour, photoResultList, 3)
                    loadImage(imageFive, photoResultList, 4)
                }
                6 -> {
                    loadImage(imageOne, photoResultList, 0)
                    loadImage(imageTwo, photoResultList, 1)
                    loadImage(imageThree, photoResultList, 2)
                    loadImage(imageFour, photoResultList, 3)
                    loadImage(imageFive, photoResultList, 4)
                    loadImage(imageSix, photoResultList, 5)
                }
                7 -> {
                    loadImage(imageOne, photoResultList, 0)
                    loadImage(imageTwo, photoResultList, 1)
                    loadImage(imageThree, photoResultList, 2)
                    loadImage(imageFour, photoResultList, 3)
                    loadImage(imageFive, photoResultList, 4)
                    loadImage(imageSix, photoResultList, 5)
                    loadImage(imageSeven, photoResultList, 6)
                }
                else -> {
                    loadImage(imageOne, photoResultList, 0)
                    loadImage(imageTwo, photoResultList, 1)
                    loadImage(imageThree, photoResultList, 2)
                    loadImage(imageFour, photoResultList, 3)
                    loadImage(imageFive, photoResultList, 4)
                    loadImage(imageSix, photoResultList, 5)
                    loadImage(imageSeven, photoResultList, 6)
                    loadImage(imageEight, photoResultList, 7)
                }
            }
        }
    }

    /**
     * Nothing is replayed before the first setSearchPhotoResult call. After that, a change in
     * device class or orientation swaps the layout, and the same layout is simply rebound.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        searchResultData?.let { data ->
            LogUtils.i(TAG, "configurationChanged setSearchPhotoResult")
            setSearchPhotoResult(data, tpId, pageName, enabled, subTpId)
        }
    }

    companion object {
        private const val TAG = "PhotosResultView"
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun addMaskView(imageView: HwImageView, view: HwImageView) {
            try {
                val parent = imageView.parent
                val parentFrameLayout = parent as? FrameLayout
                if (parentFrameLayout == null) {
                    LogUtils.w(TAG, "parent is error")
                    return
                }
                LogUtils.i(TAG, "markView : $view")
                parentFrameLayout.addView(view)
            } catch (e: Exception) {
                LogUtils.e(TAG, "addMaskView:$e")
            }
        }
    }

}
