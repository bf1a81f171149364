/*
 * Caches DNS lookups in the SQLite table "dns_data", whose database handle lives on the shared
 * DnsDao2.INSTANCE. get turns the first row stored for a host back into a DnsResult, and put
 * writes each result through DnsDao2.INSTANCE.insertOrUpdate. Both depend on the Context
 * constructor having opened that database first; without it, reads log a warning and return null.
 * The other constructors only set type, and the package-manager and toggle methods never touch the
 * database.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.inputmethod.InputConnection;


import com.hihonor.search.R;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import kotlin.jvm.internal.Intrinsics;

public class DnsDao implements DnsCache {
    // Selects the behaviour of the methods that switch on it.
    public int type;

    public static DnsDao sharedInstance;
    public static volatile DnsDao instance;

    /**
     * The argument is ignored and type becomes 15.
     */
    public DnsDao(Object object) {
        this(15);
    }

    public DnsDao() {
        this.type = 29;
    }

    /**
     * Opens the shared database at most once per process: the lock on DnsDao2.INSTANCE and its
     * isInitialized flag let only the first caller open it, and later callers just log. Even on
     * the first call the handle is replaced only when it is null or closed.
     */
    public DnsDao(Context context) {
        this.type = 0;
        DnsDao2 dnsDao = DnsDao2.INSTANCE;
        synchronized (dnsDao) {
            if (dnsDao.isInitialized.compareAndSet(false, true)) {
                SQLiteOpenHelper dnsDbHelper = new DnsDbHelper(context.getApplicationContext(), 1);
                SQLiteDatabase database = dnsDao.database;
                if (database == null || !database.isOpen()) {
                    dnsDao.database = dnsDbHelper.getWritableDatabase();
                }
            } else {
                HttpDnsLog.debug("DnsDao", "open: database is opened.");
            }
        }
    }

    /**
     * Synchronized on this instance. A null or empty list returns without touching the database.
     * Each element is cast to DnsResult and written one at a time, so a later failure leaves
     * earlier rows in place.
     */
    public final synchronized void saveAll(List queryResultList) {
        if (queryResultList == null || queryResultList.size() <= 0) {
            return;
        }
        for (DnsResult result : (List<DnsResult>) queryResultList) {
            DnsDao2.INSTANCE.insertOrUpdate(result);
        }
    }

    @Override
    public final DnsResult get(String host) {
        return findByHost(host);
    }

    @Override
    public final void put(List<DnsResult> results) {
        saveAll(results);
    }

    /**
     * Returns the first matching row as a DnsResult, or null when the database is missing or
     * closed, the query throws, or no row matches. The selection gets one "?" per host argument:
     * for "a.com", placeholders is ["?"] and the selection reads "host in(?)", bound to "a.com".
     */
    public final DnsResult findByHost(String host) {
        List hosts = Collections.singletonList(host);
        DnsDao2 dnsDao = DnsDao2.INSTANCE;
        String[] hostArgs = (String[]) hosts.toArray(new String[0]);
        SQLiteDatabase database = dnsDao.database;
        List queryAllList;
        if (database != null && database.isOpen()) {
            String[] placeholders = new String[hostArgs.length];
            Arrays.fill(placeholders, "?");
            // try-with-resources closes the cursor on every path, including the catch.
            try (Cursor cursor = dnsDao.database.query("dns_data",
                    new String[]{"host", "ips", "dns_type", "ttl", "dns_server_ip", "modify_time"},
                    "host in(" + String.join(",", placeholders) + ")", hostArgs, null, null, null)) {
                if (cursor == null) {
                    queryAllList = Collections.emptyList();
                } else {
                    List<DnsResult> loaded = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        DnsResultBuilder builder =
                            new DnsResultBuilder(cursor.getString(cursor.getColumnIndex("host")));
                        String ips = cursor.getString(cursor.getColumnIndex("ips"));
                        if (ips != null && !ips.isEmpty()) {
                            builder.ips = Arrays.asList(ips.split(";"));
                        }
                        builder.dnsType = cursor.getInt(cursor.getColumnIndex("dns_type"));
                        builder.setTtl(cursor.getInt(cursor.getColumnIndex("ttl")));
                        builder.dnsServerIp = cursor.getString(cursor.getColumnIndex("dns_server_ip"));
                        builder.modifyTime = cursor.getLong(cursor.getColumnIndex("modify_time"));
                        // Marks every row-built result as coming from the cache rather than a
                        // fresh lookup.
                        builder.fromCache = true;
                        loaded.add(new DnsResult(builder));
                    }
                    queryAllList = loaded;
                }
            } catch (Exception e) {
                HttpDnsLog.warn("DnsDao", "query: " + e.getMessage());
                queryAllList = Collections.emptyList();
            }
        } else {
            HttpDnsLog.warn("DnsDao", "queryAll: The database is null or closed. it should be open.");
            queryAllList = Collections.emptyList();
        }
        if (queryAllList.size() > 0) {
            return (DnsResult) queryAllList.get(0);
        } else {
            return null;
        }
    }

    public DnsDao(int type) {
        this.type = type;
    }

    /**
     * Always throws, whatever ResolveInfo is passed.
     */
    public ProviderInfo getProviderInfo(ResolveInfo info) {
        throw new IllegalStateException("Unable to get provider info prior to API 19");
    }

    public android.content.pm.Signature[] getSigningSignatures(PackageManager manager, String packageName)
            throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException for a package that is not installed.
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    /**
     * Always reports unavailable, and queryContentProviders always returns an empty list.
     */
    public boolean isAvailable() {
        return false;
    }

    public List queryContentProviders(PackageManager manager, Intent intent) {
        return Collections.emptyList();
    }

    public void setTracking(boolean enabled) {}
    public void reset() {}
    public void setEnabled(boolean enabled) {}
    public void setMode(int mode) {}
}
