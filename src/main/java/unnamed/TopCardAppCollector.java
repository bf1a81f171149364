/*
 * Collects the preorder style states of a top app card and shows or hides its snapshot image
 * strip. An EmptyDefaults value is ignored. An IdleStyle value shows the snapshots unless the card
 * turns them off, setting up the image list on first use. Any other style hides them. The card
 * data, view holder, floor, images, position and scope are captured from the caller, and each
 * emission only reads them.
 */
package unnamed;

import android.content.Context;

import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class TopCardAppCollector implements FlowCollector {
    public final TopCardAppBaseData $cardData;
    public final kotlinx.coroutines.CoroutineScope $clickHandler;
    public final AppData2 $floor;
    public final List $images;
    public final int $position;
    public final TopAppCardDefStyleViewHolder $viewHolder;

    public TopCardAppCollector(TopCardAppBaseData topCardAppBaseData, TopAppCardDefStyleViewHolder topAppCardDefStyleViewHolder, AppData2 appData2, List list, int i, kotlinx.coroutines.CoroutineScope coroutineScope) {
        this.$cardData = topCardAppBaseData;
        this.$viewHolder = topAppCardDefStyleViewHolder;
        this.$floor = appData2;
        this.$images = list;
        this.$position = i;
        this.$clickHandler = coroutineScope;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        PreorderStyle preorderStyle = (PreorderStyle) value;
        Object obj;
        // An EmptyDefaults emission (no state yet) leaves the snapshot views untouched until a settled state arrives.
        if (!(preorderStyle instanceof EmptyDefaults)) {
            LogUtils logUtils = LogUtils.INSTANCE;
            Objects.toString(preorderStyle);
            if (preorderStyle instanceof IdleStyle) {
                // Snapshots are shown unless the card explicitly disables them
                if (((ApplicationCard) this.$cardData).isShowSnapshots() == null || Intrinsics.areEqual(((ApplicationCard) this.$cardData).isShowSnapshots(), Boolean.TRUE)) {
                    // The setup below runs only while rvImage has no adapter, so the decoration
                    // and click listener are added only in that branch.
                    if (this.$viewHolder.getBinding().rvImage.getAdapter() == null) {
                        TopAppCardBinding binding = this.$viewHolder.getBinding();
                        TopAppCardDefStyleViewHolder topAppCardDefStyleViewHolder = this.$viewHolder;
                        // View.getWidth is 0 until the item has been laid out, so the adapter gets
                        // the width measured at the moment of emission.
                        int width = topAppCardDefStyleViewHolder.itemView.getWidth();
                        int i = this.$position;
                        List images = this.$images;
                        SnapshotAdapter snapshotAdapter = new SnapshotAdapter(i, width, images);
                        HwRecyclerView hwRecyclerView = binding.recyclerView;
                        hwRecyclerView.setAdapter(snapshotAdapter);
                        Context context = hwRecyclerView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        // Converts 8 dp to pixels for this context, used as the spacing between
                        // snapshot items.
                        int dpToPx = ScreenUtils.dpToPx(context, 8.0f);
                        hwRecyclerView.addItemDecoration(new SpacingItemDecoration(0, dpToPx));
                        kotlinx.coroutines.CoroutineScope coroutineScope = this.$clickHandler;
                        // Clicks are handled through the captured coroutine scope together with
                        // the view holder and the floor data.
                        hwRecyclerView.setOnItemClickListener(new AuthResultDispatcher2(10, coroutineScope, topAppCardDefStyleViewHolder, this.$floor));
                    }
                    TopAppCardDefStyleViewHolder topAppCardDefStyleViewHolder2 = this.$viewHolder;
                    HwRecyclerView hwRecyclerView2 = topAppCardDefStyleViewHolder2.getBinding().rvImage;
                    Intrinsics.checkNotNullExpressionValue(hwRecyclerView2, "rvImage");
                    topAppCardDefStyleViewHolder2.showSnapshot(this.$cardData, hwRecyclerView2);
                    // Exposure is reported every time an idle state shows the snapshots, not just
                    // at first setup.
                    TopAppCardViewHolder.reportCardExposure(this.$floor.app);
                    obj = Unit.INSTANCE;
                    return obj;
                }
                // Idle state with the snapshots turned off by the card.
                TopAppCardDefStyleViewHolder topAppCardDefStyleViewHolder3 = this.$viewHolder;
                HwRecyclerView hwRecyclerView3 = topAppCardDefStyleViewHolder3.getBinding().rvImage;
                Intrinsics.checkNotNullExpressionValue(hwRecyclerView3, "rvImage");
                topAppCardDefStyleViewHolder3.hideSnapshot(this.$cardData, hwRecyclerView3);
            } else {
                // Any non-idle, non-empty style hides the snapshots.
                TopAppCardDefStyleViewHolder topAppCardDefStyleViewHolder4 = this.$viewHolder;
                HwRecyclerView hwRecyclerView4 = topAppCardDefStyleViewHolder4.getBinding().rvImage;
                Intrinsics.checkNotNullExpressionValue(hwRecyclerView4, "rvImage");
                topAppCardDefStyleViewHolder4.hideSnapshot(this.$cardData, hwRecyclerView4);
            }
        }
        obj = Unit.INSTANCE;
        return obj;
    }
}
