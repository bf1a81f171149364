/*
 * Picks a horizontal gap for a button container from a column system, or 12 dp in pixels when none
 * exists, then applies it on the main thread.
 */
package unnamed

import android.content.Context
import android.content.res.TypedArray
import com.hihonor.servicecore.utils.DensityUtils
import com.dorbebex.feed.noticeview.widgetex.button.ButtonContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ButtonGutterSetup(
    private val context: Context,
    private val buttonContainer: ButtonContainer,
    private val typedArray: TypedArray
) {
    suspend fun run() {
        val columnSystemHolder = ColumnSystemHolder(context)
        columnSystemHolder.columnSystem?.setColumnType(2)
        val gutter = columnSystemHolder.columnSystem?.gutter ?: DensityUtils.dp2px(12.0f)
        // The gap, the typed array's recycle and the redraw run together on the main dispatcher,
        // at once when already there.
        withContext(Dispatchers.Main.immediate) {
            buttonContainer.horizontalGap = gutter
            typedArray.recycle()
            buttonContainer.invalidate()
        }
    }
}
