/*
 * Returns c() from the account of a CloudAccountImpl that is created on the first call and reused
 * on later calls.
 */
package unnamed;

import cloud.melberio.impl.CloudAccountImpl;

public final class ClientIdProvider {
    public CloudAccountImpl helper;

    public final String getClientId() {
        if (this.helper == null) {
            this.helper = new CloudAccountImpl();
        }
        return this.helper.getAccount().c();
    }
}
