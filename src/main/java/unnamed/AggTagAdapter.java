/*
 * Shows a list of TagVos as selectable tag chips in a RecyclerView and moves the selection between
 * them. bindData replaces the whole list. checkTagSelect turns a possibly wrapped position into an
 * index, flags that tag selected and clears the one selected before. It then sends a
 * TAG_SELECT_PAYLOAD change for each, and the payload-aware onBindViewHolder answers that by
 * restyling only, through bindTagStyle. Each check also queues an idle handler on the main looper,
 * replacing any one still pending. The activity-scoped HomeViewModel2 config state is observed
 * from construction until onDestroy removes the observer.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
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
import java.util.Objects;

public final class AggTagAdapter extends RecyclerView.Adapter implements Destroyable {
    public final Context context;
    public HotAggregatedFragmentHolder fragmentHolder;
    /**
     * The idle handler last queued by scheduleTagCheck, kept so that the next call can take it off
     * the main queue before adding another.
     */
    public IdleScrollHandler pendingIdleHandler;
    /**
     * Holds the RecyclerView this adapter is attached to, and is null while it is not attached.
     */
    public RecyclerView recyclerView;
    /**
     * Backs every position. bindData replaces its contents, and checkTagSelect flips the selected
     * flags of its items in place.
     */
    public final ArrayList tags;
    public final ObserverDispatcher tagsObserver;
    public final HomeViewModel2 viewModel;

    public AggTagAdapter(FragmentActivity activity) {
        this.context = activity;
        this.tags = new ArrayList();
        this.tagsObserver = new ObserverDispatcher(this, 1);
        // ViewModelProvider on the activity returns the activity-scoped instance, so every
        // fragment of that activity reads the same config state.
        HomeViewModel2 homeViewModel2 = new ViewModelProvider(activity).get(HomeViewModel2.class);
        // Observed with the activity as lifecycle owner; onDestroy removes this same observer
        // object explicitly.
        homeViewModel2.configState.observe(activity, this.tagsObserver);
        this.viewModel = homeViewModel2;
    }

    /** The page's tags, one per hot search list, in the pages' order (HotAggregatedFragment hands them on). */
    public final void bindData(List<TagVos> list) {
        this.tags.clear();
        this.tags.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Styles a chip from the tag's selected flag alone, so both full and payload-only binds can
     * call it to get the same look.
     */
    public final void bindTagStyle(TagVos tagVos, AggTagViewHolder tagViewHolder) {
        if (tagVos.isSelected()) {
            tagViewHolder.tagText.setTextColor(this.context.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse));
            tagViewHolder.selectedView.setVisibility(View.VISIBLE);
            tagViewHolder.selectedView.setBackground(this.context.getResources().getDrawable(com.hihonor.search.R.drawable.ic_search_tag_default, this.context.getTheme()));
            Typeface typefaceCreate = Typeface.create(this.context.getResources().getString(com.hihonor.search.R.string.magic_text_font_family_medium), Typeface.NORMAL);
            TagTextView tagTextView = tagViewHolder.tagText;
            tagTextView.setTypeface(typefaceCreate);
            // The early return keeps the unselected styling below, blur included, from being
            // applied to a selected chip.
            return;
        }
        tagViewHolder.tagText.setTextColor(this.context.getColor(com.hihonor.search.R.color.magic_text_secondary_inverse));
        boolean blurEnabled = BlurUtil2.viewBlurEnabled;
        // Blur is applied on the unselected path only.
        BlurUtil2.applyItemBlur(tagViewHolder.rootView);
        // INVISIBLE rather than GONE keeps the indicator's layout space, so the chip keeps its
        // size when deselected.
        tagViewHolder.selectedView.setVisibility(View.INVISIBLE);
        Typeface typefaceCreate2 = Typeface.create(this.context.getResources().getString(com.hihonor.search.R.string.magic_text_font_family_regular), Typeface.NORMAL);
        // When the A/B tag is "1", the regular family is re-created at weight 400, non-italic; any
        // other value, null included, keeps the family as first created.
        if (Objects.equals(MainPageConfigManager.abTag, "1")) {
            typefaceCreate2 = Typeface.create(typefaceCreate2, 400, false);
        }
        TagTextView tagTextView2 = tagViewHolder.tagText;
        tagTextView2.setTypeface(typefaceCreate2);
    }

    /**
     * Keeps at most one idle handler pending. After several calls made before the main thread goes
     * idle, only the handler for the last index is still queued.
     */
    public final void scheduleTagCheck(int i) {
        IdleScrollHandler idleScrollHandler = this.pendingIdleHandler;
        if (idleScrollHandler != null) {
            MessageQueue queue = Looper.getMainLooper().getQueue();
            queue.removeIdleHandler(idleScrollHandler);
        }
        IdleScrollHandler idleScrollHandler2 = new IdleScrollHandler(this, i, 2);
        this.pendingIdleHandler = idleScrollHandler2;
        MessageQueue messageQueue = Looper.getMainLooper().getQueue();
        messageQueue.addIdleHandler(idleScrollHandler2);
    }

    /**
     * Selects the tag at position i modulo the list size and deselects the tag selected before it.
     * If that tag is already selected, nothing is changed or notified.
     */
    public final void checkTagSelect(int i) {
        int size;
        int i2 = -1;
        if (!this.tags.isEmpty()) {
            // The position wraps around the list: with 4 tags, i = 6 gives index 2. Java's
            // remainder keeps the sign, so a negative i gives a negative index.
            size = i % this.tags.size();
        } else {
            size = -1;
        }
        // Stops on an empty list, where the index is -1, and on a negative remainder.
        if (size < 0 || size >= this.tags.size()) {
            return;
        }
        TagVos tagVos = (TagVos) ListUtils.getItemAt(size, this.tags);
        if (tagVos != null && !tagVos.isSelected()) {
            LogUtils logUtils = LogUtils.INSTANCE;
            String logTag = "AggTagAdapter";
            StringBuilder sb = new StringBuilder();
            sb.append("checkTagSelect ");
            sb.append(size);
            sb.append(" ,tag ");
            TagVos tagVos2 = (TagVos) ListUtils.getItemAt(size, this.tags);
            sb.append(tagVos2 != null ? tagVos2.getTag() : null);
            logUtils.i(logTag, sb.toString());
            int i3 = 0;
            // Finds the previously selected index. When several tags carry the flag, the loop
            // keeps the last one; it stays -1 if none does.
            for (Object obj : this.tags) {
                int i4 = i3 + 1;
                // The index only goes negative after an int overflow, and in that case it throws.
                if (i3 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (((TagVos) obj).isSelected()) {
                    i2 = i3;
                }
                i3 = i4;
            }
            // The new tag is flagged before any notification. The earlier tag could not be this
            // one, because this one was unselected.
            TagVos tagVos3 = (TagVos) ListUtils.getItemAt(size, this.tags);
            if (tagVos3 != null) {
                tagVos3.setSelected(true);
            }
            if (i2 >= 0) {
                // The payload asks for a style-only rebind of the old chip instead of a full one.
                notifyItemChanged(i2, "TAG_SELECT_PAYLOAD");
                TagVos tagVos4 = (TagVos) ListUtils.getItemAt(i2, this.tags);
                if (tagVos4 != null) {
                    tagVos4.setSelected(false);
                }
            }
            notifyItemChanged(size, "TAG_SELECT_PAYLOAD");
            // Each selection that changes anything re-queues the idle check for the new index.
            scheduleTagCheck(size);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.tags.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View viewInflate = LayoutInflater.from(this.context).inflate(com.hihonor.search.R.layout.item_hot_agg_tag, viewGroup, false);
        return new AggTagViewHolder(viewInflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override // unnamed.Destroyable
    public final void onCreate() {
        throw null;
    }

    @Override // unnamed.Destroyable
    public final void onDestroy() {
        LogUtils.INSTANCE.i("AggTagAdapter", "onDestroy");
        // Undoes the observe call made in the constructor.
        this.viewModel.configState.removeObserver(this.tagsObserver);
    }

    @Override // unnamed.Destroyable
    public final void onPause() {
    }

    @Override // unnamed.Destroyable
    public final void onStart() {
        throw null;
    }

    @Override // unnamed.Destroyable
    public final void onStop() {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, i);
        LogUtils logUtils = LogUtils.INSTANCE;
        String logTag = "AggTagAdapter";
        StringBuilder sb = new StringBuilder();
        sb.append("onBindViewHolder ");
        sb.append(i);
        sb.append(",tag ");
        TagVos tagVos = (TagVos) ListUtils.getItemAt(i, this.tags);
        sb.append(tagVos != null ? tagVos.getTag() : null);
        logUtils.i(logTag, sb.toString());
        // A holder of another type, or a position with no tag, gets only the log line.
        if (viewHolder instanceof AggTagViewHolder) {
            TagVos tagVos2 = (TagVos) ListUtils.getItemAt(i, this.tags);
            if (tagVos2 != null) {
                AggTagViewHolder tagViewHolder = (AggTagViewHolder) viewHolder;
                // A null tag text becomes "". A null icon URL becomes the text "null", because
                // String.valueOf turns null into that text.
                String strValueOf = tagVos2.getTag() != null ? tagVos2.getTag() : "";
                String strValueOf2 = String.valueOf(tagVos2.getIconUrl());
                Context context = this.context;
                float dimension = context.getResources().getDimension(com.hihonor.search.R.dimen.magic_text_size_body1);
                TagTextView tagTextView = tagViewHolder.tagText;
                tagTextView.setTagText(strValueOf, strValueOf2, 0, dimension);
                MainPageConfigManager mainPageConfigManager = MainPageConfigManager.INSTANCE;
                ActivePageCfg.HotList hotListResolveHotList = MainPageConfigManager.resolveHotList();
                String titleFontSize = null;
                if (hotListResolveHotList != null) {
                    ActivePageCfg.HotListStyle compStyle = hotListResolveHotList.getCompStyle();
                    if (compStyle != null) {
                        TabStyle tabStyle = compStyle.getTabStyle();
                        if (tabStyle != null) {
                            titleFontSize = tabStyle.getTitleFontSize();
                        }
                    }
                }
                // Sizes in pixels, as getDimension returns them. A titleFontSize of "small" gives
                // body2; anything else, including a missing config at any level, gives body1, the
                // same size setTagText got.
                tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Objects.equals(titleFontSize, "small") ? context.getResources().getDimension(com.hihonor.search.R.dimen.magic_text_size_body2) : context.getResources().getDimension(com.hihonor.search.R.dimen.magic_text_size_body1));
                bindTagStyle(tagVos2, tagViewHolder);
                // The listener keeps the position i from this bind.
                tagViewHolder.rootView.setOnClickListener(new ClickDispatcher4(this, i, 7));
                String string = context.getString(com.hihonor.search.R.string.accessibility_banner_item_content);
                // Fills the accessibility text with the tag text, the 1-based position and the
                // total. For example, the third of 5 tags gives (text, 3, 5).
                String str = String.format(string, Arrays.copyOf(new Object[]{strValueOf, Integer.valueOf(i + 1), Integer.valueOf(this.tags.size())}, 3));
                tagViewHolder.rootView.setContentDescription(str);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, i);
        // Any other payload list, including an empty one or merged payloads with two or more
        // entries, falls back to the full bind below.
        if (list.size() == 1 && Objects.equals(ListUtils.getFirstItem(list), "TAG_SELECT_PAYLOAD")) {
            if (!(viewHolder instanceof AggTagViewHolder)) {
                return;
            }
            TagVos tagVos = (TagVos) ListUtils.getItemAt(i, this.tags);
            if (tagVos != null) {
                bindTagStyle(tagVos, (AggTagViewHolder) viewHolder);
            }
            return;
        }
        onBindViewHolder(viewHolder, i);
    }
}
