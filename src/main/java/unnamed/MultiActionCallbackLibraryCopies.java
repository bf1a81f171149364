/*
 * Runs one of two callbacks, chosen by kind, when invoked with a single argument. Kind 0 takes the
 * result of a link initialisation and, on success, launches a task that sends a cancel command to
 * a peer session. The default branch is the one the four-string constructor sets up: it applies an
 * area change to AreaControl and then tells each registered listener. The four arg fields hold the
 * captured values in a fixed order that invoke unpacks differently for each kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.AppInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchReq;
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord;
import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegSecondConfirmDialog;
import com.hihonor.search.utils.LogUtils;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlinx.coroutines.CoroutineDispatcher;

// MultiActionCallbackLibraryCopies: kept out of the build (build-excludes.txt). MultiActionCallback's kind 0 and
// the area-change default (kind 4) with its constructor, unchanged: the creators (SearchCallbackHub,
// LinkTagHandler, ClickHandler7) make kinds 1, 2 and 3.
final class MultiActionCallbackLibraryCopies {
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object arg4;
    public int kind;

    /**
     * The slot order matters: oldCountry goes to arg1, not arg4, and invoke reads it back from
     * arg1, so the constructor and invoke must change together.
     */
    public MultiActionCallbackLibraryCopies(String newArea, String newCountry, String oldArea, String oldCountry) {
        this.kind = 4;
        this.arg2 = newArea;
        this.arg3 = newCountry;
        this.arg4 = oldArea;
        this.arg1 = oldCountry;
    }

    public final Object invoke(Object it) {
        int i = this.kind;
        Object first = this.arg1;
        Object fourth = this.arg4;
        Object third = this.arg3;
        Object second = this.arg2;
        switch (i) {
            // For kind 0 the slots hold the cancel command, the peer's UDID, its session name and
            // the device type, and the argument is the init result.
            case 0:
                Cmd cancelCmd = (Cmd) first;
                String peerUDID = (String) second;
                String peerSessionName = (String) third;
                String deviceType = (String) fourth;
                boolean initSuccess = ((Boolean) it).booleanValue();
                Intrinsics.checkNotNullParameter(cancelCmd, "$cancelCmd");
                Intrinsics.checkNotNullParameter(peerUDID, "$peerUDID");
                Intrinsics.checkNotNullParameter(peerSessionName, "$peerSessionName");
                Intrinsics.checkNotNullParameter(deviceType, "$deviceType");
                // When init fails, only an error is logged and nothing is sent.
                if (!(initSuccess)) {
                    LogHelper.logError("HonorMagicLink", "sendCancelUploadCmd init fail");
                    break;
                } else {
                    ViewFinder.launch(MagicLinkSessionManager.scope, new CmdSessionTask(cancelCmd, peerUDID, peerSessionName, deviceType, null));
                    break;
                }
            // Every kind other than 0 takes this branch, including 4.
            default:
                String newArea = (String) second;
                String newCountry = (String) third;
                String oldArea = (String) fourth;
                String oldCountry = (String) first;
                String value = (String) it;
                AreaControl areaControl = AreaControl.INSTANCE;
                Intrinsics.checkNotNullParameter(newArea, "$newArea");
                Intrinsics.checkNotNullParameter(newCountry, "$newCountry");
                Intrinsics.checkNotNullParameter(oldArea, "$oldArea");
                Intrinsics.checkNotNullParameter(oldCountry, "$oldCountry");
                // The argument is only null-checked; the new values come from the captured fields.
                Intrinsics.checkNotNullParameter(value, "it");
                // The new codes are stored before any listener runs, so a listener that reads
                // AreaControl already sees them.
                AreaControl.regionCode = newArea;
                AreaControl.countryCode = newCountry;
                LogUtils.INSTANCE.i("AreaControl", "change " + newArea + ' ' + oldArea);
                // Listeners get the old country, old area, new country and new area, in that
                // order. The copy-on-write list is iterated over a snapshot, so a listener may
                // register or unregister during the loop.
                for (AreaChangeListener listener : (CopyOnWriteArrayList<AreaChangeListener>) AreaControl.listeners) {
                    listener.onAreaChanged(oldCountry, oldArea, newCountry, newArea);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
