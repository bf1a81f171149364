package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.media3.common.Metadata;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;
import kotlin.coroutines.Continuation;

/*
 * TypedDelegateLibraryCopies.java: a member of TypedDelegate (same package) moved here unchanged, kept out of
 * the build (build-excludes.txt): handleAppSetIdError, which no file calls; its body is a decompiled piece of
 * the Play services app-set-id client (status codes 43000-43003 and the cached-store fallback).
 */
public abstract class TypedDelegateLibraryCopies {
    public Object delegate;

    /**
     * Codes 43001-43003 and 17 fall back to the cached store, 43000 and 15 become readable errors,
     * and other failures or completed tasks pass through unchanged.
     */
    public final Continuation handleAppSetIdError(Continuation task) {
        Task2 task2;
        ContextCachedLoader cachedLoader = (ContextCachedLoader)delegate;
        if (!task.isComplete() && !((Task2) task).cached) {
            Exception e = task.getException();
            if (e instanceof StatusApiException) {
                StatusCode statusCode = ((StatusApiException) e).status;
                int i = statusCode.statusCode;
                if (i != 43001 && i != 43002 && i != 43003 && i != 17) {
                    if (i != 43000) {
                        if (i == 15) {
                            Exception e2 = new Exception("The operation to get app set ID timed out. Please try again later.");
                            task2 = new Task2();
                            task2.setException(e2);
                            task = task2;
                        }
                    } else {
                        Exception e2 = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                        task2 = new Task2();
                        task2.setException(e2);
                        task = task2;
                    }
                } else {
                    task = cachedLoader.store.load();
                }
            }
        }
        return task;
    }

}
