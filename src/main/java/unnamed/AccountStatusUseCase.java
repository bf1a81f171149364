/*
 * Reads an account status string from a content provider and hands it to the use case callback in
 * a Bundle under the key accountstatus. The caller must set context before execute runs. Only the
 * first row's accountstatus column is read. The callback still fires, with a null status, when the
 * query gives no cursor or no rows, or throws an Exception.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import cloud.melberio.common.log.AppLogger;
import com.hihonor.cloudservice.honorid.usecase.GetAccountStatusUseCase;
import com.hihonor.honorid.UseCase;

public final class AccountStatusUseCase extends UseCase {

    /**
     * Must be non-null before execute, which takes the content resolver from it.
     */
    public Context context;

    @Override // com.hihonor.honorid.UseCase
    public final void execute(UseCase.RequestValues requestValues) {
        GetAccountStatusUseCase.RequestValues accountRequest = (GetAccountStatusUseCase.RequestValues) requestValues;
        AppLogger.info("GetAccountStatusUseCase", "GetAccountStatusUseCase", true);
        Bundle bundle = new Bundle();
        ContentResolver contentResolver = this.context.getContentResolver();
        Uri uri = Uri.parse("content://com.hihonor.id.api.provider/honor_id_account_status");
        Cursor cursor = null;
        String accountStatus = null;
        try {
            try {
                cursor = contentResolver.query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    accountStatus = cursor.getString(cursor.getColumnIndex("accountstatus"));
                }
            } catch (RuntimeException e) {
                AppLogger.error("GetAccountStatusUseCase", "RuntimeException", true);
            } catch (Exception e) {
                AppLogger.error("GetAccountStatusUseCase", "Exception", true);
            }
        } catch (Throwable error) {
            if (cursor != null) {
                cursor.close();
            }
            throw error;
        }
        if (cursor != null) {
            cursor.close();
        }
        bundle.putString("accountstatus", accountStatus);
        getCallback().onSuccess(bundle);
    }
}
