/*
 * Wraps Java reflection in top-level functions that read and write fields, build an instance
 * through a declared constructor, and call public, declared, static or inner-class methods. Most
 * of them log failures under LOG_TAG and return a fallback instead of throwing. Class names given
 * as strings are loaded with Class.forName, and fields come from getDeclaredField and are opened
 * with setAccessible before use. The String-based invokeFun forms check their arrays, load the
 * class, create an instance with newInstance when no object is given, and hand off to the
 * Class-based invokeFun, which looks up the method and calls it. invokeInnerFun builds its
 * receiver with getReflectConstructor before making that same call, and the vararg and receiver
 * forms at the end only forward.
 */
package com.hihonor.servicecore.utils

import android.util.Log
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Log tag for every failure logged in this file; as a public top-level const it is also visible
 * elsewhere in the module.
 */
const val LOG_TAG = "ServiceCoreReflect"

/**
 *  java反射工具类
 */

/**
 * 获取类的整型成员变量
 *
 * @param className 全路径类名
 * @param filedName 成员变量名
 * @param def: 默认值
 * @return 成员变量值
 */
fun getIntFiled(className: String, filedName: String, def: Int): Int {
    // The Class object itself is the receiver, and Field.getInt ignores it for a static field; for
    // an instance field getInt throws IllegalArgumentException and def is returned. Example:
    // getIntFiled("x.Y", "MISSING", 7) logs NoSuchFieldException and returns 7.
    return try {
        Class.forName(className).run clazz@{
            getDeclaredField(filedName).run {
                setAccessible(this, true)
                getInt(this@clazz)
            }
        }
    } catch (e: ClassNotFoundException) {
        Log.e(LOG_TAG, e.toString())
        def
    } catch (e: NoSuchFieldException) {
        Log.e(LOG_TAG, e.toString())
        def
    } catch (e: IllegalAccessException) {
        Log.e(LOG_TAG, e.toString())
        def
    } catch (e: IllegalArgumentException) {
        Log.e(LOG_TAG, e.toString())
        def
    } catch (e: Exception) {
        Log.e(LOG_TAG, e.toString())
        def
    }
}

/**
 * 获取类的整型成员变量
 *
 * @param obj 对象
 * @param className 类名
 * @param filedName 整形成员变量名
 * @return 成员变量值
 */
fun getIntFiled(obj: Any, className: Class<*>?, filedName: String): Int {
    if (className != null) {
        try {
            // getDeclaredField finds fields declared in exactly this class at any visibility, not
            // inherited ones, so className must be the declaring class.
            val field = className.getDeclaredField(filedName)
            setAccessible(field, true)
            // Only the two listed exceptions are caught; an IllegalArgumentException from a wrong
            // obj or a non-int field reaches the caller. A field that holds -1 returns the same
            // value as a failure.
            return field.getInt(obj)
        } catch (e: IllegalAccessException) {
            Log.e(LOG_TAG, e.toString())
            return -1
        } catch (e: NoSuchFieldException) {
            Log.e(LOG_TAG, e.toString())
        }
    }
    return -1
}

/**
 * 获取类的Boolean类型成员变量
 * @param filedName 成员变量名
 * @param obj 类对象
 * @param className 类
 */
fun getBooleanFiled(obj: Any, className: Class<*>?, filedName: String): Boolean {
    if (className != null) {
        try {
            val field = className.getDeclaredField(filedName)
            setAccessible(field, true)
            return field.getBoolean(obj)
        } catch (e: IllegalAccessException) {
            Log.e(LOG_TAG, e.toString())
            return false
        } catch (e: NoSuchFieldException) {
            Log.e(LOG_TAG, e.toString())
        }
    }
    return false
}

/**
 * 获取类的Boolean类型成员变量
 *
 * @param className 全路径类名
 * @param filedName 成员变量名
 * @param def: 默认值
 * @return 成员变量值 调用举例： getBooleanFiled("com.android.internal.R.config", "skip_restore_vol_volte", false)，使用方式
 * getBooleanFiled("com.android.internal.R.config", "skip_restore_vol_volte", false)
 */
fun getBooleanFiled(className: String, filedName: String, def: Boolean): Boolean {
    return try {
        // As in the Int form, the receiver is the Class, which suits static boolean fields. This
        // form has no catch for Exception, so a SecurityException from the lookup reaches the
        // caller.
        Class.forName(className).run clazz@{
            getDeclaredField(filedName).run {
                setAccessible(this, true)
                getBoolean(this@clazz)
            }
        }
    } catch (e: ClassNotFoundException) {
        Log.e(LOG_TAG, e.toString())
        def
    } catch (e: NoSuchFieldException) {
        Log.e(LOG_TAG, e.toString())
        def
    } catch (e: IllegalAccessException) {
        Log.e(LOG_TAG, e.toString())
        def
    } catch (e: IllegalArgumentException) {
        Log.e(LOG_TAG, e.toString())
        def
    }
}

/**
 * 获取类的对象成员变量
 * @param obj 对象
 * @param className 类名
 * @param filedName 成员变量名
 * @return 成员变量值 调用举例：
 * getObjectFiled(AwareNativeMessager.getInstance(), AwareNativeMessager::class.java, "mNativeInterface")
 */
fun getObjectFiled(obj: Any, className: Class<*>?, filedName: String): Any? {
    if (className != null) {
        try {
            val field = className.getDeclaredField(filedName)
            setAccessible(field, true)
            // Kotlin's index operator calls Field.get, which boxes primitives, so an int field
            // comes back as an Integer. A null result can also mean the field holds null.
            return field[obj]
        } catch (e: IllegalAccessException) {
            Log.e(LOG_TAG, e.toString())
        } catch (e: NoSuchFieldException) {
            Log.e(LOG_TAG, e.toString())
        }
    }
    return null
}

/**
 * 获取类的静态对象成员变量值
 *
 * @param className 类名
 * @param filedName 成员变量名
 * @return 对象
 */
fun getStaticObjectFiled(className: String, filedName: String): Any? {
    val clazz = try {
        Class.forName(className)
    } catch (e: ClassNotFoundException) {
        Log.e(LOG_TAG, e.toString())
        null
    }
    if (clazz != null) {
        try {
            val field: Field = clazz.getDeclaredField(filedName)
            setAccessible(field, true)
            // Field.get ignores its argument for a static field, so passing the Class is enough;
            // an instance field makes get throw IllegalArgumentException, which returns null here.
            return field[clazz]
        } catch (e: IllegalArgumentException) {
            Log.e(LOG_TAG, e.toString())
            return null
        } catch (e: IllegalAccessException) {
            Log.e(LOG_TAG, e.toString())
            return null
        } catch (e: NoSuchFieldException) {
            Log.e(LOG_TAG, e.toString())
            return null
        }
    }
    return null
}

/**
 * 反射一个私有内部类的构造函数获取内部类对象
 * @param aClass 类名
 * @param innerClassInstance 实例
 */
fun getReflectConstructor(aClass: Class<*>?, innerClassInstance: Any?): Any? {
    if (aClass == null) {
        Log.e(LOG_TAG, "getReflectConstructor is null")
        return null
    }
    // declaredConstructors includes private ones, and only the first entry is used. Java does not
    // specify the order of that array, so with several constructors the one chosen is not fixed.
    val ctor: Array<Constructor<*>> = aClass.declaredConstructors
    val constructor: Constructor<*> = ctor[0]
    constructor.isAccessible = true
    return try {
        // innerClassInstance is the only argument, matching the enclosing-instance parameter of an
        // inner class's constructor; a wrong argument count or any other Throwable becomes null.
        ctor[0].newInstance(innerClassInstance)
    } catch (e: Throwable) {
        Log.e(LOG_TAG, "getReflectConstructor exception")
        null
    }
}

/**
 * A null object is ignored; otherwise the flag is set directly. The field helpers and
 * invokeDeclaredMethod call this before each access.
 */
fun setAccessible(`object`: AccessibleObject?, flag: Boolean) {
    if (`object` != null) {
        `object`.isAccessible = flag
    }
}

/**
 * 设置类的Boolean类型成员变量
 *
 * @param obj 类对象
 * @param classname 全路径类名
 * @param filedName 成员变量名
 * @param value 成员变量的值
 */
fun setBooleanFiled(obj: Any, classname: Class<*>?, filedName: String, value: Boolean) {
    if (classname != null) {
        try {
            val field = classname.getDeclaredField(filedName)
            setAccessible(field, true)
            // Field.set unboxes the Boolean for a primitive field; an IllegalArgumentException is
            // not caught, and a null class leaves the field unchanged without logging.
            field.set(obj, value)
        } catch (e: IllegalAccessException) {
            Log.e(LOG_TAG, e.toString())
        } catch (e: NoSuchFieldException) {
            Log.e(LOG_TAG, e.toString())
        }
    }
}

/**
 * 设置类的整型成员变量
 * @param obj 类对象
 * @param className 类名
 * @param filedName 成员变量名
 * @param value 成员变量的值
 */
fun setIntFiled(obj: Any, className: Class<*>?, filedName: String, value: Int) {
    if (className != null) {
        try {
            val field = className.getDeclaredField(filedName)
            setAccessible(field, true)
            field.set(obj, value)
        } catch (e: IllegalAccessException) {
            Log.e(LOG_TAG, e.toString())
        } catch (e: NoSuchFieldException) {
            Log.e(LOG_TAG, e.toString())
        }
    }
}

/**
 * 设置对象的成员变量
 * @param obj 对象
 * @param classname 类名
 * @param filedName 成员变量名
 * @param value 成员变量值
 */
fun setObjectFiled(obj: Any, classname: Class<*>?, filedName: String, value: Any?) {
    if (classname != null) {
        try {
            val filter = classname.getDeclaredField(filedName)
            setAccessible(filter, true)
            // The index-set operator calls Field.set. Null is accepted for a reference field, but
            // null for a primitive field throws IllegalArgumentException, which is not caught.
            filter[obj] = value
        } catch (e: IllegalAccessException) {
            Log.e(LOG_TAG, e.toString())
        } catch (e: NoSuchFieldException) {
            Log.e(LOG_TAG, e.toString())
        }
    }
}

/**
 * 调用对象的方法
 *
 * @param className 全路径类名
 * @param funName 函数名
 * @param paramsType 参数类型
 * @param params 参数值
 */
fun invokeFun(className: String, funName: String, paramsType: Array<out Class<*>?>?, params: Array<out Any?>?): Any? {
    // Null arrays or arrays of unequal length return null without logging; for example, two types
    // with one value stop here. Empty arrays mean a method with no arguments.
    if (paramsType == null || params == null || paramsType.size != params.size) {
        return null
    }
    return try {
        val type = Class.forName(className)
        // The receiver is always a new instance from the no-argument constructor, so state on an
        // existing object is never seen.
        invokeFun(type, type.newInstance(), funName, paramsType, params)
    } catch (e: ClassNotFoundException) {
        Log.e(LOG_TAG, e.toString())
        null
    } catch (e: InstantiationException) {
        Log.e(LOG_TAG, e.toString())
        null
    } catch (e: IllegalAccessException) {
        Log.e(LOG_TAG, e.toString())
        null
    }
}

/**
 * 调用对象的方法
 *
 * @param className 全路径类名
 * @param obj 类对象
 * @param funName 函数名
 * @param paramsType 参数类型
 * @param params 参数值
 */
fun invokeFun(className: String, obj: Any?, funName: String, paramsType: Array<out Class<*>?>?, params: Array<out Any?>?): Any? {
    if (paramsType == null || params == null || paramsType.size != params.size) {
        return null
    }
    return try {
        val type = Class.forName(className)
        // Only a null obj causes a new instance, so even a static method needs an accessible
        // no-argument constructor when obj is null.
        val myObj = obj ?: type.newInstance()
        invokeFun(type, myObj, funName, paramsType, params)
    } catch (e: ClassNotFoundException) {
        Log.e(LOG_TAG, e.toString())
        null
    } catch (e: InstantiationException) {
        Log.e(LOG_TAG, e.toString())
        null
    } catch (e: IllegalAccessException) {
        Log.e(LOG_TAG, e.toString())
        null
    }
}

fun invokeFun(cls: Class<*>, obj: Any, funName: String, paramsType: Array<out Class<*>?>, params: Array<out Any?>): Any? {
    val method: Method = try {
        // getMethod finds only public methods, inherited ones included; a private or protected
        // name gives NoSuchMethodException and null.
        cls.getMethod(funName, *paramsType)
    } catch (e: NoSuchMethodException) {
        Log.e(LOG_TAG, e.toString())
        return null
    }
    return try {
        // An exception thrown by the target arrives wrapped in InvocationTargetException and is
        // logged as that wrapper. Null stands for void methods, null returns and failures alike.
        method.invoke(obj, *params)
    } catch (e: IllegalAccessException) {
        Log.e(LOG_TAG, e.toString())
        null
    } catch (e: IllegalArgumentException) {
        Log.e(LOG_TAG, e.toString())
        null
    } catch (e: InvocationTargetException) {
        Log.e(LOG_TAG, e.toString())
        null
    }
}

// 带泛型的调用一个int型入参的方法
@Throws(
    NoSuchMethodException::class,
    SecurityException::class,
    IllegalAccessException::class,
    IllegalArgumentException::class,
    InvocationTargetException::class
)
/**
 * Int::class.javaPrimitiveType selects a parameter of type int, not Integer. A null or void result
 * becomes Unit so the return type stays non-null; every reflection exception propagates to the
 * caller.
 */
fun <T : Any> invokeFun(owner: T, methodName: String, args: Int): Any {
    return owner.javaClass
        .getMethod(methodName, Int::class.javaPrimitiveType)
        .invoke(owner, args) ?: Unit
}

// 带泛型的调用一个无入参的方法 ！
@Throws(
    NoSuchMethodException::class,
    SecurityException::class,
    IllegalAccessException::class,
    IllegalArgumentException::class,
    InvocationTargetException::class
)
fun <T : Any> invokeFun(owner: T, methodName: String): Any {
    return owner.javaClass.getMethod(methodName).invoke(owner) ?: Unit
}

/**
 * 反射调用一个内部类的方法
 *
 * @param className 类名
 * @param funName 反射的方法名
 * @param innerClassInstance 内部类实例
 * @param paramsType 带反射的方法参数列表
 * @param params 反射的方法需要传递的值
 */
fun invokeInnerFun(
    className: String,
    funName: String,
    innerClassInstance: Any?,
    paramsType: Array<out Class<*>?>?,
    params: Array<out Any?>?
): Any? {
    if (paramsType == null || params == null || paramsType.size != params.size) {
        return null
    }
    val aClass = try {
        Class.forName(className)
    } catch (e: ClassNotFoundException) {
        Log.e(LOG_TAG, e.toString())
        null
    } ?: return null
    // className names the inner class itself, and a failure to build it ends the call with null.
    val innerInstance = getReflectConstructor(aClass, innerClassInstance) ?: return null
    // The lookup uses getMethod, so the method must be public even when the class and its
    // constructor are not.
    return invokeFun(aClass, innerInstance, funName, paramsType, params)
}

/**
 * 调用一个静态类的函数
 * @param className 类名
 * @param funName 函数名
 * @param paramsType 入参类型
 * @param params 入参值
 */
fun invokeStaticFun(className: String, funName: String, paramsType: Array<out Class<*>?>?, params: Array<out Any?>?): Any? {
    if (paramsType == null || params == null || paramsType.size != params.size) {
        return null
    }
    val type = try {
        Class.forName(className)
    } catch (e: ClassNotFoundException) {
        Log.e(LOG_TAG, e.toString())
        null
    } ?: return null
    val method = try {
        // getDeclaredMethod searches only this class at any visibility, but the method is never
        // made accessible, so a private one fails in invoke with IllegalAccessException and gives
        // null.
        type.getDeclaredMethod(funName, *paramsType)
    } catch (e: NoSuchMethodException) {
        Log.e(LOG_TAG, e.toString())
        null
    } ?: return null
    return try {
        // invoke ignores the Class receiver for a static method; an instance method throws
        // IllegalArgumentException here, which is logged and returns null.
        method.invoke(type, *params)
    } catch (e: IllegalAccessException) {
        Log.e(LOG_TAG, e.toString())
        null
    } catch (e: IllegalArgumentException) {
        Log.e(LOG_TAG, e.toString())
        null
    } catch (e: InvocationTargetException) {
        Log.e(LOG_TAG, e.toString())
        null
    }
}

/**
 * 反射调用类中声明的方法（含私有方法）
 * @param className 类名
 * @param funName 函数名
 * @param obj 类对象
 * @param paramsType 入参类型
 * @param params 入参值
 */
fun invokeDeclaredMethod(
    className: String,
    obj: Any?,
    funName: String,
    paramsType: Array<out Class<*>?> = emptyArray(),
    params: Array<out Any?> = emptyArray()
): Any? {
    // Unlike invokeStaticFun, the method is made accessible, so private methods work; the default
    // empty arrays call a method with no arguments. A null obj still creates an instance, even for
    // a static method.
    return try {
        val type = Class.forName(className)
        val myObj = obj ?: type.newInstance()
        val getMethod = type.getDeclaredMethod(funName, *paramsType)
        setAccessible(getMethod, true)
        getMethod.invoke(myObj, *params)
    } catch (e: ClassNotFoundException) {
        Log.e(LOG_TAG, e.toString())
        null
    } catch (e: InstantiationException) {
        Log.e(LOG_TAG, e.toString())
        null
    } catch (e: IllegalAccessException) {
        Log.e(LOG_TAG, e.toString())
        null
    } catch (e: InvocationTargetException) {
        Log.e(LOG_TAG, e.toString())
        null
    } catch (e: IllegalArgumentException) {
        Log.e(LOG_TAG, e.toString())
        null
    } catch (e: NoSuchMethodException) {
        Log.e(LOG_TAG, e.toString())
        null
    } catch (e: SecurityException) {
        Log.e(LOG_TAG, e.toString())
        null
    } catch (e: Exception) {
        Log.e(LOG_TAG, e.toString())
        null
    }
}

/**
 * The forms the framework helpers call: the values as trailing arguments, or the class name (or
 * class) as receiver. Each hands on to the function above with the same name.
 */
@JvmName("invokeStaticFunVararg")
fun invokeStaticFun(className: String, funName: String, paramsType: Array<out Class<*>?>?, vararg params: Any?): Any? =
    invokeStaticFun(className, funName, paramsType, params)

/**
 * A vararg Any? and an Array<out Any?> both compile to Object[], so without the JvmName this form
 * would clash with the array form's JVM signature.
 */
@JvmName("invokeInnerFunVararg")
fun invokeInnerFun(className: String, funName: String, innerClassInstance: Any?, paramsType: Array<out Class<*>?>?, vararg params: Any?): Any? =
    invokeInnerFun(className, funName, innerClassInstance, paramsType, params)

@JvmName("invokeFunVararg")
fun invokeFun(className: String, obj: Any?, funName: String, paramsType: Array<out Class<*>?>?, vararg params: Any?): Any? =
    invokeFun(className, obj, funName, paramsType, params)

/**
 * An extension compiles to a static method whose first parameter is the receiver, which would
 * match the plain invokeStaticFun; the JvmName avoids that clash.
 */
@JvmName("invokeStaticFunOn")
fun String.invokeStaticFun(funName: String, paramsType: Array<out Class<*>?>?, params: Array<out Any?>?): Any? =
    invokeStaticFun(this, funName, paramsType, params)

@JvmName("invokeInnerFunOn")
fun String.invokeInnerFun(funName: String, innerClassInstance: Any?, paramsType: Array<out Class<*>?>?, params: Array<out Any?>?): Any? =
    invokeInnerFun(this, funName, innerClassInstance, paramsType, params)

@JvmName("invokeFunOn")
fun String.invokeFun(obj: Any?, funName: String, paramsType: Array<out Class<*>?>?, params: Array<out Any?>?): Any? =
    invokeFun(this, obj, funName, paramsType, params)

/**
 * Named arguments leave out obj, so only the four-parameter invokeFun matches, and it always calls
 * the method on a new instance.
 */
@JvmName("invokeFunOnNew")
fun String.invokeFun(funName: String, paramsType: Array<out Class<*>?>?, params: Array<out Any?>?): Any? =
    invokeFun(className = this, funName = funName, paramsType = paramsType, params = params)

@JvmName("getReflectConstructorOf")
fun Class<*>.getReflectConstructor(innerClassInstance: Any?): Any? = getReflectConstructor(this, innerClassInstance)
