package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.sr0}): the failure that the SDK's ad loaders throw; it carries the cause it is given. */
public class sr0 extends Exception {
    public sr0(Throwable cause) {
        super(cause);
    }
}
