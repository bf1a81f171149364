package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class tb2 (no registry serves the SDK): only the members its callers use. The payload that a qv2 component is handed with a dc2 (DelegatingRunnableLibraryCopies casts to it); no member of it is called. */
public class tb2 {
}
