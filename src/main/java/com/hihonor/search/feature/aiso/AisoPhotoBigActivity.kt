/*
 * Shows the album pictures one at a time, full screen, in a pager, with a page indicator and save
 * and web buttons below. onCreate reads the list, start position and tracking values from the
 * intent. It wires the pager with its adapter and page listener, then lays out the buttons for the
 * first picture's purl through updateButtons. reportEvent sends click tracking for the current
 * page. onActivityResult sends an exposure event when a page started with request code 1010101
 * returns its page_id. Orientation follows the phone/tablet rule on every configuration change.
 */
package com.hihonor.search.feature.aiso

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.data.model.Image
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.AisoBigPhotoBinding
import unnamed.AppContextHolder2
import unnamed.BaseFullScreenActivity
import unnamed.ClickDispatcher
import unnamed.CoroutineLauncher
import unnamed.DeviceUtil2
import unnamed.DispatchRunnable
import unnamed.DispatchRunnable4
import unnamed.FeedClickListener
import unnamed.IntentUtils
import unnamed.MultiModePagerAdapter
import unnamed.PhotoPageChangeListener
import unnamed.SearchTrackUtil
import unnamed.StatusBarUtils
import unnamed.Tracking

@NBSInstrumented
class AisoPhotoBigActivity : BaseFullScreenActivity() {
    companion object {
        const val defaultPosition = 0
    }

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    val binding: AisoBigPhotoBinding by lazy {
        AisoBigPhotoBinding.inflate(layoutInflater)
    }
    /**
     * Read only from the intent, not from saved state. It is empty when the extra is missing or
     * unreadable.
     */
    var photoList: ArrayList<Image> = ArrayList()
    @JvmField
    var llmCode = ""
    private var reqId = ""
    private var webReqId = ""
    @JvmField
    var spId = ""
    @JvmField
    var query = ""

    /** Whether the album was opened from the YOYO agent (the opener's IS_YOYO_AGENT extra); the web button's page is told. */
    @JvmField
    var detailFlag = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)

        // Black system bars with light system UI, to match the black full-screen background.
        StatusBarUtils.setSystemBarColors(this, android.graphics.Color.BLACK)
        StatusBarUtils.setLightSystemUi(this)

        updateOrientation()


        // 从intent中获取图片数组
        photoList = (try {
            intent.getParcelableArrayListExtra<Image>("KEY_PHOTO_ALBUM")
        } catch (e: Throwable) {
            LogUtils.e(e)
            null
        }) ?: ArrayList()
        reqId = IntentUtils.getStringExtra(intent, "req_id") ?: ""
        llmCode = IntentUtils.getStringExtra(intent, "llm_code") ?: ""
        spId = IntentUtils.getStringExtra(intent, "sp_id") ?: ""
        webReqId = IntentUtils.getStringExtra(intent, "web_req_id") ?: ""
        query = IntentUtils.getStringExtra(intent, "query") ?: ""
        // A missing extra gives false.
        detailFlag = intent?.getBooleanExtra("IS_YOYO_AGENT", false) ?: false

        with(binding) {
            blurBase.setScrollableViewPaddingTop(0)
            setActionBar(toolbar)
            // Posted so it runs on a later main-loop turn, after onCreate has finished setting up
            // the toolbar.
            toolbar.post(DispatchRunnable4(11, this, this@AisoPhotoBigActivity))
            toolbar.findViewById<View>(R.id.action_bar_title)
            actionBar?.setDisplayHomeAsUpEnabled(true)
            // 设置模糊底色
            val maskColor: Int = getColor(R.color.black)
            blurBase.setBlurMaskColor(maskColor)
            blurBase.setBlurEnabled(false)
            // 绑定模糊视图
            HnPatternHelper.bindNormalView(blurContentView, blurBase)

            // On wide screens the bottom button row spans twice the two-column width plus 24dp.
            // For example, getColumnWidth(2) of 300 px with 24dp as 72 px gives 672 px.
            if (DeviceUtil2.isPadOrTablet() || DeviceUtil2.isFoldingScreenFull()) {
                val halfWidthColumn = HwColumnSystem(AppContextHolder2.getAppContext())
                    .getColumnWidth(2).toInt()
                val screenStartSpacing = resources.getDimensionPixelSize(R.dimen.ui_24_dip)

                val lp = layoutBottom.layoutParams
                //宽屏双列+左右24DP
                lp.width = screenStartSpacing + halfWidthColumn * 2
            }

            // With an empty list, the pager, indicator and buttons are left unset.
            if (photoList.size > 0) {
                val photoAlbum = this@AisoPhotoBigActivity.photoList
                val viewPager = this.viewPager
                // The start page comes from the opener and is 0 if missing or unreadable.
                // ViewPager clamps an out-of-range value into the adapter's bounds.
                val startPosition = try {
                    intent.getIntExtra("KEY_PHOTO_ALBUM_POSITION", defaultPosition)
                } catch (e: Throwable) {
                    LogUtils.e(e)
                    defaultPosition
                }
                // The indicator shows at most 9 dots: 5 pictures give 5 dots, and 20 pictures give
                // 9.
                val maxDisplayGraphSize = 9
                val imageSize = photoAlbum.size
                indicatorView.setItemCount(if (imageSize < maxDisplayGraphSize) imageSize else maxDisplayGraphSize)

                val adapter = MultiModePagerAdapter(photoAlbum)
                viewPager.adapter = adapter
                viewPager.addOnPageChangeListener(
                    PhotoPageChangeListener(
                        this@AisoPhotoBigActivity, imageSize, photoAlbum, viewPager
                    )
                )
                viewPager.currentItem = startPosition

                // Reads the pager's item after clamping. getOrNull still guards the lookup.
                val initUrl: String? =
                    photoAlbum.getOrNull(viewPager.currentItem)?.purl
                // A null or empty purl hides the web button.
                updateButtons(initUrl)
                saveButton.setOnClickListener(ClickDispatcher(this@AisoPhotoBigActivity, 26))
                // This listener receives the first picture's purl, read once here.
                webButton.setOnClickListener(FeedClickListener(14, this@AisoPhotoBigActivity, initUrl))
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateOrientation()
    }

    fun updateOrientation() {
        requestedOrientation =
            if (DeviceUtil2.isPadOrTablet() || DeviceUtil2.isFoldingScreenFull()) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
    }

    /**
     * Lays out the bottom row for the given URL. With no URL, the web button is removed and the
     * save button takes a fixed column width, weight 0 and no start margin, so weight no longer
     * stretches it. With a URL, both buttons get weight 1 and a 12dp inner margin and share the
     * row.
     */
    fun updateButtons(url: String?) {
        if (url.isNullOrEmpty()) {
            with(binding) {
                webButton.visibility = View.GONE
                val columnSystem = HwColumnSystem(AppContextHolder2.getAppContext())
                val singleColumnWidth =
                    columnSystem.getColumnWidth(2).toInt()
                val saveLp = saveButton.layoutParams
                saveLp.width = singleColumnWidth
                if (saveButton.layoutParams is LinearLayout.LayoutParams) {
                    val saveParams = saveButton.layoutParams as LinearLayout.LayoutParams
                    saveParams.weight = 0f
                    saveParams.marginStart = 0
                }
            }
        } else {
            with(binding) {
                webButton.visibility = View.VISIBLE
                // 更新按钮的布局参数
                webButton.layoutParams?.let { l ->
                    if (l is LinearLayout.LayoutParams) {
                        l.weight = 1f
                        l.marginEnd = webButton.context.resources.getDimensionPixelSize(R.dimen.ui_12_dip)
                        // Assigning the params back requests a new layout.
                        webButton.layoutParams = l
                    }
                }
                saveButton.layoutParams?.let { l ->
                    if (l is LinearLayout.LayoutParams) {
                        l.weight = 1f
                        l.marginStart = saveButton.context.resources.getDimensionPixelSize(R.dimen.ui_12_dip)
                        saveButton.layoutParams = l
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return for request code 1010101 is tracked. It logs exposure of the
        // page named in the result, with tp_id H34.
        if (resultCode == Activity.RESULT_OK && requestCode == 1010101) {
            // SafeIntent wraps data, which may be null.
            val safeIntent = SafeIntent(data)
            val pageId = safeIntent.getStringExtra("page_id")
            val name = CoroutineLauncher.getPageName(pageId)
            val tracker = Tracking.tracker
            val map = LinkedHashMap<String, String>()
            // A missing page_id is sent as an empty string.
            map["sp_id"] = pageId ?: ""
            map["sp_name"] = name
            map["tp_id"] = "H34"
            map["llm_code"] = llmCode
            tracker.onEvent("881301100", map)
        }
    }

    /**
     * Reports a click on the big-photo page with the current pager index and the list size.
     * web_req_id is sent only when the activity's own spId is H36, otherwise null. The parameter
     * spId shadows the field, hence this.spId in the check.
     */
    fun reportEvent(action: String?, pageId: String?, spId: String?) {
        // Positional (a Java method): the spId argument is sent as click_type, pageId as
        // is_success and action as error_msg, as the callers' values ("38", "18") show.
        SearchTrackUtil.trackBigPhotoClick(
            binding.viewPager.currentItem,
            photoList.size,
            reqId,
            if (this.spId == "H36") webReqId else null,
            llmCode,
            spId,
            pageId,
            action
        )
    }


}
