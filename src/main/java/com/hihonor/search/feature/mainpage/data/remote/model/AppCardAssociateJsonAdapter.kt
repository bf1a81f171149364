package com.hihonor.search.feature.mainpage.data.remote.model

import java.lang.reflect.Constructor

import unnamed.dg2
import unnamed.ig2
import unnamed.lg2
import unnamed.rg2
import unnamed.yf2

/**
 * JSON adapter for [AppCardAssociate]
 */
class AppCardAssociateJsonAdapter(
    moshi: lg2
) : yf2<AppCardAssociate>() {

    /**
     * The index of each name here is the case number that e0 returns in fromJson; -1 means the
     * name is not listed.
     */
    private val options: dg2.a = dg2.a.a("serviceInfo")

    private val nullableServiceInfoAssociateAdapter: yf2<ServiceInfoAssociate?> = moshi.d(
        ServiceInfoAssociate::class.java,
        emptySet(),
        "serviceInfo"
    )

    override fun toString(): String = "GeneratedJsonAdapter(AppCardAssociate)"

    @Volatile
    private var constructorRef: Constructor<AppCardAssociate>? = null

    override fun fromJson(reader: dg2): AppCardAssociate {
        var serviceInfo: ServiceInfoAssociate? = null
        // Bit 0 is cleared when serviceInfo is read; a set bit tells the synthetic constructor to
        // use that parameter's default.
        var mask1 = -1
        reader.b()
        while (reader.w()) {
            when (reader.e0(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.l0()
                    // An unlisted name and its value are both skipped, so extra server fields
                    // never fail parsing.
                    reader.m0()
                }
                0 -> {
                    serviceInfo = nullableServiceInfoAssociateAdapter.fromJson(reader)
                    mask1 = mask1 and 1.inv()
                }
            }
        }
        reader.g()
        // A value of -2 means serviceInfo was present, so the plain constructor can run without
        // reflection.
        return if (mask1 == -2) {
            AppCardAssociate(serviceInfo)
        } else {
            // The synthetic defaults constructor is looked up once and cached; the volatile field
            // makes a racing lookup harmless, since each thread finds the same constructor.
            val localConstructor = this.constructorRef
                ?: AppCardAssociate::class.java.getDeclaredConstructor(ServiceInfoAssociate::class.java, Int::class.javaPrimitiveType, rg2.c)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                serviceInfo,
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: ig2, value: AppCardAssociate?) {
        if (value == null) {
            // A null top-level value is rejected; callers that need null must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        // serviceInfo is always written, as JSON null when absent.
        writer.A("serviceInfo")
        nullableServiceInfoAssociateAdapter.toJson(writer, value.serviceInfo)
        writer.k()
    }
}
