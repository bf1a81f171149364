package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.ap0}): the reader of the SDK's server-side flags; no flag service runs here, so every flag answers the default the caller gives ({@code l} is the flag source the callers name). */
public class ap0 {
    public static final Object l = new Object();

    public Object a(String name, Object defaultValue, Object source) {
        return defaultValue;
    }
}
