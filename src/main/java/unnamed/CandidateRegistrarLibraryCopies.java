/*
 * Passes each value given to accept to a handler chosen by the case id fixed at construction, with
 * the stored target cast to the type that handler needs. Cases 1 to 3 hand target and value to a
 * search helper, case 5 invokes the target as a function, and every other id adds a file to a
 * multipart body.
 */
package unnamed;

import android.os.Bundle;

import com.hihonor.awareness.client.serviceInterface.FenceState;
import com.hihonor.oldbrain.search.core.SettingsRescorer;
import com.hihonor.oldbrain.search.model.SettingsSuggestionData;
import com.hihonor.oldbrain.search.pinyin.SearchTextPinyinUtil;
import com.hihonor.oldbrain.search.trie.Trie;
import com.hihonor.oldbrain.search.utils.RecoverAppSearcher;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.voiceaccess.http.HttpUtils;

import java.io.File;
import java.util.function.Consumer;

import okhttp3.MultipartBody;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

// CandidateRegistrarLibraryCopies.java: cases 1, 2, 3, 5 and the default of CandidateRegistrar (same
// package), unchanged, kept out of the build (build-excludes.txt). Nothing creates them: the tree
// creates CandidateRegistrar only with 0 (ParcelFactory, a fence state) and 4 (HomePageBackgroundController).
final class CandidateRegistrarLibraryCopies implements Consumer {
    /**
     * Fixed per instance, so one object always runs the same branch.
     */
    public final int caseId;
    /**
     * Its type depends on the case id; a mismatched target throws ClassCastException when accept
     * casts it.
     */
    public final Object target;

    public CandidateRegistrarLibraryCopies(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // The value passed in is cast per branch too, so its type must match the case as well.
        int i = this.caseId;
        Object obj2 = this.target;
        switch (i) {
            case 1:
                SettingsRescorer.applyScore((SettingsRescorer) obj2, (SettingsSuggestionData) obj);
                return;
            case 2:
                SearchTextPinyinUtil.applyTrie((SearchTextPinyinUtil) obj2, (Trie) obj);
                return;
            case 3:
                RecoverAppSearcher.lambda$parseAndMergeApkPathCandidate$2((RecoverAppSearcher) obj2, (String) obj);
                return;
            case 5:
                Function1 function12 = (Function1) obj2;
                BannerLoader bannerLoader = BannerLoader.INSTANCE;
                // A null target throws here, before the function is invoked with the value.
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            // Ids 0 and 4 and any negative id also land here.
            default:
                // Any caseId above 5 adds the file to the multipart builder.
                HttpUtils.lambda$createMultipartBody$12((MultipartBody.Builder) obj2, (File) obj);
                return;
        }
    }
}
