/*
 * One object serves as both a window-insets listener and an OkHttp callback, and the kind fixed at
 * construction picks the branch each method runs against the single target object. For insets,
 * kind 0 rewrites one inset through a TopInsetHost, kind 1 stores insets on a CoordinatorLayout
 * and passes them to its children's behaviors, and other kinds re-register an EdgeInsetsCallback
 * on a SheetDialog. For HTTP, kind 0 handles a remote-config reply for a RemoteConfigManager,
 * keeping items in its database and the version and timestamp in the "remote_config" preferences,
 * while other kinds resume a coroutine continuation with the response or exception. Kind and
 * target type must match, since every branch casts target without a check.
 */
package unnamed;

import androidx.core.view.OnApplyWindowInsetsListener;
import android.content.SharedPreferences;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.GsonBuilder;
import com.hihonor.ads.identifier.LogHelper;
import com.hihonor.adsdk.common.callback.ConfigCallbacks;
import com.hihonor.hm.remoteconfigcore.gson.FailureInfoDeserializer;
import com.hihonor.hm.remoteconfigcore.gson.ResponseBodyDeserializer;
import com.hihonor.hm.remoteconfigcore.net.ConfigResponseBody;
import com.hihonor.hm.remoteconfigcore.net.FailureInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class CallbackDispatcher3 implements OnApplyWindowInsetsListener, Callback {

    /**
     * Its meaning differs per interface: the insets method distinguishes 0, 1 and everything else,
     * while the HTTP methods distinguish only 0 from everything else.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so a kind paired with the wrong target fails with
     * ClassCastException at the first callback.
     */
    public final Object target;

    public CallbackDispatcher3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        boolean z;
        boolean z2;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                int d = windowInsetsCompat.d();
                TopInsetHost host = (TopInsetHost) obj;
                // The insets are rebuilt only when the host's adjusted value differs from d();
                // otherwise the incoming object is passed on unchanged.
                int top = host.adjustTopInset(windowInsetsCompat, null);
                if (d != top) {
                    int b2 = windowInsetsCompat.b();
                    int c = windowInsetsCompat.c();
                    int a = windowInsetsCompat.a();
                    // The rebuilt insets keep the values of b(), c() and a() and put the host's
                    // value in the second slot of ScreenInsets.of.
                    InsetsBuilder insetsBuilder = new InsetsBuilder(windowInsetsCompat);
                    ((InsetsBuilderImpl) insetsBuilder.impl).setInsets(ScreenInsets.of(b2, top, c, a));
                    windowInsetsCompat = insetsBuilder.build();
                }
                return ViewCompatCache.onApplyInsets(view, windowInsetsCompat);
            case 1:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) obj;
                // An equal insets object to the one already stored in n skips all work, including
                // requestLayout, so repeated identical dispatches cost nothing.
                if (!ObjectsUtil.equal(coordinatorLayout.n, windowInsetsCompat)) {
                    coordinatorLayout.n = windowInsetsCompat;
                    if (windowInsetsCompat.d() > 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    coordinatorLayout.o = z;
                    // willNotDraw becomes true only when d() is not positive and there is no
                    // background; for example, d() of 0 with a null background gives true, while
                    // d() of 24 keeps drawing enabled.
                    if (z || coordinatorLayout.getBackground() != null) {
                        z2 = false;
                    } else {
                        z2 = true;
                    }
                    coordinatorLayout.setWillNotDraw(z2);
                    InsetsSet insetsSet = windowInsetsCompat.a;
                    // Children are visited only while the insets are unconsumed; each child that
                    // fits system windows and has a behavior receives the result of the previous
                    // behavior, and the loop stops at the first one that consumes them.
                    if (!insetsSet.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i2 = 0; i2 < childCount; i2++) {
                            View childAt = coordinatorLayout.getChildAt(i2);
                            WeakHashMap weakHashMap = ViewCompatCache.cache;
                            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior();
                            if (ViewInsetsHelper.fitsSystemWindows(childAt) && behavior != null) {
                                windowInsetsCompat = behavior.onApplyWindowInsets(coordinatorLayout, childAt, windowInsetsCompat);
                                if (windowInsetsCompat.a.isConsumed()) {
                                    break;
                                }
                            }
                        }
                    }
                    // Layout is requested on every change of insets, even when they were already
                    // consumed and no child saw them.
                    coordinatorLayout.requestLayout();
                }
                return windowInsetsCompat;
            default:
                SheetDialog dialog = (SheetDialog) obj;
                EdgeInsetsCallback oldCallback = dialog.edgeCallback;
                // The previous callback is removed before a new one is made, so this dialog leaves
                // at most one of its callbacks in behavior.W.
                if (oldCallback != null) {
                    dialog.behavior.W.remove(oldCallback);
                }
                EdgeInsetsCallback newCallback = new EdgeInsetsCallback(dialog.sheetContainer, windowInsetsCompat);
                dialog.edgeCallback = newCallback;
                newCallback.attachTo(dialog.getWindow());
                BottomSheetBehavior bottomSheetBehavior = dialog.behavior;
                EdgeInsetsCallback currentCallback = dialog.edgeCallback;
                ArrayList arrayList = bottomSheetBehavior.W;
                // The contains check prevents a second registration of the same callback.
                if (!arrayList.contains(currentCallback)) {
                    arrayList.add(currentCallback);
                }
                // The insets are returned untouched; this branch only observes them.
                return windowInsetsCompat;
        }
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // An I/O failure reports -1 as both codes and carries the exception itself.
                FailureInfo failureInfo = new FailureInfo(-1, -1, "IO Exception, see Exception for details", iOException);
                // A non-null secondaryCache is the test for whether a failure listener exists;
                // without one the failure is only logged.
                if (((RemoteConfigManager) obj).secondaryCache != null) {
                    ConfigCallbacks.notifyFailure(failureInfo);
                    return;
                } else {
                    RemoteConfigManager.logError("No available onFailureListener");
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(iOException, "e");
                r01 continuation = (r01) obj;
                // The coroutine resumes with the exception.
                CoroutineDispatchUtils.resumeWith(iOException, continuation);
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Captured when the reply arrives but stored only if the success path runs.
                String l = Long.toString(System.currentTimeMillis());
                int code = response.code();
                response.headers().toString();
                int i2 = -1;
                // Whether the success listener is notified at the end
                boolean z = true;
                // A missing body is treated as the empty JSON object.
                String string = response.body() != null ? response.body().string() : "{}";
                List list2 = new ArrayList();
                // Outcomes: 200 with status 0 replaces the stored items; 200 with another status,
                // 401 and any other code except 100429 report failure; 100429 serves cached data.
                // For example, 200 with status 0 and configVersion 7 clears the table, inserts the
                // items, saves cacheVersion 7 and the timestamp, and reports success with 7.
                if (code == 200) {
                    ConfigResponseBody configResponseBody = (ConfigResponseBody) new GsonBuilder().registerTypeAdapter(ConfigResponseBody.class, new ResponseBodyDeserializer()).create().fromJson(string, ConfigResponseBody.class);
                    // A 200 reply whose body status is non-zero is a failure carrying both the
                    // HTTP code and the body's status code and message.
                    if (configResponseBody.getStatusCode() != 0) {
                        if (((RemoteConfigManager) obj).secondaryCache != null) {
                            FailureInfo failureInfo = new FailureInfo(code, configResponseBody.getStatusCode(), configResponseBody.getStatusMessage(), null);
                            ((RemoteConfigManager) obj).secondaryCache.getClass();
                            ConfigCallbacks.notifyFailure(failureInfo);
                        } else {
                            RemoteConfigManager.logError("No available onFailureListener");
                        }
                        z = false;
                    } else {
                        list2 = configResponseBody.getConfigItems();
                        i2 = configResponseBody.getConfigVersion();
                        RemoteConfigManager remoteConfigManager = (RemoteConfigManager) obj;
                        remoteConfigManager.database.getClass();
                        // Clear and insert each catch and log their own exception, so a database
                        // error still lets the version, timestamp and success notice go through.
                        try {
                            remoteConfigManager.database.database.configDao().clear();
                        } catch (Exception e) {
                            LogHelper.logFailure(e, new StringBuilder("clear: Failed: "), "RemoteConfigCoreDbH");
                        }
                        RemoteConfigManager remoteConfigManager2 = (RemoteConfigManager) obj;
                        remoteConfigManager2.database.getClass();
                        try {
                            remoteConfigManager2.database.database.configDao().insertAll(list2);
                        } catch (Exception e2) {
                            LogHelper.logFailure(e2, new StringBuilder("insertAll: Failed: "), "RemoteConfigCoreDbH");
                        }
                        // Stored as cacheVersion, which the 100429 branch reads back later.
                        int configVersion = configResponseBody.getConfigVersion();
                        RemoteConfigManager remoteConfigManager3 = (RemoteConfigManager) obj;
                        SharedPreferences.Editor edit = remoteConfigManager3.application.getSharedPreferences("remote_config", 0).edit();
                        edit.putInt("cacheVersion", configVersion);
                        edit.apply();
                    }
                } else if (code == 401) {
                    // For 401 the failure details are parsed from the body, and the HTTP code is
                    // set afterwards.
                    FailureInfo failureInfo2 = (FailureInfo) new GsonBuilder().registerTypeAdapter(FailureInfo.class, new FailureInfoDeserializer()).create().fromJson(string, FailureInfo.class);
                    failureInfo2.setHttpCode(401);
                    if (((RemoteConfigManager) obj).secondaryCache != null) {
                        ConfigCallbacks.notifyFailure(failureInfo2);
                    } else {
                        RemoteConfigManager.logError("No available onFailureListener");
                    }
                    // The success notice is suppressed for a 401 whether or not a failure
                    // listener is registered.
                    z = false;
                } else if (code != 100429) {
                    // Other codes use the code for both fields and the raw body as the message.
                    if (((RemoteConfigManager) obj).secondaryCache != null) {
                        FailureInfo failureInfo3 = new FailureInfo(code, code, string, null);
                        ((RemoteConfigManager) obj).secondaryCache.getClass();
                        ConfigCallbacks.notifyFailure(failureInfo3);
                    } else {
                        RemoteConfigManager.logError("No available onFailureListener");
                    }
                    z = false;
                } else {
                    // Code 100429 counts as success and returns what the database holds, with the
                    // saved cacheVersion or -1 if none was saved.
                    list2 = ((RemoteConfigManager) obj).database.getAll();
                    i2 = ((RemoteConfigManager) obj).application.getSharedPreferences("remote_config", 0).getInt("cacheVersion", -1);
                }
                // The response is closed before any listener runs; its body was already read into
                // a string.
                response.close();
                if (z) {
                    RemoteConfigManager remoteConfigManager4 = (RemoteConfigManager) obj;
                    // The last-request timestamp is written only on the success paths, before the
                    // success listener check.
                    SharedPreferences.Editor edit2 = remoteConfigManager4.application.getSharedPreferences("remote_config", 0).edit();
                    edit2.putString("last-request-timestamp", l);
                    edit2.apply();
                    // Success is reported only when primaryCache is set; the items and version
                    // come from the reply or from the cache, depending on the branch.
                    if (((RemoteConfigManager) obj).primaryCache != null) {
                        ConfigCallbacks.notifySuccess(i2, (List) list2);
                        return;
                    } else {
                        RemoteConfigManager.logError("No available OnSuccessListener");
                        return;
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                r01 continuation = (r01) obj;
                // The coroutine resumes with the response object itself.
                CoroutineDispatchUtils.resumeWith(response, continuation);
                return;
        }
    }
}
