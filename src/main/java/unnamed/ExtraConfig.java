package unnamed;

import java.util.List;

/**
 * The DNS cache's extra config (DnsCacheManager.extraConfig, set by applyConfig from
 * StreamState.cursor): filters the IPs resolved for a host before the first is used.
 */
public interface ExtraConfig {
    List<String> filterIps(String host, List<String> ips);
}
