package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.flow

/**
 * 窗口状态流：当前不是折叠态时先更新搜索头状态，之后转发窗口状态的变化
 */
internal fun SearchPageViewModel.bindWindowState(): Flow<WindowState> = flow {
    val windowState = _windowState.value
    // The fold check uses a one-time snapshot taken when collection starts.
    if (windowState !is WindowState.WindowFold) {
        _searchHeadState.update { HeadInputState.FlexableState }
    }
    // The snapshot itself is not emitted; later values equal to it are still forwarded.
    emitAll(_windowState.dropWhile { it == windowState }.distinctUntilChanged())
}
