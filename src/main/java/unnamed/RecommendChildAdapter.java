/*
 * RecyclerView adapter for a row of recommended match items such as apps, services, ads,
 * activities and game-center entries. submitList swaps the list and flags, then picks a notify
 * call. getItemViewType maps each item's class, plus whether the style and corner flag ask for
 * button variants, to a type, and onCreateViewHolder builds the matching holder. Binding copies
 * the flags onto the holder, binds the item and reports exposure. When the device language is
 * "bo", each new holder's name view is fixed to a height measured once in the constructor.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.adsdk.common.uikit.phone.hwtextview.widget.HwTextView;
import com.hihonor.search.feature.mainpage.data.local.model.ActivityItemData;
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData;
import com.hihonor.search.feature.mainpage.data.local.model.AppServiceItemData;
import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData;
import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData;
import com.hihonor.search.feature.mainpage.data.local.model.MatchData;
import com.hihonor.search.feature.mainpage.data.local.model.RecommendADItemData;
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Locale;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class RecommendChildAdapter extends RecyclerView.Adapter<RecomBaseViewHolder> {
    /**
     * Device locale's language code, or null when the resources, configuration or locale is
     * missing.
     */
    public final String language;
    public final Integer columnCount;
    /**
     * Measured height of one line of 12sp sans-serif sample text, used as the name-view height for
     * the "bo" language.
     */
    public final int boHeight;
    /**
     * Starts empty, so the adapter shows no items until submitList is called.
     */
    public List<? extends MatchData> matchList = EmptyList.INSTANCE;
    public String style = "";
    /**
     * Copied onto each bound holder's isExposed; starts FALSE.
     */
    public Boolean exposed;
    /**
     * Copied onto each bound holder's isActive and, together with the style, selects the even view
     * types; starts TRUE.
     */
    public Boolean cornerEnabled;

    public RecommendChildAdapter(Context context, Integer num) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.columnCount = num;
        HwTextView hwTextView = new HwTextView(context);
        hwTextView.setText("\u0f62\u0f74\u0f44\u0f0b\u0f61\u0f7c\u0f60\u0f7c\u0f0b\u0f66\u0fa4\u0fb2\u0f7c\u0f0b\u0f66\u0f90\u0fb1\u0f72\u0f51\u0f0b\u0f41\u0f44\u0f0b");
        hwTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        hwTextView.setMaxLines(1);
        hwTextView.setEllipsize(TextUtils.TruncateAt.END);
        hwTextView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        // Both specs are unspecified, so the height is the text's natural single-line height with
        // no parent constraint.
        hwTextView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        LogUtils.INSTANCE.i("RecommendChildAdapter", CommonUtils.concatInt("getBoHeight:", hwTextView.getMeasuredHeight()));
        this.boHeight = hwTextView.getMeasuredHeight();
        Resources resources = context.getResources();
        String language = null;
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            language = null;
            if (configuration != null) {
                Locale locale = configuration.locale;
                if (locale != null) {
                    language = locale.getLanguage();
                }
            }
        }
        this.language = language;
        this.cornerEnabled = Boolean.TRUE;
        this.exposed = Boolean.FALSE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecomBaseViewHolder recomBaseViewHolder, int i) {
        NBSActionInstrumentation.setRowTagForList(recomBaseViewHolder, i);
        bindItem(recomBaseViewHolder, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecomBaseViewHolder recomBaseViewHolder, int i, @NonNull List<Object> payloads) {
        NBSActionInstrumentation.setRowTagForList(recomBaseViewHolder, i);
        Intrinsics.checkNotNullParameter(recomBaseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        Object first = CollectionsKt.firstOrNull(payloads);
        // A corner-mark payload in a custom recommend area rebinds only the data. Any other first
        // payload, or an empty payload list, falls back to a full bindItem.
        if (!Intrinsics.areEqual(first, "PAY_LOAD_CORNER_MARK") || !RecommendCardHelper.isCustomRecommendArea()) {
            bindItem(recomBaseViewHolder, i);
        } else {
            recomBaseViewHolder.bindData((MatchData) ListUtils.getOrNull(i, this.matchList));
        }
    }

    public final void bindItem(@NotNull RecomBaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // An out-of-range position gives null and the bind is skipped, leaving the holder with its
        // old content.
        MatchData matchData = (MatchData) ListUtils.getOrNull(position, this.matchList);
        if (matchData == null) {
            return;
        }
        Boolean bool = this.cornerEnabled;
        if (bool != null) {
            holder.isActive = bool;
        }
        Boolean bool2 = this.exposed;
        if (bool2 != null) {
            holder.isExposed = bool2;
        }
        holder.bindItem("RecommendChildAdapter", matchData, position, this.matchList.size(), this.columnCount);
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // Exposure is reported on every bind, with the position as a string and the current style,
        // column count and list size.
        DataLogger.reportExposure(matchData, view, String.valueOf(position), RecommendCardHelper.getPackageNameOf(matchData), this.style, this.columnCount, this.matchList.size());
    }

    /**
     * A null enabled or exposed keeps the previous flag value; the style is always replaced.
     */
    public final void submitList(@NotNull List<? extends MatchData> data, @NotNull String style, Boolean enabled, Boolean exposed) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(style, "style");
        LogUtils.INSTANCE.i("RecommendChildAdapter", "submitList: " + data.size() + ",style:" + style + "," + enabled + "," + exposed);
        if (enabled != null) {
            this.cornerEnabled = Boolean.valueOf(enabled.booleanValue());
        }
        if (exposed != null) {
            this.exposed = Boolean.valueOf(exposed.booleanValue());
        }
        this.style = style;
        int oldSize = this.matchList.size();
        this.matchList = data;
        // A size change redraws the whole set, so the item count and the shown rows stay in step.
        // At the same size only changes are signalled; with an empty list, position 0 is still
        // marked as changed.
        if (data.size() != oldSize) {
            notifyDataSetChanged();
        } else if (!data.isEmpty()) {
            notifyItemRangeChanged(0, this.matchList.size());
        } else {
            notifyItemChanged(0);
        }
    }

    @Override
    public int getItemCount() {
        return this.matchList.size();
    }

    @Override
    public int getItemViewType(int i) {
        boolean z;
        // Button variants, the even types 2 to 12, are used only for the 1004-style area with the
        // corner flag TRUE; otherwise the odd types apply.
        boolean isRecommendArea1004Style = RecommendCardHelper.isRecommendArea1004Style(this.style);
        int i2 = 1;
        if (isRecommendArea1004Style && Intrinsics.areEqual(this.cornerEnabled, Boolean.TRUE)) {
            z = true;
        } else {
            z = false;
        }
        // Example: an ExpAppShopItemData gives 6 with the flag set and 5 without. An unknown class
        // or an out-of-range position gives 13.
        Object orNull = ListUtils.getOrNull(i, this.matchList);
        if (!(orNull instanceof AppItemData)) {
            return orNull instanceof AppServiceItemData ? z ? 4 : 3 : orNull instanceof ExpAppShopItemData ? z ? 6 : 5 : orNull instanceof RecommendADItemData ? z ? 8 : 7 : orNull instanceof ActivityItemData ? z ? 10 : 9 : orNull instanceof ExpGameCenterItemData ? z ? 12 : 11 : 13;
        }
        if (z) {
            i2 = 2;
        }
        return i2;
    }

    @Override
    @NotNull
    public RecomBaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int i) {
        RecomBaseViewHolder recomBaseViewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        switch (i) {
            case 0:
            // Type 0, type 9 (activity items without the flag) and type 13 (any other class) all
            // land here.
            default:
                recomBaseViewHolder = new SearchChildViewHolder(parent, 4);
                break;
            case 1:
                recomBaseViewHolder = new SearchChildViewHolder(parent, 7);
                break;
            case 2:
                recomBaseViewHolder = new AppItemMatchView(parent, 7);
                break;
            case 3:
                recomBaseViewHolder = new SearchChildViewHolder(parent, 6);
                break;
            case 4:
                recomBaseViewHolder = new AppServiceViewHolder(parent, 6);
                break;
            case 5:
                recomBaseViewHolder = new ExpAppShopViewHolder(parent);
                break;
            case 6:
                recomBaseViewHolder = new ExpAppShopWithBtnVH(parent);
                break;
            case 7:
                recomBaseViewHolder = new SearchChildViewHolder(parent, 5);
                break;
            case 8:
                recomBaseViewHolder = new RecommendAdDownloadBinder(parent, 5);
                break;
            case 10:
                recomBaseViewHolder = new ActivityViewHolder(parent, 4);
                break;
            case 11:
                recomBaseViewHolder = new ExpGameCenterViewHolder(parent);
                break;
            case 12:
                recomBaseViewHolder = new GameCenterWithBtnViewHolder(parent);
                break;
        }
        // Every holder gets the press-animation touch listener, whatever its type.
        recomBaseViewHolder.itemView.setOnTouchListener(new PressAnimationTouchListener(recomBaseViewHolder, 2));
        if (Intrinsics.areEqual(this.language, "bo")) {
            int i2 = this.boHeight;
            RecommendAppTopBinding recommendAppTopBinding = null;
            AdItemCardBinding adItemCardBinding = null;
            // Types 7 and 8 are checked for an AdItemCardBinding, and all other types for a
            // RecommendAppTopBinding. A holder whose binding matches neither keeps its own
            // name-view height.
            if (i == 7 || i == 8) {
                ViewBinding viewBinding = recomBaseViewHolder.binding;
                if (viewBinding instanceof AdItemCardBinding) {
                    adItemCardBinding = (AdItemCardBinding) viewBinding;
                }
                if (adItemCardBinding != null) {
                    MatchHighLightView matchHighLightView = adItemCardBinding.appNameView;
                    if (matchHighLightView != null) {
                        ViewSizeUtils.setViewHeight(i2, matchHighLightView);
                    }
                }
            } else {
                ViewBinding viewBinding2 = recomBaseViewHolder.binding;
                if (viewBinding2 instanceof RecommendAppTopBinding) {
                    recommendAppTopBinding = (RecommendAppTopBinding) viewBinding2;
                }
                if (recommendAppTopBinding != null) {
                    MatchHighLightView matchHighLightView2 = recommendAppTopBinding.appNameView;
                    if (matchHighLightView2 != null) {
                        ViewSizeUtils.setViewHeight(i2, matchHighLightView2);
                    }
                }
            }
        }
        return recomBaseViewHolder;
    }

    @Override
    public void onViewRecycled(@NonNull RecomBaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Runs on each recycle, so the holder's coroutine context is passed to AiLog.cancel before
        // the holder is reused.
        super.onViewRecycled(holder);
        LogUtils logUtils = LogUtils.INSTANCE;
        AiLog.cancel(holder.getCoroutineContext());
    }
}
