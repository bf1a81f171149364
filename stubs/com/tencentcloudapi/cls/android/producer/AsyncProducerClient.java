// Stand-in for the Tencent Cloud CLS log producer AsyncProducerClient, which no registry serves: the log upload client. The log service is a remote analytics server and is not rebuilt: logs are not sent, and each upload completes unsuccessfully with errorCode "NotSent".
package com.tencentcloudapi.cls.android.producer;

import com.tencentcloudapi.cls.android.producer.common.LogItem;
import com.tencentcloudapi.cls.android.producer.errors.ProducerException;
import java.util.List;

public class AsyncProducerClient {
    private final AsyncProducerConfig config;
    private volatile boolean closed;

    public AsyncProducerClient(AsyncProducerConfig config) {
        this.config = config;
    }

    public AsyncProducerConfig getProducerConfig() {
        return config;
    }

    public void putLogs(String topicId, List<LogItem> logItems, Callback callback)
            throws InterruptedException, ProducerException {
        if (closed) {
            throw new ProducerException("producer is closed");
        }
        if (callback != null) {
            callback.onCompletion(new Result(false, "NotSent", "log service not available"));
        }
    }

    public void close() {
        closed = true;
    }
}
