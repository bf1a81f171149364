/*
 * Reacts to an observed value according to type. Kind 0 treats the owner as a Context, the stored
 * callback as a SearchBoxView and the value as a list of dark words, then launches a
 * DarkWordUpdateCoroutine with them on the lifecycle scope of the Context's LifecycleOwner. Every
 * other kind ignores the value.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.history.AiSoHomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

// UiEventObserverLibraryCopies.java: kind 0 (dark-word update over DarkWordUpdateCoroutine) of UiEventObserver,
// unchanged, kept out of the build (build-excludes.txt): no file creates an UiEventObserver of that
// kind, and the classes it names are in no file. (The wallpaper kind is back in UiEventObserver.)
final class UiEventObserverLibraryCopies implements Observer {
    /**
     * Fixed at construction; only kind 0 does anything in onChanged.
     */
    public final int type;
    /**
     * owner and value are stored untyped and cast per kind in onChanged, so a mismatch appears
     * only there, as a ClassCastException.
     */
    public final Object owner;
    public final KeyEvent.Callback value;

    UiEventObserverLibraryCopies(Object owner, KeyEvent.Callback value, int type) {
        this.type = type;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                Context context = (Context) this.owner;
                SearchBoxView searchBoxView = (SearchBoxView) this.value;
                List darkWords = (List) obj;
                LifecycleOwner lifecycleOwner = ContextUtils.getLifecycleOwner(context);
                // When the Context has no LifecycleOwner, or its scope is null, the word list is
                // dropped and no update is queued for later.
                if (lifecycleOwner != null) {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                    if (lifecycleScope != null) {
                        CoroutineBuilders.launch(lifecycleScope, null, null, new DarkWordUpdateCoroutine(darkWords, searchBoxView, null), 3);
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
