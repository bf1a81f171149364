package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class az0 (no registry serves the SDK): only the members its callers use. A state of the SDK that StateHolder4 keeps (as the app's StateSource, which no file holds); it holds nothing. */
public class az0 {
}
