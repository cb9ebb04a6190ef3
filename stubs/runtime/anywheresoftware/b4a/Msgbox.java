// Stand-in for the B4A runtime's Msgbox (anywheresoftware.b4a.Msgbox): keeps the dialogs that Common
// shows so that a pausing activity can dismiss them.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<Dialog> dialogs = new ArrayList<>();

    /** Shows the dialog and keeps it until it is dismissed. */
    public static void show(Dialog d) {
        dialogs.add(d);
        d.setOnDismissListener(x -> dialogs.remove(d));
        d.show();
    }

    public static void dismiss(boolean includeAsync) {
        isDismissing = true;
        for (Dialog d : new ArrayList<>(dialogs))
            d.dismiss();
        isDismissing = false;
    }
}
