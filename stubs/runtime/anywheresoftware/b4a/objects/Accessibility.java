// Stand-in for the B4A Accessibility library (anywheresoftware.b4a.objects.Accessibility): the user's
// font scale from the system settings.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Accessibility {
    public static class Accessibility2 {
        public static float GetUserFontScale() {
            return BA.applicationContext.getResources().getConfiguration().fontScale;
        }
    }
}
