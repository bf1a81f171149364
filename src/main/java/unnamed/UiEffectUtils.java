/*
 * Static helpers that write values into a RuntimeShader under fixed uniform names, wrap a shader
 * as a RenderEffect, and cover three other platform calls: reading a parcelable list from a
 * Bundle, turning off WebView darkening, and registering a back callback. Each uniform name must
 * match one declared in the source passed to createShader. Otherwise setFloatUniform or
 * setIntUniform throws IllegalArgumentException.
 */
package unnamed;

import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.window.OnBackInvokedDispatcher;

import com.hihonor.search.feature.mainpage.data.remote.model.AggTopHotItem;

import java.util.ArrayList;

public abstract class UiEffectUtils {

    public static void setSignedDistance(RuntimeShader shader, float signedDistance) {
        shader.setFloatUniform("uSDist", signedDistance);
    }

    public static void setDistance(RuntimeShader shader, float distance) {
        shader.setFloatUniform("uDist", distance);
    }

    public static void setDirect(RuntimeShader shader, float direct) {
        shader.setFloatUniform("uDirect", direct);
    }

    /**
     * The array is passed whole, so its length has to fit the float uniform size declared in the
     * shader.
     */
    public static void setUnselectedPos(RuntimeShader shader, float[] unselectedPos) {
        shader.setFloatUniform("uUnselectedPos", unselectedPos);
    }

    public static void doNothing() {
    }

    public static void setSelectedPos(RuntimeShader shader, float[] selectedPos) {
        shader.setFloatUniform("uSelectedPos", selectedPos);
    }

    public static void setUnselectRadius(RuntimeShader runtimeShader, float unselectRadius) {
        runtimeShader.setFloatUniform("uUnselectRadius", unselectRadius);
    }

    /**
     * The four floats fill a four-component uniform in order, so 1f, 0f, 0f, 1f stores x=1, y=0,
     * z=0, w=1.
     */
    public static void setUnselectedColor(RuntimeShader runtimeShader, float r, float g, float b, float a) {
        runtimeShader.setFloatUniform("uUnselectedColor", r, g, b, a);
    }

    /**
     * Written with setIntUniform, so the shader must declare this uniform as an int type, not a
     * float.
     */
    public static void setUnselectedNum(RuntimeShader runtimeShader, int num) {
        runtimeShader.setIntUniform("uUnselectedNum", num);
    }

    public static void setShouldRTL(RuntimeShader runtimeShader, float shouldRTL) {
        runtimeShader.setFloatUniform("uShouldRTL", shouldRTL);
    }

    public static void setSelectedColor2(RuntimeShader runtimeShader, float r, float g, float b, float a) {
        runtimeShader.setFloatUniform("uSelectedColor2", r, g, b, a);
    }

    public static void setSelectedNum(RuntimeShader runtimeShader, int num) {
        runtimeShader.setIntUniform("uSelectedNum", num);
    }

    public static void setSelectRadius2(RuntimeShader runtimeShader, float selectRadius2) {
        runtimeShader.setFloatUniform("uSelectRadius2", selectRadius2);
    }

    /**
     * The two values fill a two-component uniform, for example 1080f, 2400f for width then height.
     */
    public static void setResolution(RuntimeShader shader, float w, float h) {
        shader.setFloatUniform("uResolution", w, h);
    }

    public static void setK(RuntimeShader shader, float k) {
        shader.setFloatUniform("uK", k);
    }

    public static void setSelectedColor1(RuntimeShader shader, float r, float g, float b, float a) {
        shader.setFloatUniform("uSelectedColor1", r, g, b, a);
    }

    public static void setSelectRadius1(RuntimeShader shader, float selectRadius1) {
        shader.setFloatUniform("uSelectRadius1", selectRadius1);
    }

    public static void setOrientation(RuntimeShader runtimeShader, float orientation) {
        runtimeShader.setFloatUniform("uOri", orientation);
    }

    /**
     * The typed overload returns null when the key is absent or the stored list is of another
     * type.
     */
    public static ArrayList<AggTopHotItem> getTopHotItems(final Bundle data) {
        return data.getParcelableArrayList("key_top_list", AggTopHotItem.class);
    }

    /**
     * The view's rendered content is bound to the shader uniform named uContent, so the shader
     * must declare it as a shader input.
     */
    public static RenderEffect createContentEffect(RuntimeShader shader) {
        return RenderEffect.createRuntimeShaderEffect(shader, "uContent");
    }

    /**
     * The string is compiled as shader source when constructed, and invalid source throws.
     */
    public static RuntimeShader createShader(String shader) {
        return new RuntimeShader(shader);
    }

    public static void disableAlgorithmicDarkening(WebSettings settings) {
        settings.setAlgorithmicDarkeningAllowed(false);
    }

    /**
     * PRIORITY_OVERLAY puts this callback ahead of those registered at default priority.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackCallbackAdapter callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
