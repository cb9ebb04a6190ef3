// Stand-in for the BClipboard library (b4a.util.BClipboard): the system clipboard through
// android.content.ClipboardManager.
package b4a.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import anywheresoftware.b4a.BA;

public class BClipboard {
    public static String getText(BA ba) {
        ClipData c = manager().getPrimaryClip();
        return c == null || c.getItemCount() == 0 ? "" : String.valueOf(c.getItemAt(0).coerceToText(BA.applicationContext));
    }

    public static boolean hasText(BA ba) {
        return manager().hasPrimaryClip() && getText(ba).length() > 0;
    }

    public static void setText(BA ba, String text) {
        manager().setPrimaryClip(ClipData.newPlainText("", text));
    }

    public static void clrText(BA ba) {
        manager().clearPrimaryClip();
    }

    private static ClipboardManager manager() {
        return (ClipboardManager) BA.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
