/*
 * Reads typed values from a Context's Resources by id and returns a fixed fallback (false, 0, 0f,
 * an empty string or null) when the context or its resources are null or the id is not found. Each
 * getter has the same shape: a null check, one Resources call inside try, and a Logger entry on
 * Resources.NotFoundException, while other exceptions are not caught. getIdentifierReflectively
 * instead resolves a resource by name through reflection and returns 0 on any failure.
 */
package com.hihonor.servicecore.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

/**
 * ResourceUtils
 */
object ResourceUtils {
    private const val TAG = "ResourceUtils"
    /**
     * get bool value
     * @param context the context.
     * @param id the resource Identifier
     */
    fun getBooleanSafely(context: Context?, id: Int): Boolean {
        if (context == null) {
            return false
        }
        return try {
            // The elvis fallback covers a null resources object; a missing id throws
            // NotFoundException and is caught below instead.
            context.resources?.run {
                getBoolean(id)
            }?: false
        } catch (e: Resources.NotFoundException) {
            Logger.e(TAG, "getBooleanSafely, error NotFoundException!")
            false
        }
    }
    /**
     * get color value
     * @param context the context.
     * @param id the resource Identifier
     */
    fun getColorSafely(context: Context?, id: Int): Int {
        if (context == null) {
            return 0
        }
        try {
            // The return inside run leaves the function directly, and the trailing 0 covers both
            // null resources and a caught exception. This single-argument getColor applies no
            // theme.
            context.resources?.run {
                return getColor(id)
            }
        } catch (e: Resources.NotFoundException) {
            Logger.e(TAG, "getColorSafely, error NotFoundException!")
        }
        return 0
    }

    /**
     * getDimensionPixelOffset truncates; for example, 10.6px gives 10 and 0.3px gives 0.
     */
    fun getDimensionPixelOffsetSafely(context: Context?, id: Int): Int {
        if (context == null) {
            return 0
        }
        return try {
            context.resources?.run {
                getDimensionPixelOffset(id)
            }?: 0
        } catch (e: Resources.NotFoundException) {
            Logger.e(TAG, "getDimensionPixelOffsetSafely, error NotFoundException!")
            0
        }
    }

    /**
     * getDimensionPixelSize rounds and gives at least 1 for a nonzero size, so 10.6px gives 11 and
     * 0.3px gives 1.
     */
    fun getDimensionPixelSizeSafely(context: Context?, id: Int): Int {
        if (context == null) {
            return 0
        }
        return try {
            context.resources?.run {
                getDimensionPixelSize(id)
            }?: 0
        } catch (e: Resources.NotFoundException) {
            Logger.e(TAG, "getDimensionPixelSizeSafely, error NotFoundException!")
            0
        }
    }
    /**
     * get dimension value
     * @param context the context.
     * @param id the resource Identifier
     */
    fun getDimensionSafely(context: Context?, id: Int): Float {
        // Returns the dimension already converted to pixels as an unrounded float.
        if (context == null) {
            return 0f
        }
        return try {
            context.resources?.run {
                getDimension(id)
            }?: 0f
        } catch (e: Resources.NotFoundException) {
            Logger.e(TAG, "getDimensionSafely, error NotFoundException!")
            0f
        }
    }
    /**
     * get Drawable value
     * @param context the context.
     * @param id the resource Identifier
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun getDrawableSafely(context: Context?, id: Int): Drawable? {
        // No theme is passed, so theme attributes in the drawable are not resolved.
        if (context == null) {
            return null
        }
        return try {
            context.resources?.run {
                getDrawable(id)
            }
        } catch (e: Resources.NotFoundException) {
            Logger.e(TAG, "getDrawableSafely, error NotFoundException!")
            null
        }
    }
    /**
     * get float value
     * @param context the context.
     * @param id the resource Identifier
     */
    @SuppressLint("NewApi")
    fun getFloatSafely(context: Context?, id: Int): Float {
        // Resources.getFloat exists only from API level 29; only NotFoundException is caught.
        if (context == null) {
            return 0.0f
        }
        return try {
            context.resources?.run {
                getFloat(id)
            }?: 0.0f
        } catch (e: Resources.NotFoundException) {
            Logger.e(TAG, "getFloatSafely, error NotFoundException!")
            0.0f
        }
    }
    /**
     * get int value
     * @param context the context.
     * @param id the resource Identifier
     */
    fun getIntegerSafely(context: Context?, id: Int): Int {
        if (context == null) {
            return 0
        }
        return try {
            context.resources?.run {
                getInteger(id)
            }?: 0
        } catch (e: Resources.NotFoundException) {
            Logger.e(TAG, "getIntegerSafely, error NotFoundException!")
            0
        }
    }
    /**
     * get string value
     * @param context the context.
     * @param id the resource Identifier
     */
    fun getStringSafely(context: Context?, id: Int): String {
        if (context == null) {
            return ""
        }
        return try {
            context.resources?.run {
                getString(id)
            }?: ""
        } catch (e: Resources.NotFoundException) {
            Logger.e(TAG, "getStringSafely, error NotFoundException!")
            ""
        }
    }
    /**
     * get text value
     * @param context the context.
     * @param id the resource Identifier
     */
    fun getTextSafely(context: Context?, id: Int): CharSequence {
        if (context == null) {
            return ""
        }
        return try {
            // getText keeps any styling spans that getString would drop.
            context.resources?.run {
                getText(id)
            }?: ""
        } catch (e: Resources.NotFoundException) {
            Logger.e(TAG, "getTextSafely, error NotFoundException!")
            ""
        }
    }

    /**
     * 反射获取资源/样式ID
     * 调用方需要自解决性能问题
     * */
    fun getIdentifierReflectively(
        context: Context,
        name: String,
        defType: String,
        defPackage: String
    ): Int {
        // getIdentifier also returns 0 for an unknown name, so 0 means not found whatever the
        // cause.
        var result = 0
        try {
            // The public getIdentifier is found on the runtime Resources class; invoke returns a
            // boxed Integer, and the safe cast leaves result at 0 when it gives anything else.
            val method = context.resources.javaClass.getMethod(
                "getIdentifier",
                String::class.java,
                String::class.java,
                String::class.java
            )
            val identifier =
                method.invoke(context.resources, name, defType, defPackage) as? Int
            Logger.d(TAG, "getIdentifierReflectively name:$name id:$identifier")
            if (identifier != null) {
                result = identifier
            }
        } catch (e: Exception) {
            Logger.e(TAG, e)
        }
        return result
    }
}
