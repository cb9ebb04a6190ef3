// Stand-in for the B4A runtime's TypefaceWrapper (anywheresoftware.b4a.keywords.constants.TypefaceWrapper):
// wraps an android Typeface; Common.Typeface is one of these. FONTAWESOME is read from the assets
// (FontAwesome.otf or fontawesome.ttf); without such an asset the default typeface stands in.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface DEFAULT = Typeface.DEFAULT;
    public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
    private static Typeface fontAwesome;

    public static Typeface getFONTAWESOME() {
        if (fontAwesome == null) {
            for (String f : new String[]{"FontAwesome.otf", "fontawesome.ttf"}) {
                try {
                    fontAwesome = Typeface.createFromAsset(BA.applicationContext.getAssets(), f);
                    break;
                } catch (RuntimeException e) {
                    // not in the assets
                }
            }
            if (fontAwesome == null) fontAwesome = Typeface.DEFAULT;
        }
        return fontAwesome;
    }
}
