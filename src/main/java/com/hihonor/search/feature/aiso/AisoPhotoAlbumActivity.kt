/*
 * Shows a grid of album pictures handed over by the opener, under a blurred toolbar, and sends an
 * exposure event when the screen is freshly opened. onCreate reads the picture list and tracking
 * values from the saved state first and the intent second, so a recreated activity keeps what it
 * showed. onSaveInstanceState writes them back under the same keys. The values feed both the
 * exposure event and PhotoAlbumAdapter, which renders the list. When a configuration change is
 * delivered, the orientation lock is checked again and the grid's column count is recomputed
 * without replacing the adapter.
 */
package com.hihonor.search.feature.aiso

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper
import unnamed.AisoPhotoAlbumBinding
import unnamed.AppLog
import unnamed.BaseFullScreenActivity
import unnamed.BlurCallbackDispatcher
import unnamed.ColorResolver
import unnamed.DeviceUtil2
import unnamed.GridSpacingDecoration
import unnamed.MapFactory
import unnamed.PhotoAlbumAdapter
import unnamed.StatusBarUtils
import unnamed.Tracking

class AisoPhotoAlbumActivity : BaseFullScreenActivity() {
    companion object {
        private const val TAG = "AiAlbumActivity"
    }

    /**
     * Kept so resetSpanCount can remove and re-add the same decoration after the column count
     * changes.
     */
    private var itemDecoration: GridSpacingDecoration? = null

    private var layoutManager: GridLayoutManager? = null

    /**
     * Tracking values. Each is an empty string when neither the saved state nor the intent
     * supplies it.
     */
    private var spId = ""
    private var spName = ""
    private var llmCode = ""
    private var reqId = ""
    private var webReqId = ""
    private var query = ""
    /**
     * Pictures to show. The same list instance goes to the adapter and is written out in
     * onSaveInstanceState.
     */
    private var photoAlbum: ArrayList<Parcelable> = ArrayList()
    private lateinit var dataBinding: AisoPhotoAlbumBinding
    private lateinit var mAdapter: PhotoAlbumAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setSystemBarColors(
            this,
            ColorResolver.getColor(this, R.color.magic_color_bg_cardview)
        )

        updateOrientation()

        dataBinding = AisoPhotoAlbumBinding.inflate(layoutInflater)
        setContentView(dataBinding.root)

        // 从intent中获取图片列表
        photoAlbum = savedInstanceState?.getParcelableArrayList<Parcelable>("KEY_PHOTO_ALBUM")
            ?: (try {
                // Unparceling extras can throw. The error is logged and the list falls back to an
                // empty one instead of crashing the screen.
                intent.getParcelableArrayListExtra<Parcelable>("KEY_PHOTO_ALBUM")
            } catch (e: Throwable) {
                LogUtils.e(e)
                null
            })
            ?: ArrayList()

        // Every string follows the same order: saved state, then intent extra, then empty string.
        // A read that throws is logged and also yields an empty string.
        spId = savedInstanceState?.getString("sp_id")
            ?: (try {
                intent.getStringExtra("sp_id")
            } catch (e: Throwable) {
                LogUtils.e(e)
                ""
            })
            ?: ""
        spName = savedInstanceState?.getString("sp_name")
            ?: (try {
                intent.getStringExtra("sp_name")
            } catch (e: Throwable) {
                LogUtils.e(e)
                ""
            })
            ?: ""
        llmCode = savedInstanceState?.getString("llm_code")
            ?: (try {
                intent.getStringExtra("llm_code")
            } catch (e: Throwable) {
                LogUtils.e(e)
                ""
            })
            ?: ""
        reqId = savedInstanceState?.getString("req_id")
            ?: (try {
                intent.getStringExtra("req_id")
            } catch (e: Throwable) {
                LogUtils.e(e)
                ""
            })
            ?: ""
        webReqId = savedInstanceState?.getString("web_req_id")
            ?: (try {
                intent.getStringExtra("web_req_id")
            } catch (e: Throwable) {
                LogUtils.e(e)
                ""
            })
            ?: ""
        query = savedInstanceState?.getString("query")
            ?: (try {
                intent.getStringExtra("query")
            } catch (e: Throwable) {
                LogUtils.e(e)
                ""
            })
            ?: ""

        // Exposure is reported only on a fresh start. A restore from saved state skips it, so one
        // open is counted once.
        if (savedInstanceState == null) { // 曝光埋点
            val tracker = Tracking.tracker
            val map = MapFactory.create("sp_id", spId, "sp_name", spName)
            map["tp_id"] = "H34"
            // For spId H36 the web_req_id passed in the intent is used. Any other source takes the
            // tracker's current value.
            map["web_req_id"] = if (spId == "H36") webReqId else tracker.webReqId
            map["llm_code"] = llmCode
            // When opened from H02, the event also carries sub_sp_id H26.
            if (spId == "H02") {
                map["sub_sp_id"] = "H26"
            }
            tracker.onEvent("881301100", map)
        } else {
            LogUtils.i(TAG, "restore ignore exposure")
        }
        // The result is set up front, so the caller receives RESULT_OK with page_id H34 without
        // any further step here.
        val intent = Intent()
        intent.putExtra("page_id", "H34")
        setResult(Activity.RESULT_OK, intent)

        setActionBar(dataBinding.toolbar)
        actionBar?.title = resources.getString(R.string.aiso_pic_collection)
        actionBar?.setDisplayHomeAsUpEnabled(true)

        val toolbarBgColor = getColor(R.color.magic_color_bg_cardview)
        // 设置模糊底色
        val blurBasePattern = dataBinding.blurBase
        // The toolbar blur mask uses the same card background colour as the system bars set above.
        blurBasePattern.setBlurMaskColor(toolbarBgColor)

        val recyclerview = dataBinding.recyclerView
        HnPatternHelper.bindRecyclerView(recyclerview, blurBasePattern)
        blurBasePattern.setBlurCallBack(BlurCallbackDispatcher(dataBinding, 1))

        // The column count comes from AppLog.getSpanCount and is computed again in resetSpanCount
        // after a configuration change.
        val spanCount: Int = AppLog.getSpanCount(this)
        layoutManager = GridLayoutManager(baseContext, spanCount, RecyclerView.VERTICAL, false)
        recyclerview.layoutManager = layoutManager
        layoutManager?.spanSizeLookup = GridLayoutManager.DefaultSpanSizeLookup()
        // 添加间距
        val spacing = resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle)
        val decoration = GridSpacingDecoration(spacing)
        dataBinding.recyclerView.addItemDecoration(decoration)
        itemDecoration = decoration
        // With no item animator, the range change in resetSpanCount redraws cells without change
        // animations.
        recyclerview.itemAnimator = null

        mAdapter = PhotoAlbumAdapter(this, photoAlbum, reqId, webReqId, llmCode, spId, query)
        recyclerview.adapter = mAdapter
    }

    /**
     * Writes the list and strings under the keys that onCreate reads first.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("KEY_PHOTO_ALBUM", photoAlbum)
        outState.putString("sp_id", spId)
        outState.putString("sp_name", spName)
        outState.putString("llm_code", llmCode)
        outState.putString("req_id", reqId)
        outState.putString("query", query)
    }

    /**
     * Phones stay in portrait, while tablets and fully unfolded foldables may rotate freely.
     */
    private fun updateOrientation() {
        requestedOrientation =
            if (DeviceUtil2.isPadOrTablet() || DeviceUtil2.isFoldingScreenFull()) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
    }

    /**
     * The folding state can change with the configuration, so the orientation and the column count
     * are both worked out again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateOrientation()

        resetSpanCount()
    }

    private fun resetSpanCount() {
        LogUtils.i(TAG, "resetSpanCount")
        val recyclerView = dataBinding.recyclerView
        val layoutManager: GridLayoutManager? =
            (recyclerView.layoutManager as? GridLayoutManager)
        val spanCount: Int = AppLog.getSpanCount(this)
        // Work happens only when the count changes. For example, 3 columns becoming 4 updates the
        // layout manager, re-adds the decoration so item offsets are recomputed, and rebinds every
        // item.
        if (layoutManager?.spanCount != spanCount) {
            layoutManager?.spanCount = spanCount
            itemDecoration?.let { decoration ->
                recyclerView.removeItemDecoration(decoration)
                recyclerView.addItemDecoration(decoration)
            }
            // Rebinds all positions so each cell is drawn again for the new column width.
            mAdapter.notifyItemRangeChanged(0, mAdapter.imageUrlList.size)
        }
    }

}
