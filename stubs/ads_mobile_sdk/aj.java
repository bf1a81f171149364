package ads_mobile_sdk;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class aj (no registry serves the SDK): only the members its
 * callers use. A value the SDK's response mapper (ResponseMapper, xb2) maps and a provider hands out; no member of
 * it is called, so it holds nothing.
 */
public class aj {
}
