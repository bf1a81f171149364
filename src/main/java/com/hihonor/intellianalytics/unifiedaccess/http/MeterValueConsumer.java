/*
 * Consumer that records a body-end event carrying a long value on a
 * NetworkMeterEventListener.NetMeter, choosing response or request body end by its kind flag.
 */
package com.hihonor.intellianalytics.unifiedaccess.http;

import java.util.function.Consumer;

public final class MeterValueConsumer implements Consumer {
    public final int kind;
    public final long value;

    public MeterValueConsumer(long value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        // Only kind 0 selects response body end; any other value, such as 1 or -5, selects request
        // body end. The constructor takes value before kind.
        if (this.kind != 0) {
            NetworkMeterEventListener.markRequestBodyEnd(this.value, (NetworkMeterEventListener.NetMeter) obj);
        } else {
            NetworkMeterEventListener.markResponseBodyEnd(this.value, (NetworkMeterEventListener.NetMeter) obj);
        }
    }
}
