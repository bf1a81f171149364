package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.g4}): a detection entry of the viewability detector, with its ad session id ({@code g}) and its tracking info ({@code d}). */
public class g4 {
    public String g;
    public i4 d;
}
