/*
 * Requires createTriggerSource to return an AdViewModel; any other type makes the cast throw.
 */
package unnamed

/** 取得页面的 AdViewModel 并执行其挂起请求 */
suspend fun resumeSession(owner: AppSugFloorPresenter) {
    val adViewModel = owner.createTriggerSource() as AdViewModel
    adViewModel.fetchSuspend()
}
