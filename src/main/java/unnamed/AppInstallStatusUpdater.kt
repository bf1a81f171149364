package unnamed

/**
 * 为卡片绑定安装按钮
 */
suspend fun GameCardViewHolder.setAppData(position: Int, item: AppCardData) {
    // binding is asserted non-null, so this must only run while the holder is bound.
    AppCardBinder.startInstallAndReport(
        this,
        item,
        position,
        item.cardVos,
        binding!!.installButton,
        callHiAnalyticsEnable = true
    )
}
