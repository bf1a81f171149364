/*
 * Keeps one process-wide Context in a singleton: callers store it through setContext and read it
 * back through getContext, which gives null until it is set.
 */
package com.hihonor.adsdk.common;

import android.content.Context;

/**
 * 描述:保存外界传入的Context
 *
 */
public class AppContextHolder {
    private Context
            context;

    /**
     * 设置context
     *
     * @param context Context
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * AppContextHolder单例
     *
     * @return AppContextHolder单例
     */
    public static AppContextHolder getInstance() {
        return AppContextHolder.SingletonHolder.getInstance();
    }

    /**
     * 获取context
     *
     * @return context
     */
    public Context getContext() {
        return context;
    }

    /**
     * 使用静态内部类创建单例对象
     */
    public static final class SingletonHolder {
        /**
         * Created by JVM class initialization on first access to SingletonHolder, so it is built
         * once without explicit locking.
         */
        private static final AppContextHolder INSTANCE = new AppContextHolder();

        private SingletonHolder() {
        }

        public static AppContextHolder getInstance() {
            return INSTANCE;
        }
    }

}
