package unnamed

import com.hihonor.search.feature.web.domain.model.IFile

/** What the download manager page asks of its presenter (DldPresenter implements it). */
interface IDldManagerPresenter {
    fun deleteDldTasks(tasks: List<IFile>, needConfirm: Boolean)
    fun fetchNewData()
    fun handleItemCheckChanged()
    fun handleModeChanged(isEditing: Boolean)
    fun handleAllSelectCheckChanged(isAllChecked: Boolean)
}
