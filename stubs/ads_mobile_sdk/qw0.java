package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class qw0 (no registry serves the SDK): only the members its callers use. An enum value of the SDK's messages that AdEventBinder and AdEventHandler write into their messages by its wire number ({@code a()}). */
public interface qw0 {
    int a();
}
