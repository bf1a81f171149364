/*
 * RecyclerView adapter for top cards, where each item is a TopCardVos holding an application card
 * or a game card. getItemViewType gives 2 for order-game cards and 1 otherwise. onCreateViewHolder
 * builds an icon-style holder for type 1 and an InstallHelper for any other type. onBindViewHolder
 * binds the chosen card and stores an exposure binding for each position in exposureMap, which
 * every holder also receives. Recycled holders that are coroutine scopes have NetworkUtils2.cancel
 * called on their context.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard;
import com.hihonor.search.feature.mainpage.data.remote.model.GameData;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class TopCardAdapter2 extends RecyclerView.Adapter {
    public final List items;
    public RecyclerViewExposureHelper exposureHelper;
    /**
     * Keyed by adapter position and shared with every holder created here; each successful bind
     * replaces the entry for its position.
     */
    public final HashMap exposureMap;

    public TopCardAdapter2(List items, RecyclerViewExposureHelper recyclerViewExposureHelper) {
        this.items = items;
        this.exposureHelper = recyclerViewExposureHelper;
        this.exposureMap = new HashMap<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The application card is checked first, so it gives type 2 even when the game card is not
        // an order game.
        TopCardVos topCardVos = (TopCardVos) ListUtils.getOrNull(i, this.items);
        ApplicationCard applicationCard = topCardVos != null ? topCardVos.getApplicationCard() : null;
        if (applicationCard != null && applicationCard.isOrderGame()) {
            return 2;
        }
        // Example: position 5 in a three-item list finds no item, and neither card is an order
        // game, so the type is 1.
        TopCardVos topCardVos2 = (TopCardVos) ListUtils.getOrNull(i, this.items);
        GameData gameCard = topCardVos2 != null ? topCardVos2.getGameCard() : null;
        return (gameCard == null || !gameCard.isOrderGame()) ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TopCardAppBaseData applicationCard;
        NBSActionInstrumentation.setRowTagForList(holder, i);
        Intrinsics.checkNotNullParameter(holder, "holder");
        // get throws for a position outside the list, whereas getItemViewType tolerates one.
        TopCardVos topCardVos = (TopCardVos) this.items.get(i);
        Integer topCardType = topCardVos.getTopCardType();
        // The card to bind depends on topCardType, not on the view type. Type 4 uses the
        // application card; any other value, null included, uses the game card. So a type-4 item
        // whose game card is an order game is placed in an InstallHelper but bound with its
        // application card.
        if (topCardType == null || topCardType.intValue() != 4) {
            applicationCard = topCardVos.getGameCard();
        } else {
            applicationCard = topCardVos.getApplicationCard();
        }
        // With no card, a warning is logged and nothing is bound, and the exposureMap entry for
        // this position is not replaced.
        if (applicationCard == null) {
            LogUtils.INSTANCE.w("TopAppCardIconStyleAdapter", "appData is null");
            return;
        }
        if (holder instanceof TopAppCardIconStyleViewHolder) {
            ((TopAppCardIconStyleViewHolder) holder).bindData(new AppData2(applicationCard, topCardVos, i));
        } else {
            // Holders of any other class stay unbound and get no exposure entry.
            if (!(holder instanceof InstallHelper)) {
                return;
            }
            ((InstallHelper) holder).bind(new AppData2(applicationCard, topCardVos, i));
        }
        HashMap map = this.exposureMap;
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // The result of bindTopCardExposure is stored under the boxed position, replacing any
        // earlier value for that position.
        map.put(Integer.valueOf(i), TopCardTracker.bindTopCardExposure(itemView, topCardVos, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LogUtils.INSTANCE.i("TopAppCardIconStyleAdapter", StringFormat.concat("onCreateViewHolder data size ", this.items.size()));
        // Both holder kinds inflate the same icon layout and differ only in class; every view type
        // other than 1 gets an InstallHelper.
        if (i == 1) {
            ExposureLinearLayout root = TopCardAppIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return new TopAppCardIconStyleViewHolder(root, this.exposureMap, this.exposureHelper);
        }
        ExposureLinearLayout root2 = TopCardAppIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).root;
        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
        return new InstallHelper(root2, this.exposureMap, this.exposureHelper);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewRecycled(holder);
        // Holders that are not a CoroutineScope are only passed to super.
        if (holder instanceof CoroutineScope) {
            NetworkUtils2.cancel(((CoroutineScope) holder).getCoroutineContext());
        }
    }
}
