package unnamed

/**
 * 为卡片绑定安装按钮
 */
suspend fun GameCardViewHolder.setAppData(position: Int, item: AppCardData) {
    // The binding is bound to the holder's layout on first use; its install button is downloadButton.
    startInstallAndReport(
        item,
        position,
        item.cardVos,
        binding.downloadButton,
        ifAppInstall = true
    )
}
