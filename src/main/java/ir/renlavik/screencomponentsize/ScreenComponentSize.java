/*
 * Reports pixel heights of parts of the system window for a B4A app. The status, navigation,
 * landscape navigation and action bar heights are looked up by name as Android system dimension
 * resources, and each comes back as 0 when the platform has no such resource. The title bar height
 * is instead measured from the live activity window, so it is only meaningful once that window has
 * been laid out.
 */
package ir.renlavik.screencomponentsize;

import android.graphics.Rect;
import android.view.Window;

import anywheresoftware.b4a.BA;

@BA.Version(1)
@BA.ShortName("ScreenComponentSize")
@BA.Author("Sample Author")

public class ScreenComponentSize {

	//////////////////////////////////////////////////
	// Internal method 
	//////////////////////////////////////////////////
	private int StatusBarHeight(BA ba) {
		// Takes the top of the visible display frame as the status bar height, since that frame
		// begins just below the status bar; this private overload needs a BA with a live activity,
		// unlike the public resource-based StatusBarHeight().
		int statusBarHeight = 0;
		Rect rectangle = new Rect();
		Window window = ba.activity.getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
		statusBarHeight = rectangle.top;
		return statusBarHeight;
	}

	//////////////////////////////////////////////////
	// Get height of title bar
	//////////////////////////////////////////////////
	public int TitleBarHeight(BA ba) {

		int statusBarHeight = 0;
		int titleBarHeight = 0;
		int contentViewTop = 0;
		statusBarHeight = StatusBarHeight(ba);

		Window window = ba.activity.getWindow();
		contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();

		// Everything between the status bar and the content area counts as title bar: content top
		// 80 and frame top 24 give 56, and with no title bar the two match and the result is 0.
		titleBarHeight = contentViewTop - statusBarHeight;
		return titleBarHeight;
	} // TitleBarHeight

	//////////////////////////////////////////////////
	// Get height of status bar
	//////////////////////////////////////////////////
	public int StatusBarHeight() {
		int statusBarHeight = 0;
		// getIdentifier returns 0 for an unknown name, and the check below turns that into a
		// height of 0 instead of a failed lookup.
		int resourceId = BA.applicationContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			statusBarHeight = BA.applicationContext.getResources().getDimensionPixelSize(resourceId);
		}
		return statusBarHeight;
	} // StatusBarHeight

	//////////////////////////////////////////////////
	// Get height of navigation bar
	//////////////////////////////////////////////////
	public int NavigationBarHeight() {
		int navigationBarHeight = 0;
		int resourceId = BA.applicationContext.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
		if (resourceId > 0) {
			navigationBarHeight = BA.applicationContext.getResources().getDimensionPixelSize(resourceId);
		}
		return navigationBarHeight;
	} // NavigationBarHeight

	//////////////////////////////////////////////////
	// Get height of landscape navigation bar
	//////////////////////////////////////////////////
	public int NavigationBarHeightLandscape() {
		int navigationBarHeight = 0;
		int resourceId = BA.applicationContext.getResources().getIdentifier("navigation_bar_height_landscape", "dimen", "android");
		if (resourceId > 0) {
			navigationBarHeight = BA.applicationContext.getResources().getDimensionPixelSize(resourceId);
		}
		return navigationBarHeight;
	} // NavigationBarHeightLandscape

	//////////////////////////////////////////////////
	// Get height of action bar
	//////////////////////////////////////////////////
	public int ActionBarDefaultHeight() {
		int actionBarDefaultHeight = 0;
		int resourceId = BA.applicationContext.getResources().getIdentifier("action_bar_default_height", "dimen", "android");
		if (resourceId > 0) {
			actionBarDefaultHeight = BA.applicationContext.getResources().getDimensionPixelSize(resourceId);
		}
		return actionBarDefaultHeight;
	} // ActionBarDefaultHeight

}
