/*
 * Renders one ad inside a markdown answer: bindAd takes the first asset of the first adm of a
 * Seatbid and shows one of three layouts (no image, single image, three images), chosen by its
 * adStyleType. Touch dispatch records press and release times and the release position, and
 * reportClick appends these and the show timestamp to a click URL before passing it to the
 * Combiner callback. On every size change the bound BlankLineSpan gets the measured size and
 * onMeasureListener is told the span start. Visibility stays GONE until the stream text view's
 * current index reaches the span start, unless showHeard is set.
 */
package com.hihonor.search.feature.aiso.view.markdown.image

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.bumptech.glide.Glide
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.data.model.Adm
import com.hihonor.search.feature.aiso.data.model.Asset
import com.hihonor.search.feature.aiso.data.model.Seatbid
import com.hihonor.search.feature.aiso.view.StreamTextView
import com.hihonor.search.feature.aiso.view.WrapHeightExposureConstraintLayout
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import unnamed.AdImageClickListener
import unnamed.BlankLineSpan
import unnamed.Combiner
import kotlin.jvm.functions.Function1
import unnamed.ItemNamisoAdBinding
import unnamed.FeedClickListener

/**
 * 自定义布局
 * 包含广告的内容
 */
@NBSInstrumented
class MarkdownAdLayout(context: Context, attrs: AttributeSet?) :
    WrapHeightExposureConstraintLayout(context, attrs) {

    /**
     * Set from the inflated children in onFinishInflate; while null, bindAd still hides the view
     * for a missing asset and sets the click listener, but updates no children.
     */
    var binding: ItemNamisoAdBinding? = null
    /**
     * Assigned only at the end of a bindAd that found an asset; an early return keeps the previous
     * value, which still feeds adStyleType and reportClick.
     */
    private var seatbid: Seatbid? = null

    /**
     * Invoked with span.start each time onMeasure finds a size different from the one stored in
     * span.
     */
    var onMeasureListener: Function1<Any?, Any?>? = null

    var onClickListener: Combiner? = null
    var streamTextView: StreamTextView? = null
    /**
     * When true, setVisibility passes the requested visibility through even if streaming has not
     * reached the span start.
     */
    var showHeard = false
    /**
     * Sent as st by reportClick; it is never assigned in this class.
     */
    var showTimestamp: Long = 0L

    /**
     * These four are written by dispatchTouchEvent and sent as dd, ud, px and py; all stay 0 until
     * the first touch.
     */
    private var touchDownTime = 0L
    private var touchUpTime = 0L
    private var rawX = 0f
    private var rawY = 0f
    /**
     * Replaced by bindAd; onMeasure writes the measured size into whichever span is current, so
     * the caller's span object is changed in place.
     */
    var span: BlankLineSpan = BlankLineSpan(0, 0, 0, 11)
        private set
    /**
     * Lazy, but read at construction by the placeholderDrawable initializer below.
     */
    private val radius by lazy { resources.getDimension(R.dimen.magic_corner_radius_large) }
    private val placeholderDrawable = GradientDrawable().apply {
        setColor(context.getColor(R.color.magic_placeholder))
        // Eight values give each of the four corners the same x and y radius.
        cornerRadii = floatArrayOf(
            radius, radius, radius, radius,
            radius, radius, radius, radius
        )
    }
    companion object{
        const val DEFAULT_VALUE = 0
    }

    /**
     * 绑定View和数据
     */
    fun bindAd(seatbid: Seatbid?, adspan: BlankLineSpan) {
        // A null seatbid, an empty adm list or an empty assets list all leave asset null;
        // getOrNull(0) avoids an index error on empty lists.
        val adm: Adm? = if (seatbid == null) null else seatbid.adm?.getOrNull(0)
        val asset: Asset? = if (adm == null) null else adm.assets?.getOrNull(0)
        if (asset == null) {
            visibility = View.GONE
            // Returning here skips the assignments at the end, so seatbid and span keep their
            // previous values.
            return
        }

        binding?.tvTitle?.text = asset.title
        // Taps anywhere on the ad go to a FeedClickListener built from this view and the first
        // adm.
        setOnClickListener(FeedClickListener(21, this, adm))
        // Each branch shows exactly one of the three containers; an adStyleType other than 0, 1 or
        // 2 matches no branch, so the containers keep whatever visibility the previous bind left.
        when (asset.adStyleType) {

            0 -> {
                binding?.apply {
                    containerStyleNoImage.visibility = View.VISIBLE
                    containerStyleSingleImage.visibility = View.GONE
                    containerStyleMultiImage.visibility = View.GONE
                    tvNoImageDes.text = asset.desc
                }
            }

            1 -> { // 单图
                binding?.apply {
                    containerStyleNoImage.visibility = View.GONE
                    containerStyleSingleImage.visibility = View.VISIBLE
                    containerStyleMultiImage.visibility = View.GONE
                    tvSingleImageDes.text = asset.desc

                    Glide.with(context)
                        .asBitmap()
                        .placeholder(placeholderDrawable)
                        .load(asset.adStyleInfo?.single?.url ?: "")
                        .into(ivSingleImageIcon)
                }
            }

            2 -> { // 组图类多图
                binding?.apply {
                    containerStyleNoImage.visibility = View.GONE
                    containerStyleSingleImage.visibility = View.GONE
                    containerStyleMultiImage.visibility = View.VISIBLE
                    tvMultiImageDes.text = asset.desc

                    // Slots 1 to 3 read multiples entries 0 to 2; a missing entry gives an empty
                    // url, no sub-item click and blank info and price text.
                    Glide.with(context)
                        .asBitmap()
                        .placeholder(placeholderDrawable)
                        .load(asset.adStyleInfo?.multiples?.getOrNull(0)?.url ?: "")
                        .into(ivMultiImageIcon1)
                    // A sub-item gets its own click listener only when it has a non-empty targetUrl;
                    // otherwise an earlier bind's listener is cleared and a tap goes to the whole ad.
                    asset.adStyleInfo?.multiples?.getOrNull(0).let { adImageDetail ->
                        if (adImageDetail != null && (adImageDetail.targetUrl?.length ?: 0) > 0) {
                            // The last argument is the entry's position in multiples, matching
                            // this slot.
                            containerMultiImage1.setOnClickListener(
                                AdImageClickListener(
                                    this@MarkdownAdLayout, adImageDetail, 0
                                )
                            )
                        } else {
                            containerMultiImage1.setOnClickListener(null)
                            // Clearing the listener alone does not help, since
                            // View.setOnClickListener marks the view clickable even for null;
                            // turning clickable off lets the tap reach the ad's own listener.
                            containerMultiImage1.isClickable = false
                        }
                    }

                    Glide.with(context)
                        .asBitmap()
                        .placeholder(placeholderDrawable)
                        .load(asset.adStyleInfo?.multiples?.getOrNull(1)?.url ?: "")
                        .into(ivMultiImageIcon2)
                    asset.adStyleInfo?.multiples?.getOrNull(1).let { adImageDetail ->
                        if (adImageDetail != null && (adImageDetail.targetUrl?.length ?: 0) > 0) {
                            containerMultiImage2.setOnClickListener(
                                AdImageClickListener(
                                    this@MarkdownAdLayout, adImageDetail, 1
                                )
                            )
                        } else {
                            containerMultiImage2.setOnClickListener(null)
                            containerMultiImage2.isClickable = false
                        }
                    }

                    Glide.with(context)
                        .asBitmap()
                        .placeholder(placeholderDrawable)
                        .load(asset.adStyleInfo?.multiples?.getOrNull(2)?.url ?: "")
                        .into(ivMultiImageIcon3)
                    asset.adStyleInfo?.multiples?.getOrNull(2).let { adImageDetail ->
                        if (adImageDetail != null && (adImageDetail.targetUrl?.length ?: 0) > 0) {
                            containerMultiImage3.setOnClickListener(
                                AdImageClickListener(
                                    this@MarkdownAdLayout, adImageDetail, 2
                                )
                            )
                        } else {
                            containerMultiImage3.setOnClickListener(null)
                            containerMultiImage3.isClickable = false
                        }
                    }

                    // Missing entries set empty text, so a rebind does not keep the previous ad's
                    // info and price.
                    tvMultiImageDesc1.text = asset.adStyleInfo?.multiples?.getOrNull(0)?.info ?: ""
                    tvMultiImagePrice1.text = asset.adStyleInfo?.multiples?.getOrNull(0)?.price ?: ""
                    tvMultiImageDesc2.text = asset.adStyleInfo?.multiples?.getOrNull(1)?.info ?: ""
                    tvMultiImagePrice2.text = asset.adStyleInfo?.multiples?.getOrNull(1)?.price ?: ""
                    tvMultiImageDesc3.text = asset.adStyleInfo?.multiples?.getOrNull(2)?.info ?: ""
                    tvMultiImagePrice3.text = asset.adStyleInfo?.multiples?.getOrNull(2)?.price ?: ""
                }
            }
        }
        // Runs for every style, so the three multi-image icons and their descendants stay out of
        // the accessibility tree even when their container is hidden.
        binding?.ivMultiImageIcon1?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
        binding?.ivMultiImageIcon2?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
        binding?.ivMultiImageIcon3?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)

        // Stored last, so adStyleType and reportClick describe this ad only once a bind has
        // reached this point.
        this.seatbid = seatbid
        this.span = adspan
    }

    /**
     * -1 when nothing has been bound or the stored seatbid has no first adm or asset.
     */
    val adStyleType: Int
        get() {
            return seatbid?.adm?.getOrNull(0)?.assets?.getOrNull(0)?.adStyleType ?: -1
        }

    /**
     * Recording here rather than in onTouchEvent also captures touches that child views consume.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownTime = System.currentTimeMillis()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchUpTime = System.currentTimeMillis()
                // ev is non-null in this branch, because a null ev has a null action and matches
                // no branch.
                rawX = ev!!.rawX
                rawY = ev.rawY
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // 在链接后追加曝光时间与触摸参数，再回调点击
    fun reportClick(v: View?, url: String?) {
        // With url "a?x=1" the suffix starts with "&", with "a" it starts with "?"; a null url
        // gives a null suffix, and the callback receives an empty string.
        val destination: String? = url?.let {
            if (url.contains("?")) {
                "&st=$showTimestamp&dd=$touchDownTime&ud=$touchUpTime&px=$rawX&py=$rawY"
            } else {
                "?st=$showTimestamp&dd=$touchDownTime&ud=$touchUpTime&px=$rawX&py=$rawY"
            }
        }
        LogUtils.i(
            "MarkdownAdLayout", "click: $destination, ${seatbid?.aid}"
        )
        // Example: url "a?x=1", showTimestamp 5, down 10, up 12, raw position 3.0 and 4.0 give
        // "a?x=1&st=5&dd=10&ud=12&px=3.0&py=4.0".
        onClickListener?.combine(this, v, url?.let { "$it${destination}" } ?: "", seatbid)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is built from children that already exist, so bindAd calls made before
        // inflation finishes update no children.
        binding = ItemNamisoAdBinding.bind(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The listener fires only on a change: if the span holds 1080x300 and the view measures
        // 1080x320, both fields update and it fires once; a second 1080x320 pass does not fire.
        if (span.width != measuredWidth || span.height != measuredHeight) {
            span.width = measuredWidth
            span.height = measuredHeight
            onMeasureListener?.invoke(span.start)
        }
    }

    /**
     * Every visibility change passes through here, the GONE from bindAd included. With currentIdx
     * 40 and span.start 50 the view is forced GONE unless showHeard is set; with no stream view
     * the index counts as 0.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(
            if ((streamTextView?.currentIdx ?: 0) < this.span.start && !showHeard) View.GONE else visibility
        )
    }
}
