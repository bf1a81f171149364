package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.rz}): the request whose task completion CompletionCallback2 hands to the static {@code a} with the owning job. No ad request is made, so nothing completes and {@code a} has nothing to resume. */
public class rz {
    public static void a(Object owner, rz request, Object completedTask) {
    }
}
