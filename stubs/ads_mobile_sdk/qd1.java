package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class qd1 (no registry serves the SDK): only the members its callers use. A message of the SDK that RequestHandler fills: its setters keep the enum number ({@code q}), the value ({@code s}) and the text ({@code r}) they are given; nothing reads or sends them. */
public final class qd1 extends hr0 {
    private int number;
    private fo value;
    private String text;

    public static void q(qd1 message, int number) {
        message.number = number;
    }

    public static void s(qd1 message, fo value) {
        message.value = value;
    }

    public static void r(qd1 message, String text) {
        message.text = text;
    }
}
