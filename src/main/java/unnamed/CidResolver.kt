package unnamed

import com.hihonor.search.feature.aiso.data.model.PowerByResp
import com.hihonor.search.feature.mainpage.domain.logic.cid.CidRepository
import com.hihonor.search.utils.LogUtils

/**
 * Reflection calls (log tag "RefectUtils", as DeviceInfoProvider's own reflection logs): each returns
 * the method's result, or null when the class, the method or the call fails.
 */
object CidResolver {

    /** The channel (cid) store of app packages. */
    @JvmStatic
    fun getInstance(): CidRepository = CidRepository

    @JvmStatic
    fun invokeMethod(
        clazz: Class<*>, receiver: Any?, name: String, types: Array<out Class<*>?>, args: Array<out Any?>,
    ): Any? {
        return try {
            val method = clazz.getDeclaredMethod(name, *types)
            method.isAccessible = true
            method.invoke(receiver, *args)
        } catch (e: Exception) {
            LogUtils.e("RefectUtils", e)
            null
        }
    }

    /** A history row's model info (its llmInfo JSON) as the PowerByResp it was saved from; null when it does not parse. */
    @JvmStatic
    fun parsePowerBy(json: String): PowerByResp? = MoshiHolder.fromJson(json, PowerByResp::class.java)

    @JvmStatic
    fun invokeStaticMethod(className: String, name: String, types: Array<out Class<*>?>, args: Array<out Any?>): Any? {
        return try {
            invokeMethod(Class.forName(className), null, name, types, args)
        } catch (e: ClassNotFoundException) {
            LogUtils.e("RefectUtils", e)
            null
        }
    }
}
