/*
 * Computes one lazily requested value chosen by the kind fixed at construction: a mind-map URL,
 * the application's package manager, cross icon images, a rounded outlined background, stored
 * prompt counters, saved negative-feedback record sets or a new agent client. Each call to invoke
 * recomputes its value. A kind without a case yields null, and anything thrown inside a branch
 * propagates unchanged to the caller.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.os.SystemClock;

import com.hihonor.search.feature.mainpage.data.db.AppDatabase;
import com.hihonor.search.feature.mainpage.domain.logic.FeedNegFeedbackRecord;
import com.hihonor.search.feature.mainpage.domain.logic.appsug.ClickRecordController$listSugPosClickRecord_delegate$lambda$0$$inlined$fromJson$1;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;

// DispatchSupplierLibraryCopies.java: kinds 0, 10, 15-19, 22, 23 and 25 of DispatchSupplier (same package),
// unchanged, kept out of the build (build-excludes.txt). The tree creates DispatchSupplier only as kinds 1 (HiFeedClientHelper),
// 2-9 (ServiceLocator2), 11-14 (SearchConfig), 20/21 (ViewTypeIds), 24 (MainPageConfigManager), 26 (MatchPageController),
// 27 (FragmentCallback), 28 (AppSuggestProvider) and 29 (SugPosRecordStore, the default branch); these lazy values
// have no lazy holder left that asks for them.
public final class DispatchSupplierLibraryCopies implements NoArgFunction {
    /**
     * Chosen once in the constructor, so every call on one instance takes the same branch.
     */
    public final int kind;

    public DispatchSupplierLibraryCopies(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The single try lets checked exceptions, such as a JSONException from parsing the bundled
        // address file, leave invoke even though its signature declares none.
        try {
            switch (this.kind) {
                case 0: {
                    Lazy lazyValue = DeviceUtil2.brandFlag;
                    String url;
                    // A blank brand flag means no remote base address, so the URL comes from the
                    // bundled search_address.json instead.
                    if (StringsKt.isBlank((String) lazyValue.getValue())) {
                        String json = FileUtils3.readText("hihonor/search_address.json");
                        // getString throws if the key is missing, and the catch below passes that
                        // exception on as is.
                        url = new JSONObject(json).getString("aiso_brain_map_url");
                    } else {
                        // A non-blank flag serves as the base, and the fixed mind-map path is
                        // appended to it.
                        url = MessageFormatKt.concat((String) lazyValue.getValue(), "/honor-search-ai-search/mind-map/");
                    }
                    return url;
                }
                case 10: {
                    Lazy holder = PackageManagerHolder.lazyInstance;
                    // The application's package manager is fetched on each call rather than cached
                    // here.
                    return AppContextHolder2.getApplication().getPackageManager();
                }
                case 15:
                    // The three asset paths are passed in this fixed order to the loader.
                    return ImageLoader3.loadAssetImages(AppContextHolder2.getAppContext(), "img/icon_cross1.png", "img/icon_cross2.png", "img/icon_cross3.png");
                case 16: {
                    PropertyRef[] propertiesArr = LocalAiProcessor.properties;
                    Context appContext = AppContextHolder2.getAppContext();
                    DensityHelper fromContext = DensityHelper.fromContext(appContext);
                    ShapeParams shapeParams = new ShapeParams();
                    // Corner radius and stroke width are given in dp and converted to pixels with
                    // the application context's density.
                    shapeParams.cornerRadius = fromContext.dpToPx(4);
                    shapeParams.strokeWidth = fromContext.dpToPx(1);
                    ShapeAppearance appearance = new ShapeAppearance(shapeParams);
                    return new ShapeBackground(appearance);
                }
                case 17: {
                    PropertyRef[] propertiesArr = LocalAiProcessor.properties;
                    // Stored counters default to 0 when the key was never written.
                    return ((Number) SettingStore.INSTANCE.get(0, "key_cross_auth_show_times")).intValue();
                }
                // Same default-0 read as kind 17, under the authorized-app key.
                case 18: {
                    PropertyRef[] propertiesArr = LocalAiProcessor.properties;
                    return ((Number) SettingStore.INSTANCE.get(0, "key_authorized_app_auth_show_times")).intValue();
                }
                // Same default-0 read as kind 17, under the login key.
                case 19: {
                    PropertyRef[] propertiesArr = LocalAiProcessor.properties;
                    return ((Number) SettingStore.INSTANCE.get(0, "key_login_auth_show_times")).intValue();
                }
                case 22: {
                    NegativeFeedbackManager manager = NegativeFeedbackManager.INSTANCE;
                    // An unset key yields an empty string, which then goes to the same parse path
                    // as stored JSON.
                    String json = (String) AppPreferences.instance.get("", "key_negative_feedback_record_home_page");
                    Moshi moshi = MoshiHolder.moshi;
                    ParameterizedType type = Types.newParameterizedType(Set.class, FeedNegFeedbackRecord.class);
                    Set set = (Set) MoshiHolder.fromJson(json, (Type) type);
                    // Missing or unparsable JSON yields an empty mutable set, so callers can
                    // always add to it.
                    return set == null ? new LinkedHashSet<>() : set;
                }
                case 23: {
                    NegativeFeedbackManager manager = NegativeFeedbackManager.INSTANCE;
                    // Same as kind 22 but under the result-page key, so the home and result pages
                    // keep separate record sets.
                    String json = (String) AppPreferences.instance.get("", "key_negative_feedback_record_result_page");
                    Moshi moshi = MoshiHolder.moshi;
                    ParameterizedType type = Types.newParameterizedType(Set.class, FeedNegFeedbackRecord.class);
                    Set set = (Set) MoshiHolder.fromJson(json, (Type) type);
                    return set == null ? new LinkedHashSet<>() : set;
                }
                case 25: {
                    LocalAiSearchController localAiSearchController = LocalAiSearchController.INSTANCE;
                    Context appContext3 = AppContextHolder2.getAppContext();
                    // A new client bound to the application context is built on every call.
                    return new BrainAgentClient(appContext3);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable object, not a wrapper, so the caller sees its real
            // type.
            throw sneakyThrow(thrown);
        }
        // Reached only by kinds that have no case above.
        return null;
    }

    /**
     * The cast to T is erased at run time, so the throw sends out the original throwable. The
     * RuntimeException return type only lets the caller write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
