/*
 * Coroutine step that merges one url from a GRS request into the shared in-memory cache tree (app,
 * then service, then country, then url key) while holding the cache lock. It then serializes the
 * app's entry and saves it to shared preferences, unless the locally stored url already equals the
 * requested one. invoke builds a fresh copy through create and runs invokeSuspend directly; the
 * body has no suspension point, so it always finishes with Unit.
 */
package unnamed;

import com.hihonor.feed.ui.newsdetailpage.UrlEntry;

import kotlin.text.StringsKt;
import android.content.Context;

import com.hihonor.servicecore.utils.LogUtils;
import com.hihonor.servicecore.utils.SPUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetValueInCacheTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String grsKey;
    public final GrsRequestInfo requestInfo;

    public SetValueInCacheTask(String str, Context context, GrsRequestInfo grsRequestInfo, Continuation continuation2) {
        super(2, continuation2);
        this.grsKey = str;
        this.context = context;
        this.requestInfo = grsRequestInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        Context context = this.context;
        GrsRequestInfo grsRequestInfo = this.requestInfo;
        // The copy gets the same key, context and request, bound to the new continuation.
        return new SetValueInCacheTask(this.grsKey, context, grsRequestInfo, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown here before any work starts.
        ResultKt.throwOnFailure(obj);
        // A null key skips all cache work; apart from this check, the key is not used.
        if (this.grsKey == null) {
            return Unit.INSTANCE;
        }
        GrsCountryCache grsCountryCache = GrsCacheHolder.cache;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        GrsRequestInfo grsRequestInfo = this.requestInfo;
        Intrinsics.checkNotNullParameter(grsRequestInfo, "grsRequestInfo");
        String str = grsRequestInfo.appName;
        String str2 = grsRequestInfo.countryGroup;
        String str3 = grsRequestInfo.urlKey;
        String str4 = grsRequestInfo.serviceName;
        try {
            LogUtils.INSTANCE.i("%s GrsManagerService---------->setValueInCache", "grs_log_console");
            // The lock covers lookup, insertion, serialization and saving, and the finally block
            // releases it on every return path.
            ReentrantLock reentrantLock = grsCountryCache.cacheLock;
            try {
                reentrantLock.lock();
                LogUtils.INSTANCE.d("%s GrsManagerService---------->setValueInCache reentrantLock", "grs_log_console");
                // A complete new chain is built up front: an app holding one service, which holds
                // one country, which holds one url entry. Only the part needed below the first
                // missing level is inserted.
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                AppInfo2 appInfo = (AppInfo2) grsCountryCache.getCache().get(str);
                UrlEntry urlEntry = new UrlEntry(grsRequestInfo.url, str3);
                arrayList2.add(urlEntry);
                CountryInfo countryInfo = new CountryInfo();
                countryInfo.country = str2;
                countryInfo.urls = arrayList2;
                arrayList.add(countryInfo);
                ServiceInfo2 serviceInfo2 = new ServiceInfo2();
                serviceInfo2.serviceName = str4;
                serviceInfo2.countryBean = arrayList;
                AppInfo2 appInfo2 = new AppInfo2();
                appInfo2.service = null;
                appInfo2.appName = str;
                ArrayList arrayList3 = new ArrayList();
                arrayList3.add(serviceInfo2);
                appInfo2.service = arrayList3;
                // Finds the existing service with the same name; areEqual is null-safe, so a null
                // name matches a null name. The result is null when the app or service is absent.
                List list = appInfo != null ? appInfo.service : null;
                ServiceInfo2 serviceInfo22 = null;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        } else {
                            obj = it.next();
                            if (Intrinsics.areEqual(str4, ((ServiceInfo2) obj).serviceName)) {
                                break;
                            }
                        }
                    }
                    ServiceInfo2 serviceInfo23 = (ServiceInfo2) obj;
                    if (serviceInfo23 != null) {
                        serviceInfo22 = serviceInfo23;
                    }
                }
                // Inside the matched service, finds the country group; the result is null if the
                // service was not found.
                List list2 = serviceInfo22 != null ? serviceInfo22.countryBean : null;
                CountryInfo countryInfo2 = null;
                if (list2 != null) {
                    Object obj2;
                    Iterator it2 = list2.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            obj2 = null;
                            break;
                        } else {
                            obj2 = it2.next();
                            if (Intrinsics.areEqual(str2, ((CountryInfo) obj2).country)) {
                                break;
                            }
                        }
                    }
                    CountryInfo countryInfo3 = (CountryInfo) obj2;
                    if (countryInfo3 != null) {
                        countryInfo2 = countryInfo3;
                    }
                }
                // Inside the matched country, finds the url entry with the same url key.
                Iterable iterable = countryInfo2 != null ? countryInfo2.urls : null;
                UrlEntry existingUrl = null;
                if (iterable != null) {
                    Object obj3;
                    Iterator it3 = iterable.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            obj3 = null;
                            break;
                        } else {
                            obj3 = it3.next();
                            if (Intrinsics.areEqual(((UrlEntry) obj3).key, str3)) {
                                break;
                            }
                        }
                    }
                    UrlEntry foundUrl = (UrlEntry) obj3;
                    if (foundUrl != null) {
                        existingUrl = foundUrl;
                    }
                }
                // Inserts at the highest missing level only. For example, if the app and service
                // exist but the country does not, the new country holding the single url is added.
                // If an entry with the same key already exists, the cache tree is left unchanged.
                if (appInfo == null) {
                    LogUtils.INSTANCE.i("%s setAppBean", "grs_log_console");
                    grsCountryCache.getCache().put(str, appInfo2);
                } else if (serviceInfo22 == null) {
                    grsCountryCache.addService(str, serviceInfo2);
                } else if (countryInfo2 == null) {
                    grsCountryCache.addCountry(str, str2, countryInfo);
                } else if (existingUrl == null) {
                    grsCountryCache.addRootInfo(grsRequestInfo.appName, grsRequestInfo.serviceName, urlEntry, grsRequestInfo.countryGroup, grsRequestInfo.urlKey);
                }
                // Serializes the whole entry for this app after the update, not just the piece
                // added.
                String serialized = ObjectUtils.serializeEntry(str, grsCountryCache.getCache());
                LogUtils.Companion companion = LogUtils.Companion_2;
                Object[] objArr = new Object[2];
                objArr[0] = "grs_log_console";
                AppInfo2 appInfo3 = (AppInfo2) grsCountryCache.getCache().get(str);
                List list3 = appInfo3 != null ? appInfo3.service : null;
                objArr[1] = list3 != null ? Integer.valueOf(list3.size()) : null;
                companion.i("%s setValueInCache service map service size:%s", objArr);
                Object[] objArr2 = new Object[2];
                objArr2[0] = "grs_log_console";
                // Loads the url previously stored locally for this app, service, country and key;
                // it is logged here and compared below.
                String localUrl = ContextHelper.loadLocalUrl(new ContextHelper(context, 28), str, str4, str2, str3);
                objArr2[1] = localUrl;
                companion.d("%s load local url=%s", objArr2);
                // Persist only when the stored url differs from the requested one
                if ((localUrl != null && !StringsKt.isBlank(localUrl) && Intrinsics.areEqual(localUrl, grsRequestInfo.url)) || StringsKt.isBlank(serialized)) {
                    return Unit.INSTANCE;
                }
                // Stores the serialized app entry under the app name, replacing whatever was saved
                // for that app before.
                SPUtils.INSTANCE.save(context, "grs_local_cache_sp", str, serialized);
                companion.i("%s setValueInCache is success cacheMap", "grs_log_console");
                return Unit.INSTANCE;
            } finally {
                LogUtils.INSTANCE.d("%s setValueInCache to reentrantLock unlock", "grs_log_console");
                reentrantLock.unlock();
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.e("%s cache exception:%s", "grs_log_console", e.getMessage());
            return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetValueInCacheTask setValueInCacheTask = (SetValueInCacheTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is returned, which is only correct
        // because the body never suspends.
        setValueInCacheTask.invokeSuspend(unit);
        return unit;
    }
}
