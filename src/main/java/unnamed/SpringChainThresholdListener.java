/*
 * Watches one spring animation in a chain until its value reaches the threshold in the chosen
 * direction. It then clears itself from that animation's listeners and restarts the chain from its
 * own index with over-control damping and stiffness. The clearing happens before the restart.
 */
package unnamed;

import com.hihonor.uikit.hwscrollview.widget.springchain.HwSpringChainManager;

import java.util.ArrayList;

/**
 * 弹簧链动画阈值监听器。动画值跨过指定阈值时，移除本监听并以过度控制参数重新驱动弹簧链。
 */
public final class SpringChainThresholdListener implements AnimationUpdateListener {
    public final HwSpringChainManager manager;
    /**
     * 是否正向
     */
    public final boolean forward;
    /**
     * 阈值
     */
    public final float threshold;
    /**
     * 弹簧链序号
     */
    public final int index;

    /**
     * 构造函数。
     *
     * @param manager 弹簧链管理器。
     * @param forward 是否正向。
     * @param threshold 阈值。
     * @param index 弹簧链序号。
     */
    public SpringChainThresholdListener(HwSpringChainManager manager, boolean forward, float threshold, int index) {
        super();
        this.manager = manager;
        this.forward = forward;
        this.threshold = threshold;
        this.index = index;
    }

    /**
     * 动画刷新时回调本方法
     *
     * @param animation 动画对象
     * @param value 当前刷新值
     * @param delta 当前刷新差值
     */
    @Override
    public final void onAnimationUpdate(ChainAnimation animation, float value, float delta) {
        // With forward true it fires at value >= threshold, with forward false at value <=
        // threshold. For example, with threshold 100 and forward true, it fires at 100 or 120 but
        // not at 99.
        if (this.forward && value >= this.threshold || !this.forward && value <= this.threshold) {
            ArrayList animations = HwSpringChainManager.f(this.manager).animations;
            int index = this.index;
            HwSpringAnimation springAnimation = (HwSpringAnimation) animations.get(index);
            ArrayList listeners = springAnimation.updateListeners;
            int listenerIndex = listeners.indexOf(this);
            if (listenerIndex >= 0) {
                // The slot is set to null rather than removed, so the list keeps its size and the
                // positions of other listeners do not shift.
                listeners.set(listenerIndex, null);
            }

            // The chain is reset before the new control index, damping and stiffness are applied.
            // The control animation then starts from the threshold rather than the current value,
            // with delta passed along.
            HwSpringChainManager.f(this.manager).reset();
            SpringChain chain = HwSpringChainManager.f(this.manager);
            chain.setControlIndex(index);
            chain.setDamping(HwSpringChainManager.g(this.manager).getOverControlDamping());
            chain.setStiffness(HwSpringChainManager.g(this.manager).getOverControlStiffness());
            HwSpringChainManager.f(this.manager).getControlAnimation().start(this.threshold, delta);
        }
    }
}
