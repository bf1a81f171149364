package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class x8 (no registry serves the SDK): only the members its callers use. An AES-CMAC key of the SDK's crypto library, as AesCmacPrimitive reads it: its parameters ({@code b()}, on which it calls {@code a()}) and its key bytes ({@code b}, whose bytes {@code a} give the byte array {@code a()}). No key is ever made here; the parts, shrunk classes no caller names, are nested, and hold nothing. */
public class x8 {
    public Secret b;

    public Parameters b() {
        return null;
    }

    /** The key's parameters. */
    public static class Parameters {
        public Object a() {
            return null;
        }
    }

    /** The key's secret bytes. */
    public static class Secret {
        public Bytes a;
    }

    /** A byte sequence. */
    public static class Bytes {
        public byte[] a() {
            return null;
        }
    }
}
