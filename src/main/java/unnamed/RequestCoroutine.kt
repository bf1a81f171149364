/*
 * Suspending pass-through to HotSearchController.getHotExChangeData, with the arguments unchanged.
 */
package unnamed

suspend fun requestHotExchangeData(
    activityList: List<*>,
    traceId: String?,
    reqId: String?
): Any? {
    return HotSearchController.getHotExChangeData(activityList, traceId, reqId)
}
