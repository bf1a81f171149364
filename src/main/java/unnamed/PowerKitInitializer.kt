package unnamed

import android.content.pm.PackageManager
import kotlinx.coroutines.suspendCancellableCoroutine

object PowerKitInitializer {
    suspend fun initialize() {
        // Suspends until the permission check, an existing connection or the connect callback
        // resumes it with a result.
        val isInitPowerKit = suspendCancellableCoroutine<Boolean> { continuation ->

            val checkResult = runCatching {
                val permissionResponse = PermissionChecker.check(
                    AppState.getContext(),
                    "com.hihonor.android.powerkit.permission.BIND"
                )
                permissionResponse == PackageManager.PERMISSION_GRANTED
            }.getOrElse { false }

            Logger.powerKitLog("HnPowerKitManage", "checkPermission:$checkResult")
            if (!checkResult) {
                // Without the bind permission, the connection is never attempted.
                resumeSafely(false, continuation)
                Logger.powerKitLog("HnPowerKitManage", "checkPermission false")
                return@suspendCancellableCoroutine
            }

            if (Logger.isPowerKitConnected) {
                resumeSafely(true, continuation)
                Logger.powerKitLog("HnPowerKitManage", "isPowerKitConnected:${Logger.isPowerKitConnected}")
                return@suspendCancellableCoroutine
            }

            runCatching {
                // On success, TaskWrapper is handed the continuation and resumes it when the
                // connection reports back.
                Logger.powerKit = PowerKitManager.connect(
                    AppState.getContext(),
                    TaskWrapper(continuation)
                )
            }.onFailure {
                // A throwing connect resumes with false so the caller does not stay suspended.
                resumeSafely(false, continuation)
                Logger.powerKitErr("HnPowerKitManage", "initPowerKit exception:${it.message}")
            }
        }

        if (!isInitPowerKit) {
            Logger.powerKitErr("HnPowerKitManage", "initPowerKit = false")
            return
        }

        // 512 queries the network permission and 65535 all of them; the results are only logged
        // before resources are released.
        runCatching {
            Logger.powerKitLog(
                "HnPowerKitManage",
                "applyForResourceUse network:${Logger.powerKit?.queryPermission(
                    AppState.getContext().packageName,
                    512
                )}"
            )
            Logger.powerKitLog(
                "HnPowerKitManage",
                "applyForResourceUse all:${Logger.powerKit?.queryPermission(
                    AppState.getContext().packageName,
                    65535
                )}"
            )
            Logger.releaseResources()
        }.onFailure {
            Logger.powerKitErr("HnPowerKitManage", "applyForResUes exception:${it.message}")
        }
    }
}
