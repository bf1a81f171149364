package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class no2 (no registry serves the SDK): only the members its callers use. A message of the SDK that AdEventHandler fills: its setter ({@code q}) keeps the enum number it is given; nothing reads or sends it. */
public final class no2 extends hr0 {
    private int number;

    public static void q(no2 message, int number) {
        message.number = number;
    }
}
