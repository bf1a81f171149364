/*
 * Reports an app version as a single int through getVersion.
 */
package com.hihonor.search.appinstaller;

public interface AppVersionInfo {
    int getVersion();
}
