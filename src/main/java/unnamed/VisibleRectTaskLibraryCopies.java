/*
 * Runs one of four bodies picked by the kind passed to run, each reading its inputs from the three
 * shared untyped fields through casts. Kind 8 registers an observer on an event-bus LiveData for a
 * lifecycle owner, and kind 10 forwards to the voice access service's async auth dispatch. Kind 11
 * appends an event code and its parameters to a log file in the external cache directory. Any
 * other kind hands a loaded drawable to its tracked placeholder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import com.hihonor.voiceaccess.VoiceAccessAuthType;
import com.hihonor.voiceaccess.VoiceAccessService;
import com.hihonor.voiceaccess.auth.VoiceAccessAuthCallback;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// VisibleRectTaskLibraryCopies: kept out of the build (build-excludes.txt). VisibleRectTask's kinds 8, 10,
// 11 and its default body, unchanged: decompiled lambdas of libraries bundled in the app's source
// (an event-bus LiveData's posted observe, the voice access SDK's async auth dispatch, the hievent log
// file writer, Markwon's async drawable loader delivering a result), none created anywhere in the tree
// (VisibleRectTask is created with kinds 0, 3, 4, 5 and 13 only).
final class VisibleRectTaskLibraryCopies {
    /**
     * The three slots carry different types for each kind, known only from the casts in run, so a
     * kind paired with values of other types fails with ClassCastException.
     */
    private Object first;
    private Object second;
    private Object third;

    private void run(int i) {
        // Declared before the switch so kind 11's catch blocks can still close the writer whatever
        // step threw; it stays null until the stream opens.
        OutputStreamWriter outputStreamWriter = null;
        switch (i) {
            case 8:
                EventBusLiveData eventBusLiveData = (EventBusLiveData) this.first;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.second;
                Observer observer = (Observer) this.third;
                // Each check throws on a null captured value before observe runs, so a partly
                // filled task registers nothing.
                Intrinsics.checkNotNullParameter(eventBusLiveData, "this$0");
                Intrinsics.checkNotNullParameter(lifecycleOwner, "$owner");
                Intrinsics.checkNotNullParameter(observer, "$observer");
                eventBusLiveData.observe(lifecycleOwner, observer);
                return;
            case 10:
                VoiceAccessService.dispatchAuthAsync((VoiceAccessService) this.first, (VoiceAccessAuthCallback) this.second, (VoiceAccessAuthType) this.third);
                return;
            case 11:
                EventLogWriter eventLogWriter = (EventLogWriter) this.first;
                String str = (String) this.second;
                Map<String, String> map2 = (Map) this.third;
                Context context2 = eventLogWriter.context;
                // Without a context nothing is written and the task returns quietly.
                if (context2 != null) {
                    File file = new File(context2.getExternalCacheDir() + File.separator + FileNames.LOG_FILE_NAME);
                    File parentFile = file.getParentFile();
                    // Goes on when there is no parent, it exists, or it was just created; a failed
                    // mkdirs drops to the return below with nothing written.
                    if (parentFile == null || parentFile.exists() || parentFile.mkdirs()) {
                        if (!file.exists()) {
                            try {
                                // A false result ends the write without a log line, while an
                                // IOException is logged and also ends it.
                                if (!file.createNewFile()) {
                                    return;
                                }
                            } catch (IOException e) {
                                Log.e("FileUtils", "Error creating new file", e);
                                return;
                            }
                        }
                        // Integer division floors the size in MiB (1048576 bytes each), so the cap
                        // trips only at 11 MiB or more; a file of 10.9 MiB gives 10 and is still
                        // appended to.
                        if (file.length() / 1048576 > 10) {
                            Log.e("FileUtils", "File size is larger than 10MB");
                            return;
                        }
                        try {
                            try {
                                // The true flag opens in append mode, so each event adds to the
                                // end of the file instead of replacing it.
                                outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file, true));
                                // Builds one record: for code A with params {k=v} the text is
                                // "Event code: A", then "Params: ", then "k: v", then a blank line
                                // that separates it from the next record.
                                StringBuilder sb = new StringBuilder();
                                sb.append("Event code: ");
                                sb.append(str);
                                sb.append("\n");
                                sb.append("Params: ");
                                sb.append("\n");
                                for (Map.Entry<String, String> entry : map2.entrySet()) {
                                    sb.append(entry.getKey());
                                    sb.append(": ");
                                    sb.append(entry.getValue());
                                    sb.append("\n");
                                }
                                sb.append("\n");
                                outputStreamWriter.write(sb.toString());
                                outputStreamWriter.flush();
                                try {
                                    outputStreamWriter.close();
                                    return;
                                } catch (IOException e2) {
                                    Log.e("FileUtils", "Error closing OutputStreamWriter", e2);
                                    return;
                                }
                            } catch (IOException e3) {
                                Log.e("FileUtils", "Error appending event to file", e3);
                                if (outputStreamWriter != null) {
                                    try {
                                        outputStreamWriter.close();
                                        return;
                                    } catch (IOException e4) {
                                        Log.e("FileUtils", "Error closing OutputStreamWriter", e4);
                                        return;
                                    }
                                }
                                return;
                            }
                        } catch (Throwable th2) {
                            if (outputStreamWriter != null) {
                                try {
                                    outputStreamWriter.close();
                                } catch (IOException e5) {
                                    Log.e("FileUtils", "Error closing OutputStreamWriter", e5);
                                }
                            }
                            throw th2;
                        }
                    }
                    return;
                }
                return;
            default:
                DrawableTarget drawableTarget = (DrawableTarget) this.first;
                TrackedDrawable trackedDrawable = (TrackedDrawable) this.second;
                Drawable drawable = (Drawable) this.third;
                Intrinsics.checkNotNullParameter(drawableTarget, "this$0");
                Intrinsics.checkNotNullParameter(trackedDrawable, "$drawable");
                Intrinsics.checkNotNullParameter(drawable, "$result");
                // Delivers only if the tracked drawable was still pending, since remove returns
                // its entry and takes it out so it cannot be delivered twice, and it still has a
                // callback.
                if (drawableTarget.pendingDrawables.remove(trackedDrawable) == null || trackedDrawable.getCallback() == null) {
                    return;
                }
                trackedDrawable.setResultDrawable(drawable);
                return;
        }
    }
}
