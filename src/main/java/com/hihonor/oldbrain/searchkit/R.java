package com.hihonor.oldbrain.searchkit;

/**
 * for auto gen
 */
public final class R {
    private R() {
    }
}
