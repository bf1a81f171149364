/*
 * Drives a RecyclerView list of hot search words, each row shown by a HotSearchStyle3Holder.
 * setData and replaceData load a HotSearchWordsClient into the shared items list, the wordsClient
 * field and itemWidth, the rank column width given to every bound row. bindItem fills a whole row
 * from items, while the payload overload of onBindViewHolder reads an Integer bit mask and touches
 * only the divider, number, selection, exposure report, height and rank width. When replaceData
 * finds a list style that is not single, it hands a snapshot of the old rows and the new client to
 * a HotSearchDiffJob on the IO dispatcher instead of loading them itself.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.ExtKt;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class HotSearchAdapter extends RecyclerView.Adapter implements Destroyable {
    /**
     * Passed to every holder created in onCreateViewHolder.
     */
    public final Activity activity;
    /**
     * Last client accepted by setData, null until then; both bind paths read it at bind time
     * rather than keeping a copy per row.
     */
    public HotSearchWordsClient wordsClient;
    /**
     * Style key handed to HotSearchController for the divider, item height and list-style
     * decisions.
     */
    public final String hotAbStyle;
    /**
     * Pixel width given to every row's rank text; recomputed from the hot numbers before the rows
     * change.
     */
    public int itemWidth;
    /**
     * Rows behind getItemCount and both bind paths; setData clears and refills it in place, so
     * this list object is never replaced.
     */
    public final ArrayList items;

    public HotSearchAdapter(FragmentActivity activity, String hotAbStyle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(hotAbStyle, "hotAbStyle");
        this.activity = activity;
        this.hotAbStyle = hotAbStyle;
        this.items = new ArrayList();
    }

    @Override
    public final void onStart() {
        throw null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LogUtils.INSTANCE.getClass();
        // The view type is ignored: every row uses the same holder.
        return new HotSearchStyle3Holder(parent, this.activity);
    }

    /** The rank column's width for items: their words' widest hot number (HotSearchRankWidth.measureHotNums). */
    private static int rankWidth(List<IHotSearchInfo> items) {
        List<String> hotNums = new ArrayList<>();
        for (IHotSearchInfo info : items) {
            // A word with no item contributes a null hot number.
            hotNums.add(info.getItem() != null ? info.getItem().getHotNum() : null);
        }
        return HotSearchRankWidth.measureHotNums(hotNums);
    }

    public final void replaceData(HotSearchWordsClient client) {
        // An equal client does nothing, so a repeated delivery neither remeasures nor redraws.
        if (!Intrinsics.areEqual(this.wordsClient, client)) {
            // The width is measured from the new client even when the diff path below is taken.
            this.itemWidth = rankWidth(client.getHotSearchItems());
            LogUtils logUtils = LogUtils.INSTANCE;
            client.getHotSearchItems().size();
            HotSearchController hotSearchController = HotSearchController.INSTANCE;
            // The style check runs against the previously stored client, because wordsClient has
            // not been replaced yet at this point.
            if (HotSearchController.isListStyleNotSingle(this.hotAbStyle, this.wordsClient)) {
                // A copy, so the background job works from the rows as they stood when it was
                // launched.
                ArrayList arrayList = new ArrayList(this.items);
                kotlinx.coroutines.CoroutineScope scope = CoroutineDispatchers.background();
                CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null, new HotSearchDiffJob(arrayList, client, this), 2);
                return;
            }
            // Single style: replace the rows and redraw everything at once; setData's own equality
            // check passes because the client differs.
            setData(client);
            notifyDataSetChanged();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, i);
        bindItem((HotSearchStyle3Holder) viewHolder, i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List payloads) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, i);
        HotSearchStyle3Holder holder = (HotSearchStyle3Holder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Only the first payload counts; an empty list or a non-Integer first payload falls back
        // to a full bindItem.
        Object payload = CollectionsKt.firstOrNull(payloads);
        if (!(payload instanceof Integer)) {
            bindItem(holder, i);
            return;
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        Objects.toString(payload);
        // Bits: 2 rewrites the sequence number and selection, 8 the selection, 1 re-reports
        // exposure; e.g. a payload of 3 updates the number and selection and also reports
        // exposure.
        int intValue = ((Number) payload).intValue();
        ArrayList arrayList = this.items;
        IHotSearchInfo iHotSearchInfo = (IHotSearchInfo) ListUtils.getOrNull(i, arrayList);
        // A position past the end of items leaves the row unchanged.
        if (iHotSearchInfo == null) {
            return;
        }
        HotSearchController hotSearchController = HotSearchController.INSTANCE;
        String str = this.hotAbStyle;
        boolean z = true;
        // The divider is recomputed on every partial bind, whatever the bits.
        boolean canShowItemAt = HotSearchController.shouldShowDivider(str, arrayList, i, this.wordsClient);
        HotSearchSty3Binding binding = holder.binding;
        binding.divider.setVisibility(canShowItemAt ? View.VISIBLE : View.GONE);
        if ((intValue & 2) == 2) {
            // Both casts require every row to be a HotSearchWordClient; any other IHotSearchInfo
            // type throws ClassCastException.
            HotSearchWordClient hotSearchWordClient = (HotSearchWordClient) iHotSearchInfo;
            TextView textView = binding.num;
            textView.setText(String.valueOf(hotSearchWordClient.getSeqNo()));
            holder.updateSelection(hotSearchWordClient.isSelect());
        }
        if ((intValue & 8) == 8) {
            holder.updateSelection(iHotSearchInfo.isSelect());
        }
        if ((intValue & 1) == 0) {
            z = false;
        }
        if (z) {
            HotSearchWordClient hotSearchWordClient2 = (HotSearchWordClient) iHotSearchInfo;
            int size = arrayList.size();
            HotSearchWordsClient hotSearchWordsClient = this.wordsClient;
            HotSearchWordReporter.INSTANCE.reportExposure(binding.root, hotSearchWordClient2, hotSearchWordsClient, i, size);
        }
        // These holder fields, the height and the rank width are also set on every partial bind,
        // whatever the bits.
        holder.hotSearchWords = this.wordsClient;
        holder.hotSearchWord = (HotSearchWordClient) iHotSearchInfo;
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.height = HotSearchController.getItemHeight(str, this.wordsClient);
        binding.hotNumLayout.rankText.setWidth(this.itemWidth);
    }

    /**
     * Full bind of the row at position i: text, icon, selection, styling, icon size, divider,
     * exposure report, height and rank width; a missing row leaves the holder untouched.
     */
    public final void bindItem(HotSearchStyle3Holder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LogUtils.INSTANCE.getClass();
        ArrayList arrayList = this.items;
        IHotSearchInfo iHotSearchInfo = (IHotSearchInfo) ListUtils.getOrNull(i, arrayList);
        if (iHotSearchInfo == null) {
            return;
        }
        HotSearchWordsClient hotSearchWordsClient = this.wordsClient;
        HotSearchWordClient hotSearchWordClient = (HotSearchWordClient) iHotSearchInfo;
        // The holder keeps the client and word it was bound with.
        holder.hotSearchWords = hotSearchWordsClient;
        holder.hotSearchWord = hotSearchWordClient;
        HotSearchSty3Binding binding = holder.binding;
        binding.num.setText(String.valueOf(hotSearchWordClient.getSeqNo()));
        HwTextView tvAppName = binding.appName;
        String name = hotSearchWordClient.getItem().getName();
        Integer id = hotSearchWordClient.getItem().getId();
        // The name is set with the item id as extra text, or null when the id is missing.
        ExtKt.textWithDescription(tvAppName, name, id != null ? id.toString() : null, hotSearchWordClient.getItem().getName());
        HwTextView tvAppDesc = binding.appDesc;
        ExtKt.textWithDescription(tvAppDesc, hotSearchWordClient.getItem().getBrief());
        String briefSuffix = hotSearchWordClient.getItem().getBriefSuffix();
        // 0 is View.VISIBLE and 8 View.GONE: the small divider before the suffix shows only for a
        // non-empty suffix.
        int suffixVisibility = briefSuffix != null && briefSuffix.length() != 0 ? 0 : 8;
        binding.desDivider.setVisibility(suffixVisibility);
        HwTextView tvAppDescSuffix = binding.appDescSuffix;
        ExtKt.textWithDescription(tvAppDescSuffix, hotSearchWordClient.getItem().getBriefSuffix());
        String searchCode;
        // A missing client or search code becomes "" (the icon load callback reports the word's
        // name and icon URL instead).
        if (hotSearchWordsClient == null || (searchCode = hotSearchWordsClient.getSearchCode()) == null) {
            searchCode = "";
        }
        HwImageView ivAppIcon = binding.appIcon;
        // The same translucent avatar colour resource is passed twice; IconLoadCallback gets the
        // holder with the word's name and icon URL.
        ImageLoader3.loadImage(ivAppIcon, hotSearchWordClient.getItem().getIconUrl(), 2, R.color.magic_color_avatar_icon_bg_default_translucent, null,
                R.color.magic_color_avatar_icon_bg_default_translucent, null, 0, false, null, null, new ImageTransform[0], null,
                null, new IconLoadCallback(holder, hotSearchWordClient.getItem().getName(), hotSearchWordClient.getItem().getIconUrl()), 3932116);
        holder.updateSelection(hotSearchWordClient.isSelect());
        HwTextView tvNum = binding.num;
        Activity holderActivity = holder.activity;
        // Styling of the number depends on the position i.
        HotSearchUiUtils.styleTitleText(holderActivity, tvNum, i);
        HotSearchUiUtils.bindHotNumView(holderActivity, binding, hotSearchWordClient);
        AppConfig appConfig = AppConfig.INSTANCE;
        int dimensionPixelSize;
        // The global switch picks a 48dip or 44dip square icon.
        if (AiLog.appIconSizeSwitch) {
            dimensionPixelSize = holder.itemView.getResources().getDimensionPixelSize(R.dimen.ui_48_dip);
        } else {
            dimensionPixelSize = holder.itemView.getResources().getDimensionPixelSize(R.dimen.ui_44_dip);
        }
        ViewGroup.LayoutParams layoutParams = ivAppIcon.getLayoutParams();
        // A view with no layout params gets FrameLayout ones of that size; existing params are
        // kept.
        ivAppIcon.setLayoutParams(layoutParams == null ? new FrameLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize)
                : layoutParams);
        // getWidth is the size from the last layout, so a resize happens only when that differs,
        // e.g. a 44dip icon after the switch turns on; invalidate then redraws it.
        if (ivAppIcon.getWidth() != dimensionPixelSize) {
            ivAppIcon.getLayoutParams().width = dimensionPixelSize;
            ivAppIcon.getLayoutParams().height = dimensionPixelSize;
            ivAppIcon.invalidate();
        }
        DrawableUtils.setRoundCorners(ivAppIcon, ivAppIcon.getContext().getResources().getDimension(com.hihonor.feed.R.dimen.ui_10_dip), 0);
        HotSearchController hotSearchController = HotSearchController.INSTANCE;
        String str = this.hotAbStyle;
        boolean canShowItemAt = HotSearchController.shouldShowDivider(str, arrayList, i, this.wordsClient);
        binding.divider.setVisibility(canShowItemAt ? View.VISIBLE : View.GONE);
        int size = arrayList.size();
        // Unlike the partial bind, a full bind always reports exposure.
        HotSearchWordReporter.INSTANCE.reportExposure(binding.root, hotSearchWordClient, this.wordsClient, i, size);
        holder.itemView.getLayoutParams().height = HotSearchController.getItemHeight(str, this.wordsClient);
        binding.hotNumLayout.rankText.setWidth(this.itemWidth);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onCreate() {
        throw null;
    }

    @Override
    public final void onDestroy() {
        // Only logs; no state is released.
        LogUtils.INSTANCE.i("Hot_Sty3Apt", "onDestroy");
    }

    /**
     * Fills the rows without notifying the RecyclerView, so callers such as replaceData call
     * notifyDataSetChanged afterwards; an equal client is ignored.
     */
    public final void setData(HotSearchWordsClient wordsClient) {
        Intrinsics.checkNotNullParameter(wordsClient, "wordsClient");
        if (!Intrinsics.areEqual(this.wordsClient, wordsClient)) {
            // The width is measured before the rows change, from the same list that is then copied
            // into items.
            this.itemWidth = rankWidth(wordsClient.getHotSearchItems());
            this.wordsClient = wordsClient;
            LogUtils.INSTANCE.i("Hot_Sty3Apt", CommonUtils.concatInt("setData ", wordsClient.getHotSearchItems().size()));
            ArrayList arrayList = this.items;
            arrayList.clear();
            arrayList.addAll((Collection) wordsClient.getHotSearchItems());
        }
    }

    /**
     * No work on pause or resume.
     */
    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }
}
