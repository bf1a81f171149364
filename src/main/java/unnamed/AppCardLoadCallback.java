/*
 * One Function1 class covers three steps of an image load, and the step field picks which one
 * runs. Step 0 sets the load options and registers a step-1 instance as the request listener. Step
 * 1 puts a step-2 instance into the listener pair's first slot. Step 2 runs with an Exception: it
 * logs the error and starts AppCardIconLoader on the IO dispatcher in the activity's lifecycle
 * scope. Each instance passes the same package name, adapter, icon URL and view holder down the
 * chain.
 */
package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class AppCardLoadCallback implements Function1 {
   public final int step;
   public final String pkgName;
   public final AppCardAdapter owner;
   public final String iconUrl;
   public final BaseViewHolder3 holder;

   public AppCardLoadCallback(String pkgName, AppCardAdapter owner, String iconUrl, BaseViewHolder3 holder, int i) {
      this.step = i;
      this.pkgName = pkgName;
      this.owner = owner;
      this.iconUrl = iconUrl;
      this.holder = holder;
   }

   /**
    * Always builds a step-0 instance, which is where the chain starts.
    */
   public AppCardLoadCallback(AppCardAdapter owner, String pkgName, String iconUrl, BaseViewHolder3 holder) {
      this.step = 0;
      this.owner = owner;
      this.pkgName = pkgName;
      this.iconUrl = iconUrl;
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object obj) {
      Unit unit = Unit.INSTANCE;
      final int i = this.step;
      BaseViewHolder3 holder = this.holder;
      AppCardAdapter owner = this.owner;
      String pkgName = this.pkgName;
      switch (i) {
         case 0: {
            String iconUrl = this.iconUrl;
            EffectParams loadIntoCustomTarget = (EffectParams) obj;
            Intrinsics.checkNotNullParameter(loadIntoCustomTarget, "$this$loadIntoCustomTarget");
            loadIntoCustomTarget.loadStyle = ScaleMode.DEFAULT;
            // createPlaceholderBackground is called once for each of the placeholder, error and
            // fallback slots.
            loadIntoCustomTarget.placeholder(owner.createPlaceholderBackground());
            loadIntoCustomTarget.error(owner.createPlaceholderBackground());
            loadIntoCustomTarget.fallback(owner.createPlaceholderBackground());
            loadIntoCustomTarget.animate = false;
            loadIntoCustomTarget.requestListener(new AppCardLoadCallback(pkgName, owner, iconUrl, holder, 1));
            return unit;
         }
         case 1: {
            String iconUrl = this.iconUrl;
            CallbackPair requestListener = ((CallbackPair) obj);
            Intrinsics.checkNotNullParameter(requestListener, "$this$requestListener");
            requestListener.first = new AppCardLoadCallback(pkgName, owner, iconUrl, holder, 2);
            return unit;
         }
         default: {
            Exception it = ((Exception) obj);
            LogUtils utils = LogUtils.INSTANCE;
            utils.e("AppCardAdpt", StringFormat.concat("load ad images error: ", it != null ? it.getMessage() : null, " pkgname:", pkgName));
            String iconUrl = this.iconUrl;
            if (iconUrl == null) {
               // A null icon URL becomes an empty string, so AppCardIconLoader always gets a
               // non-null URL.
               iconUrl = "";
            }
            utils.i("AppCardAdpt", "ad pkgName:".concat(pkgName));
            // If no lifecycle owner or scope is found, no fallback icon load starts and only the
            // two log lines remain.
            LifecycleOwner lifecycleOwner = Utils.findLifecycleOwner(owner.activity);
            if (lifecycleOwner != null) {
               LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
               if (lifecycleScope != null) {
                  CoroutineLauncher.launch(lifecycleScope, IoDispatcher.INSTANCE, null, new AppCardIconLoader(pkgName, holder, iconUrl, null), 2);
               }
            }
            // Steps 0 and 1 return Unit, but this step returns Boolean.FALSE to whoever invoked
            // the listener.
            return Boolean.FALSE;
         }
      }
   }
}
