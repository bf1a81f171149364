/*
 * Handles the result of an account-status request. It reports a success event, then sends the flow
 * to the blocked-account or the active-account handler of LoginFlow, depending on the returned
 * status.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.hihonor.honorid.UseCase;
import com.hihonor.honorid.util.report.BiReportUtils;

public final class AccountStatusCallback implements UseCase.Callback2 {
    public final Context context;
    public final Bundle extras;
    public final String suffix;
    public final String requestId;
    public final String prefix;
    public final String message;
    public final LoginHandler callback;

    public AccountStatusCallback(Context context, Bundle bundle, String str, String str2, String str3, LoginHandler loginHandler) {
        this.context = context;
        this.extras = bundle;
        this.suffix = str;
        this.requestId = str2;
        // Always empty here; it is the prefix passed on to the blocked-account handler.
        this.prefix = "";
        this.message = str3;
        this.callback = loginHandler;
    }

    @Override // com.hihonor.honorid.UseCase.Callback2
    public final void onSuccess(Bundle bundle) {
        // Reporting comes first, so the success event is recorded whichever branch follows.
        BiReportUtils.reportEventWithBundle(this.context, this.extras, 907114505, 0, "getAccountStatus onSuccess", this.suffix, this.requestId, "_success");
        // A missing or null "accountstatus" entry makes equals false, so only the exact value
        // "blocked" takes the blocked path.
        boolean equals = "blocked".equals(bundle.getString("accountstatus"));
        Bundle bundle2 = this.extras;
        String str = this.suffix;
        Context context = this.context;
        if (equals) {
            LoginFlow.handleBlockedAccount(context, str, this.prefix, bundle2, this.message);
        } else {
            LoginFlow.handleActiveAccount(context, str, bundle2, this.callback, this.requestId);
        }
    }
}
