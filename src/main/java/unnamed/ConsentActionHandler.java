/*
 * Carries out two named actions on a JSON argument object. "write" stores each key and value of
 * the object in the SharedPreferences file and key that PreferenceKeys.resolveKey picks, and
 * records the written JSON key names in the store's written_values set; "clear" removes the listed
 * keys. Both batch their work through a fresh ConsentStorage whose fallbackCache keeps one editor
 * per preferences file, and they commit every editor at the end. After a write, if the storage
 * cache holds more than one consent entry, the statuses are turned into Firebase Analytics consent
 * types and values and pushed through reflection, using the lazily filled references in
 * FirebaseAnalyticsBridge. Any other action name returns false.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as a JsonConfigValidator whose execute applies consent-storage actions, with getExecutor
 * supplying the executor given at construction.
 */
public final class ConsentActionHandler implements JsonConfigValidator {
    public final Application application;
    public final FirebaseConsentSync firebaseSync;
    public final Executor executor;
    /**
     * Shared store whose writtenValues set and preferences receive the list of JSON key names that
     * were written successfully.
     */
    public final ConsentStore store;

    /**
     * The ActionExecutor is kept as a plain Executor and returned unchanged by getExecutor.
     */
    public ConsentActionHandler(Application application, ConsentStore store, FirebaseConsentSync firebaseSync, ActionExecutor executor) {
        this.application = application;
        this.store = store;
        this.executor = executor;
        this.firebaseSync = firebaseSync;
    }

    @Override
    public Executor getExecutor() {
        return executor;
    }

    /**
     * Returns true for "write" and "clear" even when single keys fail, since those are only
     * logged; returns false for any other name.
     */
    @Override
    public boolean execute(JSONObject jSONObject, String s) {
        char c;
        // Turns the action name into a code: 0 for write, 1 for clear and 65535 for anything else.
        // The equals check after each hash match keeps a different string with the same hashCode
        // from being taken as an action.
        switch (s.hashCode()) {
            case 94746189:
                if (s.equals("clear")) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 113399775:
                if (s.equals("write")) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
        }
        if (c == 0) {
            // A new ConsentStorage per call, so the editor map and consent cache start out empty
            // for this batch.
            ConsentStorage storage = new ConsentStorage(application);
            Iterator<String> it = jSONObject.keys();
            while (it.hasNext()) {
                String next = it.next();
                Object value = jSONObject.opt(next);
                Log.d("UserMessagingPlatform", "Writing to storage: [" + next + "] " + value);
                // resolveKey gives a pair of preferences file name and key inside that file, or
                // null when the JSON key cannot be mapped, which is logged and skipped.
                ValuePair key = PreferenceKeys.resolveKey(storage.context, next);
                if (key != null) {
                    String preferencesFileName = (String) key.first;
                    // Creates the editor for a file only the first time that file is seen, so
                    // every key bound for the same file goes into one editor and one commit.
                    if (!storage.fallbackCache.containsKey(preferencesFileName)) {
                        storage.fallbackCache.put(preferencesFileName, storage.context.getSharedPreferences(preferencesFileName, 0).edit());
                    }
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) storage.fallbackCache.get(preferencesFileName);
                    String preferenceKey = (String) key.second;
                    // Only Integer values are also copied into storage.cache, and only for keys in
                    // ConsentStorage.consentKeys; that cache later drives the Firebase update.
                    if (value instanceof Integer) {
                        editor.putInt(preferenceKey, ((Integer) value).intValue());
                        if (ConsentStorage.consentKeys.contains(preferenceKey)) {
                            storage.cache.put(preferenceKey, (Integer) value);
                        }
                        // writtenValues records the original JSON key, not the resolved preference
                        // key.
                        store.writtenValues.add(next);
                    } else if (value instanceof Long) {
                        editor.putLong(preferenceKey, ((Long) value).longValue());
                        store.writtenValues.add(next);
                    } else if (value instanceof Double) {
                        editor.putFloat(preferenceKey, ((Double) value).floatValue());
                        store.writtenValues.add(next);
                    } else if (value instanceof Float) {
                        editor.putFloat(preferenceKey, ((Float) value).floatValue());
                        store.writtenValues.add(next);
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(preferenceKey, ((Boolean) value).booleanValue());
                        store.writtenValues.add(next);
                    } else if (value instanceof String) {
                        editor.putString(preferenceKey, (String) value);
                        store.writtenValues.add(next);
                    } else {
                        Log.d("UserMessagingPlatform", "Failed writing key: " + next);
                    }
                } else {
                    Log.d("UserMessagingPlatform", "Failed writing key: " + next);
                }
            }
            // The written_values set is committed first, then each per-file editor; commit writes
            // synchronously on the calling thread.
            store.preferences.edit().putStringSet("written_values", store.writtenValues).commit();
            Iterator editorIterator = storage.fallbackCache.values().iterator();
            while (editorIterator.hasNext()) {
                ((SharedPreferences.Editor) editorIterator.next()).commit();
            }
            // The Firebase sync runs only when more than one consent value was cached; a write
            // that caches only IABTCF_gdprApplies gives size 1 and skips it, and the cache is not
            // cleared in that case.
            if (storage.cache.size() > 1) {
                FirebaseConsentSync consentSync = firebaseSync;
                FirebaseAnalyticsBridge bridge = consentSync.bridge;
                AtomicReference available = bridge.available;
                AtomicReference consentTypeValueOf = bridge.consentTypeValueOf;
                AtomicReference consentStatusValueOf = bridge.consentStatusValueOf;
                AtomicReference setConsentMethod = bridge.setConsentMethod;
                AtomicReference analyticsInstance = bridge.analyticsInstance;
                // Every break out of this labeled block skips the rest of the sync but still
                // reaches the cache clear below.
                updateFirebase:
                {
                    // available is three-state: null means not yet looked up, TRUE or FALSE is the
                    // stored outcome, so the reflective lookup runs at most once per bridge and a
                    // FALSE result stops every later sync.
                    if (available.get() != null) {
                        if (!(Boolean) available.get()) {
                            break updateFirebase;
                        }
                    } else {
                        Context context = bridge.context;
                        if (context == null) {
                            available.set(Boolean.FALSE);
                            break updateFirebase;
                        }
                        try {
                            // Firebase is reached only through reflection, so the code still runs
                            // when Firebase Analytics is absent; any failure in the lookup marks
                            // it unavailable.
                            Class<?> cls = Class.forName("com.google.firebase.analytics.FirebaseAnalytics");
                            analyticsInstance.set(cls.getDeclaredMethod("getInstance", Context.class).invoke(null, context));
                            setConsentMethod.set(cls.getDeclaredMethod("setConsent", Map.class));
                            Class<?> statusClass = Class.forName("com.google.firebase.analytics.FirebaseAnalytics$ConsentStatus");
                            Class<?> typeClass = Class.forName("com.google.firebase.analytics.FirebaseAnalytics$ConsentType");
                            Method statusValueOf = statusClass.getDeclaredMethod("valueOf", String.class);
                            Method typeValueOf = typeClass.getDeclaredMethod("valueOf", String.class);
                            consentStatusValueOf.set(statusValueOf);
                            consentTypeValueOf.set(typeValueOf);
                        } catch (Exception e) {
                            Log.w("UserMessagingPlatform", "No Firebase class found. ", e);
                            available.set(Boolean.FALSE);
                            break updateFirebase;
                        }
                        available.set(Boolean.TRUE);
                    }
                    Context appContext = consentSync.context;
                    AtomicReference metadata = bridge.metadata;
                    // Manifest metadata is loaded once and cached; 128 is the PackageManager
                    // GET_META_DATA flag. If loading fails, metadata stays null, is tried again on
                    // the next sync, and status 5 then finds no default.
                    if (metadata.get() == null) {
                        try {
                            PackageInfoSource source = PackageInfoProvider.forContext(appContext);
                            String packageName = appContext.getPackageName();
                            metadata.set(source.context.getPackageManager().getApplicationInfo(packageName, 128).metaData);
                        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                            Log.w("UserMessagingPlatform", "Failed to get metadata. ", e);
                        }
                    }
                    // May be null when this batch did not write IABTCF_gdprApplies; only the
                    // eu_consent_policy default below needs it.
                    Integer gdprApplies = (Integer) storage.cache.get("IABTCF_gdprApplies");
                    HashMap consents = new HashMap();
                    for (String str : (Set<String>) storage.cache.keySet()) {
                        if (!str.equals("IABTCF_gdprApplies")) {
                            String metadataKey;
                            String consentType;
                            // Maps each of four UMP purpose keys to its manifest default key and
                            // Firebase consent type; any other cached key is skipped by continue.
                            switch (str) {
                                case "UMP_CoMoAdStoragePurposeConsentStatus":
                                    metadataKey = "google_analytics_default_allow_ad_storage";
                                    consentType = "AD_STORAGE";
                                    break;
                                case "UMP_CoMoAdUserDataPurposeConsentStatus":
                                    metadataKey = "google_analytics_default_allow_ad_user_data";
                                    consentType = "AD_USER_DATA";
                                    break;
                                case "UMP_CoMoAdPersonalizationPurposeConsentStatus":
                                    metadataKey = "google_analytics_default_allow_ad_personalization_signals";
                                    consentType = "AD_PERSONALIZATION";
                                    break;
                                case "UMP_CoMoAnalyticsStoragePurposeConsentStatus":
                                    metadataKey = "google_analytics_default_allow_analytics_storage";
                                    consentType = "ANALYTICS_STORAGE";
                                    break;
                                default:
                                    continue;
                            }
                            // Status codes: 1 gives GRANTED, 2 gives DENIED, 5 uses the manifest
                            // default, -1 and 4 are skipped without a log, and any other value is
                            // logged as invalid.
                            int intValue = (Integer) storage.cache.get(str);
                            if (intValue == 1) {
                                consents.put(consentType, "GRANTED");
                            } else if (intValue == 2) {
                                consents.put(consentType, "DENIED");
                            } else if (intValue == 5) {
                                // fall back to the default declared in the app's manifest metadata
                                Object defaultValue = null;
                                Bundle bundle = (Bundle) metadata.get();
                                if (bundle != null) {
                                    Object rawValue = bundle.get(metadataKey);
                                    // Only a Boolean or String manifest value counts as a default;
                                    // any other type is treated as missing.
                                    if (rawValue instanceof Boolean || rawValue instanceof String) {
                                        defaultValue = rawValue;
                                    }
                                }
                                if (defaultValue == null) {
                                    Log.w("UserMessagingPlatform", "No default metadata");
                                } else if (defaultValue instanceof Boolean) {
                                    // A Boolean default maps directly, true to GRANTED and false
                                    // to DENIED.
                                    consents.put(consentType, ((Boolean) defaultValue).booleanValue() ? "GRANTED" : "DENIED");
                                } else if ((defaultValue instanceof String) && defaultValue.equals("eu_consent_policy")
                                        && (consentType.equals("AD_PERSONALIZATION") || consentType.equals("AD_USER_DATA"))
                                        && gdprApplies != null) {
                                    // With the eu_consent_policy default, only AD_PERSONALIZATION
                                    // and AD_USER_DATA are set from gdprApplies: 1 gives DENIED,
                                    // and any other value, such as 0, gives GRANTED.
                                    consents.put(consentType, gdprApplies.intValue() == 1 ? "DENIED" : "GRANTED");
                                } else {
                                    Log.w("UserMessagingPlatform", "Failed to get the default eu_consent_policy value.");
                                }
                            } else if (intValue != -1 && intValue != 4) {
                                Log.w("UserMessagingPlatform", "Invalid CoMo consent status: " + intValue);
                            }
                        }
                    }
                    Log.d("UserMessagingPlatform", "Update Firebase: " + consents.toString());
                    // Turns the type and status strings into Firebase enum constants through the
                    // cached valueOf methods; if one entry fails, only that entry is dropped.
                    HashMap firebaseConsents = new HashMap();
                    Iterator consentIterator = consents.keySet().iterator();
                    while (consentIterator.hasNext()) {
                        String typeName = (String) consentIterator.next();
                        try {
                            Enum consentTypeEnum = (Enum) ((Method) consentTypeValueOf.get()).invoke(null, typeName);
                            firebaseConsents.put(consentTypeEnum, (Enum) ((Method) consentStatusValueOf.get()).invoke(null, consents.get(typeName)));
                        } catch (Exception e) {
                            Log.w("UserMessagingPlatform", "Failed to invoke the Firebase static method.", e);
                        }
                    }
                    // setConsent is called only when the lookup succeeded and at least one entry
                    // was converted, so Firebase never receives an empty map.
                    if (setConsentMethod.get() != null && !firebaseConsents.isEmpty()) {
                        try {
                            ((Method) setConsentMethod.get()).invoke(analyticsInstance.get(), firebaseConsents);
                        } catch (Exception e) {
                            Log.w("UserMessagingPlatform", "Failed to invoke Firebase method. ", e);
                        }
                    }
                }
                // Clears the consent cache after any attempt, including attempts that left the
                // labeled block early.
                storage.cache.clear();
            }
            return true;
        } else if (c != 1) {
            return false;
        } else {
            // Expects a "keys" array; a missing or empty array is logged and still counts as
            // handled by returning true.
            JSONArray optJSONArray = jSONObject.optJSONArray("keys");
            if (optJSONArray == null || optJSONArray.length() == 0) {
                Log.d("UserMessagingPlatform", "Action[" + s + "]: wrong args." + jSONObject.toString());
                return true;
            }
            // The HashSet drops duplicate keys, and empty entries are logged with their index and
            // skipped.
            HashSet hashSet = new HashSet();
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                String optString = optJSONArray.optString(i);
                if (TextUtils.isEmpty(optString)) {
                    Log.d("UserMessagingPlatform", "Action[" + s + "]: empty key at index: " + i);
                } else {
                    hashSet.add(optString);
                }
            }
            // Uses the same batching as write, one editor per file committed once, but resolves
            // keys against the application directly and does not update written_values.
            ConsentStorage clearStorage = new ConsentStorage(application);
            Iterator keyIterator = hashSet.iterator();
            while (keyIterator.hasNext()) {
                String clearKey = (String) keyIterator.next();
                ValuePair resolved = PreferenceKeys.resolveKey(application, clearKey);
                if (resolved == null) {
                    Log.d("UserMessagingPlatform", "clearKeys: unable to process key: " + clearKey);
                } else {
                    String fileName = (String) resolved.first;
                    if (!clearStorage.fallbackCache.containsKey(fileName)) {
                        clearStorage.fallbackCache.put(fileName, clearStorage.context.getSharedPreferences(fileName, 0).edit());
                    }
                    ((SharedPreferences.Editor) clearStorage.fallbackCache.get(fileName)).remove((String) resolved.second);
                }
            }
            // Removals only take effect when each editor commits here.
            Iterator clearEditorIterator = clearStorage.fallbackCache.values().iterator();
            while (clearEditorIterator.hasNext()) {
                ((SharedPreferences.Editor) clearEditorIterator.next()).commit();
            }
            return true;
        }
    }
}
