/*
 * Fills a logging event with device info signals by calling a reflected method. It runs through
 * the base class with two fixed strings and an executor taken for the device-info task. The event
 * is updated in two locked stages: placeholders before the call, then the values it returns.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

/** Collects device info signals through a reflected method. */
public final class SampleInvoker extends ads_mobile_sdk.oz2 {

    public SampleInvoker(
            PlaybackEventBuilder event,
            ClientParameterProvider clientParameterProvider,
            ads_mobile_sdk.n83 scheduledExecutorServiceProvider) {
        super(
                "6El+B9rMicxIvQ094g+wCLv1hsEqm7o3Sf+1hCvDaxolTkVNKvL6SFPxxDwNR8Hn",
                "vPxqjf61q0eDI8SPfqj7nDcWQat3myBvjVJS2AmsuC0=",
                event,
                clientParameterProvider,
                scheduledExecutorServiceProvider.a(
                        ads_mobile_sdk.ej0.EVENT_ID_DEVICE_INFO_SIGNALS_TASK));
    }

    @Override
    public final void a(Method method, PlaybackEventBuilder loggingEvent)
            throws IllegalAccessException, InvocationTargetException {
        // Placeholders "E", "D" and start time 0 go in first, with presence bits 1 and 0x400 set,
        // so a failing invoke leaves these values in the event.
        synchronized (loggingEvent) {
            loggingEvent.copyOnWrite();
            ads_mobile_sdk.vc message = (ads_mobile_sdk.vc) loggingEvent.instance;
            ads_mobile_sdk.vc.E(message, ads_mobile_sdk.vc.q(message) | 1);
            ads_mobile_sdk.vc.Z(message, "E");
            loggingEvent.setStartTimeMillis(0L);
            loggingEvent.copyOnWrite();
            ads_mobile_sdk.vc updated = (ads_mobile_sdk.vc) loggingEvent.instance;
            ads_mobile_sdk.vc.G(updated, ads_mobile_sdk.vc.s(updated) | 0x400);
            ads_mobile_sdk.vc.N(updated, "D");
        }
        // The call runs outside the lock. Its result must be an array of at least three elements:
        // a String, a Long and a String.
        Object[] result = (Object[]) method.invoke("");
        Objects.requireNonNull(result);
        synchronized (loggingEvent) {
            String first = (String) result[0];
            // copyOnWrite comes before each change to instance, as in the placeholder stage.
            loggingEvent.copyOnWrite();
            ads_mobile_sdk.vc message = (ads_mobile_sdk.vc) loggingEvent.instance;
            Objects.requireNonNull(first);
            ads_mobile_sdk.vc.E(message, ads_mobile_sdk.vc.q(message) | 1);
            ads_mobile_sdk.vc.Z(message, first);
            // Unboxing a null Long here throws NullPointerException, just as requireNonNull does
            // for the null strings.
            loggingEvent.setStartTimeMillis((Long) result[1]);
            String third = (String) result[2];
            loggingEvent.copyOnWrite();
            ads_mobile_sdk.vc updated = (ads_mobile_sdk.vc) loggingEvent.instance;
            Objects.requireNonNull(third);
            ads_mobile_sdk.vc.G(updated, ads_mobile_sdk.vc.s(updated) | 0x400);
            ads_mobile_sdk.vc.N(updated, third);
        }
    }
}
