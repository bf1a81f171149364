package unnamed

import com.hihonor.obs.cos.data.db.AiAiCrossDeviceDb
import com.hihonor.obs.cos.data.model.AiFileDownState

/**
 * Builds the AI download manager's list from the cross-device download records, newest first: an
 * in-progress header and its items, then a finished header and its items, or only the empty row
 * when there are no records. Each item's cardType is its place in its group (0 only item, 1 first,
 * 2 middle, 3 last), as the web download list does.
 */
class AiSoDownloadStateLoader(private val viewModel: DownloadViewModel) {
    suspend fun load(): List<Any> {
        val infos = AiAiCrossDeviceDb.getAllDownInfo().filterNotNull().sortedByDescending { it.createTime }
        val (done, downloading) = infos.partition { it.downState == AiFileDownState.FINISHED.value }
        val result = mutableListOf<Any>()
        if (downloading.isNotEmpty()) {
            result.add(FileDownloadHeaderItem(downloading.size))
            downloading.forEachIndexed { index, info ->
                result.add(AiFileDownloadingItem(info, groupPosition(index, downloading.size)))
            }
        }
        if (done.isNotEmpty()) {
            result.add(FileDldHeaderDoneItem(done.size))
            done.forEachIndexed { index, info ->
                result.add(AiFileDldFinish(info, groupPosition(index, done.size)))
            }
        }
        if (result.isEmpty()) {
            result.add(EmptyFileDownloadState.instance)
        }
        return result
    }

    private fun groupPosition(index: Int, size: Int): Int = when (index) {
        0 -> if (size == 1) 0 else 1
        size - 1 -> 3
        else -> 2
    }
}
