/*
 * Collects the adapter's gameTags flow through a GameTagCollectAction bound to this fragment.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment

// 收集游戏标签数据流，交由 GameTagCollectAction 处理
suspend fun ResultGameTagFragment.collectGameTags() {
    collectFlow(adapter.gameTags, GameTagCollectAction(this, null))
}
