/*
 * Adapts the static mark methods of NetworkMeterEventListener to java.util.function.Consumer. Each
 * instance holds a fixed kind code, and accept casts its argument to
 * NetworkMeterEventListener.NetMeter and calls the one mark method that code selects. Because the
 * code is fixed at construction, a given instance records the same event every time it is applied.
 */
package com.hihonor.intellianalytics.unifiedaccess.http;

import java.util.function.Consumer;

public final class MeterKindConsumer implements Consumer {
    /**
     * Selects the method in accept: 0 to 13 each pick one named mark method, and any other value,
     * negatives included, falls through to markRequestHeadersStart.
     */
    public final int kind;

    public MeterKindConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // The cast in each branch throws ClassCastException if the consumer is applied to anything
        // but a NetMeter; a null argument passes the cast and reaches the mark method as null.
        switch (this.kind) {
            case 0:
                NetworkMeterEventListener.markResponseHeadersStart((NetworkMeterEventListener.NetMeter) obj);
                return;
            case 1:
                NetworkMeterEventListener.markCallEnd((NetworkMeterEventListener.NetMeter) obj);
                return;
            case 2:
                NetworkMeterEventListener.markCallFailed((NetworkMeterEventListener.NetMeter) obj);
                return;
            case 3:
                NetworkMeterEventListener.markConnectionAcquired((NetworkMeterEventListener.NetMeter) obj);
                return;
            case 4:
                NetworkMeterEventListener.markSecureConnectEnd((NetworkMeterEventListener.NetMeter) obj);
                return;
            case 5:
                NetworkMeterEventListener.markConnectStart((NetworkMeterEventListener.NetMeter) obj);
                return;
            case 6:
                NetworkMeterEventListener.markSecureConnectStart((NetworkMeterEventListener.NetMeter) obj);
                return;
            case 7:
                NetworkMeterEventListener.markRequestHeadersEnd((NetworkMeterEventListener.NetMeter) obj);
                return;
            case 8:
                NetworkMeterEventListener.markResponseBodyStart((NetworkMeterEventListener.NetMeter) obj);
                return;
            case 9:
                NetworkMeterEventListener.markRequestBodyStart((NetworkMeterEventListener.NetMeter) obj);
                return;
            case 10:
                NetworkMeterEventListener.markResponseHeadersEnd((NetworkMeterEventListener.NetMeter) obj);
                return;
            case 11:
                NetworkMeterEventListener.markConnectEnd((NetworkMeterEventListener.NetMeter) obj);
                return;
            case 12:
                NetworkMeterEventListener.markDnsEnd((NetworkMeterEventListener.NetMeter) obj);
                return;
            case 13:
                NetworkMeterEventListener.markDnsStart((NetworkMeterEventListener.NetMeter) obj);
                return;
            // Catches every kind outside 0 to 13, so for example kind 14 and kind -1 both record
            // request headers start.
            default:
                NetworkMeterEventListener.markRequestHeadersStart((NetworkMeterEventListener.NetMeter) obj);
                return;
        }
    }
}
