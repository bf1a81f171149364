/*
 * Runs as a coroutine body that initialises the transfer kit for the download-manager activity. It
 * loads the installed list first, and tells the view model to skip initialisation when the kit is
 * already initialised or the list is empty. Otherwise it awaits the service configuration and
 * builds the transfer and group settings. It then calls TransferKit.init with a callback that
 * holds the configuration and a weak reference to the view model.
 */
package unnamed

import com.hihonor.search.feature.aiso.dldmanager.AiSoDldManagerActivity
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

class AiSoDldInitContinuation(private val activity: AiSoDldManagerActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val installedTransferData = activity.viewModel.loadInstalledList()
        if (TransferKit.initialized.get() || installedTransferData.isEmpty()) {
            activity.viewModel.skipTransferInit()
            return
        }
        LogUtils.i("LifeEventActivity", "initTransferKit")
        //获取业务配置
        val serviceConfig = TransferKitHelper.awaitResult()
        //Transfer配置
        val  d = TransferConfig2(
            scanScope = "mobile",
            closeNetwork = true,
            maxInitKeyCacheSize = 1024 * 1024 * 5L,
            maxInitValueCacheSize = 1024 * 1024 * 2L,
            isAddService = true,
            logger = null
        )
        //配置组网的信息
        val groupConfig =TagHolder("com.hihonor.search.crossdevice")
        // The callback holds the view model only through a WeakReference, so the callback alone
        // does not keep the view model reachable.
        val callback = TransferCallback(serviceConfig, WeakReference(activity.viewModel))
        TransferKit.init(
            context = AppContextHolder2.getAppContext(),
            transferConfig = d,
            groupConfig = groupConfig,
            log = LogTagFactory(0),
            callback = callback
        )
    }
}
