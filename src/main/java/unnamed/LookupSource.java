/*
 * Declares a host lookup that returns a DnsResult, a list mapping and a count.
 */
package unnamed;

import java.util.List;

public interface LookupSource {
    DnsResult lookup(String host);

    List mapAll(List list);

    int count();
}
