/*
 * Shows the user's devices as a paged menu with a page indicator. Each item opens the problem list
 * for that device. onCreate creates and executes a FindDevicesInfoTask at once against the static
 * devices list. preload replaces that list with the one from HomeActivity, and refresh hands
 * whatever list is current to a new task. viewUpdate renders the static list and ignores its
 * parameter. The nested CategoryDeviceItemHolder binds one device: name, icon, an icon background
 * tinted from the image, and a click that starts ProblemListActivity.
 */
package com.hihonor.android.support.ui.fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.hihonor.android.support.R;
import com.hihonor.android.support.bean.Device;
import com.hihonor.android.support.global.CoreManager;
import com.hihonor.android.support.pagemenu.PageMenuLayout;
import com.hihonor.android.support.pagemenu.holder.AbstractHolder;
import com.hihonor.android.support.pagemenu.holder.PageMenuViewHolderCreator;
import com.hihonor.android.support.task.basic.FindDevicesInfoTask;
import com.hihonor.android.support.ui.HomeActivity;
import com.hihonor.android.support.ui.ProblemListActivity;
import com.hihonor.android.support.utils.device.ScreenUtil;
import com.hihonor.android.support.view.IndicatorView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;


@NBSInstrumented
public class DeviceFragment extends UpdatableFragment<Device> {
    private static final String TAG = "DeviceFragment";

    /**
     * Static, so it is shared by all instances. preload swaps the reference rather than copying,
     * so tasks made later get the new list while an earlier task keeps the one it was given.
     */
    private static List<Device> devices = new ArrayList<>();

    private PageMenuLayout mPageMenuLayout;

    private PageMenuViewHolderCreator mPageMenuViewHolderCreator;

    private IndicatorView entranceIndicatorView;

    private View categoryTitle;

    /**
     * Static accessor used by the anonymous page listener to reach the private indicator.
     */
    public static IndicatorView getEntranceIndicatorView(DeviceFragment fragment) {
        return fragment.entranceIndicatorView;
    }

    private void initCategoryListView(View contentView) {
        categoryTitle = contentView.findViewById(R.id.category_title);
        entranceIndicatorView = (IndicatorView) contentView.findViewById(R.id.main_home_entrance_indicator);
        mPageMenuLayout = (PageMenuLayout) contentView.findViewById(R.id.pagemenu_device);
        // Moves the indicator to the page the user swipes to.
        mPageMenuLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                getEntranceIndicatorView(DeviceFragment.this).setCurrentIndicator(position);
            }
        });
        // Each page-menu item gets a CategoryDeviceItemHolder inflated from activity_device_item.
        mPageMenuViewHolderCreator = new PageMenuViewHolderCreator() {
            @Override
            public AbstractHolder createHolder(View view) {
                // The holder keeps this activity for Glide, drawable and string lookups, and for
                // starting ProblemListActivity.
                return new CategoryDeviceItemHolder(view, DeviceFragment.this.getActivity());
            }

            @Override
            public int getLayoutId() {
                return R.layout.activity_device_item;
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike CategoryFragment, the task is executed here, not when the view is built. refresh
        // always creates its own task, so this one is never executed a second time.
        requestTask = new FindDevicesInfoTask(getActivity(), devices);
        requestTask.execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        View contentView = inflater.inflate(R.layout.support_fragment_device, container, false);
        initCategoryListView(contentView);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return contentView;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    public void viewUpdate(List<Device> deviceList) {
        // An empty list hides the title and indicator but still passes the empty list to the menu,
        // so earlier items are cleared.
        if (devices.size() == 0) {
            Log.i(TAG, "Device list is empty");
            categoryTitle.setVisibility(View.GONE);
            mPageMenuLayout.setPageDatas(devices, mPageMenuViewHolderCreator);
            entranceIndicatorView.setVisibility(View.GONE);
        } else {
            categoryTitle.setVisibility(View.VISIBLE);
            mPageMenuLayout.setPageDatas(devices, mPageMenuViewHolderCreator);
            // Indicator only when the devices fill more than one page, reset to the first page.
            if (mPageMenuLayout.getPageCount() > 1) {
                entranceIndicatorView.setVisibility(View.VISIBLE);
                entranceIndicatorView.setIndicatorCount(mPageMenuLayout.getPageCount());
                entranceIndicatorView.setCurrentIndicator(0);
            } else {
                entranceIndicatorView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void preload() {
        // Replaces the shared list with HomeActivity's list. Later viewUpdate calls and refresh
        // tasks use that list.
        devices = HomeActivity.getDevices();
    }

    @Override
    public void refresh() {
        // Unlike CategoryFragment.refresh, the list is not cleared before the task gets it.
        refreshTask = new FindDevicesInfoTask(getActivity(), devices);
        refreshTask.execute();
    }

    /**
     * Static nested holder, so it holds no reference to the fragment, only the activity passed in.
     */
    public static class CategoryDeviceItemHolder extends AbstractHolder<Device> {
        private ImageView entranceIconImageView;

        private TextView entranceNameTextView;

        private Activity activity;

        /**
         * Static accessor used by the anonymous Glide and click listeners.
         */
        public static Activity getHolderActivity(CategoryDeviceItemHolder holder) {
            return holder.activity;
        }

        public CategoryDeviceItemHolder(View view, Activity activity) {
            super(view);
            this.activity = activity;
        }

        public static ImageView getEntranceIconImageView(CategoryDeviceItemHolder holder) {
            return holder.entranceIconImageView;
        }

        @Override
        public void initView(View view) {
            // Device rows use their own view ids, distinct from the category item ids.
            entranceIconImageView = view.findViewById(R.id.device_iv_icon);
            entranceNameTextView = view.findViewById(R.id.device_tv_title);
        }

        @Override
        public void bindView(RecyclerView.ViewHolder holder, final Device data, int pos) {
            entranceNameTextView.setText(data.getCustomDeviceName());
            // Glide is tied to the activity passed to this holder.
            Glide.with(activity)
                    .load(data.getIcon())
                    .placeholder(R.drawable.ic_bg_default)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            // mutate gives this row its own copy, so setColor does not change the
                            // shared placeholder in other rows.
                            GradientDrawable drawable = (GradientDrawable) getHolderActivity(CategoryDeviceItemHolder.this)
                                    .getDrawable(R.drawable.device_icon_placeholder_bg).mutate();
                            // Tint with the icon's edge colour unless the app code contains the smart space package
                            if (CoreManager.config.getAppCode() == null
                                    || !CoreManager.config.getAppCode()
                                            .contains(getHolderActivity(CategoryDeviceItemHolder.this)
                                                    .getString(R.string.smart_space_package_name))) {
                                // Samples only a BitmapDrawable large enough to contain the
                                // 2dp, 20dp offset; otherwise the background stays untinted.
                                if (resource instanceof BitmapDrawable) {
                                    Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                    int x = ScreenUtil.dip2px(2.0F);
                                    int y = ScreenUtil.dip2px(20.0F);
                                    // Reads the pixel only when the offset lies inside the bitmap.
                                    // For example, if y came to 60 px and the bitmap were 40 px
                                    // tall, no pixel is read and the placeholder colour stays.
                                    if (x < bitmap.getWidth() && y < bitmap.getHeight()) {
                                        int color = bitmap.getPixel(x, y);
                                        drawable.setColor(color);
                                    }
                                }
                            }
                            // The background is set on every successful load, tinted or not.
                            getEntranceIconImageView(CategoryDeviceItemHolder.this).setBackground(drawable);
                            // Returning false lets Glide go on to put the image into the icon
                            // view.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide's normal path.
                            return false;
                        }
                    })
                    .into(entranceIconImageView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    // The extras reuse the category key names but carry the device's offering code
                    // and custom name, with type "d".
                    Intent intent = new Intent(getHolderActivity(CategoryDeviceItemHolder.this), ProblemListActivity.class);
                    intent.putExtra("productCategoryCode", data.getOfferingCode());
                    intent.putExtra("productCategoryName", data.getCustomDeviceName());
                    intent.putExtra("type", "d");
                    getHolderActivity(CategoryDeviceItemHolder.this).startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

    }
}
