/*
 * Starts the download at once when the default permission is held; otherwise it needs an activity
 * from the context and hands the request to runWithCallbacks.
 */
package unnamed

import com.hihonor.search.feature.web.presentation.view.FileDldButton

    suspend fun FileDldButton.downloadFileDld(fileName: String) {
        // The first branch returns and the else branch returns without an activity, so
        // permissionType ends up holding that activity.
        val permissionType = if (CrossNetworkManager.hasPermission(CrossNetworkManager.permissionType.defaultPermission())){
            scope.helper.startDownload(dldUrl, true)
            return
        }else{
            context.getActivityFromContext() ?: return
        }
        scope.runWithCallbacks(permissionType, fileName, dldUrl, null, null, null)
    }
