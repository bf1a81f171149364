/*
 * An index-keyed provider: get switches on the index fixed at construction and returns the object
 * for that slot. One class therefore serves many providers. Indexes 0 through 28 each have their
 * own case. Any other value, negative included, falls to default and gets a new FallbackComponent.
 * Most cases build a new object on every call, so no two calls share an instance. Cases 5 and 6
 * return the shared DefaultFlags and DefaultSettings singletons. Case 11 returns a boxed Integer
 * and case 18 returns a fixed string.
 */
package unnamed;

import ads_mobile_sdk.AdLoaderState;
import ads_mobile_sdk.AdSessionManager;
import ads_mobile_sdk.ComponentRegistry;
import ads_mobile_sdk.ConfigCache;
import ads_mobile_sdk.DefaultFlags;
import ads_mobile_sdk.DefaultSettings;
import ads_mobile_sdk.DescendantOffsetUtils;
import ads_mobile_sdk.EventQueue;
import ads_mobile_sdk.FallbackComponent;
import ads_mobile_sdk.GroupInfos;
import ads_mobile_sdk.InputBuffer;
import ads_mobile_sdk.ListNode;
import ads_mobile_sdk.PageLayoutConfig;
import ads_mobile_sdk.RenderPassDescriptor;
import ads_mobile_sdk.RequestTracker;
import ads_mobile_sdk.SdkInfo;
import ads_mobile_sdk.SdkInfoHolder;

import com.google.gson.JsonObject;

public final class ProviderFactory2 implements ObjectProvider {
    public final int index;
    public ProviderFactory2(int index) {
        this.index = index;
    }
    @Override
    public final Object get() {
        // The numbering must match the indexes used to build each provider. Reordering cases makes
        // every existing provider return a different object.
        switch(this.index) {
            case 0: {
                return new RenderPassDescriptor();
            }
            case 1: {
                return new ListNode();
            }
            case 2: {
                return new ComponentRegistry();
            }
            case 3: {
                return new InputBuffer();
            }
            case 4: {
                return new AdRequestState();
            }
            case 5: {
                return DefaultFlags.INSTANCE;
            }
            case 6: {
                return DefaultSettings.INSTANCE;
            }
            case 7: {
                // The result is whatever RandomIds.create returns for this literal argument, newly
                // computed on each call.
                return RandomIds.create("toString(...)");
            }
            case 8: {
                return new RequestTracker();
            }
            case 9: {
                return new PreferenceStore();
            }
            case 10: {
                return new EmptyOjaImpl();
            }
            case 11: {
                // Reading SdkInfoHolder.INSTANCE initializes that holder class, if needed, before
                // the constant is returned.
                SdkInfo sdkInfo = SdkInfoHolder.INSTANCE;
                // The int literal is autoboxed, so callers receive an Integer, not a new
                // component.
                return 0x11E1A300;
            }
            case 12: {
                return new JsonObject();
            }
            case 13: {
                return new EventQueue();
            }
            case 14: {
                return new IdEntity();
            }
            case 15: {
                return new ScheduleTimer();
            }
            case 16: {
                return new EraseBackgroundListener();
            }
            case 17: {
                return new MetricsCollector();
            }
            case 18: {
                // As in case 11, the holder class is initialized before the fixed string is
                // returned.
                SdkInfo sdkInfo = SdkInfoHolder.INSTANCE;
                return "0.19.0";
            }
            case 19: {
                return new PageLayoutConfig();
            }
            case 20: {
                return new ImpressionTracker();
            }
            case 21: {
                return new AdSessionManager();
            }
            case 22: {
                return new DescendantOffsetUtils();
            }
            case 23: {
                return new AdLoaderState();
            }
            case 24: {
                return new LoadRetryPolicy();
            }
            case 25: {
                return new GlyphsPlayer();
            }
            case 26: {
                return new ConfigCache();
            }
            case 27: {
                return new OverlayController();
            }
            case 28: {
                return new GroupInfos();
            }
            // Any index not listed above, including out-of-range values, quietly yields a fresh
            // FallbackComponent rather than failing.
            default: {
                return new FallbackComponent();
            }
        }
    }
}
