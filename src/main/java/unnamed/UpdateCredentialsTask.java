/*
 * Runnable that asks the account manager to update credentials for an account, then reports back
 * through a callback built from the stored token type and result flag.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;

import com.hihonor.cloudservice.common.apkimpl.DummyActivity;

public final class UpdateCredentialsTask implements Runnable {
    final DummyActivity activity;
    final Account account;
    final boolean expectsResult;
    final Bundle options;
    final String authTokenType;

    public UpdateCredentialsTask(DummyActivity dummyActivity, Account account, Bundle bundle, String str, boolean z) {
        this.activity = dummyActivity;
        this.account = account;
        this.options = bundle;
        this.authTokenType = str;
        this.expectsResult = z;
    }

    @Override
    public void run() {
        DummyActivity dummyActivity = this.activity;
        int requestCode = DummyActivity.requestCode;
        if (dummyActivity.accountManager == null) {
            dummyActivity.accountManager = AccountManager.get(dummyActivity);
        }
        // The token type sent to AccountManager is the activity's requestTokenType, not this
        // task's authTokenType, which goes to the callback. Passing the activity lets
        // AccountManager start any prompt itself, and the null handler means the callback runs on
        // the main thread.
        this.activity.accountManager.updateCredentials(this.account, this.activity.requestTokenType, this.options, this.activity, new UpdateCredentialsCallback(this.activity, this.authTokenType, this.expectsResult), null);
    }
}
