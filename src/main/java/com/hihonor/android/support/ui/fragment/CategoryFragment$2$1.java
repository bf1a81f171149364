/*
 * Page-menu item holder for one category entry. initView looks up the icon and title views, and
 * bindView must run after it because it uses those fields. bindView sets the name, loads the icon
 * through Glide with a placeholder and attaches a click listener.
 */
package com.hihonor.android.support.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hihonor.android.support.R;
import com.hihonor.android.support.bean.CategoryBean;
import com.hihonor.android.support.pagemenu.holder.AbstractHolder;

class CategoryFragment$2$1 extends AbstractHolder<CategoryBean> {
    final CategoryFragment$2 outer;

    /**
     * Static accessor so the Glide listener, which gets only this holder, can reach the private
     * icon view.
     */
    public static ImageView getEntranceIconImageView(CategoryFragment$2$1 holder) {
        return holder.entranceIconImageView;
    }

    private ImageView entranceIconImageView;

    private TextView entranceNameTextView;

    @Override
    public void initView(View view) {
        entranceIconImageView = view.findViewById(R.id.iv_icon);
        entranceNameTextView = view.findViewById(R.id.tv_title);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, final CategoryBean data, int pos) {
        entranceNameTextView.setText(data.getProductCategoryName());
        // The listener gets this holder so it can recolour this row's icon background once the
        // image has loaded.
        Glide.with(outer.fragment.getActivity())
            .load(data.getIcon())
            .placeholder(R.drawable.ic_bg_default)
            .listener(new CategoryFragment$2$1$1(this))
            .into(entranceIconImageView);
        // The click listener gets this holder and the bound item.
        holder.itemView.setOnClickListener(new CategoryFragment$2$1$2(this, data));
    }

    public CategoryFragment$2$1(CategoryFragment$2 creator, View view) {
        super(view);
        outer = creator;
    }
}
