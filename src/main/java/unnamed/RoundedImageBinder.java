/*
 * Base view holder that gives subclasses empty bind, extra-bind, recycle and unbind hooks. It also
 * has a static helper that loads a URL into an HwImageView with an optional corner radius and a
 * listener tagged with the module name.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public abstract class RoundedImageBinder extends HotWordViewHolder {
    public static void applyRoundedStyle(HwImageView hwImageView, String url, GradientDrawable gradientDrawable, float cornerRadius, String tag, String moduleName) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        // A radius of zero or less passes null effects, so no rounding is applied; a positive
        // radius adds exactly one corner effect.
        ImageLoader3.load(hwImageView, url, 2, 0, gradientDrawable, 0, null, 0, false, null, null, new ResourceTransformer[0],
                (ImageEffect[]) (cornerRadius > 0.0f ? new CornerRadiusEffect[]{new CornerRadiusEffect(cornerRadius)} : null), null, new ImageLoadListener(0, moduleName, url), 3375084);
    }

    public void onBind(BannerAdapter2 adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
    }

    public void onBindExtra(FeedItem data) {
    }

    public void onRecycle() {
    }

    public void onUnbind(BannerAdapter2 adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
    }

    public RoundedImageBinder(ViewBinding viewBinding) {
        super(viewBinding);
    }
}
