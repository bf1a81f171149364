package com.hihonor.search.appinstaller

/**
 * A state in which a download is under way and shows its progress (waiting, in progress, waiting for
 * Wi-Fi).
 */
interface ProgressState
