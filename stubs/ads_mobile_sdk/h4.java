package ads_mobile_sdk;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.h4}): the SDK's viewability detector; its instance ({@code c}) stays null here, as no ad session is ever measured, and {@code a} holds its detection entries. */
public class h4 {
    public static h4 c;

    public final Collection<g4> a = new ArrayList<>();
}
