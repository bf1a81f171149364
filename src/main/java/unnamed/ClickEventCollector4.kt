package unnamed

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

/** 收集 APP 安装按钮的点击事件流，交给卡片处理 */
suspend fun collectClickEvents(
    button: AppInstallButton,
    owner: SecRecAppCardViewHolder,
    position: Int,
    info: AppCardData,
) {
    // collect suspends until the flow completes or the calling coroutine is cancelled.
    button.clickEventFlow.collect(
        ClickEventCollector4Helper(
            owner,
            position,
            info,
            button,
            0,
        ),
    )
}
