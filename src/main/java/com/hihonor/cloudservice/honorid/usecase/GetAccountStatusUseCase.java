/*
 * Reads the Honor ID account status from a content provider and hands it to the use case callback.
 * execute queries the provider's account-status URI and takes the accountstatus column of the
 * first row. It then passes a Bundle holding that value under the same key to
 * getCallback().onSuccess. The value is null when the query throws, returns no cursor or has no
 * rows.
 */
package com.hihonor.cloudservice.honorid.usecase;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.hihonor.honorid.UseCase;

import unnamed.Logger;

public class GetAccountStatusUseCase extends UseCase {

    public Context context;

    public GetAccountStatusUseCase(Context context) {
        this.context = context;
    }

    @Override
    public void execute(UseCase.RequestValues values) {
        // only this use case's request values are accepted
        RequestValues mRequestValues = (RequestValues) values;
        Logger.i("GetAccountStatusUseCase", "GetAccountStatusUseCase", true);
        Bundle bundle = new Bundle();

        Cursor cursor = null;
        String accountStatus = null;
        ContentResolver contentResolver = context.getContentResolver();
        Uri accountStatusUri = Uri.parse(
                "content://com.hihonor.id.api.provider/honor_id_account_status");
        try {
            // Null projection, selection and sort order request every column of every row, but
            // only the first row is read.
            cursor = contentResolver.query(accountStatusUri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndex returns -1 when the column is absent. Any exception from this
                // read is caught below and leaves the status null.
                accountStatus = cursor.getString(cursor.getColumnIndex("accountstatus"));
            }
        } catch (RuntimeException e) {
            // Errors are only logged, so onSuccess is still called below, with a null status.
            Logger.e("GetAccountStatusUseCase", "RuntimeException", true);
        } catch (Exception e) {
            Logger.e("GetAccountStatusUseCase", "Exception", true);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        bundle.putString("accountstatus", accountStatus);
        getCallback().onSuccess(bundle);
    }

    public static final class RequestValues extends UseCase.RequestValues {

        /**
         * Rebuilds instances from a Parcel. The Parcel constructor reads nothing and writeToParcel
         * writes nothing, so every rebuilt instance is empty.
         */
        public static final Parcelable.Creator<RequestValues> CREATOR = new Parcelable.Creator<RequestValues>() {
            @Override
            public RequestValues createFromParcel(Parcel in) {
                return new RequestValues(in);
            }

            @Override
            public RequestValues[] newArray(int size) {
                return new RequestValues[size];
            }
        };

        public RequestValues() {
        }

        public RequestValues(Parcel in) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }
}
