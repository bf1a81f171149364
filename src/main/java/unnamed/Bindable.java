package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos;

import java.util.List;

/**
 * A folding top card as its CardLayoutHelper reaches it (RecommendedServiceCardViewHolder): the binding of
 * each item row, and the card's bind, run again when the fold changes.
 */
public interface Bindable {
    ChildBinding getChildBinding(int index);

    void bindFloorExposureData(List<TopCardVos> list);
}
