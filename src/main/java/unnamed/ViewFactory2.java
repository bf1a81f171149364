/*
 * Lazy value factory whose int code picks one of twenty-one results built from the stored Context:
 * theme colours, touch slop, pixel dimensions, the locale language, view models, configured column
 * systems, and ready-made views such as indicator containers, ViewPager2 instances and a hidden
 * hot-list card. Nothing is cached here, so each call recomputes or rebuilds its result. The
 * view-model cases return whatever the ViewModelProvider holds for the owner. Any code other than
 * 0 to 19 falls to the default dimension.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.banner.BannerIndicatorViewPager;
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearchmultiple.floor.HotSearchIndicatorViewPager;
import com.hihonor.search.feature.mainpage.presentation.view.AiAgentSearchView;
import com.hihonor.search.feature.mainpage.presentation.view.HomeAndMatchRecyclerView;
import com.hihonor.search.feature.mainpage.presentation.view.ItemScrollView;
import com.hihonor.search.feature.mainpage.presentation.view.WebSearchView;
import com.hihonor.search.feature.mainpage.presentation.view.nested.LoadMoreRecyclerView;
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewFactory2 implements Function0 {

    /**
     * 0 to 19 have their own branches; any other value, negatives included, gets the card-middle
     * dimension.
     */
    public final int type;
    /**
     * Used for resources and as the parent of new views; for codes 5 and 9 it must also be a
     * ViewModelStoreOwner, and for code 16 an enclosing activity is looked up from it.
     */
    public final Context context;

    public ViewFactory2(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context;
        // Several codes share a result: 4, 10, 14, 15 and 18 all return touch slop; 5 and 9 return
        // the same view model; 12, 13 and 17 build the same column system.
        switch (this.type) {
            case 0:
                // Colour ints come back boxed as Integer, so callers must cast the Object result.
                return Integer.valueOf(this.context.getResources().getColor(R.color.magic_control_normal));
            case 1:
                return Integer.valueOf(this.context.getResources().getColor(R.color.magic_activated));
            case 2:
                Context context2 = this.context;
                int i = BannerIndicatorViewPager.INITIAL_INDEX;
                // Throws NullPointerException, naming $context, when the context is null.
                Intrinsics.checkNotNullParameter(context2, "$context");
                LinearLayout linearLayout = new LinearLayout(context2);
                // A new LinearLayout in its default horizontal orientation, with its children
                // centered.
                linearLayout.setGravity(Gravity.CENTER);
                return linearLayout;
            case 3:
                Context context3 = this.context;
                int i2 = BannerIndicatorViewPager.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(context3, "$context");
                // A fresh ViewPager2 for each call, with no adapter set yet.
                return new ViewPager2(context3);
            case 4:
                Context context4 = this.context;
                int i3 = BannerIndicatorViewPager.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(context4, "$context");
                // Distance in pixels a touch must travel before it counts as a scroll, scaled for
                // the display.
                return Integer.valueOf(ViewConfiguration.get(context4).getScaledTouchSlop());
            case 5:
                context = this.context;
                int i4 = BannerIndicatorViewPager.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(context, "$context");
                // Throws ClassCastException if the context is not a ViewModelStoreOwner; repeated
                // calls on the same owner return the same HomeViewModel2.
                return (HomeViewModel2) new ViewModelProvider((ViewModelStoreOwner) context).get(HomeViewModel2.class);
            case 6:
                Context context5 = this.context;
                int i5 = HotSearchIndicatorViewPager.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(context5, "$context");
                LinearLayout linearLayout2 = new LinearLayout(context5);
                // Vertical, unlike the horizontal, centered container of code 2.
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                return linearLayout2;
            case 7:
                Context context6 = this.context;
                int i6 = HotSearchIndicatorViewPager.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(context6, "$context");
                return new ViewPager2(context6);
            case 8:
                Context context7 = this.context;
                int i7 = HotSearchIndicatorViewPager.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(context7, "$context");
                // Card root: a ConstraintLayout holding a single HwTextView that fills it.
                ConstraintLayout constraintLayout = new ConstraintLayout(context7);
                // GONE: the card starts hidden and takes no layout space.
                constraintLayout.setVisibility(View.GONE);
                BlurUtil2.setCardBackgroundWithDefaults(constraintLayout, false, 11, R.dimen.magic_corner_radius_large, 2);
                HwTextView hwTextView = new HwTextView(context7);
                // Text, colour, size and font all come from resources, so they follow the current
                // theme, locale and display.
                hwTextView.setText(context7.getString(R.string.more_hot_list_content));
                hwTextView.setTextColor(context7.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse));
                // Pixels, matching the raw pixel value returned by getDimension.
                hwTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context7.getResources().getDimension(R.dimen.magic_text_size_body2));
                // The font family name is read from a string resource and given NORMAL style.
                hwTextView.setTypeface(Typeface.create(context7.getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));
                hwTextView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                hwTextView.setGravity(Gravity.CENTER);
                // Background drawable from resources; a corner radius taken from the large-radius
                // dimension is then applied to the view.
                hwTextView.setBackgroundResource(R.drawable.bg_hot_search_radius_4_selector);
                DrawableUtils.applyCornerRadius(hwTextView, context7.getResources().getDimension(R.dimen.magic_corner_radius_large), 0, 0, -1);
                // MATCH_PARENT for both width and height; top, start and end are constrained to the
                // parent.
                ConstraintLayout.LayoutParams unboundedPortView = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
                unboundedPortView.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                unboundedPortView.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                unboundedPortView.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                // The text view fills the card, and the card is returned still GONE.
                constraintLayout.addView(hwTextView, unboundedPortView);
                return constraintLayout;
            case 9:
                context = this.context;
                int i8 = HotSearchIndicatorViewPager.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(context, "$context");
                return (HomeViewModel2) new ViewModelProvider((ViewModelStoreOwner) context).get(HomeViewModel2.class);
            case 10:
                Context context8 = this.context;
                int i9 = HotSearchIndicatorViewPager.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(context8, "$context");
                return Integer.valueOf(ViewConfiguration.get(context8).getScaledTouchSlop());
            case 11:
                Context context9 = this.context;
                Intrinsics.checkNotNullParameter(context9, "$context");
                // Language code of the configuration's locale without the region, e.g. "en" for an
                // en-GB locale.
                return context9.getResources().getConfiguration().locale.getLanguage();
            case 12:
                Context context10 = this.context;
                int i11 = AiAgentSearchView.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(context10, "$context");
                HwColumnSystem hwColumnSystem = new HwColumnSystem(context10);
                // Column type 0 on an ordinary device, and 3 when DeviceUtil2.isFeatureK() or
                // isPadOrTablet() is true; e.g. a tablet gives 3 and a plain phone gives 0.
                hwColumnSystem.setColumnType(!DeviceUtil2.isFeatureK() && !DeviceUtil2.isPadOrTablet() ? 0 : 3);
                return hwColumnSystem;
            case 13:
                Context context11 = this.context;
                int i12 = SearchBoxView.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(context11, "$context");
                HwColumnSystem hwColumnSystem2 = new HwColumnSystem(context11);
                // Same column-type rule as code 12.
                hwColumnSystem2.setColumnType(!DeviceUtil2.isFeatureK() && !DeviceUtil2.isPadOrTablet() ? 0 : 3);
                return hwColumnSystem2;
            case 14:
                Context context12 = this.context;
                Intrinsics.checkNotNullParameter(context12, "$context");
                return Integer.valueOf(ViewConfiguration.get(context12).getScaledTouchSlop());
            case 15:
                Context context13 = this.context;
                Intrinsics.checkNotNullParameter(context13, "$context");
                return Integer.valueOf(ViewConfiguration.get(context13).getScaledTouchSlop());
            case 16:
                Context context14 = this.context;
                int i15 = WebSearchView.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(context14, "$context");
                // Any result that is not a MultiWindowActivity, including null, gives false.
                Activity activity = ActivityUtils.findActivity(context14);
                MultiWindowActivity multiWindowActivity = activity instanceof MultiWindowActivity ? (MultiWindowActivity) activity : null;
                if (multiWindowActivity != null) {
                    // Returns the activity's isYoyoAgent flag, boxed as a Boolean.
                    return Boolean.valueOf(multiWindowActivity.isYoyoAgent);
                }
                return Boolean.FALSE;
            case 17:
                Context context15 = this.context;
                int i16 = WebSearchView.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(context15, "$context");
                HwColumnSystem hwColumnSystem3 = new HwColumnSystem(context15);
                hwColumnSystem3.setColumnType(!DeviceUtil2.isFeatureK() && !DeviceUtil2.isPadOrTablet() ? 0 : 3);
                return hwColumnSystem3;
            case 18:
                Context context16 = this.context;
                int i17 = LoadMoreRecyclerView.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(context16, "$context");
                return Integer.valueOf(ViewConfiguration.get(context16).getScaledTouchSlop());
            case 19:
                Context context17 = this.context;
                Intrinsics.checkNotNullParameter(context17, "$context");
                // getDimensionPixelSize rounds the dimension to whole pixels for the current
                // density, with a minimum of 1 when the value is non-zero.
                return Integer.valueOf(context17.getResources().getDimensionPixelSize(R.dimen.magic_dimens_default_start));
            default:
                Context context18 = this.context;
                Intrinsics.checkNotNullParameter(context18, "$context");
                return Integer.valueOf(context18.getResources().getDimensionPixelSize(R.dimen.magic_dimens_card_middle));
        }
    }
}
