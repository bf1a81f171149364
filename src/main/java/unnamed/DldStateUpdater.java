/*
 * Coroutine block that puts a file's download state into a CrossFileDldButton and then registers
 * the button for transfer updates. The button is read from viewHolder.value and is also cast to
 * DownloadListener2 when it is registered. The state comes from downloadInfo in three cases: null
 * or STOP shows None, FINISHED shows Success and hides the button, and any other state shows
 * Progress read from TransferKit.
 */
package unnamed;

import android.view.View;

import com.hihonor.obs.cos.data.model.AiFileDownState;
import com.hihonor.obs.cos.data.model.DownloadInfo;
import com.hihonor.search.feature.aiso.view.CrossFileDldButton;
import com.hihonor.search.filedld.entity.None;
import com.hihonor.search.filedld.entity.Progress;
import com.hihonor.search.filedld.entity.Success;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DldStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadInfo downloadInfo;
    public final String fileName;
    public final ValueHolder2 viewHolder;

    public DldStateUpdater(DownloadInfo downloadInfo, ValueHolder2 viewHolder, String fileName, Continuation continuation) {
        super(2, continuation);
        this.downloadInfo = downloadInfo;
        this.viewHolder = viewHolder;
        this.fileName = fileName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; each run gets a new instance that shares the same three
        // fields.
        return new DldStateUpdater(this.downloadInfo, this.viewHolder, this.fileName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DldStateUpdater stateUpdater = (DldStateUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's result is dropped and Unit is returned, which holds because the body
        // completes without suspending.
        stateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        DownloadInfo downloadInfo = this.downloadInfo;
        String fileName = this.fileName;
        ValueHolder2 viewHolder = this.viewHolder;

        // A null downloadInfo is handled the same as a stopped download.
        if (downloadInfo != null && downloadInfo.getDownState() != AiFileDownState.STOP.getValue()) {
            if (downloadInfo.getDownState() == AiFileDownState.FINISHED.getValue()) {
                // A missing local path reaches Success as an empty string.
                String localFilePath = downloadInfo.getLocalFilePath();
                ((CrossFileDldButton) viewHolder.value).setDldState(new Success(fileName, localFilePath != null ? localFilePath : "", false));

                ((CrossFileDldButton) viewHolder.value).setVisibility(View.GONE);
            } else {
                // The fraction is scaled to a whole percent by truncation, e.g. 0.456f gives (int)
                // 45.6 = 45; both size fields are passed as 0.
                float progress = TransferKit.getProgress(fileName);
                ((CrossFileDldButton) viewHolder.value).setDldState(new Progress(this.fileName, (int) (progress * 100), 0L, 0L));
            }
        } else {
            ((CrossFileDldButton) viewHolder.value).setDldState(new None(fileName));
        }

        // Registration happens here only while the button is attached to a window; a detached
        // button gets its state set but is not added as a listener.
        if (((CrossFileDldButton) viewHolder.value).isAttachedToWindow()) {
            SearchEventListener callback = TransferKit.transferCallback;
            TransferKit.addListener(fileName, (DownloadListener2) viewHolder.value);
        }

        return Unit.INSTANCE;
    }
}
