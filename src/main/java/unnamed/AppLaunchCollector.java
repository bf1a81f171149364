/*
 * Flow collector that turns each emitted install-button click into a launch from a recommendation
 * row. Mode 0 opens an activity item's link using the context of the row binding's root view. Any
 * other mode jumps to a local app, taking its package name from the item or, failing that, from
 * the component of the item's intent URI. emit passes every value to runClick, which logs the
 * click with the stored position and returns Unit without suspending.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hihonor.search.feature.mainpage.data.local.model.ActivityItemData;
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.utils.LogUtils;

import java.net.URLDecoder;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class AppLaunchCollector implements FlowCollector<Object> {
    /**
     * 0 selects the activity-link path and every other value selects the app-launch path, in both
     * emit and runClick.
     */
    public final int mode;
    public final RecomBaseViewHolder holder;
    public final LocalCommonData itemData;
    public final int position;
    public final int subPosition;
    /**
     * Forwarded unchanged to the open or jump call, so a null is passed along as null.
     */
    public final Integer extraPosition;
    /**
     * Log tag for the click log lines, also handed to jumpToApp on the app path.
     */
    public final String tag;

    public AppLaunchCollector(RecomBaseViewHolder recomViewHolder, LocalCommonData localCommonData, int position, int subPosition, Integer extraPosition, String tag, int mode) {
        this.mode = mode;
        this.holder = recomViewHolder;
        this.itemData = localCommonData;
        this.position = position;
        this.subPosition = subPosition;
        this.extraPosition = extraPosition;
        this.tag = tag;
    }

    /**
     * The holder and item are cast according to mode, so mismatched arguments fail with
     * ClassCastException. clickType is the click type String the install button emitted; every type
     * takes the same path.
     */
    public final Object runClick(Object clickType, Continuation continuation) {
        try {
            Unit unit = Unit.INSTANCE;
            int position = this.position;
            int mode = this.mode;
            String tag = this.tag;
            LocalCommonData localCommonData = this.itemData;
            RecomBaseViewHolder recomBaseViewHolder = this.holder;
            switch (mode) {
                case 0: {
                    Context context = ((RecommendAppTopBinding) ((ActivityViewHolder) recomBaseViewHolder).binding).rootView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    ActivityItemData activityItemData = (ActivityItemData) localCommonData;
                    // The row, sub and extra positions are forwarded as stored, with no range
                    // check in this collector.
                    RecomBaseViewHolder.openActivityLink(context, activityItemData, this.position, this.subPosition, this.extraPosition, "8");
                    LogUtils.INSTANCE.i(tag, StringFormat.concat("activity btn click ", position, " ", activityItemData.getDesc()));
                    return unit;
                }
                default: {
                    AppItemMatchView appItemMatchView = (AppItemMatchView) recomBaseViewHolder;
                    AppItemData appItemData = (AppItemData) localCommonData;
                    // getClass() only dereferences the holder, so a null holder throws
                    // NullPointerException before the item is read.
                    appItemMatchView.getClass();
                    Intrinsics.checkNotNullParameter(appItemData, "value");
                    String packageName;
                    // A non-empty package name on the item wins. Otherwise each failure along the
                    // URI path (null or empty URI, parse error, no component, null package) ends
                    // in an empty string, never null. For example, an empty package and a URI
                    // whose component is a.b/.Main give a.b.
                    if (!TextUtils.isEmpty(appItemData.getPackageName())) {
                        packageName = appItemData.getPackageName();
                    } else {
                        // The URI is URL-decoded as UTF-8 before parsing; a null URI skips decode,
                        // and a parse failure is logged and treated as no intent.
                        String decode = appItemData.getIntentUri() == null ? null : URLDecoder.decode(appItemData.getIntentUri(), "utf-8");
                        Intent intent = null;
                        if (decode == null || decode.length() == 0) {
                            LogUtils.INSTANCE.w("IntentUtils", "uri is null");
                        } else {
                            try {
                                intent = Intent.parseUri(decode, 0);
                            } catch (Throwable throwable) {
                                LogUtils.INSTANCE.e("IntentUtils", throwable);
                            }
                        }
                        if (intent != null) {
                            ComponentName component = intent.getComponent();
                            if (component != null) {
                                packageName = component.getPackageName();
                                if (packageName == null) {
                                    packageName = "";
                                }
                            } else {
                                packageName = "";
                            }
                        } else {
                            packageName = "";
                        }
                    }
                    // jumpToApp may receive an empty package name when neither the item nor its
                    // intent URI yields one.
                    RecomBaseViewHolder.jumpToApp(appItemData, position, packageName, this.subPosition, this.extraPosition, "8", this.tag);
                    LogUtils.INSTANCE.i(tag, StringFormat.concat("local app btn click ", position, " ", appItemData.getAppName()));
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Any failure, checked exceptions included, reaches the flow's emitter unchanged
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                runClick(value, continuation);
                return unit;
            default:
                runClick(value, continuation);
                return unit;
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
