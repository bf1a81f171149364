package ads_mobile_sdk;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class that the app's copies name RequestMessage (no registry serves the SDK):
 * only the members its callers use. The request message OsAndroidRequestHandler edits: it keeps the OS number it is
 * given ({@code setOs}). Nothing is sent.
 */
public class RequestMessage extends AdsHost {
    public int os;

    public static void setOs(RequestMessage message, int os) {
        message.os = os;
    }
}
