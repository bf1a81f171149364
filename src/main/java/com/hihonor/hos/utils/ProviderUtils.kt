package com.hihonor.hos.utils

import android.net.Uri
import com.hihonor.hos_sdk_base.ipc.constants.IPCConstants
import unnamed.HosGlobalClient

/**
 * Tells HosGlobal.commonEvent whether a HOS common content provider (service center or mms) can be
 * resolved on this device, so the event may be sent synchronously.
 */
object ProviderUtils {
    fun isProviderAvailable(): Boolean {
        val packageManager = HosGlobalClient.getSharedClient().getContext()?.packageManager ?: return false
        return listOf(
            IPCConstants.SERVICE_CENTER_HOS_CONTENT_PROVIDER,
            IPCConstants.MMS_HOS_CONTENT_PROVIDER
        ).any { uri ->
            val authority = Uri.parse(uri).authority
            authority != null && packageManager.resolveContentProvider(authority, 0) != null
        }
    }
}
