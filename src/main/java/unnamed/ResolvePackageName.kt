/*
 * Takes a package name from the app info or the item, chosen by isAppInfo, and observes its
 * install state, passing each update to the holder; a null source or name stops early.
 */
package unnamed

class ResolvePackageName(private val viewModel: HotSearchViewHolder) {
    suspend fun resolve() {
        val item = viewModel.hotSearchInfo
        if (item == null) return
        val packageName = (if (viewModel.isAppInfo) {
            item.getAppInfo()?.getPName()
        } else {
            item.getItem()?.getPackageName()
        }) ?: return
        AppInstallerFactory.get(InstallerType.PRIMARY).appInstallerProxy.observeAppState(packageName) { state ->
            viewModel.updateInstallState(packageName, state, packageName)
        }
    }
}
