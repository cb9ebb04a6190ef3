// Stand-in for the agraham Dialogs library's InputDialog (anywheresoftware.b4a.agraham.dialogs.InputDialog)
// with CustomLayoutDialog: an AlertDialog whose content is a panel the caller fills.
// ShowAsync shows the dialog and returns it; then (posted, so the caller's Wait For is registered first)
// raises dialog_ready(Panel) on the given BA with the dialog as sender. When the dialog closes it raises
// dialog_result(Result): the button pressed (Positive -1, Cancel -3, Negative -2), the value given to
// the first CloseDialog, or Cancel when cancelled. SetSize sets the window size; the panel gets that size less the
// title (56 dip) and button bar (52 dip) when the dialog has them.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.PanelWrapper;

public class InputDialog {
    public static class CustomLayoutDialog {
        private AlertDialog dialog;
        private BALayout panel;
        private int result;
        private boolean hasTitle, hasButtons;

        public Object ShowAsync(Object title, Object positive, Object cancel, Object negative, final BA ba,
                Bitmap icon, boolean cancelable) {
            panel = new BALayout(ba.context);
            FrameLayout frame = new FrameLayout(ba.context);
            frame.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            result = DialogResponse.CANCEL;
            DialogInterface.OnClickListener click = (d, which) -> result = which;
            AlertDialog.Builder b = new AlertDialog.Builder(ba.findActivity()).setView(frame).setCancelable(cancelable);
            String t = String.valueOf(title), pos = String.valueOf(positive), can = String.valueOf(cancel), neg = String.valueOf(negative);
            hasTitle = t.length() > 0;
            hasButtons = pos.length() + can.length() + neg.length() > 0;
            if (hasTitle) b.setTitle(t);
            if (pos.length() > 0) b.setPositiveButton(pos, click);
            if (can.length() > 0) b.setNeutralButton(can, click);
            if (neg.length() > 0) b.setNegativeButton(neg, click);
            if (icon != null) b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
            final AlertDialog d = b.create();
            dialog = d;
            d.setOnDismissListener(x -> ba.raiseEvent(d, "dialog_result", result));
            d.show();
            final PanelWrapper p = new PanelWrapper();
            p.setObject(panel);
            BA.handler.post(() -> ba.raiseEvent(d, "dialog_ready", p));
            return d;
        }

        public void SetSize(int width, int height) {
            dialog.getWindow().setLayout(width, height);
            int h = height - (int) ((hasTitle ? 56 : 0) * BA.density) - (int) ((hasButtons ? 52 : 0) * BA.density);
            panel.setLayoutParams(new FrameLayout.LayoutParams(width, h));
        }

        public void CloseDialog(BA ba, int result) {
            if (dialog.isShowing()) // a second close (e.g. from an event of the first) keeps the first result
                this.result = result;
            dialog.dismiss();
        }
    }
}
