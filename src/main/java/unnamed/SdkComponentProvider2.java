/*
 * Factory whose constructor id picks which object get() returns. Ids 0, 2, 3, 6 and 7 return a new
 * instance of one class each. Id 1 returns a freshly built immutable list of fourteen px2 entries,
 * id 4 a new Gson, and id 5 a new single-thread scheduled executor. Any other id returns the
 * shared static rl0.a. Nothing is cached, so each get() call for ids 0 to 7 builds a new object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.jvm.internal.Intrinsics;

public final class SdkComponentProvider2 implements InstanceProvider {
    /**
     * Chosen once at construction; it fixes which branch get() takes for the object's whole life.
     */
    public final int id;

    public SdkComponentProvider2(int i) {
        this.id = i;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return new ads_mobile_sdk.ql2();
            case 1: {
                // Each entry takes two string constants followed by zero to three parameter
                // classes; the strings are passed through as they stand.
                Object[] entries = new Object[] {
                        new ads_mobile_sdk.px2("64fSw4Yb6cocCofqeiK+hXxbwoYgeL/Gog5JNyFDOEuFfNBTyKdbReMCwTvEeK4p", "7RML5/dyZraTwhBEMWjqNAMepL8tDMQVSueMtbb/Pf0=", Context.class),
                        new ads_mobile_sdk.px2("6El+B9rMicxIvQ094g+wCLv1hsEqm7o3Sf+1hCvDaxolTkVNKvL6SFPxxDwNR8Hn", "vPxqjf61q0eDI8SPfqj7nDcWQat3myBvjVJS2AmsuC0="),
                        new ads_mobile_sdk.px2("bAlabL2T/llj8P4ov2bBs2szlUnkvftLPU45Uf9YgeA8R37QGZCMhZMwldgDvY0I", "XYUXYDGYOWdrKEb9QOdt+b6zjVr8xwzzzL9iuQ30VCw=", NetworkCapabilities.class, Long.class, Long.class),
                        new ads_mobile_sdk.px2("IB96CkO6ceZaN74Rr0kYMipx6dscJOHhD2Hra4AaNZ8AmQgCG2E0FvBEvwZqgkvF", "sqtmx14whcw1t/XqYIvuW1WakvPML4iVus2tvQX5zE8=", String.class),
                        new ads_mobile_sdk.px2("6gncMEgsqTF2E01L9bGXBNTLWGgSkY4lC+Xe1bvCqsTOLcCqNOAyO2X6eDfY10Wm", "SBSuxXMXB2yZS0piuZpAOPzUqljkzL6ZTtQ3uNBsq1o=", View.class, Activity.class),
                        new ads_mobile_sdk.px2("aOT4ncfdW+GUIWlOVGi+1OUBYKTdztuXPXfDKHlTc/TnNXziql9+q+RPkoa/FSTC", "p+cHy4WwNtTVxQKWO7gBOI5/giOe4IxryJ5KrIqEQRQ=", DisplayMetrics.class, View.class),
                        new ads_mobile_sdk.px2("pPmnNaWI9VzGeXawqxcqloB7popN+pi0OiBtFRkKIRy1xnLdL/dBRAMw8cXD1JoI", "q8JFT8d4deL1a75hfaGr/pK+Dml0YfUhMxC4d7MX+L4=", Long[].class, Integer.class),
                        new ads_mobile_sdk.px2("cgtQ2WFibYeL3PtCFjxMWYAb2so4YyX1jqQ1i8Jjzueitlx4Y0Rf8g9wMTZOe+WH", "lyJIf8W22PBuYXbkhFreua/08br3Wy9YELB3O0K6PQI="),
                        new ads_mobile_sdk.px2("9vZSnFH39QfVbACwn+hNzhKcLTCnc0SyOXeH3Kb9e3NU+L72I6Vc6UqPc+dXyL1q", "KRFQquLDen6zaLcqs2Q7Wq8PejjeWkTVu5uCtqDbGVc=", Context.class, Integer.class),
                        new ads_mobile_sdk.px2("V9VRRiT+bbknwGX3PwsiQA/xu5ed9LLV5/sOZ6gAtRcO68IB3F1PLPmqEw33SiCr", "VQ0xN5ksM9qN3A1acwX3UykNyLoeNBIcfawx6V8HJsk=", Integer.class, Context.class, Boolean.class),
                        new ads_mobile_sdk.px2("jBLZ99hjENKfNMvcR7GNAhph8YO9BQQAD7Jtw8k9gK4N7zDVWjSieBVDCvAC/TKq", "wCiOyY/5pA7A8xDfrx5B1s+kxXrG1khkafTI2QvZ7s4=", Context.class),
                        new ads_mobile_sdk.px2("E3bhNBhzR2hPv4mCVrCAw4XmlYoH3YEfh07ZNAJflhMi7HBj86uzbgQwTIVfkRw4", "lF9d8Btod6+pPB7Y8nB36j0vVKCLI0AxsQ1yAu8I7NK=", Context.class),
                        new ads_mobile_sdk.px2("Iu8+avC3rOCC1G0O4IWtIbM9ouRuzuNs6jD39u9C/SyM3yBB5FocDu5KJPQNcsC6", "+7XUdm5EOTYBnh3Oev0vhupGPJHRtiiTnWpDCPnX93c=", MotionEvent.class, DisplayMetrics.class),
                        new ads_mobile_sdk.px2("K6Qhg/lyqE3SAds0acsxUfY4HeSeB54qQ62CN6pEYDXbQRGaz+HfxzWMbC4BTylk", "gcnL1ip6MerKK0r0KbHtfohv0+FkYlAg1o4u6EgHHTY=", MotionEvent.class, DisplayMetrics.class)
                };
                int flags = Immutable.flags;
                // The count 14 passed to ofArray matches the number of entries in the array above.
                // checkNotNull throws NullPointerException if the result is null.
                Immutable asList = Immutable.ofArray(14, entries);
                Intrinsics.checkNotNull(asList);
                return asList;
            }
            case 2:
                return new ads_mobile_sdk.uz2();
            case 3:
                return new ads_mobile_sdk.sf3();
            case 4: {
                // Registering AndroidBundleTypeAdapterFactory on the builder makes the returned
                // Gson consult that factory when it looks up type adapters.
                Gson create = new GsonBuilder().registerTypeAdapterFactory(new AndroidBundleTypeAdapterFactory()).create();
                Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                return create;
            }
            case 5: {
                // A new executor with its own thread is created on every call, and nothing here
                // shuts it down, so the caller of get() owns its shutdown.
                ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
                Intrinsics.checkNotNull(newSingleThreadScheduledExecutor);
                return newSingleThreadScheduledExecutor;
            }
            case 6:
                return new ads_mobile_sdk.xh3();
            case 7:
                return new ads_mobile_sdk.s6();
            default:
                // Ids outside 0 to 7 all return the same static object rather than a new one.
                return ads_mobile_sdk.rl0.a;
        }
    }
}
