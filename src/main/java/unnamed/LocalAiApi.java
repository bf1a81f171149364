/*
 * Sends a query to an on-device agent service as a one-way Binder transaction and reports call
 * outcomes to tracking, with helpers that close coroutine channels. askBrain restarts the client's
 * timeout task under its lock, tags the request bundle, writes query, bundle and a callback binder
 * into a Parcel and transacts; answers arrive later through LocalAiAnswerCallback, which holds the
 * producer channel, a counter, a flag, the start time and two jobs. reportInterfaceEvent sends one
 * call's status and duration, and handleInterrupt and safeCloseChannel close a SendChannel while
 * catching and logging failures.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;

import com.hihonor.search.utils.LogUtils;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlin.jvm.internal.Intrinsics;

public final class LocalAiApi {

    public static final LocalAiApi instance = new LocalAiApi();
    public static final MediaType jsonMediaType = MediaType.Companion.parse("application/json;charset=utf-8");

    /**
     * Sends nothing when str is empty or bundle is null, and only logs when brainApi is null.
     * Exceptions while marshalling or transacting are logged and swallowed, so the channel is not
     * closed here.
     */
    public static final void askBrain(BrainAgentClient client, String str, Bundle bundle, ProducerScope<?> channel, Job suspendableJob, Job suspendableJob2) {
        AtomicInteger atomicInteger = new AtomicInteger(0);
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The callback is built before the input checks, starting from a zero counter, a false
        // flag and the current elapsed time.
        LocalAiAnswerCallback answerCallback = new LocalAiAnswerCallback(channel, atomicInteger, elapsedRealtime, atomicBoolean, suspendableJob, suspendableJob2);
        if (!TextUtils.isEmpty(str) && bundle != null) {
            client.logCall("ask " + client.timeoutMillis);
            if (client.brainApi == null) {
                AppLog.logError("BrainAgentClient", "brainApi is null");
            } else {
                // restart the timeout before the request goes out
                synchronized (client.lock) {
                    // Removing before posting leaves exactly one pending timeout task on the
                    // handler, and client.lock serializes this with other code locking the same
                    // object.
                    client.handler.removeCallbacks(client.timeoutTask);
                    client.handler.postDelayed(client.timeoutTask, client.timeoutMillis);
                }
                AgentCallbackStub callbackStub = new AgentCallbackStub(answerCallback);
                try {
                    Bundle extras = new Bundle();
                    extras.putString("integrationType", "brain_sdk");
                    // putAll changes the caller's bundle, overwriting any integrationType already
                    // in it.
                    bundle.putAll(extras);
                    // A brainApi of another type throws ClassCastException, which the catch below
                    // logs.
                    RemoteBinderProxy proxy = (RemoteBinderProxy) client.brainApi;
                    // one-way binder call; the answer comes back through the callback stub
                    Parcel parcel = Parcel.obtain();
                    try {
                        // The write order must match the service's reader: interface token, query,
                        // the AIDL 1 marker for a non-null Parcelable, the bundle, then the
                        // callback binder.
                        parcel.writeInterfaceToken("com.hihonor.library.agent.IAgentService");
                        parcel.writeString(str);
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                        parcel.writeStrongInterface(callbackStub);
                        // Transaction code 1 selects the remote method; the reply parcel is null
                        // because a one-way call returns no data.
                        proxy.remote.transact(1, parcel, null, 1);
                    } finally {
                        // Recycling in finally returns the parcel to the pool even when transact
                        // throws.
                        parcel.recycle();
                    }
                } catch (Exception e) {
                    AppLog.logError("BrainAgentClient", "Exception in execute ask");
                }
            }
        }
    }

    /**
     * startTime must come from SystemClock.elapsedRealtime, since interface_time is the difference
     * in milliseconds; a start of 1000 and an end of 1450 report "450".
     */
    public static final void reportInterfaceEvent(String resCode, String commError, long startTime, String llmReqId) {
        long endTime = SystemClock.elapsedRealtime();
        Tracker2 session = Tracking.tracker;
        Pair[] pairArr = new Pair[8];
        pairArr[0] = new Pair("interface_name", "aiLocalSearch");
        // A null resCode is reported as status "-1".
        String status = resCode == null ? "-1" : resCode;
        pairArr[1] = new Pair("interface_status", status);
        if (commError == null) {
            commError = "";
        }
        pairArr[2] = new Pair("interface_msg", commError);
        pairArr[3] = new Pair("req_id", llmReqId);
        pairArr[4] = new Pair("interface_time", String.valueOf(endTime - startTime));
        // is_success is "0" only when resCode equals "1"; resCode "1" gives status "1" and
        // is_success "0", while null gives status "-1" and is_success "1".
        pairArr[5] = new Pair("is_success", Intrinsics.areEqual(resCode, "1") ? "0" : "1");
        pairArr[6] = new Pair("llm_code", "");
        pairArr[7] = new Pair("web_req_id", session.webReqId);
        // All eight pairs go to the shared tracker under one event ID together with the session's
        // web request ID.
        session.report("881301136", MapsKt.mapOf(pairArr));
    }

    public static void handleInterrupt(SendChannel<?> channel, RuntimeException ex) {
        // With a null channel nothing is closed and nothing is logged.
        if (channel != null) {
            try {
                // Closing with ex hands that exception to the channel's receivers as the cause; a
                // throw from close is logged as a warning, not propagated.
                channel.close(ex);
            } catch (Throwable th) {
                LogUtils.INSTANCE.w("LocalAiApi", "interrupt error", th);
            }
        }
    }

    /**
     * Returns close's Boolean result, true only if this call closed the channel, or the Throwable
     * that close threw; both fit Serializable. A null channel or reason fails the parameter checks
     * before anything is logged.
     */
    public static Serializable safeCloseChannel(SendChannel<?> channel, String reason, Throwable throwable) {
        Serializable result;
        Intrinsics.checkNotNullParameter(channel, "$this$safeClose");
        Intrinsics.checkNotNullParameter(reason, "reason");
        try {
            LogUtils.INSTANCE.i("LocalAiApi", "safeClose: ".concat(reason));
            result = channel.close(throwable);
        } catch (Throwable closeError) {
            result = closeError;
            LogUtils.INSTANCE.w("LocalAiApi", "Channel close error ".concat(reason), closeError);
        }
        return result;
    }
}
