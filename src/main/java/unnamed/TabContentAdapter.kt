/*
 * Gives ViewPager2 one fragment per tab of a ResultModel.TabContent, choosing each fragment's type
 * by the tab's id rather than its position. createFragment builds the page, adds tag arguments for
 * app and game tabs, and adds the current query to every page. Binding sets horizontal padding by
 * tab id. Partial rebinds with the payload "NewQuery" or "Padding" update an existing page in
 * place instead of recreating it. Item ids come from the tab list, which containsItem also checks,
 * so replacing tabContent and notifying the adapter decides which saved fragments are kept.
 */
package unnamed

import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.hihonor.search.feature.aiso.AisoResultFragment
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultLocalFragment
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.WebAiSoNoticeFragment
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.WebAiTabFragment
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.WebDisableFragment
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.app.ResultAppTagFragment
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment
import com.hihonor.search.feature.resultpage.domain.model.ResultModel
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.WebTabFragment
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.general.GeneralTabFragment
import com.hihonor.search.utils.LogUtils

class TabContentAdapter(
    val fragment: Fragment,
    var tabContent: ResultModel.TabContent,
    private val cloudAdEnabled: Boolean,
    private val snapshotEnabled: Boolean
) : FragmentStateAdapter(fragment) {
    /**
     * Provide a new Fragment associated with the specified position.
     *
     * The adapter will be responsible for the Fragment lifecycle:
     *
     *  * The Fragment will be used to display an item.
     *  * The Fragment will be destroyed when it gets too far from the viewport, and its state
     * will be saved. When the item is close to the viewport again, a new Fragment will be
     * requested, and a previously saved state will be used to initialize it.
     */
    override fun createFragment(position: Int): Fragment {
        // Falls back to the position when the tab is missing. For example, with tab ids [0, 3, 7],
        // position 1 gives 3 (a web tab) and position 2 gives 7 (the general tab).
        val itemId = getItemId(position)

        val f: Fragment = when (itemId) {
            0L -> ResultLocalFragment()

            2L -> AisoResultFragment()

            // If no WebView provider is reported, or the query throws, a disabled page is shown
            // instead of a page that needs WebView.
            3L -> try {
                if (WebView.getCurrentWebViewPackage() != null) {
                    WebTabFragment()
                } else {
                    WebDisableFragment()
                }
            } catch (t: Throwable) {
                LogUtils.e("WebActivityUtil", t.message ?: "WebView init error")
                WebDisableFragment()
            }

            // tag_name is the tab's localized name, or null when the fragment has no context or
            // the tab is missing.
            4L -> ResultAppTagFragment().apply {
                arguments = Bundle().apply {
                    putInt("tag_type", 2)
                    putString(
                        "tag_name",
                        fragment.context?.let { tabContent.tabs.getOrNull(position)?.getLocalizedName(it) }
                    )
                    putBoolean("sw_cloud_ad", cloudAdEnabled)
                }
            }

            5L -> ResultGameTagFragment().apply {
                arguments = Bundle().apply {
                    putInt("tag_type", 3)
                    putString(
                        "tag_name",
                        fragment.context?.let { tabContent.tabs.getOrNull(position)?.getLocalizedName(it) }
                    )
                    putBoolean("sw_snapshot", snapshotEnabled)
                }
            }

            6L -> {
                // The notice page is shown until the stored agreement flag equals "1". The adapter
                // is passed in, presumably so the notice page can later request a rebuild.
                val needNotice = AppConfig.instance.getString("", "key_web_ai_user_agree") != "1"
                if (needNotice) {
                    WebAiSoNoticeFragment(this)
                } else try {
                    if (WebView.getCurrentWebViewPackage() != null) {
                        WebAiTabFragment()
                    } else {
                        WebDisableFragment()
                    }
                } catch (t: Throwable) {
                    LogUtils.e("WebActivityUtil", t.message ?: "WebView init error")
                    WebDisableFragment()
                }
            }

            else -> GeneralTabFragment()
        }
        // Makes sure a bundle exists, so the query below is added for every branch, including
        // those that set no arguments.
        if (f.arguments == null) {
            f.arguments = Bundle()
        }
        f.arguments?.putParcelable("Query", tabContent.query)
        return f
    }

    fun applyPadding(q: FragmentViewHolder, position: Int) {
        // Tabs with id 0 or 1 have no horizontal padding. Every other tab uses tabContent's left
        // and right padding. Top and bottom padding are kept as they are.
        if (getItemId(position) == 1L || getItemId(position) == 0L) {
            q.itemView.setPadding(
                0,
                q.itemView.paddingTop,
                0,
                q.itemView.paddingBottom
            )
        }else {
            q.itemView.setPadding(
                tabContent.padding.left,
                q.itemView.paddingTop,
                tabContent.padding.right,
                q.itemView.paddingBottom
            )
        }
    }


    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val q = holder
        // A full bind sets padding, then lets FragmentStateAdapter place the fragment. Partial
        // binds skip the base class, so the existing fragment stays attached.
        if (payloads.isEmpty()) {
            applyPadding(q, position)
            super.onBindViewHolder(q, position, payloads)
            return
        }

        payloads.forEach {
            if (it == "NewQuery") {
                // Look up the already created fragment for this item through the adapter's private fragment map.
                val f = runCatching {

                    // Depends on FragmentStateAdapter's private field name. If the lookup fails,
                    // the error is logged and f becomes null, so no query is sent.
                    val field = FragmentStateAdapter::class.java.getDeclaredField("mFragments").apply { isAccessible = true }
                    val s = field[this] as androidx.collection.LongSparseArray<Fragment>

                    s.get(q.itemId)
                }.onFailure {
                    LogUtils.e("TabContentAdapter", "getFragment", it)
                }.getOrNull()
                // Only pages that implement QueryListener receive the new query. Other pages
                // ignore this payload.
                if (f is QueryListener) {
                    LogUtils.i("TabContentAdapter", "onNewQuery f=$f")
                    f.onNewQuery(tabContent.query)
                }

            } else if (it == "Padding") {
                applyPadding(q, position)
            }

        }

    }

    override fun containsItem(itemId: Long): Boolean {
        // A saved fragment is kept only while some tab still has its id. Position-based fallback
        // ids count only when they happen to match a tab id.
        return tabContent.tabs.find { it.id == itemId } != null
    }

    override fun getItemId(position: Int): Long {
        return tabContent.tabs.getOrNull(position)?.id ?: position.toLong()
    }

    override fun getItemCount(): Int {
        return tabContent.tabs.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Holders of view type 0 are never kept in the recycled view pool, so they are not reused
        // from it.
        recyclerView.recycledViewPool.setMaxRecycledViews(0, 0)
    }

}
