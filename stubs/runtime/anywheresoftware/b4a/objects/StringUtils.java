// Stand-in for the B4A runtime's StringUtils (anywheresoftware.b4a.objects.StringUtils): Base64 and
// measuring wrapped text, over android.util.Base64 and android.text.StaticLayout.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.util.Base64;
import android.widget.TextView;

public class StringUtils {
    public String EncodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public byte[] DecodeBase64(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    /** Height in pixels of text wrapped to the label's width. */
    public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
        int width = Math.max(0, label.getLayoutParams() != null && label.getLayoutParams().width > 0
                ? label.getLayoutParams().width : label.getWidth()) - label.getPaddingLeft() - label.getPaddingRight();
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), Math.max(width, 0))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(label.getLineSpacingExtra(),
                        label.getLineSpacingMultiplier()).setIncludePad(label.getIncludeFontPadding()).build();
        return layout.getHeight();
    }
}
