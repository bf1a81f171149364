/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with the id it was created
 * from, an optional argument class and an optional command. The static block builds the standard
 * actions once and keeps some of them in public constants. Equality and hashing go only by the
 * wrapped platform action, and toString prints a symbolic name for the id.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionWrapper {
    /**
     * Each constant is assigned exactly once in the static block below and shared by every caller.
     */
    public static final AccessibilityActionWrapper ACTION_CLICK;
    public static final AccessibilityActionWrapper ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionWrapper ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionWrapper ACTION_EXPAND;
    public static final AccessibilityActionWrapper ACTION_COLLAPSE;
    public static final AccessibilityActionWrapper ACTION_DISMISS;
    public static final AccessibilityActionWrapper ACTION_SCROLL_UP;
    public static final AccessibilityActionWrapper ACTION_SCROLL_DOWN;

    static {
        // Kept null so that the last entry falls back to null on SDK levels below 34, like the
        // literal nulls in the earlier entries.
        AccessibilityNodeInfo.AccessibilityAction accessibilityAction = null;
        // Every standard action is built; only some are kept in fields.
        new AccessibilityActionWrapper(1, (String) null);
        new AccessibilityActionWrapper(2, (String) null);
        new AccessibilityActionWrapper(4, (String) null);
        new AccessibilityActionWrapper(8, (String) null);
        ACTION_CLICK = new AccessibilityActionWrapper(16, (String) null);
        new AccessibilityActionWrapper(32, (String) null);
        new AccessibilityActionWrapper(64, (String) null);
        new AccessibilityActionWrapper(128, (String) null);
        // The class passed here is stored as commandClass and records the argument type the action
        // expects; these entries still get a fresh platform action.
        new AccessibilityActionWrapper(256, GranularityMoveArguments.class);
        new AccessibilityActionWrapper(512, GranularityMoveArguments.class);
        new AccessibilityActionWrapper(1024, HtmlElementMoveArguments.class);
        new AccessibilityActionWrapper(2048, HtmlElementMoveArguments.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionWrapper(4096, (String) null);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionWrapper(8192, (String) null);
        new AccessibilityActionWrapper(16384, (String) null);
        new AccessibilityActionWrapper(32768, (String) null);
        new AccessibilityActionWrapper(65536, (String) null);
        new AccessibilityActionWrapper(131072, SelectionArguments.class);
        ACTION_EXPAND = new AccessibilityActionWrapper(262144, (String) null);
        ACTION_COLLAPSE = new AccessibilityActionWrapper(524288, (String) null);
        ACTION_DISMISS = new AccessibilityActionWrapper(1048576, (String) null);
        new AccessibilityActionWrapper(2097152, TextArguments.class);
        // From here on the platform's own action object is passed in and reused as is, and the
        // android.R.id value becomes actionId.
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, ScrollPositionArguments.class);
        ACTION_SCROLL_UP = new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP, android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN, android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT, android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT, android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, null, ProgressArguments.class);
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW, android.R.id.accessibilityActionMoveWindow, null, null, WindowMoveArguments.class);
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP, android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP, android.R.id.accessibilityActionHideTooltip, null, null, null);
        // Below SDK 30 the ternary yields null, so the constructor builds a new action from the
        // resource id with no label. For example, on SDK 29 this becomes new
        // AccessibilityAction(R.id.accessibilityActionPressAndHold, null), so a wrapper exists on
        // every SDK level.
        new AccessibilityActionWrapper(Build.VERSION.SDK_INT >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionWrapper(Build.VERSION.SDK_INT >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionWrapper(Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionWrapper(Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionWrapper(Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionWrapper(Build.VERSION.SDK_INT >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        new AccessibilityActionWrapper(Build.VERSION.SDK_INT >= 34 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION : accessibilityAction, android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }

    /**
     * Null for every wrapper built in the static block; only the five-argument constructor can set
     * it.
     */
    public final AccessibilityCommand viewCommand;
    /**
     * Typed as Object, but getId2 and toString cast it to AccessibilityAction, so anything else
     * passed to the five-argument constructor makes them throw ClassCastException.
     */
    public final Object action;
    public final Class commandClass;
    /**
     * The id given to the constructor; getId2 reads the id from the wrapped action instead, and
     * the two can differ if a caller passes an object with another id.
     */
    public final int actionId;

    public AccessibilityActionWrapper(int i, String str) {
        this(null, i, str, null, null);
    }

    public AccessibilityActionWrapper(int i, Class cls) {
        this(null, i, null, null, cls);
    }

    /**
     * When obj is null, a platform action is built from i and str, so action is never null after
     * construction.
     */
    public AccessibilityActionWrapper(Object obj, int i, String str, AccessibilityCommand command, Class cls) {
        this.actionId = i;
        this.viewCommand = command;
        if (obj == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(i, str);
        } else {
            this.action = obj;
        }
        this.commandClass = cls;
    }

    public final int getId2() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.action).getId();
    }

    /**
     * Compares only the wrapped platform actions. actionId, commandClass and viewCommand are
     * ignored, so two wrappers around actions with the same platform id compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionWrapper)) {
            return false;
        }
        Object otherAction = ((AccessibilityActionWrapper) obj).action;
        Object ownAction = this.action;
        if (ownAction == null) {
            if (otherAction != null) {
                return false;
            }
        } else if (!ownAction.equals(otherAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same field as equals, which keeps equal wrappers at equal hash codes.
        Object obj = this.action;
        return obj != null ? obj.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        // If the id has no symbolic name, the action's label is used when one is set. For example,
        // an unknown id labelled "Archive" prints "AccessibilityActionCompat: Archive", and with
        // no label it stays "ACTION_UNKNOWN".
        String name = AccessibilityNodeHelper.actionSymbolicName(this.actionId);
        if (name.equals("ACTION_UNKNOWN")) {
            AccessibilityNodeInfo.AccessibilityAction accessibilityAction = (AccessibilityNodeInfo.AccessibilityAction) this.action;
            if (accessibilityAction.getLabel() != null) {
                name = accessibilityAction.getLabel().toString();
            }
        }
        sb.append(name);
        return sb.toString();
    }
}
