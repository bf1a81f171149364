/*
 * Runs one deferred action chosen by an integer type against a single target object, so the work
 * can be posted or executed later as a Runnable. Most types cast the target to one class and pass
 * it to a static method of that class, while type 21 instead calls close on the target. Type 25
 * finishes a download manager's startup: it clears waiting tasks, starts a load block, registers
 * the manager's task listener once, marks the manager initialized and resumes a waiting
 * continuation with true. Any type without its own case, including 26 and any negative value, runs
 * the default branch. The target must match the class the chosen branch casts to, or run throws
 * ClassCastException.
 */
package unnamed;

import android.widget.Toast;

import com.hihonor.adsdk.base.net.glide.GlideLoadBuild;
import com.hihonor.adsdk.base.widget.web.jsbridge.JsBridgeWebView;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.hihonor.android.support.utils.ToastUtils;
import com.hihonor.android.support.utils.ToolKit;
import com.hihonor.feed.exposure.RecyclerViewExposureHelper;
import com.hihonor.feed.videoplay.layer.FeedVideoUiLayer;
import com.hihonor.feed.videoplay.layer.MixVideoProgressBarLayer;
import com.hihonor.feed.videoplay.layer.VideoProgressBarLayer;
import com.hihonor.feed.videoplay.utils.event.Dispatcher;
import com.hihonor.feed.webview.news.NewsNewWebViewWrapper;
import com.hihonor.intelligent.player.honorTts.HonorTtsPlayer;
import com.hihonor.intelligent.voicekit.NluAbilityWrapper;
import com.hihonor.intelligent.voicekit.SpeechRecognizerMultiWrapper;
import com.hihonor.intelligent.voicekit.SpeechRecognizerWrapper;
import com.hihonor.search.filedld.db.TaskDb;
import com.hihonor.search.utils.LogUtils;

import java.util.concurrent.CopyOnWriteArrayList;

// DispatchRunnable7LibraryCopies.java: kinds 0-25, 27, 28 and the default of DispatchRunnable7 (same
// package), unchanged, kept out of the build (build-excludes.txt). The tree creates only kind 26
// (HonorTtsPlayer's deferred release). The others are the decompiled lambdas of outside libraries (ad SDK,
// Glide build, JS bridge web view, BRVAH load-more, support toast/toolkit, feed exposure and video layers,
// analytics SDK, voice kit wrappers) calling those libraries' synthetic members, and the file downloader's
// onDataLoaded step (kind 25) that FileDownloadManager.kt does not create; nothing in the tree makes them.
final class DispatchRunnable7LibraryCopies implements Runnable {
    /**
     * Fixed at construction and read only by run to pick the branch.
     */
    public final int type;
    /**
     * Untyped so one class can carry any branch's target; each branch casts it to what it needs.
     */
    public final Object target;

    /**
     * The constructor takes target before type, the reverse of the field order, so callers must
     * pass the object first.
     */
    DispatchRunnable7LibraryCopies(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Exactly one branch runs per call, and each ends in break, so no branch falls into the
        // next.
        switch (this.type) {
            // Cases 0 to 24, 27 and 28 follow one pattern: cast the target and hand it to a single
            // static method of the cast class, with no other work here.
            case 0:
                com.hihonor.adsdk.base.j.q.d.b((com.hihonor.adsdk.base.j.q.d) this.target);
                break;
            case 1:
                com.hihonor.adsdk.base.j.q.e.b((com.hihonor.adsdk.base.j.q.e) this.target);
                break;
            case 2:
                com.hihonor.adsdk.base.mediation.core.imp.b.a((com.hihonor.adsdk.base.mediation.core.imp.b) this.target);
                break;
            case 3:
                com.hihonor.adsdk.base.mediation.core.imp.c.a((com.hihonor.adsdk.base.mediation.core.imp.c) this.target);
                break;
            case 4:
                GlideLoadBuild.a((GlideLoadBuild) this.target);
                break;
            case 5:
                JsBridgeWebView.b((JsBridgeWebView) this.target);
                break;
            case 6:
                com.hihonor.adsdk.common.b.i.b.a((com.hihonor.adsdk.common.b.i.b) this.target);
                break;
            case 7:
                com.hihonor.adsdk.common.video.h.b.b((com.hihonor.adsdk.common.video.h.b) this.target);
                break;
            case 8:
                com.hihonor.adsdk.picturetextad.h.b.p((com.hihonor.adsdk.picturetextad.h.b) this.target);
                break;
            case 9:
                BaseLoadMoreModule.b((BaseLoadMoreModule) this.target);
                break;
            case 10:
                // Unlike the others, type 10 expects a Toast as its target rather than an instance
                // of the class that owns the method.
                ToastUtils.a((Toast) this.target);
                break;
            case 11:
                ToolKit.a((ToolKit) this.target);
                break;
            case 12:
                com.hihonor.dlinstall.ipc.b.c((com.hihonor.dlinstall.ipc.b) this.target);
                break;
            case 13:
                RecyclerViewExposureHelper.a((RecyclerViewExposureHelper) this.target);
                break;
            case 14:
                FeedVideoUiLayer.a((FeedVideoUiLayer) this.target);
                break;
            case 15:
                MixVideoProgressBarLayer.a((MixVideoProgressBarLayer) this.target);
                break;
            case 16:
                VideoProgressBarLayer.a((VideoProgressBarLayer) this.target);
                break;
            case 17:
                Dispatcher.a((Dispatcher) this.target);
                break;
            case 18:
                NewsNewWebViewWrapper.a((NewsNewWebViewWrapper) this.target);
                break;
            case 19:
                com.hihonor.hianalytics.hnha.b0.i((com.hihonor.hianalytics.hnha.b0) this.target);
                break;
            case 20:
                com.hihonor.hianalytics.hnha.f0.a((com.hihonor.hianalytics.hnha.f0) this.target);
                break;
            case 21:
                ((com.hihonor.hianalytics.hnha.a0) this.target).close();
                break;
            case 22:
                com.hihonor.hianalytics.hnha.i3.a((com.hihonor.hianalytics.hnha.i3) this.target);
                break;
            case 23:
                com.hihonor.hianalytics.hnha.s0.n((com.hihonor.hianalytics.hnha.s0) this.target);
                break;
            case 24:
                com.hihonor.hianalytics.hnha.w2.I((com.hihonor.hianalytics.hnha.w2) this.target);
                break;
            case 25: {
                // The target pairs the download manager with the continuation of whoever is
                // waiting for loading to finish.
                ExposureActionPair pair = (ExposureActionPair) this.target;
                LogUtils.INSTANCE.i("FileDownloader", "onDataLoaded");
                // Waiting tasks are cleared before the load block starts.
                TaskDb.INSTANCE.clearWaitingTask();
                FileDownloadManager fileDownloadManager = pair.manager;
                // getClass() is used only for its side effect of throwing NullPointerException
                // when the manager is null, before anything is launched.
                fileDownloadManager.getClass();
                // Starts FileDownloadLoadBlock for this manager through CoroutineLauncher.
                CoroutineLauncher.launch(fileDownloadManager, null, null,
                        new FileDownloadLoadBlock(fileDownloadManager, null), 3);
                ListenerRegistry registry = ListenerRegistry.getInstance();
                DownloadTaskListener listener = pair.manager.taskListener;
                // The contains check and the add run together under registry.lock, so two callers
                // holding that lock cannot both add the same listener. A listener that is already
                // registered is skipped rather than added twice.
                synchronized (registry.lock) {
                    if (!((CopyOnWriteArrayList) registry.listeners).contains(listener)) {
                        ((CopyOnWriteArrayList) registry.listeners).add(listener);
                    }
                }
                // The flag is set after the listener is registered and before the continuation
                // resumes, so the resumed caller already sees the manager as initialized.
                pair.manager.initialized = true;
                SuspendedContinuation continuation = pair.continuation;
                // The suspended caller resumes with the result true.
                ContinuationHelper.resumeWithValue(Boolean.TRUE, continuation);
                break;
            }
            case 27:
                NluAbilityWrapper.a((NluAbilityWrapper) this.target);
                break;
            case 28:
                SpeechRecognizerMultiWrapper.b((SpeechRecognizerMultiWrapper) this.target);
                break;
            // Every type not matched above, including 26, lands here and needs a
            // SpeechRecognizerWrapper as its target.
            default:
                SpeechRecognizerWrapper.a((SpeechRecognizerWrapper) this.target);
                break;
        }
    }
}
