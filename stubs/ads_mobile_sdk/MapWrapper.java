package ads_mobile_sdk;

import java.util.Map;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.MapWrapper}): the base of the app's {@code MapParams}; keeps the map it is given. */
public abstract class MapWrapper {
    protected final Map map;

    protected MapWrapper(Map map) {
        this.map = map;
    }
}
