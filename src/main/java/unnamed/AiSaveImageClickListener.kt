package unnamed

import android.content.DialogInterface
import android.content.res.Configuration
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.feature.mainpage.data.remote.model.Function
import kotlinx.coroutines.launch

/**
 * The buttons of an answer's save-as-picture dialog (AiHeadClickListener's default kind): kind 0 cancels, 1 saves
 * the answer's picture to the gallery through FloorShotSave (this question's floors, captured and written).
 */
class AiSaveImageClickListener(@JvmField val adapter: AiHeadAdapter, @JvmField val kind: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val recyclerView = adapter.recyclerView
        val owner = adapter.context as? LifecycleOwner
        val viewModel = adapter.answerViewModel
        if (kind == 0 || recyclerView == null || owner == null || viewModel == null) {
            return
        }
        val isDark = adapter.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
        // FloorShotSave walks the list's positions by their floors' functions: the floors the list shows (a floor the
        // page makes no adapter for, such as the references or declaration floor of a finished answer, has no position)
        val shown = (recyclerView.adapter as? AdapterList)?.adapters
            ?.map { Function(code = if (it is AiHeadAdapter) "head" else null) } ?: viewModel.floorFunctionList
        owner.lifecycleScope.launch {
            FloorShotSave(
                recyclerView, isDark, adapter, recyclerView.paddingLeft + recyclerView.paddingRight, shown
            )
        }
    }
}
