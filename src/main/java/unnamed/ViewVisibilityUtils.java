/*
 * Holds a fixed LogDelegate and a SharedElementOwner created by reflection, plus a helper that
 * applies one visibility value to a list of views.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * 提供视图可见性相关的工具方法。
 */
public abstract class ViewVisibilityUtils {

    public static final LogDelegate NOOP_IMPL = new LogDelegate();
    public static final SharedElementOwner IMPL;

    static {
        SharedElementOwner impl = null;
        try {
            Class<?> implClass = TransitionImpl.class;
            // Any Exception during construction leaves IMPL null, so callers of IMPL must handle
            // null.
            impl = (SharedElementOwner) implClass.getDeclaredConstructor().newInstance();
        } catch (Exception ignored) {
            // 忽略异常
        }
        IMPL = impl;
    }
    /**
     * 设置视图列表的可见性。
     *
     * @param visibility 视图的可见性，如 {@code View.VISIBLE}、{@code View.INVISIBLE}、{@code View.GONE}
     * @param views 视图列表，如果为 {@code null} 则不进行任何操作
     */
    public static void setVisibility2(int visibility, ArrayList<View> views) {
        if (views == null) {
            return;
        }
        // The views are visited from last to first. A null list returns at once, while a null
        // element throws NullPointerException.
        for (int i = views.size() - 1; i >= 0; i--) {
            View view = views.get(i);
            view.setVisibility(visibility);
        }
    }
}
