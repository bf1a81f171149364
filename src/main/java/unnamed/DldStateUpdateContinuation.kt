package unnamed

import com.hihonor.search.filedld.entity.DldState

/**
 * Forwards the state to every channel in stateEvents through a suspending send, so the caller may wait here until
 * the state is accepted.
 */
internal suspend fun FileDownloadManager.emitDldState(dldState: DldState) {
    stateEvents.values.forEach { it.send(dldState) }
}
