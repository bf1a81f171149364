/*
 * Routes a view click to one of two WebVideoActivity static handlers: kind 0 to
 * handlePrimaryClick, any other kind to handleSecondaryClick, passing the activity and the clicked
 * view.
 */
package unnamed;

import android.view.View;

import com.hihonor.adsdk.base.widget.web.WebVideoActivity;

public final class WebVideoClickListener implements View.OnClickListener {

	public final int kind;

	public final WebVideoActivity activity;

	public WebVideoClickListener(WebVideoActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				WebVideoActivity.handlePrimaryClick(this.activity, view);
				return;
			default:
				WebVideoActivity.handleSecondaryClick(this.activity, view);
		}
	}
}
