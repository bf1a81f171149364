/*
 * Holds the settings a remote configuration client needs and owns its local database and custom
 * attributes. The constructor captures locale and OS version, builds a database whose file name
 * carries dbType, reads host and path strings from app configuration, and loads a stored aaid or
 * falls back to a random one. addCustomAttribute leaves exactly one key/value map for the given
 * key in a copy-on-write list, moving an updated entry to the end.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.hihonor.hm.remoteconfigcore.db.RemoteConfigCoreDatabase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RemoteConfigManager {

    public final Application application;
    public final String productName;
    public final String dbSuffix;
    public final RemoteConfigDatabaseHolder database;
    public final String country;
    public final String language;
    public final String uatHost;
    public final String dr1Host;
    public final String dr2Host;
    public final String dr3Host;
    public final String dr4Host;
    public final String path;
    public final String environment;
    public final String appId;
    public final String aaid;
    public final String osVersion;
    /**
     * Each element is a map with key and value entries. Copy-on-write iterators work on a
     * snapshot, which lets addCustomAttribute remove elements while iterating.
     */
    public final CopyOnWriteArrayList customAttributes;
    public final int flavor;
    public TypedDispatcher secondaryCache;
    public TypedDispatcher primaryCache;

    public RemoteConfigManager(
            Application application,
            String dbType,
            final String environment,
            final String productName,
            final int flavor) {
        // Locale values are read once here and do not follow later locale changes.
        this.country = Locale.getDefault().getCountry();
        this.language = Locale.getDefault().getLanguage();
        // No separator is inserted; for example, release 14 gives Android14.
        this.osVersion = "Android" + Build.VERSION.RELEASE;
        this.application = application;
        this.environment = environment;
        this.appId = "10026103";
        this.productName = productName;
        this.flavor = flavor;
        this.dbSuffix = dbType;
        this.customAttributes = new CopyOnWriteArrayList();

        // database config init
        RemoteConfigDatabaseHolder db = new RemoteConfigDatabaseHolder();
        // Each dbType gets its own file; for example, dbType prod opens RemoteConfig.db_prod.
        DatabaseBuilder builder = DatabaseFactory.newBuilder(
                application.getApplicationContext(),
                "RemoteConfig.db" + '_' + dbType,
                RemoteConfigCoreDatabase.class
        );
        builder.enabled = true;
        builder.add(RemoteConfigCoreDatabase.a, RemoteConfigCoreDatabase.b);
        db.database = (RemoteConfigCoreDatabase) builder.build();
        this.database = db;

        // host config init
        this.uatHost = AppConfigReader.getHost(application, "uat_host");
        this.dr1Host = AppConfigReader.getHost(application, "dr1_host");
        this.dr2Host = AppConfigReader.getHost(application, "dr2_host");
        this.dr3Host = AppConfigReader.getHost(application, "dr3_host");
        this.dr4Host = AppConfigReader.getHost(application, "dr4_host");
        this.path = AppConfigReader.getHost(application, "path");

        // random fallback aaid, used when none is stored yet
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        int length = 32;
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        // Mode 0 is MODE_PRIVATE.
        this.aaid = application
                .getSharedPreferences("remote_config", 0)
                .getString("aaid", sb.toString());
    }

    public static void logError(String msg) {
        Log.e("RemoteConfigManager", msg);
    }

    public final void addCustomAttribute(String key, String value) {
        try {
            CopyOnWriteArrayList aux = this.customAttributes;
            Iterable attributes = (Iterable) aux;

            Iterator attr = attributes.iterator();
            Map attribute;

            while (true) {
                if (!attr.hasNext()) {
                    attribute = null;
                    break;
                }

                attribute = (Map) attr.next();
                if (key.equals(attribute.get("key"))) {
                    break;
                }
            }

            // An existing entry is updated in place, every map with that key is removed, and the
            // updated map is appended. Updating a in the list [a, b] therefore gives [b, a].
            if (attribute != null) {
                attribute.put("value", value);
                attributes = (Iterable) aux;

                attr = attributes.iterator();

                while (attr.hasNext()) {
                    Map attr1 = (Map) attr.next();
                    if (key.equals(attr1.get("key"))) {
                        aux.remove(attr1);
                    }
                }

                aux.add(attribute);
            } else {
                HashMap attr2 = new HashMap();
                attr2.put("key", key);
                attr2.put("value", value);
                aux.add(attr2);
            }
        } catch (Exception e) {
            RemoteConfigManager.logError("Error addCustomAttribute " + e.getMessage());
        }
    }
}
