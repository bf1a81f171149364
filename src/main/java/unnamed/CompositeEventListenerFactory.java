/*
 * OkHttp listener factory that, for every call, asks each wrapped factory for its own listener and
 * bundles them into one new NetworkMetricsEventListener. The current report listener is attached
 * to it if one has been set.
 */
package unnamed;

import android.content.Context;

import com.hihonor.intellianalytics.unifiedaccess.http.CustomerEventReportListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;

public final class CompositeEventListenerFactory implements EventListener.Factory {
    public final Context context;
    public final List<EventListener.Factory> listeners;
    public CustomerEventReportListener reportListener;

    public CompositeEventListenerFactory(Context context, ArrayList<EventListener.Factory> list) {
        this.context = context;
        // Keeps a read-only view of the caller's list, so later changes the caller makes to that
        // list still show here; a null list stays null.
        this.listeners = list != null ? Collections.unmodifiableList(list) : null;
    }

    @Override
    public final EventListener create(Call call) {
        List<EventListener.Factory> list = this.listeners;
        ArrayList<EventListener> arrayList = list != null ? new ArrayList<>(list.size()) : null;
        if (arrayList != null) {
            Iterator<EventListener.Factory> it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().create(call));
            }
        }
        NetworkMetricsEventListener networkMetricsEventListener = new NetworkMetricsEventListener(this.context, arrayList);
        // Read at each create, so setting reportListener affects only calls created afterwards.
        CustomerEventReportListener customerEventReportListener = this.reportListener;
        if (customerEventReportListener != null) {
            networkMetricsEventListener.reportListener = customerEventReportListener;
        }
        return networkMetricsEventListener;
    }
}
