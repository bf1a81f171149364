/*
 * Coroutine body that reads user profile labels from a content provider, turns them into a map and
 * reports the outcome of the call to a tracker. It queries a URI built from the comma-joined
 * labels and parses the cursor's JSON column as a Moshi List of UserProfileUriData. It then passes
 * that list to the reporter's buildUserProfileMap. On success it launches a UserProfileUpdater
 * with that map in GlobalScope on the store dispatcher and returns the map; every failure path
 * records an error message and returns an empty map. The outer finally block sends one tracking
 * event in all cases.
 */
package unnamed;

import kotlin.Pair;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;

import com.hihonor.search.feature.aiso.data.model.UserProfileUriData;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.Types;

import java.io.Closeable;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class SuspendLabelQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $all;
    public final Set<String> $labels;
    public final SearchCallbackHub $reporter;

    /**
     * The all flag only selects log text, the tracker interface name and the flag passed to
     * UserProfileUpdater.
     */
    public SuspendLabelQuery(Set<String> set, boolean all, SearchCallbackHub crossDeviceReporter, Continuation continuation) {
        super(2, continuation);
        this.$labels = set;
        this.$all = all;
        this.$reporter = crossDeviceReporter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured arguments into a fresh instance, so each run has its own state.
        return new SuspendLabelQuery(this.$labels, this.$all, this.$reporter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once with Unit as the resumed value; the body has no suspension points,
        // so the call returns the map directly.
        return ((SuspendLabelQuery) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the body is resumed with a failure result.
        ResultKt.throwOnFailure(result);
        long startTime = SystemClock.elapsedRealtime();
        // The joined labels are appended to the URI as they are: {"a", "b"} gives
        // ...QueryAllLabels?labels=a,b.
        String labels = CollectionsKt.joinToString(this.$labels, ",", "", "", -1, "...", null);
        LogUtils logUtils = LogUtils.INSTANCE;
        boolean all = this.$all;
        logUtils.i("LocalRepo", "pre: " + all + ", query up labels: " + labels);
        Uri uri = Uri.parse("content://com.hihonor.brain.provider.UserProfileProvider/QueryAllLabels?labels=".concat(labels));
        long cost = 0L;
        String errMsg = "";
        // set once the labels were parsed and handed on; decides how the call is reported
        boolean success = false;
        int size = 0;
        try {
            ContentResolver contentResolver = AppContextHolder2.getAppContext().getContentResolver();
            // A null resolver is handled the same way as a null cursor.
            Cursor cursor = contentResolver != null ? contentResolver.query(uri, null, null, null, null) : null;
            Closeable closeable = cursor;
            Throwable failure = null;
            try {
                // Each failed check sets errMsg and falls through to the empty-map return at the
                // end.
                if (cursor == null) {
                    errMsg = "up cursor is null";
                } else if (!cursor.moveToFirst()) {
                    logUtils.i("LocalRepo", "pre: " + all + ", up $up cursor moveToF fail");
                    errMsg = "up cursor moveToF fail";
                } else {
                    int columnIndex = cursor.getColumnIndex("QueryAllLabels");
                    if (columnIndex == -1) {
                        logUtils.i("LocalRepo", "pre: " + all + ", up up cursor idx = -1");
                        errMsg = "up cursor idx = -1";
                    } else {
                        String json = cursor.getString(columnIndex);
                        ParameterizedType type = Types.newParameterizedType(List.class, UserProfileUriData.class);
                        List list = (List) MoshiHolder.fromJson(json, type);
                        // A null parse result becomes an empty list, so the reporter always
                        // receives a list.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // The cost measures time up to the parse only and stays 0 on every failure
                        // path.
                        cost = SystemClock.elapsedRealtime() - startTime;
                        LinkedHashMap map = this.$reporter.buildUserProfileMap(list);
                        size = map.size();
                        ArrayList keys = new ArrayList<>(map.size());
                        Iterator iterator = map.entrySet().iterator();
                        while (iterator.hasNext()) {
                            keys.add((String) ((Map.Entry) iterator.next()).getKey());
                        }
                        logUtils.i("LocalRepo", "pre: " + all + ", up result: "
                                + CollectionsKt.joinToString(keys, ", ", "", "", -1, "...", null) + ", cost: " + cost);
                        success = true;
                        // Runs in GlobalScope on the store dispatcher, so the update is not
                        // cancelled with the caller and may still run after this method returns.
                        BuildersKt.launch(GlobalScope.INSTANCE, AiSearchStore.INSTANCE.getDispatcher(), CoroutineStart.DEFAULT,
                                new UserProfileUpdater(map, all, null));
                        // Returning inside the try still runs both finally blocks, closing the
                        // cursor and sending the tracking event.
                        return map;
                    }
                }
            } catch (Throwable t) {
                failure = t;
                // The failure is rethrown after being recorded, so the outer catch turns it into
                // errMsg.
                throw t;
            } finally {
                // closes the cursor, keeping a pending failure as the primary one
                CloseableKt.closeFinally(closeable, failure);
            }
        } catch (Throwable e) {
            // Any failure ends here, including one from the query itself, and its message, or an
            // empty string, becomes errMsg.
            errMsg = e.getMessage();
            if (errMsg == null) {
                errMsg = "";
            }
            LogUtils.INSTANCE.e("LocalRepo", e);
        } finally {
            Tracker2 reporter = Tracking.tracker;
            Pair[] pairs = new Pair[6];
            // The status fields have opposite senses: interface_status is "1" on success and "-1"
            // otherwise, while is_success is "0" on success and "1" otherwise; interface_msg
            // carries the map size or the error text.
            pairs[0] = new Pair("interface_name", all ? "get_personal_all" : "get_personal");
            pairs[1] = new Pair("interface_msg", success ? String.valueOf(size) : errMsg);
            pairs[2] = new Pair("interface_status", success ? "1" : "-1");
            pairs[3] = new Pair("interface_time", String.valueOf(cost));
            pairs[4] = new Pair("req_id", "");
            pairs[5] = new Pair("is_success", success ? "0" : "1");
            reporter.report("881301136", MapsKt.mapOf(pairs));
        }
        LogUtils.INSTANCE.i("LocalRepo", "up errMsg :" + errMsg);
        return MapsKt.emptyMap();
    }
}
