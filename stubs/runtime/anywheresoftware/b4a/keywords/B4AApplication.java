// Stand-in for the B4A runtime's Application keyword (anywheresoftware.b4a.keywords.B4AApplication):
// package name, label and version read from the PackageManager.
package anywheresoftware.b4a.keywords;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class B4AApplication {
    public static String getPackageName() {
        return BA.applicationContext.getPackageName();
    }

    public static String getLabelName() {
        PackageManager pm = BA.applicationContext.getPackageManager();
        return String.valueOf(BA.applicationContext.getApplicationInfo().loadLabel(pm));
    }

    public static String getVersionName() throws PackageManager.NameNotFoundException {
        return info().versionName;
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode() throws PackageManager.NameNotFoundException {
        return info().versionCode;
    }

    private static PackageInfo info() throws PackageManager.NameNotFoundException {
        return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0);
    }
}
