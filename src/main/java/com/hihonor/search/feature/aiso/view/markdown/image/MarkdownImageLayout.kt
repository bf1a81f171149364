/*
 * Shows one image from a markdown answer, with an optional title and link button, tied to an
 * ImageSpan2 position in the streamed text. bindData stores the request's url, title and span plus
 * the set of allowed urls. loadImage then sizes the image view and starts a Glide load that
 * reports to a MarkdownImageLoadListener. setVisibility hides the whole layout unless the url is
 * allowed, streaming has reached the span start and either the image has loaded or a placeholder
 * is wanted. Size changes are written into the span and announced through onMeasureListener.
 */
package com.hihonor.search.feature.aiso.view.markdown.image

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.view.updateLayoutParams

import com.bumptech.glide.Glide
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.view.StreamTextView
import com.hihonor.search.feature.aiso.view.WrapHeightExposureConstraintLayout
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

import unnamed.MarkdownImageLoadListener
import unnamed.ImageSpan2
import unnamed.MarkdownImageRequest

/**
 * 自定义布局
 * 包含图片的内容
 */
class MarkdownImageLayout(context: Context, attrs: AttributeSet?) :
    WrapHeightExposureConstraintLayout(context, attrs) {

    var url: String = ""
        private set
    var title: String = ""
        private set

    var ivContent: HwImageView? = null
        private set
    var tvTitle: TextView? = null
        private set
    private var btnLink: View? = null

    var onMeasureListener: Function1<Any?, Any?>? = null

    var onValidImageSizeObtained: Function2<Any?, Any?, Any?>? = null
    var onImageRatioInvalid: Function2<Any?, Any?, Any?>? = null
    var onImageLoadFail: Function2<Any?, Any?, Any?>? = null
    @JvmField
    var supportImageJump = false
    var imageSavedWidth: Int? = null
    var imageSavedHeight: Int? = null
    var validUrls: Set<String>? = null
    var streamTextView: StreamTextView? = null
    var showPlaceholder = false

    var span: ImageSpan2 = ImageSpan2()
        private set
    /**
     * Reset to false by each loadImage; nothing in this class sets it true, and the link button
     * appears only once it is true.
     */
    var imageLoaded = false

    /**
     * 绑定数据
     */
    fun bindData(request: MarkdownImageRequest, validUrls: Set<String>?) {
        title = request.title ?: ""
        url = request.url
        tvTitle?.text = title
        this.validUrls = validUrls
        this.span = request.span
    }

    /**
     * 调用Glide获取图片
     */
    fun loadImage(adaptWidth: Int) {
        // An indented span narrows the image: adaptWidth 1000 with indentWidth 48 gives 952.
        val width = if (span.isIndented) {
            adaptWidth - span.indentWidth
        } else {
            adaptWidth
        }
        imageLoaded = false
        ivContent?.updateLayoutParams {
            this.width = width
        }
        ivContent?.apply {
            if (showPlaceholder) {
                // Called on the layout rather than the image view, so it still goes through this
                // class's setVisibility checks.
                this@MarkdownImageLayout.setVisibility(VISIBLE)

                val savedWidth = imageSavedWidth
                val savedHeight = imageSavedHeight
                // The placeholder keeps the saved aspect ratio: width 952 with a saved 800x600
                // gives a minimum height of 714; without a usable saved size the placeholder is
                // square.
                if (savedWidth != null && savedHeight != null && savedHeight > 0) {
                    ivContent?.minimumHeight = (width.toFloat() / savedWidth * savedHeight).toInt()
                } else {
                    ivContent?.minimumHeight = width
                }
                val radius = this@MarkdownImageLayout.context.resources.getDimension(R.dimen.magic_corner_radius_large)
                val placeholderDrawable = GradientDrawable().apply {
                    setColor(this@MarkdownImageLayout.context.getColor(R.color.magic_placeholder))
                    this.cornerRadius = radius
                }
                background = placeholderDrawable
            }
            // Requests the bitmap at the view's width with no practical height limit.
            Glide.with(this@MarkdownImageLayout).asBitmap().override(width, Int.MAX_VALUE)
                .load(url).listener(MarkdownImageLoadListener(this@MarkdownImageLayout, this))
                .into(this)
        }
    }

    /**
     * One listener is shared by the image, the title and the link button; the layout itself never
     * receives it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        ivContent?.setOnClickListener(l)
        tvTitle?.setOnClickListener(l)
        btnLink?.setOnClickListener(l)
    }

    override fun setVisibility(visibility: Int) {
        var v = visibility
        // Three checks can each force GONE: no placeholder and no loaded image, a url not in
        // validUrls (a null set counts as not allowed), or a stream index below span.start.
        if (!showPlaceholder && !imageLoaded) {
            v = View.GONE
        }
        if (validUrls?.contains(this.url) != true) {
            v = View.GONE
        }

        if ((streamTextView?.currentIdx ?: 0) < this.span.start) {
            v = View.GONE
        }

        super.setVisibility(v)
        // Only VISIBLE and GONE update the children; INVISIBLE hides the layout and leaves the
        // children as they were.
        when (v) {
            View.VISIBLE -> {
                ivContent?.setVisibility(VISIBLE)
                if (title.isEmpty()) {
                    tvTitle?.setVisibility(GONE)
                } else {
                    tvTitle?.setVisibility(VISIBLE)
                }
                // 图片加载完成了才渲染组件按钮
                if (imageLoaded && supportImageJump) {
                    btnLink?.setVisibility(VISIBLE)
                } else {
                    btnLink?.setVisibility(GONE)
                }
            }

            View.GONE -> {
                btnLink?.setVisibility(GONE)
                ivContent?.setVisibility(GONE)
                tvTitle?.setVisibility(GONE)
            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Fires onMeasureListener only when the measured size differs from the one already stored
        // in the span.
        if (span.width != measuredWidth || span.height != measuredHeight) {
            span.width = measuredWidth
            span.height = measuredHeight
            onMeasureListener?.invoke(span.start)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // If an id is missing, findViewById returns null and the field stays null; every use of
        // these fields is null-safe.
        ivContent = findViewById(R.id.iv_content)
        tvTitle = findViewById(R.id.tv_title)
        btnLink = findViewById(R.id.btn_link)
    }


}
