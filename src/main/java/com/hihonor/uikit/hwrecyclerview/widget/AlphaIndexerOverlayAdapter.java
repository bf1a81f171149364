/*
 * Feeds a RecyclerView of family-name rows for the alphabet index overlay and turns a tap on one
 * row into a scroll of a separate indexed list. setArrayList copies entries into the adapter's own
 * list. onCreateViewHolder inflates a row and stores a FamilyNameViewCache as its tag, and
 * onBindViewHolder sizes the row and fills that cache from the matching FamilyNameInfo.
 * setFamilyRecyclerView registers a DispatchingListener on the overlay list, while
 * setFamilyNameClickListener and setAlphaSectionIndexer supply the scroll target and the section
 * data that handleItemClick needs before it scrolls anything.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwrecyclerview.R;

import java.util.ArrayList;

import unnamed.DispatchingListener;
import unnamed.FeedViewHolder;

/**
 * 字母索引的悬浮滚动提示条适配器
 */
public class AlphaIndexerOverlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = AlphaIndexerOverlayAdapter.class.getSimpleName();

    private final Context context;

    private final LayoutInflater layoutInflater;

    /**
     * The adapter's own copy of the entries; it starts empty and setArrayList refills it in place,
     * so it never becomes the caller's list object.
     */
    private ArrayList<FamilyNameInfo> familyNameList = new ArrayList<>();

    private HwAlphaSectionIndexer sectionIndexer;

    /**
     * Overlay list whose item click listener is set in setFamilyRecyclerView.
     */
    private HwRecyclerView familyRecyclerView;
    /**
     * List that is scrolled when a row is tapped; while it is null, handleItemClick does nothing.
     */
    private HwAlphaIndexerRecyclerView indexerRecyclerView;

    /**
     * Alpha Index滚动提示效果的RecyclerView适配器构造函数
     *
     * @param context 传入的context
     */
    public AlphaIndexerOverlayAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return familyNameList != null ? familyNameList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal adapter positions, so an id follows the row position rather than the entry.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders built by onCreateViewHolder are expected; any other holder is logged and
        // left unbound.
        if (!(holder instanceof FeedViewHolder)) {
            HnLogger.error(TAG, "holder is not FamilyNameHolder");
            return;
        }
        FeedViewHolder familyNameHolder = (FeedViewHolder) holder;
        View view = familyNameHolder.itemView;

        final int height = context.getResources().getDimensionPixelOffset(
                R.dimen.alphaScroller_overlay_height);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The first row is shorter and turns part of its height into bottom padding: with an
        // overlay height of 48 px and a margin of 8 px, its layout height becomes 40 px, of which
        // 8 px is padding, while other rows get 48 px and no padding. The else branch resets
        // padding because a recycled view may still carry the first row's padding.
        if (position == 0) {
            final int paddingBottom = context.getResources()
                    .getDimensionPixelOffset(R.dimen.alpha_overlay_section_margin_bottom);
            layoutParams.height = height - paddingBottom;
            view.setLayoutParams(layoutParams);
            view.setPadding(0, 0, 0, paddingBottom);
        } else {
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            view.setPadding(0, 0, 0, 0);
        }

        // The cache comes from the tag set in onCreateViewHolder; without it the row is only made
        // non-clickable.
        Object object = view.getTag();
        FamilyNameViewCache viewCache = object instanceof FamilyNameViewCache
                ? (FamilyNameViewCache) object : null;
        FamilyNameInfo item = getItem(position);
        if (item == null || viewCache == null) {
            view.setClickable(false);
            return;
        }
        viewCache.getFamilyNameTextView().setText(item.getFamilyNameText());
        // The cache stores the entry's target position in the indexed list, not the overlay row
        // position.
        viewCache.setPosition(item.getPosition());
        // Rows are made non-clickable in every path of this method.
        view.setClickable(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.familyname_list_item, parent, false);
        FamilyNameViewCache viewCache = new FamilyNameViewCache(view);
        view.setTag(viewCache);
        FeedViewHolder familyNameHolder = new FeedViewHolder(view);
        return familyNameHolder;
    }

    /**
     * 获取alpha索引
     *
     * @param position position 获取indexer的Position
     * @return 返回该position的FamilyNameInfo
     */
    private FamilyNameInfo getItem(int position) {
        // A null list or an out-of-range position gives a placeholder with empty text and position
        // -1 instead of null.
        if (familyNameList == null || position < 0 || position >= familyNameList.size()) {
            HnLogger.error(TAG, "getItem mArrayList is null or position is invalid");
            return new FamilyNameInfo();
        }

        return familyNameList.get(position);
    }

    /**
     * 设置AlphaSectionIndexer，为alpha索引所用
     *
     * @param indexer indexer
     */
    public void setAlphaSectionIndexer(HwAlphaSectionIndexer indexer) {
        this.sectionIndexer = indexer;
    }

    /**
     * 更新适配器中的Item列表
     *
     * @param list list
     */
    public void setArrayList(ArrayList<FamilyNameInfo> list) {
        // Clearing and refilling keeps the same list object. A null argument leaves the adapter
        // empty, and notifyDataSetChanged then rebinds every row.
        if (this.familyNameList == null) {
            this.familyNameList = new ArrayList<>();
        } else {
            this.familyNameList.clear();
        }
        if (list != null) {
            this.familyNameList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置与此索引列表对应的HwAlphaIndexerRecyclerView
     *
     * @param indexedRecyclerView HwAlphaIndexerRecyclerView
     */
    public void setFamilyNameClickListener(HwAlphaIndexerRecyclerView indexedRecyclerView) {
        this.indexerRecyclerView = indexedRecyclerView;
    }

    /**
     * 设置关联的RecyclerView
     *
     * @param recyclerView 关联的RecyclerView
     */
    public void setFamilyRecyclerView(HwRecyclerView recyclerView) {
        familyRecyclerView = recyclerView;
        if (familyRecyclerView != null) {
            // Only a non-null list gets the listener; passing null just clears the stored
            // reference.
            familyRecyclerView.setOnItemClickListener(new DispatchingListener(this, 27));
        }
    }

    /**
     * Static entry point that forwards a click on the given adapter to its private handleItemClick
     * and returns that result.
     */
    public static boolean dispatchItemClick(AlphaIndexerOverlayAdapter alphaAdapter, View parent,
                                            int position, long id) {
        return alphaAdapter.handleItemClick(parent, position, id);
    }

    private boolean handleItemClick(View parent, int position, long id) {
        Object object = parent.getTag();
        FamilyNameViewCache tag = (object instanceof FamilyNameViewCache)
                ? ((FamilyNameViewCache) object) : null;

        FamilyNameInfo item = getItem(position);
        // Nothing scrolls unless the row carries its cache tag and the context, target list and
        // section indexer are all set; the method returns false in every path.
        if (item != null && tag != null && context != null && indexerRecyclerView != null) {
            if (sectionIndexer == null || sectionIndexer.getIndexer() == null) {
                return false;
            }
            // The header offset is dropped when the target position starts a section or the pinned
            // header is hidden.
            boolean scrollForHeader = sectionIndexer.getIndexer().isFirstItemInSection(
                    item.getPosition()) || indexerRecyclerView.isPinnedHeaderHide();
            // 非分组首项且吸顶头可见时，需要让出头部视图的高度
            int paddingFor = scrollForHeader ? 0 :
                    (context.getResources().getDimensionPixelOffset
                            (R.dimen.alpha_header_view_height));
            // The offset is measured against the target list's top padding: with 20 px top padding
            // and a 40 px header, a mid-section item gives -20 + 40 = 20, and a section start
            // gives -20.
            paddingFor = (-indexerRecyclerView.getPaddingTop()) + paddingFor;

            if (indexerRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager llayoutManager = (LinearLayoutManager) indexerRecyclerView
                        .getLayoutManager();
                // In blur pattern the top padding is added back, so the same examples become 40
                // and 0.
                int paddingForList = indexerRecyclerView.isUseForBlurPattern() ? paddingFor +
                        indexerRecyclerView.getPaddingTop() : paddingFor;
                llayoutManager.scrollToPositionWithOffset(item.getPosition(), paddingForList);
            }
            // GridLayoutManager extends LinearLayoutManager, so a grid list is first scrolled with
            // the offset above and then through scrollToGridPosition.
            if (indexerRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
                indexerRecyclerView.scrollToGridPosition(item.getPosition());
            }
        }
        return false;
    }

    /**
     * Item 开头的姓氏信息缓存类
     */
    public static class FamilyNameViewCache {
        /**
         * Target position in the indexed list for the bound entry, copied from FamilyNameInfo in
         * onBindViewHolder.
         */
        private int position;
        private final TextView familyNameTextView;

        public FamilyNameViewCache(View view) {
            // The inflated row must contain a TextView with this id, since the cast requires that
            // type.
            familyNameTextView = (TextView) view.findViewById(R.id.familyname_list_item);
        }

        public TextView getFamilyNameTextView() {
            return familyNameTextView;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Item 开头的姓氏信息类
     */
    public static class FamilyNameInfo {
        private String familyNameText;
        private int position;

        public FamilyNameInfo() {
            // Default entry with empty text and position -1, which getItem returns as its
            // out-of-range placeholder.
            this("", -1);
        }

        public FamilyNameInfo(String familyNameText, int position) {
            this.familyNameText = familyNameText;
            this.position = position;
        }

        public String getFamilyNameText() {
            return familyNameText;
        }

        public int getPosition() {
            return position;
        }
    }
}
