// Stand-in for the device maker's app market download-install SDK FutureResult (com.hihonor.dlinstall), which no registry serves:
// the result a pending market query resolves to. The market is not present here, so a query resolves to no result.
package com.hihonor.dlinstall.data;

public final class FutureResult {
    private FutureResult() {
    }

    public static Object a() {
        return null;
    }
}
