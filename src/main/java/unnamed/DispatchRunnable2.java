/*
 * Defers one of eight fixed calls to whatever thread executes it: the constructor stores an opcode
 * and four argument objects, and run casts them to the types the chosen branch expects and
 * forwards them. Callers must pair each opcode with arguments of matching types, because a
 * mismatch only fails, with ClassCastException, when run executes. Opcode 5 does not forward; it
 * restores the scroll position of a search-result list once its fragment is confirmed alive.
 */
package unnamed;

import kotlin.collections.IndexedValue;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.upstream.cache.Cache;

import com.hihonor.intellianalytics.unifiedaccess.IntelligentAccessAuthType;
import com.hihonor.intellianalytics.unifiedaccess.IntelligentAccessService;
import com.hihonor.intellianalytics.unifiedaccess.access.IntelliAccessCallback;
import com.hihonor.intellianalytics.unifiedaccess.access.IntelligentAccessContext;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback;
import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData;
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildRecyclerView;
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.general.GeneralTabFragment;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.voiceaccess.VoiceAccessAuthType;
import com.hihonor.voiceaccess.VoiceAccessService;
import com.hihonor.voiceaccess.access.VoiceAccessCallback;
import com.hihonor.voiceaccess.access.VoiceAccessContext;
import com.hihonor.voiceaccess.auth.VoiceAccessAuthCallback;

import java.util.Map;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run; 0 to 6 each have their own branch, and any other value, negatives
     * included, reaches the VoiceAccessService.b call.
     */
    public final int opcode;
    public final Object target;
    public final Object payload;
    public final Object tag;
    public final Object extra;

    public DispatchRunnable2(Object target, Object payload, Object tag, Object extra, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
        this.tag = tag;
        this.extra = extra;
    }

    /**
     * Stores the same fields as the other constructor, but takes extra before tag and requires tag
     * to be a String.
     */
    public DispatchRunnable2(Object target, Object payload, Object extra, String tag, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.tag = tag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int opcode = this.opcode;
        Object tag = this.tag;
        Object extra = this.extra;
        Object payload = this.payload;
        Object target = this.target;
        switch (opcode) {
            case 0:
                // Each forwarding branch passes tag and extra in the order its callee declares, so
                // the two swap places between branches.
                com.hihonor.adsdk.common.video.g.h.d.b.a((com.hihonor.adsdk.common.video.g.h.d.b) target, (Cache) payload, (String) tag, (Map) extra);
                return;
            case 1:
                com.hihonor.adsdk.common.video.g.h.e.b.d((com.hihonor.adsdk.common.video.g.h.e.b) target, (ResultCallback9) payload, (Map) extra, (String) tag);
                return;
            case 2:
                com.hihonor.hianalytics.hnha.s0.j((com.hihonor.hianalytics.hnha.s0) target, (com.hihonor.hianalytics.threads.a) payload, (String) tag, (String) extra);
                return;
            case 3:
                IntelligentAccessService.a((IntelligentAccessService) target, (IntelliAccessAuthCallback) payload, (IntelligentAccessAuthType) extra, (String) tag);
                return;
            case 4:
                IntelligentAccessService.c((IntelligentAccessService) target, (IntelliAccessCallback) payload, (IntelligentAccessContext) extra, (String) tag);
                return;
            case 5:
                NestedChildRecyclerView nestedChildRecyclerView = (NestedChildRecyclerView) target;
                GeneralTabFragment generalTabFragment = (GeneralTabFragment) payload;
                IndexedValue indexedHotSearch = (IndexedValue) tag;
                androidx.recyclerview.widget.ListAdapter adapter = (GeneralTabAdapter) extra;
                AppStateItem[] appStateItemArr = GeneralTabFragment.bindingProperties;
                // These checks sit before the try, so a null list, fragment or adapter throws out
                // of run; a null indexedHotSearch is allowed and handled below.
                Intrinsics.checkNotNullParameter(nestedChildRecyclerView, "$this_apply");
                Intrinsics.checkNotNullParameter(generalTabFragment, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                try {
                    // A fragment that is no longer alive gets no scroll, and its view model is not
                    // read.
                    if (FragmentStateUtils.isFragmentAlive(generalTabFragment)) {
                        SearchWordData searchWordData = generalTabFragment.getResultViewModel().currentSearch;
                        boolean keepPosition = true;
                        // The saved index is only used when the current search intercepts back
                        // presses and an indexed entry was supplied; otherwise the list returns to
                        // the top.
                        if (searchWordData == null || !searchWordData.isInterceptBackPress() || indexedHotSearch == null) {
                            keepPosition = false;
                        }
                        if (keepPosition) {
                            int position = indexedHotSearch.getIndex();
                            int itemCount = adapter.getItemCount();
                            // With 10 items, index 3 passes, while index 10 or -1 falls through to
                            // the scroll to position 0.
                            if (position >= 0 && position < itemCount) {
                                RecyclerView.ViewHolder viewHolder = nestedChildRecyclerView.findViewHolderForAdapterPosition(position);
                                // A missing holder means the row is not laid out and counts as
                                // hidden: with index 3 and no holder the list scrolls to 3, while
                                // an already shown row leaves the list unmoved.
                                Boolean isItemShown = viewHolder == null ? null : Boolean.valueOf(viewHolder.itemView.isShown());
                                LogUtils logUtils = LogUtils.INSTANCE;
                                if (!Intrinsics.areEqual(isItemShown, Boolean.TRUE)) {
                                    int itemCount2 = adapter.getItemCount();
                                    nestedChildRecyclerView.scrollToPosition(position);
                                    return;
                                }
                                return;
                            }
                        }
                        LogUtils logUtils3 = LogUtils.INSTANCE;
                        nestedChildRecyclerView.scrollToPosition(0);
                        return;
                    }
                    return;
                } catch (Throwable throwable) {
                    ResultKt.createFailure(throwable);
                    return;
                }
            case 6:
                VoiceAccessService.a((VoiceAccessService) target, (VoiceAccessCallback) payload, (VoiceAccessContext) extra, (String) tag);
                return;
            default:
                VoiceAccessService.b((VoiceAccessService) target, (VoiceAccessAuthCallback) payload, (VoiceAccessAuthType) extra, (String) tag);
                return;
        }
    }
}
