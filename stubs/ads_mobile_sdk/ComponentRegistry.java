package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.ComponentRegistry}): a component registry, as a plain type (ProviderFactory2 makes one with no arguments). */
public class ComponentRegistry {
}
