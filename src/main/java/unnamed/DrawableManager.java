/*
 * Loads drawables by resource id for a Context, tints them, and caches the results as a
 * process-wide singleton. getDrawable runs a one-time vector setup check, then loadFromDelegate
 * tries a per-Context cache of constant states keyed by asset cookie and data, builds a few
 * layered drawables through the delegate, and otherwise leaves the load to ColorUtils. The loaded
 * drawable is tinted with a cached ColorStateList from getTintList when one exists, else with
 * per-layer color filters or applyColorFilterTint. Cache reads and writes run under the instance
 * lock, and the static color filter cache under the class lock.
 */
package unnamed;

import androidx.collection.LongSparseArray;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import com.networkbench.R;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public final class DrawableManager {

    /**
     * Created lazily by getInstance and null until its first call.
     */
    public static DrawableManager instance;
    /* 定义缓存 */
    public static final IntKeyedError mColorFilterCache = new IntKeyedError(6);
    /* 定义模式 */
    public static final PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    /* 颜色缓存 */
    public WeakHashMap mTintLists;
    /**
     * Maps each Context weakly to a LongSparseArray of weak ConstantState references, so this
     * cache keeps neither the Context nor the cached states alive.
     */
    public final WeakHashMap mDrawableCaches = new WeakHashMap(0);
    /**
     * Optional delegate; while it is null no layered or rating-bar drawables are built,
     * getTintList finds nothing, and applyColorFilterTint returns false.
     */
    public UrlParamsDao mDelegate;
    /**
     * Scratch TypedValue reused by every lookup and created on first use; getDrawableInternal
     * calls loadFromDelegate under the instance lock, so two lookups never share it at once.
     */
    public TypedValue mTmpTypedValue;
    /**
     * Records whether the one-time vector drawable check has passed.
     */
    public boolean mHasCheckedVectorDrawableSetup;

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized DrawableManager getInstance() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    /**
     * Returns the cached filter for the color and mode key when present, otherwise creates, stores
     * and returns a new one; the class lock guards the static cache.
     */
    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        LruCacheHelper lruCacheHelper = mColorFilterCache;
        // cache key combines the color and the mode
        int hashCode = mode.hashCode();
        // For color 0 this term is (0 + 31) * 31 = 961, which is then added to the mode's hash
        // code to form the key; int arithmetic wraps on overflow.
        int hashCode2 = (color + 31) * 31;
        PorterDuffColorFilter porterDuffColorFilter = (PorterDuffColorFilter) lruCacheHelper.get(hashCode + hashCode2);
        if (porterDuffColorFilter != null) {
            return porterDuffColorFilter;
        }
        PorterDuffColorFilter porterDuffColorFilter2 = new PorterDuffColorFilter(color, mode);
        lruCacheHelper.put(hashCode + hashCode2, porterDuffColorFilter2);
        return porterDuffColorFilter2;
    }

    /**
     * Stores only the drawable's ConstantState, held weakly, under cacheKey for this Context; a
     * drawable without a constant state is not cached at all. The per-Context array is created on
     * the first store.
     */
    public final synchronized void addToCache(Context context, long cacheKey, Drawable drawable) {
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState != null) {
            LongSparseArray gradientCache = (LongSparseArray) this.mDrawableCaches.get(context);
            if (gradientCache == null) {
                gradientCache = new LongSparseArray();
                this.mDrawableCaches.put(context, gradientCache);
            }
            gradientCache.put(cacheKey, new WeakReference(constantState));
        }
    }

    /**
     * Resolves the resource into the scratch TypedValue to build a key, returns a fresh drawable
     * from the cache while one is alive, otherwise builds one of four special drawables through
     * the delegate. Any other id, or a null delegate, yields null so the caller falls back to
     * another load.
     */
    public final Drawable loadFromDelegate(int i, Context context) {
        Drawable drawable = null;
        if (this.mTmpTypedValue == null) {
            this.mTmpTypedValue = new TypedValue();
        }
        TypedValue typedValue = this.mTmpTypedValue;
        context.getResources().getValue(i, typedValue, true);
        // key combines the asset cookie and the resource data
        long cacheKey = ((long) typedValue.assetCookie << 32) | typedValue.data;
        Drawable cachedDrawable = getCachedDrawable(context, cacheKey);
        if (cachedDrawable != null) {
            return cachedDrawable;
        }
        UrlParamsDao urlParamsDao = this.mDelegate;
        if (urlParamsDao != null) {
            // The action-bar background is a two-layer LayerDrawable whose layers load recursively
            // through getDrawable, so each layer gets its own caching and tinting.
            if (i == R.drawable.abc_cab_background_top_material) {
                drawable = new LayerDrawable(new Drawable[]{getDrawable(context, R.drawable.abc_cab_background_internal_bg), getDrawable(context, R.drawable.abc_cab_background_top_mtrl_alpha)});
            } else if (i == R.drawable.abc_ratingbar_material) {
                // The three rating-bar variants differ only in the star size dimension passed to
                // the delegate.
                drawable = UrlParamsDao.createRatingBarDrawable(this, context, com.hihonor.search.R.dimen.abc_star_big);
            } else if (i == R.drawable.abc_ratingbar_indicator_material) {
                drawable = UrlParamsDao.createRatingBarDrawable(this, context, com.hihonor.search.R.dimen.abc_star_medium);
            } else if (i == R.drawable.abc_ratingbar_small_material) {
                drawable = UrlParamsDao.createRatingBarDrawable(this, context, com.hihonor.search.R.dimen.abc_star_small);
            }
        }
        if (drawable != null) {
            // Copies the resource's configuration mask so the drawable reports which configuration
            // changes invalidate it, then caches its constant state for later lookups.
            drawable.setChangingConfigurations(typedValue.changingConfigurations);
            addToCache(context, cacheKey, drawable);
        }
        return drawable;
    }

    /**
     * Builds a new drawable from the live cached ConstantState using this Context's resources, so
     * callers never share one instance; a cleared reference is removed from the array and null is
     * returned.
     */
    public final synchronized Drawable getCachedDrawable(Context context, long cacheKey) {
        LongSparseArray gradientCache = (LongSparseArray) this.mDrawableCaches.get(context);
        if (gradientCache == null) {
            return null;
        }
        WeakReference weakReference = (WeakReference) gradientCache.get(cacheKey, null);
        if (weakReference != null) {
            Drawable.ConstantState constantState = (Drawable.ConstantState) weakReference.get();
            if (constantState != null) {
                return constantState.newDrawable(context.getResources());
            }
            gradientCache.remove(cacheKey);
        }
        return null;
    }

    /**
     * Same as getDrawableInternal with failIfNotTinted false, so a drawable that gets no tint is
     * still returned.
     */
    public final synchronized Drawable getDrawable(Context context, int i) {
        return getDrawableInternal(context, i, false);
    }

    /**
     * Loads the drawable, then tints it: a tint list comes first, then delegate-built layer color
     * filters for the seekbar track and rating bars, then applyColorFilterTint. With
     * failIfNotTinted set, a drawable reaching that last branch and receiving no tint is dropped
     * and null returned.
     */
    public final synchronized Drawable getDrawableInternal(Context context, int i, boolean failIfNotTinted) {
        // The first call loads a test vector drawable and throws IllegalStateException unless it
        // is a VectorDrawableCompat or the platform VectorDrawable; the flag is set beforehand so
        // the nested getDrawable call skips this block.
        if (!this.mHasCheckedVectorDrawableSetup) {
            this.mHasCheckedVectorDrawableSetup = true;
            Drawable drawable = getDrawable(context, R.drawable.abc_vector_test);
            if (drawable == null || (!(drawable instanceof VectorDrawableCompat) && !"android.graphics.drawable.VectorDrawable".equals(drawable.getClass().getName()))) {
                // Cleared so the next call repeats the check instead of treating the failed setup
                // as verified.
                this.mHasCheckedVectorDrawableSetup = false;
                throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
            }
        }
        Drawable loadFromDelegate = loadFromDelegate(i, context);
        if (loadFromDelegate == null) {
            Object lock = ColorHolder.lock;
            // Falls back to ColorUtils.getDrawable when neither the cache nor the delegate
            // produced a drawable.
            loadFromDelegate = ColorUtils.getDrawable(context, i);
        }
        if (loadFromDelegate != null) {
            ColorStateList tintList = getTintList(i, context);
            if (tintList != null) {
                int[] stateSet = TintHelper.stateSet;
                // Mutates before tinting so the tint does not spread to other drawables sharing
                // the same constant state.
                loadFromDelegate = loadFromDelegate.mutate();
                DrawableTintCompat.setTintList(loadFromDelegate, tintList);
                UrlParamsDao urlParamsDao = this.mDelegate;
                // Only the switch thumb, and only while a delegate exists, also gets MULTIPLY tint
                // mode; for other ids the tint mode is left untouched.
                PorterDuff.Mode mode = (urlParamsDao == null || i != R.drawable.abc_switch_thumb_material) ? null : PorterDuff.Mode.MULTIPLY;
                if (mode != null) {
                    DrawableTintCompat.setTintMode(loadFromDelegate, mode);
                }
            } else {
                UrlParamsDao urlParamsDao2 = this.mDelegate;
                // With a delegate, the seekbar track and the three rating bars get per-layer color
                // filters; every other case, including a null delegate, goes to
                // applyColorFilterTint.
                if (urlParamsDao2 == null || !((i == R.drawable.abc_seekbar_track_material || i == R.drawable.abc_ratingbar_material || i == R.drawable.abc_ratingbar_indicator_material || i == R.drawable.abc_ratingbar_small_material) || i == R.drawable.abc_seekbar_track_material)) {
                    if (!applyColorFilterTint(context, i, loadFromDelegate) && failIfNotTinted) {
                        loadFromDelegate = null;
                    }
                } else {
                    // These resources must load as LayerDrawable or the cast throws
                    // ClassCastException. The seekbar track uses the normal control color on two
                    // layers and the activated color on the third; the rating bars use the
                    // disabled normal color on the first layer and the activated color on the
                    // other two.
                    if (i == R.drawable.abc_seekbar_track_material) {
                        LayerDrawable layerDrawable = (LayerDrawable) loadFromDelegate;
                        UrlParamsDao.setColorFilter(layerDrawable.findDrawableByLayerId(16908288), ThemeColorUtils.getThemeAttrColor(R.attr.colorControlNormal, context), TintDefaults.DEFAULT_MODE);
                        UrlParamsDao.setColorFilter(layerDrawable.findDrawableByLayerId(16908303), ThemeColorUtils.getThemeAttrColor(R.attr.colorControlNormal, context), TintDefaults.DEFAULT_MODE);
                        UrlParamsDao.setColorFilter(layerDrawable.findDrawableByLayerId(16908301), ThemeColorUtils.getThemeAttrColor(R.attr.colorControlActivated, context), TintDefaults.DEFAULT_MODE);
                    } else {
                        LayerDrawable layerDrawable2 = (LayerDrawable) loadFromDelegate;
                        UrlParamsDao.setColorFilter(layerDrawable2.findDrawableByLayerId(16908288), ThemeColorUtils.getDisabledThemeAttrColor(R.attr.colorControlNormal, context), TintDefaults.DEFAULT_MODE);
                        UrlParamsDao.setColorFilter(layerDrawable2.findDrawableByLayerId(16908303), ThemeColorUtils.getThemeAttrColor(R.attr.colorControlActivated, context), TintDefaults.DEFAULT_MODE);
                        UrlParamsDao.setColorFilter(layerDrawable2.findDrawableByLayerId(16908301), ThemeColorUtils.getThemeAttrColor(R.attr.colorControlActivated, context), TintDefaults.DEFAULT_MODE);
                    }
                }
            }
        }
        if (loadFromDelegate != null) {
            TintHelper.fixDrawable(loadFromDelegate);
        }
        return loadFromDelegate;
    }

    /**
     * Checks the per-Context cache first, then asks the delegate and caches any non-null answer.
     * Null answers are not cached, so the delegate is asked again on each later call for that id.
     */
    public final synchronized ColorStateList getTintList(int i, Context context) {
        ColorStateList colorStateList;
        IntObjectMap intObjectMap;
        colorStateList = null;
        WeakHashMap weakHashMap = this.mTintLists;
        if (!(weakHashMap == null || (intObjectMap = (IntObjectMap) weakHashMap.get(context)) == null)) {
            colorStateList = (ColorStateList) intObjectMap.get(i, null);
        }
        if (colorStateList == null) {
            UrlParamsDao urlParamsDao = this.mDelegate;
            if (urlParamsDao != null) {
                colorStateList = urlParamsDao.getTintListForResource(i, context);
            }
            if (colorStateList != null) {
                if (this.mTintLists == null) {
                    this.mTintLists = new WeakHashMap();
                }
                IntObjectMap intObjectMap2 = (IntObjectMap) this.mTintLists.get(context);
                if (intObjectMap2 == null) {
                    intObjectMap2 = new IntObjectMap();
                    this.mTintLists.put(context, intObjectMap2);
                }
                intObjectMap2.put(i, colorStateList);
            }
        }
        return colorStateList;
    }

    /**
     * Picks a theme color attribute, mode and alpha from whichever delegate id array holds the
     * resource, or from two specific ids, then sets a color filter on the mutated drawable.
     * Returns false, changing nothing, when there is no delegate or no match.
     */
    public final boolean applyColorFilterTint(Context context, int i, Drawable drawable) {
        UrlParamsDao urlParamsDao = this.mDelegate;
        PorterDuff.Mode mode;
        int colorAttr;
        int alpha;
        if (urlParamsDao == null) {
            return false;
        }
        // The arrays are checked in order, so an id listed in several arrays takes its settings
        // from the first one that contains it.
        if (UrlParamsDao.arrayContains(i, (int[]) urlParamsDao.tintNormalIds)) {
            colorAttr = R.attr.colorControlNormal;
            mode = TintDefaults.DEFAULT_MODE;
            alpha = -1;
        } else if (UrlParamsDao.arrayContains(i, (int[]) urlParamsDao.tintActivatedIds)) {
            colorAttr = R.attr.colorControlActivated;
            mode = TintDefaults.DEFAULT_MODE;
            alpha = -1;
        } else if (UrlParamsDao.arrayContains(i, (int[]) urlParamsDao.tintMultiplyIds)) {
            mode = PorterDuff.Mode.MULTIPLY;
            colorAttr = 16842801;
            alpha = -1;
        } else if (i == R.drawable.abc_list_divider_mtrl_alpha) {
            mode = TintDefaults.DEFAULT_MODE;
            // Math.round(40.8f) gives alpha 41 for the list divider; elsewhere -1 means the alpha
            // is left unchanged.
            alpha = Math.round(40.8f);
            colorAttr = 16842800;
        } else if (i == R.drawable.abc_dialog_material_background) {
            mode = TintDefaults.DEFAULT_MODE;
            colorAttr = 16842801;
            alpha = -1;
        } else {
            mode = TintDefaults.DEFAULT_MODE;
            alpha = -1;
            colorAttr = 0;
        }
        // colorAttr 0 marks no match, so the drawable is not mutated.
        if (colorAttr == 0) {
            return false;
        }
        int[] stateSet = TintHelper.stateSet;
        Drawable mutate = drawable.mutate();
        mutate.setColorFilter(TintDefaults.getColorFilter(ThemeColorUtils.getThemeAttrColor(colorAttr, context), mode));
        if (alpha != -1) {
            mutate.setAlpha(alpha);
        }
        return true;
    }
}
