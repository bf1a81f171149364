package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class mh1 (no registry serves the SDK): only the members its callers use. The description of a map field's entries that a map entry ({@link nh1}) holds and MapFieldHelper hands on; it holds nothing. */
public final class mh1 {
}
