package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

public final class TypedAttrParser {
    public boolean hasValue;
    public int align;
    public int maxLines;
    public String fontName;
    public int fontWeight;
    public int fontStyle;
    public float letterSpacing;
    public float lineSpacing;
    public float textSize;
    public int textStyle;
    public String fontFamilyName;
    public int fontFamilyType;
    public int fontFamilyResId;
    public static final SparseIntArray keyToIndex;

    public final void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, StyleableIds.TYPED_ATTRS);
        this.hasValue = true;
        for (int i = 0, count = obtainStyledAttributes.getIndexCount(); i < count; i++) {
            int attr = obtainStyledAttributes.getIndex(i);
            switch (keyToIndex.get(attr)) {
                case 1:
                    this.lineSpacing = obtainStyledAttributes.getFloat(attr, this.lineSpacing);
                    break;
                case 2:
                    this.fontWeight = obtainStyledAttributes.getInt(attr, this.fontWeight);
                    break;
                case 3: {
                    TypedValue value = obtainStyledAttributes.peekValue(attr);
                    if (value.type == 3) {
                        this.fontName = obtainStyledAttributes.getString(attr);
                    } else {
                        this.fontName = FontFamilies.NAMES[obtainStyledAttributes.getInteger(attr, 0)];
                    }
                    break;
                }
                case 4:
                    this.fontStyle = obtainStyledAttributes.getInt(attr, 0);
                    break;
                case 5:
                    this.align = AttrLookup.lookupId(obtainStyledAttributes, attr, this.align);
                    break;
                case 6:
                    this.maxLines = obtainStyledAttributes.getInteger(attr, this.maxLines);
                    break;
                case 7:
                    this.letterSpacing = obtainStyledAttributes.getFloat(attr, this.letterSpacing);
                    break;
                case 8:
                    this.textStyle = obtainStyledAttributes.getInteger(attr, this.textStyle);
                    break;
                case 9:
                    this.textSize = obtainStyledAttributes.getFloat(attr, this.textSize);
                    break;
                case 10: {
                    TypedValue value = obtainStyledAttributes.peekValue(attr);
                    int type = value.type;
                    if (type != 1) {
                        if (type == 3) {
                            String str = obtainStyledAttributes.getString(attr);
                            this.fontFamilyName = str;
                            if (str.indexOf("/") > 0) {
                                this.fontFamilyResId = obtainStyledAttributes.getResourceId(attr, -1);
                                this.fontFamilyType = -2;
                            } else {
                                this.fontFamilyType = -1;
                            }
                        } else {
                            this.fontFamilyType = obtainStyledAttributes.getInteger(attr, this.fontFamilyResId);
                        }
                    } else {
                        this.fontFamilyResId = obtainStyledAttributes.getResourceId(attr, -1);
                        if (this.fontFamilyResId != -1) {
                            this.fontFamilyType = -2;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
        obtainStyledAttributes.recycle();
    }

    public final void copyFrom(TypedAttrParser other) {
        this.hasValue = other.hasValue;
        this.align = other.align;
        this.fontName = other.fontName;
        this.fontWeight = other.fontWeight;
        this.fontStyle = other.fontStyle;
        this.lineSpacing = other.lineSpacing;
        this.letterSpacing = other.letterSpacing;
    }

    static {
        keyToIndex = new SparseIntArray();
        keyToIndex.append('\u0003', 1);
        keyToIndex.append('\u0005', 2);
        keyToIndex.append('\t', 3);
        keyToIndex.append('\u0002', 4);
        keyToIndex.append('\u0001', 5);
        keyToIndex.append('\u0000', 6);
        keyToIndex.append('\u0004', 7);
        keyToIndex.append('\b', 8);
        keyToIndex.append('\u0007', 9);
        keyToIndex.append('\u0006', 10);
    }
}
