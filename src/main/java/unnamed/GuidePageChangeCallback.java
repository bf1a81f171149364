/*
 * Keeps a guide dialog in step with its pager. Each page selection stores the page index as the
 * dialog's source and moves the page indicator. A show event is reported the first time a page
 * appears, using the list of shown pages held in the dialog's config item, which this callback
 * adds to.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig;
import com.hihonor.search.feature.mainpage.presentation.view.guide.GuideDialog;

import java.util.List;

public final class GuidePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final GuideDialog guideDialog;

    public GuidePageChangeCallback(GuideDialog guideDialog) {
        this.guideDialog = guideDialog;
    }

    @Override
    public final void onPageSelected(int i) {
        String str = String.valueOf(i);
        GuideDialog guideDialog = this.guideDialog;
        guideDialog.fromSource = str;
        PageIndicator pageIndicator = guideDialog.indicatorView;
        if (pageIndicator != null) {
            pageIndicator.setCurrentItemSelect(i);
        }
        GuideConfig.GuideConfigItem guideConfigItem = guideDialog.configItem;
        if (guideConfigItem != null) {
            List<Integer> shownList = guideConfigItem.getShownList();
            // Report each page only the first time it is shown
            if (shownList != null && !shownList.contains(Integer.valueOf(i))) {
                GuideConfig.GuideConfigItem guideConfigItem2 = guideDialog.configItem;
                String styleCode;
                // A missing config item or style code is reported as an empty string.
                if (guideConfigItem2 == null || (styleCode = guideConfigItem2.getStyleCode()) == null) {
                    styleCode = "";
                }
                String str4 = guideDialog.fromSource;
                GuideConfig.GuideConfigItem guideConfigItem3 = guideDialog.configItem;
                List<String> picUrl;
                Integer picCount;
                // Without picture URLs picCount stays null, and String.valueOf reports the text
                // "null". With three URLs it reports "3".
                if (guideConfigItem3 != null && (picUrl = guideConfigItem3.getPicUrl()) != null) {
                    picCount = picUrl.size();
                } else {
                    picCount = null;
                }
                AnalyticsHolder.reportGuideClickDefault("H00", styleCode, "newFunc", "1", null, str4, String.valueOf(picCount), 16);
                // The index is added after reporting, so selecting the same page again sends
                // nothing.
                shownList.add(Integer.valueOf(i));
            }
        }
    }
}
