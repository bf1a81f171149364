/*
 * Resolves hostnames through a shared DnsCache and queries system DNS and a configurable list of
 * lookup sources only on a cache miss. A cached entry that needs updating is still returned at
 * once, while a DnsRefreshTask for that host is queued only if the host is not already in
 * refreshingHosts. Per-host ReentrantLocks from getHostLock make concurrent misses for one host
 * run a single query. Results go to notifyResult, which reports them asynchronously, and
 * applyConfig replaces every resolver setting from a StreamState.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 缓存管理器，包括dns配置等公共信息
 */
public final class DnsCacheManager {
    /**
     * Instance resolver that resolveBatch uses for many hosts; single-host queries go through the
     * static queryLocalDns instead.
     */
    public final LocalDnsResolver systemResolver = new LocalDnsResolver();

    public final DnsCache cache;

    /**
     * When true, resolve asks the lookup sources before system DNS; when false, system DNS goes
     * first.
     */
    public volatile boolean preferCustomDns = false;
    public volatile List<LookupSource> resolvers;
    /**
     * Whitelist applied to the lookup sources. In queryResolvers, a null or empty list lets every
     * host through. In resolveWithResolvers only null does, because retainAll with an empty list
     * removes every host.
     */
    public volatile List<String> whitelist;
    public volatile DnsStatsListener statsListener;
    public volatile List<DnsInterceptor> interceptors;
    /**
     * Applied to every successful answer when greater than zero; zero or less keeps the TTL the
     * resolver returned.
     */
    public volatile long ttlOverride;
    public volatile ExtraConfig extraConfig;

    /**
     * 正在刷新缓存的域名列表; a concurrent set, since threads for different hosts change it.
     */
    public final Set<String> refreshingHosts = ConcurrentHashMap.newKeySet(8);
    /**
     * 每个域名对应的锁
     */
    public final ConcurrentHashMap<String, ReentrantLock> hostLocks = new ConcurrentHashMap<>(8);

    public DnsCacheManager(DnsCache cache) {
        this.cache = cache;
    }

    /**
     * Returns a cached answer whenever one exists, even a stale one. Otherwise it queries under
     * the host's lock and caches any non-null answer. Returns null for a null host or when every
     * source fails.
     */
    public final DnsResult resolve(String host) {
        if (host == null) {
            return null;
        }
        // Read once so that the miss path and any queued refresh use the same preference, even if
        // applyConfig runs in between.
        boolean preferCustomDns = this.preferCustomDns;
        DnsResult result = cache.get(host);
        if (result != null) {
            DnsEventType eventType = DnsEventType.ANALYSIS;
            if (result.needsUpdate()) {
                ReentrantLock lock = getHostLock(host);
                // tryLock keeps the cache-hit path from blocking: if another thread holds the host
                // lock, for example during a miss query, this thread just returns the stale entry.
                final boolean b = lock.tryLock();
                if (b) {
                    HttpDnsLog.debug("DnsManager", "The host: " + host + " cache is need update at thread " + Thread.currentThread().getName());

                    // add is atomic on the concurrent set, so two threads cannot submit the same
                    // host. Removing the host once the refresh is done is left to the refresh task.
                    if (refreshingHosts.add(host)) {
                        HttpDnsLog.debug("DnsManager", "The host: " + host + " addon refreshing host list at thread "
                                + Thread.currentThread().getName() + ", wait for execute.");
                        ((ExecutorService) DnsExecutors.pool.value).submit(new DnsRefreshTask(this, preferCustomDns, host));
                    } else {
                        // 有待执行的更新请求
                        HttpDnsLog.debug("DnsManager", "The host: " + host + " is refreshing cache, can do noting at current thread.");
                    }
                    lock.unlock();
                } else {
                    HttpDnsLog.debug("DnsManager", "The host: " + host + " is refreshing, get lock fail, and do nothing at current thread.");
                }
            }
            HttpDnsLog.debug("DnsManager", "The host: " + host + " result from cache. ");
            notifyResult(eventType, result);
            return result;
        }
        // Miss path: the blocking lock is followed by a second cache read, so threads that waited
        // behind the first query reuse its stored answer instead of querying again.
        ReentrantLock lock = getHostLock(host);
        lock.lock();
        DnsResult result2;
        try {
        result2 = cache.get(host);
        if (result2 == null) {
            DnsResult dnsResult;
            List<LookupSource> list = this.resolvers;
            List<String> list2 = this.whitelist;
            // Example: with preferCustomDns true, the sources are tried first and system DNS only
            // if they all return null; with false, the order is reversed.
            if (preferCustomDns) {
                dnsResult = queryResolvers(host, list, list2);
                if (dnsResult == null) {
                    dnsResult = queryHost(host);
                }
            } else {
                dnsResult = queryHost(host);
                if (dnsResult == null) {
                    dnsResult = queryResolvers(host, list, list2);
                }
            }
            result2 = dnsResult;
            if (result2 != null) {
                cache.put(Collections.singletonList(result2));
            }
        }
        } finally {
            // Released in a finally block, so an exception from a resolver does not leave this
            // host's lock held.
            lock.unlock();
        }
        // A failed resolution returns null without an ANALYSIS event; the query methods have
        // already reported the individual source failures.
        if (result2 == null) {
            return null;
        }
        DnsEventType eventType2 = DnsEventType.ANALYSIS;
        notifyResult(eventType2, result2);
        return result2;
    }

    /**
     * Queries system DNS for one host and reports success or failure. With ttlOverride 60, for
     * example, a successful result is rebuilt through its builder with TTL 60 before it is
     * reported and returned.
     */
    public final DnsResult queryHost(String host) {
        DnsResult hostResult = LocalDnsResolver.queryLocalDns(host);
        if (hostResult == null) {
            notifyResult(DnsEventType.DNS_SERVICE_FAILURE, DnsResult.failure(1, host));
        } else {
            if (this.ttlOverride > 0) {
                DnsResultBuilder builder = hostResult.toBuilder();
                builder.setTtl(this.ttlOverride);
                hostResult = new DnsResult(builder);
            }
            notifyResult(DnsEventType.DNS_SERVICE_SUCCESS, hostResult);
        }
        return hostResult;
    }

    /**
     * 解析域名
     */
    public final DnsResult queryResolvers(String host, List<LookupSource> list, List<String> list2) {
        // Example: with whitelist [a, b] and host c, the method returns null at once, queries no
        // source and reports no failure event.
        if (list2 != null && list2.size() != 0 && !list2.contains(host)) {
            // 非白名单
            HttpDnsLog.warn("DnsManager", "The host: " + host + " is not on whitelist.");
            return null;
        }
        DnsResult dnsResult = null;
        if (list != null) {
            // Each source that returns null reports a failure, and the next source is tried; the
            // first non-null result ends the loop. If the list is null or empty, or every source
            // fails, the result stays null.
            for (LookupSource lookupSource : list) {
                dnsResult = lookupSource.lookup(host);
                if (dnsResult != null) {
                    if (this.ttlOverride > 0) {
                        DnsResultBuilder builder = dnsResult.toBuilder();
                        builder.setTtl(this.ttlOverride);
                        dnsResult = new DnsResult(builder);
                    }
                    notifyResult(DnsEventType.DNS_SERVICE_SUCCESS, dnsResult);
                    break;
                } else {
                    notifyResult(DnsEventType.DNS_SERVICE_FAILURE, DnsResult.failure(lookupSource.count(), host));
                }
            }
        }
        return dnsResult;
    }

    /**
     * Resolves many hosts with system DNS. Results without IPs are reported as failures and
     * dropped, so the returned list can be shorter than the input. This method does not write to
     * the cache.
     */
    public final ArrayList<DnsResult> resolveBatch(List<String> hostList) {
        List<DnsResult> hostResultList = this.systemResolver.mapAll(hostList);
        ArrayList<DnsResult> localData = new ArrayList<>(hostResultList.size());
        if (hostResultList.size() > 0) {
            for (DnsResult dnsResult : hostResultList) {
                List<String> ips = dnsResult.ips;
                if (ips == null || ips.size() <= 0) {
                    notifyResult(DnsEventType.DNS_SERVICE_FAILURE, dnsResult);
                } else {
                    if (this.ttlOverride > 0) {
                        DnsResultBuilder builder = dnsResult.toBuilder();
                        builder.setTtl(this.ttlOverride);
                        dnsResult = new DnsResult(builder);
                    }
                    notifyResult(DnsEventType.DNS_SERVICE_SUCCESS, dnsResult);
                    localData.add(dnsResult);
                }
            }
        }
        return localData;
    }

    /**
     * list holds the sources, list2 the whitelist and list3 the hosts. Hosts outside a non-null
     * whitelist are removed and logged. The first source whose mapAll returns any results decides
     * the outcome, and its IP-less entries are reported as failures and left out. Returns null,
     * not an empty list, when the hosts are null or filtered out, or when every source returns
     * nothing.
     */
    public final ArrayList<DnsResult> resolveWithResolvers(List<LookupSource> list, List<String> list2,
                                                           List<String> list3) {
        ArrayList<DnsResult> dnsResultList2 = null;
        if (list != null) {
            ArrayList<String> hostsToResolve = null;
            if (list3 != null) {
                hostsToResolve = new ArrayList<>(list3);
                ArrayList<String> rejectedHosts = new ArrayList<>(list3);
                if (list2 != null) {
                    hostsToResolve.retainAll(list2);
                    rejectedHosts.removeAll(list2);
                    if (rejectedHosts.size() > 0) {
                        HttpDnsLog.warn("DnsManager", "Found host is not on whitelist, such as: " + rejectedHosts);
                    }
                }
            }
            if (hostsToResolve != null && hostsToResolve.size() != 0) {
                for (LookupSource lookupSource : list) {
                    List<DnsResult> mapAll = lookupSource.mapAll(hostsToResolve);
                    if (mapAll.size() > 0) {
                        // 第一个返回结果的解析源即为最终结果
                        dnsResultList2 = new ArrayList<>(mapAll.size());
                        for (DnsResult dnsResult4 : mapAll) {
                            if (dnsResult4.ips != null && dnsResult4.ips.size() > 0) {
                                if (this.ttlOverride > 0) {
                                    DnsResultBuilder builder = dnsResult4.toBuilder();
                                    builder.setTtl(this.ttlOverride);
                                    dnsResult4 = new DnsResult(builder);
                                }
                                dnsResultList2.add(dnsResult4);
                                notifyResult(DnsEventType.DNS_SERVICE_SUCCESS, dnsResult4);
                            } else {
                                notifyResult(DnsEventType.DNS_SERVICE_FAILURE, dnsResult4);
                            }
                        }
                        return dnsResultList2;
                    }
                    // This source returned no results, so each requested host gets a failure event
                    // before the next source is tried.
                    for (String failedHost : hostsToResolve) {
                        notifyResult(DnsEventType.DNS_SERVICE_FAILURE, DnsResult.failure(lookupSource.count(), failedHost));
                    }
                }
                return dnsResultList2;
            }
        }
        return dnsResultList2;
    }

    /**
     * Synchronized so that two threads missing the same host at the same moment get the same lock
     * object rather than two separate ones; this class only adds entries, one per host looked up.
     */
    public final synchronized ReentrantLock getHostLock(final String host) {
        ReentrantLock lock = this.hostLocks.get(host);
        if (lock == null) {
            HttpDnsLog.debug("DnsManager", "The host: " + host + " lock is null, create new one.");
            lock = new ReentrantLock();
            this.hostLocks.put(host, lock);
        }
        return lock;
    }

    /**
     * Moves ipList to the front of the cached IP list for host, keeps the other cached IPs after
     * it and removes duplicates: cached [A, B] with ipList [B, C] gives [B, C, A]. Returns false
     * if the host is not cached or if the rebuild or the put throws.
     */
    public final boolean preferIpsFirst(String host, ArrayList<String> ipList) {
        DnsCache cache = this.cache;
        DnsResult cacheHost = cache.get(host);
        if (cacheHost == null) {
            HttpDnsLog.logger.log(4, "DnsManager", "Cache is not host:'" + host + "', ignore operation.", null);
            return false;
        }
        try {
            List<String> ips = cacheHost.ips;
            LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>(ipList);
            if (ips != null && !ips.isEmpty()) {
                linkedHashSet.addAll(ips);
            }
            DnsResultBuilder builder = cacheHost.toBuilder();
            builder.ips = new ArrayList<>(linkedHashSet);
            cache.put(Collections.singletonList(new DnsResult(builder)));
            HttpDnsLog.debug("DnsManager", "Dns cache refresh success. Special ips move to first.");
            return true;
        } catch (Exception exception) {
            HttpDnsLog.warn("DnsManager", "PreferIpsFirst error, so return false. cause is: " + exception.getMessage());
            return false;
        }
    }

    /**
     * Does nothing when neither a stats listener nor any interceptors are configured; otherwise
     * the event is reported on the pool's extra executor, off the calling thread.
     */
    public final void notifyResult(DnsEventType type, DnsResult dnsResult) {
        if (this.statsListener == null && this.interceptors == null) {
            return;
        }
        ExecutorPool executorPool = DnsExecutors.pool;
        DnsEventReporter reporter = DnsEventReporter.create(type, dnsResult, interceptors, statsListener);
        ((ExecutorService) executorPool.extra).submit(reporter);
    }

    /**
     * Replaces every setting from the StreamState fields in one call, holding the same monitor
     * that getHostLock uses.
     */
    public final synchronized void applyConfig(StreamState state) {
        preferCustomDns = state.isPlaying;
        statsListener = state.source;
        interceptors = state.tracks;
        resolvers = state.pending;
        whitelist = state.buffered;
        ttlOverride = state.position;
        extraConfig = state.cursor;
    }
}
