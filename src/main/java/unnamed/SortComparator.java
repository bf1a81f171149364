/*
 * One comparator class whose type, fixed at construction, picks both the element class and the
 * sort key. Most types cast both arguments to one model class and compare a single getter with
 * ComparisonsKt.compareValues; cases that pass obj2 before obj sort in descending order. Types 1
 * and 3 sort views through compareViews, and type 4 delegates to WallpaperTaskHolder. An element
 * of the wrong class for the type throws ClassCastException.
 */
package unnamed;

import kotlin.Pair;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.hihonor.obs.cos.data.model.DownloadInfo;
import com.hihonor.search.business.notification.PushLinkInfo;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.mainpage.data.remote.model.AssociatePageCfg;
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed;
import com.hihonor.search.feature.mainpage.data.remote.model.TagVos;
import com.hihonor.search.feature.mainpage.domain.logic.appsug.SugPosClickRecord;
import com.hihonor.search.feature.resultpage.data.entity.DisplayStrategy;
import com.hihonor.search.filedld.entity.DldInfo;

import java.io.File;
import java.util.Comparator;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SortComparator implements Comparator {
    public final int type;

    public SortComparator(int i) {
        this.type = i;
    }

    /**
     * Type 1 puts the larger elevation (ViewCompat.getZ) first. Any other type orders by getTop, smaller top
     * first.
     */
    public final int compareViews(View view, View view2) {
        int i = this.type;
        if (i == 1) {
            float elevation = ViewCompat.getZ(view);
            float elevation2 = ViewCompat.getZ(view2);
            // Elevations 4 and 2 return -1, putting the higher view first; equal elevations return
            // 0.
            if (elevation > elevation2) {
                return -1;
            }
            return elevation < elevation2 ? 1 : 0;
        }
        // The subtraction gives the sign directly. Tops 10 and 40 return -30, so the view at 10
        // comes first.
        return view.getTop() - view2.getTop();
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Any type without a case here, 2 for example, falls to the default branch.
        switch (this.type) {
            // Types 7, 8, 9 and 13 (span sets, video view data and the local info exclusion; no
            // file creates them) are in SortComparatorLibraryCopies.
            case 0:
                // Ascending priority level; compareValues puts a null value before any non-null
                // one.
                return ComparisonsKt.compareValues(((PushLinkInfo) obj).getPriorityLevel(), ((PushLinkInfo) obj2).getPriorityLevel());
            case 1:
                return compareViews((View) obj, (View) obj2);
            // Type 3 reaches compareViews with a type other than 1, so it sorts by getTop rather
            // than by elevation.
            case 3:
                return compareViews((View) obj, (View) obj2);
            case 4:
                return WallpaperTaskHolder.compareNewestFirst((File) obj, (File) obj2);
            case 5:
                // Arguments are swapped, so the newer updateTime sorts earlier.
                return ComparisonsKt.compareValues(((DownloadInfo) obj2).getUpdateTime(), ((DownloadInfo) obj).getUpdateTime());
            case 6:
                // The personal knowledge package maps to 0 and every other package to 1, so that
                // package's results sort first. Under a stable sort, the other results keep their
                // relative order.
                return ComparisonsKt.compareValues(!Intrinsics.areEqual(((SearchResultData) obj).getPkgName(), "com.hihonor.brain.personalknowledge") ? 1 : 0, !Intrinsics.areEqual(((SearchResultData) obj2).getPkgName(), "com.hihonor.brain.personalknowledge") ? 1 : 0);
            case 10:
                return ComparisonsKt.compareValues(((LinkInfo) obj).getPriorityLevel(), ((LinkInfo) obj2).getPriorityLevel());
            case 11:
                // Keys are parsed as integers, so "10" sorts after "9". A key that is not numeric
                // throws NumberFormatException.
                return ComparisonsKt.compareValues(Integer.parseInt((String) ((Map.Entry) obj).getKey()), Integer.parseInt((String) ((Map.Entry) obj2).getKey()));
            case 12:
                // Arguments are swapped, so entries whose isClientDeviceInfo is true come before
                // those where it is false.
                return ComparisonsKt.compareValues(((SearchResultData) obj2).isClientDeviceInfo(), ((SearchResultData) obj).isClientDeviceInfo());
            case 14:
                // Higher click counts come first.
                return ComparisonsKt.compareValues(((SugPosClickRecord) obj2).getClickTimes(), ((SugPosClickRecord) obj).getClickTimes());
            case 15:
                // Arguments are swapped, so the larger link type sorts first; type 19 below does
                // the same.
                return ComparisonsKt.compareValues(((LinkInfo) obj2).getLinkType(), ((LinkInfo) obj).getLinkType());
            case 16:
                return ComparisonsKt.compareValues(((ResultFeed) obj).getIndex(), ((ResultFeed) obj2).getIndex());
            case 17:
                return ComparisonsKt.compareValues(((LinkInfo) obj).getPriorityLevel(), ((LinkInfo) obj2).getPriorityLevel());
            case 18:
                return ComparisonsKt.compareValues(((LinkInfo) obj).getPriorityLevel(), ((LinkInfo) obj2).getPriorityLevel());
            case 19:
                return ComparisonsKt.compareValues(((LinkInfo) obj2).getLinkType(), ((LinkInfo) obj).getLinkType());
            case 20:
                return ComparisonsKt.compareValues(((AssociatePageCfg.FixedPosData) obj).getPosIdx(), ((AssociatePageCfg.FixedPosData) obj2).getPosIdx());
            case 21:
                return ComparisonsKt.compareValues(((TagVos) obj).getIndex(), ((TagVos) obj2).getIndex());
            case 22:
                // Compares the position of each Pair's second component, a DisplayStrategy.
                return ComparisonsKt.compareValues(((DisplayStrategy) ((Pair) obj).getSecond()).getPosition(), ((DisplayStrategy) ((Pair) obj2).getSecond()).getPosition());
            case 23:
                return ComparisonsKt.compareValues(((BaseListItem) obj).getId(), ((BaseListItem) obj2).getId());
            case 24:
                return ComparisonsKt.compareValues(((BaseListItem) obj).getId(), ((BaseListItem) obj2).getId());
            case 25:
                return ComparisonsKt.compareValues(((BaseListItem) obj).getId(), ((BaseListItem) obj2).getId());
            case 26:
                return ComparisonsKt.compareValues(((BaseListItem) obj).getId(), ((BaseListItem) obj2).getId());
            case 27:
                return ComparisonsKt.compareValues(((BaseListItem) obj).getId(), ((BaseListItem) obj2).getId());
            case 28:
                // Type 28 and the default both put the most recent modifyTime first.
                return ComparisonsKt.compareValues(((DldInfo) obj2).getModifyTime(), ((DldInfo) obj).getModifyTime());
            default:
                return ComparisonsKt.compareValues(((DldInfo) obj2).getModifyTime(), ((DldInfo) obj).getModifyTime());
        }
    }
}
