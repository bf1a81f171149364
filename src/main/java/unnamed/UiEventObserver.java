package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.history.AiSoHomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer whose type selects the action: 1 finishes the search box entry when the home page's
 * enter animation ends (HomeActivity.compactAnimEnd, observed where the box is created); any other
 * value applies the wallpaper to the AI home (AiSoHomeActivity observes WallpaperHelper's live data
 * with kind 2).
 */
public final class UiEventObserver implements Observer {
    public final int type;
    public final Object owner;
    public final KeyEvent.Callback value;

    /**
     * This constructor always uses the entry-animation branch.
     */
    public UiEventObserver(SearchBoxView value, HomeActivity owner) {
        this.type = 1;
        this.value = value;
        this.owner = owner;
    }

    public UiEventObserver(Object owner, KeyEvent.Callback value, int type) {
        this.type = type;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            // Kind 0 (dark-word update) is in UiEventObserverLibraryCopies: nothing creates it.
            case 1: {
                SearchBoxView searchBoxView = (SearchBoxView) this.value;
                Context context = (Context) this.owner;
                LogUtils.INSTANCE.i("CustomSrhV", "enter anim end");
                EditText editText = searchBoxView.editText;
                if (editText != null) {
                    CharSequence text = editText.getText();
                    // Only request input when the box is still empty
                    if (text != null && text.length() == 0) {
                        if (!editText.isFocused()) {
                            // Input is requested (the home page's keyboard handler focuses the box
                            // and shows the keyboard) only when the box is not already focused.
                            ((HomeActivity) context).keyboardStateObserver.openKeyboard("enter anim end");
                        }
                    }
                }
                // Observing the dark words only starts after the entry animation ends; the context
                // must be a LifecycleOwner or the cast fails.
                searchBoxView.getStateDarkWord().darkWords.observe((LifecycleOwner) context, searchBoxView.darkWordObserver);
                searchBoxView.updateSearchBox("enter anim end");
                return;
            }
            default: {
                AisoHomeBinding binding = (AisoHomeBinding) this.owner;
                AiSoHomeActivity activity = (AiSoHomeActivity) this.value;
                WallpaperState wallpaper = (WallpaperState) obj;
                int defaultCode = AiSoHomeActivity.DEFAULT_MODE;
                HwImageView homeBackground = binding.blurBackground;
                Object tag = homeBackground.getTag(R.id.tag_home_bg_id);
                boolean isDarkMode = activity.isDarkMode;
                String key = wallpaper.id;
                // Skip reloading when the same wallpaper is already shown in the same mode
                if (Intrinsics.areEqual(tag, key + isDarkMode)) {
                    LogUtils.INSTANCE.i("AiSoHomeActivity", "wallpaper return");
                } else {
                    boolean darkMode = activity.isDarkMode;
                    Bitmap bitmap = wallpaper.bitmap;
                    if (darkMode) {
                        WallpaperUtils wallpaperUtils = WallpaperUtils.INSTANCE;
                        // In dark mode the bitmap is darkened by the wallpaper's own level before
                        // it is shown.
                        bitmap = WallpaperUtils.darken(bitmap, wallpaper.getDarkLevel());
                    }
                    homeBackground.setTag(R.id.tag_home_bg_id, key + activity.isDarkMode);
                    homeBackground.setImageBitmap(bitmap);
                }
                return;
            }
        }
    }
}
