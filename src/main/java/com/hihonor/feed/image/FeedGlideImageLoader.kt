/*
 * Turns a FeedImageOptions into one Glide request and starts it on the options' ImageView.
 * loadImage first drops the call when the host is gone, then picks a RequestManager for the
 * context, loads the source, and applies thumbnail, cache, priority, placeholder, size, decode
 * format, animation, transformation and listener settings in a fixed order before calling into.
 * Every setting is read from the same options object, including the listener callbacks, which read
 * it again when Glide reports back.
 */
package com.hihonor.feed.image

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.hihonor.feed.image.FeedImageOptions.DiskCache
import com.hihonor.feed.image.FeedImageOptions.LoadPriority
import com.hihonor.feed.image.transformation.FeedRoundedCornersTransformation
import com.hihonor.servicecore.utils.Logger

import java.io.File
import java.net.URL

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.Target

object FeedGlideImageLoader {
    private const val TAG = "GlideImageLoader"

    /**
     * Compared case-sensitively, so "a.gif" matches and "a.GIF" does not.
     */
    private const val IMAGE_SUFFIX = ".gif"

    /**
     * A true result means the load should be dropped without error. A null context returns false
     * here, so the null check that throws comes after this call.
     */
    private fun checkContext(context: Any?): Boolean {
        if (context is Activity && (context.isDestroyed||context.isFinishing)) {
            Logger.e(TAG, "loadImage failed Activity is isDestroyed")
            return true
        }

        if (context is View && context.isActivated) {
            Logger.e(TAG, "loadImage failed  View isActivated")
            return true
        }
        return false
    }

    /**
     * The first branch that matches wins, so any Context is handled there. A type matching no
     * branch throws, and loadImage catches that, logs it and returns.
     */
    private fun glideRequests(context: Any): RequestManager {
        when (context) {
            is Context -> {
                return Glide.with(context)
            }

            is Activity -> {
                return Glide.with(context)
            }

            is FragmentActivity -> {
                return Glide.with(context)
            }

            is Fragment -> {
                return Glide.with(context)
            }

            is android.app.Fragment -> {
                return Glide.with(context)
            }

            is View -> {
                return Glide.with(context)
            }

            else -> {
                throw NullPointerException("not support")
            }
        }
    }

    /**
     * The CheckResult suppression covers the builder calls whose returned builder is dropped;
     * those calls rely on Glide changing bf in place.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun loadImage(options: FeedImageOptions) {
        val context = options.context

        if (checkContext(context)) {
            return
        }

        // This order matters: a destroyed or finishing Activity returns quietly, while a missing
        // context or view throws to the caller.
        if (context == null) {
            throw NullPointerException("Context is required")
        }

        if (options.imageView == null) {
            throw NullPointerException("ImageView is required")
        }

        val requests = try {
            glideRequests(context)
        } catch (e: Exception) {
            Logger.e(TAG, e.toString())
            return
        }

        var bf: RequestBuilder<Drawable>
        // Each typed branch picks the matching load overload. Any other value, including null,
        // goes to the general load(Any?) overload.
        when (options.res) {
            is String -> {
                bf = requests.load(options.res as String)
            }

            is Bitmap -> {
                bf = requests.load(options.res as Bitmap)
            }

            is Drawable -> {
                bf = requests.load(options.res as Drawable)
            }

            is Uri -> {
                bf = requests.load(options.res as Uri)
            }

            is URL -> {
                bf = requests.load(options.res as URL)
            }

            is File -> {
                bf = requests.load(options.res as File)
            }

            is Int -> {
                bf = requests.load(options.res as Int)
            }

            is ByteArray -> {
                bf = requests.load(options.res as ByteArray)
            }

            else -> {
                bf = requests.load(options.res)
            }
        }

        // A multiplier of 0 or below means no size-based thumbnail. For example, 0.25 asks Glide
        // for a quarter-size preview of the same source.
        if (options.thumbnail > 0.0f) {
            bf.thumbnail(options.thumbnail)
        }

        // The thumbnail URL is loaded through its own RequestManager from the same context.
        if (options.thumbnailUrl != null) {
            bf.thumbnail(
                glideRequests(context)
                    .load(options.thumbnailUrl)
            )
        }

        val diskCache = when (options.diskCacheStrategy) {
            DiskCache.ALL,
            -> {
                DiskCacheStrategy.ALL
            }

            DiskCache.NONE,
            -> {
                DiskCacheStrategy.NONE
            }

            DiskCache.RESOURCE,
            -> {
                DiskCacheStrategy.RESOURCE
            }

            DiskCache.DATA,
            -> {
                DiskCacheStrategy.DATA
            }

            DiskCache.AUTOMATIC,
            -> {
                DiskCacheStrategy.AUTOMATIC
            }
        }

        bf.diskCacheStrategy(diskCache)
        // bf is reassigned with the builder that priority returns.
        bf = when (options.priority) {
            LoadPriority.LOW,
            -> {
                Priority.LOW
            }

            LoadPriority.NORMAL,
            -> {
                Priority.NORMAL
            }

            LoadPriority.HIGH,
            -> {
                Priority.HIGH
            }

            LoadPriority.IMMEDIATE,
            -> {
                Priority.IMMEDIATE
            }
        }.let {
            bf.priority(it)
        }

        bf.skipMemoryCache(options.skipMemoryCache)

        val drawableOptions = options.drawableOptions
        // A drawable takes precedence over a resource ID, and an ID of 0 means none is set. The
        // same rule holds for the error and fallback images below.
        if (drawableOptions.placeHolderDrawable != null) {
            bf.placeholder(drawableOptions.placeHolderDrawable)
        } else if (drawableOptions.placeHolderResId != 0) {
            bf.placeholder(drawableOptions.placeHolderResId)
        }

        if (drawableOptions.errorDrawable != null) {
            bf.error(drawableOptions.errorDrawable)
        } else if (drawableOptions.errorResId != 0) {
            bf.error(drawableOptions.errorResId)
        }

        if (drawableOptions.fallbackDrawable != null) {
            bf.fallback(drawableOptions.fallbackDrawable)
        } else if (drawableOptions.fallbackResId != 0) {
            bf.fallback(drawableOptions.fallbackResId)
        }

        // The image is decoded at exactly this width and height rather than at the view's measured
        // size.
        options.size?.run {
            bf.override(
                width,
                height
            )
        }

        // A String res gives ARGB_8888 when it ends in ".gif" or when format is ARGB_8888.
        val argbByDefault = when {
            options.res is String -> {
                (options.res as String).endsWith(IMAGE_SUFFIX) || options.format == Bitmap.Config.ARGB_8888
            }

            // Only non-String sources get here. For example, a Bitmap with format ARGB_8888 gives
            // true, and a File with format null gives false, which means RGB_565.
            options.format != null -> {
                when (options.format) {
                    Bitmap.Config.ARGB_8888 -> {
                        true
                    }

                    else -> false
                }
            }

            else -> false
        }

        // GIF 地址或指定 ARGB_8888 时用 ARGB_8888，其余用 RGB_565
        bf.format(if (argbByDefault) DecodeFormat.PREFER_ARGB_8888 else DecodeFormat.PREFER_RGB_565)

        // 不使用动画
        if (!options.isAnim) {
            bf.dontAnimate()
        }

        if (options.isCrossFade) {
            // The fade lasts 300 ms. Enabling cross-fade also fades out the placeholder while the
            // new image fades in.
            val crossFadeFactory = DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
            bf.transition(
                DrawableTransitionOptions.with(crossFadeFactory)
            )
        }

        if (options.centerCrop) {
            bf.centerCrop()
        }

        if (options.isFitCenter) {
            bf.fitCenter()
        }

        // The base transform follows the view's scale type. FIT_CENTER, CENTER and CENTER_CROP are
        // cropped to fill before rounding, and CENTER_INSIDE is scaled to fit inside. Any other
        // type, such as FIT_XY, gets only the rounded corners.
        if (options.isRoundedCorners) {
            val baseTransformation = when (options.imageView?.scaleType) {
                ImageView.ScaleType.FIT_CENTER,
                ImageView.ScaleType.CENTER,
                ImageView.ScaleType.CENTER_CROP,
                -> {
                    CenterCrop()
                }

                ImageView.ScaleType.CENTER_INSIDE -> {
                    CenterInside()
                }

                else -> null
            }

            if (baseTransformation == null) {
                bf.transform(FeedRoundedCornersTransformation(options.roundRadius, 0, options.cornerType))
            } else {
                // With two arguments, the crop or fit runs first and the corners are rounded on
                // the result.
                bf.transform(
                    baseTransformation,
                    FeedRoundedCornersTransformation(options.roundRadius, 0, options.cornerType)
                )
            }
        }

        // Caller-supplied transformations are applied after the rounding step, in the order given.
        options.transformation?.let {
            bf.transform(*it)
        }

        if (options.requestListener != null) {
            // The listener is only attached when one was supplied. Its callbacks look up the
            // current actions on options when Glide calls them.
            bf.listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean,
                ): Boolean {
                    val failAction = options.requestListener?.onFailAction
                    // If Glide passes no exception, the text sent on is "null".
                    failAction?.invoke(e.toString())
                    // Returning false lets Glide go on to show the error or fallback drawable.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    val successAction = options.requestListener?.onSuccessAction
                    successAction?.invoke(resource)
                    // Returning false lets Glide set the resource on the view itself, with any
                    // transition.
                    return false
                }
            })
        }

        options.imageView?.let {
            // into starts the request. Glide first clears any earlier request on this view, so a
            // recycled view does not show an older image.
            bf.into(it)
        }
    }
}
