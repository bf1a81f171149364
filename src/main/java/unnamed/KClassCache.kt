/*
 * Builds class caches from CacheFactories when the object is first used, and looks up
 * KotlinClassImpl values by Java class.
 */
package unnamed

object KClassCache {
    val primaryCache = ClassCache(CacheFactories.primary)
    val secondaryCache = ClassCache(CacheFactories.secondary)

    init {
        // These three caches are created but not stored in any field.
        ClassValueSupport.createCache(CacheFactories.tertiary)

        ClassValueSupport.createCache(CacheFactories.quaternary)

        ClassValueSupport.createCache(CacheFactories.quinary)
    }

    fun getKClass(jClass: Class<*>): KotlinClassImpl {
        // Throws ClassCastException if the cached value is not a KotlinClassImpl.
        return primaryCache.get(jClass) as KotlinClassImpl
    }
}
