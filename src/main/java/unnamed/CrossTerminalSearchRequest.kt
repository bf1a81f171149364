/*
 * Sends one request through the shared net API, using the source's bizName and a fixed
 * crossTerminalSearch bizType.
 */
package unnamed

class CrossTerminalSearchRequest(
    private val source: CrossTerminalSource
) {

    suspend fun search() =
        NetApiHolder.netApi.value.request(
            source.bizName,
            mapOf("bizType" to "crossTerminalSearch")
        )
}
