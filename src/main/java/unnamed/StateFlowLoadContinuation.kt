/*
 * Returns one cached MutableStateFlow per download id: it initializes the manager, reuses an
 * existing flow, or builds one from the stored download info and caches it.
 */
package unnamed

import com.hihonor.search.filedld.entity.DldState
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.flow.MutableStateFlow

    suspend fun FileDownloadManager.loadStateFlow(dldId: String): MutableStateFlow<DldState> {
        val init = initialize()
        LogUtils.i("FileDownloader", "getStateFlow $dldId init=$init")
        stateFlows[dldId]?.let {
            return it
        }
        LogUtils.i("FileDownloader", "getStateFlow $dldId create StateFlow")
        val state = stateMapper.toDldState(dldId, queryDownloadInfo(dldId))
        return MutableStateFlow(state).also {
            stateFlows[dldId] = it
        }
    }
