/*
 * Computes sizes, a time label and an alpha value for the news detail page's avatar toolbar.
 * getDefaultArticleHeaderHeight sums a top bar padding, the title height measured by
 * calculateTextHeight, vertical paddings and the avatar height. timeConversion turns a publish
 * time string into a relative label, using getDayDiff for whole-day gaps and formatConvert for
 * older dates. calculateAlpha fades the avatar in over the last avatarH pixels of scroll before
 * headerTop.
 */
package com.hihonor.feed.ui.newsdetailpage

import android.annotation.SuppressLint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import com.hihonor.feed.R
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.servicecore.utils.extension.dp2px
import com.hihonor.servicecore.utils.parseSafely
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AvatarToolbarManager {
    private const val STANDARD_PADDING = 20
    private const val VERTICAL_PADDING: Int = 15
    private const val AVATAR_HEIGHT: Int = 61

    private const val TITLE_FONT_SIZE = 24
    private const val TITLE_LINE_HEIGHT = 1.4f
    private const val DAY_DIFF_TEN = 10

    private const val TOP_BAR_PADDING = 16f

    private const val WEB_VIEW_SPACE = 12f

    private const val DAY_DIFF_YESTERDAY = 1
    private const val DAY_DIFF_DAY_BEFORE_YESTERDAY = 2
    private const val DAY_DIFF_THREE = 3
    private const val DAY_DIFF_NINE = 9

    private fun calculateTextHeight(
        text: String,
        textSize: Float,
        lineHeight: Float = 1f,
        maxWidth: Int,
        paddingLeft: Int = 0,
        paddingRight: Int = 0
    ): Int {

        // Empty text or a non-positive width yields 0 without building a layout.
        if (TextUtils.isEmpty(text) || maxWidth <= 0) return 0

        val textPaint = TextPaint().apply {
            this.textSize = textSize
        }

        // The height comes from laying the text out at maxWidth minus both paddings, so every
        // extra wrapped line raises it; font padding is left out.
        val staticLayout = StaticLayout.Builder.obtain(
            text, 0, text.length, textPaint, maxWidth - paddingLeft - paddingRight
        )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineHeight, 1f)
            .setIncludePad(false)
            .build()

        Logger.d("text:$text calculateTextHeight:${staticLayout.height}")

        return staticLayout.height
    }

    /**
     * 文章的默认顶部高度
     */
    fun getDefaultArticleHeaderHeight(title: String, scale: Float, width: Int): Int {
        // Text size follows both the system font scale and the caller's scale, e.g. fontScale 1.0
        // and scale 1.0 give 24; the width first loses 24dp and then STANDARD_PADDING on each
        // side.
        val textHeight = calculateTextHeight(
            text = title,
            textSize = serviceCoreGlobalContext.resources.configuration.fontScale * scale * TITLE_FONT_SIZE,
            lineHeight = TITLE_LINE_HEIGHT,
            maxWidth = width - serviceCoreGlobalContext.dp2px(24f),
            paddingLeft = STANDARD_PADDING,
            paddingRight = STANDARD_PADDING
        )
        val avatarHeight = (scale * AVATAR_HEIGHT).toInt()
        // With scale 1 the result is dp2px(16) + text height + 30 + 61.
        return serviceCoreGlobalContext.dp2px(TOP_BAR_PADDING) + textHeight +
            (VERTICAL_PADDING * scale * 2).toInt() + avatarHeight
    }

    @SuppressLint("SimpleDateFormat")
    fun timeConversion(publishTime: String): String {
        val pattern = serviceCoreGlobalContext.getString(R.string.date_format_iso)
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        var result = publishTime
        try {
            // The first ten characters are the day part and characters 11 to 15 the clock part; a
            // shorter string throws, and the catch returns publishTime unchanged.
            val pulishDayDate = publishTime.subSequence(0..9).toString()
            val pulishTimeDate = publishTime.subSequence(11..15).toString()
            val parse1 = format.parseSafely(publishTime)
            val now = Date()
            val nowS = format.format(now)
            val nowDayDate = nowS.subSequence(0..9).toString()
            // A null parse result fails the !! and also falls back to the raw string; seconds
            // holds whole minutes and hours whole hours.
            val diff: Long = now.time - parse1!!.time
            val seconds = diff / 1000 / 60
            val hours = seconds / 60
            Logger.d("AvatarToolTime---hours:$hours minutes:$seconds seconds:${diff / 1000}")
            // Example: a diff of 5,400,000 ms is 5400 s, 90 minutes and 1 hour, so it skips the
            // first two branches and shows "1" plus the hours string; a publish time in the future
            // gives a negative diff and lands in the first branch.
            result = when {
                diff / 1000 < 60 -> {//1分钟内
                    serviceCoreGlobalContext.getString(R.string.date_recently)
                }
                //1小时内
                seconds < 60 -> {
                    seconds.toInt().toString() + serviceCoreGlobalContext.getString(R.string.date_minute)
                }
                //24小时内
                hours < 24 -> {
                    hours.toInt().toString() + serviceCoreGlobalContext.getString(R.string.date_hours)
                }
                else -> {
                    // Past 24 hours the label goes by day gap: 1 and 2 get fixed words plus the
                    // clock part, 3 to 9 get a count, and anything else, including 0 or the
                    // failure value 10, shows the reformatted date.
                    val dayString = getDayDiff(nowDayDate, pulishDayDate)
                    when (dayString) {
                        DAY_DIFF_YESTERDAY -> {//昨天
                            serviceCoreGlobalContext.getString(R.string.date_yesterday) + pulishTimeDate
                        }
                        DAY_DIFF_DAY_BEFORE_YESTERDAY -> {//前天
                            serviceCoreGlobalContext.getString(R.string.date_day_before_yesterday) + pulishTimeDate
                        }
                        in DAY_DIFF_THREE until DAY_DIFF_TEN -> {//3到9天前
                            """$dayString${serviceCoreGlobalContext.getString(R.string.date_days)}"""
                        }
                        else -> {//其余情况显示日期
                            formatConvert(pulishDayDate)
                        }
                    }
                }
            }
            Logger.d("timeConversion --- result:$result hours:$hours minutes:$seconds")
        } catch (e: Exception) {
            Logger.e("timeConversion error", e)
        }
        return result
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatConvert(time: String): String {
        val format = serviceCoreGlobalContext.getString(R.string.date_format_only_day)
        val formatOut = serviceCoreGlobalContext.getString(R.string.date_format_only_day_cn)
        val sf1 = SimpleDateFormat(format, Locale.getDefault())
        val sf2: DateFormat = SimpleDateFormat(formatOut, Locale.getDefault())
        val date = sf1.parseSafely(time)
        // Falls back to the input string when it cannot be parsed.
        return (if (date != null) sf2.format(date) else null) ?: time
    }


    /**
     * 计算当前日期和标点日期的天数差
     * @param nowDayDate 当前日期
     * @param pulishDayDate 年月日标点
     * @return 返回天数差，解析失败时返回10，如果是今天返回0.
     * */

    @SuppressLint("SimpleDateFormat")
    private fun getDayDiff(nowDayDate: String, pulishDayDate: String): Int {
        return try {
            //两个日期相减
            val simpleDateFormat = SimpleDateFormat(
                serviceCoreGlobalContext.getString(R.string.date_format_only_day),
                Locale.getDefault()
            )
            val nowTime = simpleDateFormat.parseSafely(nowDayDate)
            val pulishTime = simpleDateFormat.parseSafely(pulishDayDate)
            // Integer division truncates, so a gap of 36 hours counts as 1 day; a null parse
            // throws at !! and is caught.
            val dayDiff =
                ((nowTime!!.time - pulishTime!!.time) / 1000 / 60 / 60 / 24)
            Logger.d("timeConversion dayDiff:$dayDiff")
            dayDiff.toInt()
        } catch (e: Exception) {
            Logger.e("timeConversion getDayDiff error", e)
            DAY_DIFF_TEN
        }
    }

    /**
     * 根据列表滚动距离[scrollY] 计算Alpha
     * @param headerTop 新闻头部最大高度，也就是滚动停止时的距离
     * @param avatarH  头像高度
     */
    fun calculateAlpha(scrollY: Int, headerTop: Int, avatarH: Int): Float {
        // Example: headerTop 200 and avatarH 50 start the fade at 150; scrollY 175 gives (175 -
        // 200) / 50 + 1 = 0.5, and 200 gives 1.
        val alphaStartPos = headerTop - avatarH
        return when {
            scrollY < alphaStartPos -> { //滚动小于最大高度，头像和 toolbar title 透明不显示
                0f
            }
            // The avatarH check avoids dividing by zero; with avatarH 0 the start equals headerTop
            // and any scroll at or past it gives 1.
            scrollY in alphaStartPos..headerTop && avatarH != 0 -> {//头像开始出现
                (scrollY - headerTop) * 1F / avatarH + 1
            }
            else -> {//滚动到极限值
                1f
            }
        }
    }

    fun getAvatarHeight(scale: Float): Int {
        // Same scaling as the avatar term in getDefaultArticleHeaderHeight, truncated to whole
        // pixels.
        return (AVATAR_HEIGHT * scale).toInt()
    }
}
