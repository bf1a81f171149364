/*
 * Wraps a downstream collector and transforms or filters each value before forwarding it, with
 * kind choosing the rule. Kind 1 turns a search head response into an OnlineSearchModel; every
 * other kind forwards a refresh bean only when its query word matches.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.RefreshLocalDataBean
import com.hihonor.search.feature.mainpage.data.remote.model.SearchHeadRsp
import kotlinx.coroutines.flow.FlowCollector

/**
 * 去除卡片字段中查询词未实时更新的卡片
 *
 * A collector that passes values on to [delegate] (PrefixedFlow collects through kind 1). Kind 0, a query-holder
 * filter that nothing creates, is in QueryHeadFilterLibraryCopies.kt.
 */
class QueryHeadFilter(val delegate: FlowCollector<Any?>, val query: String?, val kind: Int) : FlowCollector<Any?> {

    /**
     * Argument order is swapped from the primary constructor, and kind 2 selects the query filter.
     */
    constructor(query: String?, it: FlowCollector<Any?>) : this(it, query, 2)

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {


                // A null response still emits a model, with null top card, tags and jump tag type.
                value as SearchHeadRsp?

                delegate.emit(value.let { rsp ->
                    OnlineSearchModel(rsp?.topCardsVo?.topCardVos?.firstOrNull()
                        ?.topCardType?.toInt()?.let { type ->
                        val templateCode = if (DeviceUtil2.isSupportedApp(ItemKind3.ITEM_5)) {
                            rsp?.secondRec?.moduleList?.find {
                                it.moduleCode == "resultPageTopCard"
                            }?.templateCode
                        } else {
                            null
                        }
                        // Card types 2 and 3 both become 6. Example: type 3 with a blank template
                        // code yields type 6 and a null template.
                        TopCardData(
                            if (type == 2 || type == 3) 6 else type,
                            rsp?.topCardsVo?.topTitle,
                            rsp?.topCardsVo?.topCardVos,
                            query,
                            templateCode.takeUnless {
                                it.isNullOrBlank()
                            }
                        )
                    }, rsp?.tagsVo, rsp?.jumpTagType)
                })


            }
            else -> {


                value as RefreshLocalDataBean
                // Beans whose queryWord differs from query are dropped.
                if (value.queryWord == query) {
                    delegate.emit(value)
                }


            }
        }
    }
}
