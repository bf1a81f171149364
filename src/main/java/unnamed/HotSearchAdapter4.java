/*
 * Shows a ranked list of hot-search words in a RecyclerView and keeps it in step with the latest
 * HotSearchWordsClient. updateData is the entry point: an equal client is ignored; otherwise the
 * rank-column width is remeasured. Then either a diff coroutine is launched on the IO dispatcher
 * with a copy of the current rows, the new client and this adapter, or setData replaces the rows
 * and the whole list is redrawn. Full binds go through bindItem, while partial binds read an
 * Integer bit mask from the last payload and refresh only the flagged parts. items, wordsClient
 * and itemWidth are the state every bind reads.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ExtKt;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// Adapter for hot search words with diff and partial-rebind support.
public final class HotSearchAdapter4 extends RecyclerView.Adapter<HotSearchChildViewHolder>
        implements Destroyable {

    private static final String TAG = "Hot_NewApt";

    // Bit flags carried by Integer payloads for partial rebinds.
    private static final int UPDATE_TEXT = 2;
    /**
     * Flags are tested one at a time with a mask, so one payload can carry several: 10 (8 | 2)
     * refreshes both text and highlight, and 11 also reports exposure.
     */
    private static final int UPDATE_HIGHLIGHT = 8;
    private static final int VISIBILITY_REPORT = 1;

    @NonNull
    public final Activity activity;
    @NonNull
    public final String abStyle;
    @NonNull
    public final ArrayList<IHotSearchInfo> items = new ArrayList<>();
    /**
     * Client last accepted by setData; null before the first call, which Objects.equals in
     * updateData and setData tolerates.
     */
    public HotSearchWordsClient wordsClient;
    /**
     * Width from measureWidestHotNum, applied to the rank text of every bound row so that all rows
     * share one width.
     */
    public int itemWidth;

    public HotSearchAdapter4(@NonNull FragmentActivity activity,
            @NonNull String hotAbStyle) {
        this.activity = activity;
        abStyle = hotAbStyle;
    }

    @Override
    public void onAttach() {
        throw null;
    }

    /**
     * Try incremental update; fallback to full rebind when needed.
     */
    public void updateData(@NonNull HotSearchWordsClient wordsClient) {
        // An equal client leaves the rows, the width and the views as they are.
        if (Objects.equals(this.wordsClient, wordsClient)) {
            return;
        }
        // Measured here as well as in setData because the diff branch below returns without
        // reaching setData.
        itemWidth = HotSearchUiUtils.measureWidestHotNum(wordsClient.getHotSearchItems());
        // The style check is given the previous client, not the one being applied.
        if (HotSearchController.isListStyleNotSingle(abStyle, this.wordsClient)) {
            // A copy, so the diff runs against the old rows even if items changes before the
            // coroutine finishes.
            ArrayList<IHotSearchInfo> oldData = new ArrayList<>(items);
            CoroutineLauncher.launch(AppCoroutineScope.INSTANCE,
                    IoDispatcher.INSTANCE, null,
                    new HotSearchDiffCoroutine(oldData, wordsClient, this), 2);
            return;
        }
        // Styles that skip diffing replace all rows and rebind every visible row.
        setData(wordsClient);
        notifyDataSetChanged();
    }

    /**
     * Bind item view data into child view holder.
     */
    public void bindItem(@NonNull HotSearchChildViewHolder holder, int position) {
        // getOrNull gives null for a position outside items, and such a row is left as it was.
        IHotSearchInfo hi = CollectionsKt.getOrNull(items, position);
        if (hi == null) {
            return;
        }
        final HotSearchChildBinding binding = holder.binding;
        final HotSearchWordsClient wl = this.wordsClient;
        // Every row is assumed to be a HotSearchWordClient; any other IHotSearchInfo would fail
        // this cast.
        final HotSearchWordClient hw = (HotSearchWordClient) hi;
        // The holder keeps the list and word it currently shows; both are reassigned on every bind
        // because holders are reused for other positions.
        holder.wordList = wl;
        holder.selectedWord = hw;
        // The icon is shown only for a non-null, non-empty URL; otherwise it is GONE, so it takes
        // no space.
        if (hw.getItem().getIconUrl() != null && hw.getItem().getIconUrl().length() != 0) {
            binding.ivIcon.setVisibility(View.VISIBLE);
            ImageLoader3.loadImage(binding.ivIcon, hw.getItem().getIconUrl(), null);
        } else {
            binding.ivIcon.setVisibility(View.GONE);
        }
        binding.tvNum.setText(String.valueOf(hw.getSeqNo()));
        // The name is passed as the text and again as the last argument, with the id as a string,
        // or null when the item has no id.
        ExtKt.textWithDescription(
                binding.tvHotSearchContent,
                hw.getItem().getName(),
                hw.getItem().getId() == null ? null : hw.getItem().getId().toString(),
                hw.getItem().getName()
        );
        holder.bindHighlight(hw.isSelect());
        TextView tvNum = binding.tvNum;
        Activity context = holder.activity;
        HotSearchUiUtils.styleTitleText(context, tvNum, position);
        HotSearchUiUtils.bindHotNumView(context, binding, hw);
        // Whether a divider shows depends on the style, the whole list and the position, not only
        // on this row.
        final boolean should = HotSearchController.shouldShowDivider(abStyle, items, position, wordsClient);
      int visibility = should ? View.VISIBLE : View.GONE;
      binding.divider.setVisibility(visibility);
      // Each full bind reports exposure with the row's position and the total row count.
      HotSearchTracker.INSTANCE.reportExposure(binding.itemContainer, hw, wordsClient,
              position, items.size());
        final String abStyle = this.abStyle;
        final HotSearchWordsClient wordsClient = this.wordsClient;
        final int width = this.itemWidth;
        // Height and rank width are set on every bind because a reused holder may still carry
        // values from an earlier client or width.
        holder.itemView.getLayoutParams().height = HotSearchController.getItemHeight(abStyle, wordsClient);
      binding.numLayout.rankText.setWidth(width);
    }

    /**
     * Apply partial bind; fallback to full bind on invalid payload.
     */
    @Override
    public void onBindViewHolder(@NonNull HotSearchChildViewHolder holder,
            int position, @NonNull List<Object> payloads) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        // Only the last payload counts: with payloads [8, 2], only the text flag is applied. An
        // empty payload list or a non-Integer payload falls back to a full bind.
        Object payload = CollectionsKt.lastOrNull(payloads);
        if (!(payload instanceof Integer)) {
            bindItem(holder, position);
            return;
        }
        IHotSearchInfo hi = CollectionsKt.getOrNull(items, position);
        if (hi == null) {
            // Out-of-range positions are skipped, as in bindItem.
            return;
        }
        final HotSearchChildBinding binding = holder.binding;

        // The divider is recomputed whatever the flags, because its result depends on the whole
        // list and the position.
        final boolean shouldBeVisible = HotSearchController.shouldShowDivider(abStyle, items,
                position, wordsClient);
        binding.divider.setVisibility(shouldBeVisible ? View.VISIBLE : View.GONE);

        // The text flag refreshes the rank number and the highlight.
        if ((((Integer) payload) & UPDATE_TEXT) == UPDATE_TEXT) {
            HotSearchWordClient hotSearchWordClient = (HotSearchWordClient) hi;
            binding.tvNum.setText(String.valueOf(hotSearchWordClient.getSeqNo()));
            holder.bindHighlight(hotSearchWordClient.isSelect());
        }
        // The highlight flag reads isSelect through the interface, with no cast.
        if ((((Integer) payload) & UPDATE_HIGHLIGHT) == UPDATE_HIGHLIGHT) {
            holder.bindHighlight(hi.isSelect());
        }
        // The exposure flag re-reports the row with its current position and row count.
        if ((((Integer) payload) & VISIBILITY_REPORT) == VISIBILITY_REPORT) {
            HotSearchWordClient hotSearchWordClient = (HotSearchWordClient) hi;
            HotSearchTracker.INSTANCE.reportExposure(binding.itemContainer,
                    hotSearchWordClient, wordsClient, position,
                    items.size());
        }
        // Same tail as bindItem, so a partial bind also picks up a changed client, height or
        // itemWidth.
        final HotSearchWordsClient wordsClient = this.wordsClient;
        final String abStyle = this.abStyle;
        final int width = this.itemWidth;
        holder.wordList = wordsClient;
        holder.selectedWord = (HotSearchWordClient) hi;
        holder.itemView.getLayoutParams().height = HotSearchController.getItemHeight(abStyle, wordsClient);
        binding.numLayout.rankText.setWidth(width);
    }

    /**
     * Replaces the rows with the client's items and remeasures the width, but sends no
     * notification; callers such as updateData must notify afterwards. An equal client is ignored.
     */
    public void setData(@NonNull HotSearchWordsClient wordsClient) {
        if (Objects.equals(this.wordsClient, wordsClient)) {
            return;
        }
        this.itemWidth = HotSearchUiUtils.measureWidestHotNum(wordsClient.getHotSearchItems());
        this.wordsClient = wordsClient;
        LogUtils.INSTANCE.i(TAG, "setData " + this.wordsClient.getHotSearchItems().size());
        items.clear();
        items.addAll(this.wordsClient.getHotSearchItems());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public HotSearchChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder type.
        return new HotSearchChildViewHolder(parent, activity);
    }

    @Override
    public void onBindViewHolder(@NonNull HotSearchChildViewHolder holder, int position) {
        // A bind without payloads always does a full bind.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        bindItem(holder, position);
    }

    @Override
    public void onCreate() {
        throw null;
    }

    @Override
    public void onDestroy() {
        // Only logs; nothing is released here.
        LogUtils.INSTANCE.i(TAG, "onDestroy");
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
