/*
 * Pager adapter whose behaviour is fixed by the constructor it was built with. Mode 0 pages
 * through a list of Image objects and shows each in a PhotoView loaded from its URL. Mode 1 pages
 * through the settings activity's banner items and inflates a banner layout with image, title and
 * description. In both modes instantiateItem adds the page view to the container and returns that
 * same view as the page key. destroyItem removes it again, and isViewFromObject is a reference
 * check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.data.model.Image;
import com.hihonor.search.feature.setting.YOYOAiSearchSettingActivity;
import com.hihonor.uikit.hwviewpager.widget.HwPagerAdapter;
import com.hihonor.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MultiModePagerAdapter extends HwPagerAdapter {
    /**
     * Set to 0 by the list constructor and 1 by the activity constructor; mode 1 is handled by the
     * default branches.
     */
    public final int mode;
    /**
     * An ArrayList of Image in mode 0 and the settings activity in mode 1; each method casts it
     * according to mode.
     */
    public final Object data;

    public MultiModePagerAdapter(ArrayList arrayList) {
        this.mode = 0;
        this.data = arrayList;
    }

    public MultiModePagerAdapter(YOYOAiSearchSettingActivity yOYOAiSearchSettingActivity) {
        this.mode = 1;
        this.data = yOYOAiSearchSettingActivity;
    }

    @Override
    public final void destroyItem(ViewGroup container, int i, Object obj) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(container, "container");
                Intrinsics.checkNotNullParameter(obj, "obj");
                container.removeView((View) obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(container, "container");
                Intrinsics.checkNotNullParameter(obj, "obj");
                container.removeView((View) obj);
                return;
        }
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                return ((List) this.data).size();
            default:
                int i = YOYOAiSearchSettingActivity.DEFAULT_STATE;
                // Mode 1 reads the activity's item list size on every call instead of caching it.
                return ((YOYOAiSearchSettingActivity) this.data).getItemList().size();
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int i) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(container, "container");
                Context context = container.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                PhotoView thumbnailImageView = new PhotoView(context);
                thumbnailImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                String id = container.getContext().getString(R.string.aiso_thumbnail_description);
                Intrinsics.checkNotNullExpressionValue(id, "getString(...)");
                // The description gets the 1-based page number, so position 0 reads as 1.
                String format = String.format(id, Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                thumbnailImageView.setContentDescription(format);
                // -1 for width and height is MATCH_PARENT, so the image fills the page.
                container.addView(thumbnailImageView, -1, -1);
                List list = (List) this.data;
                // When getOrNull yields no Image, a null URL is passed to the loader.
                Image image = (Image) ListUtils.getOrNull(i, list);
                // The load handler receives both the container and the view that was just added to
                // it.
                ImageLoader3.load(thumbnailImageView, image != null ? image.getUrl() : null, 2, 0, null, 0, null, 0, false, null, null,
                        new ResourceTransformer[0], null, null, new AisoLoadImageHandler(container, thumbnailImageView, 0), 3932156);
                return thumbnailImageView;
            default:
                Intrinsics.checkNotNullParameter(container, "container");
                YOYOAiSearchSettingActivity yOYOAiSearchSettingActivity = (YOYOAiSearchSettingActivity) this.data;
                // Inflated without a parent; its root is added to the container further down with
                // MATCH_PARENT size.
                SettingBannerItemBinding inflate = SettingBannerItemBinding.inflate(yOYOAiSearchSettingActivity.getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                SettingBannerBean settingBannerBean = ListUtils.getOrNull(i, yOYOAiSearchSettingActivity.getItemList());
                // A missing banner item still gives an inflated, empty page, so the number of
                // pages matches getCount.
                if (settingBannerBean != null) {
                    Number num = settingBannerBean.bigImgRes;
                    // The big image is optional, while title and description are set whenever the
                    // item exists.
                    if (num != null) {
                        inflate.imageView.setImageResource(num.intValue());
                    }
                    inflate.titleView.setText(settingBannerBean.title);
                    inflate.contentView.setText(settingBannerBean.titleDesc);
                }
                HwColumnLinearLayout rootView = inflate.rootView;
                container.addView(rootView, -1, -1);
                Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
                return rootView;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        boolean z;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(obj, "obj");
                z = true;
                if (view != obj) {
                    z = false;
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(obj, "obj");
                return view == obj;
        }
        return z;
    }
}
