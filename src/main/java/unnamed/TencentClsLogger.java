/*
 * Sends analytics events to a CLS log topic through its Android producer library. init stores the
 * topic and builds the async client. report forwards an event only when the inherited initialized
 * flag is set, closed is false and the producer class can be loaded, and uploadLogs packs the
 * event map into one log item for putLogs. updateSecurityToken changes credentials on the existing
 * client, so init must have run first.
 */
package unnamed;

import android.content.Context;

import com.tencentcloudapi.cls.android.producer.AsyncProducerClient;
import com.tencentcloudapi.cls.android.producer.AsyncProducerConfig;
import com.tencentcloudapi.cls.android.producer.common.LogItem;
import com.tencentcloudapi.cls.android.producer.errors.ProducerException;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TencentClsLogger extends HosLogUtil {
    public final ExecutorService executor;
    public AsyncProducerClient client;
    public String topic;

    public TencentClsLogger() {
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Loads the producer class by name on every call, so a missing library yields false.
     */
    public static boolean isClsAvailable() {
        try {
            Class.forName("com.tencentcloudapi.cls.android.producer.AsyncProducerClient");
            return true;
        } catch (ClassNotFoundException ex) {
            return false;
        }
    }

    @Override
    public final void report(String eventName, Map data) {
        if (this.closed || !this.initialized) return;
        if (!isClsAvailable()) return;
        uploadLogs(data);
    }

    public final void init(Context context, String topicId, String sdkEndpoint) {
        this.initialized = true;
        this.topic = topicId;
        Context appContext = context.getApplicationContext();
        AsyncProducerConfig config = new AsyncProducerConfig(appContext, sdkEndpoint, "secretId", "secretKey", "", null);
        this.client = new AsyncProducerClient(config);
    }

    /**
     * Each map value must be a String or the cast throws ClassCastException; all entries go into
     * one LogItem.
     */
    public final void uploadLogs(Map data) {
        ArrayList logItems = new ArrayList();
        LogItem logItem = new LogItem();
        for (String key : (Set<String>) data.keySet()) {
            logItem.PushBack(key, (String) data.get(key));
        }
        logItems.add(logItem);
        try {
            // Send failures are only printed, so the caller never sees them.
            this.client.putLogs(this.topic, logItems, new UploadCallback2());
        } catch (InterruptedException | ProducerException ex) {
            ex.printStackTrace();
        }
    }

    public final void updateSecurityToken(String secretId, String secretKey) {
        AsyncProducerClient asyncClient = this.client;
        asyncClient.getProducerConfig().resetSecurityToken(secretId, secretKey, "");
    }
}
