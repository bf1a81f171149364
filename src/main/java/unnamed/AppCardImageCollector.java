/*
 * Reacts to each style value emitted for a preorder app card by showing or hiding the card's
 * snapshot image list. A disabled style on a card that does not turn snapshots off attaches the
 * list's adapter on first use, shows the snapshots and reports the card's exposure. Any other
 * style except EmptyDefaults hides the list, and EmptyDefaults leaves it as it is. The card, view
 * holder, click data, images and position are captured at construction, so every emission acts on
 * the same row.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class AppCardImageCollector implements Emitter {
    public final TopCardAppBaseData card;
    public final TopAppCardPreorderViewHolder viewHolder;
    public final AppItemData clickListener;
    public final List images;
    public final int position;

    public AppCardImageCollector(
            TopCardAppBaseData card,
            TopAppCardPreorderViewHolder viewHolder,
            AppItemData clickListener,
            List list,
            int position) {
        this.card = card;
        this.viewHolder = viewHolder;
        this.clickListener = clickListener;
        this.images = list;
        this.position = position;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        PreorderStyle it = (PreorderStyle) value;
        // An EmptyDefaults value skips both branches and returns without showing or hiding
        // anything.
        if (!(it instanceof EmptyDefaults)) {
            if (it instanceof PreorderStyleDisabled) {
                // The cast requires the card to be an ApplicationCard whenever the style is
                // disabled; any other subtype throws ClassCastException here.
                ApplicationCard applicationCard = (ApplicationCard) card;
                // Snapshots are shown unless the card explicitly disables them
                if (applicationCard.isShowSnapshots() == null
                        || Intrinsics.areEqual(applicationCard.isShowSnapshots(), Boolean.TRUE)) {
                    RecyclerView.Adapter adapter =
                            viewHolder.getBinding().rvImage.getAdapter();
                    // The adapter, spacing decoration and click listener are attached only while
                    // the list has no adapter, so later emissions for the same holder reuse them
                    // instead of stacking more decorations and listeners. The adapter takes the
                    // row width as measured at that moment.
                    if (adapter == null) {
                        PreorderBinding binding = viewHolder.getBinding();
                        SnapshotAdapter adapter2 = new SnapshotAdapter(position, viewHolder
                                .itemView.getWidth(), images);
                        HwRecyclerView recyclerView = binding.rvImage;
                        recyclerView.setAdapter(adapter2);
                        Context context = recyclerView.getContext();
                        // Items in the snapshot list are spaced 8 dp apart, converted to pixels
                        // with the list's own context.
                        recyclerView.addItemDecoration(new SpacingItemDecoration(
                                0,
                                ScreenUtils.dpToPx(context, 8.0f)));
                        recyclerView.setOnItemClickListener(new com.google.android.exoplayer2.trackselection.MultiCallbackDispatcher(24,
                                viewHolder, clickListener));
                    }
                    HwRecyclerView it3 = viewHolder.getBinding().rvImage;
                    viewHolder.showSnapshot(card, it3);
                    AppItemData appCard = clickListener;
                    // Exposure is reported on every emission that shows snapshots, not only on the
                    // first one.
                    TopAppCardViewHolder.reportCardExposure(appCard.app);
                    return Unit.INSTANCE;
                }
            }
            // Reached for any non-empty style other than disabled, and for a disabled style whose
            // card sets isShowSnapshots to false.
            HwRecyclerView it4 = viewHolder.getBinding().rvImage;
            viewHolder.hideSnapshot(card, it4);
        }
        return Unit.INSTANCE;
    }
}
