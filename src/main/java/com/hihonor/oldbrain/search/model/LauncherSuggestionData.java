/*
 * A SuggestionData variant for launcher results that derives two extra fields as the inherited
 * setters run. setIntentData extracts the package name from a URL-encoded intent URI, and setText1
 * builds a display name in which non-breaking spaces become normal spaces. Both derived fields
 * start as empty strings, so a failed parse leaves "" (or the earlier value) rather than null.
 */
package com.hihonor.oldbrain.search.model;

import android.content.ComponentName;
import android.content.Intent;

import com.hihonor.oldbrain.searchkit.util.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;

public class LauncherSuggestionData extends SuggestionData {

    private static final String TAG = "LauncherSuggestionData";

    private String apkName = "";

    private String pkgName = "";

    private float score;

    public String getApkName() {
        return apkName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public float getScore() {
        return score;
    }

    @Override
    public void setIntentData(String intentData) {
        // The superclass setter runs first, so the raw string is stored even when decoding or
        // parsing fails below.
        super.setIntentData(intentData);
        if (intentData == null) {
            return;
        }
        try {
            // Percent escapes are resolved first, so Intent.parseUri sees the decoded URI text.
            String decodedUri = URLDecoder.decode(intentData, "utf-8");
            Intent targetIntent = Intent.parseUri(decodedUri, 0);
            if (targetIntent == null) {
                return;
            }
            // An intent that names no explicit component leaves pkgName as it was; it is not reset
            // to "".
            ComponentName componentName = targetIntent.getComponent();
            if (componentName == null) {
                return;
            }
            String pkName = componentName.getPackageName();
            if (pkName != null) {
                this.pkgName = pkName;
            }
        } catch (URISyntaxException e) {
            Logger.error(TAG, "URI conversion to intent parsing failed");
        } catch (UnsupportedEncodingException e2) {
            Logger.error(TAG, "URL decoding failed");
        }
    }

    public void setScore(float score) {
        this.score = score;
    }

    @Override
    public void setText1(String mText1) {
        super.setText1(mText1);
        if (mText1 != null) {
            if (mText1.contains("\u00A0")) {
                this.apkName = mText1.replaceAll("\u00A0", " ");
            } else {
                this.apkName = mText1;
            }
        }
    }
}
