// Stand-in for the B4A runtime's KeyCodes (anywheresoftware.b4a.keywords.constants.KeyCodes): the
// android.view.KeyEvent key codes.
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

public class KeyCodes {
    public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
    public static final int KEYCODE_MENU = KeyEvent.KEYCODE_MENU;
}
