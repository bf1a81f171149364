/*
 * Reacts to update-service commands by opening the system updater's agreement-signing screen: only
 * command 6201 is acted on, though every command is logged with its data. The context is held
 * weakly, so a collected or detached context only logs an error instead of launching anything.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hihonor.search.R;

import java.lang.ref.WeakReference;

public final class AgreementSignCallback extends UpdateCallbackStub {

    public final CompositeCallback2 helper;

    public final WeakReference<Context> contextRef;

    public AgreementSignCallback(CompositeCallback2 helper, WeakReference<Context> contextRef) {
        this.helper = helper;
        this.contextRef = contextRef;
    }

    @Override
    public final void doCommand(int code, String data) {
        AppLog.info("CallAPIImpl", "doCommand code=" + code + " data=" + data);
        if (6201 == code) {
            Context context = this.contextRef.get();
            this.helper.getClass();
            String str = null;
            try {
                if (context == null || context.getApplicationContext() == null) {
                    str = "context is invalid";
                } else {
                    // The target URI comes from a string resource, and the intent is pinned to one
                    // package with component and selector cleared, so resolution goes by action,
                    // category, data and that package.
                    Uri parse = Uri.parse(context.getApplicationContext().getString(R.string.sys_updater_agreement_sign_uri_string));
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setPackage("com.hihonor.systemappsupdater");
                    // A non-Activity context gets an extra launch flag first; an Activity is
                    // launched from only while it is not finishing.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(268435456);
                        context.startActivity(intent);
                    } else if (!((Activity) context).isFinishing()) {
                        context.startActivity(intent);
                    } else {
                        str = "activity is null or finishing";
                    }
                }
                if (str != null) {
                    AppLog.error("CallAPIImpl", str);
                }
            } catch (Throwable th) {
                AppLog.error("CallAPIImpl", "showAgreementSignView error " + th);
            }
        }
    }
}
