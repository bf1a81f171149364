package unnamed

import com.hihonor.search.filedld.entity.DldState

/**
 * Forwards the state to stateEvents through a suspending send, so the caller may wait here until
 * the state is accepted.
 */
internal suspend fun FileDownloadManager.emitDldState(dldState: DldState) {
    stateEvents.send(dldState)
}
