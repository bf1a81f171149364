/*
 * Shows a banner card that embeds an installed app widget. onBindExtra digs the widget's package
 * and class names out of the banner data and hands them to bindWidget. bindWidget finds the
 * matching provider, creates the AppWidgetHost on first use, swaps out any previously bound widget
 * view and adds the new one to the card's container. The host and the current widget view are kept
 * across binds, so one holder reuses a single host, whose listening onBind and onUnbind start and
 * stop. Failures while binding or stopping are caught and logged, never rethrown.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.CardInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.CardParam;
import com.hihonor.search.feature.mainpage.data.remote.model.SmsCard;
import com.hihonor.search.feature.mainpage.data.remote.model.WidgetParam;
import com.hihonor.search.feature.mainpage.presentation.floor.banner.WidgetContainer;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BannerWidgetViewHolder extends ResultCardBase {
    public static final int CLINIT;
    /**
     * Null until bindWidget first finds a provider, so onBind and onUnbind do nothing before a
     * widget was ever bound.
     */
    public AppWidgetHost widgetHost;
    public final androidx.fragment.app.FragmentActivity activity;
    /**
     * Widget view currently in the container; bindWidget removes it and deletes its id before
     * adding a replacement.
     */
    private AppWidgetHostView boundWidgetView;

    public final int position;

    static {
        CLINIT = 0;
    }

    public BannerWidgetViewHolder(ViewGroup viewGroup, MultiWindowActivity multiWindowActivity, int position, int viewType) {
        // Inflates the banner widget layout without attaching it to the parent, then binds the
        // view to its binding class.
        super(viewType, BannerWidgetItemBinding.bind(new BannerItemViewCreator(R.layout.banner_widget_item_view, position, 4).inflate(multiWindowActivity, viewGroup, Boolean.FALSE)));
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(multiWindowActivity, "activity");
        this.activity = multiWindowActivity;
        this.position = position;
    }

    @Override
    public final void onBind(BannerAdapter2 bannerAdapter) {
        Intrinsics.checkNotNullParameter(bannerAdapter, "adapter");
        AppWidgetHost appWidgetHost = this.widgetHost;
        if (appWidgetHost != null) {
            appWidgetHost.startListening();
        }
    }

    @Override
    public final void onUnbind(BannerAdapter2 bannerAdapter) {
        Intrinsics.checkNotNullParameter(bannerAdapter, "adapter");
        Object result;
        // stopListening is wrapped so any Throwable becomes a failure value; a missing host yields
        // null and is not logged, only a failure is.
        try {
            AppWidgetHost appWidgetHost = this.widgetHost;
            if (appWidgetHost != null) {
                appWidgetHost.stopListening();
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
        } catch (Throwable failure) {
            result = ResultKt.createFailure(failure);
        }

        Throwable error = ResultValue.exceptionOrNull(result);
        if (error != null) {
            LogUtils.INSTANCE.e("ABannerConVH_Widget", error);
        }
    }

    @Override
    public final void onBindExtra(FeedItem item) {
        // The item must be a BannerInfo; any other FeedItem throws ClassCastException here.
        BannerInfo info = (BannerInfo) item;
        this.applyCardStyle(this.position);
        SmsCard smsCard = info.getSmsCard();
        BannerWidgetItemBinding binding = (BannerWidgetItemBinding) this.binding;
        // Each level of the card data may be null; a null skips only the widget binding, and the
        // click handler, background, pull-down notice and exposure tracking below still run.
        if (smsCard != null) {
            CardInfo cardInfo = smsCard.getCardInfo();
            if (cardInfo != null) {
                CardParam cardParam = cardInfo.getCardParam();
                if (cardParam != null) {
                    WidgetParam widgetParam = cardParam.getWidgetParam();
                    if (widgetParam != null) {
                        WidgetContainer layoutWidget = binding.widgetContainer;
                        Intrinsics.checkNotNullExpressionValue(layoutWidget, "layoutWidget");

                        Object result;
                        // A failing bindWidget is logged and swallowed, so the rest of the card is
                        // still set up.
                        try {
                            this.bindWidget(layoutWidget, widgetParam);
                            result = Unit.INSTANCE;
                        } catch (Throwable failure) {
                            result = ResultKt.createFailure(failure);
                        }

                        Throwable error = ResultValue.exceptionOrNull(result);
                        if (error != null) {
                            LogUtils.INSTANCE.e("ABannerConVH_Widget", "bind widget failed", error);
                        }
                    }
                }
            }
        }

        binding.widgetContainer.setOnChildClick((kotlin.jvm.functions.Function0) new FeedPredicate(14, this, info));
        this.itemView.setBackgroundColor(AppContextHolder2.getAppContext().getColor(R.color.magic_button_default_dark));
        androidx.fragment.app.FragmentActivity activity = this.activity;
        HomeActivity host;
        // Only a HomeActivity host has the pull-down animator; other activities skip the notice.
        if (activity instanceof HomeActivity) {
            host = (HomeActivity) activity;
        } else {
            host = null;
        }

        // Tells the home page's pull-down state machine, when there is one, that the banner is
        // drawn.
        if (host != null) {
            HomeFeedListener pullDownAnimator = host.pullDownAnimator;
            if (pullDownAnimator != null) {
                pullDownAnimator.notifyBannerDrawn();
            }
        }

        ComponentDataSource pageConfig = this.getPageConfig();
        ExposureConstraintLayout rootView = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        // Registers exposure tracking on the root layout with the banner, its column index and the
        // page config.
        BannerTracker.exposeConstraintLayout(rootView, info, this.getColumnIndex(), pageConfig);
    }


    /**
     * 绑定小组件
     *
     * @param layoutWidget 容器
     * @param widgetParam 小组件信息
     */
    public final void bindWidget(WidgetContainer layoutWidget, WidgetParam widgetParam) {

        // check param
        String name = widgetParam.getShowPackageName();
        // Both the package and the class name must be non-null and non-blank; otherwise the method
        // returns without touching the host or the current widget.
        if (name != null && !StringsKt.isBlank(name)) {
            name = widgetParam.getShowClassName();
            if (name != null && !StringsKt.isBlank(name)) {
                // ok, create

                // Get AppWidgetProvideInfo
                androidx.fragment.app.FragmentActivity activity = this.activity;

                Object found = null;
                AppWidgetManager manager = AppWidgetManager.getInstance(activity);
                name = widgetParam.getShowPackageName();
                // A null profile asks the system for providers of the calling user only.
                List<AppWidgetProviderInfo> providers = manager.getInstalledProvidersForPackage(name, null);

                for (Object candidate : providers) {
                    AppWidgetProviderInfo candidateInfo = (AppWidgetProviderInfo) candidate;
                    // A provider matches only when both its package and its class equal the
                    // requested ones; the first match is used.
                    if (Intrinsics.areEqual(candidateInfo.provider.getPackageName(), widgetParam.getShowPackageName())
                        && Intrinsics.areEqual(candidateInfo.provider.getClassName(), widgetParam.getShowClassName())) {
                        found = candidate;
                        break;
                    }
                }

                AppWidgetProviderInfo providerInfo = (AppWidgetProviderInfo) found;
                // No matching provider returns before the old widget view is removed, so whatever
                // widget was bound stays shown.
                if (providerInfo == null) {
                    return;
                }

                // Create the host and add the widget view to the container
                if (this.widgetHost == null) {
                    // Created once per holder with a fixed host id and reused by later binds.
                    this.widgetHost = new AppWidgetHost(activity, 2024);
                }
                // Removing the old view and freeing its id first keeps one widget view from this
                // holder in the container and leaves no stale id allocated on the host.
                if (this.boundWidgetView != null) {
                    layoutWidget.removeView(this.boundWidgetView);
                    this.widgetHost.deleteAppWidgetId(this.boundWidgetView.getAppWidgetId());
                    this.boundWidgetView = null;
                }
                int widgetId = this.widgetHost.allocateAppWidgetId();
                // A false result means the app may not bind this provider; the fresh id is then
                // deleted so it is not left allocated.
                if (manager.bindAppWidgetIdIfAllowed(widgetId, providerInfo.provider)) {
                    LogUtils.INSTANCE.i("ABannerConVH_Widget", "bind widget success");
                    AppWidgetHostView widgetView = this.widgetHost.createView(activity, widgetId, providerInfo);
                    this.boundWidgetView = widgetView;
                    Intrinsics.checkNotNullExpressionValue(widgetView, "createView(...)");
                    widgetView.setVisibility(View.VISIBLE);
                    widgetView.setPadding(0, 0, 0, 0);
                    // Inserted at index 0 and filling the container in both directions.
                    layoutWidget.addView(widgetView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                } else {
                    this.widgetHost.deleteAppWidgetId(widgetId);
                }

                return;
            }
        }
    }

}
