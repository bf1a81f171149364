/*
 * Wires a newly supplied search box into the home activity in a fixed order. It stores the box as
 * the activity's searchBar, registers the activity's pre-draw listener, passes in the search page
 * presenter, builds and sets up the text field, and finally makes the activity the search
 * listener. Each later step reads the box back from homeActivity.searchBar, so the store must come
 * first. Missing optional views are skipped quietly, but the more, red-dot and delete icon views
 * must already be set, or the call throws partway through.
 */
package unnamed;

import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.view.AutoEditText;
import com.hihonor.search.utils.LogUtils;

import java.lang.reflect.Method;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Callback with two roles chosen by kind. Kind 0 reacts to a boolean toggle (its branch stands in
 * HomeCustomSearchActionLibraryCopies). Any other kind receives the custom search box and wires
 * it into the activity.
 */
public final class HomeCustomSearchAction implements Function1 {
    public final int kind;
    public final HomeActivity activity;

    public HomeCustomSearchAction(HomeActivity homeActivity, int kind) {
        this.kind = kind;
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        HomeActivity homeActivity = this.activity;
        // Kind 0 (a boolean toggle) is in HomeCustomSearchActionLibraryCopies: nothing creates it.
        switch (kind) {
            default:
                // Every kind reaches this branch, so the argument must be a SearchBoxView or this
                // cast throws ClassCastException.
                SearchBoxView searchBoxView = (SearchBoxView) obj;
                int initialValue = HomeActivity.initialValue;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intrinsics.checkNotNullParameter(searchBoxView, "custom");
                // The steps below read the box through this field rather than the local variable,
                // so this store must precede them.
                homeActivity.searchBar = searchBoxView;
                View view = homeActivity.decorContainer;
                if (view != null) {
                    ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        // No pre-draw callback is registered when the decor container or its
                        // observer is missing. The rest of the setup still runs.
                        viewTreeObserver.addOnPreDrawListener(homeActivity.preDrawListener);
                    }
                }
                SearchBoxView searchBoxView2 = homeActivity.searchBar;
                if (searchBoxView2 != null) {
                    searchBoxView2.setSearchPagePresenter(homeActivity.searchPagePresenter);
                }
                SearchBoxView searchBoxView3 = homeActivity.searchBar;
                if (searchBoxView3 != null) {
                    LogUtils.INSTANCE.i("CustomSrhV", "showEditText");
                    View contentView = searchBoxView3.inflatedView;
                    ViewStub stub;
                    View inflated;
                    // The field is inflated only when the box's inflated view exists and still
                    // contains the edit stub. Otherwise inflated is null.
                    if (contentView != null && (stub = (ViewStub) contentView.findViewById(R.id.edit_stub)) != null) {
                        inflated = stub.inflate();
                    } else {
                        inflated = null;
                    }
                    AutoEditText editText = (AutoEditText) inflated;
                    // editText is assigned even when null, so a missing view or stub clears any
                    // earlier field and skips the field setup below.
                    searchBoxView3.editText = editText;
                    if (editText != null) {
                        // Turn off the locale preferred minimum line height, only reachable via reflection
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                            try {
                                // Any reflection failure (method not found, access refused or an
                                // error in the call) is logged under "CustomSrhV" and the setup
                                // carries on.
                                Method declaredMethod = Class.forName("android.widget.TextView")
                                        .getDeclaredMethod("setLocalePreferredLineHeightForMinimumUsed",
                                        boolean.class);
                                Intrinsics.checkNotNullExpressionValue(declaredMethod, "getDeclaredMethod(...)");
                                declaredMethod.invoke(searchBoxView3.editText, Boolean.FALSE);
                            } catch (Exception e) {
                                LogUtils.INSTANCE.e("CustomSrhV", "setLocalePreferredLineHeightForMinimumUsed fail");
                            }
                        }
                        boolean initialized = ImmersiveBlurUtil.blurSupported;
                        ImmersiveBlurUtil.setImeOptionsBlur(editText, false);
                        editText.setInputType(InputType.TYPE_CLASS_TEXT);
                        // The box itself is the text watcher and the focus listener, so its own
                        // callbacks see every edit and focus change in the field.
                        editText.addTextChangedListener(searchBoxView3);
                        editText.setOnFocusChangeListener(searchBoxView3);
                        editText.setOnEditorActionListener(new EditorActionHandler(searchBoxView3, 1));
                        editText.setOnTouchListener(new TouchHandler(searchBoxView3, 8));
                    }
                    AppCompatImageView moreView = searchBoxView3.moreView;
                    // If any of the three icon views is still unset, Kotlin's
                    // uninitialised-property exception is thrown. The icons that follow, the input
                    // background and both listener assignments are then skipped.
                    if (moreView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMoreView");
                        throw null;
                    }
                    moreView.setImageResource(R.drawable.icsvg_public_toolbar_more12);
                    AppCompatImageView redDot = searchBoxView3.redDotView;
                    if (redDot == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mRedDot4");
                        throw null;
                    }
                    redDot.setImageResource(R.drawable.ic_red_dot4);
                    AppCompatImageView deleteView = searchBoxView3.deleteView;
                    if (deleteView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDeleteView");
                        throw null;
                    }
                    deleteView.setImageResource(R.drawable.icsvg_public_toolbar_cancel);
                    View inputView = searchBoxView3.getInputView();
                    if (inputView != null) {
                        // The search background is applied only when the box exposes an input
                        // view.
                        inputView.setBackgroundResource(R.drawable.bg_search);
                    }
                    searchBoxView3.setOnSearchListener(homeActivity);
                }
                SearchBoxView searchBoxView4 = homeActivity.searchBar;
                if (searchBoxView4 != null) {
                    // The box's search-action listener is the activity (its SearchHost).
                    searchBoxView4.searchListener = homeActivity;
                }
                // Unit is returned on every path that does not throw, since the result only tells
                // the caller that the callback finished.
                return unit;
        }
    }
}
