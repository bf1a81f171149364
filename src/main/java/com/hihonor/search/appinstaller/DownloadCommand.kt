package com.hihonor.search.appinstaller

/**
 * A state from which the install button starts (or restarts) a download: Init, Paused, Canceled and the
 * download and install failures.
 */
interface DownloadCommand
