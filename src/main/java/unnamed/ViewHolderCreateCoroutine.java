/*
 * Coroutine body that builds and binds one RecyclerView item: it asks the adapter for the view
 * type at position, creates a holder for that type, binds it to position and returns the holder.
 * create copies the captured recycler view, adapter and position with a new continuation, and
 * invoke starts that copy at once.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ViewHolderCreateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> $adapter;
    public final int $position;
    public final RecyclerView $recyclerView;

    public ViewHolderCreateCoroutine(RecyclerView recyclerView, RecyclerView.Adapter adapter, int i, Continuation continuation) {
        super(2, continuation);
        this.$recyclerView = recyclerView;
        this.$adapter = adapter;
        this.$position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewHolderCreateCoroutine(this.$recyclerView, this.$adapter, this.$position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewHolderCreateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // No suspension point follows, so the body finishes in one step; a failed resume value is
        // rethrown before any view work.
        ResultKt.throwOnFailure(obj);
        // the tag marks the view holder as created for a shot while binding
        this.$recyclerView.setTag(R.id.tag_shot, "SHOT");
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = this.$adapter;
        int i = this.$position;
        // position must be a valid adapter position, since it is used for both the view type and
        // the bind.
        RecyclerView.ViewHolder createViewHolder = adapter.createViewHolder(this.$recyclerView, adapter.getItemViewType(i));
        adapter.onBindViewHolder(createViewHolder, i);
        // Clearing the tag right after binding keeps it from affecting holders the adapter creates
        // later in normal layout.
        this.$recyclerView.setTag(R.id.tag_shot, null);
        return createViewHolder;
    }
}
