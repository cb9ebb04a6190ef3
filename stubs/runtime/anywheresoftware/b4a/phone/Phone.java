// Stand-in for the B4A Phone library (anywheresoftware.b4a.phone.Phone): system settings, the content
// chooser (ACTION_GET_CONTENT for a result) and reading the log through the logcat command.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class Phone {
    /** A Settings.System value, else the Settings.Secure one, else "". */
    @SuppressWarnings("deprecation")
    public static String GetSettings(String name) {
        String v = Settings.System.getString(BA.applicationContext.getContentResolver(), name);
        if (v == null)
            v = Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
        return v == null ? "" : v;
    }

    /** Lets the user pick content; raises <event>_Result(Success, Dir, FileName) with Dir = "ContentDir". */
    public static class ContentChooser {
        private String eventName;

        public void Initialize(String eventName) {
            this.eventName = eventName.toLowerCase(BA.cul) + "_result";
        }

        public void Show(final BA ba, String mimeType, String title) {
            Intent in = new Intent(Intent.ACTION_GET_CONTENT);
            in.setType(mimeType);
            in.addCategory(Intent.CATEGORY_OPENABLE);
            ba.startActivityForResult((resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
                    ba.raiseEvent(this, eventName, true, File.CONTENT, data.getData().toString());
                else
                    ba.raiseEvent(this, eventName, false, "", "");
            }, Intent.createChooser(in, title));
        }
    }

    /** Runs "logcat args" and raises <event>_LogCatData(Buffer() As Byte, Length As Int) with its output. */
    public static class LogCat {
        private static Process process;

        public static void LogCatStart(final BA ba, String[] args, String eventName) {
            final String event = eventName.toLowerCase(BA.cul) + "_logcatdata";
            ArrayList<String> cmd = new ArrayList<>();
            cmd.add("logcat");
            cmd.addAll(Arrays.asList(args));
            try {
                process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            } catch (Exception e) {
                BA.LogInfo("logcat not available: " + e);
                return;
            }
            final InputStream in = process.getInputStream();
            Thread t = new Thread(() -> {
                byte[] buf = new byte[4096];
                try {
                    int n;
                    while ((n = in.read(buf)) > 0)
                        ba.raiseEventFromDifferentThread(null, null, 0, event, false,
                                new Object[] {Arrays.copyOf(buf, n), n});
                } catch (Exception e) {
                    // stopped
                }
            });
            t.setDaemon(true);
            t.start();
        }

        public static void LogCatStop() {
            if (process != null)
                process.destroy();
            process = null;
        }
    }
}
