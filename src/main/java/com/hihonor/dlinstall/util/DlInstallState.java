/*
 * Holds one static timestamp shared process-wide, starting at zero.
 */
package com.hihonor.dlinstall.util;

public abstract class DlInstallState {
    public static long timestamp = 0;
}
