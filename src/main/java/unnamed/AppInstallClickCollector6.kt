package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

class AppInstallClickCollector6(private val button: AppInstallButton,
                                private val label: String,
                                private val position: Int,
                                private val item: ExpAppShopItemData,
                                private val holder: ExpAppShopWithBtnVH,
                                private val index: Int,
                                private val extraCode: Int?
) {
    suspend fun collect() {
        // Suspends for the button's lifetime, sending each click to one emitter that carries this
        // row's position, index and extra code.
        button.clickEventFlow.collect(
            ItemEmitter(
                label = label,
                position = position,
                item = item,
                holder = holder,
                button = button,
                index = index,
                extraCode = extraCode,
                1
            )
        )
    }
}
