/*
 * Routes a view click to one of several handlers chosen by an integer kind, using two untyped
 * references captured at construction. Kinds 0 to 12 forward the owner, the payload and the
 * clicked view to static click handlers of feed card holders and ad views. Kinds 13, 15, 17, 18,
 * 20 and 23 run their logic inline: an empty click, a dialog checkbox, a coroutine launch, folding
 * or expanding AI mind text, a download button and a bottom bar close. Each inline case casts
 * owner and payload to the types that kind expects, so the kind and the pair must be chosen
 * together. Each inline case also calls NBSActionInstrumentation.onClickEventEnter at its start
 * and onClickEventExit before its normal returns.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.app.AlertDialog;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import com.hihonor.search.feature.aiso.dialog.AiCrossFileDldDialog;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.hwcheckbox.widget.HwCheckBox;
import android.content.Context;
import kotlin.jvm.functions.Function1;
import android.animation.Animator;
import android.content.ComponentName;
import android.content.ContentUris;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.Layout;
import android.widget.LinearLayout;
import androidx.lifecycle.LiveData;
import com.hihonor.obs.cos.data.model.DownloadInfo;
import com.hihonor.obs.cos.data.model.DownloadRequest;
import com.hihonor.search.feature.aiso.view.CrossFileDldButton;
import com.hihonor.search.feature.aiso.view.StreamTextView;
import com.hihonor.search.filedld.entity.DldState;
import com.hihonor.search.filedld.entity.Downloadable;
import com.hihonor.search.filedld.entity.Pausable;
import com.hihonor.search.filedld.entity.Success;
import com.hihonor.uikit.hnbubble.widget.HnBubbleStyle;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.io.CloseableKt;
import com.hihonor.adsdk.base.widget.base.AdRootView;
import com.hihonor.adsdk.base.widget.base.BaseAdView;
import com.hihonor.feed.data.bean.InfoStream;
import com.hihonor.feed.ui.channel.viewholder.AdShortVideoListViewHolder;
import com.hihonor.feed.ui.channel.viewholder.BigCoverViewHolder;
import com.hihonor.feed.ui.channel.viewholder.RightCoverViewHolder;
import com.hihonor.feed.ui.channel.viewholder.ShortVideoViewHolder;
import com.hihonor.feed.ui.channel.viewholder.ThreeCoverViewHolder;
import com.hihonor.feed.ui.channel.viewholder.VitalNewsViewHolder;
import com.hihonor.feed.ui.feedvideo.detailList.FeedVideoDetailListData;
import com.hihonor.feed.widget.ad.AdBigCoverView;
import com.hihonor.feed.widget.ad.AdLittleCoverView;
import com.hihonor.feed.widget.ad.AdThreeCoverView;
import com.hihonor.feed.widget.ad.AdVideoView;

// FeedClickListenerLibraryCopies: kept out of the build (build-excludes.txt). Holds FeedClickListener's
// click kinds 0 to 12 and their handlers, moved unchanged: the decompiled click lambdas of the feed
// module's holders and ad views (AdRootView, BaseAdView, BigCoverViewHolder, ShortVideoViewHolder,
// AdVideoView ...). No file in the tree creates these kinds; the Kotlin holders set their own click
// lambdas (e.g. ShortVideoViewHolder's honorVideoView/ivMore listeners), and the static members these
// handlers call do not exist there (AdRootView.c, BaseAdView.b are the SDK's synthetic names).
// Also kinds 13 (an empty click: casts and null checks only; its one creator went to FeedPredicate kind 13),
// 18 (AiMindAdapter's fold / mind-map clicks: AiMindAdapter sets its own lambdas on foldedEntrance and
// btnMindmap) and 20 (CrossFileDldButton's download click: the button sets its own requestDownload
// listener); nothing creates these kinds. Also kinds 15 (AiCrossFileDldDialog's checkbox: the dialog sets its
// own checkbox lambda), 17 (an HwButton of AiHeadAdapter launching ChatEventLogger, which no file defines; the
// head binding's btnAuthViewStub that would hold such a button is inflated nowhere) and 23 (WebDetailActivity's
// bottom bar close: ClickHandlerOwner sets its own nav listeners); nothing creates these kinds.
final class FeedClickListenerLibraryCopies {
    /**
     * The first captured reference: a holder, ad view, adapter, button, dialog or binding,
     * depending on the kind. Each case casts it, so a wrong type fails with ClassCastException
     * only when the click arrives.
     */
    private final Object owner;
    /**
     * The second captured reference, used alongside owner: an InfoStream for most feed cards, or a
     * listener, binding, context, checkbox or adapter for the other kinds.
     */
    private final Object payload;

    /**
     * Stores both references as given. Nothing checks their types or nullness here; that happens
     * only in the case that reads them.
     */
    private FeedClickListenerLibraryCopies(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Passes owner as the ad root view and payload as the listener to the static handler, with the
     * clicked view last. The handlers below keep this owner, payload, view order unless noted.
     */
    private final void handleAdRootClick(View view) {
        AdRootView.c((AdRootView) this.owner, (View.OnClickListener) this.payload, view);
    }

    private final void handleBaseAdClick(View view) {
        BaseAdView.b((BaseAdView) this.owner, (View.OnClickListener) this.payload, view);
    }

    /**
     * The roles are swapped here: owner is the Function1 callback and payload is the holder.
     */
    private final void handleShortVideoListClick(View view) {
        AdShortVideoListViewHolder.handleReplayClick((Function1) this.owner, (AdShortVideoListViewHolder) this.payload, view);
    }

    /**
     * Root click of a big cover card: the holder and its InfoStream item.
     */
    private final void handleBigCoverClick(View view) {
        BigCoverViewHolder.onRootClick((BigCoverViewHolder) this.owner, (InfoStream) this.payload, view);
    }

    private final void handleRightCoverClick(View view) {
        RightCoverViewHolder.onCoverClick((RightCoverViewHolder) this.owner, (InfoStream) this.payload, view);
    }

    /**
     * Video view click: payload is a Function02 rather than a feed item.
     */
    private final void handleShortVideoDetailClick(View view) {
        ShortVideoViewHolder.onVideoViewClick((ShortVideoViewHolder) this.owner, (Function02) this.payload, view);
    }

    /**
     * More button click: payload is the FeedVideoDetailListData entry of the list, not an
     * InfoStream.
     */
    private final void handleShortVideoItemClick(View view) {
        ShortVideoViewHolder.onMoreClick((ShortVideoViewHolder) this.owner, (FeedVideoDetailListData) this.payload, view);
    }

    private final void handleThreeCoverClick(View view) {
        ThreeCoverViewHolder.onRootClick((ThreeCoverViewHolder) this.owner, (InfoStream) this.payload, view);
    }

    private final void handleVitalNewsClick(View view) {
        VitalNewsViewHolder.onRootClick((VitalNewsViewHolder) this.owner, (InfoStream) this.payload, view);
    }

    /**
     * Ad views take the same InfoStream payload as the card holders above.
     */
    private final void handleAdBigCoverClick(View view) {
        AdBigCoverView.onAdClick((AdBigCoverView) this.owner, (InfoStream) this.payload, view);
    }

    private final void handleAdLittleCoverClick(View view) {
        AdLittleCoverView.onAdItemClick((AdLittleCoverView) this.owner, (InfoStream) this.payload, view);
    }

    private final void handleAdThreeCoverClick(View view) {
        AdThreeCoverView.onAdClick((AdThreeCoverView) this.owner, (InfoStream) this.payload, view);
    }

    // The cases, as they stood in FeedClickListener.onClick's switch:
    private void onClick(int type, View view) {
        // Local copies are read by the inline cases from 12 onward; the helper methods read the
        // fields themselves.
        Object owner = this.owner;
        Object payload = this.payload;
        // Kinds with no case, such as 14, 16, 19, 21, 22, anything above 23 or a negative kind,
        // fall through the switch and the click does nothing.
        switch (type) {
            case 0:
                handleAdRootClick(view);
                return;
            case 1:
                handleBaseAdClick(view);
                return;
            case 2:
                handleShortVideoListClick(view);
                return;
            case 3:
                handleBigCoverClick(view);
                return;
            case 4:
                handleRightCoverClick(view);
                return;
            case 5:
                handleShortVideoDetailClick(view);
                return;
            case 6:
                handleShortVideoItemClick(view);
                return;
            case 7:
                handleThreeCoverClick(view);
                return;
            case 8:
                handleVitalNewsClick(view);
                return;
            case 9:
                handleAdBigCoverClick(view);
                return;
            case 10:
                handleAdLittleCoverClick(view);
                return;
            case 11:
                handleAdThreeCoverClick(view);
                return;
            case 12:
                // The only case among 0 to 12 whose handler call is made inline rather than
                // through a helper method.
                AdVideoView.onAdItemClick((AdVideoView) owner, (InfoStream) payload, view);
                return;
            // Kind 13 does no work. It casts both references, which throws ClassCastException on
            // wrong types, and null-checks them between the instrumentation calls.
            case 13: {
                CharacterLevelUtils characterLevelUtils = (CharacterLevelUtils) owner;
                DataBindingViewHolder holder = (DataBindingViewHolder) payload;
                NBSActionInstrumentation.onClickEventEnter(view);
                // A null reference throws NullPointerException here, after onClickEventEnter and
                // before onClickEventExit.
                Intrinsics.checkNotNullParameter(characterLevelUtils, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 18: {
                AiMindAdapter adapter = (AiMindAdapter) owner;
                ItemAiMindBinding binding = (ItemAiMindBinding) payload;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                MutableLiveData imeLiveData = ImeStatement.sharedLiveData;
                // The keyboard is closed first, on every path through this case. The ImeCloseParam
                // text names the click that asked for the close.
                AppSearchHelper.closeKeyboard(adapter.context, new ImeCloseParam("AisoMind icAiExpandOrFold click"));
                StreamTextView tvAiMind = binding.tvAiMind;
                Intrinsics.checkNotNullExpressionValue(tvAiMind, "tvAiMind");
                // Folding applies only to text longer than four lines. Shorter text ends the click
                // here, without telling the view model and without animating.
                if (!AiMindAdapter.hasMoreThanFourLines(tvAiMind)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AisoResultViewModel viewModel = adapter.viewModel;
                if (viewModel != null) {
                    viewModel.onItemInteraction();
                }
                // The folded height is the folded text height plus the more-text height, and
                // startHeight adds getMaxLines() on top. For example, a folded height of 200, a
                // more-text height of 40 and 4 max lines give 244.
                int foldedHeight = AiMindAdapter.getFoldedTextHeight(tvAiMind) + adapter.moreTextHeight;
                int startHeight = adapter.getMaxLines() + foldedHeight;
                Layout layout = tvAiMind.getLayout();
                // The full height is the laid-out text height, or 0 before layout, plus the
                // mind-map button height. endHeight then adds getMaxLines(), and collapsedLines
                // only when the AI feature is on. For example, 600 + 80 + 4 + 30 gives 714.
                int textHeight = (layout != null ? layout.getHeight() : 0) + adapter.mindmapButtonHeight;
                int endHeight = adapter.getMaxLines() + textHeight;
                if (ShotUtil.isAiFeatureEnabled()) {
                    endHeight += ((Number) adapter.collapsedLines.getValue()).intValue();
                }
                LogUtils logUtils = LogUtils.INSTANCE;
                // The current state comes from the view model's map under itemKey. A missing view
                // model, LiveData, map or entry all count as folded (false).
                boolean expanded = false;
                if (viewModel != null) {
                    LiveData liveData = viewModel.imageMapStateView;
                    if (liveData != null) {
                        Map map = (Map) liveData.getValue();
                        if (map != null) {
                            Boolean state = (Boolean) map.get(adapter.itemKey);
                            if (state != null) {
                                expanded = state.booleanValue();
                            }
                        }
                    }
                }
                // The two heights swap by state. A folded item animates from startHeight to
                // endHeight, 244 to 714 in the example above; an expanded item goes the other way.
                int fromHeight = expanded ? endHeight : startHeight;
                int toHeight = !expanded ? endHeight : startHeight;
                LinearLayout llContent = binding.llContent;
                Intrinsics.checkNotNullExpressionValue(llContent, "llContent");
                HwImageView icAiExpandOrFold = binding.icAiExpandOrFold;
                Intrinsics.checkNotNullExpressionValue(icAiExpandOrFold, "icAiExpandOrFold");
                AnimationOptions animationOptions = new AnimationOptions();
                // Animates llContent's height over 450 ms and swaps the icon between the fold and
                // expand drawables. ExpandOrFoldAction receives the adapter, the state before the
                // click and the binding.
                ViewHeightAnimator.animateHeight(llContent, icAiExpandOrFold, 450L, expanded, fromHeight, toHeight, false, animationOptions, R.drawable.ic_aiso_fold, R.drawable.ic_aiso_expand, null, new ExpandOrFoldAction(adapter, expanded, binding), 1088);
                // The colour animators chosen depend on the state before the click. Folding starts
                // the background animator, plus the text colour animator with the AI feature on.
                // Expanding starts the button colour animator, plus the icon tint animator with
                // the AI feature on. A null lazy value is skipped.
                if (expanded) {
                    Animator animator = (Animator) adapter.lazyBackground.getValue();
                    if (animator != null) {
                        animator.start();
                    }
                    if (ShotUtil.isAiFeatureEnabled()) {
                        Animator animator2 = (Animator) adapter.lazyTextColor.getValue();
                        if (animator2 != null) {
                            animator2.start();
                        }
                    }
                } else {
                    Animator animator3 = (Animator) adapter.lazyButtonColor.getValue();
                    if (animator3 != null) {
                        animator3.start();
                    }
                    if (ShotUtil.isAiFeatureEnabled()) {
                        Animator animator4 = (Animator) adapter.lazyIconTint.getValue();
                        if (animator4 != null) {
                            animator4.start();
                        }
                    }
                }
                // With the AI feature off, the mind-map button is set to View.GONE after every
                // fold or expand click.
                if (!ShotUtil.isAiFeatureEnabled()) {
                    binding.mindmapButton.setVisibility(8);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 20: {
                // Kind 20 is the download button click: owner is the button, and payload is the
                // context used for its strings and bubble.
                CrossFileDldButton button = (CrossFileDldButton) owner;
                Context context = (Context) payload;
                int defaultValue = CrossFileDldButton.DEFAULT_VALUE;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(button, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                // When ClickThrottle reports a fast click for this button, with 800 as its limit
                // argument, the click is dropped. fromItem is still cleared, so the next click is
                // not credited to an item.
                if (ClickThrottle.isFastClick(800, button)) {
                    LogUtils.INSTANCE.i("CrossFileDldButton", "fast click");
                    ClickSource fastSource = button.clickSource;
                    if (fastSource != null) {
                        fastSource.fromItem = false;
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                ClickSource clickSource = button.clickSource;
                // The click code is chosen by origin and state. A click not from an item gives
                // "10" for Downloadable, "11" for Pausable and "0" otherwise; a click from an item
                // gives "64", "65" or "0". For example, fromItem true with a Pausable state gives
                // "65". The code is passed to onButtonClick before the downloadable check.
                String clickCode = (clickSource == null || !clickSource.fromItem) ? button.dldState instanceof Downloadable ? "10" : button.dldState instanceof Pausable ? "11" : "0" : button.dldState instanceof Downloadable ? "64" : button.dldState instanceof Pausable ? "65" : "0";
                Function1 onButtonClick = button.onButtonClick;
                if (onButtonClick != null) {
                    onButtonClick.invoke(clickCode);
                }
                // When downloads are unavailable, a bubble anchored to the clicked view shows the
                // tip and the click ends here. fromItem is left as it is on this path.
                if (!button.downloadable) {
                    String tips = context.getString(R.string.cross_ai_download_unavailable_tips);
                    Intrinsics.checkNotNullExpressionValue(tips, "getString(...)");
                    HnBubbleHelper.showLocalAiBubble(context, view, new BubbleParams(tips, 0, 0, HnBubbleStyle.ArrowDirection.AUTO, Integer.MAX_VALUE));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                DldState dldState = button.dldState;
                LogUtils logUtils = LogUtils.INSTANCE;
                logUtils.i("CrossFileDldButton", "onClick state=" + dldState);
                // There are three state branches: Downloadable starts a download, Pausable stops
                // the task, and Success opens or recreates the file. Any other state throws
                // NoWhenBranchMatchedException after onClickEventExit.
                if (dldState instanceof Downloadable) {
                    button.requestDownload(Boolean.FALSE);
                } else if (dldState instanceof Pausable) {
                    // Stop the running or queued download task
                    String taskId = dldState.getTaskId();
                    HashMap reportParams = DldEventTracker.params;
                    ClickSource pauseSource = button.clickSource;
                    // fromButton is true only when a click source exists and the click did not
                    // come from an item; a null clickSource gives false.
                    DldEventTracker.fromButton = pauseSource != null && !pauseSource.fromItem;
                    SearchEventListener eventListener = TransferKit.listener;
                    Intrinsics.checkNotNullParameter(taskId, "taskId");
                    // The getClass() call only makes a null manager fail at once.
                    DownloadManager2 manager = CosTransferHelper.getScope();
                    manager.getClass();
                    Logger.log("DownloadManager", "stopTask taskId:".concat(taskId));
                    DownloadTaskRunner session = manager.currentSession;
                    DownloadInfo sessionInfo;
                    String sessionTaskId;
                    // With no current session, or a session without info, sessionTaskId is null.
                    // It then never equals the non-null taskId, so the queue branch runs.
                    if (session != null && (sessionInfo = session.downloadInfo) != null) {
                        sessionTaskId = sessionInfo.getTaskId();
                    } else {
                        sessionTaskId = null;
                    }
                    // A queued task: the first queue entry with this id, if there is one, is
                    // marked stopped in a coroutine on the IO dispatcher. Then every matching
                    // entry is removed, and listeners get failure 2054 with the cancel message.
                    if (!Intrinsics.areEqual(sessionTaskId, taskId)) {
                        ConcurrentLinkedQueue taskQueue = manager.taskQueue;
                        Iterator iterator = taskQueue.iterator();
                        Object found;
                        while (true) {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                            if (Intrinsics.areEqual(((DownloadInfo) found).getTaskId(), taskId)) {
                                break;
                            }
                        }
                        DownloadInfo queuedInfo = (DownloadInfo) found;
                        if (queuedInfo != null) {
                            CoroutineLauncher.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), null, null, new UpdateDownloadStateToStop(queuedInfo, null), 3);
                        }
                        TaskIdMatcher matcher = new TaskIdMatcher(taskId, 1);
                        taskQueue.removeIf(new TaskFilter(1, matcher));
                        DownloadErrorCode downloadErrorCode = DownloadErrorCode.UNKNOWN;
                        manager.notifyFailed(taskId, new DownloadError(2054, "The user has cancelled the request"));
                    } else {
                        // The running task: it is cancelled with true, and the manager's session
                        // is cleared so it holds no current session.
                        DownloadTaskRunner currentSession = manager.currentSession;
                        if (currentSession != null) {
                            currentSession.cancelDownload(true);
                        }
                        manager.currentSession = null;
                    }
                    // Pending callbacks for the task are dropped in both branches. Then the click
                    // is reported with false and fromItem is cleared.
                    manager.pendingCallbacks.remove(taskId);
                    button.reportClickEvent(false);
                    ClickSource stoppedSource = button.clickSource;
                    if (stoppedSource != null) {
                        stoppedSource.fromItem = false;
                    }
                } else {
                    if (!(dldState instanceof Success)) {
                        kotlin.NoWhenBranchMatchedException noBranchException = new kotlin.NoWhenBranchMatchedException();
                        NBSActionInstrumentation.onClickEventExit();
                        throw noBranchException;
                    }
                    Success success = (Success) dldState;
                    ClickSource successSource = button.clickSource;
                    // Recreation happens only when tpId equals "H02" and the file is gone. A
                    // missing file under any other tpId falls to the open branch below.
                    if (Intrinsics.areEqual(successSource != null ? successSource.tpId : null, "H02") && !new File(success.getFilePath()).exists()) {
                        // The downloaded file was removed: recreate the task
                        ToastUtils2 toastUtils = ToastUtils2.INSTANCE;
                        String deletedTip = button.getContext().getString(R.string.file_deleted);
                        Intrinsics.checkNotNullExpressionValue(deletedTip, "getString(...)");
                        toastUtils.getClass();
                        ToastUtils2.show(0, deletedTip);
                        SearchEventListener eventListener = TransferKit.listener;
                        String taskId = success.getTaskId();
                        Intrinsics.checkNotNullParameter(taskId, "taskId");
                        DownloadManager2 manager = CosTransferHelper.getScope();
                        manager.getClass();
                        Logger.log("DownloadManager", "recreateTask taskId:".concat(taskId));
                        // The stored download info is deleted in an IO coroutine. Meanwhile the
                        // queued entries and pending callbacks for the task are removed at once on
                        // this thread.
                        CoroutineLauncher.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), null, null, new DeleteDownInfoTask(taskId, null), 3);
                        ConcurrentLinkedQueue taskQueue = manager.taskQueue;
                        TaskIdMatcher matcher = new TaskIdMatcher(taskId, 0);
                        taskQueue.removeIf(new TaskFilter(0, matcher));
                        manager.pendingCallbacks.remove(taskId);
                        // Each listener registered for the task is told to reset. A task with no
                        // listener list notifies no one.
                        List listeners = (List) manager.listenersByTask.get(taskId);
                        if (listeners != null) {
                            for (DownloadListener2 listener : (List<DownloadListener2>) listeners) {
                                listener.onDownloadReset(taskId);
                            }
                        }
                    } else {
                        Set imageExtensions = FileUtils2.imageExtensions;
                        // The extension is the text after the last dot, lowercased with
                        // Locale.ROOT so the device locale cannot change it. For example,
                        // "/sdcard/Clip.MP4" gives "mp4". A path with no dot uses the whole path.
                        String extension = StringsKt.substringAfterLast(success.getFilePath(), '.', success.getFilePath()).toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(extension, "toLowerCase(...)");
                        // Video files open in a gallery activity by their MediaStore URI; all
                        // other files go to FileUtils3.openFile.
                        if (FileUtils2.videoExtensions.contains(extension)) {
                            Context buttonContext = button.getContext();
                            Intrinsics.checkNotNullExpressionValue(buttonContext, "getContext(...)");
                            String[] selectionArgs = {success.getFilePath()};
                            String[] projection = {"_id"};
                            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            // Looks up the external video table for the row whose _data column
                            // equals the file path, fetching only _id.
                            Cursor cursor = buttonContext.getContentResolver().query(uri, projection, "_data = ?", selectionArgs, null);
                            Long mediaId = null;
                            // Only the first row's id is used. closeFinally closes the cursor on
                            // both the normal and the throwing path, and the caught error is
                            // rethrown after the close.
                            if (cursor != null) {
                                try {
                                    if (cursor.moveToFirst()) {
                                        long id = cursor.getLong(cursor.getColumnIndexOrThrow(projection[0]));
                                        logUtils.i("PhotosUtil", "getMediaIdByPath: " + id);
                                        mediaId = Long.valueOf(id);
                                    }
                                } catch (Throwable e) {
                                    try {
                                        throw e;
                                    } finally {
                                        CloseableKt.closeFinally(cursor, e);
                                    }
                                }
                                CloseableKt.closeFinally(cursor, null);
                            }
                            // With no matching MediaStore row, nothing is launched, and openFile
                            // is not tried either.
                            if (mediaId != null) {
                                Uri contentUri = ContentUris.withAppendedId(uri, mediaId.longValue());
                                Intrinsics.checkNotNullExpressionValue(contentUri, "withAppendedId(...)");
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setDataAndType(contentUri, "video/*");
                                // The explicit component sends the intent straight to that gallery
                                // activity instead of resolving it by action and type.
                                intent.setComponent(new ComponentName("com.hihonor.photos", "com.hihonor.gallery.app.SinglePhotoGalleryActivity"));
                                intent.addFlags(872415232);
                                // Launched with the application context from AppContextHolder2
                                // rather than the button's context.
                                ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, intent, AppContextHolder2.getAppContext(), 0, 0, 0, false, false, null, null, null, 1020);
                            }
                        } else {
                            Context buttonContext = button.getContext();
                            Intrinsics.checkNotNullExpressionValue(buttonContext, "getContext(...)");
                            FileUtils3.openFile(buttonContext, success.getFilePath());
                        }
                    }
                    // After opening or recreating, a report is sent only when the click source's
                    // pageType is "AIDldManager" and a download request exists. Null request ids
                    // are reported as empty strings.
                    ClickSource reportSource = button.clickSource;
                    DownloadRequest downloadRequest = button.downloadRequest;
                    if (reportSource != null && Intrinsics.areEqual(reportSource.pageType, "AIDldManager") && downloadRequest != null) {
                        String reqId = downloadRequest.getReqId();
                        String webReqId = downloadRequest.getWebReqId();
                        Set extensions = FileUtils2.imageExtensions;
                        // The reported file type is the enum name that FileUtils2.getFileType
                        // gives for the request's path.
                        String fileType = FileUtils2.getFileType(downloadRequest.getFilePath()).name();
                        DldReportInfo reportInfo = new DldReportInfo(downloadRequest.getFileSize(), reqId == null ? "" : reqId, webReqId == null ? "" : webReqId, fileType, downloadRequest.getDeviceType(), downloadRequest.getDeviceName());
                        HashMap reportParams = DldEventTracker.params;
                        DldEventTracker.report("0", button.viewItemPs, null, reportInfo, 4);
                    }
                }
                // Every path that reaches here clears fromItem, so an item origin applies to one
                // click only.
                ClickSource finalSource = button.clickSource;
                if (finalSource != null) {
                    finalSource.fromItem = false;
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 15: {
                // Kind 15: owner is the dialog and payload its checkbox.
                AlertDialog dialog = (AlertDialog) owner;
                CompoundButton compoundButton = (HwCheckBox) payload;
                int defaultCode = AiCrossFileDldDialog.defaultCode;
                NBSActionInstrumentation.onClickEventEnter(view);
                // Button -2 is AlertDialog.BUTTON_NEGATIVE. It stays enabled only while the
                // checkbox is unchecked, so checking it disables the button.
                dialog.getButton(-2).setEnabled(!compoundButton.isChecked());
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 17: {
                // Kind 17: owner is the button and payload the adapter passed to the
                // ChatEventLogger coroutine.
                HwButton button = (HwButton) owner;
                AiHeadAdapter adapter = (AiHeadAdapter) payload;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(button, "$this_apply");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Context context = button.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                LifecycleCoroutineScope lifecycleScope = ScopeExtensions.lifecycleScopeOf(context);
                // A context with no lifecycle scope gives null, and then nothing is launched.
                if (lifecycleScope != null) {
                    CoroutineLauncher.launch(lifecycleScope, null, null, new ChatEventLogger(adapter, null), 3);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 23: {
                // Kind 23: owner is the page binding and payload the owner that closes the page.
                WebDetailBinding outIt = (WebDetailBinding) owner;
                ClickHandlerOwner handlerOwner = (ClickHandlerOwner) payload;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(outIt, "$outIt");
                Intrinsics.checkNotNullParameter(handlerOwner, "this$0");
                BottomNavAnimatorHelper bottomNavAnimatorHelper = DefaultInstanceHolder2.DEFAULT;
                RelativeLayout root = outIt.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // The bottom bar is expanded on the binding's root through the shared DEFAULT
                // helper before close() is called.
                bottomNavAnimatorHelper.expand(root);
                handlerOwner.close();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }
    }
}
