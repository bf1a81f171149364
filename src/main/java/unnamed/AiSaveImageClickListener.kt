package unnamed

import android.content.DialogInterface
import android.content.res.Configuration
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The buttons of an answer's save-as-picture dialog (AiHeadClickListener's default kind): kind 0 cancels, 1 saves
 * the answer's picture to the gallery: this question's floors (its head up to the next question's) drawn one under
 * another (captureShot), written through MediaStore (ScreenshotSaver).
 */
class AiSaveImageClickListener(@JvmField val adapter: AiHeadAdapter, @JvmField val kind: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val recyclerView = adapter.recyclerView
        val owner = adapter.context as? LifecycleOwner
        if (kind == 0 || recyclerView == null || owner == null) {
            return
        }
        // The list positions of this question's floors: from its head to the floor before the next head.
        val floors = (recyclerView.adapter as? AdapterList)?.adapters.orEmpty()
        val head = floors.indexOfFirst { it === adapter }
        val first = floors.take(head.coerceAtLeast(0)).sumOf { it.itemCount }
        val next = floors.withIndex().firstOrNull { it.index > head && it.value is AiHeadAdapter }?.index ?: floors.size
        val count = floors.subList(head.coerceAtLeast(0), next).sumOf { it.itemCount }
        val llmCode = adapter.answerViewModel?.currentLlmCode().orEmpty()
        val isDark = adapter.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
        owner.lifecycleScope.launch {
            val bitmap = if (head < 0 || count == 0) null else captureShot(
                recyclerView, false, isDark, recyclerView.paddingLeft + recyclerView.paddingRight,
                (first until first + count).toList(), adapter.getShotTag()
            )
            if (bitmap == null) {
                reportLlmEvent(isSuccess = false, errorMsg = "shot bitmap is null", llmCode = llmCode)
                return@launch
            }
            withContext(Dispatchers.IO) {
                ScreenshotSaver(adapter.context.contentResolver, bitmap, llmCode).save()
            }
            bitmap.recycle()
        }
    }
}
