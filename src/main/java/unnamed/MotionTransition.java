/*
 * Holds the settings of one transition in a ConstraintLayout MotionScene: start and end ids,
 * duration, interpolator choice, stagger and path-motion values. One constructor copies selected
 * fields from another transition. A second targets a given end id from a fixed start id, and a
 * third reads the attributes of an XML element. The XML path also loads referenced layouts into
 * the scene's h sparse array, keyed by resource id, so it changes the scene as a side effect.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;

import com.hihonor.search.R;

import java.util.ArrayList;

public final class MotionTransition {
    public int startId = -1;
    public boolean noStartState = false;
    public int endLayoutId = -1;
    public int startLayoutId = -1;
    public int interpolatorId = 0;
    public String groupTag = null;
    public int swipeTargetId = -1;
    /**
     * Every constructor replaces this default with the scene's k field before any other source
     * applies.
     */
    public int duration = 400;
    public float staggerOffset = 0.0F;
    public ArrayList keyFrames = new ArrayList();
    public OnSwipe onSwipe = null;
    public final ArrayList attributeList = new ArrayList();
    public int pathMotionMode = 0;
    public boolean transitionEnabled = false;
    public int pathMotionPriority = -1;
    public int pathMotionType = 0;
    public int onSwipeMode = 0;
    public final androidx.constraintlayout.motion.widget.MotionScene motionScene;

    /**
     * startLayoutId, endLayoutId and onSwipe are not copied and keep their defaults; keyFrames is
     * assigned by reference, so both transitions share one list.
     */
    public MotionTransition(androidx.constraintlayout.motion.widget.MotionScene motionScene, MotionTransition other) {
        this.motionScene = motionScene;
        this.duration = motionScene.k;
        if (other != null) {
            this.pathMotionPriority = other.pathMotionPriority;
            this.interpolatorId = other.interpolatorId;
            this.groupTag = other.groupTag;
            this.swipeTargetId = other.swipeTargetId;
            this.duration = other.duration;
            this.keyFrames = other.keyFrames;
            this.staggerOffset = other.staggerOffset;
            this.pathMotionType = other.pathMotionType;
        }
    }

    /**
     * The start id is fixed to R.id.view_transition, and duration and path motion type come from
     * the scene's k and l fields.
     */
    public MotionTransition(androidx.constraintlayout.motion.widget.MotionScene motionScene, int endLayoutId) {
        this.startId = -1;
        this.motionScene = motionScene;
        this.startLayoutId = R.id.view_transition;
        this.endLayoutId = endLayoutId;
        this.duration = motionScene.k;
        this.pathMotionType = motionScene.l;
    }

    public MotionTransition(androidx.constraintlayout.motion.widget.MotionScene motionScene, Context context, XmlResourceParser parser) {
        this.duration = motionScene.k;
        this.pathMotionType = motionScene.l;
        this.motionScene = motionScene;
        // Each index below is a position within Styleables.transition; only attributes present on
        // the element are visited, so absent ones keep the values set above.
        TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleables.transition);
        int indexCount = array.getIndexCount();

        for (int i = 0; i < indexCount; ++i) {
            int index = array.getIndex(i);
            SparseArray constraintSets = motionScene.h;
            // A layout resource is loaded into a new LayoutSet and appended to the scene's h array
            // under the same id; an xml resource id is replaced by the scene's k method result,
            // and any other type keeps the raw id.
            if (index == 2) {
                this.endLayoutId = array.getResourceId(index, -1);
                String typeName = context.getResources().getResourceTypeName(this.endLayoutId);
                if ("layout".equals(typeName)) {
                    LayoutSet layoutSet = new LayoutSet();
                    layoutSet.load(this.endLayoutId, context);
                    constraintSets.append(this.endLayoutId, layoutSet);
                } else if ("xml".equals(typeName)) {
                    this.endLayoutId = motionScene.k(this.endLayoutId, context);
                }
            } else if (index == 3) {
                // The current value serves as the fallback, so an attribute that is not a
                // reference leaves -1 in place and sets noStartState later.
                this.startLayoutId = array.getResourceId(index, this.startLayoutId);
                String typeName = context.getResources().getResourceTypeName(this.startLayoutId);
                if ("layout".equals(typeName)) {
                    LayoutSet layoutSet = new LayoutSet();
                    layoutSet.load(this.startLayoutId, context);
                    constraintSets.append(this.startLayoutId, layoutSet);
                } else if ("xml".equals(typeName)) {
                    this.startLayoutId = motionScene.k(this.startLayoutId, context);
                }
            } else if (index == 6) {
                // -2: given as a resource, -1: given as a string, otherwise a plain integer value
                int type = array.peekValue(index).type;
                // Types 1 and 3 are the TypedValue codes for a reference and a string.
                if (type == 1) {
                    this.swipeTargetId = array.getResourceId(index, -1);
                    if (this.swipeTargetId != -1) {
                        this.interpolatorId = -2;
                    }
                } else if (type == 3) {
                    this.groupTag = array.getString(index);
                    if (this.groupTag != null) {
                        // A slash after the first character, as in "anim/x", is resolved as a
                        // resource id; text such as "linear" is kept only in groupTag.
                        if (this.groupTag.indexOf("/") > 0) {
                            this.swipeTargetId = array.getResourceId(index, -1);
                            this.interpolatorId = -2;
                        } else {
                            this.interpolatorId = -1;
                        }
                    }
                } else {
                    this.interpolatorId = array.getInteger(index, this.interpolatorId);
                }
            } else if (index == 4) {
                this.duration = array.getInt(index, this.duration);
                // Durations below 8 are raised to 8, so 0 or 5 becomes 8 while 300 is kept.
                if (this.duration < 8) {
                    this.duration = 8;
                }
            } else if (index == 8) {
                this.staggerOffset = array.getFloat(index, this.staggerOffset);
            } else if (index == 1) {
                this.pathMotionMode = array.getInteger(index, this.pathMotionMode);
            } else if (index == 0) {
                this.startId = array.getResourceId(index, this.startId);
            } else if (index == 9) {
                this.transitionEnabled = array.getBoolean(index, this.transitionEnabled);
            } else if (index == 7) {
                // Unlike most branches, these three fall back to fixed defaults rather than the
                // field's current value.
                this.pathMotionPriority = array.getInteger(index, -1);
            } else if (index == 5) {
                this.pathMotionType = array.getInteger(index, 0);
            } else if (index == 10) {
                this.onSwipeMode = array.getInteger(index, 0);
            }
        }

        if (this.startLayoutId == -1) {
            this.noStartState = true;
        }

        // Recycling returns the TypedArray for reuse, so it must follow the last read.
        array.recycle();
    }
}
