package unnamed

import android.content.DialogInterface
import android.content.res.Configuration
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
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
        owner.lifecycleScope.launch {
            FloorShotSave(
                recyclerView, isDark, adapter, recyclerView.paddingLeft + recyclerView.paddingRight,
                viewModel.floorFunctionList
            )
        }
    }
}
