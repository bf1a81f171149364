/*
 * Places one kg3 along a single axis chosen by z0 and writes its position into the da5 system. The
 * position comes from w0 as an offset from the container's begin anchor, else x0 as an offset back
 * from its end anchor, else the fraction v0; a value of -1 leaves each unset. T fixes a value
 * directly, and the next c() that finds y0.c set adds that value and clears A0. U swaps the active
 * anchor y0 and refills S and R with it.
 */
package unnamed;

import com.hihonor.secure.android.common.detect.S;

import java.util.ArrayList;
import java.util.HashMap;

public final class kg3 extends og1 {
    public boolean A0;
    /**
     * Each -1 or -1.0F default means unset, and c() checks w0, then x0, then v0.
     */
    public float v0 = -1.0F;
    public int w0 = -1;
    public int x0 = -1;
    public pf1 y0 = K;
    public int z0;

    /**
     * Starts with z0 0 and K as the anchor; S ends up holding only y0, and every slot of R points
     * at it.
     */
    public kg3() {
        z0 = 0;
        S.clear();
        S.add(y0);
        int length = R.length;
        for (int i = 0; i < length; i++) {
            R[i] = y0;
        }
    }

    @Override
    public final boolean C() {
        return A0;
    }

    @Override
    public final boolean D() {
        return A0;
    }

    @Override
    public final void S(da5 system, boolean z) {
        // Returns early when V is null, leaving a0 and b0 as they were.
        if (V == null) {
            return;
        }
        pf1 anchor = this.y0;
        int value = da5.n(anchor);
        // With z0 1, the value goes to a0 and V.m() is passed to N; otherwise it goes to b0 and
        // V.s() is passed to Q. The unused side gets 0 in both cases.
        if (z0 == 1) {
            a0 = value;
            b0 = 0;
            N(V.m());
            Q(0);
        } else {
            a0 = 0;
            b0 = value;
            Q(V.s());
            N(0);
        }
    }

    public final void T(int value) {
        y0.l(value);
        // A0 stays true until c() consumes it, so C() and D() return true in between.
        A0 = true;
    }

    public final void U(int orientation) {
        // An unchanged orientation returns early, so S and R keep their current contents.
        if (this.z0 == orientation) {
            return;
        }
        this.z0 = orientation;
        ArrayList list = S;
        list.clear();
        // Orientation 1 selects J and any other value selects K. U(2), for example, picks K but
        // still stores 2 in z0.
        if (this.z0 == 1) {
            y0 = J;
        } else {
            y0 = K;
        }
        list.add(y0);
        pf1[] anchors = R;
        int length = anchors.length;
        for (int i = 0; i < length; i++) {
            anchors[i] = y0;
        }
    }

    @Override
    public final void c(da5 system, boolean z) {
        og1 container = (pg1) V;
        if (container == null) {
            return;
        }
        pf1 begin = container.k(2);
        pf1 end = container.k(4);
        og1 parent = V;
        ng1 wrapContent = ng1.WRAP_CONTENT;
        boolean parentWraps = parent != null && parent.U[0] == wrapContent;
        // z0 0 switches to the container's anchors 3 and 5 and the parent's U[1] entry; any other
        // z0 keeps anchors 2 and 4 and U[0].
        if (z0 == 0) {
            begin = container.k(3);
            end = container.k(5);
            parent = V;
            parentWraps = parent != null && parent.U[1] == wrapContent;
        }
        // An already resolved position is added as a fixed value
        if (A0 && this.y0.c) {
            nh8 guide = system.k(this.y0);
            system.d(guide, this.y0.d());
            // When the parent wraps, a fixed value still ties the end anchor to the guide. With w0
            // set only the end side is tied; with x0 set both sides are.
            if (w0 != -1) {
                if (parentWraps) {
                    system.f(system.k(end), guide, 0, 5);
                }
            } else if (x0 != -1 && parentWraps) {
                nh8 endVariable = system.k(end);
                system.f(guide, system.k(begin), 0, 5);
                system.f(endVariable, guide, 0, 5);
            }
            // Clearing A0 makes later calls fall back to w0, x0 or v0.
            A0 = false;
            return;
        }
        if (w0 != -1) {
            nh8 guide = system.k(this.y0);
            // Example: w0 16 passes the begin variable and 16 to system.e. With x0 20, the branch
            // below passes the end variable and -20, measuring the offset back from the end.
            system.e(guide, system.k(begin), w0, 8);
            if (parentWraps) {
                system.f(system.k(end), guide, 0, 5);
            }
        } else if (x0 != -1) {
            nh8 guide = system.k(this.y0);
            nh8 endVariable = system.k(end);
            system.e(guide, endVariable, -x0, 8);
            if (parentWraps) {
                system.f(guide, system.k(begin), 0, 5);
                system.f(endVariable, guide, 0, 5);
            }
        } else if (this.v0 != -1.0F) {
            nh8 guide = system.k(this.y0);
            nh8 endVariable = system.k(end);
            float percent = this.v0;
            z70 row = system.l();
            // The row holds -1 for the guide and v0 for the end variable; with v0 0.25, the
            // coefficients are -1 and 0.25.
            row.d.j(guide, -1.0F);
            row.d.j(endVariable, percent);
            system.c(row);
        }
    }

    @Override
    public final boolean d() {
        return true;
    }

    @Override
    public final void h(og1 widget, HashMap map) {
        super.h(widget, map);
        // Throws ClassCastException unless widget is a kg3. Orientation is copied last through U,
        // so S and R are refilled only when it differs.
        kg3 source = (kg3) widget;
        v0 = source.v0;
        w0 = source.w0;
        x0 = source.x0;
        U(source.z0);
    }

    @Override
    public final pf1 k(int type) {
        if (type == 0) {
            // Type 0 throws a NullPointerException through throw null.
            throw null;
        }
        int index = type - 1;
        // Types 2 and 4 only match a horizontal guide, 1 and 3 only a vertical one
        l1: {
            if (index != 1) {
                if (index != 2) {
                    if (index == 3) {
                        break l1;
                    }
                    if (index != 4) {
                        return null;
                    }
                }
                if (z0 == 0) {
                    return y0;
                }
                return null;
            }
        }
        if (z0 == 1) {
            return y0;
        }
        return null;
    }
}
