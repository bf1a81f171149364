/*
 * Keeps one untyped target and serves several unrelated roles on it, each method casting target to
 * the type its role needs, so calling a method meant for another role throws ClassCastException.
 * The menu callbacks pass open, close, item-selection and mode-change events on to a callback held
 * by the target. buildEffectShape validates a GlowStyle and picks the drawable that renders it,
 * postMessage wraps an event in a pooled Message, and pushByteString folds rope pieces onto a
 * Stack.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import java.util.Arrays;
import java.util.Stack;

/**
 * Kept out of the build by hand (build-excludes.txt). Member of MultiFacadeHandler, unchanged,
 * whose decompiled body joined several callback facades with protobuf's rope-balancing step (the stack that
 * the kind-3 constructor makes). No file calls pushByteString and nothing creates the kind-3 handler; its
 * body needs protobuf's ByteString internals (ByteStringNode, ConcatByteString = RopeByteString, which the
 * library keeps package-private), so it cannot point at the library.
 * Also kept out (nothing creates these kinds: the only `new MultiFacadeHandler(...)` calls pass a
 * CardClientImpl and a handler): appcompat's ActionMenuView/ActionMenuPresenter menu callbacks
 * (onOpenSubMenu, onCloseMenu, onMenuItemSelected, onMenuModeChange: MenuBuilder internals that no file
 * holds), the int and InitMarker constructors, the glow effect builder buildEffectShape (GlowStyle target)
 * and postMessage (a Handler target).
 */
public abstract class MultiFacadeHandlerLibraryCopies {
    /**
     * The constructors store a Stack for kind 3, a GlowStyle for any other int kind, or the
     * caller's object as given; every method below reads it through a cast.
     */
    public Object target;

    @Override
    public boolean onOpenSubMenu(MenuContainer menu) {
        MenuContainer ownMenu = ((ActionPresenter) this.target).menu;
        boolean z = false;
        // When asked to open the presenter's own menu, it reports false at once, so only other
        // menus reach the callback.
        if (menu == ownMenu) {
            return false;
        }
        // Any other menu must be a SubMenuContainer or the cast throws ClassCastException; the
        // getClass call throws NullPointerException if its item is null.
        SubMenuContainer subMenu = (SubMenuContainer) menu;
        subMenu.item.getClass();
        ((ActionPresenter) this.target).getClass();
        PresenterCallback callback = ((ActionPresenter) this.target).callback;
        if (callback != null) {
            return callback.onOpenSubMenu(menu);
        }
        return z;
    }

    @Override
    public void onCloseMenu(MenuContainer menu, boolean z) {
        MenuContainer rootMenu;
        // Closing a submenu closes its whole root menu first, and the callback is then told about
        // the submenu that was passed in.
        if (menu instanceof SubMenuContainer) {
            rootMenu = menu.getRootMenu();
            rootMenu.close(false);
        }
        PresenterCallback callback = ((ActionPresenter) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, z);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuContainer menu, MenuItem menuItem) {
        ToolbarMenuListener toolbarMenuListener = ((ActionMenuView) this.target).b0;
        // With no listener, or with an empty provider list, no item is handled and false is
        // returned.
        if (toolbarMenuListener != null) {
            Iterator it = ((ToolbarMenuListenerImpl) toolbarMenuListener).toolbar.menuHostHelper.menuProviders.iterator();
            if (it.hasNext()) {
                CastHelper.check(it.next());
                throw null;
            }
        }
        return false;
    }

    @Override
    public void onMenuModeChange(MenuContainer menu) {
        MenuBuilder.Callback callback = ((ActionMenuView) this.target).T;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    /**
     * Kind 3 makes the Stack that pushByteString works on; every other value makes a GlowStyle(1)
     * for buildEffectShape.
     */
    public MultiFacadeHandler(int kind) {
        if (kind != 3) {
            target = new GlowStyle(1);
            return;
        }
        target = new Stack<>();
    }

    public MultiFacadeHandler(Object target, InitMarker marker) {
        this.target = target;
    }

    public OutlineShapeDrawable buildEffectShape() {
        GlowStyle style = (GlowStyle) this.target;
        int flags = style.flags;
        // Flags of 0 skip every check and return the default drawable, even when the shape or
        // colours are missing.
        if (flags == 0) {
            return new DefaultEffectDrawable(style);
        }
        if ((Shape) style.shape == null) {
            throw new IllegalArgumentException("shape is null");
        }
        boolean hasEffect;
        // Bit 1 needs at least one colour and bit 2 at least two, both read from the same colors
        // array, and either one sets hasEffect. Example: flags 3 with one colour passes bit 1 but
        // fails bit 2.
        if ((flags & 1) > 0) {
            int[] shadowColors = (int[]) style.colors;
            if (shadowColors == null || shadowColors.length < 1) {
                throw new IllegalArgumentException("shaow colors not correct");
            }
            hasEffect = true;
        } else {
            hasEffect = false;
        }
        if ((style.flags & 2) > 0) {
            int[] gradientColors = (int[]) style.colors;
            if (gradientColors == null || gradientColors.length < 2) {
                throw new IllegalArgumentException("gradient colors not correct");
            }
            hasEffect = true;
        }
        // Bit 4 checks lightColors instead; without bit 4, bit 1 or bit 2 must have set hasEffect.
        // Example: flags 4 alone passes, but flags 8 alone throws "effect not correct".
        if ((style.flags & 4) > 0) {
            int[] lightColors = (int[]) style.lightColors;
            if (lightColors == null || lightColors.length < 1) {
                throw new IllegalArgumentException("light colors not correct");
            }
        } else if (!hasEffect) {
            throw new IllegalArgumentException("effect not correct");
        }
        Shape shape = (Shape) style.shape;
        if (!(shape instanceof RoundRectShape) && !(shape instanceof OvalShape)) {
            throw new IllegalArgumentException("support RoundRect or circle only");
        }
        // An oval is accepted only when its width equals its height, so only circles reach the
        // circle drawable.
        if (shape instanceof OvalShape && shape.getWidth() != ((Shape) ((GlowStyle) this.target).shape).getHeight()) {
            throw new IllegalArgumentException("support circle only");
        }
        GlowStyle glowStyle = (GlowStyle) this.target;
        if ((Shape) glowStyle.shape instanceof OvalShape) {
            CircleGlowDrawable circleGlowDrawable = new CircleGlowDrawable(glowStyle);
            circleGlowDrawable.paint = new Paint();
            circleGlowDrawable.blurFilter = new BlurMaskFilter(50.0f, BlurMaskFilter.Blur.NORMAL);
            circleGlowDrawable.clipPath = new Path();
            // The glow color is the per-channel average of the light colors.
            int[] lightColors = (int[]) circleGlowDrawable.style.lightColors;
            int[] channelSums = new int[4];
            for (int color : lightColors) {
                channelSums[0] = Color.red(color) + channelSums[0];
                channelSums[1] = Color.green(color) + channelSums[1];
                channelSums[2] = Color.blue(color) + channelSums[2];
                channelSums[3] = Color.alpha(color) + channelSums[3];
            }
            // Integer division truncates each channel average. Example: light colours 0xFFFF0000
            // and 0xFF0000FF sum to red 255, green 0, blue 255 and alpha 510, which gives
            // argb(255, 127, 0, 127).
            int red = channelSums[0] /= lightColors.length;
            int green = channelSums[1] /= lightColors.length;
            int blue = channelSums[2] /= lightColors.length;
            int argb = Color.argb(channelSums[3] /= lightColors.length, red, green, blue);
            Paint paint = circleGlowDrawable.paint;
            paint.setColor(argb);
            paint.setMaskFilter(circleGlowDrawable.blurFilter);
            return circleGlowDrawable;
        } else if ((Shape) glowStyle.shape instanceof RoundRectShape) {
            GlowIconDrawable glowIconDrawable = new GlowIconDrawable(glowStyle);
            glowIconDrawable.ovalPaint = new Paint();
            BlurMaskFilter.Blur blur = BlurMaskFilter.Blur.NORMAL;
            // The rounded rectangle gets two blurs, 120 outside and 50 inside, and only the inner
            // one is scaled by density below.
            glowIconDrawable.outerBlur = new BlurMaskFilter(120.0f, blur);
            glowIconDrawable.innerBlur = new BlurMaskFilter(50.0f, blur);
            glowIconDrawable.clipPath = new Path();
            glowIconDrawable.shadowPaint = new Paint();
            glowIconDrawable.gradientPaint = new Paint();
            Resources resources = (Resources) glowStyle.resources;
            if (resources != null && resources.getDisplayMetrics() != null) {
                float density = resources.getDisplayMetrics().density;
                // Lower-density screens get a proportionally smaller inner blur.
                if (Float.compare(density, 3.5f) < 0) {
                    // Example: density 3.0 gives (3.0 / 4.5) * 50, about 33.3. A density of 3.5 or
                    // more, NaN (which Float.compare ranks above all values), or missing resources
                    // or metrics keep 50.
                    glowIconDrawable.innerBlur = new BlurMaskFilter((density / 4.5f) * 50.0f, blur);
                }
            }
            return glowIconDrawable;
        } else {
            return new DefaultEffectDrawable(glowStyle);
        }
    }

    public void postMessage(PendingEvent event) {
        Message message = Message.obtain();
        // A Message event keeps its own what code and any other event uses its hashCode; the event
        // itself rides in obj.
        message.what = (Object) event instanceof Message ? ((Message) (Object) event).what : event.hashCode();
        message.obj = event;
        ((AsianHeadersPackage) this.target).sendMessageDelayed(message, 0L);
    }

    // Pushes balanced pieces onto the stack, concatenating smaller neighbours so the rope stays balanced.
    public void pushByteString(ByteStringNode node) {
        // A balanced node goes onto the stack, either directly or merged with short neighbours. An
        // unbalanced node must be a ConcatByteString and is split into its halves.
        if (node.isBalanced()) {
            int size = node.size();
            int[] lengths = ConcatByteString.fibonacciLengths;
            int binarySearch = Arrays.binarySearch(lengths, size);
            if (binarySearch < 0) {
                // On a miss, binarySearch returns minus the insertion point minus one; this turns
                // that into the index of the largest length not above size. Example: insertion
                // point 5 comes back as -6, and -(-6 + 1) - 1 = 4.
                binarySearch = (-(binarySearch + 1)) - 1;
            }
            int nextLength = lengths[binarySearch + 1];
            // If the stack top is shorter than the next length above this node, the short pieces
            // are merged before the node lands; otherwise the node is pushed as it is.
            if (!((Stack) this.target).isEmpty() && ((ByteStringNode) ((Stack) this.target).peek()).size() < nextLength) {
                int minLength = lengths[binarySearch];
                ByteStringNode merged = (ByteStringNode) ((Stack) this.target).pop();
                // Pieces popped later came earlier in the byte sequence, so each one goes on the
                // left of the concatenation to keep the byte order.
                while (!((Stack) this.target).isEmpty() && ((ByteStringNode) ((Stack) this.target).peek()).size() < minLength) {
                    merged = new ConcatByteString((ByteStringNode) ((Stack) this.target).pop(), merged);
                }
                ConcatByteString concatByteString = new ConcatByteString(merged, node);
                // The combined piece keeps absorbing the stack top while that top is shorter than
                // the next length above the combined length. It then rests only on a piece at
                // least that long.
                while (!((Stack) this.target).isEmpty()) {
                    int[] lengths2 = ConcatByteString.fibonacciLengths;
                    int totalLength = concatByteString.totalLength;
                    int binarySearch2 = Arrays.binarySearch(lengths2, totalLength);
                    if (binarySearch2 < 0) {
                        binarySearch2 = (-(binarySearch2 + 1)) - 1;
                    }
                    int limit = lengths2[binarySearch2 + 1];
                    if (((ByteStringNode) ((Stack) this.target).peek()).size() >= limit) {
                        break;
                    }
                    concatByteString = new ConcatByteString((ByteStringNode) ((Stack) this.target).pop(), concatByteString);
                }
                ((Stack) this.target).push(concatByteString);
                return;
            }
            ((Stack) this.target).push(node);
            return;
        }
        if (!(node instanceof ConcatByteString)) {
            String valueOf = String.valueOf(node.getClass());
            // 49 is the length of the fixed message text, so the builder is sized to hold the
            // class name exactly.
            int capacity = valueOf.length() + 49;
            String message = StringBuilderUtils.appendAll(new StringBuilder(capacity), "Has a new type of ByteString been created? Found ", valueOf);
            throw new IllegalArgumentException(message);
        }
        ConcatByteString concatByteString2 = (ConcatByteString) node;
        // Left goes before right so that the stack receives the pieces in byte order.
        pushByteString(concatByteString2.left);
        pushByteString(concatByteString2.right);
    }
}
