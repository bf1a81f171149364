/*
 * Looks up typed parameters of a named animation XML by three strings. The constructor checks
 * whether the androidhnext package has an xml resource of that name. If it does, getParameter
 * forwards to AnimSceneEx; otherwise the XML is parsed once into parameterMap and values are read
 * from it. Stored values are either literals converted to the requested type or package:type/name
 * references resolved through the app's resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.animation.AnimationUtils;

import com.hihonor.android.content.res.AnimSceneEx;

import java.security.InvalidParameterException;
import java.util.HashMap;

public final class XmlParameterResolver {
    public final Context context;
    /**
     * One reused key: the constructor fixes first to the xml name and second to "0", and each
     * getParameter call overwrites third to fifth, so the key holds only the latest call's
     * strings.
     */
    public final FiveStringKey lookupKey;
    /**
     * Stays null in androidhnext mode, where getParameter returns before touching it.
     */
    public HashMap<FiveStringKey, String> parameterMap;
    public boolean useHnextResources;
    public final String xmlName;

    /**
     * Type codes are 1 string, 2 Integer, 3 Float, 4 Boolean and 5 interpolator, which works for
     * reference values only. A combination of lookup strings absent from the map throws "No such
     * parameters."
     */
    public final Object getParameter(String str, String str2, String str3, int i) throws InvalidTypeException {
        if (this.useHnextResources) {
            return getHnextParameter(str, str2, str3, i);
        }
        FiveStringKey fiveStringKey = this.lookupKey;
        fiveStringKey.third = str;
        fiveStringKey.fourth = str2;
        fiveStringKey.fifth = str3;
        if (!this.parameterMap.containsKey(fiveStringKey)) {
            throw new InvalidTypeException("No such parameters.");
        }
        // A value containing a colon, or any type-5 request, is treated as a reference and split
        // on ':' and '/' into exactly three parts; "android:anim/linear" gives package, type and
        // name. A literal such as "0.5" asked for as type 5 splits into one part and throws.
        if (this.parameterMap.get(this.lookupKey).contains(":") || i == 5) {
            String[] parts = this.parameterMap.get(this.lookupKey).split("[:/]");
            if (parts == null || parts.length != 3) {
                throw new InvalidTypeException("Incorrect parameter name.");
            }
            // Reached only with useHnextResources false, so the name is looked up in the app's own
            // package and parts[0] is not consulted.
            int identifier = this.useHnextResources ? this.context.getResources().getIdentifier(parts[2], parts[1], parts[0]) : this.context.getResources().getIdentifier(parts[2], parts[1], this.context.getPackageName());
            if (identifier == 0) {
                throw new InvalidTypeException("get error resId = 0, please check parameter format");
            }
            switch (i) {
                case 0:
                    throw new NullPointerException();
                case 1:
                    try {
                        return this.context.getResources().getString(identifier);
                    } catch (Resources.NotFoundException e6) {
                        throw new InvalidTypeException(e6.getMessage());
                    }
                case 2:
                    try {
                        return new Integer(this.context.getResources().getInteger(identifier));
                    } catch (Resources.NotFoundException e2) {
                        throw new InvalidTypeException(e2.getMessage());
                    }
                case 3:
                    try {
                        return new Float(this.context.getResources().getFloat(identifier));
                    } catch (Resources.NotFoundException | NumberFormatException e3) {
                        throw new InvalidTypeException(e3.getMessage());
                    }
                case 4:
                    try {
                        return new Boolean(this.context.getResources().getBoolean(identifier));
                    } catch (Resources.NotFoundException e4) {
                        throw new InvalidTypeException(e4.getMessage());
                    }
                case 5:
                    try {
                        return AnimationUtils.loadInterpolator(this.context, identifier);
                    } catch (Resources.NotFoundException e5) {
                        throw new InvalidTypeException(e5.getMessage());
                    }
                default:
                    throw new InvalidTypeException("Invalid type value");
            }
        }
        String value = this.parameterMap.get(this.lookupKey);
        if (i == 0) {
            throw new NullPointerException();
        }
        // Literal path: the code is shifted down by one, so 1 returns the raw string and 2 to 4
        // parse it. Code 5 never gets here because it took the reference path.
        int typeIndex = i - 1;
        if (typeIndex == 0) {
            return value;
        }
        try {
            if (typeIndex != 1) {
                if (typeIndex != 2) {
                    if (typeIndex != 3) {
                        throw new InvalidTypeException("Invalid type value");
                    }
                    // Only the exact lowercase strings pass, so "TRUE" or "1" throws.
                    if (this.parameterMap.get(this.lookupKey).equals("true") || this.parameterMap.get(this.lookupKey).equals("false")) {
                        return new Boolean(this.parameterMap.get(this.lookupKey));
                    }
                    throw new InvalidTypeException("parameter is not a boolean value, please check.");
                }
                return new Float(this.parameterMap.get(this.lookupKey));
            }
            // A "0x" prefix is parsed as hexadecimal, so "0x1F" gives 31; anything else is parsed
            // as decimal.
            if (value.startsWith("0x")) {
                return new Integer(Integer.parseInt(this.parameterMap.get(this.lookupKey).substring(2), 16));
            }
            return new Integer(this.parameterMap.get(this.lookupKey));
        } catch (Resources.NotFoundException e7) {
            throw new InvalidTypeException(e7.getMessage());
        } catch (ClassCastException e8) {
            throw new InvalidTypeException("ClassCastException: " + e8.getMessage());
        } catch (NumberFormatException e9) {
            StringBuilder sb = new StringBuilder();
            sb.append("NumberFormatException: ");
            sb.append(e9.getMessage());
            throw new InvalidTypeException(sb.toString());
        }
    }

    /**
     * Passes the caller's code through CommonUtils.decrementNonZero and forwards results 0 to 4
     * unchanged as AnimSceneEx's type argument, with the xml name and the three lookup strings.
     * Any other result throws InvalidTypeException.
     */
    public final Object getHnextParameter(String str, String str2, String str3, int i) throws InvalidTypeException {
        int typeIndex = CommonUtils.decrementNonZero(i);
        if (typeIndex == 0) {
            return AnimSceneEx.getParameter(this.context, this.xmlName, str, str2, str3, 0);
        }
        if (typeIndex == 1) {
            return AnimSceneEx.getParameter(this.context, this.xmlName, str, str2, str3, 1);
        }
        if (typeIndex == 2) {
            return AnimSceneEx.getParameter(this.context, this.xmlName, str, str2, str3, 2);
        }
        if (typeIndex == 3) {
            return AnimSceneEx.getParameter(this.context, this.xmlName, str, str2, str3, 3);
        }
        if (typeIndex == 4) {
            return AnimSceneEx.getParameter(this.context, this.xmlName, str, str2, str3, 4);
        }
        throw new InvalidTypeException();
    }

    /**
     * Selects androidhnext mode when that package has an xml resource named xmlName. An
     * InvalidParameterException from the lookup is logged and leaves ordinary parsing selected.
     */
    public final void checkHnextSupport() {
        try {
            if (this.context.getResources().getIdentifier(this.xmlName, "xml", "androidhnext") == 0) {
                this.useHnextResources = false;
            } else {
                this.useHnextResources = true;
            }
        } catch (InvalidParameterException e2) {
            Log.d("AnimScene", "invalid parameters: " + e2.getMessage());
            this.useHnextResources = false;
        }
    }

    /**
     * The key's first two fields are fixed here for every later lookup. checkHnextSupport runs
     * before parsing, so the map is built only outside androidhnext mode. A null parse result or a
     * missing resource surfaces as InvalidTypeException carrying only the message.
     */
    public XmlParameterResolver(Context context, String str) throws InvalidTypeException {
        this.context = context;
        this.xmlName = str;
        FiveStringKey fiveStringKey = new FiveStringKey();
        this.lookupKey = fiveStringKey;
        fiveStringKey.second = "0";
        fiveStringKey.first = str;
        try {
            checkHnextSupport();
            if (!this.useHnextResources) {
                HashMap<FiveStringKey, String> parsed = ImageLoader3.parseXml(context, str);
                this.parameterMap = parsed;
                if (parsed == null) {
                    throw new InvalidTypeException("The parsed xml content is empty!");
                }
            }
        } catch (Resources.NotFoundException | InvalidTypeException e2) {
            throw new InvalidTypeException(e2.getMessage());
        }
    }
}
