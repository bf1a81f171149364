package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class fo (no registry serves the SDK): only the members its callers use. The SDK's shaded byte string (FilterableList is its flat kind; AdRequestBuilder and RequestHandler write one into a message): iterable, with its tree depth ({@code b()}) and whether it is balanced ({@code c()}). */
public abstract class fo implements Iterable {
    public abstract int b();

    public abstract boolean c();
}
