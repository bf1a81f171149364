/*
 * Routes owner.resultState results into a ResultRefreshCollector built with owner and 14.
 */
package unnamed

/** 收集结果页数据并交给刷新收集器处理 */
suspend fun refreshResult(owner: ResultPageController) {
    owner.resultState.collectResults(ResultRefreshCollector(owner, 14))
}
