/*
 * Zero-argument callback that first runs the optional action and then launches a coroutine for the
 * url on the FileDownloadManager. Mode 0 launches UrlPrefetchCoroutine and any other mode launches
 * UrlFetchCoroutine. Both return Unit.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class UrlLoadTask implements NoArgFunction {
    public final int mode;
    public final NoArgFunction action;
    public final FileDownloadManager owner;
    public final String url;

    public UrlLoadTask(NoArgFunction task, FileDownloadManager cls, String str, int mode) {
        this.mode = mode;
        this.action = task;
        this.owner = cls;
        this.url = str;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        NoArgFunction function0 = this.action;
        String str = this.url;
        FileDownloadManager cls = this.owner;
        switch (mode) {
            case 0:
                // These checks throw on a null manager or url before the action runs or anything
                // is launched.
                Intrinsics.checkNotNullParameter(cls, "this$0");
                Intrinsics.checkNotNullParameter(str, "$url");
                // The action may be null, and then only the coroutine is started.
                if (function0 != null) {
                    function0.invoke();
                }
                CoroutineLauncher.launch(cls, null, null, new UrlPrefetchCoroutine(cls, str, null), 3);
                return unit;
            default:
                // This branch differs from mode 0 only in which coroutine it launches.
                Intrinsics.checkNotNullParameter(cls, "this$0");
                Intrinsics.checkNotNullParameter(str, "$url");
                if (function0 != null) {
                    function0.invoke();
                }
                CoroutineLauncher.launch(cls, null, null, new UrlFetchCoroutine(cls, str, null), 3);
                return unit;
        }
    }
}
