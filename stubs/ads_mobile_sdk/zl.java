package ads_mobile_sdk;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.zl}): the base of the SDK's binder proxies; it keeps the remote binder ({@code a}) and the interface descriptor ({@code b}) that the proxies write as the interface token, and gives the binder back. */
public class zl implements IInterface {
    public final IBinder a;
    public final String b;

    public zl(IBinder a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
