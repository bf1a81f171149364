package com.hihonor.cloudservice.honorid.usecase;

import android.os.Parcel;

import com.hihonor.honorid.UseCase;

/**
 * Stand-in for the account SDK's request of its account-status use case (AccountStatusUseCase): the
 * request carries no values, the status is read from the account provider.
 */
public class GetAccountStatusUseCase$RequestValues extends UseCase.RequestValues {
    public GetAccountStatusUseCase$RequestValues() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
