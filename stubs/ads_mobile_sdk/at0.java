package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.at0}): the names of the SDK's web-view messages; the app's copy of its log message handler names the log message. */
public enum at0 {
    GMSG_LOG
}
