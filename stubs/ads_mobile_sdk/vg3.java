package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.vg3}): the wire field types that the app's copies of its message tables name. */
public enum vg3 {
    BOOL,
    STRING,
    MESSAGE
}
