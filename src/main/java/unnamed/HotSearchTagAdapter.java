/*
 * RecyclerView adapter for hot-search tags that moves a selected flag between tags. setData
 * replaces the list and scrolls to the top. selectTag wraps the position into range, moves the
 * flag, and refreshes only the old and new rows with a payload that restyles without a full bind.
 * It then queues an idle handler on the main looper for the new index. The adapter observes the
 * view model's configState from construction until onDestroy, and tracks its RecyclerView while
 * attached.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg;
import com.hihonor.search.feature.mainpage.data.remote.model.TabStyle;
import com.hihonor.search.feature.mainpage.data.remote.model.TagVos;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.TagTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class HotSearchTagAdapter extends RecyclerView.Adapter implements Destroyable {

    private static final String TAG = "HotSearchTagAdapter";

    private static final String TAG_SELECT_PAYLOAD = "TAG_SELECT_PAYLOAD";

    /**
     * Backing list of TagVos. Every lookup goes through ListUtils.getOrNull, and the code skips
     * its work when that returns null.
     */
    public final ArrayList tags = new ArrayList();

    public final Context context;

    /**
     * Registered on configState in the constructor and removed in onDestroy; both calls must use
     * this same instance.
     */
    public final ObserverDispatcher dataObserver = new ObserverDispatcher(this, 7);

    /**
     * The idle handler this adapter last queued, kept so a newer selection can remove it before
     * adding its own.
     */
    public IdleScrollHandler pendingIdleHandler;

    public ViewPagerHolder viewPagerHolder;

    /**
     * Set only while attached; setData skips the scroll reset when it is null.
     */
    public RecyclerView recyclerView;

    public final HomeViewModel2 viewModel;

    /**
     * Removing the earlier handler first means rapid selections leave at most one handler from
     * this adapter on the main queue.
     */
    public final void schedulePendingIdle(int position) {
        IdleScrollHandler pending = pendingIdleHandler;
        if (pending != null) {
            Looper.getMainLooper().getQueue().removeIdleHandler(pending);
        }
        IdleScrollHandler handler = new IdleScrollHandler(this, position, 3);
        pendingIdleHandler = handler;
        Looper.getMainLooper().getQueue().addIdleHandler(handler);
    }

    /**
     * context must be both a ViewModelStoreOwner and a LifecycleOwner, or these casts throw
     * ClassCastException.
     */
    public HotSearchTagAdapter(Context context) {
        this.context = context;
        HomeViewModel2 viewModel2 = new ViewModelProvider((ViewModelStoreOwner) context).get(HomeViewModel2.class);
        viewModel2.configState.observe((LifecycleOwner) context, dataObserver);
        this.viewModel = viewModel2;
    }

    @Override
    public final void onStart() {
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(context).inflate(com.hihonor.search.R.layout.item_hot_search_tag_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
        return new TagViewHolder2(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // A payload list holding only TAG_SELECT_PAYLOAD means just the selection changed, so only
        // colour, divider, blur and typeface are restyled. Any other payload list, including an
        // empty one, falls through to a full bind.
        if (payloads.size() == 1 && Intrinsics.areEqual(CollectionsKt.first(payloads), TAG_SELECT_PAYLOAD)) {
            if (!(holder instanceof TagViewHolder2)) {
                return;
            }
            TagVos tag = (TagVos) ListUtils.getOrNull(position, tags);
            if (tag != null) {
                applySelectionStyle(tag, (TagViewHolder2) holder);
                return;
            }
            return;
        }
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        Intrinsics.checkNotNullParameter(holder, "holder");
        LogUtils logUtils = LogUtils.INSTANCE;
        TagVos currentTag = (TagVos) ListUtils.getOrNull(position, tags);
        logUtils.i(TAG, CommonUtils.concatIntStringString("onBindViewHolder ", position, ",tag ", currentTag != null ? currentTag.getTag() : null));
        if (!(holder instanceof TagViewHolder2)) {
            return;
        }
        TagVos itemTag = (TagVos) ListUtils.getOrNull(position, tags);
        if (itemTag != null) {
            TagViewHolder2 viewHolder = (TagViewHolder2) holder;
            // A null tag name shows as an empty string. The icon URL goes through String.valueOf,
            // so a null URL becomes the text "null".
            String tagName = itemTag.getTag() != null ? itemTag.getTag() : "";
            String iconUrl = String.valueOf(itemTag.getIconUrl());
            Context ctx = context;
            float textSize = ctx.getResources().getDimension(com.hihonor.search.R.dimen.magic_text_size_body2);
            TagTextView nameView = viewHolder.nameView;
            nameView.setTagText(tagName, iconUrl, 0, textSize);
            ActivePageCfg.HotList hotList = MainPageConfigManager.resolveHotList();
            String fontSize = null;
            if (hotList != null) {
                ActivePageCfg.HotListStyle compStyle = hotList.getCompStyle();
                if (compStyle != null) {
                    TabStyle tabStyle = compStyle.getTabStyle();
                    if (tabStyle != null) {
                        fontSize = tabStyle.getTitleFontSize();
                    }
                }
            }
            // Uses the smaller body3 size only when the hot-list tab title font size is exactly
            // "small". A missing config at any level falls back to body2.
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Intrinsics.areEqual(fontSize, "small") ? ctx.getResources().getDimension(com.hihonor.search.R.dimen.magic_text_size_body3) : ctx.getResources().getDimension(com.hihonor.search.R.dimen.magic_text_size_body2));
            applySelectionStyle(itemTag, viewHolder);
            // The listener captures the position at bind time; setData's notifyDataSetChanged
            // rebinds rows so listeners match the new list.
            viewHolder.itemContainer.setOnClickListener(new ClickDispatcher4(this, position, 8));
            View view = viewHolder.itemContainer;
            String string = ctx.getString(com.hihonor.search.R.string.accessibility_banner_item_content);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Fills the accessibility string's placeholders with the tag name, a 1-based index and
            // the total. For example, the third of five tags gives name, 3, 5.
            String format = String.format(string, Arrays.copyOf(new Object[]{tagName, Integer.valueOf(position + 1), Integer.valueOf(tags.size())}, 3));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            view.setContentDescription(format);
        }
    }

    /**
     * Selected tags get inverse primary text, a visible divider with the tag drawable and a medium
     * typeface. Unselected tags get secondary text, a blur on the container, an invisible divider
     * and a regular typeface.
     */
    public final void applySelectionStyle(TagVos tag, TagViewHolder2 holder) {
        if (tag.isSelected()) {
            holder.nameView.setTextColor(context.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse));
            holder.dividerView.setVisibility(View.VISIBLE);
            holder.dividerView.setBackground(context.getResources().getDrawable(com.hihonor.search.R.drawable.ic_search_tag_default, context.getTheme()));
            Typeface medium = Typeface.create(context.getResources().getString(com.hihonor.search.R.string.magic_text_font_family_medium), Typeface.NORMAL);
            holder.nameView.setTypeface(medium);
            return;
        }
        holder.nameView.setTextColor(context.getColor(com.hihonor.search.R.color.magic_text_secondary_inverse));
        BlurUtil2.applyItemBlur(holder.itemContainer);
        // With INVISIBLE the divider keeps its layout space and rows do not shift when the
        // selection moves.
        holder.dividerView.setVisibility(View.INVISIBLE);
        Typeface regular = Typeface.create(context.getResources().getString(com.hihonor.search.R.string.magic_text_font_family_regular), Typeface.NORMAL);
        // When abTag is "1", the regular face is recreated at weight 400, non-italic.
        if (Intrinsics.areEqual(MainPageConfigManager.abTag, "1")) {
            regular = Typeface.create(regular, 400, false);
        }
        holder.nameView.setTypeface(regular);
    }

    /**
     * Replaces the whole list and redraws every row; only a non-empty list resets the scroll to
     * the first item.
     */
    public final void setData(List data) {
        List dataList = data;
        LogUtils logUtils = LogUtils.INSTANCE;
        // A limit of -1 means no truncation, so every tag is logged; HotSearchMapper(11) supplies
        // each item's text.
        String logStr = CollectionsKt.joinToString(dataList, ",", "", "", -1, "...", new HotSearchMapper(11));
        logUtils.i(TAG, "setData:".concat(logStr));
        tags.clear();
        tags.addAll(dataList);
        notifyDataSetChanged();
        if (tags.size() <= 0) {
            return;
        }
        RecyclerView rv = recyclerView;
        if (rv != null) {
            rv.scrollToPosition(0);
        }
    }

    /**
     * The modulo maps out-of-range positions back into the list: with 5 tags, position 12 selects
     * index 2, while -3 gives -2 and returns early. With an empty list the modulo divides by zero
     * and throws ArithmeticException.
     */
    public final void selectTag(int position) {
        int size = tags.size();
        if (position % size < 0 || position % size >= tags.size()) {
            return;
        }
        TagVos tagItem = (TagVos) ListUtils.getOrNull(position % size, tags);
        // Selecting the tag that is already selected does nothing: no row refresh and no new idle
        // handler.
        if (tagItem == null || tagItem.isSelected()) {
            return;
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        int currentPosition = position % size;
        TagVos tagByPos = (TagVos) ListUtils.getOrNull(currentPosition, tags);
        logUtils.i(TAG, CommonUtils.concatIntStringString("checkTagSelect ", currentPosition, " ,tag ", tagByPos != null ? tagByPos.getTag() : null));
        // Finds the last previously selected index, or -1 if none. The scan runs before the new
        // tag is flagged, so it sees only old selections.
        int selectedIndex = -1;
        int index = 0;
        for (Object item : tags) {
            int nextIndex = index + 1;
            // index can go negative only after int overflow, which throws here instead of passing
            // a bad index on.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TagVos t = (TagVos) item;
            if (t.isSelected()) {
                selectedIndex = index;
            }
            index = nextIndex;
        }
        TagVos newTagVos = (TagVos) ListUtils.getOrNull(position % size, tags);
        if (newTagVos != null) {
            newTagVos.setSelected(true);
        }
        // The old row is notified before its flag is cleared. That works because notifyItemChanged
        // only schedules a rebind, which later reads the cleared flag.
        if (selectedIndex >= 0) {
            notifyItemChanged(selectedIndex, TAG_SELECT_PAYLOAD);
            TagVos tagVos = (TagVos) ListUtils.getOrNull(selectedIndex, tags);
            if (tagVos != null) {
                tagVos.setSelected(false);
            }
        }
        notifyItemChanged(position % size, TAG_SELECT_PAYLOAD);
        // The idle handler receives the wrapped index, not the raw position.
        schedulePendingIdle(position % size);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public final void onCreate() {
        throw null;
    }

    @Override
    public final void onDestroy() {
        LogUtils.INSTANCE.i(TAG, "onDestroy");
        // Detaches dataObserver from configState, matching the registration made in the
        // constructor.
        viewModel.configState.removeObserver(dataObserver);
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for setData's scroll reset and cleared again on detach.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
}
