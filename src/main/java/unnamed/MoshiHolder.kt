package unnamed

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The app's shared Moshi. Classes with generated adapters use them; other Kotlin classes fall
 * back to the reflective Kotlin adapter. Parse and write failures give null.
 */
object MoshiHolder {
    @JvmField
    val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    @JvmField
    val instance: Moshi = moshi

    @JvmStatic
    fun <T> fromJson(json: String, type: Type): T? =
        try {
            moshi.adapter<T>(type).fromJson(json)
        } catch (e: Throwable) {
            null
        }

    @JvmStatic
    fun <T> fromJson(json: String, clazz: Class<T>): T? = fromJson(json, clazz as Type)

    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T> fromJson(json: String): T? = fromJson(json, typeOf<T>().javaType)

    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T> toJson(value: T?): String? =
        try {
            moshi.adapter<T>(typeOf<T>().javaType).toJson(value)
        } catch (e: Throwable) {
            null
        }
}
