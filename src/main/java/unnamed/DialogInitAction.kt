/*
 * Provides one Function0 type that serves as many different lazy initializers. Each instance pairs
 * a receiver with an integer kind, and invoke picks the branch for that kind. The branch casts the
 * receiver to the type it expects and builds a value from it, such as a callback, a ViewModel, a
 * view binding, a dimension or a formatted string. Callers must pair each kind with a receiver of
 * the matching type, or the cast throws ClassCastException. Nothing is cached here, so every
 * invoke builds or looks up its value again.
 */
package unnamed

import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.LocalChildItemData
import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.IFeedsData
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ResultFeed
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.WebAiTabFragment
import com.hihonor.search.feature.mainpage.presentation.floor.topcard.TopCardAdapter
import com.hihonor.search.feature.mainpage.presentation.view.DarkWordViewSwitcher
import com.hihonor.search.feature.mainpage.presentation.view.HomeAndMatchRecyclerView
import com.hihonor.search.feature.mainpage.presentation.view.guide.GuideDialog
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedParentRecyclerView
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.ExpansionActivity
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.InAppSearchStrategy
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout

/**
 * receiver is held untyped and cast only inside invoke. kind selects the branch: values 0 to 28
 * each have their own branch, and any other value, negative ones included, falls to the final
 * branch, which expects a BannerViewHolder3. The ViewModel branches (4, 5, 7, 24, 27) cast the
 * receiver's context or activity to ViewModelStoreOwner, so they throw when it is not one.
 */
class DialogInitAction(val receiver: Any, val kind: Int) : Function0<Any?> {
    /**
     * In kind 2, a negative click adds the feed's business ID to the discard ID set, and nothing
     * happens when no ID is found. Kind 3 removes the installer as a lifecycle observer and then
     * adds it back, so repeated calls leave one registration. Kind 10 picks ui_28_dip when the
     * language is "bo" and ui_22_dip otherwise. Kinds 13 to 17 return null when the card or root
     * view is null. Kind 20 fills the dialog text with eight strings in a fixed order. Kind 21
     * closes the channel with a null cause. Kind 22 starts the adapter with an empty list.
     */
    override fun invoke(): Any? =
        if (kind == 0) { val self = receiver as TagContentFragment; TagContentPageCallback(self) }
        else if (kind == 1) { val self = receiver as WebAiTabFragment; val tabHeight = self.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_middle); tabHeight }
        else if (kind == 2) { val self = receiver as NegativeFeedbackHelper; val manager = NegFeedbackManager2(self.context); manager.onNegativeClickedListener = { feed -> val feedId = if (feed is ResultFeed) feed.businessId else (feed as? IFeedsData)?.businessId(); if (feedId != null) { val discardIds = (self as ResultFeedsFragmentHost).fragment.tagViewModel.discardIdFlow; discardIds.value = (discardIds.value as Set<*>) + feedId } }; manager }
        else if (kind == 3) { val self = receiver as ResultListAdapter; val installer = AppInstallerFactory.get(InstallerType.PRIMARY); val activity = self.activity; Utils.findLifecycleOwner(activity)?.lifecycle?.removeObserver(installer); Utils.findLifecycleOwner(activity)?.lifecycle?.addObserver(installer); installer }
        else if (kind == 4) { val self = receiver as TopCardAdapter; ViewModelProvider(self.context as ViewModelStoreOwner).get(ResultViewModel2::class.java) }
        else if (kind == 5) { val self = receiver as TopAppCardHorizontalViewHolder; ViewModelProvider(self.getContext() as ViewModelStoreOwner).get(HomeViewModel2::class.java) }
        else if (kind == 6) { val self = receiver as TopAppCardViewHolder2; TopCardExposureDelegate(self, self.exposureHelper4) }
        else if (kind == 7) { val self = receiver as TopCardViewHolder; ViewModelProvider(self.getContext() as ViewModelStoreOwner).get(ResultViewModel2::class.java) }
        else if (kind == 8) { val self = receiver as LocalChildItemData; val pos = self.floorPos; pos }
        else if (kind == 9) { val self = receiver as BaseActivity3; ObserverDispatcher(self, kind = 15) }
        else if (kind == 10) { val self = receiver as RecomBaseViewHolder; val resources = self.binding.root.context.resources; val lang = resources?.configuration?.locale?.language; if (lang == "bo") resources.getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_28_dip) else resources.getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_22_dip) }
        else if (kind == 11) { val self = receiver as DarkWordViewSwitcher; val words = DarkWordRotateTask.rotateDarkWord(self); words }
        else if (kind == 12) { val self = receiver as HomeAndMatchRecyclerView; self.parent is HwSwipeRefreshLayout }
        else if (kind == 13) { val self = receiver as ContentCard?; self?.brandAdWrapper?.brandExpressAd }
        else if (kind == 14) { val self = receiver as ContentCardFourView; val root2 = self.mRootView; val adLayout = if (root2 != null) BrandAdCardBinding.bind(root2.findViewById<View>(R.id.top_card_view)) else null; adLayout }
        else if (kind == 15) { val self = receiver as ContentCardViewThree; val root3 = self.mRootView; val adLayout3 = if (root3 != null) ContentCardViewThreeBinding.bind(root3.findViewById<View>(R.id.top_card_view)) else null; adLayout3 }
        else if (kind == 16) { val self = receiver as ContentCardViewOne; val root4 = self.mRootView; val adLayout4 = if (root4 != null) ContentCardViewBinding.bind(root4.findViewById<View>(R.id.top_card_view)) else null; adLayout4 }
        else if (kind == 17) { val self = receiver as ContentCardViewTwo; val root5 = self.mRootView; val adLayout5 = if (root5 != null) ContentCardTwoBinding.bind(root5.findViewById<View>(R.id.top_card_view)) else null; adLayout5 }
        else if (kind == 18) { val self = receiver as GuideDialog; GuidePageChangeCallback(self) }
        else if (kind == 19) { val self = receiver as NestedParentRecyclerView; GlobalLayoutDispatcher(self, 1) }
        else if (kind == 20) { val self = receiver as ExpansionActivity; val tipsContent = self.getString(R.string.aiso_personalized_dialog_content); String.format(tipsContent, self.getString(R.string.aiso_personalized_dialog_age), self.getString(R.string.aiso_personalized_dialog_job), self.getString(R.string.aiso_personalized_dialog_location_information), self.getString(R.string.aiso_personalized_dialog_interests), self.getString(R.string.aiso_personalized_dialog_plan), self.getString(R.string.aiso_personalized_dialog_important_date), self.getString(R.string.aiso_personalized_dialog_important_person), self.getString(R.string.aiso_personalized_dialog_precise_location)) }
        else if (kind == 21) { val self = receiver as kotlinx.coroutines.channels.SendChannel<*>; LocalAiApi.safeCloseChannel(self, "awaitClose", null as Throwable? ) }
        else if (kind == 22) { val self = receiver as InAppSearchStrategy; val ctx = self.holder?.itemView?.context; val adapter2 = ThirdAppAdapter(self); adapter2.items = ArrayList(); adapter2 }
        else if (kind == 23) { val self = receiver as AiSoViewHolder; ObserverDispatcher(self, kind = 25) }
        else if (kind == 24) { val self = receiver as HotSearchViewHolder4; ViewModelProvider(self.animWrapper.activity as ViewModelStoreOwner).get(HomeViewModel2::class.java) }
        else if (kind == 25) { val self = receiver as TagContentViewHolder; TabPageChangeCallback(self) }
        else if (kind == 26) { val self = receiver as QueryViewHolder; self.getItemContext().getSystemService("clipboard") as? ClipboardManager }
        else if (kind == 27) { val self = receiver as ViewGroup; ViewModelProvider(self.context as ViewModelStoreOwner).get(ResultViewModel::class.java) }
        else if (kind == 28) { val self = receiver as BannerRecyclerHolder; ExposureScrollListener3(self) }
        else { val self = receiver as BannerViewHolder3; PageChangeListener(self) }
}
