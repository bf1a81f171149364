package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.R
import com.hihonor.search.feature.web.domain.model.FileDldDoneApk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The download manager rows' shared set-up (FileDldIngStrategy, FileDldDoneApkStrategy, FileDldWebImgStrategy). */
object FileDldRows {
    /**
     * Outside Chinese the file name gets the whole row width and the download button moves below
     * the size text, as the AI download rows do (AiSoFileDldFinishStrategy).
     */
    @JvmStatic
    fun initBinding(binding: FileItemBinding, context: Context) {
        if (context.resources.configuration.locales[0].language == "zh") return
        runCatching {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.layout)
            constraintSet.connect(R.id.tvFileName, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.connect(R.id.tvDldSize, ConstraintSet.BOTTOM, R.id.btnDownload, ConstraintSet.TOP)
            constraintSet.connect(R.id.btnDownload, ConstraintSet.TOP, R.id.tvDldSize, ConstraintSet.BOTTOM)
            constraintSet.connect(R.id.btnDownload, ConstraintSet.START, R.id.tvFileName, ConstraintSet.START)
            constraintSet.clear(R.id.btnDownload, ConstraintSet.END)
            constraintSet.applyTo(binding.layout)
            (binding.btnDownload.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                lp.marginStart = 0
                lp.topMargin = context.resources.getDimensionPixelSize(R.dimen.ui_8_dip)
            }
        }
    }
}

/** Starts block in the scope of the page that shows this context (a plain main scope without one). */
fun Context.launchCoroutine(block: suspend (CoroutineScope) -> Unit): Job {
    val owner = ActivityUtils.findActivity(this) as? LifecycleOwner
    val scope = owner?.lifecycleScope ?: MainScope()
    return scope.launch { block(this) }
}

/** Loads a finished APK's icon off the main thread and shows it in the row's logo. */
class ApkIconLoadCoroutine(
    private val item: FileDldDoneApk,
    private val binding: FileItemBinding,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val icon = withContext(Dispatchers.IO) { item.getApkIcon() }
        binding.ivLogo.setImageDrawable(icon)
    }
}
