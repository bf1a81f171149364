package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's class that the app's copies name {@code ads_mobile_sdk.MessageBase} (no registry serves the SDK): only the members its callers use. A message of the SDK (a kind of its message base {@link hr0}), as a builder ({@link MessageBuilder}) builds it. */
public abstract class MessageBase extends hr0 {
}
