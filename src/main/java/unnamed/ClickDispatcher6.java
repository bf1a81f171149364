/*
 * Click listener that toggles a CapsuleCollapseLayout: it collapses the layout when its state is
 * 1, expands it otherwise, and ignores clicks while an animation runs.
 */
package unnamed;

import android.view.View;

import com.hihonor.uikit.phone.hnfloatingcapsule.widget.CapsuleCollapseLayout;

public final class ClickDispatcher6 implements android.view.View.OnClickListener {
	public int mode=0;
    public final Object target;

	public ClickDispatcher6(Object target,int mode){
		this.mode=mode;
		this.target=target;
	}
    @Override
    public final void onClick(View view) {

		switch(mode){
			default:
		// Every mode reaches this branch, so target must be a CapsuleCollapseLayout or the cast
		// throws.
		CapsuleCollapseLayout it = (CapsuleCollapseLayout) target;
      if (!CapsuleCollapseLayout.isAnimating(it)) {
            if (CapsuleCollapseLayout.getState(it) == 1) {
                CapsuleCollapseLayout.collapseWithAnimation(it);
            } else {
                CapsuleCollapseLayout.expandWithAnimation(it);
            }
        }
		}
	}
}
