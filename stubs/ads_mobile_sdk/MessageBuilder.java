package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's class that the app's copies name {@code ads_mobile_sdk.MessageBuilder} (no registry serves the SDK): only the members its callers use. A message builder of the SDK, as AdRequestBuilderLambda uses it: it keeps the message it is given ({@code instance}), which the caller edits after {@code copyOnWrite()} (nothing to copy here) and {@code build()} hands back. */
public class MessageBuilder {
    public MessageBase instance;

    public MessageBuilder(MessageBase instance) {
        this.instance = instance;
    }

    public void copyOnWrite() {
    }

    public MessageBase build() {
        return this.instance;
    }
}
