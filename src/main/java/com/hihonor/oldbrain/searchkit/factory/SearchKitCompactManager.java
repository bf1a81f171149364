/*
 * Creates, on first use, one process-wide choice between two SearchKitCompat implementations, made
 * once when the singleton is built. The constructor probes Build.VERSION.MAGIC_SDK_INT. Above 31
 * it keeps isHonorSdk true and uses SearchServiceHelper. Otherwise, or when reading the field
 * throws, initHwSdk clears the flag and tries to read a string resource, and HwSearchServiceCompat
 * is used. SearchServiceClient reads isHonorSdk to pick its search path.
 */
package com.hihonor.oldbrain.searchkit.factory;

import android.content.Context;

import com.hihonor.android.os.Build;
import com.hihonor.oldbrain.searchkit.util.ContextTools;
import com.hihonor.oldbrain.searchkit.util.Logger;

import unnamed.HwSearchServiceCompat;
import unnamed.SearchKitCompat;
import unnamed.SearchServiceHelper;

/**
 * search kit compact manager
 */
public class SearchKitCompactManager {
    private static final String TAG = "SearchKitCompact";

    private SearchKitCompat searchKitCompact;

    /**
     * Starts true and is cleared only by initHwSdk, which every probe result of 31 or below, and
     * every probe failure, reaches.
     */
    private boolean isHonorSdk = true;

    private String hwStr = "";

    private static volatile SearchKitCompactManager sInstance;

    private SearchKitCompactManager() {
        setIsHonorSdk();
        if (isHonorSdk) {
            searchKitCompact = new SearchServiceHelper();
        } else {
            searchKitCompact = new HwSearchServiceCompat();
        }
    }


    public static SearchKitCompactManager getInstance() {
        if (sInstance == null) {
            synchronized (SearchKitCompactManager.class) {
                if (sInstance == null) {
                    sInstance = new SearchKitCompactManager();
                }
            }
        }
        return sInstance;
    }

    private void initHwSdk() {
        try {
            Logger.info(TAG, "isHonorSdk false");
            // Cleared before the resource lookup, so a failed lookup still selects
            // HwSearchServiceCompat; hwStr then stays empty.
            isHonorSdk = false;
            Context context = ContextTools.getContext();
            hwStr = context
                    .getResources()
                    .getString(
                            context
                                    .getResources()
                                    .getIdentifier("VENDOR", "string", "androidhwext"));
        } catch (Exception e) {
            Logger.error(TAG, "initHwSdk error");
        }
    }

    //判断是不是荣耀sdk
    private void setIsHonorSdk() {
        try {
            if (Build.VERSION.MAGIC_SDK_INT > 31) {
                Logger.info(TAG, "isHonorSdk true");
                isHonorSdk = true;
            } else {
                initHwSdk();
            }
        } catch (Throwable t) {
            Logger.error(TAG, "MAGIC_SDK_INT is not exit");
            initHwSdk();
        }
    }

    public String getHwStr() {
        return hwStr;
    }

    public SearchKitCompat getSearchKitCompact() {
        return searchKitCompact;
    }

    public boolean isHonorSdk() {
        return isHonorSdk;
    }
}
