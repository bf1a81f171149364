package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.AppServiceItemData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

class ClickEventCollector(
    val button: AppInstallButton,
    val clickHandler: ClickHandler,
    val data: AppServiceItemData,
    val position: Int,
    val pageName: String,
    val type: Int,
    val reserved: Int?,
    val tag: String,
) {

    suspend operator fun invoke() {

        // Suspends for as long as the button's click flow emits; only DLButtonClickEvent reaches
        // the handler, tagged "click", and other events are dropped.
        button.clickEventFlow.collect {
            when (it) { //监听是否是点击事件
                is DLButtonClickEvent -> {
                    clickHandler("click", data, position, pageName, type, reserved, tag)
                }

                else -> {}
            }
        }
    }
}
