// Stand-in for the device maker's GRS SDK holder of the virtual app's client. No registry serves it.
package unnamed;

import com.hihonor.framework.network.grs.GrsClient;

public final class GrsVirtuallyInit {
    public static final GrsVirtuallyInit holder = new GrsVirtuallyInit();

    public GrsClient client;
    public String country;
}
