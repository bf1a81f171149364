package unnamed;

import com.hihonor.oldbrain.search.core.SettingsRescorer;
import com.hihonor.oldbrain.search.model.SettingsSuggestionData;
import com.hihonor.oldbrain.search.pinyin.SearchTextPinyinUtil;
import com.hihonor.oldbrain.search.trie.Trie;
import com.hihonor.oldbrain.search.utils.RecoverAppSearcher;
import com.hihonor.voiceaccess.http.HttpUtils;
import java.io.File;
import okhttp3.MultipartBody;
import kotlin.jvm.functions.Function1;

// CandidateRegistrarLibraryCopies: kept out of the build (build-excludes.txt). CandidateRegistrar's kinds
// 1, 2, 3, 5 and its default, moved unchanged: decompiled Consumer lambdas of bundled libraries (the old
// search brain's settings rescorer, pinyin trie and recover-app searcher, a banner loader callback, the
// voice access SDK's multipart builder; RecoverAppSearcher.lambda$...$2 and HttpUtils.lambda$...$12 are
// javac's synthetic names). Nothing creates these kinds: CandidateRegistrar is created with kinds 0
// (ParcelFactory) and 4 (HomePageBackgroundController) only.
final class CandidateRegistrarLibraryCopies {
    private Object obj2;

    private void accept(int i, Object obj) {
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
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            default:
                // Any caseId above 5 adds the file to the multipart builder.
                HttpUtils.lambda$createMultipartBody$12((MultipartBody.Builder) obj2, (File) obj);
                return;
        }
    }
}
