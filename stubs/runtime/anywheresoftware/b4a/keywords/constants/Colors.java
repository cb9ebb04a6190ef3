// Stand-in for the B4A runtime's Colors (anywheresoftware.b4a.keywords.constants.Colors): ARGB colour
// constants and builders (android.graphics.Color values).
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
    public static final int Black = Color.BLACK;
    public static final int Blue = Color.BLUE;
    public static final int DarkGray = Color.DKGRAY;
    public static final int Gray = Color.GRAY;
    public static final int Green = Color.GREEN;
    public static final int LightGray = Color.LTGRAY;
    public static final int Red = Color.RED;
    public static final int Transparent = Color.TRANSPARENT;
    public static final int White = Color.WHITE;
    public static final int Yellow = Color.YELLOW;

    public static int ARGB(int alpha, int r, int g, int b) {
        return Color.argb(alpha, r, g, b);
    }

    public static int RGB(int r, int g, int b) {
        return Color.rgb(r, g, b);
    }
}
