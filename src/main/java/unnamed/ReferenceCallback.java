/*
 * Adapts a number of single-argument methods to a Kotlin Function1, so each can be passed where a
 * callback is expected. The constructor passes the owner class, method name and JVM signature for
 * the chosen type up to FunctionReferenceImpl, which uses them for reflection, naming and
 * equality. invoke unboxes the argument by type and either routes it to one of four typed helpers
 * or handles it inline. Most types store a configuration value under a fixed key; the rest drive
 * keyboard, history-height, pull-down animation, click and cancel handling.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultLocalFragment;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;
import com.hihonor.search.utils.LogUtils;

import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Several one-argument method references merged into one class; $wrapperType selects the target.
public final class ReferenceCallback extends FunctionReferenceImpl implements Function1 {
  public final int $wrapperType;

  /**
   * The lookups are static because they must run before super. The final 0 is
   * FunctionReferenceImpl's flags argument. Type 0 is described through each lookup's default
   * branch.
   */
  public ReferenceCallback(Object recv, int wrapperType) {
    super(1, recv, ownerFor(wrapperType), nameFor(wrapperType), sigFor(wrapperType), 0);
    this.$wrapperType = wrapperType;
  }

  /**
   * Owner class per type. Types 1–10 and 12 all name AppConfig; type 11 and the default (type 0)
   * name ConfigPrefs.
   */
  static Class<?> ownerFor(int wt) {
    switch (wt) {
      case 1: return AppConfig.class;
      case 2: return AppConfig.class;
      case 3: return AppConfig.class;
      case 4: return AppConfig.class;
      case 5: return AppConfig.class;
      case 6: return AppConfig.class;
      case 7: return AppConfig.class;
      case 8: return AppConfig.class;
      case 9: return AppConfig.class;
      case 10: return AppConfig.class;
      case 11: return ConfigPrefs.class;
      case 12: return AppConfig.class;
      case 13: return KeyboardLifecycleHandler.class;
      case 14: return KeyboardLifecycleHandler.class;
      case 15: return HistoryStyle2Section.class;
      case 16: return HistoryStyle3ViewHolder.class;
      case 17: return ResultLocalFragment.class;
      case 18: return ResultLocalFragment.class;
      case 19: return HomeActivity.class;
      case 20: return WebDetailActivity.class;
      case 21: return CancelHandlerBase.class;
      default: return ConfigPrefs.class;
    }
  }
  /**
   * Method name per type. Types 15 and 16 name the same method on different owners, and types 17
   * and 18 share both name and owner. References of the same type are told apart by receiver.
   */
  static String nameFor(int wt) {
    switch (wt) {
      case 1: return "saveJumpHonorOrHide";
      case 2: return "saveCrossAiSearchSwitch";
      case 3: return "saveInvalidClickConfig";
      case 4: return "saveAdOpenByVc";
      case 5: return "saveConfigRequestGoogleTime";
      case 6: return "saveLocalTabAiSearchShow";
      case 7: return "saveLocalTabAiAuthShow";
      case 8: return "saveConfigEffectiveExposureTime";
      case 9: return "saveConfigEffectiveExposureArea";
      case 10: return "saveWebFileKeepTime";
      case 11: return "saveConfigVibrator";
      case 12: return "saveConfigShowKeyBoard";
      case 13: return "openKeyboardMethod";
      case 14: return "closeKeyboardMethod";
      case 15: return "trySetRvHistoryHeight";
      case 16: return "trySetRvHistoryHeight";
      case 17: return "resultCallback";
      case 18: return "resultCallback";
      case 19: return "startPullDownAnimMethod";
      case 20: return "onClick";
      case 21: return "invoke";
      default: return "saveConfigHttpDns";
    }
  }
  static String sigFor(int wt) {
    switch (wt) {
      case 1: return "saveJumpHonorOrHide(Ljava/lang/String;)V";
      case 2: return "saveCrossAiSearchSwitch(Z)V";
      case 3: return "saveInvalidClickConfig(Ljava/lang/String;)V";
      case 4: return "saveAdOpenByVc(Ljava/lang/String;)V";
      case 5: return "saveConfigRequestGoogleTime(J)V";
      case 6: return "saveLocalTabAiSearchShow(Ljava/lang/String;)V";
      case 7: return "saveLocalTabAiAuthShow(Ljava/lang/String;)V";
      case 8: return "saveConfigEffectiveExposureTime(I)V";
      case 9: return "saveConfigEffectiveExposureArea(I)V";
      case 10: return "saveWebFileKeepTime(I)V";
      case 11: return "saveConfigVibrator(Ljava/lang/String;)V";
      case 12: return "saveConfigShowKeyBoard(Ljava/lang/String;)V";
      case 13: return "openKeyboardMethod(Ljava/lang/Object;)V";
      case 14: return "closeKeyboardMethod(Ljava/lang/Object;)V";
      case 15: return "trySetRvHistoryHeight(I)V";
      case 16: return "trySetRvHistoryHeight(I)V";
      case 17: return "resultCallback(Z)V";
      case 18: return "resultCallback(Z)V";
      case 19: return "startPullDownAnimMethod(Ljava/lang/Object;)V";
      case 20: return "onClick(I)V";
      case 21: return "invoke(Ljava/lang/Throwable;)V";
      default: return "saveConfigHttpDns(Z)V";
    }
  }

  /**
   * Stores a string setting for types 1, 3, 4, 6, 7, 11 and 12. Type 12 is served by the default
   * branch and its keyboard key.
   */
  public final void saveString(String obj) {
    Object receiver = this.receiver;
    switch (this.$wrapperType) {
      case 1: {
        // A null string throws here, before any value is written.
        Intrinsics.checkNotNullParameter(obj, "p0");
        AppConfig config = (AppConfig) receiver;
        // Calling getClass only forces a null check on the receiver before it is used.
        config.getClass();

        config.putValue("key_sw_jump_honor_or_hide", obj);
        return;
      }
      case 3: {
        Intrinsics.checkNotNullParameter(obj, "p0");
        AppConfig config = (AppConfig) receiver;
        config.getClass();

        config.putValue("key_sw_invalid_click_close_keyboard", obj);
        return;
      }
      case 4: {
        Intrinsics.checkNotNullParameter(obj, "p0");
        AppConfig config = (AppConfig) receiver;
        config.getClass();

        config.putValue("key_sw_vc_ad", obj);
        return;
      }
      case 6: {
        Intrinsics.checkNotNullParameter(obj, "p0");
        AppConfig config = (AppConfig) receiver;
        config.getClass();

        config.putValue("key_sw_local_ai_search_card", obj);
        return;
      }
      case 7: {
        Intrinsics.checkNotNullParameter(obj, "p0");
        AppConfig config = (AppConfig) receiver;
        config.getClass();

        config.putValue("key_sw_local_ai_search_auth", obj);
        return;
      }
      case 11: {
        Intrinsics.checkNotNullParameter(obj, "p0");
        ConfigPrefs prefs = (ConfigPrefs) receiver;
        prefs.getClass();

        // Type 11 writes through a static ConfigPrefs method, so the receiver is only
        // null-checked. The value comes first and the key second.
        ConfigPrefs.savePref(obj, "key_switch_config_vibrator");
        return;
      }
      default: {
        Intrinsics.checkNotNullParameter(obj, "p0");
        AppConfig config = (AppConfig) receiver;
        config.getClass();

        config.putValue("key_switch_config_keyboard", obj);
        return;
      }
    }
  }
  /**
   * Types 17 and 18 (ResultLocalFragment.resultCallback), which no file creates, stand in
   * ReferenceCallbackLibraryCopies.
   */
  public final void saveBoolean(boolean value) {
    // Only types 0 and 2 have a case; any other type returns without writing.
    Object receiver = this.receiver;
    switch (this.$wrapperType) {
      case 0: {
        ConfigPrefs prefs = (ConfigPrefs) receiver;
        Boolean b = value;
        prefs.getClass();

        // Type 0 uses the static ConfigPrefs path like type 11, while type 2 below writes through
        // its AppConfig instance.
        ConfigPrefs.savePref(b, "key_switch_http_dns");
        return;
      }
      case 2: {
        AppConfig config = (AppConfig) receiver;

        config.putValue("key_switch_cross_ai_search", value);
        return;
      }
    }
  }
  public final void handleObject(Object obj) {
    Object receiver = this.receiver;
    switch (this.$wrapperType) {
      case 13: {
        // Type 13 hands the untyped argument straight to openKeyboard.
        KeyboardLifecycleHandler controller = (KeyboardLifecycleHandler) receiver;

        controller.openKeyboard(obj);
        return;
      }
      case 14: {
        KeyboardLifecycleHandler controller = (KeyboardLifecycleHandler) receiver;
        controller.getClass();

        LogUtils.INSTANCE.i("KBOb_T2_", "closeKb: T2_");
        // Type 14 closes the keyboard asynchronously. When the activity has a lifecycle scope, a
        // CloseKeyboardCoroutine is launched on the main dispatcher and ends with that scope.
        // Without a scope, only the log line runs.
        LifecycleCoroutineScope lifecycleScope = ScopeExtensions.lifecycleScopeOf(controller.activity);
        if (lifecycleScope != null) {
          CoroutineLauncher.launch(lifecycleScope, MainDispatcherHolder.main, null, new CloseKeyboardCoroutine(controller, obj, null), 2);
          return;
        }
        return;
      }
      default: {
        // Type 19 arrives here through the default branch. The receiver is cast to HomeActivity
        // and held as its HomeAnimActivity base, whose getMHomeAnim supplies the animator.
        HomeAnimActivity activity = (HomeActivity) receiver;
        activity.getClass();

        LogUtils.INSTANCE.i("HomeAct", "startPullDownAnim: Enter " + obj + " T3_");
        // The home animator's result hook runs the pull-down animation (HomeAnimatorBase.onResult
        // launches PullDownAnimRunnable with obj).
        activity.getMHomeAnim().onResult(obj);
        return;
      }
    }
  }
  /**
   * Handles int values. Types 8–10 store settings, types 15 and 16 grow a history view, and type
   * 20 (the default) maps a click index to an action.
   */
  public final void handleInt(int value) {
    Object receiver = this.receiver;
    switch (this.$wrapperType) {
      case 8: {
        AppConfig config = (AppConfig) receiver;

        config.putValue("key_switch_effective_exposure_time", value);
        return;
      }
      case 9: {
        AppConfig config = (AppConfig) receiver;

        config.putValue("key_switch_effective_exposure_area", value);
        return;
      }
      case 10: {
        AppConfig config = (AppConfig) receiver;

        config.putValue("key_switch_web_file_keep_time", value);
        return;
      }
      case 15: {
        HistoryStyle2Section holder = (HistoryStyle2Section) receiver;

        // Types 15 and 16 share these steps on different bindings. The hosting activity is found
        // from the root view's context, and nothing happens when there is none.
        View root = ((ItemSearchHistory2Binding) holder.binding).root;

        Activity activity = ActivityUtils.findActivity(root.getContext());
        if (activity != null) {
          ItemSearchHistory2Binding b = (ItemSearchHistory2Binding) holder.binding;

          View view = b.historyView;
          // The view only grows. Example: a value of 600 with a current height of 400 posts an
          // update to 600, while a value of 300 does nothing. A destroyed activity also skips the
          // update.
          if (value > view.getHeight() && !activity.isDestroyed()) {
            // The weak reference keeps the posted task from holding the view alive after it is
            // gone.
            WeakReference weakRef = new WeakReference(view);

            // Posting queues the change on the view's message queue instead of applying it inside
            // this callback.
            view.post(new WeakViewHeightUpdater(weakRef, value, 0));
            return;
          }
          return;
        }
        return;
      }
      case 16: {
        HistoryStyle3ViewHolder holder = (HistoryStyle3ViewHolder) receiver;

        View root = ((ItemSearchHistory3Binding) holder.binding).root;

        Activity activity = ActivityUtils.findActivity(root.getContext());
        if (activity != null) {
          ItemSearchHistory3Binding b = (ItemSearchHistory3Binding) holder.binding;

          View view = b.historyView;
          if (value > view.getHeight() && !activity.isDestroyed()) {
            WeakReference weakRef = new WeakReference(view);

            // Same rule as type 15: larger height only and a live activity, with the updater given
            // 1 instead of 0.
            view.post(new WeakViewHeightUpdater(weakRef, value, 1));
            return;
          }
          return;
        }
        return;
      }
      default: {
        WebDetailActivity owner = (WebDetailActivity) receiver;

        LogUtils.INSTANCE.i("WebDetailActivity", StringFormat.concat("onClick:", value));
        // Indices 0 and 1 report click areas "4" and "1". Index 2 switches to full screen, then
        // reports "2". Indices 4 and 5 open a search page and send a tracking event. Index 3 and
        // anything unlisted only log.
        switch (value) {
          case 0: {
            owner.reportClickArea("4", false);
            return;
          }
          case 1: {
            owner.reportClickArea("1", false);
            return;
          }
          case 2: {
            WindowUtils.setFullScreen(owner, true);
            owner.reportClickArea("2", false);
            return;
          }
          case 4: {
            owner.openSearchPage("SearchSettingActivity");

            // The settings and scope clicks send the same event id and tp_id; they differ only in
            // menu_type, "3" versus "1".
            Tracking.tracker.track("881301114", MapFactory.mapOf("tp_id", "H30", "menu_type", "3"));
            return;
          }
          case 5: {
            owner.openSearchPage("SearchScopeActivity");

            Tracking.tracker.track("881301114", MapFactory.mapOf("tp_id", "H30", "menu_type", "1"));
            return;
          }
          default:
            return;
        }
      }
    }
  }
  /**
   * Unboxes the argument to the parameter type named in sigFor and returns Unit for every type. A
   * wrong argument type throws ClassCastException. Ints and longs are read through Number, so any
   * Number is accepted and truncated: 3.9 passed as type 8 stores 3.
   */
  @Override
  public final Object invoke(Object value) {
    Object receiver = this.receiver;
    switch (this.$wrapperType) {
      case 0: {
        saveBoolean(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
      }
      case 1: {
        saveString((String) value);
        return Unit.INSTANCE;
      }
      case 2: {
        saveBoolean(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
      }
      case 3: {
        saveString((String) value);
        return Unit.INSTANCE;
      }
      case 4: {
        saveString((String) value);
        return Unit.INSTANCE;
      }
      case 5: {
        // Type 5 is the only long setting and is written inline rather than through a helper.
        long config = ((Number) value).longValue();

        AppConfig appConfig = (AppConfig) receiver;

        appConfig.putValue("key_sw_request_google_time", config);
        return Unit.INSTANCE;
      }
      case 6: {
        saveString((String) value);
        return Unit.INSTANCE;
      }
      case 7: {
        saveString((String) value);
        return Unit.INSTANCE;
      }
      case 8: {
        handleInt(((Number) value).intValue());
        return Unit.INSTANCE;
      }
      case 9: {
        handleInt(((Number) value).intValue());
        return Unit.INSTANCE;
      }
      case 10: {
        handleInt(((Number) value).intValue());
        return Unit.INSTANCE;
      }
      case 11: {
        saveString((String) value);
        return Unit.INSTANCE;
      }
      case 12: {
        saveString((String) value);
        return Unit.INSTANCE;
      }
      case 13: {
        handleObject(value);
        return Unit.INSTANCE;
      }
      case 14: {
        handleObject(value);
        return Unit.INSTANCE;
      }
      case 15: {
        handleInt(((Number) value).intValue());
        return Unit.INSTANCE;
      }
      case 16: {
        handleInt(((Number) value).intValue());
        return Unit.INSTANCE;
      }
      case 17: {
        saveBoolean(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
      }
      case 18: {
        saveBoolean(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
      }
      case 19: {
        handleObject(value);
        return Unit.INSTANCE;
      }
      case 20: {
        handleInt(((Number) value).intValue());
        return Unit.INSTANCE;
      }
      default: {
        // The default branch serves type 21 and passes the Throwable to the receiver's onCancel.
        Throwable e = (Throwable) value;
        ((CancelHandlerBase) receiver).onCancel(e);
        return Unit.INSTANCE;
      }
    }
  }
}
