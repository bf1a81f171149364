package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.InputBuffer}): a plain type, as the others ProviderFactory2 makes with no arguments. */
public class InputBuffer {
}
