/*
 * Handles the two buttons of a web AI notice: action 0 declines, any other value accepts. Both
 * paths record a tracking event, store the user's choice in AppConfig and rewrite the query's ext3
 * tracking string. Declining switches the view model to tab 3. Accepting builds a
 * WebAiTabFragment, puts it into the tab adapter's fragment cache through reflection and shows it
 * in the notice's container. Only when the cache insert worked does it also remove the notice
 * fragment and its view.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.WebAiSoNoticeFragment
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.WebAiTabFragment
import com.hihonor.search.utils.LogUtils

class WebAiNoticeClickListener(
    private val noticeFragment: WebAiSoNoticeFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                LogUtils.i(
                    "WebAiSoNoticeFragment",
                    "click cancelButton"
                )
                noticeFragment.apply {
                    trackEvent(
                        "0",
                        "18"
                    )
                    // The agree flag, engine switch and user switch are all turned off together.
                    AppConfig.instance.putValue("key_web_ai_user_agree", "0")
                    AppConfig.instance.setWebAiEngineSwitch(false)
                    AppConfig.instance.putValue("key_web_ai_user_switch", "0")
                    viewModel.switchTab(3L, true)
                    // ext3 joins seven values with "|", with status "4" for this path; a null
                    // value appears as the text "null". E.g. pageIndex 1, ext1 "a", clickArea "b",
                    // queryType "c", queryFrom "d" and request id "r" give "1|a|b|c|d|4|r".
                    viewModel.query.state.value.let {
                        if (it.queryFrom != null) {
                            val queryType = it.queryFrom?.pageIndex
                            val typeID = it.queryFrom?.ext1
                            val reqType = it.queryFrom?.clickArea
                            val word = it.queryFrom?.queryType
                            val reqTAb = it.queryFrom?.queryFrom
                            val status = "4"
                            val id = it.bReqTrack.bRequestId
                            it.queryFrom?.ext3 =
                                "${queryType}|${typeID}|${reqType}|${word}|${reqTAb}|${status}|${id}"
                        }
                    }
                }
            }

            else -> {
                LogUtils.i(
                    "WebAiSoNoticeFragment",
                    "click okButton"
                )
                noticeFragment.apply {
                    trackEvent(
                        "0",
                        "19"
                    )
                    // The agree flag, engine switch and user switch are all turned on together.
                    AppConfig.instance.putValue("key_web_ai_user_agree", "1")
                    AppConfig.instance.setWebAiEngineSwitch(true)
                    AppConfig.instance.putValue("key_web_ai_user_switch", "1")
                    var isFragmentAdded = false
                    viewModel.query.state.value.let {
                        if (it.queryFrom != null) {
                            val queryType = it.queryFrom?.pageIndex
                            val typeID = it.queryFrom?.ext1
                            val reqType = it.queryFrom?.clickArea
                            val word = it.queryFrom?.queryType
                            val reqTAb = it.queryFrom?.queryFrom
                            // Same seven-field layout as the decline path, with status "10".
                            val status = "10"
                            val id = it.bReqTrack.bRequestId
                            it.queryFrom?.ext3 =
                                "${queryType}|${typeID}|${reqType}|${word}|${reqTAb}|${status}|${id}"
                        }
                    }
                    val fragmentManager = parentFragmentManager
                    val fragment = WebAiTabFragment()
                    // The new fragment starts with the notice's current query.
                    fragment.setQuery(getQuery())
                    // 加到缓存中
                    runCatching {
                        // FragmentStateAdapter keeps created fragments in a private
                        // LongSparseArray named mFragments; putting the fragment under item id 6
                        // lets the adapter reuse this instance. Any failure is swallowed by
                        // runCatching and leaves isFragmentAdded false.
                        val declaredField = FragmentStateAdapter::class.java.getDeclaredField("mFragments")
                        declaredField.isAccessible = true
                        (declaredField.get(tabAdapter) as LongSparseArray<Fragment>).put(6L, fragment)
                        isFragmentAdded = true
                    }
                    try {
                        val transaction = fragmentManager.beginTransaction()
                        // The fragment replaces whatever sits in the container holding the
                        // notice's root view; commitAllowingStateLoss avoids the exception a
                        // normal commit raises after state is saved. A null parent throws here and
                        // is only logged.
                        val containerViewId = (binding.root.parent as View).id
                        transaction.replace(containerViewId, fragment)
                        transaction.commitAllowingStateLoss()
                    } catch (e: Throwable) {
                        LogUtils.e(e)
                    }
                    // The notice is taken down only when the cache insert succeeded; otherwise it
                    // stays in place.
                    if (isFragmentAdded) {
                        // 移除当前的 Fragment
                        try {
                            val transaction = fragmentManager.beginTransaction()
                            transaction.remove(noticeFragment)
                            transaction.commitAllowingStateLoss()
                        } catch (e: Throwable) {
                            LogUtils.e(e)
                        }
                        try {
                            // 移除当前的 binding 视图
                            val parentView = binding.root.parent as? ViewGroup
                            parentView?.removeView(binding.root)
                        } catch (e: Throwable) {
                            LogUtils.e(e)
                        }
                    }
                }
            }
        }
    }

}
