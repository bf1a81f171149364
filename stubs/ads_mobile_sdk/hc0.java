package ads_mobile_sdk;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.hc0}): the ad request parcel that the app's copy of the SDK's service proxy writes into its transaction; no ad is requested, so it writes nothing. */
public class hc0 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
