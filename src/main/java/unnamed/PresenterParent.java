/*
 * Adjusts rows bound through ItemGameTagBinding to the adapter's current items and span count,
 * setting a row container's horizontal padding and whether its divider shows. Both methods read
 * the adapter on every call, so they must run after the adapter's snapshot reflects the rows being
 * bound. The two dimensions are resolved once, in the constructor.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.view.View;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TagAppInfo;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PresenterParent {
    public final int cardMiddle;
    public final int defaultStart;
    public final ResultListAdapter adapter;

    public PresenterParent(ResultListAdapter resultListAdapter) {
        Intrinsics.checkNotNullParameter(resultListAdapter, "adapter");
        this.adapter = resultListAdapter;
        this.defaultStart = ResourceUtils.getDimension(R.dimen.magic_dimens_default_start);
        this.cardMiddle = ResourceUtils.getDimension(R.dimen.magic_dimens_card_middle);
    }

    /**
     * The horizontal insets of a game row's root container: the page's default start inset, or the
     * card-middle gap in the two-column display mode (2). Used by its caller
     * (BaseGameTagViewHolder.bindItem); the two dimensions are the ones this class reads.
     */
    public final void updateRootContainer(View rootContainer) {
        int inset = this.adapter.getSpanCount() == 2 ? this.cardMiddle : this.defaultStart;
        rootContainer.setPaddingRelative(inset, rootContainer.getPaddingTop(), inset, rootContainer.getPaddingBottom());
    }

    /**
     * Decides the divider below the row at position. A hidden divider is made INVISIBLE rather
     * than GONE, so it still keeps its layout space.
     */
    public final void updateVisibility(int position, ItemGameTagBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        ResultListAdapter resultListAdapter = this.adapter;
        boolean hasSurvey = false;
        // Each flag scans the whole snapshot and stops at the first match; an empty list leaves
        // both flags false.
        Iterator it = resultListAdapter.snapshot().getItems().iterator();
        while (it.hasNext()) {
            if (((ItemInfo) it.next()).isSurveyEntrance()) {
                hasSurvey = true;
                break;
            }
        }
        boolean hasSec = false;
        Iterator it2 = resultListAdapter.snapshot().getItems().iterator();
        while (it2.hasNext()) {
            if (((ItemInfo) it2.next()).getHasSec()) {
                hasSec = true;
                break;
            }
        }
        boolean twoColumns = resultListAdapter.getSpanCount() == 2;
        View view = binding.divider;
        // With a survey entrance present, dividers are hidden above it and at the end of the list.
        // Everything after this branch handles lists without one.
        if (hasSurvey) {
            boolean hasSecItem = false;
            Iterator it3 = resultListAdapter.snapshot().getItems().iterator();
            while (it3.hasNext()) {
                if (((ItemInfo) it3.next()).getHasSec()) {
                    hasSecItem = true;
                    break;
                }
            }
            boolean doubleColumn = resultListAdapter.getSpanCount() == 2;
            Iterator it4 = resultListAdapter.snapshot().getItems().iterator();
            int surveyIndex = 0;
            while (true) {
                if (!it4.hasNext()) {
                    surveyIndex = -1;
                    break;
                }
                if (((ItemInfo) it4.next()).isSurveyEntrance()) {
                    break;
                }
                surveyIndex++;
            }
            int visibility;
            // When the survey entrance is the first item, every divider stays visible.
            if (!resultListAdapter.snapshot().getItems().isEmpty() && surveyIndex != -1 && surveyIndex != 0) {
                List subList = resultListAdapter.snapshot().getItems().subList(0, surveyIndex);
                boolean secBeforeSurvey = false;
                Iterator it5 = subList.iterator();
                while (it5.hasNext()) {
                    if (((ItemInfo) it5.next()).getHasSec()) {
                        secBeforeSurvey = true;
                        break;
                    }
                }
                // The parity of the rows before the survey and of the last index decides whether
                // the second row above the survey and the second-to-last row also lose their
                // dividers.
                boolean oddBeforeSurvey = subList.size() % 2 != 0;
                boolean evenBeforeSurvey = !oddBeforeSurvey;
                boolean oddLastIndex = (resultListAdapter.getItemCount() - 1) % 2 != 0;
                boolean evenLastIndex = !oddLastIndex;
                boolean isLast = position == resultListAdapter.getItemCount() - 1;
                boolean isSecondLast = position == resultListAdapter.getItemCount() - 2;
                boolean isAboveSurvey = position == surveyIndex - 1;
                boolean isTwoAboveSurvey = position == surveyIndex - 2;
                ItemInfo itemInfo;
                TagAppInfo appInfo;
                // The first row of a single-column list whose first item shows snapshots never
                // displays a divider.
                boolean showsSnapshots = position == 0 && resultListAdapter.getSpanCount() == 1
                        && (itemInfo = CollectionsKt.firstOrNull(resultListAdapter.snapshot().getItems())) != null
                        && (appInfo = itemInfo.getAppInfo()) != null
                        && Intrinsics.areEqual(appInfo.getShowSnapshots(), Boolean.TRUE);
                boolean hide;
                if (!doubleColumn) {
                    // Single column example: a survey at index 3 among items 0 to 5 hides the
                    // dividers at positions 2 and 5.
                    hide = isLast || isAboveSurvey;
                } else if (hasSecItem) {
                    if (secBeforeSurvey) {
                        hide = evenBeforeSurvey && oddLastIndex && (isAboveSurvey || isLast || isSecondLast)
                                || evenBeforeSurvey && evenLastIndex && (isAboveSurvey || isLast)
                                || oddBeforeSurvey && oddLastIndex
                                && (isAboveSurvey || isTwoAboveSurvey || isLast || isSecondLast)
                                || oddBeforeSurvey && evenLastIndex && (isAboveSurvey || isTwoAboveSurvey || isLast);
                    } else {
                        hide = evenBeforeSurvey && oddLastIndex
                                && (isAboveSurvey || isTwoAboveSurvey || isLast || isSecondLast)
                                || evenBeforeSurvey && evenLastIndex && (isAboveSurvey || isTwoAboveSurvey || isLast)
                                || oddBeforeSurvey && oddLastIndex && (isAboveSurvey || isLast || isSecondLast)
                                || oddBeforeSurvey && evenLastIndex && (isAboveSurvey || isLast);
                    }
                } else {
                    // Example without sec items: a survey at index 4 and a last index of 6, both
                    // even, hide positions 2, 3, 5 and 6.
                    hide = evenBeforeSurvey && evenLastIndex
                            && (isAboveSurvey || isTwoAboveSurvey || isLast || isSecondLast)
                            || evenBeforeSurvey && oddLastIndex && (isAboveSurvey || isTwoAboveSurvey || isLast)
                            || oddBeforeSurvey && oddLastIndex && (isAboveSurvey || isLast || isSecondLast)
                            || oddBeforeSurvey && evenLastIndex && (isAboveSurvey || isLast);
                }
                visibility = showsSnapshots || hide ? View.INVISIBLE : View.VISIBLE;
            } else {
                visibility = View.VISIBLE;
            }
            view.setVisibility(visibility);
            return;
        }
        // Without a survey, two columns with an odd item count when sec items exist, or an even
        // count when none do, hide the last two dividers. Otherwise only the last one is hidden.
        // For example, six items without sec in two columns hide positions 4 and 5.
        boolean oddCount = resultListAdapter.getItemCount() % 2 != 0;
        boolean evenCount = resultListAdapter.getItemCount() % 2 == 0;
        if (hasSec) {
            if (oddCount && twoColumns) {
                view.setVisibility(position != resultListAdapter.getItemCount() - 1
                        && position != resultListAdapter.getItemCount() - 2 ? View.VISIBLE : View.INVISIBLE);
            } else {
                view.setVisibility(position == resultListAdapter.getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            }
        } else if (evenCount && twoColumns) {
            view.setVisibility(position != resultListAdapter.getItemCount() - 1
                    && position != resultListAdapter.getItemCount() - 2 ? View.VISIBLE : View.INVISIBLE);
        } else {
            view.setVisibility(position == resultListAdapter.getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
