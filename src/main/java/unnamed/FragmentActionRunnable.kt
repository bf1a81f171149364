/*
 * Performs one of several updates on a ResultAppTagFragment's app list, chosen by type. Type 0
 * attaches the fragment's adapter to the recycler; 1 appends the pending query and the app view
 * model to extraData; 2 updates extraData with the app view model; any other value ends loading,
 * attaches extraData and installs a grid span lookup.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.app.ResultAppTagFragment
import com.hihonor.search.utils.LogUtils

class FragmentActionRunnable(val fragment: ResultAppTagFragment, val type: Int) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> {
                fragment.binding?.appRecycler?.adapter = fragment.adapter
            }

            1 -> {
                // An entry is added only when the list does not already contain it, so this branch
                // never inserts a duplicate entry.
                if (fragment.extraData?.items?.contains(fragment.pendingQuery) != true) {
                    fragment.pendingQuery?.let { fragment.extraData?.add(it) }
                }
                if (fragment.extraData?.items?.contains(fragment.getAppViewModel()) != true) {
                    fragment.getAppViewModel()?.let { fragment.extraData?.add(it) }
                }
            }

            2 -> {
                val appTag = fragment.getAppViewModel()
                fragment.extraData?.update(appTag)
            }

            else -> {
                fragment.setLoading(false)
                fragment.binding?.appRecycler?.adapter = fragment.extraData
                val recyclerView = fragment.binding?.appRecycler
                if (recyclerView != null) {
                    (recyclerView.adapter as? AdapterList)?.let {
                        LogUtils.i("ResultAppTagFragment", "setSpan: adapterSize=${it.items.size}")
                        (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
                            GridSpanSizeLookup2(it, recyclerView)
                    }
                }
            }
        }
    }
}
