package unnamed

import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Type helpers: Moshi's parameterized types, and the report page type (tp_id) of a page name. */
object TypeUtils {
    /** The page codes that CoroutineLauncher.getPageName names. */
    private val PAGE_CODES = listOf(
        "H00", "H01", "H02", "H10", "H11", "H12", "H13", "H14", "H15", "H16", "H17", "H18", "H19", "H20",
        "H23", "H24", "H25", "H26", "H30", "H33", "H34", "H35", "H36", "H37", "H41", "H42", "H46", "H47",
        "H48", "H49", "H50", "H51", "H52", "H53", "H55", "H56"
    )

    @JvmStatic
    fun parameterizedType(rawType: Type, vararg typeArguments: Type): ParameterizedType =
        Types.newParameterizedType(rawType, *typeArguments)

    /** The page code whose page name is [pageName] (the reverse of CoroutineLauncher.getPageName); "" when none. */
    @JvmStatic
    fun getTpId(pageName: String?): String {
        if (pageName.isNullOrEmpty()) return ""
        return PAGE_CODES.firstOrNull { CoroutineLauncher.getPageName(it) == pageName } ?: ""
    }
}
