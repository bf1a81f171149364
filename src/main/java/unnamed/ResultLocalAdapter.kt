package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.RefreshLocalDataBean
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.widget.exposure.ICheckExposureByUser

/**
 * The result page's local-results list in its plain (not card) style, used by ResultLocalFragment
 * when tracking is on; the rows are BaseLocalAdapter's local item rows.
 */
class ResultLocalAdapter(
    context: Context,
    pageId: String?,
    tabPageId: String?,
    val getTabContentFragment: () -> Fragment?,
    fragment: ICheckExposureByUser
) : BaseLocalAdapter(context, pageId, tabPageId, null, fragment) {

    /** This list takes new data through the base adapter's list only. */
    override fun onRefreshData(privacyAppData: RefreshLocalDataBean) {
    }

    override fun bindOtherHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        dataBean: SearchResultData
    ) {
    }

    override fun createLocalItemHolder(
        viewType: Int,
        parent: ViewGroup,
        inflater: LayoutInflater
    ): LocalDataChildViewHolder {
        val view = inflater.inflate(R.layout.item_search_local_child_view, parent, false)
        return LocalDataChildViewHolder(view)
    }

    override fun isCardStyle(): Boolean {
        return false
    }
}
