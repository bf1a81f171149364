/*
 * Integer view-type codes for results: normal is 0, gallery is 1.
 */
package com.hihonor.oldbrain.search.utils;

public class ResultConstants {
    public static final int VIEW_TYPE_NORMAL = 0;

    public static final int VIEW_TYPE_GALLERY = 1;

    private ResultConstants() {
    }
}
