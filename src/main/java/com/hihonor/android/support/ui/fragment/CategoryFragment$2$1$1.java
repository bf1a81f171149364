package com.hihonor.android.support.ui.fragment;

import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.hihonor.android.support.R;
import com.hihonor.android.support.utils.device.ScreenUtil;


class CategoryFragment$2$1$1 implements RequestListener<Drawable> {
    final CategoryFragment$2$1 itemHolder;

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
        boolean isFirstResource) {
        try {
            // Another drawable type than BitmapDrawable throws here and is logged below.
            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
            // Fill the icon background with a colour sampled near the icon's left edge
            int color = bitmap.getPixel(Math.min(ScreenUtil.dip2px(2.0F), bitmap.getWidth() - 1), Math.min(ScreenUtil
                .dip2px(20.0F), bitmap.getHeight() - 1));

            // A mutated copy of the placeholder drawable is recoloured and set as the icon's
            // background, so other icons keep their own colours.
            GradientDrawable drawable = (GradientDrawable) itemHolder.outer.fragment
                .getActivity()
                .getDrawable(R.drawable.icon_placeholder_bg)
                .mutate();
            drawable.setColor(color);
            CategoryFragment$2$1.getEntranceIconImageView(itemHolder).setBackground(drawable);

        } catch (Exception e) {
            Log.e("CategoryFragment", "设置图片背景异常拉 e = ", e);
        }
        // Returning false lets the loader still put the image into the target view.
        return false;
    }

    public CategoryFragment$2$1$1(CategoryFragment$2$1 holder) {
        itemHolder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves failure handling, such as the placeholder, to the loader.
        return false;
    }
}
