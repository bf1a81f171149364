/*
 * Animatable property that applies one alpha value to every current child of a ViewGroup and
 * remembers it in a view tag, so get returns the last value set, or 1.0 when none was stored.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.hihonor.search.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty CHILDREN_ALPHA;

    static {
        CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");
    }

    public ChildrenAlphaProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override
    public final void set(Object viewGroup, Object value) {
        ViewGroup group = (ViewGroup) viewGroup;
        float floatValue = ((Float) value).floatValue();
        // The tag is stored before the loop, so get reports this value even when the group has no
        // children; children added later are not touched.
        group.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(floatValue));
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            group.getChildAt(i).setAlpha(floatValue);
        }
    }

    @Override
    public final Object get(Object viewGroup) {
        Float tag = (Float) ((ViewGroup) viewGroup).getTag(R.id.mtrl_internal_children_alpha_tag);
        return tag != null ? tag : Float.valueOf(1.0f);
    }
}
