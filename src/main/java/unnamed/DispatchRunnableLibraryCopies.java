/*
 * Runs one deferred action chosen by an integer kind, carrying a target and one argument, so a
 * single Runnable class can post many different callbacks to a handler or executor. run() casts
 * target and argument to the types that kind expects. Kinds 0 to 3 do their work inline: reporting
 * a codec error as an analytics event, switching a player to a new surface texture, showing a
 * date-format error on a text field, and handing a queued task to a serial dispatcher. Every other
 * listed kind forwards both values to one static method. Kinds 12 and 13, and any kind not listed,
 * match no case and do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import com.google.android.material.textfield.TextInputLayout;
import com.hihonor.adsdk.base.api.BaseAd;
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.adsdk.base.dialog.InstallNotifyActivity;
import com.hihonor.adsdk.base.widget.base.BaseAdView;
import com.hihonor.adsdk.base.widget.web.WebCommonActivity;
import com.hihonor.feed.adapter.BaseAdapter;
import com.hihonor.feed.data.bean.InfoStream;
import com.hihonor.feed.ui.channel.viewholder.AdShortVideoListViewHolder;
import com.hihonor.feed.ui.channel.viewholder.AdVideoViewHolder;
import com.hihonor.feed.ui.littlevideo.viewholder.LittleVideoDetailAdViewHolder;
import com.hihonor.feed.widget.ad.AdVideoView;
import com.hihonor.honorid.core.helper.handler.ErrorStatus;
import com.hihonor.search.R;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

/**
 * Cases of DispatchRunnable.run(), unchanged (kept out of the build): every case but 12 and
 * 13 (the brand and clone ad loaders' deliveries, which BrandAdLoader and CloneAdLoader create) and the
 * default (the download engine's restore of its saved tasks, which DownloadServiceHolder.initialize runs). No file
 * creates DispatchRunnable with these kinds (AisoPhotoBigActivity's kind 11 and KeyboardOpenCoroutine's
 * 23 are DispatchRunnable4's and point there). They are decompiled library internals (ExoPlayer's codec
 * error and surface texture, Material's date picker, a serial task runner, the ads SDK's shrunk classes)
 * and feed ad holder callbacks whose classes the tree does not hold.
 */
final class DispatchRunnableLibraryCopies implements Runnable {
    /**
     * Picks the switch branch in run(); it is fixed at construction, so one instance always
     * performs the same action.
     */
    public final int type;
    /**
     * The object acted on, cast per kind; for most kinds it is the receiver, but for 23 it is a
     * ListUpdate and for 25 an InfoStream.
     */
    public final Object target;
    /**
     * The second value the action needs, such as the error, the new texture, the date pattern or
     * the ready ad; its expected type depends on type.
     */
    public final Object argument;

    DispatchRunnableLibraryCopies(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // No default branch, so a kind with no case returns without effect and without an error.
        switch (type) {
            case 0:
                {
                    VideoErrorReporter reporter = (VideoErrorReporter) this.target;
                    Exception error = (Exception) argument;
                    int logLevel = LogLevel.current;
                    // The collector is reached through the reporter's component listener and then
                    // its player, so all of them must already be set when this runs.
                    AnalyticsCollector collector =
                            (AnalyticsCollector) ((PlayerComponentListener) reporter.componentListener).player.analyticsCollector;
                    EventTime eventTime = collector.currentEventTime();
                    // The same event time goes both to sendEvent and into the CodecErrorEvent, so
                    // the event and its payload carry one timestamp.
                    collector.sendEvent(eventTime, 1030, new CodecErrorEvent(eventTime, error, 0));
                    return;
                }
            case 1:
                {
                    SurfaceTextureOwner owner = (SurfaceTextureOwner) this.target;
                    SurfaceTexture newTexture = (SurfaceTexture) argument;
                    // The old texture and surface are captured before the fields are overwritten,
                    // so they can still be released after the switch; both are null the first time
                    // a texture arrives.
                    SurfaceTexture previousTexture = owner.surfaceTexture;
                    Surface previousSurface = owner.surface;
                    Surface surface = new Surface(newTexture);
                    owner.surfaceTexture = newTexture;
                    owner.surface = surface;
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener added or
                    // removed during the loop does not disturb it; each listener's player is given
                    // the new surface.
                    for (PlayerComponentListener listener : (CopyOnWriteArrayList<PlayerComponentListener>) owner.listeners) {
                        listener.player.setVideoSurface(surface);
                    }
                    // Release the replaced texture and surface after listeners switched over
                    if (previousTexture != null) {
                        previousTexture.release();
                    }
                    if (previousSurface != null) {
                        previousSurface.release();
                    }
                    return;
                }
            case 2:
                {
                    Object[] exampleArgs = new Object[1];
                    com.google.android.material.datepicker.g watcher = (com.google.android.material.datepicker.g) this.target;
                    Object[] formatArgs = new Object[1];
                    String pattern = (String) argument;
                    TextInputLayout inputLayout = watcher.a;
                    Context context = inputLayout.getContext();
                    String invalidFormat = context.getString(R.string.mtrl_picker_invalid_format);
                    String useFormat = context.getString(R.string.mtrl_picker_invalid_format_use);
                    // Spaces become non-breaking spaces so the pattern is not split across lines
                    // in the error text; for example "dd MM yyyy" is shown as one unbroken token.
                    formatArgs[0] = pattern.replace(' ', '\u00a0');
                    String useMessage = String.format(useFormat, formatArgs);
                    String exampleFormat = context.getString(R.string.mtrl_picker_invalid_format_example);
                    // The example date is today, taken from UtcDateHelper, and it is formatted
                    // with the watcher's own formatter, so the hint matches the format the field
                    // expects.
                    Date date = new Date(UtcDateHelper.todayCalendar().getTimeInMillis());
                    exampleArgs[0] = watcher.b.format(date).replace(' ', '\u00a0');
                    // The error has three lines: the invalid-format message, the "use" message
                    // with the pattern, and the example with today's date.
                    inputLayout.setError(invalidFormat + "\n" + useMessage + "\n" + String.format(exampleFormat, exampleArgs));
                    watcher.a();
                    return;
                }
            case 3:
                {
                    SerialDispatcher dispatcher = (SerialDispatcher) this.target;
                    QueuedTask task = (QueuedTask) argument;
                    Logger logger = SerialDispatcher.LOGGER;
                    // Only hands the task to the dispatcher; the order and threading of processing
                    // are the dispatcher's.
                    dispatcher.process(task);
                    return;
                }
            case 4:
                // From here each kind only forwards to a static method, normally with the target
                // first and the argument second.
                com.hihonor.ads.identifier.b.a((com.hihonor.ads.identifier.b) this.target, (IBinder) argument);
                return;
            case 5:
                InstallNotifyActivity.b((InstallNotifyActivity) this.target, (View) argument);
                return;
            case 6:
                com.hihonor.adsdk.base.download.marketdownload.b.b((com.hihonor.adsdk.base.download.marketdownload.b) this.target,
                        (com.hihonor.adsdk.base.download.g) argument);
                return;
            case 7:
                com.hihonor.adsdk.base.i.a.a((com.hihonor.adsdk.base.i.a) this.target, (com.hihonor.adsdk.base.i.c) argument);
                return;
            case 8:
                com.hihonor.adsdk.base.init.b.b((com.hihonor.adsdk.base.init.b) this.target, (Context) argument);
                return;
            case 9:
                com.hihonor.adsdk.base.init.f.a((com.hihonor.adsdk.base.init.f) this.target, (Context) argument);
                return;
            case 10:
                BaseAdView.a((BaseAdView) this.target, (Configuration) argument);
                return;
            case 11:
                WebCommonActivity.e((WebCommonActivity) this.target, (View) argument);
                return;
            case 14:
                com.hihonor.adsdk.common.video.exo.b.a.C((com.hihonor.adsdk.common.video.exo.b.a) this.target,
                        (Exception) argument);
                return;
            case 15:
                com.hihonor.adsdk.common.video.exo.c.a.C((com.hihonor.adsdk.common.video.exo.c.a) this.target,
                        (Throwable) argument);
                return;
            case 16:
                com.hihonor.adsdk.common.video.g.j.e.a((com.hihonor.adsdk.common.video.g.j.e) this.target, (String) argument);
                return;
            case 17:
                com.hihonor.adsdk.common.video.h.b.a((com.hihonor.adsdk.common.video.h.b) this.target, (MediaPlayer) argument);
                return;
            case 18:
                com.hihonor.adsdk.picturetextad.h.a.o((com.hihonor.adsdk.picturetextad.h.a) this.target, (BaseAd) argument);
                return;
            case 19:
                com.hihonor.adsdk.picturetextad.h.b.o((com.hihonor.adsdk.picturetextad.h.b) this.target, (BaseAd) argument);
                return;
            case 20:
                com.hihonor.adsdk.picturetextad.h.f.o((com.hihonor.adsdk.picturetextad.h.f) this.target, (BaseAd) argument);
                return;
            case 21:
                com.hihonor.adsdk.picturetextad.h.g.o((com.hihonor.adsdk.picturetextad.h.g) this.target, (BaseAd) argument);
                return;
            case 22:
                AccountErrorHandler.handleError((AccountErrorHandler) this.target, (ErrorStatus) argument);
                return;
            case 23:
                // The order is reversed here: the target is the pending update and the argument is
                // the adapter it is applied to.
                BaseAdapter.applyUpdate((ListUpdate) this.target, (BaseAdapter) argument);
                return;
            case 24:
                {
                    AdShortVideoListViewHolder holder = (AdShortVideoListViewHolder) this.target;
                    // This holder method takes the ready ad first and the holder second, the
                    // reverse of the fields' order; kind 26 does the same.
                    AdShortVideoListViewHolder.onExpressAdReady((PictureTextExpressAd) argument, holder);
                    return;
                }
            case 25:
                // The target is the bound InfoStream and the argument is the holder, the reverse
                // of the roles in the ad-ready kinds.
                AdShortVideoListViewHolder.onInfoStreamBound((InfoStream) this.target, (AdShortVideoListViewHolder) argument);
                return;
            case 26:
                {
                    AdVideoViewHolder holder = (AdVideoViewHolder) this.target;
                    AdVideoViewHolder.onExpressAdReady((PictureTextExpressAd) argument, holder);
                    return;
                }
            case 27:
                // Unlike kinds 24 and 26, this holder method takes the holder first and the ad
                // second.
                LittleVideoDetailAdViewHolder.onExpressAdReady((LittleVideoDetailAdViewHolder) this.target, (PictureTextExpressAd) argument);
                return;
            case 28:
                AdVideoView.onExpressAdReady((AdVideoView) this.target, (PictureTextExpressAd) argument);
                return;
        }
    }
}
