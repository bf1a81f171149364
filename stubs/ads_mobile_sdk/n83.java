package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.n83}): the holder whose {@code a} ErrorRecoveryFunction reads the error reporter from ({@code rg1}); nothing in the project fills it. */
public class n83 {
    public Object a;
}
