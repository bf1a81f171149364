/*
 * Unregisters through the shared post pipeline and reports the outcome as a Result, turning any
 * throwable into a failure.
 */
package com.hihonor.feed.repository

import com.hihonor.feed.net.model.EmptyRequestBody

class AccountRepository : BaseRepository() {

    suspend fun unregister(): Result<Any?> {
        return try {
            val request = EmptyRequestBody().apply {
                // Because this value is non-empty, setCommonParameters keeps it instead of
                // replacing it with the default.
                sessionStartMode = "homescreen"
            }
            Result.success(
                postRequest(request = request) {
                    feedApi?.unregister("honorBoard", it)
                },
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
