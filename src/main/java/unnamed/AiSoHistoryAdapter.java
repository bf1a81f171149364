/*
 * Adapts paged AI search history rows for a list and handles their multi-select mode. Each bind
 * fills the title from the query and the description from the markdown answer, flattened to one
 * line. It also fills the time and up to five preview thumbnails, which come from video JSON,
 * image-check JSON or rich-media JSON. Selection state lives in the view model: its loaded flag
 * marks multi-select and its selectedIds holds the chosen rows. Mode changes, select-all and clear
 * send string payloads, so rows only toggle the checkbox and delete icon instead of rebinding
 * everything.
 */
package unnamed;

import io.noties.markwon.Markwon;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.aiso.data.model.AiImageRecord;
import com.hihonor.search.feature.aiso.data.model.HistoryExtBean;
import com.hihonor.search.feature.aiso.data.model.Image;
import com.hihonor.search.feature.aiso.data.model.PowerByResp;
import com.hihonor.search.feature.aiso.data.model.RichMedia;
import com.hihonor.search.feature.aiso.data.model.RichMediaData;
import com.hihonor.search.feature.aiso.data.model.VideoItem;
import com.hihonor.search.feature.aiso.history.AiSoHistoryActivity;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rows are diffed by the shared callback handed to the base list adapter; the Destroyable hooks
 * let the page drive its lifecycle.
 */
public final class AiSoHistoryAdapter extends BaseListAdapter implements Destroyable {

    /**
     * Static, so every adapter instance uses this same diff callback.
     */
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(1);

    /**
     * Holds the state rows read while binding: selectedIds, historyIds, the loaded flag and the
     * markdown renderer.
     */
    public final AiHistoryViewModel viewModel;

    public final Activity activity;

    /**
     * Called by setMultiSelectMode with the requested mode, but only when that mode differs from
     * the view model's loaded flag.
     */
    public Function1 selectionListener;

    public Function2 suspendCallback;

    public Function0 itemLongClickListener;

    /** The page's item-tap listener (page id, history id, agent flag): the page opens the entry. */
    public Function3<? super String, ? super Long, ? super Boolean, Unit> itemClickListener;
    /** The page's listeners for a changed selection (the selected ids), for each load, and for a changed selection count. */
    public Function1 itemSelectListener;
    public Function2 loadListener;
    public Function0 selectedChangedListener;

    /**
     * Only the view model is null-checked; the activity is stored as given and later passed to
     * every view holder.
     */
    public AiSoHistoryAdapter(AiSoHistoryActivity activity, AiHistoryViewModel aiHistoryVM) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(aiHistoryVM, "aiHistoryVM");
        this.activity = activity;
        this.viewModel = aiHistoryVM;
    }

    @Override
    public void onStart() {
        throw null;
    }

    @Override
    public void onCreate() {
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new AiHistoryViewHolder(this.activity, parent, this.viewModel);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Tags the row for instrumentation, then does a full bind; the payload overload below
        // handles partial updates.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        bindHolder((AiHistoryViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (!payloads.isEmpty()) {
            AiHistoryItem item = null;
            try {
                // Any exception from getItem is swallowed, leaving item null; a null item skips
                // every payload, so the row keeps what it showed.
                item = (AiHistoryItem) this.getItem(position);
            } catch (Exception e) {
            }
            if (item != null) {
                Iterator<Object> it = payloads.iterator();
                while (it.hasNext()) {
                    boolean z = true;
                    Object obj = it.next();
                    RecyclerView.Adapter bindingAdapter = holder.getBindingAdapter();
                    // Null when the holder's binding adapter is not this type, and then the row
                    // below is shown unchecked.
                    AiSoHistoryAdapter adapter = bindingAdapter instanceof AiSoHistoryAdapter ? (AiSoHistoryAdapter) bindingAdapter : null;
                    LogUtils logUtils = LogUtils.INSTANCE;
                    String.valueOf(obj);
                    // Multi-select shows the checkbox and hides the delete icon.
                    if (Intrinsics.areEqual(obj, "MULTI_SELECT_MODE")) {
                        ((AiHistoryViewHolder) holder).binding.checkbox.setVisibility(View.VISIBLE);
                        ((AiHistoryViewHolder) holder).binding.deleteIcon.setVisibility(View.GONE);
                        // Checked only when the row's id is in a set copy of the view model's
                        // selection. For example, with selection {3, 8}, row 8 is checked and row
                        // 5 is not.
                        if (adapter == null || !CollectionsKt.toSet(adapter.viewModel.selectedIds).contains(item.id)) {
                            z = false;
                        }
                        ((AiHistoryViewHolder) holder).binding.checkbox.setChecked(z);
                    } else if (Intrinsics.areEqual(obj, "NORMAL_MODE")) {
                        ((AiHistoryViewHolder) holder).binding.checkbox.setVisibility(View.GONE);
                        ((AiHistoryViewHolder) holder).binding.deleteIcon.setVisibility(View.VISIBLE);
                        ((AiHistoryViewHolder) holder).binding.checkbox.setChecked(false);
                    } else if (Intrinsics.areEqual(obj, "SELECTED")) {
                        ((AiHistoryViewHolder) holder).binding.checkbox.setChecked(true);
                    } else if (Intrinsics.areEqual(obj, "UNSELECTED")) {
                        ((AiHistoryViewHolder) holder).binding.checkbox.setChecked(false);
                    }
                }
            }
        } else {
            // No payloads, so the whole row is rebound.
            bindHolder((AiHistoryViewHolder) holder, position);
        }
    }

    /**
     * Rebuilds a whole row from the paged item at this position and wires its click, long-click,
     * checkbox and delete listeners to this adapter and item. It does nothing when the item cannot
     * be read or is null.
     */
    public void bindHolder(AiHistoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AiHistoryItem item2 = null;
        try {
            item2 = (AiHistoryItem) this.getItem(position);
        } catch (Exception e) {
        }
        if (item2 != null) {
            LogUtils.INSTANCE.i("AiSoHistoryAdapter", StringFormat.concat("onBind ", position));
            HistoryItemBinding2 binding = holder.binding;
            // A null query shows as empty, and line breaks become spaces so the title stays on one
            // line.
            binding.title.setText(StringsKt.replace((item2.query != null ? item2.query : ""), "\n", " ", false));
            binding.title.setAccessibilityDelegate(new TextAccessibilityDelegate(binding.title, 0));
            // The markdown renderer is the current value of the view model's historyUpdates, read
            // through the holder.
            Markwon renderer = (Markwon) holder.aiHistoryVM.historyUpdates.getValue();
            String rawAnswer = (item2.answer != null ? item2.answer : "");
            CharSequence parsed = renderer.toMarkdown(rawAnswer);
            Pattern pattern = Pattern.compile("\n+");
            // Rendered plain text has each run of newlines collapsed to one space and is then
            // trimmed, so "**Hi**\n\nthere" becomes "Hi there".
            String replaceAll = pattern.matcher(parsed.toString()).replaceAll(" ");
            replaceAll = StringsKt.trim(replaceAll).toString();
            HwTextView description = binding.description;
            // A blank result hides the description rather than showing an empty line.
            if (!StringsKt.isBlank(replaceAll)) {
                description.setText(replaceAll);
                description.setVisibility(View.VISIBLE);
                description.setAccessibilityDelegate(new TextAccessibilityDelegate(description, 1));
            } else {
                description.setVisibility(View.GONE);
            }
            binding.time.setText(holder.dateFormat.format(Long.valueOf(item2.startTime)));
            RecyclerView.Adapter bindingAdapter = holder.getBindingAdapter();
            AiSoHistoryAdapter adapter = bindingAdapter instanceof AiSoHistoryAdapter ? (AiSoHistoryAdapter) bindingAdapter : null;

            String llmCode = item2.llmInfo;
            // llmInfo is parsed as JSON; the current LLM code decides the METASO filter below and
            // is handed to the row click listener.
            PowerByResp powerBy = llmCode != null ? MoshiHolder.fromJson(llmCode, PowerByResp.class) : null;
            String llmCode2 = powerBy != null ? powerBy.getCurrentLlmCode() : null;

            // Video posters are marked with true; every other thumbnail is marked false.
            List<HistoryPreviewImage> thumbnailUrlList = new ArrayList<>();
            String videoInfoJson = item2.baiDuVideoStr;
            // A non-empty video string wins: only video posters are collected, and
            // picRiskPassResult is not read at all.
            if (videoInfoJson != null && videoInfoJson.length() != 0) {
                Object videoResult;
                try {
                    JsonAdapter jsonAdapter = MoshiHolder.moshi.adapter(Types.newParameterizedType(List.class, VideoItem.class));
                    videoResult = jsonAdapter.fromJson(videoInfoJson);
                } catch (Throwable e) {
                    // A parse exception becomes a failure value, so the check below logs it and
                    // treats the result as null instead of throwing.
                    videoResult = ResultKt.createFailure(e);
                }
                Throwable videoError = ResultValue.exceptionOrNull(videoResult);
                if (videoError != null) {
                    LogUtils.INSTANCE.e("MoshiUtils", StringFormat.concat("fromJson exception: ", videoError.getMessage()));
                    videoResult = null;
                }
                List videoItemList = (List) videoResult;
                if (videoItemList != null) {
                    ArrayList<String> posters = new ArrayList<>();
                    // Items without a poster are skipped, keeping list order. For example, three
                    // videos with posters [p1, null, p3] give two thumbnails.
                    for (VideoItem videoItem : (Iterable<VideoItem>) videoItemList) {
                        String poster = videoItem.getPoster();
                        if (poster != null) {
                            posters.add(poster);
                        }
                    }
                    for (String path2 : posters) {
                        thumbnailUrlList.add(new HistoryPreviewImage(path2, true));
                    }
                }
            } else {
                // Without video, picRiskPassResult is first read as an image-check record.
                String baidu = item2.picRiskPassResult;
                AiImageRecord riskInfo;
                if (baidu != null) {
                    Object riskResult;
                    try {
                        JsonAdapter jsonAdapter = MoshiHolder.moshi.adapter(AiImageRecord.class);
                        riskResult = jsonAdapter.fromJson(baidu);
                    } catch (Throwable e) {
                        riskResult = ResultKt.createFailure(e);
                    }
                    Throwable riskError = ResultValue.exceptionOrNull(riskResult);
                    if (riskError != null) {
                        LogUtils.INSTANCE.e("MoshiUtils", StringFormat.concat("fromJson exception: ", riskError.getMessage()));
                        riskResult = null;
                    }
                    riskInfo = (AiImageRecord) riskResult;
                } else {
                    riskInfo = null;
                }
                if (riskInfo != null) {
                    // For METASO only passed paths that also have a size-map entry are kept:
                    // passed [a, b] with sizes for a alone gives one thumbnail.
                    if (Intrinsics.areEqual(llmCode2, "METASO")) {
                        List<String> passed = riskInfo.getPassed();
                        if (passed != null) {
                            ArrayList<String> sizedPaths = new ArrayList<>();
                            for (String path : passed) {
                                if (riskInfo.getSizeMap().containsKey(path)) {
                                    sizedPaths.add(path);
                                }
                            }
                            for (String safePath : sizedPaths) {
                                thumbnailUrlList.add(new HistoryPreviewImage(safePath, false));
                            }
                        }
                    } else {
                        // Any other LLM code, including none, shows every passed path.
                        List<String> passed2 = riskInfo.getPassed();
                        if (passed2 != null) {
                            for (String item3 : passed2) {
                                thumbnailUrlList.add(new HistoryPreviewImage(item3, false));
                            }
                        }
                    }
                } else if (baidu != null) {
                    ParameterizedType type = Types.newParameterizedType(List.class, String.class);
                    List<String> oldPics = (List<String>) MoshiHolder.fromJson(baidu, (Type) type);
                    List<String> mappedList2 = oldPics == null ? new ArrayList<>() : oldPics;
                    for (String safePath2 : mappedList2) {
                        thumbnailUrlList.add(new HistoryPreviewImage(safePath2, false));
                    }
                }
            }

            // Rich-media covers from historyExt are appended after whatever the branches above
            // collected, whichever branch ran.
            String text = item2.historyExt;
            if (text != null && !StringsKt.isBlank(text)) {
                Object extResult;
                try {
                    JsonAdapter jsonAdapter = MoshiHolder.moshi.adapter(HistoryExtBean.class);
                    extResult = jsonAdapter.fromJson(text);
                } catch (Throwable e) {
                    extResult = ResultKt.createFailure(e);
                }
                Throwable extError = ResultValue.exceptionOrNull(extResult);
                if (extError != null) {
                    LogUtils.INSTANCE.e("MoshiUtils", StringFormat.concat("fromJson exception: ", extError.getMessage()));
                    extResult = null;
                }
                HistoryExtBean extBean = (HistoryExtBean) extResult;
                if (extBean != null) {
                    List<RichMedia> richMedias = extBean.getRichMedias();
                    if (richMedias != null) {
                        for (RichMedia media : richMedias) {
                            List<RichMediaData> richMediaItemList = media.getItems();
                            if (richMediaItemList != null) {
                                ArrayList<String> coverUrls = new ArrayList<>();
                                for (RichMediaData itemData : richMediaItemList) {
                                    Image cover = itemData.getCoverImage();
                                    String url;
                                    // Prefer the cover url, fall back to its purl.
                                    if (cover == null || (url = cover.getUrl()) == null) {
                                        Image fallbackCover = itemData.getCoverImage();
                                        if (fallbackCover != null) {
                                            url = fallbackCover.getPurl();
                                        } else {
                                            url = null;
                                        }
                                    }
                                    if (url != null) {
                                        coverUrls.add(url);
                                    }
                                }
                                for (String coverUrl : coverUrls) {
                                    thumbnailUrlList.add(new HistoryPreviewImage(coverUrl, false));
                                }
                            }
                        }
                    }
                }
            }

            // Shows at most the first five collected thumbnails; with seven collected, two are
            // dropped. No thumbnails hides the strip.
            boolean isEmpty = thumbnailUrlList.isEmpty();
            HwRecyclerView imageList = binding.imageList;
            if (!isEmpty) {
                List maxVisibleImages = CollectionsKt.take(thumbnailUrlList, 5);
                imageList.setVisibility(View.VISIBLE);
                Context imgContext = holder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(imgContext, "getContext(...)");
                // A new image adapter and horizontal layout manager are built on each bind, so a
                // recycled row never keeps the previous item's images.
                AiHistoryImageAdapter historyAdapter = new AiHistoryImageAdapter(imgContext, maxVisibleImages);
                imageList.setLayoutManager(new LinearLayoutManager(imgContext, RecyclerView.HORIZONTAL, false));
                imageList.setItemViewCacheSize(5);
                imageList.setItemAnimator(null);
                imageList.setAdapter(historyAdapter);
            } else {
                imageList.setVisibility(View.GONE);
            }

            HwCheckBox hwCheckBox = binding.checkbox;
            AiHistoryViewModel vm;
            int deleteVisibility;
            // Multi-select is on when the adapter's view model has loaded set. The checkbox then
            // shows this row's membership in selectedIds.
            if (adapter != null && (vm = adapter.viewModel) != null && vm.loaded) {
                hwCheckBox.setVisibility(View.VISIBLE);
                hwCheckBox.setChecked(CollectionsKt.toSet(vm.selectedIds).contains(Long.valueOf(item2.id)));
                deleteVisibility = View.GONE;
            } else {
                // Both branches start at GONE, and the check below sets VISIBLE when not selectable. So the
                // delete icon is visible exactly when the checkbox is hidden.
                deleteVisibility = View.GONE;
                hwCheckBox.setVisibility(View.GONE);
            }
            // The checkbox listener gets the adapter, the item and the box itself.
            hwCheckBox.setOnClickListener(new MultiClickListener(7, adapter, item2, hwCheckBox));
            AiHistoryViewModel vm2;
            if (adapter == null || (vm2 = adapter.viewModel) == null || !vm2.loaded) {
                deleteVisibility = View.VISIBLE;
            }
            View deleteIcon = binding.deleteIcon;
            deleteIcon.setVisibility(deleteVisibility);
            // The delete click captures the position as it was at bind time, together with the
            // item.
            deleteIcon.setOnClickListener(new ClickDispatcher(adapter, item2, position, 4));
            // The image strip's touch listener is tied to this holder.
            imageList.setOnTouchListener(new ItemTouchListener(holder, 4));
            // The row tap is built with the LLM code parsed above, along with the adapter, holder,
            // position and item.
            holder.itemView.setOnClickListener(new HistoryItemClickListener(adapter, holder, position, item2, llmCode2));
            holder.itemView.setOnLongClickListener(new LongClickHandler(2, adapter, item2));
        }
    }

    /**
     * Does nothing when the requested mode already matches the view model's loaded flag. This
     * method reads that flag but never writes it.
     */
    public final void setMultiSelectMode(boolean on) {
        AiHistoryViewModel vm = this.viewModel;
        if (on != vm.loaded) {
            Function1 listener = this.selectionListener;
            if (listener != null) {
                listener.invoke(on);
            }
            if (on) {
                // The payload reaches every current row through the partial-bind overload; rows
                // bound later take the mode from the loaded flag in bindHolder.
                this.notifyItemRangeChanged(0, this.getItemCount(), "MULTI_SELECT_MODE");
            } else {
                // The selection is cleared before NORMAL_MODE is sent, so rows rebound later also
                // show no checks.
                vm.selectedIds.clear();
                this.notifyItemRangeChanged(0, this.getItemCount(), "NORMAL_MODE");
            }
        }
    }

    public final void setOnItemClickListener(Function3<? super String, ? super Long, ? super Boolean, Unit> listener) {
        this.itemClickListener = listener;
    }

    public final void setOnItemSelectListener(Function1 listener) {
        this.itemSelectListener = listener;
    }

    /** The listener hears each finished load: the rows now listed, and whether it was a page appended. */
    public final void addLoadListener(Function2 listener) {
        this.loadListener = listener;
        // Each call adds another load-state listener to the pager, while the field keeps only the
        // last listener given.
        addLoadStateListener(new Function1<CombinedLoadStates, Unit>() {
            @Override
            public Unit invoke(CombinedLoadStates states) {
                boolean refreshed = states.getRefresh() instanceof LoadState.NotLoading;
                boolean appended = states.getAppend() instanceof LoadState.NotLoading;
                // The listener fires only when neither refresh nor append is loading or failed.
                if (refreshed && appended) {
                    // The flag is true only when rows exist and append hit the end of pagination.
                    // Zero rows at the end give false, and a full page with more to come also
                    // gives false.
                    listener.invoke(snapshot().getItems(), Boolean.valueOf(getItemCount() > 0 && states.getAppend().getEndOfPaginationReached()));
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final void setOnSelectedChangedListener(Function0 listener) {
        this.selectedChangedListener = listener;
    }

    /** A row's selection changed (its checkbox): the page hears the selected ids and the new count. */
    public final void notifySelectionChanged() {
        Function1 selectListener = this.itemSelectListener;
        if (selectListener != null) {
            // The listener gets a copy, so later selection changes do not alter the list it
            // received.
            selectListener.invoke(new ArrayList(viewModel.selectedIds));
        }
        Function0 changedListener = this.selectedChangedListener;
        if (changedListener != null) {
            changedListener.invoke();
        }
    }

    /** Selects every listed row; the rows redraw their checkboxes only. */
    public final void selectAll() {
        // Only ids already in historyIds are added; rows are then rechecked through the SELECTED
        // payload without leaving the current mode.
        viewModel.selectedIds.addAll(viewModel.historyIds);
        notifyItemRangeChanged(0, getItemCount(), "SELECTED");
    }

    public final void clearSelection() {
        // Unchecks every row but stays in multi-select mode; setMultiSelectMode(false) is what
        // leaves it.
        viewModel.selectedIds.clear();
        notifyItemRangeChanged(0, getItemCount(), "UNSELECTED");
    }

    /** The given rows were deleted: they leave the ids and the selection, and the list is read again. */
    public final void removeData(List ids) {
        // The ids leave both lists before refresh, so reloaded rows cannot show a deleted id as
        // selected.
        viewModel.historyIds.removeAll(ids);
        viewModel.selectedIds.removeAll(ids);
        refresh();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }
}
