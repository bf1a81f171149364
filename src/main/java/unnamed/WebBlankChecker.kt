/*
 * Detects blank web pages by drawing a scaled-down snapshot of the web view and classifying its
 * pixels. scheduleCheck posts checkTask on the web view after a delay, and cancelCheck removes
 * that post and cancels any active job. checkBlank draws on the main dispatcher and classifies the
 * pixels; a white or black verdict gets one redraw and reclassification after 500 ms. Results are
 * the integer codes 0 to 4, with 0 meaning no verdict.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildWebView
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import java.io.File
import java.io.FileOutputStream

class WebBlankChecker(
    var webView: NestedChildWebView?,
    var state: PageState?
) {
    companion object {
        private const val TAG = "WebBlankChecker"

        // 白屏检测重试延迟时间
        private const val RETRY_CHECK_DELAY_MS = 500L

        // 白屏检测阈值
        private const val WHITE_THRESHOLD = 98.5f
        /**
         * Thresholds are percentages of the snapshot's pixel count and are compared with a strict
         * greater-than, so exactly 98.5% does not match.
         */
        private const val BLACK_THRESHOLD = 98.5f
        private const val TRANSPARENT_THRESHOLD = 98.5f
        /**
         * Once pixels that are not pure white, black or transparent exceed this share, scanning
         * stops and the result is OTHER.
         */
        private const val COLOR_THRESHOLD = 1.5f

        // 截取参数
        private const val DEFAULT_SCALE = 0.15f
        /**
         * Cap in pixels on the snapshot's longest side: 1440x3200 at 0.15 gives 216x480, so scale
         * becomes 380/3200 = 0.11875, giving 171x380.
         */
        private const val MAX_SIZE = 380f

        // 检测结果
        private const val CHECK_RESULT_IGNORE = 0
        /**
         * checkBlank compares against the literals 1 and 2 for its retry, so these values must
         * stay in step with that check.
         */
        private const val CHECK_RESULT_WHITE = 1
        private const val CHECK_RESULT_BLACK = 2
        private const val CHECK_RESULT_TRANSPARENT = 3
        private const val CHECK_RESULT_OTHER = 4
    }

    /**
     * This class only reads it, in cancelCheck, which cancels it while still active.
     */
    var job: Job? = null

    // 延迟检查任务
    var checkTask: CheckRunnable? = CheckRunnable(this)

    /**
     * 延迟执行白屏检测
     *
     * @param delay 延迟时间
     */
    fun scheduleCheck(delay: Long) {
        val wv = webView ?: return
        // Cancelling first means repeated calls replace the pending check rather than stack
        // another one.
        cancelCheck()

        // For a blank URL the old check is still cancelled, but no new one is posted.
        if (state?.isBlankUrl == true) {
            return
        }

        wv.postDelayed(checkTask ?: return, delay)
    }

    /**
     * 取消白屏检测
     */
    fun cancelCheck() {
        job?.takeIf { it.isActive }?.cancel()
        webView?.removeCallbacks(checkTask)
    }

    /**
     * 白屏检测
     */
    suspend fun checkBlank(): Int {
        if (webView == null || state == null) {
            return CHECK_RESULT_IGNORE
        }

        // WebView 至少有五层父布局时才认为已挂载到页面
        val isInFront = webView?.parent?.parent?.parent?.parent?.parent != null

        LogUtils.i(
            TAG,
            "start checkBlank $isInFront ${state?.isPageReady}"
        )
        if (!isInFront || state?.isPageReady != true) {
            return CHECK_RESULT_IGNORE
        }

        if (state?.isBlankUrl == true) {
            LogUtils.w(TAG, "is blank url")
            return CHECK_RESULT_IGNORE
        }

        // Local copy gives a stable non-null reference, since the mutable property cannot be
        // smart-cast.
        val webView = webView ?: return CHECK_RESULT_IGNORE
        val webWidth = webView.measuredWidth
        val webHeight = webView.measuredHeight
        var scale = DEFAULT_SCALE
        var w = (webWidth * scale).toInt()
        var h = (webHeight * scale).toInt()

        // 对于大尺寸webview，控制截图最长边不能超过MAX_SIZE像素
        if (maxOf(w, h) > MAX_SIZE) {
            // Scale is taken from the longer side, so that side comes out exactly MAX_SIZE.
            scale = if (w > h) {
                MAX_SIZE / webWidth
            } else {
                MAX_SIZE / webHeight
            }
            w = (webWidth * scale).toInt()
            h = (webHeight * scale).toInt()
        }

        // Unmeasured or tiny views round to zero, such as width 6 times 0.15 = 0.9 truncating to
        // 0, and createBitmap rejects zero dimensions.
        if (w == 0 || h == 0) {
            LogUtils.w(TAG, "w or h is zero, $webWidth, $webHeight, $scale")
            return CHECK_RESULT_IGNORE
        }

        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        try {
            // Translating before scaling shifts by scrollY in bitmap pixels, so the visible
            // viewport rather than the page top lands in the bitmap.
            canvas.translate(0.0f, -(webView.scrollY * 1.0f) * scale)
            canvas.scale(scale, scale)
            // View drawing is done on the main thread, whichever dispatcher runs this function.
            kotlinx.coroutines.withContext(Dispatchers.Main) {
                webView.draw(canvas)
            }

            // 第一次分析
            var result = classifyBitmap(bitmap, w, scale, h)

            // 白屏或黑屏时延迟后重绘并再次检测
            if (result == 1 || result == 2) {
                LogUtils.w(TAG, "checkBlank again")
                delay(RETRY_CHECK_DELAY_MS)
                kotlinx.coroutines.withContext(Dispatchers.Main) {
                    webView.draw(canvas)
                }
                result = classifyBitmap(bitmap, w, scale, h)
            }
            return result
        } catch (t: Throwable) {
            LogUtils.w(TAG, "Check blank error", t)
        } finally {
            // Runs on every path, after classification and any debug PNG save have finished with
            // the bitmap.
            bitmap.recycle()
        }
        return CHECK_RESULT_IGNORE
    }

    private fun classifyBitmap(
        bitmap: Bitmap,
        w: Int,
        scale: Float,
        h: Int
    ): Int {
        val start = System.currentTimeMillis()
        var white = 0
        var black = 0
        var transparent = 0
        var others = 0
        var result = CHECK_RESULT_OTHER
        var othersExceeded = false

        val total = w * h
        // Scans column by column and can exit both loops early through the label.
        outer@ for (i in 0 until w) {
            for (j in 0 until h) {
                val color = bitmap.getPixel(i, j)
                when (color) {
                    Color.WHITE -> white++
                    Color.BLACK -> black++
                    Color.TRANSPARENT -> transparent++
                    else -> others++
                }

                // 其他颜色占比超过阈值时提前结束检测
                val othersRatio = others * 1.0f / total * 100
                // For 171x380 = 64980 pixels, the scan stops when others reaches 975, about
                // 1.5004%, while 974 is still about 1.4989%.
                if (othersRatio > COLOR_THRESHOLD) {
                    LogUtils.i(
                        TAG,
                        "checkBlank result $w $h, $i $j, [$others,$total] $othersRatio"
                    )
                    othersExceeded = true
                    break@outer
                }
            }
        }

        // Only a full scan reaches the ratio verdict; an early exit leaves the result as OTHER.
        if (!othersExceeded) {
            val wp = white * 1.0f / total * 100
            val bp = black * 1.0f / total * 100
            val tp = transparent * 1.0f / total * 100
            val op = others * 1.0f / total * 100
            LogUtils.i(
                TAG,
                "checkBlank result $w $h, $total, [$wp,$bp,$tp,$op]"
            )

            // 白色、黑色或透明像素占比超过阈值时判定为对应结果
            result = when {
                // No two shares can both exceed 98.5% of one total, so the branch order never
                // changes the outcome.
                wp > WHITE_THRESHOLD -> CHECK_RESULT_WHITE
                bp > BLACK_THRESHOLD -> CHECK_RESULT_BLACK
                tp > TRANSPARENT_THRESHOLD -> CHECK_RESULT_TRANSPARENT
                else -> CHECK_RESULT_OTHER
            }
        }
        val duration = System.currentTimeMillis() - start
        LogUtils.i(TAG, "checkBlank $result scale:$scale, ${duration}ms")

        // In non-release builds, white or black snapshots are saved as timestamped PNGs in the
        // external cache dir; the log line after it runs even if saving failed.
        if (!FlagUtils.isReleaseBuild() && (result == CHECK_RESULT_WHITE || result == CHECK_RESULT_BLACK)) {
            val t = System.currentTimeMillis()
            var output: FileOutputStream? = null
            try {
                val file = File(AppContextHolder2.getAppContext().externalCacheDir, "blank_$t.png")
                output = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
            } catch (ex: Exception) {
                LogUtils.e(ex)
            } finally {
                try {
                    output?.close()
                } catch (_: Exception) {
                }
            }
            LogUtils.i(TAG, "checkBlank save image blank_$t.png")
        }
        return result
    }
}
