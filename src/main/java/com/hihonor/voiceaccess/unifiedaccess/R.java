package com.hihonor.voiceaccess.unifiedaccess;

/**
 * Placeholder for R class.
 */
public final class R {
    private R() {
    }
}
