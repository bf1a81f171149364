/*
 * Exposes only whether an app installation succeeded, as one boolean.
 */
package com.hihonor.search.appinstaller;

public interface AppInstallResult {
    boolean getSuccess();
}
