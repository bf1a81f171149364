/*
 * Computes an alias string once per process. The main process gets a fixed base value, while each
 * child process appends the text after the colon in its process name.
 */
package com.hihonor.feed.net.utils

import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.ProcessUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext

object CertChainUtil {
    private const val TAG = "CertChainUtil"
    /**
     * Evaluated lazily on first access and then cached for the life of the process.
     */
    val certChainAlias: String by lazy {
        createCertChainAlias()
    }

    internal fun createCertChainAlias(): String {
        return if (ProcessUtils.isMainProcess(serviceCoreGlobalContext)) {
            "alias_open_feed_honor_ecc"
        } else {
            val currentProcessName =
                ProcessUtils.getCurrentProcessName(serviceCoreGlobalContext)
            // A name like "app:remote" yields "remote". If there is no colon or the name is null,
            // the postfix stays empty and the alias ends in a bare underscore.
            val childProgressName = currentProcessName
                ?.split(":")
                ?.getOrNull(1)
            var aliasPostfix = ""
            if (currentProcessName != null &&
                childProgressName != null
            ) {
                aliasPostfix = childProgressName
            }
            Logger.d(
                TAG,
                "getCerChainAlias currentProcessName: $currentProcessName, childProgressName: $aliasPostfix"
            )
            "alias_open_feed_honor_ecc_$aliasPostfix"
        }
    }
}
