/*
 * Serves two separate uses through one class. The seven-argument constructor stores an update
 * request and its context for the dialog callbacks, which cast the Object fields back to those
 * types. The no-argument constructor instead builds two key maps, one of handlers and one of
 * decoders, and stores an ex1 in launchContext. On confirm, the request either opens its package
 * in an app market details page or, depending on network type, shows a failure, starts an update
 * or requests one. Cancel only dismisses the dialog and may report an event.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.hihonor.search.R;
import com.hihonor.search.utils.LogUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.BuildersKt;

public final class UpdateDialogHandler implements DialogListener {

    public final Cloneable request;
    public final Object context;
    public Object launchContext;
    public Object helper;
    public Object appName;
    /**
     * Passed to the failure and update calls; while it is true, ensureNotFrozen throws, and the
     * no-argument constructor leaves it false.
     */
    public boolean frozen;
    public Object callback;

    public UpdateDialogHandler(AppSearchHelper appSearchHelper, UpdateRequest updateRequest, Context context, String appName, boolean flag, Context launchContext, UpdateCallback callback) {
        this.helper = appSearchHelper;
        this.request = updateRequest;
        this.context = context;
        this.appName = appName;
        this.frozen = flag;
        this.launchContext = launchContext;
        this.callback = callback;
    }

    public UpdateDialogHandler() {
        // Both maps start with capacity 3 and are keyed by the strings that each registered object
        // reports.
        this.request = new HashMap(3);
        this.context = new HashMap(3);
        // Register each handler and decoder under every key it reports
        aq1 handler = new aq1(new zp1(), new xk5());
        ensureNotFrozen();
        for (String key : (Collection<String>) handler.b()) {
            ((Map) this.request).put(key, handler);
        }
        // A later put under the same key replaces the earlier entry, so kb6 replaces aq1 for any
        // key both report.
        kb6 otherHandler = new kb6();
        ensureNotFrozen();
        for (String key : (Collection<String>) otherHandler.b()) {
            ((Map) this.request).put(key, otherHandler);
        }
        ex1 decoder = new ex1(Resources.getSystem(), 1);
        ensureNotFrozen();
        for (String key : (Set<String>) decoder.b()) {
            ((Map) this.context).put(key, decoder);
        }
        // vb3 is registered only when xb3.a is true, and after ex1, so it replaces ex1 for any
        // shared key.
        if (xb3.a) {
            vb3 extraDecoder = new vb3();
            ensureNotFrozen();
            for (String key : (Set<String>) extraDecoder.c()) {
                ((Map) this.context).put(key, extraDecoder);
            }
        }
        // Here launchContext holds an ex1 rather than a Context.
        this.launchContext = new ex1(Resources.getSystem(), 0);
    }

    public final void ensureNotFrozen() {
        if (this.frozen) {
            throw new IllegalStateException("ImagesPlugin has already been configured and cannot be modified any further");
        }
    }

    @Override
    public final void onCancelClick(AlertDialog dialog) {
        Preconditions.dismiss(dialog);
        // The cancel event is reported only when a helper is present.
        if (((AppSearchHelper) this.helper) != null) {
            LogUtils.INSTANCE.i("SettingCardAdapter", "Update CancelClick");
            BuildersKt.reportEvent(3009);
        }
    }

    @Override
    public final void onConfirmClick(AlertDialog alertDialog) {
        int eventCode;
        int marketEventCode;
        if (((AppSearchHelper) this.helper) != null) {
            LogUtils.INSTANCE.i("SettingCardAdapter", "Update ConfirmClick");
        }
        UpdateRequest updateRequest = (UpdateRequest) this.request;
        boolean inAppMarket = updateRequest.inAppMarket;
        AppLog.info("DialogManager", "inAppMarket=" + inAppMarket);
        Context context = (Context) this.context;
        // inAppMarket selects the app market path; otherwise the network type decides.
        if (inAppMarket) {
            String packageName = updateRequest.pkgName;
            String appName = (String) this.appName;
            String channel = updateRequest.channel;
            boolean skipped = false;
            // skipped stays false if the market cannot be opened or starting the activity throws,
            // which sends control to the failure branch.
            if (CoroutineLauncher.canOpenAppMarket(context)) {
                try {
                    String format = String.format("market://details?id=%1$s&appName=%2$s&caller=%3$s&channel=%4$s&sceneType=0401&launch_type=3", packageName, appName, context.getPackageName(), "" + channel);
                    Uri uri = Uri.parse(format);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    // Clearing the component and selector and pinning the package limits the VIEW
                    // intent to that one package.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setPackage("com.hihonor.appmarket");
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the
                    // context is not an Activity.
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                    skipped = true;
                } catch (Throwable error) {
                    AppLog.warn("CommonUtils", "trySkipAppMarketDetail() error" + error);
                }
            }
            if (skipped) {
                AppLog.info("DialogManager", "successfully skip app market");
                Preconditions.dismiss(alertDialog);
                // After a successful jump, 3007 is reported only when a helper exists; otherwise
                // the method returns without reporting. The failure branch always reports 3008.
                if (((AppSearchHelper) this.helper) != null) {
                    marketEventCode = 3007;
                } else {
                    return;
                }
            } else {
                AppLog.warn("DialogManager", "failed to skip app market");
                BuildersKt.showFailure(context, context.getString(R.string.update_message_update_fail), this.frozen, (AppSearchHelper) this.helper);
                marketEventCode = 3008;
            }
            BuildersKt.reportEvent(marketEventCode);
            return;
        }
        // Type 0 shows the not-connected message and reports 3003. Type 1 calls startUpdate with
        // false, and any other type calls requestUpdate. All three paths dismiss the dialog, but
        // only type 0 reports an event.
        int networkType = AwarenessInstallChecker.getNetworkType(context);
        if (networkType == 0) {
            BuildersKt.showFailure(context, context.getString(R.string.app_list_net_not_connect_des), this.frozen, (AppSearchHelper) this.helper);
            Preconditions.dismiss(alertDialog);
            eventCode = 3003;
        } else {
            if (networkType != 0 && networkType != 1) {
                Preconditions.dismiss(alertDialog);
                Preconditions.requestUpdate((Context) this.launchContext, (AppSearchHelper) this.helper, updateRequest, (UpdateCallback) this.callback, this.frozen);
                return;
            }
            Preconditions.dismiss(alertDialog);
            Preconditions.startUpdate((Context) this.launchContext, this.frozen, updateRequest, false, (AppSearchHelper) this.helper, (UpdateCallback) this.callback);
            return;
        }
        BuildersKt.reportEvent(eventCode);
    }
}
