/*
 * Binds the top card floor of the feed by choosing a content card view from the first item's
 * template id and putting it inside the holder's content layout. The card is given the loading
 * state from the activity's HomeViewModel2, then a MultiTaskRunnable for the last item is posted
 * to the layout. The base holder's binding runs afterwards in every case, and exposure tracking
 * goes to the shared helper passed in.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TopCardViewHolder2 extends TopCardViewHolder {

    /**
     * Handed to every content card view built here so their exposure is reported through the same
     * helper.
     */
    public final RecyclerViewExposureHelper exposureHelper3;
    public static final int DEFAULT_POSITION = 0;


    public TopCardViewHolder2(ViewGroup parent, RecyclerViewExposureHelper exposureHelper) {
        // The binding must be inflated before the super call, so a static helper builds it.
        super(inflateBinding(parent));
        this.exposureHelper3 = exposureHelper;
    }

    /**
     * Inflated with attachToRoot false so the RecyclerView adds the item view itself.
     */
    private static ItemTopCardContentBinding inflateBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemTopCardContentBinding contentBinding = ItemTopCardContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "inflate(...)");
        return contentBinding;
    }

    /**
     * Sets the accessibility flags first, builds a card only when the list has a first item, then
     * always calls the base binding.
     */
    @Override
    public final void bindFloorExposureData(List<TopCardVos> list) {  //NOSONAR
            // The holder and its container are skipped by
            // accessibility services.
            itemView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            ItemTopCardContentBinding contentBinding = (ItemTopCardContentBinding) binding;
            contentBinding.contentLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            // Only the first item decides the card; a null vos skips card building, but the base
            // binding still runs.
            TopCardVos vos = ListUtils.getOrNull(0, list);

            if (vos != null) {
                ContentCard contentCard = vos.getContentCard();
                String cardTemplateId;

                // A null card, a null template id or a template id that is not a number all give
                // null, and no card is built.
                Integer extracted = (contentCard == null || (cardTemplateId = contentCard.getCardTemplateId()) == null) ? null : NumberParser.toIntOrNull(cardTemplateId);
                RecyclerViewExposureHelper exposureHelper = exposureHelper3;

                BaseContentCardView cardContainer = null;
                // Ids 1 to 4 pick the four card views, e.g. "3" gives ContentCardViewThree; any
                // other id leaves cardContainer null, so the layout keeps the views it already
                // has.
                if (extracted != null && extracted.intValue() == 1) {
                    cardContainer = new ContentCardViewOne(getContext(), exposureHelper);
                } else if ((extracted != null && extracted.intValue() == 2)) {
                    cardContainer = new ContentCardViewTwo(getContext(), exposureHelper);
                } else if (extracted != null && extracted.intValue() == 3) {
                    cardContainer = new ContentCardViewThree(getContext(), exposureHelper);
                } else if (extracted != null && extracted.intValue() == 4) {
                    cardContainer = new ContentCardFourView(getContext(), exposureHelper);
                }
                if (cardContainer != null) {
                    Context context = getContext();
                    // The view model is reached only when the holder's context is a
                    // ViewModelStoreOwner; otherwise the card gets a null state.
                    ViewModelStoreOwner vm = context instanceof ViewModelStoreOwner ? (ViewModelStoreOwner) context : null;
                    HomeViewModel2 viewModel = (vm != null ? new ViewModelProvider(vm).get(HomeViewModel2.class) : null);
                    Float stateValue = null;
                    if (viewModel != null) {
                        LiveData loadingState = viewModel.loadingState;
                        if (loadingState != null) {
                            // The loading state is an Integer passed on as a float, e.g. 2 becomes
                            // 2.0f; an unset value stays null.
                            Integer value = (Integer) loadingState.getValue();
                            if (value != null) {
                                stateValue = (float) value.intValue();
                            }
                        }
                    }
                    cardContainer.bindCard(vos, stateValue);
                    // The old card is removed first, so each bind leaves exactly one card view in
                    // the layout.
                    contentBinding.contentLayout.removeAllViews();
                    contentBinding.contentLayout.addView(cardContainer);
                    TopCardVos lastVos = CollectionsKt.lastOrNull(list);

                    if (lastVos != null) {
                        // Posted to the layout's message queue, so it runs after this bind
                        // returns, with the list's last item.
                        contentBinding.contentLayout.post(new MultiTaskRunnable(1, this, lastVos));
                    }
                }
            }
            super.bindFloorExposureData(list);


    }
}
