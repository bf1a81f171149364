/*
 * Picks the Glide RequestManager for a Context, Fragment or FragmentActivity. On the main thread,
 * a FragmentActivity or Fragment gets a manager tied to its lifecycle through the lifecycle
 * retriever, and wrapped contexts are unwrapped until one resolves. Off the main thread, and for
 * application contexts, a single app-wide manager is created lazily under a lock. getForFragment
 * and getForActivity fall back to getForContext with the application context when called off the
 * main thread.
 */
package unnamed;

import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory;
import com.bumptech.glide.RequestManager;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public final class RequestManagerRetriever implements Handler.Callback {
    /**
     * Used when the constructor receives a null factory.
     */
    public static final DateFormatter DEFAULT_FACTORY = new DateFormatter(9);
    public final RequestManagerFactory factory;
    /**
     * Volatile so the double-checked creation in getForContext publishes a fully built manager to
     * other threads.
     */
    public volatile RequestManager requestManager;
    public final com.bumptech.glide.manager.LifecycleRequestManagerRetriever lifecycleRequestManagerFactory;
    public final ListenerRegistry rootFragmentMap = new ListenerRegistry();
    public final LogCache activityDelegate;

    public RequestManagerRetriever(RequestManagerFactory requestManagerFactory) {
        if (requestManagerFactory == null) {
            requestManagerFactory = DEFAULT_FACTORY;
        }
        this.factory = requestManagerFactory;
        this.lifecycleRequestManagerFactory = new com.bumptech.glide.manager.LifecycleRequestManagerRetriever(requestManagerFactory);
        File stateFile = FileState.file;
        this.activityDelegate = new LogCache(9);
    }

    /**
     * Unwraps ContextWrapper base contexts until an Activity turns up; returns null if the chain
     * ends without one.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Walks fragments depth-first and maps each fragment's root view to the fragment. Fragments
     * without a view are skipped, along with their children.
     */
    public static void collectFragments(List list, ListenerRegistry listenerRegistry) {
        if (list == null) {
            return;
        }
        for (Fragment fragment : (List<Fragment>) list) {
            if (fragment != null && fragment.getView() != null) {
                listenerRegistry.put(fragment.getView(), fragment);
                collectFragments((List) fragment.getChildFragmentManager().getFragments(), listenerRegistry);
            }
        }
    }

    public final RequestManager getForContext(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        }
        char[] chars = CharTable.values;
        // Only main-thread calls with a non-Application context may get a lifecycle-bound manager.
        if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
            if (context instanceof FragmentActivity) {
                return getForActivity((FragmentActivity) context);
            }
            // Recurses on the base context while it still has an application context. A wrapper
            // around a FragmentActivity thus reaches getForActivity.
            if ((context instanceof ContextWrapper) && ((ContextWrapper) context).getBaseContext().getApplicationContext() != null) {
                return getForContext(((ContextWrapper) context).getBaseContext());
            }
        }
        // Off the main thread or for an application context, use the single app-wide manager
        if (this.requestManager == null) {
            synchronized (this) {
                if (this.requestManager == null) {
                    Glide glide = Glide.get(context.getApplicationContext());
                    RequestManagerFactory requestManagerFactory = this.factory;
                    MediaCodecHelper mediaCodecHelper = new MediaCodecHelper(8);
                    MediaCodecHelper mediaCodecHelper2 = new MediaCodecHelper(9);
                    Context applicationContext = context.getApplicationContext();
                    // The factory is read as a DateFormatter. Kind 0 builds a GlideRequestManager
                    // and any other kind builds a plain RequestManager.
                    switch (((DateFormatter) requestManagerFactory).kind) {
                        case 0:
                            this.requestManager = new GlideRequestManager(glide, mediaCodecHelper, mediaCodecHelper2, applicationContext);
                            break;
                        default:
                            this.requestManager = new RequestManager(glide, mediaCodecHelper, mediaCodecHelper2, applicationContext);
                            break;
                    }
                }
            }
        }
        return this.requestManager;
    }

    public final RequestManager getForFragment(Fragment fragment) {
        // A fragment with no context is unattached or destroyed, so it is rejected before any
        // thread check.
        if (fragment.getContext() == null) {
            throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
        }
        char[] chars = CharTable.values;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return getForContext(fragment.getContext().getApplicationContext());
        }
        if (fragment.getActivity() != null) {
            fragment.getActivity();
            this.activityDelegate.getClass();
        }
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Context context = fragment.getContext();
        return this.lifecycleRequestManagerFactory.a(context, Glide.get(context.getApplicationContext()), fragment.getLifecycle(), childFragmentManager, fragment.isVisible());
    }

    public final RequestManager getForActivity(FragmentActivity fragmentActivity) {
        char[] chars = CharTable.values;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return getForContext(fragmentActivity.getApplicationContext());
        }
        if (!fragmentActivity.isDestroyed()) {
            this.activityDelegate.getClass();
            Activity findActivity = findActivity(fragmentActivity);
            // Passed as true unless the resolved activity is finishing, including when no activity
            // is found.
            boolean isVisible = findActivity == null || !findActivity.isFinishing();
            return this.lifecycleRequestManagerFactory.a(fragmentActivity, Glide.get(fragmentActivity.getApplicationContext()), fragmentActivity.getLifecycle(), fragmentActivity.getSupportFragmentManager(), isVisible);
        }
        // A destroyed activity is rejected on the main thread only. Off the main thread it already
        // returned the app-wide manager.
        throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Returning false reports every message as unhandled.
        return false;
    }
}
