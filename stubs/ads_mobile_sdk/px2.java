package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.px2}): a reflective call entry (two hidden strings and the parameter types) that the app's copy of the SDK's component provider builds; the hidden strings are not decoded and nothing is called, so it keeps nothing. */
public class px2 {
    public px2(String name, String signature, Class<?>... parameterTypes) {
    }
}
