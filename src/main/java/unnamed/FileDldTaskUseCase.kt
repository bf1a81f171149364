package unnamed

import com.hihonor.search.feature.web.domain.model.FileDldEmpty
import com.hihonor.search.utils.LogUtils
import kotlin.Unit
import kotlin.coroutines.Continuation

/**
 * Lists and deletes download tasks through the repository, running the repository work on the IO
 * dispatcher.
 */
class FileDldTaskUseCase(repository: BackgroundScope) {
    @JvmField
    val getFileDldRepository: FileDldRepository = repository

    /**
     * 获取文件下载任务列表
     */
    fun invoke(continuation: Continuation): Any? {
        // A continuation flagged with the sign bit is this call being resumed
        val frame: TaskListContinuation =
            if (continuation is TaskListContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                TaskListContinuation(this, continuation)
            }
        var result = frame.result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (frame.label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                LogUtils.i("GetFileDldListUseCase", "on invoke")
                val block = LoadTaskListLambda(this, null)
                frame.label = 1
                result = BuildersKt.withContext(frame, IoDispatcher.instance, block)
                if (result === suspended) {
                    return suspended
                }
            }

            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val taskList = result as List<*>
        LogUtils.i("GetFileDldListUseCase", "taskList=${taskList.size}")
        LogUtils.i("GetFileDldListUseCase", "invoke complete")
        // An empty result is turned into a single FileDldEmpty entry, so callers never receive an
        // empty list.
        if (taskList.isEmpty()) {
            return CollectionsKt.listOf(FileDldEmpty)
        }
        return taskList
    }

    /**
     * 删除文件下载任务
     */
    fun invoke(downLoadTasks: List<*>, continuation: Continuation): Any? {
        // A continuation flagged with the sign bit is this call being resumed
        val frame: DeleteTasksContinuation =
            if (continuation is DeleteTasksContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                DeleteTasksContinuation(this, continuation)
            }
        var tasks = downLoadTasks
        val result = frame.result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (frame.label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                LogUtils.i("DeleteFileDldTaskUseCase", "on invoke")
                val block = DeleteTaskListLambda(this, tasks, null)
                // The list is stored in the frame so it is still there on resume, for the size log
                // after deletion.
                frame.tasks = tasks
                frame.label = 1
                if (BuildersKt.withContext(frame, IoDispatcher.instance, block) === suspended) {
                    return suspended
                }
            }

            1 -> {
                tasks = frame.tasks as List<*>
                ResultKt.throwOnFailure(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        LogUtils.i("DeleteFileDldTaskUseCase", "delete task size=${tasks.size}")
        LogUtils.i("DeleteFileDldTaskUseCase", "invoke complete")
        return Unit
    }
}
