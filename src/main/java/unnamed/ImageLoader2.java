/*
 * Shared image loader that binds a URL to an ImageView. It serves the bitmap from a file cache
 * when it can and otherwise hands the download to a background LoadTask. getInstance builds one
 * instance on first use from the application context. load picks a target size, tags the view and
 * checks the cache, while setBitmapOnMainThread applies a bitmap to a view from any thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.hihonor.search.R;

import okhttp3.OkHttpClient;

public final class ImageLoader2 {

  public static volatile ImageLoader2 instance;
  public final Context context;
  public final Handler mainHandler;
  public static volatile OkHttpClient okHttpClient;
  public final ImageFileCache cache;

    public ImageLoader2(Context context) {
    mainHandler = new Handler(Looper.getMainLooper());
    this.context = context;
      cache = new ImageFileCache(context);
  }

  /**
   * Double-checked locking: the unlocked read returns an existing instance cheaply, and the second
   * null check inside the lock stops two threads from both creating one. Only the first caller's
   * context is ever used.
   */
  public static ImageLoader2 getInstance(Context context) {
    Context applicationContext = context.getApplicationContext();
    if (applicationContext == null) {
      throw new RuntimeException("context cannot be null");
    }

    if (instance != null) {
      return instance;
    }

    synchronized (ImageLoader2.class) {
      if (instance == null) {
        instance = new ImageLoader2(context.getApplicationContext());
      }

      return instance;
    }
  }

  public final void load(final String url, final ImageView imageView) {
    int width = imageView.getWidth();
    int i;
    int height;
    if (width > 0) {
      i = imageView.getWidth();
    } else {
      // A view that has not been laid out reports 0, so half the screen width is used instead. For
      // example, a 1080-pixel-wide screen gives 540.
      i = context.getResources().getDisplayMetrics().widthPixels / 2;
    }

    if (imageView.getHeight() > 0) {
      height = imageView.getHeight();
    } else {
      height = context.getResources().getDisplayMetrics().heightPixels / 2;
    }

    // Records the URL this view now expects. It is set before both the cache lookup and the
    // background task.
    imageView.setTag(R.id.update_sdk_image_tag, url);
    Bitmap cached = cache.getBitmap(i, height, url);
    if (cached != null) {
      setBitmapOnMainThread(imageView, cached);
      return;
    }

    BackgroundExecutor.executor.execute(new LoadTask(this,  url, i, height,  imageView));
  }

  public final void setBitmapOnMainThread(final ImageView imageView, final Bitmap bitmap) {
    if (Looper.getMainLooper().equals(Looper.myLooper())) {
      try {
        imageView.setImageBitmap(bitmap);
      } catch (Throwable th) {
        // Errors from setImageBitmap are logged and swallowed so they do not propagate to the
        // caller.
        AppLog.log("ImageLoader", "setImageBitmap error " + th);
      }

    } else {
      // Off the main thread the update is posted through mainHandler, because views may only be
      // changed on the UI thread.
      mainHandler.post( new MultiTaskRunnable( 19, imageView, bitmap) );
    }
  }
}
