/*
 * App-shop view holder that reuses the parent's binding but hides the button row. After the parent
 * binds an ExpAppShopItemData, it hides btnContainer and sets the app-name block's bottom margin
 * to zero. Other MatchData types are not bound at all.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData;
import com.hihonor.search.feature.mainpage.data.local.model.MatchData;

public final class ExpAppShopViewHolder extends ExpAppShopWithBtnVH {
    public ExpAppShopViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public final void bindItem(String str, MatchData matchData, int i, int i2, Integer num) {
        if (matchData instanceof ExpAppShopItemData) {
            super.bindItem(str, matchData, i, i2, num);
            RecommendAppTopBinding recommendAppTopBinding = (RecommendAppTopBinding) this.binding;
            // GONE frees the button row's space.
            recommendAppTopBinding.btnContainer.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = recommendAppTopBinding.appNameLayout.getLayoutParams();
            LinearLayout.LayoutParams layoutParams2 = layoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams : null;
            // Only LinearLayout params carry the bottomMargin changed here; other layout param
            // types are left as they are.
            if (layoutParams2 == null) {
                return;
            }
            // The margin is changed on the existing params object in place, and no setLayoutParams
            // call follows.
            layoutParams2.bottomMargin = 0;
        }
    }
}
