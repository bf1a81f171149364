package unnamed;

import android.os.Bundle;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.AppInfo;
import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean;
import com.hihonor.search.feature.resultpage.presentation.dialog.YOYOAISearchAuthDialog;
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.general.GeneralTabFragment;
import com.hihonor.search.utils.LogUtils;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Cases 18 and 19 of ValueMapper2.invoke, unchanged (kept out of the build): the coroutine
 * context keys' safe casts of an element to ContinuationInterceptor or CloseableContextKey (library
 * internals of kotlin.coroutines' AbstractCoroutineContextKey). No file creates ValueMapper2 with
 * kind 18 or 19, so the closure does not reach CoroutineContextElement through it.
 */
final class ValueMapper2LibraryCopies {
    public final Object invoke(Object obj) {
        switch (i2) {
            case 18:
                CoroutineContextElement coroutineContextElement = (CoroutineContextElement) obj;
                // Returns the element only if it is an interceptor, otherwise null.
                return coroutineContextElement instanceof ContinuationInterceptor ? (ContinuationInterceptor) coroutineContextElement : null;
            case 19:
                CoroutineContextElement coroutineContextElement2 = (CoroutineContextElement) obj;
                return coroutineContextElement2 instanceof CloseableContextKey ? (CloseableContextKey) coroutineContextElement2 : null;
        }
    }
}
