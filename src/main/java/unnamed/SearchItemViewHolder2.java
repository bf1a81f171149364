/*
 * Looks up the five child views of a row once, so a reused row can be bound again without repeated
 * findViewById calls. Four ids come from android.R and edit_query from the library R, and any id
 * missing from the view leaves its field null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.R;

public final class SearchItemViewHolder2 {
    public final TextView text1;
    public final TextView text2;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView editQuery;

    public SearchItemViewHolder2(View view) {
        this.text1 = (TextView) view.findViewById(android.R.id.text1);
        this.text2 = (TextView) view.findViewById(android.R.id.text2);
        this.icon1 = (ImageView) view.findViewById(android.R.id.icon1);
        this.icon2 = (ImageView) view.findViewById(android.R.id.icon2);
        this.editQuery = (ImageView) view.findViewById(R.id.edit_query);
    }
}
