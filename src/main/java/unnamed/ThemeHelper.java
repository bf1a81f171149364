/*
 * Tracks the system icon theme. At class load it reads the hwt number from the app configuration.
 * updateIconName reads the icon module's display names from the theme manager content provider and
 * saves them in shared preferences, and registerThemeObserver watches that provider.
 * onPrivacyAgreed runs the refresh and then the registration. Static fields initialize in order,
 * so themeObserver exists before getHwtSuffix runs, and themeCache is built only on first access.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.hihonor.search.utils.LogUtils;

import java.io.Closeable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class ThemeHelper {
    public static final ThemeHelper instance = new ThemeHelper();
    public static final ThemeContentObserver themeObserver = new ThemeContentObserver(new Handler(Looper.getMainLooper()), 1);
    public static final String iconThemeName = getHwtSuffix();
    public static final Lazy themeCache = LazyKt.lazy(() -> new EventDispatchObserver(3));

    /**
     * Finds the first hwt:<digits> in Configuration.toString and returns the digits; for example,
     * text containing hwt:12 gives 12. With no match it returns an empty string.
     */
    public static String getHwtSuffix() {
        Configuration configuration = AppContextHolder2.getAppContext().getResources().getConfiguration();
        Regex regex = new Regex("hwt:(\\d+)");
        String configText = configuration.toString();
        Intrinsics.checkNotNullExpressionValue(configText, "toString(...)");
        MatchResult match = regex.find(configText, 0);
        if (match != null) {
            MatchGroup matchGroup = match.getGroups().get(1);
            String str = null;
            if (matchGroup != null) {
                str = matchGroup.getValue();
            }
            if (str != null) {
                return str;
            }
        }
        return "";
    }

    /**
     * The privacy agreement arrived after start (ThemeQueryLambda waited for it with the observer in
     * themeCache): does what a signed start does, refresh the icon name and watch theme changes.
     */
    public static void onPrivacyAgreed() {
        updateIconName();
        registerThemeObserver();
    }

    /**
     * Registers for the moduleInfo URI only, not its descendants (false). Any failure is logged
     * and swallowed, so callers continue without change updates.
     */
    public static void registerThemeObserver() {
        LogUtils.INSTANCE.i("HnThemeHlp", "ob theme");
        try {
            ContentResolver contentResolver = AppContextHolder2.getAppContext().getContentResolver();
            if (contentResolver != null) {
                contentResolver.registerContentObserver(Uri.parse("content://com.android.settings.thememanager.ContentProvider/moduleInfo"), false, themeObserver);
            }
        } catch (Exception e) {
            LogUtils logUtils = LogUtils.INSTANCE;
            logUtils.e("HnThemeHlp", StringFormat.concat("register observer err ", e.getMessage()));
        }
    }

    /**
     * Queries the icons row, joins its English and Chinese display names (nulls read as empty) and
     * stores the result under KEY_THEME_ICON_NAME. With no resolver, no cursor or a caught
     * exception, an empty string is stored instead. The elapsed time is logged at the end.
     */
    public static void updateIconName() {
        long currentTimeMillis = System.currentTimeMillis();
        String displayName = "";
        Cursor cursor = null;
        // stays false when there is no resolver or no cursor; the name is then not logged
        boolean queried = true;
        try {
            try {
                Uri parse = Uri.parse("content://com.android.settings.thememanager.ContentProvider/moduleInfo");
                Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                ContentResolver contentResolver = AppContextHolder2.getAppContext().getContentResolver();
                if (contentResolver != null) {
                    cursor = contentResolver.query(parse, new String[]{"module_name", "display_name_zh", "display_name_en"}, "module_name='icons'", null, null);
                }
                if (cursor == null) {
                    queried = false;
                } else {
                    // The result of moveToFirst is not checked. On an empty cursor, getString
                    // throws, and the catch below leaves displayName empty.
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex("display_name_en");
                    String string = cursor.getString(columnIndex);
                    String str = string == null ? "" : string;
                    int zhColumnIndex = cursor.getColumnIndex("display_name_zh");
                    String string2 = cursor.getString(zhColumnIndex);
                    // Example: an English name Classic with a null Chinese name gives Classic.
                    displayName = str.concat(string2 == null ? "" : string2);
                }
            } catch (Exception e) {
                LogUtils logUtils = LogUtils.INSTANCE;
                logUtils.e("LocalRepo", e.toString());
            }
        } catch (Throwable th) {
            // Closes the cursor for throwables that the inner catch does not take, such as Errors,
            // then rethrows.
            CloseableKt.closeFinally((Closeable) cursor, null);
            throw th;
        }
        // closeFinally accepts a null cursor, so this also runs when no query was made.
        CloseableKt.closeFinally((Closeable) cursor, null);
        if (queried) {
            LogUtils logUtils2 = LogUtils.INSTANCE;
            logUtils2.i("LocalRepo", StringFormat.concat("display_name ", displayName));
        }
        Intrinsics.checkNotNullParameter(displayName, "value");
        SpUtils.INSTANCE.putString(AppContextHolder2.getAppContext(), "app_sp_file", "KEY_THEME_ICON_NAME", displayName);
        long currentTimeMillis2 = System.currentTimeMillis();
        LogUtils logUtils3 = LogUtils.INSTANCE;
        // The timing is logged at error level whatever the outcome.
        logUtils3.e("HnThemeHlp", StringFormat.concat("updateIconName end ", currentTimeMillis2 - currentTimeMillis));
    }
}
