// Stand-in for the B4A runtime's RuntimePermissions (anywheresoftware.b4a.objects.RuntimePermissions):
// the app's own external folder, which needs no permission.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class RuntimePermissions {
    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File dir = new java.io.File(File.getDirDefaultExternal(), subFolder);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
