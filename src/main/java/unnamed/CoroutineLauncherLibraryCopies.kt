/*
 * Compares AndroidX preferences for a list diff, splits Kotlin types that hold captured
 * projections into a lower and an upper bound, and collects kotlin-reflect OverridingUtil override
 * results into ordered sets. It also resumes a coroutine continuation with a task's outcome, and
 * passes an uncaught coroutine exception to each handler in ak1.a before the current thread's own
 * handler. It builds a BusinessInfo record from a BusinessRequest. The preference checks run cheap
 * equality tests first and class-specific state last. approximateCapturedTypes recurses through
 * type arguments and hands each argument list it builds to buildTypeWithArguments. The companion
 * keeps its members static for Java callers.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.DropDownPreference
import androidx.preference.Preference
import androidx.preference.TwoStatePreference
import com.hihonor.obs.crossdevice.data.Cmd
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.Function
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.Reader
import java.io.Serializable
import java.io.StringWriter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.locks.LockSupport
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt
import kotlin.reflect.jvm.internal.impl.types.typesApproximation.ApproximationBounds
import kotlin.reflect.jvm.internal.impl.utils.SmartSet
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.newCoroutineContext
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch as launchCoroutine
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2

/*
 * Members of CoroutineLauncher.kt, unchanged (CoroutineLauncher is a blob: one class whose
 * body joins decompiled library internals with app code). No file in the tree calls any of them,
 * and each body is a decompiled library internal (AndroidX PreferenceGroupAdapter's diff callback,
 * kotlinx-coroutines' DispatchedTask.resume, trySendBlocking and exception-handler internals,
 * kotlin-reflect's CapturedTypeApproximation and DescriptorResolverUtils) or names shrunk classes
 * that no file holds (y11, k45, jt3, bv8, wba, swa, go5, v78, lz0), so it needs more
 * than a few changed lines to compile; the library itself serves those jobs. This file is kept out of the build
 * (build-excludes.txt); the instance and companion members keep their place in the holder below.
 * buildBusinessInfo is app code with no caller whose body reads what no class holds: BusinessRequest,
 * TrackingAppInfo.clientIp/ddosFlag/isAuth and UrlParams.reqTimeStamp (its likely callers,
 * WebCallbackAdapter's buildCacheUrl(TrackEvent, ...) -> BusinessDbCacheUrl, name other missing classes).
 */
abstract class CoroutineLauncherLibraryCopies {
    /**
     * 是否有相同的内容
     *
     * @param preference1 preference1
     * @param preference2 preference2
     * @return Boolean
     */
    open fun arePreferenceContentsTheSame(
        preference1: Preference, preference2: Preference,
    ): Boolean {
        // Check for same class (pointer equality)
        if (preference1.javaClass != preference2.javaClass) {
            // Preferences of different runtime classes never count as the same content. This check
            // also lets the later TwoStatePreference cast assume that preference2 has
            // preference1's class.
            return false
        }

    /**
     * 是否是相同元素
     *
     * @param preference1 preference1
     * @param preference2 preference2
     * @return Boolean
     */
    open fun arePreferenceItemsTheSame(preference1: Preference, preference2: Preference): Boolean {
        // Item identity rests on the Preference id alone. Two preferences with equal ids are one
        // item for the diff even when their title or state differ, and
        // arePreferenceContentsTheSame then decides whether that item is rebound.
        return preference1.id == preference2.id
    }

    abstract fun create(target: y11, view: View): k45

    companion object {
        // Simple things
        if (preference1 === preference2 && preference1.wasDetached()) {
            // The very same instance counts as changed once it has been detached, so it is bound
            // again instead of being skipped as identical.
            return false
        }
        /**
         * TextUtils.equals treats two null titles as equal, so a preference with no title on
         * either side passes this step. The summary check below works the same way.
         */
        if (!TextUtils.equals(preference1.title, preference2.title)) {
            return false
        }
        if (!TextUtils.equals(preference1.summary, preference2.summary)) {
            return false
        }
        val d1 = preference1.icon
        val d2 = preference2.icon
        /**
         * Icons pass when they are one object, or when both are non-null and equal by equals. One
         * null and one non-null icon fails. Drawable does not override equals, so two distinct
         * drawable objects count as changed.
         */
        if (d1 !== d2 && (d1 == null || d1 != d2)
        ) {
            return false
        }
        /**
         * Enabled and selectable state change how a row looks and reacts, so a difference in
         * either one counts as a content change.
         */
        if (preference1.isEnabled != preference2.isEnabled) {
            return false
        }
        if (preference1.isSelectable != preference2.isSelectable) {
            return false
        }

        // Difficult things
        if (preference1 is TwoStatePreference
            && preference1.isChecked != (preference2 as TwoStatePreference).isChecked
        ) {
            // The cast to TwoStatePreference cannot fail, because the class check at the top
            // already required both preferences to share a class. Only the checked state is
            // compared.
            return false
        }
        if (preference1 is DropDownPreference && preference1 !== preference2) {
            // A DropDownPreference matches only itself. Two distinct instances always count as
            // changed, whatever their values.
            return false
        }
        /**
         * Reached only when every check above has passed.
         */
        return true
    }

        // These shared objects are created once, when the companion loads. @JvmField exposes each
        // one as a static field and not through a getter.
        @JvmField
        val sharedState = jt3()

        @JvmField
        val sharedCache = bv8()

        @JvmField
        val sharedCallback = wba(13)

        @JvmField
        val sharedAction = swa(5)

        // Rebuilds type with one new projection per entry of parameters, taken in order, and keeps
        // type's annotations. The local d supplies the declared variance, and the locals b and c
        // are the two types that the branches below choose from.
        @JvmStatic
        fun buildTypeWithArguments(parameters: ArrayList<xh9>, type: KotlinType): KotlinType {
            val sizeBefore = type.arguments.size
            val sizeAfter = parameters.size

            // The loop adds exactly one projection per entry, so newArguments ends up with the
            // same length and order as parameters.
            val newArguments = ArrayList<TypeProjectionImpl>(parameters.size)

            for (parameter in parameters) {
                val b = parameter.b
                val c = parameter.c
                KotlinTypeChecker.DEFAULT.isSubtypeOf(b, c)

                val d = parameter.a

                // Branches are tried in order and the first match wins, so b == c or an
                // IN_VARIANCE parameter always yields a plain TypeProjectionImpl(b).
                val newArgument = when {
                    b == c || d.variance == Variance.IN_VARIANCE -> TypeProjectionImpl(b)
                    // This branch is reached only when b differs from c and d is not IN_VARIANCE.
                    // For example, b = Nothing with d OUT_VARIANCE gives invariant c, and with d
                    // INVARIANT it gives out c.
                    KotlinBuiltIns.isNothing(b) && d.variance != Variance.IN_VARIANCE -> {
                        if (Variance.OUT_VARIANCE == d.variance) {
                            TypeProjectionImpl(Variance.INVARIANT, c)
                        } else {
                            TypeProjectionImpl(Variance.OUT_VARIANCE, c)
                        }
                    }
                    // This branch is reached only when b is not Nothing. For example, d INVARIANT,
                    // b = String and c = Any? give in String.
                    KotlinBuiltIns.isAnyOrNullableAny(c) && c.isMarkedNullable -> {
                        if (Variance.IN_VARIANCE == d.variance) {
                            TypeProjectionImpl(Variance.INVARIANT, b)
                        } else {
                            TypeProjectionImpl(Variance.IN_VARIANCE, b)
                        }
                    }
                    else -> {
                        // Fallback: the projection is out c. When d is already OUT_VARIANCE it
                        // becomes invariant c, since the declaration already carries out.
                        if (Variance.OUT_VARIANCE == d.variance) {
                            TypeProjectionImpl(Variance.INVARIANT, c)
                        } else {
                            TypeProjectionImpl(Variance.OUT_VARIANCE, c)
                        }
                    }
                }
                newArguments.add(newArgument)
            }
            // replace keeps type's constructor and puts in the new arguments by position. The
            // entries must therefore follow the constructor's parameter order;
            // approximateCapturedTypes gets that order by zipping with constructor.parameters.
            return TypeSubstitutionKt.replace(type, newArguments, type.annotations)
        }

        // generateOverridesInFunctionGroup receives a strategy object built from errorReporter,
        // result and the flag, and result holds whatever is added through it. LinkedHashSet keeps
        // the insertion order and drops duplicates.
        @JvmStatic
        fun resolveOverrides(
            name: Name, membersFromSupertypes: Collection<*>, membersFromCurrent: Collection<*>?,
            classDescriptor: ClassDescriptor, errorReporter: ErrorReporter, overridingUtil: OverridingUtil, collectAllOverridables: Boolean,
        ): LinkedHashSet<Any?> {
            val result = LinkedHashSet<Any?>()
            overridingUtil.generateOverridesInFunctionGroup(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor,
                w02(errorReporter, result, collectAllOverridables)
            )
            // The set is empty when nothing was added during generation.
            return result
        }

        @JvmStatic
        fun resolveOverridesForNonStaticMembers(
            name: Name, membersFromSupertypes: AbstractCollection<*>, membersFromCurrent: Collection<*>?,
            classDescriptor: ClassDescriptor, errorReporter: ErrorReporter, overridingUtil: OverridingUtil,
        ): LinkedHashSet<Any?> {
            // For non-static members the flag is false.
            return resolveOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter,
                overridingUtil, collectAllOverridables = false
            )
        }

        @JvmStatic
        fun resolveOverridesForStaticMembers(
            name: Name, membersFromSupertypes: Collection<*>, membersFromCurrent: AbstractCollection<*>?,
            classDescriptor: tu4, errorReporter: ErrorReporter, overridingUtil: OverridingUtil,
        ): LinkedHashSet<Any?> {
            // For static members the flag is true; the other arguments are passed through
            // unchanged.
            return resolveOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter,
                overridingUtil,
                collectAllOverridables = true
            )
        }

        // Turns the task's state into a Result: a failure when an exceptional result exists,
        // otherwise a success with the task's value. That Result then goes either straight to the
        // inner continuation or through delegate.
        @JvmStatic
        fun resumeTask(task: x42<*>, delegate: Continuation<Any?>, undispatched: Boolean) {
            // The state is taken once, and both reads below use this same snapshot, so the
            // exception and the value come from one state.
            val state = task.`takeState$kotlinx_coroutines_core`()
            val exception = task.`getExceptionalResult$kotlinx_coroutines_core`(state)
            val result = if (exception != null) Result.failure(exception) else
                Result.success(task.`getSuccessfulResult$kotlinx_coroutines_core`(state))

            if (undispatched) {
                val dispatched = delegate as v42<Any?>
                val continuation = dispatched.continuation
                val countOrElement = dispatched.countOrElement
                val context = continuation.context
                val oldValue = gwa.w0(context, countOrElement)
                val undispatchedCompletion: tl9? = if (oldValue !== gwa.j) {
                    ec3.V(continuation, context, oldValue)
                } else {
                    null
                }
                // The finally block runs the restoring call even when resumeWith throws. It runs
                // only when no completion object was made, or when that object's I() returns true.
                try {
                    dispatched.continuation.resumeWith(result)
                } finally {
                    if (undispatchedCompletion == null || undispatchedCompletion.I()) {
                        gwa.j0(context, oldValue)
                    }
                }
            } else {
                // On the dispatched path, delegate's own resumeWith decides how the result is
                // delivered.
                delegate.resumeWith(result)
            }
        }

        // mask 的 0x10 位与 0x20 位表示 info 与 expectId 使用默认值 null
        @JvmStatic
        fun sendCommand(
            channelUtils: go5, tag: Cmd, key: String, packageName: String,
            value: String, info: v78?, expectId: String?, callback: Continuation<Any?>, mask: Int,
        ): Any? {
            // Bit 0x10 of mask sends info as null and bit 0x20 sends expectId as null. For
            // example, mask 0x30 nulls both, mask 0x10 keeps expectId, and mask 0 passes both
            // through.
            val extra = if ((mask and 0x10) != 0) null else info
            val id = if ((mask and 0x20) != 0) null else expectId
            return channelUtils.a.b(tag, key, packageName, value, extra, id, callback)
        }

        @JvmStatic
        fun sendBlocking(start: j68, obj: Any?): Any? {
            val c = start.n(obj)
            return if (c !is i41) {
                c as Unit
                Unit
            } else {
                (runBlockingOn(EmptyCoroutineContext, l41(start, obj, null)) as j41).a
            }
        }

        // 近似捕获类型，返回下界与上界
        @JvmStatic
        fun approximateCapturedTypes(type: KotlinType): ApproximationBounds<KotlinType> {
            if (FlexibleTypesKt.isFlexible(type)) {
                val bounds = approximateCapturedTypes(FlexibleTypesKt.lowerIfFlexible(type))
                val upperBounds = approximateCapturedTypes(FlexibleTypesKt.upperIfFlexible(type))

                // Both halves of a flexible type are approximated separately, then paired again.
                // The new lower bound joins the lower results of both halves, and the new upper
                // bound joins their upper results.
                val lowerType =
                    KotlinTypeFactory.flexibleType(FlexibleTypesKt.lowerIfFlexible(bounds.lower as KotlinType), FlexibleTypesKt.upperIfFlexible(upperBounds.lower as KotlinType))
                        .let {
                            // inheritEnhancement copies any enhancement of the original type onto
                            // the rebuilt flexible type.
                            TypeWithEnhancementKt.inheritEnhancement(it, type)
                        }
                val upperType =
                    KotlinTypeFactory.flexibleType(FlexibleTypesKt.lowerIfFlexible(bounds.upper as KotlinType), FlexibleTypesKt.upperIfFlexible(upperBounds.upper as KotlinType))
                        .let {
                            TypeWithEnhancementKt.inheritEnhancement(it, type)
                        }

                return ApproximationBounds(lowerType,
                    upperType)
            }

            val constructor = type.constructor
            if (constructor is CapturedTypeConstructor) {
                val typeProjection = constructor.projection
                val projectionType = typeProjection.type

                // A captured type is replaced by its projection's type. That type is made nullable
                // when the captured type itself is marked nullable.
                val replacement = TypeUtils.makeNullableIfNeeded(projectionType, type.isMarkedNullable)
                // Projection ordinal 1 keeps the replacement as lower and uses TypeUtilsKt.getBuiltIns(type).nullableAnyType as
                // upper; ordinal 2 uses gwa.R(type).n() as lower and the replacement as upper; any
                // other ordinal is rejected by the assertion.
                val bounds = when (typeProjection.projectionKind.ordinal) {
                    // Ordinal 1 is IN_VARIANCE and ordinal 2 is OUT_VARIANCE. For example,
                    // captured in String gives the bounds String..Any?, and captured out Number
                    // gives Nothing..Number, or Nothing?..Number? when the captured type is
                    // nullable.
                    1 -> ApproximationBounds(
                        replacement,
                        TypeUtilsKt.getBuiltIns(type).nullableAnyType
                    )
                    2 -> ApproximationBounds(
                        TypeUtils.makeNullableIfNeeded(TypeUtilsKt.getBuiltIns(type).nothingType, type.isMarkedNullable),
                        replacement
                    )
                    else -> throw AssertionError("Only nontrivial projections should have been captured, not: $typeProjection")
                }
                return bounds
            }

            // Only a type that has arguments, as many as its constructor has parameters, is split
            // argument by argument. Anything else, for example plain String, falls through to the
            // bounds type..type.
            if (type.arguments.isNotEmpty() && type.arguments.size == constructor.parameters.size) {
                val upperArguments = ArrayList<xh9>()
                val lowerArguments = ArrayList<xh9>()

                for ((k, v) in type.arguments.zip(constructor.parameters)) {
                    k as TypeProjection
                    v as TypeParameterDescriptor
                    val variance = v.variance

                    // A star projection counts as out. Otherwise the declared and the use-site
                    // variance are combined. For example, List<out Number> yields the pair Nothing
                    // and Number, while invariant String yields String twice.
                    val argument =
                        when ((if (k.isStarProjection) Variance.OUT_VARIANCE else TypeSubstitutor.combine(variance, k.projectionKind)).ordinal) {
                            0 -> xh9(v, k.type,
                                k.type)
                            1 -> xh9(v, k.type,
                                DescriptorUtilsKt.getBuiltIns(v).nullableAnyType)
                            2 -> xh9(v,
                                DescriptorUtilsKt.getBuiltIns(v).nothingType,
                                k.type)
                            else -> throw NoWhenBranchMatchedException()
                        }

                    // Star projections go into both lists unchanged, without further recursion.
                    if (k.isStarProjection) {
                        upperArguments.add(argument)
                        lowerArguments.add(argument)
                    } else {
                        // Each end of the argument is approximated in turn, which gives four
                        // types: a lower and an upper bound for each end.
                        val lower =
                            approximateCapturedTypes(argument.b)
                        val lowerLower = lower.lower as KotlinType
                        val upperLower = lower.upper as KotlinType

                        val upper =
                            approximateCapturedTypes(argument.c)
                        val lowerUpper = upper.lower as KotlinType
                        val upperUpper = upper.upper as KotlinType

                        // upperArguments pairs the narrowest types, and it feeds the lower result.
                        // lowerArguments pairs the widest types, and it feeds the upper result.
                        upperArguments.add(xh9(argument.a, upperLower, lowerUpper))
                        lowerArguments.add(xh9(argument.a, lowerLower, upperUpper))
                    }
                }
                // When any narrow pair has its first type outside its second, no consistent narrow
                // type exists, and the lower bound falls back to Nothing.
                val someInconsistent = upperArguments.any { !KotlinTypeChecker.DEFAULT.isSubtypeOf(it.b, it.c) }

                val lowerType: KotlinType =
                    if (someInconsistent) TypeUtilsKt.getBuiltIns(type).nothingType else buildTypeWithArguments(upperArguments, type)

                val upperType = buildTypeWithArguments(lowerArguments,
                    type)

                return ApproximationBounds(lowerType,
                    upperType)
            }

            // Types that are not captured, not flexible and not split by argument are their own
            // lower and upper bound.
            return ApproximationBounds(type, type)
        }

        @JvmStatic
        fun getSize(owner: lz0): Int {
            return owner.b().size
        }

        @JvmStatic
        fun handleUncaughtCoroutineException(coroutineContext: CoroutineContext, exception: Throwable) {
            // Each handler is tried in turn. When a handler throws, the thread's uncaught handler
            // gets that failure: the original exception when the handler rethrew it, otherwise a
            // RuntimeException caused by the failure, with the original added as suppressed. The
            // remaining handlers still run.
            for (handler in ak1.a as Collection<CoroutineExceptionHandler>) {
                try {
                    handler.handleException(coroutineContext, exception)
                } catch (t: Throwable) {
                    val currentThread = Thread.currentThread()
                    currentThread.uncaughtExceptionHandler.uncaughtException(
                        currentThread,
                        if (exception === t) exception else RuntimeException(
                            "Exception while trying to handle coroutine exception",
                            t
                        )
                            .apply {
                                addSuppressed(exception)
                            })
                }
            }
            // A failure in to9.c is caught and ignored here, so the final report below still
            // happens.
            try {
                to9.c(exception, t22(coroutineContext))
            } catch (t2: Throwable) {
            }
            // After all handlers have run, the current thread's uncaught-exception handler
            // receives the original exception.
            val currentThread2: Thread = Thread.currentThread()
            currentThread2.uncaughtExceptionHandler.uncaughtException(
                currentThread2,
                exception
            )
        }

        /**
         *
         * @param oldConfig old config
         * @param newUrl request url
         */
        @JvmStatic
        fun buildBusinessInfo(oldConfig: BusinessRequest, newUrl: String, connectDuration: Int): BusinessInfo {
            // Most fields are copied from oldConfig. Without tracking info, client_ip is empty,
            // is_auth is "0", and ddos_flag is null; req_time_stamp is null without url_param. pid
            // and terminal come from this process and the clock at call time.
            return BusinessInfo(
                program_name = 0L,
                pid = android.os.Process.myPid(),
                pkg_name = oldConfig.pkg_name,
                pkg_version_name = oldConfig.pkg_version_name,
                pkg_version_code = oldConfig.pkg_version_code,
                corp_name = oldConfig.corp_name,
                client_ip = oldConfig.tracking_app_info?.clientIp ?: "",
                req_time_stamp = oldConfig.url_param?.reqTimeStamp,
                act_detail = newUrl,
                ret = connectDuration,
                ddos_flag = oldConfig.tracking_app_info?.ddosFlag,
                cmp_method = null,
                code_v = 0,
                terminal = System.currentTimeMillis(),
                url_param = oldConfig.url_param,
                tracking_app_info = oldConfig.tracking_app_info,
                is_auth = oldConfig.tracking_app_info?.isAuth ?: "0",
            )
        }
    }
}
