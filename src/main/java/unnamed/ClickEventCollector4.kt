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
    // Each click runs the card's install-and-report job, then its click tracking.
    button.clickEventFlow.collect {
        AppCardClickTrackJob(owner, info, position, info.cardVos).run()
    }
}
