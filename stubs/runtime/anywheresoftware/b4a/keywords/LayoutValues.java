// Stand-in for the B4A runtime's LayoutValues (anywheresoftware.b4a.keywords.LayoutValues): a screen size
// in pixels with its scale (density), as Common.GetDeviceLayoutValues returns it.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Width, Height;
    public float Scale;

    /** Diagonal in inches. */
    public double getApproximateScreenSize() {
        return Math.hypot(Width, Height) / Scale / 160;
    }
}
