/*
 * Static helpers for a per-tab satisfaction survey. Class initialization parses a JSON string from
 * AppConfig with Moshi into surveyConfig, leaving null if parsing throws. isShowSurvey picks that
 * config's module for a tab type and lets hasWords decide whether the module's texts are complete.
 * getFeedBackWordList reads reason words from AggrFeedbackController. compressImage and
 * getFilePathFromUri turn an image file into downsampled, re-encoded bytes and a content or file
 * Uri into a path.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.hihonor.search.feature.mainpage.data.remote.model.SatisfactionSurveyConfig;
import com.hihonor.search.feature.mainpage.data.remote.model.SurveyModuleConfig;
import com.hihonor.search.feature.resultpage.common.SatisfactionSurveyConfigTypeToken;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class SatisfactionSurveyHelper {

    /** The job scheduler for the survey's keep-alive job (id 10012, ApplicationObserver). */
    public static final Lazy jobScheduler = LazyKt.lazy(new SwitchedSupplier(13));

    /**
     * Whether the app is to be kept alive in the background for the survey (ApplicationObserver
     * schedules job 10012 then); nothing in the tree sets it yet: the survey's submitting view
     * model is missing.
     */
    public static volatile boolean needKeep;

    public static Map surveyCache;
    /**
     * Set in the static block to the very Lazy held by jobScheduler.
     */
    public static final Lazy moshiHolder$delegate;
    public static boolean isConfigLoaded;
    /**
     * Written once by the static block; when it is null because parsing threw, isShowSurvey
     * returns false for every tab.
     */
    public static SatisfactionSurveyConfig surveyConfig;

    /**
     * Decodes twice: a bounds-only pass reads the size, then a second pass decodes the pixels with
     * a sample size that brings the longer side near its limit, 1920 for landscape and 1080 for
     * portrait. Square images keep a sample size of 1. Example: 4000x3000 gives ceil(4000/1920) =
     * 3, and 1080x2400 gives ceil(2400/1080) = 3.
     */
    public static byte[] compressImage(String str, String str2) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(str, options);
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        if (width > height) {
            if (width > 1920) {
                inSampleSize = (int) Math.ceil((double) width / 1920);
            }
        } else if (height > width) {
            if (height > 1080) {
                inSampleSize = (int) Math.ceil((double) height / 1080);
            }
        }
        LogUtils.INSTANCE.i("SatisfactionSurveyHelper", StringFormat.concat("calculateInSampleSize, inSampleSize: ", inSampleSize));
        options.inSampleSize = inSampleSize;
        // Must be reset before the second decode; otherwise the decoder again fills in only the
        // bounds and returns no bitmap.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(str, options);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Chooses the encoding from str2: "jpg" or "jpeg" give JPEG, "png" gives PNG, and any
        // other string gives WEBP, always at quality 85. Each hash branch is confirmed with
        // equals, so a string that merely shares a hash still falls to WEBP.
        int hashCode = str2.hashCode();
        bitmap.compress(hashCode != 105441 ? hashCode != 111145 ? (hashCode == 3268712 && str2.equals("jpeg")) ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.WEBP : str2.equals("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.WEBP : str2.equals("jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.WEBP, 85, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
        return byteArray;
    }

    /**
     * Returns the _data column of the first row for a content Uri and the path for a file Uri. A
     * null Uri, any other scheme, an empty cursor or a missing column gives null.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        String[] projection = {"_data"};
        if (uri != null) {
            // String.valueOf turns a null scheme into "null", so such a Uri goes to the else
            // branch, whose null check then returns null.
            if (String.valueOf(uri.getScheme()).compareTo("content") == 0) {
                Cursor cursorQuery = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursorQuery != null && cursorQuery.moveToFirst()) {
                    try {
                        // The finally block closes the cursor whether the read succeeds or
                        // getColumnIndexOrThrow throws for a missing column; that exception is
                        // logged and the method falls through to null.
                        return cursorQuery.getString(cursorQuery.getColumnIndexOrThrow("_data"));
                    } catch (IllegalArgumentException e) {
                        LogUtils.INSTANCE.e("SatisfactionSurveyHelper", e.getMessage());
                    } finally {
                        cursorQuery.close();
                    }
                } else if (cursorQuery != null) {
                    cursorQuery.close();
                }
            } else {
                String scheme = uri.getScheme();
                if (scheme != null && scheme.compareTo("file") == 0) {
                    return uri.getPath();
                }
            }
        }
        return null;
    }

    /**
     * The reason words the survey dialog offers for a result tab: the cloud config's aggregated
     * negative-feedback words under the tab type's key (8 local, 9 combined, 10 app, 11 game), or
     * none when the config has no words for it.
     */
    public static java.util.List<com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord> getFeedBackWordList(int tabType) {
        Map<String, java.util.List<com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord>> words =
                com.hihonor.search.feature.mainpage.domain.logic.AggrFeedbackController.getWords();
        java.util.List<com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord> list =
                words != null ? words.get(String.valueOf(tabType)) : null;
        // Returns a new empty list instead of null when the word map or the tab's entry is
        // missing, so callers can iterate the result directly.
        return list != null ? list : new java.util.ArrayList<>();
    }

    /**
     * True only when likeWord, dislikeWord and the word picked by z are all non-null and
     * non-blank; z true picks wordWithResult and z false picks wordWithoutResult. Example: z true
     * with a filled wordWithResult and likeWord but a blank dislikeWord returns false.
     */
    public static boolean hasWords(SurveyModuleConfig surveyModuleConfig, boolean z) {
        boolean hasWord;
        if (z) {
            String wordWithResult = surveyModuleConfig.getWordWithResult();
            hasWord = wordWithResult != null && !StringsKt.isBlank(wordWithResult);
        } else {
            String wordWithoutResult = surveyModuleConfig.getWordWithoutResult();
            hasWord = wordWithoutResult != null && !StringsKt.isBlank(wordWithoutResult);
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        String wordWithResult2 = surveyModuleConfig.getWordWithResult();
        String wordWithoutResult2 = surveyModuleConfig.getWordWithoutResult();
        String likeWord = surveyModuleConfig.getLikeWord();
        String dislikeWord = surveyModuleConfig.getDislikeWord();
        logUtils.i("SatisfactionSurveyHelper",
                "hasWords, wordWithResult: " + wordWithResult2 + ", wordWithoutResult: " + wordWithoutResult2
                + ", likeWord: " + likeWord + ", dislikeWord: " + dislikeWord);
        String likeWord2 = surveyModuleConfig.getLikeWord();
        if (likeWord2 == null || StringsKt.isBlank(likeWord2)) {
            return false;
        }
        String dislikeWord2 = surveyModuleConfig.getDislikeWord();
        return (dislikeWord2 == null || StringsKt.isBlank(dislikeWord2) || !hasWord) ? false : true;
    }

    /**
     * Returns false for a child user before reading any config. Tab types 8 to 11 select the
     * local, combine, app and game modules. Any other type, a null surveyConfig or an absent
     * module falls through to the log line and false.
     */
    public static boolean isShowSurvey(int i, boolean z) {
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.i("SatisfactionSurveyHelper", "isShowSatisfactionSurvey, tabType: " + i + ", hasResult: " + z);
        if (HostHolder.instance.isChildUserMode()) {
            logUtils.i("SatisfactionSurveyHelper", "isShowSatisfactionSurvey, isChildUserMode");
            return false;
        }
        switch (i) {
            case 8: {
                SatisfactionSurveyConfig satisfactionSurveyConfig = surveyConfig;
                if (satisfactionSurveyConfig != null) {
                    SurveyModuleConfig localTab = satisfactionSurveyConfig.getLocalTab();
                    if (localTab != null) {
                        return hasWords(localTab, z);
                    }
                }
                break;
            }
            case 9: {
                SatisfactionSurveyConfig satisfactionSurveyConfig2 = surveyConfig;
                if (satisfactionSurveyConfig2 != null) {
                    SurveyModuleConfig combineTab = satisfactionSurveyConfig2.getCombineTab();
                    if (combineTab != null) {
                        return hasWords(combineTab, z);
                    }
                }
                break;
            }
            case 10: {
                SatisfactionSurveyConfig satisfactionSurveyConfig3 = surveyConfig;
                if (satisfactionSurveyConfig3 != null) {
                    SurveyModuleConfig appTab = satisfactionSurveyConfig3.getAppTab();
                    if (appTab != null) {
                        return hasWords(appTab, z);
                    }
                }
                break;
            }
            case 11: {
                SatisfactionSurveyConfig satisfactionSurveyConfig4 = surveyConfig;
                if (satisfactionSurveyConfig4 != null) {
                    SurveyModuleConfig gameTab = satisfactionSurveyConfig4.getGameTab();
                    if (gameTab != null) {
                        return hasWords(gameTab, z);
                    }
                }
                break;
            }
            default:
                break;
        }
        logUtils.i("SatisfactionSurveyHelper", StringFormat.concat("isShowSatisfactionSurvey, tabConfig is null tabType: ", i));
        return false;
    }

    static {
        Moshi moshi = MoshiProvider.moshi;
        String json = AppConfig.INSTANCE.get("", "key_satisfaction_survey_config");
        Object result;
        try {
            JsonAdapter jsonAdapter = MoshiProvider.moshi.adapter(new SatisfactionSurveyConfigTypeToken().getType());
            Intrinsics.checkNotNullExpressionValue(jsonAdapter, "adapter(...)");
            result = jsonAdapter.fromJson(json);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Throwable error = ResultValue.exceptionOrNull(result);
        if (error != null) {
            LogUtils.INSTANCE.e("MoshiUtils", StringUtils3.concat("fromJson exception: ", error.getMessage()));
            result = null;
        }
        surveyConfig = (SatisfactionSurveyConfig) result;
        // jobScheduler's initializer runs earlier in textual order, so this copies an already
        // created Lazy rather than null.
        moshiHolder$delegate = jobScheduler;
    }
}
