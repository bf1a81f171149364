/*
 * Builds the grouped list for the downloads screen and hands it to a waiting continuation.
 * Web-image records are queried in a child coroutine while all download records are read and
 * sorted newest-created first. Unfinished downloads form a first group under a header carrying
 * their count. Finished downloads are merged with the web images, sorted by completion time and
 * placed under a done header. Each item gets a code for its place in its group, and the finished
 * list resumes the continuation.
 */
package unnamed

import com.hihonor.search.R
import com.hihonor.search.feature.web.domain.model.FileDld
import com.hihonor.search.feature.web.domain.model.FileDldDoneApk
import com.hihonor.search.feature.web.domain.model.FileDldHeaderDone
import com.hihonor.search.feature.web.domain.model.FileDldHeaderIng
import com.hihonor.search.feature.web.domain.model.FileDldIng
import com.hihonor.search.feature.web.domain.model.FileDldWebImg
import com.hihonor.search.filedld.db.TaskDb
import com.hihonor.search.filedld.entity.DldInfo
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.lang.ref.WeakReference
import kotlin.coroutines.resume

suspend fun CoroutineScope.loadTaskList(
    continuation: CancellableContinuation<List<FileDld>>
) {
    LogUtils.i("FileDldRepository", "getTaskList")

    // The continuation is held weakly: if nothing else still references it by the end, the result
    // is dropped and it is never resumed here.
    val continuationRef: WeakReference<CancellableContinuation<List<FileDld>>> = WeakReference(continuation)
    // The async call runs alongside queryAll below, and the sorting happens before the result is
    // awaited.
    val deferredWebImgList = async {
        TaskDb.queryWebImgUri()
    }

    val dldInfoList = ActivityHandler.INSTANCE.helper.queryAll().sortedByDescending {
        it.createTime
    }

    val webImgList = deferredWebImgList.await()

    val resultList = mutableListOf<FileDld>()

    val downloadingList = mutableListOf<DldInfo>()
    val doneList = mutableListOf<DldInfo>()

    // Split into downloading list and done list
    dldInfoList.forEach {
        // Items keep the createTime order within each group.
        if (!it.isDownloaded) {
            downloadingList.add(it)
        } else {
            doneList.add(it)
        }
    }

    // Position in group: 0 only item, 1 first, 2 middle, 3 last
    downloadingList.let {
        LogUtils.i("FileDownloader", "downloading list size = ${it.size}")
        if (it.isNotEmpty()) {
            val size = it.size
            resultList.add(FileDldHeaderIng(size))
            resultList.addAll(it.mapIndexed { index: Int, dldInfo: DldInfo ->
                FileDldIng(
                    dldInfo.taskId,
                    dldInfo.url,
                    dldInfo.filePath,
                    dldInfo.fileName,
                    dldInfo.fileSize,
                    when (index) {
                        // Example for size 3: indices 0, 1, 2 map to 1, 2, 3. With size 1, index 0
                        // matches the first branch, so the item gets 0, not 3.
                        0 -> if (size == 1) 0 else 1
                        size - 1 -> 3
                        else -> 2

                    },
                    dldInfo.downloadSize,
                    R.drawable.ic_unknown_file
                )
            })
        }
    }

    val doneNum = doneList.size
    val webImgNum = webImgList?.size ?: 0
    LogUtils.i("FileDownloader", "done list size = $doneNum,web img list size = $webImgNum")

    if (doneList.isNotEmpty() || webImgNum != 0) {
        // The size counts web images too, so position codes cover the merged done group. Example:
        // 2 downloads plus 1 image give codes 1, 2, 3 after sorting.
        val size = doneList.size + webImgNum
        resultList.add(FileDldHeaderDone)
        webImgList?.forEach {
            // createTime fills all three time arguments, so an image sorts among finished
            // downloads by its creation time.
            val dldInfoList = DldInfo(
                "${it.taskId}",
                it.uri,
                "",
                it.fileName,
                it.fileSize,
                0,
                it.createTime,
                it.createTime,
                it.createTime,
                false,
                false,
                true,
                it.isBrainMap
            )
            // This runs after doneNum was logged, so the logged count excludes the images.
            doneList.add(dldInfoList)
        }

        // The index after sorting, not the query order, decides each item's position code.
        resultList.addAll(doneList.sortedByDescending {
            it.completeTime
        }.mapIndexed { index, dldInfo ->
            if (!dldInfo.isWebImg) {
                FileDldDoneApk(
                    dldInfo.taskId,
                    dldInfo.url,
                    dldInfo.filePath,
                    dldInfo.fileName,
                    dldInfo.fileSize,
                    when (index) {
                        0 -> if (size == 1) 0 else 1
                        size - 1 -> 3
                        else -> 2
                    },
                    dldInfo.completeTime
                )
            } else {
                FileDldWebImg(
                    dldInfo.taskId,
                    dldInfo.url,
                    dldInfo.filePath,
                    dldInfo.fileName,
                    dldInfo.fileSize,
                    when (index) {
                        0 -> if (size == 1) 0 else 1
                        size - 1 -> 3
                        else -> 2
                    },
                    dldInfo.completeTime,
                    dldInfo.createTime,
                    dldInfo.isBrainMap
                )
            }
        })
    }

    // Resumes only if the continuation is still referenced.
    continuationRef.get()?.resume(resultList)
}
