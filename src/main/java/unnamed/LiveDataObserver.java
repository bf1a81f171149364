/*
 * Observes LiveData for an AiMindAdapter, with kind choosing the reaction. Kind 0 stores an
 * ExposureTarget under the adapter's itemKey in the view model's mind map and refreshes item 0.
 * Kind 1 posts a VisibleRectTask for an expand-state map onto the aiOutput view. Any other kind
 * clears aiOutput's focus. Kinds other than 0 do nothing when the adapter has no binding.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.search.utils.LogUtils;

import java.util.Map;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer {
	public final int kind;
	public final AiMindAdapter owner;
	
	public LiveDataObserver(AiMindAdapter owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void onChanged(Object p0) {
		switch (kind) {
			case 0:
				ExposureTarget conversation = (ExposureTarget) p0;
				Intrinsics.checkNotNullParameter(this.owner, "this$0");
				LogUtils utils = LogUtils.INSTANCE;
				Objects.toString(conversation);
				int index = this.owner.itemKey;
				AisoResultViewModel aisoResultViewModel = this.owner.getViewModel();
				// While a search is pending, putIfAbsent keeps the first target stored for this
				// index. Otherwise put overwrites it, and the adapter is also cleared when
				// isThenAskSupported holds.
				if (aisoResultViewModel != null && aisoResultViewModel.getPendingSearchFlag()) {
					if (conversation != null) {
						Map<Integer, ExposureTarget> map = aisoResultViewModel.getMindMaps();
						if (map != null) {
							map.putIfAbsent(Integer.valueOf(index), conversation);
						}
					}
				} else {
					if (!(conversation == null || aisoResultViewModel == null)) {
						Map<Integer, ExposureTarget> map2 = aisoResultViewModel.getMindMaps();
						if (map2 != null) {
							map2.put(Integer.valueOf(index), conversation);
						}
					}
					if (aisoResultViewModel != null && aisoResultViewModel.isThenAskSupported()) {
						this.owner.clear();
					}
				}
				// Item 0 is refreshed in every case, even when nothing was stored.
				this.owner.notifyItemChanged(0);
				break;
			case 1:
				Map map = (Map) p0;
				Intrinsics.checkNotNullParameter(this.owner, "this$0");
				Intrinsics.checkNotNullParameter(map, 
						"expands");
				ItemAiMindBinding binding = this.owner.itemBinding;
				if (binding != null) {
					VisibleRectTask task = new VisibleRectTask(3, map, this.owner, binding);
					// Posting defers the task to the view's message queue instead of running it
					// inside onChanged.
					binding.aiOutput.post(task);
				}
				break;
			default:
				((Boolean) p0).booleanValue();
				Intrinsics.checkNotNullParameter(this.owner, 
						"this$0");
				ItemAiMindBinding binding2 = this.owner.itemBinding;
				if (binding2 != null) {
					binding2.aiOutput.clearFocus();
				}
				break;
		}
	}
}
