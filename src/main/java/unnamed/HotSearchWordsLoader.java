package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;

/**
 * 把{@link #client}交给{@link #owner}，再把{@link #owner}交给{@link #updater}
 */
public final class HotSearchWordsLoader extends rt8 implements u33 {
    public final HotSearchWordsClient   client;
    public final HotSearchWordsAdapter  owner;
    public final androidx.recyclerview.widget.s updater;


    public HotSearchWordsLoader(HotSearchWordsAdapter adapter, HotSearchWordsClient client, androidx.recyclerview.widget.s updater, ui1 continuation) {
        this.owner = adapter;
        this.client = client;
        this.updater = updater;
        super(2, continuation);
    }

    @Override
    public final ui1 create(Object value, ui1 continuation) {
        // The incoming value is ignored. The copy reuses the same adapter, client and updater.
        return new HotSearchWordsLoader(owner, client, updater, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HotSearchWordsLoader) create((fk1) scope, (ui1) continuation)).invokeSuspend(wl9.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        gk1 suspended = gk1.COROUTINE_SUSPENDED;
        pq0.V(result);
        // The client is bound to the adapter before the adapter is handed to the updater.
        owner.bindClient(client);
        updater.c(owner);
        return wl9.a;
    }
}
