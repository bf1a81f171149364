package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.rg1}): the error reporter ErrorRecoveryFunction reports a failed step to by event code; no report is sent. */
public class rg1 {
    public void a(int eventCode, long value, Throwable error, Object extra) {
    }
}
