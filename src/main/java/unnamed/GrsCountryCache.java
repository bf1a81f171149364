/*
 * Keeps an in-memory tree of app, service, country and root entries keyed by package name, and
 * adds entries to it while skipping ones already present. Each add method looks up the app by
 * package in the lazily built map. It then walks down by service name, and by country code for
 * roots, and returns early if the item is already there. Otherwise it appends to an existing list,
 * or starts a new one-item list on the parent. None of the methods creates a missing app, service
 * or country entry, so an add below a missing parent stores nothing.
 */
package unnamed;

import com.hihonor.servicecore.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class GrsCountryCache {
    public final ReentrantLock cacheLock = new ReentrantLock(true);
    /**
     * The map is built on first use, when getCache first reads the lazy value.
     */
    public final Lazy countryMap = LazyBuilder.lazyOf(CountryMapInitializer.INSTANCE);

    public final Map getCache() {
        return (Map) this.countryMap.getValue();
    }

    /**
     * Adds a country to the service named serviceName under the app for packageName.
     */
    public final void addServiceCount(String packageName, String serviceName, CountryInfo country) {
        LogUtils.INSTANCE.i("%s setCountryBean", "grs_log_console");
        AppInfo2 appInfo = (AppInfo2) getCache().get(packageName);
        ServiceInfo2 service = null;
        if (appInfo != null) {
            List serviceList = appInfo.service;
            if (serviceList != null) {
                Iterator it = serviceList.iterator();
                // The first service whose name equals serviceName wins, and later ones with the
                // same name are never checked.
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object element = it.next();
                    if (Intrinsics.areEqual(((ServiceInfo2) element).serviceName, serviceName)) {
                        service = (ServiceInfo2) element;
                        break;
                    }
                }
            }
        }
        // contains uses CountryInfo's equals, so a separate but equal object counts as already
        // present.
        if (service != null && service.countryBean != null && service.countryBean.contains(country)) {
            LogUtils.INSTANCE.i("%s cache country info is not null,contains", "grs_log_console");
            return;
        }
        if (service != null && service.countryBean != null) {
            service.countryBean.add(country);
            return;
        }
        // Reached only when the service is null or its country list is null. With a null service,
        // the new list is never attached.
        ArrayList countryList = new ArrayList();
        countryList.add(country);
        if (service != null) {
            service.countryBean = countryList;
        }
        if (service != null) {
            service.serviceName = serviceName;
        }
    }

    /**
     * Adds a root under the app, then the service found by name, then the country found by code.
     * An existing root is matched by rootCode.
     */
    public final void addServiceRoot(String packageName, String serviceName, RootInfo2 root, String countryCode, String rootCode) {
        LogUtils.INSTANCE.i("%s setRootInfoBean", "grs_log_console");
        AppInfo2 appInfo = (AppInfo2) getCache().get(packageName);
        CountryInfo countryInfo = null;
        List list = appInfo != null ? appInfo.service : null;
        ServiceInfo2 service = null;
        if (list != null) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object element = it.next();
                if (Intrinsics.areEqual(((ServiceInfo2) element).serviceName, serviceName)) {
                    service = (ServiceInfo2) element;
                    break;
                }
            }
        }
        List list2 = service != null ? service.countryBean : null;
        if (list2 != null) {
            Iterator it2 = list2.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Object element2 = it2.next();
                if (Intrinsics.areEqual(((CountryInfo) element2).country, countryCode)) {
                    countryInfo = (CountryInfo) element2;
                    break;
                }
            }
        }
        List list3 = countryInfo != null ? countryInfo.rootInfo : null;
        RootInfo2 matchedRoot = null;
        if (list3 != null) {
            Iterator it3 = list3.iterator();
            while (true) {
                if (!it3.hasNext()) {
                    break;
                }
                Object element3 = it3.next();
                // Matching is by rootCode only, not by the whole object as in the other two add
                // methods.
                if (Intrinsics.areEqual(rootCode, ((RootInfo2) element3).rootCode)) {
                    matchedRoot = (RootInfo2) element3;
                    break;
                }
            }
        }
        if (matchedRoot != null) {
            LogUtils.INSTANCE.i("cache root info is not null,contain root");
            return;
        }
        // A matched country that already has a root list gets the root appended to it.
        if (countryInfo != null && countryInfo.rootInfo != null) {
            countryInfo.rootInfo.add(root);
            return;
        }
        // With no matching country, countryInfo is null and this list is dropped. A matched
        // country with a null list receives it.
        ArrayList rootList = new ArrayList();
        rootList.add(root);
        if (countryInfo != null) {
            countryInfo.rootInfo = rootList;
        }
        if (countryInfo != null) {
            countryInfo.country = countryCode;
        }
    }

    /**
     * Adds a service to the app's list unless an equal one is already there. The app is looked up
     * again before each step.
     */
    public final void addService(String packageName, ServiceInfo2 service) {
        LogUtils companion = LogUtils.INSTANCE;
        companion.i("%s setServiceBean", "grs_log_console");
        AppInfo2 appInfo = (AppInfo2) getCache().get(packageName);
        if (appInfo != null) {
            List currentServices = appInfo.service;
            // The duplicate check uses the service's equals.
            if (currentServices != null && currentServices.contains(service)) {
                companion.i("%s setServiceBean contains", "grs_log_console");
                return;
            }
        }
        AppInfo2 appInfo2 = (AppInfo2) getCache().get(packageName);
        if (appInfo2 != null) {
            List currentServices = appInfo2.service;
            if (currentServices != null) {
                currentServices.add(service);
                return;
            }
        }
        // If the app is missing, this new list is never attached.
        ArrayList serviceList = new ArrayList();
        serviceList.add(service);
        AppInfo2 appInfo3 = (AppInfo2) getCache().get(packageName);
        if (appInfo3 != null) {
            appInfo3.service = serviceList;
        }
    }
}
