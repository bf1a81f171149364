/*
 * Integer codes for an ad's download and install lifecycle, with static checks that group codes
 * into in-progress, installed and may-download sets.
 */
package com.hihonor.adsdk.base.download;

import androidx.annotation.Keep;

@Keep
public interface AdDIStatus {

    int DOWNLOAD_INIT = 2002;

    int DOWNLOAD_START = 2003;

    int DOWNLOAD_RUNNING = 2004;

    int DOWNLOAD_SUCCESS = 2005;

    int DOWNLOAD_FAIL = 2006;

    int DOWNLOAD_PAUSE = 2007;

    int DOWNLOAD_CANCEL = 2008;

    /**
     * 总下载未开始时
     */
    int DOWNLOAD_WAIT = 2009;

    int INSTALL_RUNNING = 2011;

    int INSTALL_SUCCESS = 2012;

    int INSTALL_FAIL = 2013;

    int HAS_INSTALL_SUCCESS = 2100;

    int STATUS_NONE = -1;

    /**
     * True while the app is still on its way to being installed, including a finished download.
     */
    static boolean isInRunningInstallApp(int status) {
        return INSTALL_RUNNING == status
                || DOWNLOAD_RUNNING == status
                || DOWNLOAD_SUCCESS == status;
    }

    static boolean isAlreadyInstalled(int status) {
        return HAS_INSTALL_SUCCESS == status || INSTALL_SUCCESS == status;
    }

    /**
     * Only no status, paused or failed allow a new download; waiting or cancelled return false.
     */
    static boolean enableDownload(int status) {
        return STATUS_NONE == status || DOWNLOAD_PAUSE == status
                || DOWNLOAD_FAIL == status;
    }
}
