/*
 * Builds one file download for a URL and hands it to the shared DownloadServiceHolder. It picks a
 * QuickFind folder under the public Downloads directory and names the file after the URL's last
 * path segment. It keys the task by the MD5 hex of the URL, folder and name. The task is queued on
 * the holder's list, and then every queued task is started and the list is cleared, all under the
 * holder's lock. The body never suspends and completes with true.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.net.Uri;
import android.os.Environment;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final FileDownloadManager manager;

  public final String url;

  public final boolean isContinue;

  public DownloadCoroutine(FileDownloadManager manager, String url, boolean isContinue,
      Continuation continuation) {
    // Arity 2 matches Function2: a scope argument and a continuation.
    super(2, continuation);
    this.manager = manager;
    this.url = url;
    this.isContinue = isContinue;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    // Copies the captured manager, URL and resume flag into a fresh instance tied to the new
    // continuation; invoke relies on this.
    return new DownloadCoroutine(this.manager, this.url, this.isContinue, continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows at once if the coroutine was resumed with a failure instead of a value.
    ResultKt.throwOnFailure(result);
    FileDownloadManager manager = this.manager;
    String url = this.url;
    boolean isContinue = this.isContinue;
    manager.getClass();
    Intrinsics.checkNotNullParameter(url, "url");

    manager.downloadHelper.getClass();
    String directory = StringFormat.joinPath(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
        "/QuickFind/");

    List<String> segments = Uri.parse(url).getPathSegments();
    Intrinsics.checkNotNullExpressionValue(segments, "getPathSegments(...)");
    // For a URL ending in /a/b.apk this gives b.apk; a URL with no path segments gives null.
    String fileName = (String) CollectionsKt.lastOrNull(segments);
    if (fileName == null) {
      // The fallback name is file_ followed by the current time in milliseconds, so repeated calls
      // rarely collide.
      fileName = StringFormat.concat("file_", System.currentTimeMillis());
    }

    HashMap headers = new HashMap();
    HashMap params = new HashMap();
    if (directory == null) {
      throw new NullPointerException("filePath == null");
    }
    if (fileName == null) {
      throw new NullPointerException("fileName == null");
    }
    DownloadTask task = new DownloadTask();
    task.headers = headers;
    task.params = params;
    task.filePath = directory;
    task.fileName = fileName;
    task.url = url;
    task.isContinue = isContinue;

    // All three parts feed the key, so the same URL saved under a different name gets a different
    // key.
    String keySource = url + "-" + directory + "-" + fileName;

    MessageDigest md5;
    try {
      md5 = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException("Huh, MD5 should be supported?", e);
    }

    byte[] hashCode = md5.digest(keySource.getBytes(StandardCharsets.UTF_8));
    StringBuilder hash = new StringBuilder(hashCode.length * 2);
    byte[] bytes = hashCode;
    int i = 0;

    for (int md5digestLen = hashCode.length; i < md5digestLen; ++i) {
      // Masking turns the signed byte into 0..255; a leading zero is added below 16, so 0x0a
      // becomes 0a and the 16-byte digest always yields 32 lowercase hex characters.
      int b = bytes[i] & 255;
      if (b < 16) {
        hash.append("0");
      }

      hash.append(Integer.toHexString(b));
    }

    String hexHash = hash.toString();
    task.key = hexHash;
    manager.downloadHelper.getClass();
    DownloadServiceHolder holder = DownloadServiceHolder.getInstance();
    DownloadTask[] tasks = new DownloadTask[] {task};
    // The holder's list is shared between callers, so adding happens under its lock.
    synchronized (holder.lock) {
      DownloadTask first = tasks[0];
      ((List) holder.tasks).add(first);
    }
    synchronized (holder.lock) {
      // Starts every task still in the list, including any that other callers queued, then clears
      // it so none is started twice.
      for (DownloadTask pending : (List<DownloadTask>) holder.tasks) {
        holder.startTask(pending);
      }
      ((List) holder.tasks).clear();
    }
    // The boxed true is the coroutine's result; no suspension point is reached.
    return (Object) true;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    // Each invoke runs a fresh instance, resumed with Unit as the initial value.
    return ((DownloadCoroutine) this.create((CoroutineScopeRef) scope, (Continuation) continuation))
        .invokeSuspend(Unit.INSTANCE);
  }
}
