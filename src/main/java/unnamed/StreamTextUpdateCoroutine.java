/*
 * Coroutine body that applies a prepared spannable snapshot and segment list to a StreamTextView.
 * create copies the captured values into a new instance and stores the launching scope. invoke
 * builds that instance, runs its body at once and returns Unit. The body never suspends, so it
 * finishes within the first call.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import android.text.Spannable;

import com.hihonor.search.feature.aiso.view.StreamTextView;

import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StreamTextUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final CharSequence sourceText;
   public final StreamTextView textView;
   public final Spannable spannable;
   public final List spans;

   public StreamTextUpdateCoroutine(final CharSequence sourceText, final StreamTextView textView, final Spannable spannable, final List spans, final Continuation completion) {
      super(2, completion);
      this.sourceText = sourceText;
      this.textView = textView;
      this.spannable = spannable;
      this.spans = spans;
   }

   @Override
   public final Continuation create(final Object scope, final Continuation completion) {
      final StreamTextUpdateCoroutine coroutine = new StreamTextUpdateCoroutine(this.sourceText, this.textView, this.spannable, this.spans, completion);
      // The scope is kept so the body can check that it is still active.
      coroutine.scope = scope;
      return coroutine;
   }

   @Override
   public final Object invoke(final Object scope, final Object continuation) {
      StreamTextUpdateCoroutine coroutine = (StreamTextUpdateCoroutine)this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      // The body's return value is ignored, and Unit is always returned.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure.
      ResultKt.throwOnFailure(result);
      CoroutineScope launchScope = (CoroutineScope)this.scope;
      StreamTextView textView = this.textView;
      // The check below uses reference identity, so equal text held in a new CharSequence object
      // counts as changed.
      CharSequence fullText = textView.getFullText();
      // Only apply the result if the text has not changed meanwhile and the scope is still active
      if (this.sourceText == fullText && CoroutineScopeKt.isActive(launchScope)) {
         // The snapshot is set before the segments that describe it.
         textView.setSpannableSnapshot(this.spannable);
         textView.setSegments(this.spans);
      }

      return Unit.INSTANCE;
   }
}
