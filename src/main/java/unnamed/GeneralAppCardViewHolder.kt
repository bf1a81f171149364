/*
 * Binds the top app card: title text, a span-based layout manager, an adapter and a divider
 * decoration on rvApp, all built from cardData. The binding is inflated reflectively through the
 * binding class's static inflate. isCardEnabled is fixed at construction and drives two things:
 * bindData hides the more layout when it is false, and initListeners attaches the more and title
 * click handlers only when it is true. Because a holder can be bound repeatedly, bindData reuses
 * the first existing item decoration instead of adding a new one each time.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.floor.topcard.layoutmanager.TopAppCardLayoutManager
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoViewModel
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper

class GeneralAppCardViewHolder constructor(
    parentView: ViewGroup,
    @JvmField var cardData: TopAppCardData?,
    private val resultCallback: AppRecoViewModel
) : BindingViewHolder2<GeneralTopAppCardBinding>(
    inflateBinding(parentView)
) {
    /**
     * Evaluated once per holder, so a flag change takes effect only for newly created holders.
     */
    private val isCardEnabled = AreaControl.isDr1() && FeatureFlags2.isFeatureD()

    companion object {
        const val VIEW_TYPE = 0

        // The binding's static inflate method is looked up by name and invoked reflectively
        private fun inflateBinding(parent: ViewGroup): GeneralTopAppCardBinding {
            val inflater = LayoutInflater.from(parent.context)
            val inflateMethod = GeneralTopAppCardBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            // The receiver is null because inflate is static; the parent's own parent is passed as
            // root without attaching.
            val binding = inflateMethod.invoke(
                null,
                inflater,
                parent.parent,
                false
            ) as GeneralTopAppCardBinding
            return binding
        }
    }

    fun bindData(
        items: List<Any>,
        exposureHelper: RecyclerViewExposureHelper?
    ) {
        // Only an exact moduleName of "26" selects the recommend title; a null cardData gives
        // false.
        val isRecommendApp = cardData?.moduleName == "26"
        val isLandscape = DeviceUtil2.isSplitAllowed()
        // One column by default, two when splitting is allowed.
        val spanCount = if (isLandscape) 2 else 1
        LogUtils.i(
            "GeneralAppCardFixedItemViewHolder",
            "onBindViewHolder dataSize=${items.size},${binding.rvApp.itemDecorationCount}," +
                spanCount
        )
        // The log above runs first, so even a null card logs its item count.
        if (cardData == null) {
            LogUtils.w("GeneralAppCardFixedItemViewHolder", "onBindViewHolder cardData == null")
            return
        }
        if (!isCardEnabled) {
            binding.layoutMore.visibility = View.GONE
        }
        binding.tvCardTitle.text = if (isRecommendApp) {
            context.resources.getString(R.string.recommend_app_title)
        } else {
            context.resources.getString(R.string.app_market_name)
        }
        // Grid mode is chosen only when cardData carries a gridConfig.
        val useGrid = cardData?.gridConfig != null
        binding.rvApp.overScrollMode = View.OVER_SCROLL_NEVER
        val spanLookup = TopAppSpanSizeLookup(
            binding.rvApp,
            spanCount
        )
        binding.rvApp.layoutManager = TopAppCardLayoutManager(binding.rvApp.context, spanCount)
            .apply {
                useFirstRowHeight = false
                setSpanSizeLookup(spanLookup)
            }
        val adapter = TopAppCardDefStyleAdapter(cardData!!, spanCount, resultCallback, exposureHelper, 0, true)
        // Data is submitted before the adapter is attached to the list.
        adapter.submitData()
        binding.rvApp.adapter = adapter
        // Adding a decoration on every bind would stack dividers; here the existing one has its
        // span count and grid mode updated in place.
        if (binding.rvApp.itemDecorationCount > 0) {
            try {
                val decoration = binding.rvApp.getItemDecorationAt(0) as GroupDividerDecoration
                decoration.spanCount = spanCount
                decoration.isGridMode = useGrid
            } catch (e: Throwable) {
                // If the first decoration is not a GroupDividerDecoration, the exception is
                // swallowed and that decoration is left unchanged.
                Result.failure<Unit>(e)
            }
        } else {
            // The first bind creates the decoration, with moduleName falling back to "0" when it
            // is null.
            binding.rvApp.addItemDecoration(
                GroupDividerDecoration(
                    binding.rvApp.context,
                    useGrid,
                    spanCount,
                    cardData?.moduleName ?: "0",
                    true,
                    null,
                    32
                )
            )
        }
    }

    override fun getRecyclerView(): RecyclerView = binding.rvApp

    override fun initListeners() {
        // The list's context is cast to ViewModelStoreOwner; a context that is not an owner makes
        // this throw.
        val viewModel =
            ViewModelProvider(binding.rvApp.context as ViewModelStoreOwner)
                .get(ResultViewModel::class.java)
        val isRecommendApp = cardData?.moduleName == "26"
        // Click handlers are attached only when isCardEnabled holds, in line with bindData hiding
        // the more layout otherwise.
        if (isCardEnabled) {
            val moreClickListener = MoreClickListener(
                this,
                viewModel,
                isRecommendApp
            )
            binding.layoutMore.setOnClickListener(moreClickListener)
            binding.layoutTitle.setOnClickListener(ItemClickDispatcher(this, 27))
        }
    }
}
