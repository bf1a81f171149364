package unnamed;

import android.app.Activity;
import android.view.View;

import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.translate.request.DetectRequest;
import com.hihonor.intelligent.translate.request.PictureTranslateRequest;
import com.hihonor.intelligent.voicekit.PictureTranslationWrapper;
import com.hihonor.intelligent.voicekit.SpeechOfflineRecognizerWrapper;
import com.hihonor.intelligent.voicekit.SpeechRecognizerMultiWrapper;
import com.hihonor.intelligent.voicekit.SpeechSynthesizerWrapper;
import com.hihonor.intelligent.voicekit.TextTranslationWrapper;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.searchservice.common.util.RunnableEx;
import com.hihonor.searchservice.common.util.SupplierEx;
import com.hihonor.searchservice.kit.SearchServiceClient;
import com.hihonor.searchservice.kit.SearchServiceConnection;
import com.hihonor.smartsearch.dev.querydsl.SearchRequest;
import com.hihonor.smartsearch.dev.util.TimeTracker;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

// Kept out of the build by hand (build-excludes.txt). Members of AuthResultDispatcher2, unchanged: the
// tree creates AuthResultDispatcher2 with kind 7 (SpeechSynthesizerWrapper.delete) in a built file, and with kinds
// 9 (UmpConsentCheckCoroutine) and 10 (TopCardAppCollector) only in kept-out files; no file creates the rest.
// - the kind 3 constructor and apply() (kinds 0 to 3: the analytics SDK's task bodies d0.f/l/i and s0.i, which
//   the SDK stand-in does not hold); get() (SearchServiceClient.d0) and run() (SearchServiceConnection.m), which
//   ignore kind: members no file holds, and nothing creates the class for them;
// - onItemClick (kind 10, the top app card's snapshot click): its only creator, TopCardAppCollector, is kept out
//   (TopAppCardBinding and SnapshotAdapter are in no file), and it passes a continuation that the tree's
//   ViewVisibilityJob does not take;
// - release() (kind 9, the consent form load of UmpConsentCheckCoroutine, kept out): the consent SDK's classes
//   (ConsentManager, FormLoadCallbackWrapper, FormBuilderFactory, ThreadChecker ...) are in no file;
// - onResult's kinds 4 to 6 and its default (the picture translation, offline and multi recognizer and text
//   translation wrappers): each of those wrappers passes a lambda to AuthUtil.authAsyncByPki instead, and the
//   static members named here (PictureTranslationWrapper.a ...) are in no file.
// AuthResultDispatcher2 does not implement Function1, Releasable, HwRecyclerView.OnItemClickListener,
// SupplierEx and TimeTracker.Tracker, the roles of these members. A member belongs in it only together with
// its creator. Not compiled.
final class AuthResultDispatcher2LibraryCopies {
    /**
     * Kind 3. The string goes to second and the task to first, which is the order the default
     * branch of apply reads.
     */
    public AuthResultDispatcher2(String str, com.hihonor.hianalytics.threads.a task, Runnable runnable) {
        this.kind = 3;
        this.second = str;
        this.first = task;
        this.third = runnable;
    }

    /**
     * Kinds 0 to 2 map to three analytics calls. Any other kind, including 3, takes the default
     * branch.
     */
    @Override
    public Object apply() {
        int i = kind;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (i) {
            case 0: {
                return com.hihonor.hianalytics.hnha.d0.f((com.hihonor.hianalytics.hnha.d0) first, (String) second, (String) third);
            }
            case 1:
                return com.hihonor.hianalytics.hnha.d0.l((com.hihonor.hianalytics.hnha.d0) first, (String) second, (Map) third);
            case 2:
                return com.hihonor.hianalytics.hnha.d0.i((com.hihonor.hianalytics.hnha.d0) first, (String) second, (List) third);
            default:
                return com.hihonor.hianalytics.hnha.s0.i((String) second, (com.hihonor.hianalytics.threads.a) first, (Runnable) third);
        }
    }

    /**
     * Ignores kind. first, second and third must be the client, the request and the counter.
     */
    @Override
    public final Object get() {
        return SearchServiceClient.d0((SearchServiceClient) this.first, (SearchRequest) this.second, (AtomicInteger) this.third);
    }

    /**
     * Always consumes the click and starts the visibility job in the given scope.
     */
    @Override
    public final boolean onItemClick(View view, int i, long j) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.first;
        TopAppCardDefStyleViewHolder holder = (TopAppCardDefStyleViewHolder) this.second;
        AppData2 appInfo = (AppData2) this.third;

        CoroutineLauncher.launch(coroutineScope, null, null, new ViewVisibilityJob(holder, view, appInfo, null), 3);
        return true;
    }

    /**
     * Kinds 4 to 7 each select a wrapper. Any other kind is treated as text translation.
     */
    @Override
    public final void onResult(IntelligentAccessAuthResp result) {
        switch (kind) {
            case 4:
                PictureTranslationWrapper.a(
                        (PictureTranslationWrapper) first,
                        (PictureTranslateRequest) second,
                        (EventListener) third,
                        result
                );
                break;
            case 5:
                SpeechOfflineRecognizerWrapper.b(
                        (SpeechOfflineRecognizerWrapper) first,
                        (String) second,
                        (EventListener) third,
                        result
                );
                break;
            case 6:
                SpeechRecognizerMultiWrapper.a(
                        (SpeechRecognizerMultiWrapper) first,
                        (String) second,
                        (EventListener) third,
                        result
                );
                break;
            default:
                TextTranslationWrapper.a(
                        (TextTranslationWrapper) first,
                        (DetectRequest) second,
                        (EventListener) third,
                        result
                );
                break;
        }
    }

    @Override
    public final void release() {
        WeakReference<Activity> weakActivity = (WeakReference<Activity>) this.first;
        ConsentManager manager = (ConsentManager) this.second;
        TypedDispatcher onConsentGatheringCompleteListener = (TypedDispatcher) this.third;

        // If the activity was collected, this returns without notifying the listener.
        Activity activityReference = weakActivity.get();
        if (activityReference == null) {
            return;
        }

        Activity safeActivity = activityReference;

        LogUtils.INSTANCE.i("MobConsentManager", StringFormat.concat("consentInformation ", manager.consentInformation.formLoader.formReference.get() != null));

        FormLoadCallbackWrapper formLoadCallbackWrapper = new FormLoadCallbackWrapper(onConsentGatheringCompleteListener);
        ConsentInfo consentInfo = (ConsentInfo) ((Provider2) TransformAnimator.getInstance(safeActivity).endOpacity).get();

        // When consent already allows ad requests, completion is reported at once with null.
        if (consentInfo.canRequestAds()) {
            formLoadCallbackWrapper.onResult(null);
            return;
        }

        FormBuilderFactory formBuilderFactory = (FormBuilderFactory) ((Provider2) TransformAnimator.getInstance(safeActivity).anchorPoint).get();
        // Building and loading the form must happen on the main thread.
        ThreadChecker.checkMain();
        PluginBuilder pluginBuilder = new PluginBuilder(safeActivity, formLoadCallbackWrapper);
        ActionCallback2
                actionCallback2 = new ActionCallback2(formLoadCallbackWrapper, 23);
        ThreadChecker.checkMain();
        FormConfig formConfig = (FormConfig) formBuilderFactory.cachedForm.get();
        // Without a cached form, the callback receives an error instead of a form load.
        if (formConfig == null) {
            actionCallback2.onError(new ConsentError(3, "No available form can be built.").toFormError());
        } else {
            FormBuilder formBuilder = (FormBuilder) formBuilderFactory.builderProvider.get();
            formBuilder.config = formConfig;
            ((FormLoader) ((Provider2) formBuilder.build().loaderProvider).get()).load(pluginBuilder, actionCallback2);
        }
    }

    /**
     * Ignores kind. The fields must be the connection, a string and a RunnableEx.
     */
    @Override
    public final void run() {
        SearchServiceConnection.m(
                ((SearchServiceConnection) this.first),
                (String) this.second,
                (RunnableEx) this.third
        );
    }
}
