package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;

public final class HotSearchLoadCoroutine extends rt8 implements u33 {

	public final HotSearchView hotSearchView;

	public final HotSearchWordsClient client;

	public final androidx.recyclerview.widget.s listTarget;

	public HotSearchLoadCoroutine(HotSearchView hotSearchView, HotSearchWordsClient client,
			androidx.recyclerview.widget.s listTarget, ui1 continuation) {
		super(2, continuation);
		this.hotSearchView = hotSearchView;
		this.client = client;
		this.listTarget = listTarget;
	}

	@Override
	public final ui1 create(Object value, ui1 continuation) {
		return new HotSearchLoadCoroutine(this.hotSearchView, this.client, this.listTarget, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// invokeSuspend never suspends, so invoke always returns the unit value.
		HotSearchLoadCoroutine coroutine = (HotSearchLoadCoroutine) create((fk1) scope, (ui1) continuation);
		wl9 unit = wl9.a;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		gk1 suspended = gk1.COROUTINE_SUSPENDED;
		pq0.V(result);
		HotSearchView view = this.hotSearchView;
		// The view gets its data before it is passed to the list target.
		view.setData(this.client);
		this.listTarget.c(view);
		return wl9.a;
	}
}
