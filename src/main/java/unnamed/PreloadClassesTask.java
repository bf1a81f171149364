/*
 * Coroutine body that opens the setting_save_file and app_sp_file SharedPreferences by querying a
 * key in each. It then touches AutoEditText and loads two classes whose names come from
 * DeviceHelperDelegate's delegate. Each file has its own catch, so a failure on one does not stop
 * the other or the class step. invoke builds a copy through create, runs its body once and returns
 * Unit.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import android.content.Context;
import android.content.SharedPreferences;

import com.hihonor.search.feature.mainpage.presentation.view.AutoEditText;
import com.hihonor.search.utils.LogUtils;

import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class PreloadClassesTask extends SuspendLambda implements Function2<Object, Object, Object> {

  public final Context context;

  public PreloadClassesTask(Context ctx, Continuation val) {
    super(2, val);
    this.context = ctx;
  }

  @Override
  public final Continuation create(Object obj, Continuation val) {
    // Carries the context over to the new copy; the incoming obj is not used.
    return new PreloadClassesTask(this.context, val);
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    PreloadClassesTask task = (PreloadClassesTask)this.create(((CoroutineScope)arg1), ((Continuation)arg2));
    Unit unit = Unit.INSTANCE;
    // The body's return value is dropped and Unit is returned, which matches what the body returns
    // on every path.
    task.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object val) {

    CoroutineSingletons d = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(val);

    // touching the preference files loads them early
    for (String pref : ArraysKt.toSet(new String[]{"setting_save_file", "app_sp_file"})) {
      Context ctx = this.context;
      Intrinsics.checkNotNullParameter(ctx, "ctx");
      Intrinsics.checkNotNullParameter(pref, "fileName");
      // An empty file name is skipped rather than opened.
      if (pref.length() == 0 || "it".length() == 0) {
        continue;
      }
      try {
        SharedPreferences sp = ctx.getSharedPreferences(pref, Context.MODE_PRIVATE);
        sp.contains("it");
      } catch (Throwable throwable) {
        LogUtils.INSTANCE.e("SharePrefUtil", "contains error:" + throwable);
      }
    }

    try {
      // reading a static field makes sure AutoEditText is loaded
      int flag = AutoEditText.DEFAULT_FLAG;
      // If this first lookup throws, for example on a name that cannot be found or is null, the
      // second lookup is skipped. Only a generic "preload class" message is logged, without the
      // exception.
      Class.forName(DeviceHelperDelegate.INSTANCE.delegate.getCLASS_NAME_LAYOUTPARAMSEX());
      Class.forName(DeviceHelperDelegate.INSTANCE.delegate.getCLASS_NAME_DISPLAYSIDEREGION());
    }
    catch(Exception exception) {
      String TAG = "App";
      LogUtils.INSTANCE.e(TAG, "preload class");
    }

    return Unit.INSTANCE;
  }
}
