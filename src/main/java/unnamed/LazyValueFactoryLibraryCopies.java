package unnamed;

import android.app.Activity;

import com.hihonor.search.feature.setting.SearchEngineActivity;
import com.hihonor.search.feature.web.domain.model.FileDldDoneApk;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds of LazyValueFactory.invoke, unchanged: no file creates LazyValueFactory with
 * these kinds. They are decompiled lazy initialisers whose Kotlin sources hold their own lazy blocks
 * (kind 1 GeneralTabViewModel.trackerLazy, kind 2 SearchEngineActivity.binding, kind 7
 * FileDldDoneApk.pkgArchInfo, which calls its private loadPackageArchiveInfo), or that read classes no
 * file holds (kind 0 TopAppCardFoldViewHolder / CardExposureListener, kind 9 JwtTokenManager /
 * MapUtils). Kept out of the build.
 */
public abstract class LazyValueFactoryLibraryCopies {
    public static Object invoke(int kind, Object target) {
        switch (kind) {
            case 0: {
                TopAppCardFoldViewHolder viewHolder = (TopAppCardFoldViewHolder) target;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                RecyclerViewExposureHelper exposureHelper = viewHolder.exposureHelper;
                return new CardExposureListener(viewHolder, exposureHelper);
            }
            case 1: {
                final GeneralTabViewModel viewModel = (GeneralTabViewModel) target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                return new CrossLocalAiProcessor(viewModel);
            }
            case 2: {
                Activity activity = (SearchEngineActivity) target;
                int i = SearchEngineActivity.initialFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SettingSearchEngineBinding inflate = SettingSearchEngineBinding.inflate(activity.getLayoutInflater());
                return inflate;
            }
            case 7:
                // Loads the package archive info of a finished APK download.
                return FileDldDoneApk.loadPackageArchiveInfo((FileDldDoneApk) target);
            case 9: {
                JwtTokenManager manager = (JwtTokenManager) target;
                JwtTokenManager instance = JwtTokenManager.instance;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                // Converts the token provider map into a list.
                return MapUtils.toList(manager.tokenProviders);
            }
            default:
                throw new IllegalArgumentException();
        }
    }
}
