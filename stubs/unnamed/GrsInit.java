// Stand-in for the device maker's GRS SDK client holder (one GrsClient per service country). No registry serves it.
package unnamed;

import com.hihonor.framework.network.grs.GrsClient;

public final class GrsInit {
    public static final GrsInit holder = new GrsInit();

    public GrsClient client;
    public String country;

    public GrsClient getInstance() {
        return client;
    }
}
