/*
 * Connects to a power-management service and, once it is connected, logs two permission queries
 * and releases resources, with the shared connection state held in PowerKitState. initialize
 * suspends on a cancellable continuation. That continuation resumes with false when the bind
 * permission is missing or connecting throws, with true when already connected, and otherwise with
 * the value the connect callback reports. Only a true result leads on to the queries.
 */
package unnamed

import android.content.pm.PackageManager
import androidx.core.content.PermissionChecker
import kotlinx.coroutines.suspendCancellableCoroutine

object PowerKitInitializer {
    suspend fun initialize() {
        val isInitPowerKit = suspendCancellableCoroutine<Boolean> { continuation ->

            val checkResult = runCatching {
                // A throwing permission check is turned into false by runCatching, the same as a
                // denial.
                val permissionResponse = PermissionChecker.checkSelfPermission(
                    AppContextHolder2.application,
                    "com.hihonor.android.powerkit.permission.BIND"
                )
                permissionResponse == PackageManager.PERMISSION_GRANTED
            }.getOrElse { false }

            PowerKitState.log("HnPowerKitManage", "checkPermission:$checkResult")
            if (!checkResult) {
                // Each early path resumes and then returns from the lambda, so the connect step is
                // skipped.
                CoroutineUtils.resumeSafely(false, continuation)
                PowerKitState.log("HnPowerKitManage", "checkPermission false")
                return@suspendCancellableCoroutine
            }

            if (PowerKitState.connected) {
                CoroutineUtils.resumeSafely(true, continuation)
                PowerKitState.log("HnPowerKitManage", "isPowerKitConnected:${PowerKitState.connected}")
                return@suspendCancellableCoroutine
            }

            runCatching {
                // On success, the connect callback resumes the continuation when the
                // connection reports back.
                PowerKitState.powerKit = PowerKitManager.connect(
                    AppContextHolder2.application
                ) { connected -> CoroutineUtils.resumeSafely(connected, continuation) }
            }.onFailure {
                CoroutineUtils.resumeSafely(false, continuation)
                PowerKitState.err("HnPowerKitManage", "initPowerKit exception:${it.message}")
            }
        }

        if (!isInitPowerKit) {
            PowerKitState.err("HnPowerKitManage", "initPowerKit = false")
            return
        }

        // The two queries differ only in the integer argument, 512 and 65535, and their results
        // are only logged. A throw from either query or from releaseResources is logged and not
        // rethrown.
        runCatching {
            PowerKitState.log(
                "HnPowerKitManage",
                "applyForResourceUse network:${PowerKitState.powerKit?.queryPermission(
                    AppContextHolder2.application.packageName,
                    512
                )}"
            )
            PowerKitState.log(
                "HnPowerKitManage",
                "applyForResourceUse all:${PowerKitState.powerKit?.queryPermission(
                    AppContextHolder2.application.packageName,
                    65535
                )}"
            )
            // Runs only if both queries returned without throwing.
            PowerKitState.releaseResources()
        }.onFailure {
            PowerKitState.err("HnPowerKitManage", "applyForResUes exception:${it.message}")
        }
    }
}
