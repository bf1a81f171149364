package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class x32 (no registry serves the SDK): only the members its callers use. An enum value of the SDK's messages that RequestHandler writes into its message by its wire number ({@code a()}). */
public interface x32 {
    int a();
}
