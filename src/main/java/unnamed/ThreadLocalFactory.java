/*
 * Builds a new value on every get call, chosen by kind, so no two callers share a buffer; kind 0
 * asks the launcher's content provider for its version.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.hihonor.search.utils.LogUtils;

import java.util.function.Supplier;

/**
 * 按 kind 提供对象：0 为桌面手势版本号，1 为字节缓冲区，其余为字符缓冲区。
 */
public final class ThreadLocalFactory implements Supplier {
    public final int kind;
    public ThreadLocalFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                Integer launcherVersion = null;
                try {
                    Context context = AppContextHolder2.getAppContext();
                    // An unknown provider or a call error ends up in the catch below.
                    Bundle subBundle = context.getContentResolver().call(
                            "com.hihonor.android.launcher.globalsearch.AllAppsProvider", "getSearchGestureVersion", null, null);
                    // A null Bundle yields null, while a Bundle without the key gives 0 from
                    // getInt.
                    launcherVersion = subBundle == null ? null : subBundle.getInt("getGestureVersion");
                    LogUtils.INSTANCE.i("DisplayUtil", "call launcher version " + launcherVersion);
                } catch (Throwable e) {
                    LogUtils.INSTANCE.w("DisplayUtil", "call launcher version error " + e.getMessage());
                    // Any failure reports 0, so null comes back only when the provider answers
                    // with no Bundle.
                    launcherVersion = 0;
                }
                return launcherVersion;
            }
            case 1:
                // A fresh 8192-element array is made on each call, for this byte case and the char
                // case below alike.
                return new byte[8192];
            default:
                return new char[8192];
        }
    }
}
