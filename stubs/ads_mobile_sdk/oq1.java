package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.oq1}): the shared default holder that {@code ClickTouchListener} names. */
public final class oq1 {
    public static final oq1 a = new oq1();

    private oq1() {
    }
}
