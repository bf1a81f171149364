/*
 * Coroutine body that clears stored negative-feedback records when the last clean fell on an
 * earlier calendar day. It reads the last clean time from the config_sp_file SharedPreferences and
 * compares its yyyy-MM-dd date with today's. On a new day it removes the home-page and result-page
 * keys from the MMKV store behind AppPreferences, then saves the current time through ConfigPrefs.
 * invoke builds a fresh copy through create and runs its body at once; the body never suspends,
 * and exceptions inside it are logged rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;

import com.hihonor.search.utils.LogUtils;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class NegFeedbackCleanTask extends SuspendLambda implements Function2<Object, Object, Object> {

  public NegFeedbackCleanTask(int i, Continuation val) {
    super(i, val);
  }

  @Override
  public final Continuation create(Object obj, Continuation val) {
    // Ignores obj and passes arity 2, so each call yields a new, stateless copy bound to the given
    // continuation.
    return new NegFeedbackCleanTask(2, val);
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    return ((NegFeedbackCleanTask)this.create((CoroutineScope)arg1, (Continuation)arg2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object val) {
    Unit unit = Unit.INSTANCE;
    CoroutineSingletons d = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows only if the value passed in is a failed Result; invoke passes Unit, which is not
    // one.
    ResultKt.throwOnFailure(val);

    String TAG = "FeedNegFeedbackController";
    try {
      Context context = AppContextHolder2.getAppContext();
      // A null application context throws here; the outer catch logs it and nothing is cleaned.
      Intrinsics.checkNotNullParameter(context, "ctx");
      // Stays 0 when the key is missing or the read fails; 0 is the epoch, a long-past date, so
      // the records are then cleaned.
      long cleanTime = 0;
      try {
        SharedPreferences sp = context.getSharedPreferences("config_sp_file", Context.MODE_PRIVATE);
        cleanTime = sp.getLong("key_negative_feedback_record_clean_date", cleanTime);
      }
      catch (Throwable throwable) {
        LogUtils.INSTANCE.e("SharePrefUtil", "getLong error:" + throwable);
      }

      Date lastClean = new Date(cleanTime);
      Date now = new Date();

      // Formats in the default time zone, so the comparison uses the device's local date: a clean
      // at 08:00 and a run at 22:00 on the same date return early, while a clean at 23:59 and a
      // run at 00:01 clean again.
      DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
      // records are cleaned at most once per day
      if(Intrinsics.areEqual(format.format(now), format.format(lastClean))) {
        return unit;
      }

      // prefs.store is cast to MMKV on each read; a store of another type throws
      // ClassCastException, which the outer catch logs.
      MmkvStore prefs = AppPreferences.instance;
      MMKV store = (MMKV)prefs.store;
      store.remove("key_negative_feedback_record_home_page");
      store = (MMKV)prefs.store;
      store.remove("key_negative_feedback_record_result_page");

      LogUtils.INSTANCE.i("BusinessSpHelper", "clean feed negfb rec");
      // Saved only after both removals succeed, so if a removal throws, the stored date stays old
      // and the next run tries again.
      ConfigPrefs.savePref(System.currentTimeMillis(), "key_negative_feedback_record_clean_date");
    }
    catch(Exception exception) {
      LogUtils.INSTANCE.e(TAG, exception.getMessage());
    }

    return unit;
  }
}
