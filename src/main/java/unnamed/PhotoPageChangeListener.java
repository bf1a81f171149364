/*
 * Keeps a photo viewer's page indicator and buttons in step with the pager. On each page selection
 * it maps the page position into the indicator's range and marks that item as current. It then
 * passes the current image's purl, or null, to the activity's updateButtons. The scroll callbacks
 * do nothing.
 */
package unnamed;

import com.hihonor.search.feature.aiso.AisoPhotoBigActivity;
import com.hihonor.search.feature.aiso.data.model.Image;
import com.hihonor.search.feature.aiso.view.photoview.PhotoViewPager;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hwviewpager.widget.HwViewPager;

import java.util.ArrayList;
import java.util.List;

public final class PhotoPageChangeListener implements HwViewPager.OnPageChangeListener {
    public final AisoPhotoBigActivity activity;
    public final int imageCount;
    public final List<Image> images;
    public final PhotoViewPager photoPager;

    public PhotoPageChangeListener(
            AisoPhotoBigActivity activity,
            int imageCount,
            ArrayList<Image> images,
            PhotoViewPager photoPager) {
        this.activity = activity;
        this.imageCount = imageCount;
        this.images = images;
        this.photoPager = photoPager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LogUtils logUtils = LogUtils.INSTANCE;
    }

    @Override
    public void onPageSelected(int position) {
        int imageCount = this.imageCount;
        int overflow = imageCount - 8;
        // With more than nine images the selection is mapped into the visible range of the indicator
        if (imageCount > 9 && position >= 4) {
            // Example with 12 images, so overflow is 4: positions 0 to 3 stay as they are,
            // positions 4 to 7 all map to 4, and 8 to 11 map to 5 to 8. The indicator index
            // therefore never exceeds 8.
            if (position < imageCount - 4) {
                position = 4;
            } else {
                position = position - overflow + 1;
            }
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        this.activity.getBinding().indicatorView.setCurrentItemSelect(position);
        AisoPhotoBigActivity activity = this.activity;
        // Uses the pager's own current item, not the mapped position. getOrNull yields null when
        // that index is outside images, and updateButtons then receives null.
        Image image = ListUtils.getOrNull(this.photoPager.getCurrentItem(), this.images);
        activity.updateButtons(image != null ? image.getPurl() : null);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        LogUtils logUtils = LogUtils.INSTANCE;
    }
}
