/*
 * Reacts to blur changes on a settings card by swapping the toolbar background: transparent while
 * the top blur is on, the card background color when it is off. Every mode value gets the same
 * treatment, and bottom blur events do nothing.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

import com.hihonor.search.R;
import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurCallBack;

public final class BlurCallback implements HnBlurCallBack {

    public final int mode;

    public final SettingCardBinding binding;

    public BlurCallback(SettingCardBinding binding, int mode) {

        this.mode = mode;

        this.binding = binding;

    }



    @Override
    public final void topBlurEnabled() {

        switch (mode) {

            case 0:

                // A color of 0 is fully transparent, so whatever is drawn behind the toolbar shows
                // through.
                binding.toolbar.setBackground(new ColorDrawable(0));

                return;

            default:

                binding.toolbar.setBackground(new ColorDrawable(0));

                return;

        }

    }



    @Override
    public final void topBlurDisabled() {

        switch (mode) {

            case 0:

                // Puts the card background color resource back once the top blur is turned off.
                binding.toolbar.setBackgroundResource(R.color.magic_color_bg_cardview);

                return;

            default:

                binding.toolbar.setBackgroundResource(R.color.magic_color_bg_cardview);

                return;

        }

    }



    @Override
    public final void bottomBlurEnabled() {

    }



    @Override
    public final void bottomBlurDisabled() {

    }

}
