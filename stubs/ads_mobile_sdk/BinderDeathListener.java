package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.BinderDeathListener}): told when the remote service's binder dies. */
public interface BinderDeathListener {
    void onBinderDied();
}
