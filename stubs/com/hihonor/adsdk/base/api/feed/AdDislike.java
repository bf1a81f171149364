// Stand-in for the ad SDK's dislike handle of an ad (the user closing it with a reason) (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.api.feed;

import com.hihonor.adsdk.base.NegativeFeedback;

public interface AdDislike {
    void onShow();

    void onCancel();

    void onSelected(int position, NegativeFeedback feedback, boolean report);
}
