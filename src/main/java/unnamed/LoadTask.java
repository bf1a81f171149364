/*
 * A Runnable that does one of two jobs, chosen by the constructor used. Kind 0 forwards stored
 * tab-widget arguments to HwSubTabWidget.b. Kind 1 downloads an image URL through a lazily created
 * shared OkHttp client, writes the bytes to the loader's cache file, and then reads a bitmap of
 * the requested size from the loader's cache. That bitmap is set on the image view and stored only
 * if the view is still tagged with the same URL.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.hihonor.search.R;
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class LoadTask implements Runnable {
    /**
     * first, second and view hold different objects per kind and are cast back in run, so they
     * must match the kind.
     */
    public final Object first;
    public final Object second;
    public final int firstInt;
    public final int secondInt;
    public final View view;
    /**
     * run takes branch 0 for the tab job and treats any other value as the image job.
     */
    public final int kind;

    // HwSubTabWidget task constructor
    public LoadTask(HwSubTabWidget widget, HwSubTabWidget.SubTabView tab, int tabIndex, HwSubTabWidget.SubTabView otherTab, int otherIndex) {
        this.first = widget;
        this.second = tab;
        this.firstInt = tabIndex;
        this.view = otherTab;
        this.secondInt = otherIndex;
        kind = 0;
    }

    // ImageLoader2 task constructor
    public LoadTask(ImageLoader2 loader, String url, int width, int height, ImageView imageView) {
        this.first = loader;
        this.second = url;
        this.firstInt = width;
        this.secondInt = height;
        this.view = imageView;
        kind = 1;
    }

    @Override
    public final void run() {
        switch (kind){
            case 0:
                HwSubTabWidget widget = (HwSubTabWidget)this.first;
                HwSubTabWidget.SubTabView tab = (HwSubTabWidget.SubTabView)this.second;
                HwSubTabWidget.SubTabView otherTab = (HwSubTabWidget.SubTabView)this.view;
                // Passes the stored values in the order the constructor received them.
                HwSubTabWidget.b(widget, tab, this.firstInt, otherTab, this.secondInt);
                break;
            default:
                ImageLoader2 loader = (ImageLoader2)this.first;
                String URL = (String)this.second;
                int width = this.firstInt;
                int height = this.secondInt;
                ImageView imageView = (ImageView)this.view;

                try {
                    AppLog.i("ImageLoader", "loadFromCloudy " + width + " " + height);
                    Request request = (new Request.Builder()).url(URL).build();
                    OkHttpClient client;
                    // The client is created once under a lock on ImageLoader2.class and reused by
                    // every later task.
                    if (ImageLoader2.okHttpClient != null) {
                        client = ImageLoader2.okHttpClient;
                    } else {
                        synchronized(ImageLoader2.class) {
                            if (ImageLoader2.okHttpClient == null) {
                                Object companion = OkHttpClient.Companion;
                                ImageLoader2.okHttpClient = NBSOkHttp3Instrumentation.init();
                            }

                            client = ImageLoader2.okHttpClient;
                        }
                    }

                    // execute runs the HTTP call synchronously on the thread running this task.
                    Response response = client.newCall(request).execute();
                    InputStream body = null;
                    FileOutputStream fos = null;

                    // Saves the downloaded image to the cache file.
                    try {
                        // With no body, nothing is written and run ends without touching the
                        // bitmap cache.
                        if (response.body() == null || response.body() == null) {
                            AppLog.w("ImageLoader", "body is null");
                            return;
                        }

                        body = response.body().byteStream();
                        String path = AppLog.getCacheFilePath(loader.context, URL);
                        fos = new FileOutputStream(path);
                        byte[] bytes = new byte[4096];

                        int totalRead;
                        // Copies in 4096-byte chunks until read returns -1.
                        while((totalRead = body.read(bytes)) != -1) {
                            fos.write(bytes, 0, totalRead);
                        }

                        fos.flush();
                    } catch (Throwable saveError) {
                        try {
                            AppLog.sdkLogE("ImageLoader", "save image error, " + saveError);
                        } finally {
                            CoroutineLauncher.closeQuietly(body);
                            CoroutineLauncher.closeQuietly(fos);
                        }
                        return;
                    }

                    CoroutineLauncher.closeQuietly(body);
                    CoroutineLauncher.closeQuietly(fos);
                } catch (Throwable executeError) {
                    AppLog.sdkLogE("ImageLoader", "execute error " + executeError);
                    return;
                }

                Bitmap bitmap = loader.cache.getBitmap(width, height, URL);
                // A view whose tag has changed to another URL is not given this bitmap, and the
                // bitmap is not stored in the cache.
                if (bitmap != null && URL.equals(imageView.getTag(R.id.update_sdk_image_tag))) {
                    loader.setBitmapOnMainThread(imageView, bitmap);
                    loader.cache.put(URL, width, height, bitmap);
                }
                break;
        }
    }
}
