/*
 * Coroutine body that opens the app named by a banner card. It looks up the package's launch
 * intent through the application context, marks the intent to start in a new task, and embeds the
 * intent's own URI as an extra named "intent". It then hands the final URI to ActivityLauncher
 * with the view holder's context. Nothing happens when the context is null, the package name is
 * null or blank, or the package has no launch intent.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;

import com.hihonor.search.feature.mainpage.data.remote.model.BannerApplicationCard;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchAppCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BannerApplicationCard bannerApplicationCard;
    public final BannerAppViewHolder viewHolder;

    public LaunchAppCoroutine(BannerAppViewHolder bannerAppViewHolder, BannerApplicationCard bannerApplicationCard, Continuation continuation) {
        super(2, continuation);
        this.viewHolder = bannerAppViewHolder;
        this.bannerApplicationCard = bannerApplicationCard;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the view holder and the card into a fresh instance for each run.
        return new LaunchAppCoroutine(this.viewHolder, this.bannerApplicationCard, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchAppCoroutine launchAppCoroutine = (LaunchAppCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchAppCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Context context = this.viewHolder.getContext();
        String pkgName = this.bannerApplicationCard.getPkgName();
        if (context != null && pkgName != null && !StringsKt.isBlank(pkgName)) {
            Intent launchIntentForPackage = AppContextHolder2.getAppContext().getPackageManager().getLaunchIntentForPackage(pkgName);
            if (launchIntentForPackage != null) {
                // The flag is added first so that the URI embedded as an extra already carries it.
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (launchIntentForPackage != null) {
                launchIntentForPackage.putExtra("intent", launchIntentForPackage.toUri(0));
            }
            if (launchIntentForPackage != null) {
                // This second toUri includes the extra added above, so the launched URI carries
                // both the flag and the nested copy.
                String uri = launchIntentForPackage.toUri(0);
                if (uri != null) {
                    ActivityLauncher.INSTANCE.launchUri(context, uri);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
