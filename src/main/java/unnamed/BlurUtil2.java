/*
 * Chooses between view-level blur and an opaque fallback background for card views, and keeps
 * those views consistent when window blur is switched on or off. View blur is applied only while
 * window blur is off and the device supports it, which isBlurAvailable decides from a system
 * property, an SDK level of at least 36 and a global switch. setCardBackground styles a view and
 * records it in a weak registry, and notifyWindowBlurChanged later walks that registry to restyle
 * every live view. Separately, it loads blurred images through Glide and rescales bitmaps to a
 * multiple of the window size.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import androidx.collection.ArraySet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hihonor.search.R;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class BlurUtil2 {
    /**
     * While true, no view-level blur is applied. It changes only in notifyWindowBlurChanged, and
     * only when the new value differs.
     */
    public static boolean windowBlurEnabled;
    /**
     * Read once at class initialisation from a system property, with false as the default, so
     * later changes to the property are not seen.
     */
    public static final boolean viewBlurEnabled = DeviceHelperDelegate.instance.getPropertiesBoolean("sf.hwui.viewBlurBackground", false);
    /**
     * Global switch, combined with device support in isBlurAvailable.
     */
    public static boolean blurEnabled = true;
    /**
     * Holds WeakReferences so that registering a view does not keep it alive; references whose
     * views have been collected are pruned in notifyWindowBlurChanged.
     */
    public static final ArraySet blurViews = new ArraySet(0);

    /**
     * Unlike the restyling paths, this call passes true as the last blur argument, and it does
     * nothing when window blur is on or blur is unavailable.
     */
    public static void applyItemBlur(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        if(!BlurUtil2.windowBlurEnabled && BlurUtil2.isBlurAvailable()) {
            DeviceHelperDelegate.instance.setHnBlurParameters(itemView, 0.03f, 0.03f, true);
        }
    }

    public static boolean isBlurAvailable() {
        return BlurUtil2.isViewBlurSupported() && BlurUtil2.blurEnabled;
    }

    public static boolean isViewBlurSupported() {
        return DeviceHelperDelegate.instance.getMAGIC_SDK_INT() >= 36 && BlurUtil2.viewBlurEnabled;
    }

    /**
     * The placeholder resource doubles as the error image. Nothing is loaded for a null context,
     * or when the activity found for it is destroyed or finishing.
     */
    public static void loadBlurImage(HwImageView imageView, int placeholder, String url, int blurRadius, int sampling,
            int targetWidth, int targetHeight, boolean roundCorners) {
        Context context = imageView.getContext();
        if(context != null) {
            if(context instanceof Activity || context instanceof ContextWrapper) {
                Activity activity = ActivityUtils.findActivity(context);
                // If no activity can be found, the load still goes ahead.
                if(activity != null && activity.isDestroyed() || activity != null && activity.isFinishing()) {
                    return;
                }
            }

            Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                    .apply(new RequestOptions().transform(new BlurTransformation(AppContextHolder2.getAppContext(), blurRadius, sampling,
                            targetWidth, targetHeight, roundCorners))).into(imageView);
        }
    }

    /**
     * The registry is pruned before logging, so the size in the log counts only live views.
     */
    public static void notifyWindowBlurChanged(boolean isWindowBlurSupported) {
        ArraySet views = BlurUtil2.blurViews;
        Iterator iterator = views.iterator();
        while(iterator.hasNext()) {
            if(((WeakReference)iterator.next()).get() == null) {
                iterator.remove();
            }
        }

        StringBuilder message = new StringBuilder();
        message.append("notifyItemViewList:");
        message.append(isWindowBlurSupported);
        message.append(" isWindowBlurSupported:");
        message.append(BlurUtil2.windowBlurEnabled);
        message.append(",");
        message.append(views.size());
        LogUtils.INSTANCE.i("BlurUtil", message.toString());
        // A repeated notification with the same state does nothing, which keeps the views from
        // being restyled on every call.
        if(isWindowBlurSupported == BlurUtil2.windowBlurEnabled) {
            return;
        }

        BlurUtil2.windowBlurEnabled = isWindowBlurSupported;
        // Blur is used only when window blur is now off and view blur is available. Turning window
        // blur on therefore always restyles to the opaque fallback.
        boolean useBlur = !isWindowBlurSupported && BlurUtil2.isBlurAvailable();

        for(WeakReference reference : (Iterable<WeakReference>)views) {
            View view = (View)reference.get();
            if(view != null) {
                BlurUtil2.applyItemBlur(view);
                int cornerType;
                if(useBlur) {
                    if(view instanceof HwCardView) {
                        ((HwCardView)view).setCardBackgroundColor(AppContextHolder2.getAppContext().getColor(R.color.color_translucent));
                    }
                    else if(!"no_radius".equals(view.getTag())) {
                        // The corner type stored by setCardBackground is read back under this tag
                        // key; -1 is used when nothing was stored.
                        Object tag = view.getTag(-231546);
                        if(tag instanceof Integer) {
                            cornerType = (Integer)tag;
                        }
                        else {
                            cornerType = -1;
                        }

                        DrawableUtils.applyCorner(view, view.getContext().getResources().getDimension(R.dimen.magic_corner_radius_large), null, cornerType, null, 10);
                    }

                    DeviceHelperDelegate.instance.setHnBlurParameters(view, 0.03f, 0.03f, false);
                }
                else if(view instanceof HwCardView) {
                    ((HwCardView)view).setCardBackgroundColor(AppContextHolder2.getAppContext().getColor(R.color.magic_button_default_dark));
                }
                else if(!"no_radius".equals(view.getTag())) {
                    Object tag = view.getTag(-231546);
                    if(tag instanceof Integer) {
                        cornerType = (Integer)tag;
                    }
                    else {
                        cornerType = -1;
                    }

                    // The fallback for views without the no_radius tag is a rounded gradient
                    // drawable, while no_radius views receive a flat colour.
                    view.setBackgroundDrawable(DrawableUtils.createGradientDrawable(R.color.magic_button_default_dark, cornerType, null,
                            new float[]{view.getContext().getResources().getDimension(R.dimen.magic_corner_radius_large)}, null, 0, 0));
                }
                else {
                    view.setBackgroundColor(AppContextHolder2.getAppContext().getColor(R.color.magic_button_default_dark));
                }
            }
        }
    }

    /**
     * The blur branch always applies corners, whereas the fallback branch applies them only when
     * applyCorner is true. Card views get a radius from radiusRes, while other views are sized
     * from the large corner dimension.
     */
    public static void setCardBackground(View itemView, int cornerType, int radiusRes, boolean applyCorner) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        if(!BlurUtil2.windowBlurEnabled && BlurUtil2.isBlurAvailable()) {
            if(itemView instanceof HwCardView) {
                LogUtils.INSTANCE.i("BlurUtil", "setHwCardBg");
                HwCardView cardView = (HwCardView)itemView;
                cardView.setCardBackgroundColor(AppContextHolder2.getAppContext().getColor(R.color.color_translucent));
                cardView.setRadius(DrawableUtils.computeRadius(cornerType, cardView.getContext().getResources().getDimension(radiusRes)));
            }
            else {
                LogUtils.INSTANCE.i("BlurUtil", "setCardBg");
                // remembered so the background can be rebuilt when the window blur state changes
                itemView.setTag(-231546, Integer.valueOf(cornerType));
                DrawableUtils.applyCorner(itemView, itemView.getContext().getResources().getDimension(R.dimen.magic_corner_radius_large), null, cornerType, null, 10);
            }

            DeviceHelperDelegate.instance.setHnBlurParameters(itemView, 0.03f, 0.03f, false);
        }
        else if(itemView instanceof HwCardView) {
            LogUtils.INSTANCE.i("BlurUtil", "setHwCardBg");
            HwCardView cardView = (HwCardView)itemView;
            cardView.setCardBackgroundColor(AppContextHolder2.getAppContext().getColor(R.color.magic_button_default_dark));
            cardView.setRadius(DrawableUtils.computeRadius(cornerType, cardView.getContext().getResources().getDimension(radiusRes)));
        }
        else {
            LogUtils.INSTANCE.i("BlurUtil", "setCardBg");
            itemView.setTag(-231546, Integer.valueOf(cornerType));
            // Corners are applied only on request here, but the gradient background below is set
            // either way.
            if(applyCorner) {
                DrawableUtils.applyCorner(itemView, itemView.getContext().getResources().getDimension(R.dimen.magic_corner_radius_large), null, cornerType, null, 10);
            }

            float[] radii = {DrawableUtils.computeRadius(cornerType, itemView.getContext().getResources().getDimension(R.dimen.magic_corner_radius_large))};
            itemView.setBackgroundDrawable(DrawableUtils.createGradientDrawable(R.color.magic_button_default_dark, cornerType, null, radii, null, 0, 0));
        }

        // Duplicates are checked by hand because each new WeakReference is a distinct object, so
        // the set could not spot the same view twice.
        ArraySet views = BlurUtil2.blurViews;
        for(WeakReference reference : (Iterable<WeakReference>)views) {
            if(Intrinsics.areEqual(reference.get(), itemView)) {
                return;
            }
        }

        views.add(new WeakReference<>(itemView));
    }

    /** The card background with the default corner type and radius (mask 4 and 8), as the card holders call it with only the corner flag. */
    public static void setCardBackgroundWithDefaults(View view, boolean applyCorner) {
        setCardBackgroundWithDefaults(view, applyCorner, 0, 0, 12);
    }

    /**
     * Bits in mask reset arguments to defaults: 4 sets cornerType to -1, 8 sets radiusRes to
     * ui_0_dip, and 2 clears applyCorner. For example, mask 12 resets the corner type and the
     * radius but keeps applyCorner.
     */
    public static void setCardBackgroundWithDefaults(View view, boolean applyCorner, int cornerType, int radiusRes, int mask) {
        if((mask & 4) != 0) {
            cornerType = -1;
        }

        if((mask & 8) != 0) {
            radiusRes = R.dimen.ui_0_dip;
        }

        if((mask & 2) != 0) {
            applyCorner = false;
        }

        BlurUtil2.setCardBackground(view, cornerType, radiusRes, applyCorner);
    }

    /**
     * The target size is the window size times scale, rounded up. A 1080 by 2400 window with scale
     * 0.1 gives 108 by 240. If the bitmap already has that size, the same instance is returned.
     */
    public static Bitmap zoomBitmap(Context context, Bitmap bitmap, double scale) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        int screenWidth = (int) Math.ceil(ScreenUtils.getWindowWidth(context) * scale);
        int screenHeight = (int) Math.ceil(ScreenUtils.getWindowHeight(context) * scale);
        LogUtils.INSTANCE.i("BlurUtil", "zoomBitmap, sw: " + screenWidth + " sh: " + screenHeight + " bw: " + bitmap.getWidth() + " bh: " + bitmap.getHeight());
        if(screenWidth == bitmap.getWidth() && screenHeight == bitmap.getHeight()) {
            LogUtils.INSTANCE.i("BlurUtil", "zoomBitmap, bitmap size equals screen size, not zoom");
            return bitmap;
        }

        float width = screenWidth;
        try {
            // Width and height are scaled independently, so the aspect ratio is not kept. A 54 by
            // 100 bitmap aimed at 108 by 240 gets factors 2.0 and 2.4.
            float scaleWidth = width / bitmap.getWidth();
            float scaleHeight = (float) screenHeight / bitmap.getHeight();
            LogUtils.INSTANCE.i("BlurUtil", "zoomBitmap, scaleWidth: " + scaleWidth + " scaleHeight: " + scaleHeight);
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            Intrinsics.checkNotNullExpressionValue(scaled, "createBitmap(...)");
            return scaled;
        }
        catch(Exception e) {
            LogUtils.INSTANCE.i("BlurUtil", "calculate scale error :  " + e.getMessage());
            return bitmap;
        }
    }
}
