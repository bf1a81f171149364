/*
 * Shows one sale badge: a description text next to an icon that sits on a coloured background.
 * setSaleInfoStyle drives everything from a GameSaleInfo. It first builds the displayed text, with
 * an italic rank marker for type 9. It then picks the background width, background drawable and
 * icon margin by type, and finally loads the icon image with a type-specific fallback drawable.
 * The accessibility description is set only once the load callback runs. setIconMarginStart is
 * called from inside that type switch, so each background choice also gets its matching icon
 * offset.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.GameSaleInfo
import unnamed.GameSaleItemBinding
import unnamed.ScreenUtils
import unnamed.loadImage
import java.util.regex.Pattern

class GameSaleItemView(
    mContext: Context,
    attrs: AttributeSet?
) : FrameLayout(mContext, attrs) {
    /**
     * Inflated with attachToParent true, so the bound layout becomes this FrameLayout's child as
     * soon as the view is constructed.
     */
    @JvmField internal val binding: GameSaleItemBinding =
        GameSaleItemBinding.inflate(LayoutInflater.from(mContext), this, true)

    @JvmField internal val context = mContext

    /**
     * The start margin is 3dp when isType35 is true, which is paired with the 21dp red background,
     * and 2dp otherwise, which is paired with the 16dp orange one. Only FrameLayout.LayoutParams
     * receive the margin.
     */
    fun setIconMarginStart(isType35: Boolean) {
        binding.ivGameSale.run {
            val frameLayoutParam = (layoutParams as? LayoutParams)
            frameLayoutParam?.marginStart =
                ScreenUtils.dpToPx(this@GameSaleItemView.context, if (isType35) 3f else 2f)
            layoutParams = frameLayoutParam
        }
    }

    fun setSaleInfoStyle(saleInfo: GameSaleInfo) {
        val desc = saleInfo.saleDesc
        val type = saleInfo.type
        // Only type 9 with non-blank text gets spans. Every other case shows the plain
        // description, and a null description becomes an empty string.
        val displayDesc: CharSequence = if (!desc.isNullOrBlank() && type == 9) {
            // The span starts at the "TOP" of the matched rank marker.
            val matcher = Pattern.compile("·TOP\\d").matcher(desc)
            if (matcher.find()) {
                // italic rank text followed by a transparent trailing space
                val builder = SpannableStringBuilder()
                // The +1 skips the '·', so the italic starts at the T. For example, in "Game·TOP3"
                // the match starts at 4, the span runs from 5 to the end, and "TOP3" is italic.
                // Any text after the rank is italic too, because the span always ends at
                // desc.length.
                val start = matcher.start() + 1
                val span = SpannableString(desc).apply {
                    setSpan(StyleSpan(Typeface.ITALIC), start, desc.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                builder.append(span)
                builder.append(" ")
                builder.setSpan(
                    ForegroundColorSpan(Color.TRANSPARENT),
                    builder.length - 1, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder
            } else {
                desc
            }
        } else {
            saleInfo.saleDesc ?: ""
        }
        binding.tvSaleDesc.text = displayDesc
        // The raw saleDesc is used, so it never includes the appended transparent space; it can be
        // null.
        binding.tvSaleDesc.contentDescription = saleInfo.saleDesc
        // The type decides four things together: the background width, the background drawable,
        // the icon margin and the fallback icon. Any unlisted type yields -1 and leaves the
        // background exactly as it already was.
        val defaultIconResId = when (type) {
            3 -> {
                binding.saleBg.layoutParams.let {
                    it.width = ScreenUtils.dpToPx(context, 21f)
                    binding.saleBg.layoutParams = it
                }
                binding.saleBg.setBackgroundResource(R.drawable.bg_game_sale_red)
                setIconMarginStart(true)
                R.drawable.ic_gamesale_type_3
            }
            5 -> {
                // This is an exact, case-sensitive string comparison. Any other spelling or colour
                // takes the red 21dp branch.
                if (saleInfo.wordBackColor == "#F46629") {
                    binding.saleBg.layoutParams.let {
                        it.width = ScreenUtils.dpToPx(context, 16f)
                        binding.saleBg.layoutParams = it
                    }
                    binding.saleBg.setBackgroundResource(R.drawable.bg_game_sale_orange)
                    setIconMarginStart(false)
                } else {
                    binding.saleBg.layoutParams.let {
                        it.width = ScreenUtils.dpToPx(context, 21f)
                        binding.saleBg.layoutParams = it
                    }
                    binding.saleBg.setBackgroundResource(R.drawable.bg_game_sale_red)
                    setIconMarginStart(true)
                }
                R.drawable.ic_gamesale_type_5
            }
            9 -> {
                binding.saleBg.layoutParams.let {
                    it.width = ScreenUtils.dpToPx(context, 16f)
                    binding.saleBg.layoutParams = it
                }
                binding.saleBg.setBackgroundResource(R.drawable.bg_game_sale_orange)
                setIconMarginStart(false)
                R.drawable.ic_gamesale_type_9
            }
            else -> {
                -1
            }
        }
        // Padding is cleared on every bind before the new image loads.
        binding.ivGameSale.run {
            setPadding(0, 0, 0, 0)
            // The content description is set only inside the load callback. Types other than 3, 5
            // and 9 keep whatever description the view already had.
            loadImage(
                url = saleInfo.imgUrl,
                defaultIconResId = defaultIconResId,
                callback = {
                    when {
                        type == 3 || type == 5 -> {
                            val msg = this@GameSaleItemView.context
                                .getString(R.string.cd_game_info_free_coupon_hint)
                            binding.ivGameSale.contentDescription = msg
                        }
                        type == 9 -> {
                            val msg = this@GameSaleItemView.context
                                .getString(R.string.cd_my_score)
                            binding.ivGameSale.contentDescription = msg
                        }
                    }
                }
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
