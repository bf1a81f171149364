/*
 * Hands each item click from the fold card's install button to a TopAppItemClickCollector that
 * carries the card, this position, the item and the constant 1.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo

/** 收集 APP 安装按钮的条目点击事件流；按钮或事件流为空时直接返回 */
suspend fun collectItemClicks(
    owner: TopAppCardFoldViewHolder,
    position: Int,
    info: ItemInfo,
) {
    val btn = owner.getInstallButton() ?: return
    val flow = btn.itemClickFlow ?: return
    flow.collect(
        TopAppItemClickCollector(
            owner,
            position,
            info,
            1,
        ),
    )
}
