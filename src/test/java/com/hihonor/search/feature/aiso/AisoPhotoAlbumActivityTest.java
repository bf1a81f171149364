/*
 * Opens the album activity with a two-picture list and page ids in its extras, then checks its
 * title and grid. It taps the second picture and follows the resulting intent into the large view,
 * which must open on that same picture. Both activities are driven synchronously by idling the
 * main looper after setup.
 */
package com.hihonor.search.feature.aiso;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.data.model.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The answer card's picture strip opens the album of the answer's pictures; tapping one opens it large.
 */
@RunWith(RobolectricTestRunner.class)
public class AisoPhotoAlbumActivityTest {

    @Test
    public void albumShowsThePicturesAndOpensOneLarge() {
        ArrayList<Parcelable> pictures = new ArrayList<>();
        // Two pictures make the tapped position 1 differ from a pager's starting item of 0, so the
        // last assertion proves the position was passed on.
        pictures.add(new Image("tower", "https://example.invalid/a.jpg", null, 0));
        pictures.add(new Image("river", "https://example.invalid/b.jpg", null, 0));
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("KEY_PHOTO_ALBUM", pictures);
        extras.putString("sp_id", "H02");
        extras.putString("sp_name", "result_page");
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), AisoPhotoAlbumActivity.class.getName())
                .putExtras(extras);

        Activity album = Robolectric.buildActivity(AisoPhotoAlbumActivity.class, open).setup().get();
        // Runs posted work so the grid's adapter and item views exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(album.getString(R.string.aiso_pic_collection), album.getActionBar().getTitle().toString());
        RecyclerView grid = album.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so this tap relies on the idle above.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent large = shadowOf(album).getNextStartedActivity();
        assertEquals(AisoPhotoBigActivity.class.getName(), large.getComponent().getClassName());
        // The position extra must carry the tapped index 1; the default of -1 cannot match, so a
        // missing extra fails.
        assertEquals(1, large.getIntExtra("KEY_PHOTO_ALBUM_POSITION", -1));
        // The large view is built from that same intent, so its pager's current item shows how the
        // position extra was applied.
        Activity big = Robolectric.buildActivity(AisoPhotoBigActivity.class, large).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) big.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
