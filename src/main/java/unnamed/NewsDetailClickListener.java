/*
 * Routes a click to one of two static handlers of the news detail screen, chosen by a type code
 * fixed at construction.
 */
package unnamed;


import kotlin.jvm.functions.Function0;
import android.view.View;

import com.hihonor.feed.ui.newsdetailpage.NewsDetailActivity;

public final class NewsDetailClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public NewsDetailClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        // Type 0 expects the activity as its target; every other type expects a Function0, so a
        // mismatched target fails the cast.
        switch (i) {
            case 0:
                NewsDetailActivity.onBackButtonClick((NewsDetailActivity) obj, view);
                break;
            default:
                NewsDetailActivity.onHideMoreClick((Function0) obj, view);
                break;
        }
    }
}
