/*
 * Shows one embroidery design or picture in a zoomable image view, with a toolbar, a popup menu
 * and, for designs, a horizontal strip with one preview per cloth color. The Android lifecycle
 * methods at the top drive a B4A runtime. onCreate waits for the first layout, then raises
 * globals, activity_create and activity_resume, which reach the static underscore subs below.
 * _getparameter is a resumable sub that takes a parameter array, fetches and decodes the data,
 * draws it into _mbmp, fits it to the view and builds the cloth strip. _cloth_click, the
 * config-change sub and the menu then reuse _mbmp, _membary, the color arrays and the two rects
 * held in static fields, so _globals must have run before any of them.
 */
package com.pelrador;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.CompressedStreams;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;

import erp80.library.erpclsimge;
import erp80.library.erppoppumenu;
import erp80.library.erprun;
import erp80.library.erptoolbar;

import flm.b4a.scrollview2d.ScrollView2DWrapper;
import flm.b4a.scrollview2d.TwoDScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.martinpearman.b4a.touchimageview.TouchImageViewWrapper;

/**
 * Implements B4AActivity so the runtime can add menu items and raise events into it. The public
 * methods ShowTool, HideTool, OpenOrientation, CloseOrientation and changeScreenOrientation are
 * reached by name through JavaObject.RunMethod from the static subs, so renaming them breaks those
 * calls only at run time.
 */
public class erpimage extends AppCompatActivity implements B4AActivity{
	/**
	 * Set to the running instance in onCreate and onResume, and cleared in onPause unless
	 * dontPause is set. The static subs reach every instance view through it, so they must only
	 * run while an instance is current.
	 */
	public static erpimage mostCurrent;
	/**
	 * False until WaitForLayout sees a nonzero layout width; reset in every onCreate so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
    /**
     * True until the first activity_create has been raised in this process; passed on as the
     * firstTime argument.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process on the first onCreate and kept across instances; every event raise
	 * and hook goes through it.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime bound to layout; null until afterFirstLayout runs, which onResume uses
     * to tell the first resume from later ones.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu; stays null
     * if nothing was added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it,
     * so only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process marked active and
     * keeps mostCurrent.
     */
    public static boolean dontPause;

    /**
     * Summary text set only on the plain picture path of the load; left empty after an embroidery
     * load, which is how _information picks its query.
     */
    public static String _bitinfo = "";
    public static String _embitem = "";
    /**
     * Name of the loaded item; shown in the menu info box and, with its extension swapped for png,
     * used as the file name when sharing.
     */
    public static String _filename = "";
    /**
     * Color change letters; see _fundesigncolor for how each letter selects an entry of a design
     * color list.
     */
    public static String _mcolorchange = "";
    /**
     * One comma-separated color list per cloth, index-aligned with _msequincolor, _mclothlab and
     * _mclothlabbox.
     */
    public static String[] _mdesigncolor;
    /**
     * Stitch data decoded by erpclsimge for the current design; drawn again into _mbmp whenever
     * the cloth selection changes.
     */
    public static int[] _membary;
    /**
     * Height in pixels left for the image view below the toolbar.
     */
    public static int _mheight;
    /**
     * Timestamp taken in _globals; its string form is the key removed from starter when the user
     * closes the activity.
     */
    public static long _mloadkey;
    /**
     * Index of the selected cloth. _getparameter briefly stores the cloth count here and then
     * resets it to 0.
     */
    public static int _mselectcloth;
    public static String[] _msequincolor;
    /**
     * Top edge of the image view: the status bar offset plus the 50 dip toolbar.
     */
    public static int _mtop;
    public static int _mwidth;
    /**
     * Whole-bitmap bounds; together with the view bounds below, ScaleSrcRectToDestRect centers the
     * picture after a load, after a rotation and from the center menu item.
     */
    public static CanvasWrapper.RectWrapper _sourceimagerect;
    public static CanvasWrapper.RectWrapper _touchimageviewrect;

    public Common __c = null;
    public erptoolbar _toolbar1 = null;
    /**
     * Parent view of the activity content; after a rotation its measured size becomes the new
     * layout size.
     */
    public JavaObject _activityparent = null;
    public erpclsimge _embimage = null;
    /**
     * Full-size rendered picture shown in the view; it is shared, measured for the info box and
     * redrawn by _cloth_click.
     */
    public CanvasWrapper.BitmapWrapper _mbmp = null;
    public TouchImageViewWrapper _erpimageview1 = null;
    /**
     * Bottom strip holding a 2D scroll view with the cloth previews; it is removed and rebuilt
     * after each rotation.
     */
    public PanelWrapper _mclothbox = null;
    /**
     * Caption labels, one per cloth in index order, so _cloth_click can recolor the old and new
     * selection by index.
     */
    public List _mclothlab = null;
    /**
     * Bordered box labels, one per cloth in index order; these raise the Cloth click event and
     * carry their index as tag.
     */
    public List _mclothlabbox = null;
    public erpsystem _merp = null;
    public httputils2service _httputils2service = null;
    public erppublic _erppublic = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public erpboot _erpboot = null;
    public erpgdximage _erpgdximage = null;
    public erploadmold _erploadmold = null;
    public erppreview _erppreview = null;
    public erpprinter _erpprinter = null;
    public erpset _erpset = null;
    public erpsetquick _erpsetquick = null;
    public erpsound _erpsound = null;
    public erpwebview _erpwebview = null;
    public starter _starter = null;
    public xuiviewsutils _xuiviewsutils = null;

 /**
  * Delegates to main's initializeProcessGlobals, located by reflection from the package name. Any
  * failure is rethrown unchecked, so a missing main class stops the activity.
  */
 public static void initializeProcessGlobals() {
     
    try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
     
}
	
       @Override
	 public void onCreate(Bundle savedInstanceState) {
    
           super.onCreate(savedInstanceState);
           mostCurrent = this;
           // The process runtime is built only once. Later instances reuse it and instead finish
           // an older instance that paused without finishing.
           if (processBA == null) {
               processBA = new BA(this.getApplicationContext(), null, null, "com.pelrador", "com.pelrador.erpimage");
            processBA.loadHtSubs(this.getClass());
            // Registers the display density so BALayout can convert dip values into pixels.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (erpimage).");
				p.finish();
			}
		}
        // Keeps the activity marked paused until the first layout has run and events can be
        // delivered.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        
        // Drops the previous activity runtime so nothing targets the old instance's views while
        // this one is set up.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter service is given the chance to start first, and wl is handed to the helper;
        // the 5 ms layout poll is posted here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the layout reports a nonzero width, then runs
	 * afterFirstLayout once. It stops early when a layout has already finished or when no instance
	 * is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params, turning the layout's size
			// into fixed values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance runtime and raises globals, then activity_create, then
	 * activity_resume, in that order. It returns at once if a newer instance has become current,
	 * and checks that again after create.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.pelrador", "com.pelrador.erpimage");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for this instance's views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity before create, and on the first
        // create also about the shell itself.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.pelrador.erpimage", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals, then activity globals, must run before activity_create, because
        // _activity_create uses the wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (erpimage) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (erpimage) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, rebuilds the options menu through reflection so that items added
        // during create are shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items arrive from the runtime while activity_create runs; the list is created lazily on
		// the first item.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A hook may take over the whole menu. Otherwise each stored item becomes a menu entry whose
	 * click raises <eventName>_click, using the lowercased event name.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button through reflection, and only when an
            // activity_actionbarhomeclick sub exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
					// 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so addToBar items are placed in the
					// bar when there is room.
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // 16908332 is android.R.id.home, the action bar home button, which raises
    // activity_actionbarhomeclick.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching sub exists, which avoids an event call on
       // every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * Raises the click from the UI thread with the item title as sender and always reports the
		 * click as consumed.
		 */
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return erpimage.class;
	}
    /**
     * Cached answers to whether the keypress and keyup subs exist; null until the first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
		    // On API 18 and later, Back is handled in a runnable posted to the handler instead of
		    // inline, and the key is reported as handled at once.
		    if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
		            android.os.Build.VERSION.SDK_INT >= 18) {
		        HandleKeyDelayed hke = new HandleKeyDelayed();
		        hke.kc = keyCode;
		        BA.handler.post(hke);
		        return true;
		    }
            else {
                // Other keys are handled inline; when the handler does not consume them they fall
                // through to the default handling.
                if (new HandleKeyDelayed().runDirectly(keyCode))
		            return true;
            }
        }
		return super.onKeyDown(keyCode, event);	
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * Raises activity_keypress; a null or true result means consumed. A false result on Back
         * finishes the activity. _activity_keypress here always returns false, so Back closes this
         * screen, and the Menu key opens the popup and then still reaches super.onKeyDown.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
        
    }
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as keypress: a null or true result from activity_keyup consumes the key;
			// anything else goes to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it rather than the one that
		// created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Only the current instance with a built runtime raises activity_pause; userClosed is
        // isFinishing, which _activity_pause uses to unregister from starter.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
        // Dismisses any open message box before pausing.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (erpimage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (erpimage) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared, so
        // posted work such as ResumeMessage or WaitForLayout stops acting on this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Later resumes post activity_resume, so it runs after the rest of the resume cycle
        	// and only if this instance is still current by then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly; run does nothing unless that same instance is still mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (erpimage) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The runtime gets the result first so that code waiting on it is called; the hook then
        // receives only the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, with true when the grant value is
     * 0, which is PackageManager.PERMISSION_GRANTED.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Reached through the activity_configchanged event raised in onConfigurationChanged; all of the
 * work happens in ResumableSub_Activity_ConfigChanged.
 */
public static void _activity_configchanged() throws Exception {
    new ResumableSub_Activity_ConfigChanged(null).resume(processBA, null);
}

public static String _activity_create(boolean firstTime) throws Exception {
    try {
        // Initializes the shared erpsystem helper before anything else uses it.
        mostCurrent._merp._initialize(processBA, getObject(), "");
        // Registers this screen with starter under the name ErpImage.
        starter._addthis(erppublic._getthis(mostCurrent.activityBA, getObject()), "ErpImage");
        JavaObject activityObject = new JavaObject();
        // When the activity is taller than wide, ShowTool clears the fullscreen flag through its
        // public name.
        if (mostCurrent._activity.getHeight() > mostCurrent._activity.getWidth()) {
            activityObject.InitializeContext(processBA);
            activityObject.RunMethod("ShowTool", (Object[]) Common.Null);
            new JavaObject();
        }
        JavaObject activityView = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                mostCurrent._activity.getObject());
        // SOFT_INPUT_ADJUST_RESIZE
        activityView.RunMethodJO("getContext", (Object[]) Common.Null).RunMethodJO("getWindow", (Object[]) Common.Null)
                .RunMethod("setSoftInputMode", new Object[]{32});
        // Keeps the parent view so the rotation sub can read its measured size later.
        mostCurrent._activityparent = activityView.RunMethodJO("getParent", (Object[]) Common.Null);
        // Without auto orientation, the saved rotation is reset to 0 and the current orientation
        // is held through CloseOrientation, which is mode -4.
        if (!erppublic._autoorientation) {
            erppublic._orientation = 0;
            _setorientation(-4);
        }
        mostCurrent._activity.setColor(Colors.White);
        // The activity size is copied to the static fields before the toolbar and image view are
        // placed from it.
        _mwidth = mostCurrent._activity.getWidth();
        _mheight = mostCurrent._activity.getHeight();
        mostCurrent._toolbar1._initialize(mostCurrent.activityBA, getObject(), "ToolBar1");
        _mtop = erppublic._statusbartop;
        mostCurrent._activity.AddView(mostCurrent._toolbar1._getbase().getObject(), 0, _mtop,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(50));
        // Shows a fixed title until _getparameter replaces it with the picture size.
        mostCurrent._toolbar1._settitel("\u6b63\u5728\u52a0\u8f7d(\u8bf7\u7a0d\u5019)...");
        // The keys Back and More are what _toolbar1_click switches on.
        mostCurrent._toolbar1._add(false, "Back", "\u8fd4\u56de", (byte) 0, "ic_arrow_back_white_24dp");
        mostCurrent._toolbar1._add(true, "More", "\u66f4\u591a", (byte) 0, "menu1");
        // The image view starts below the toolbar and fills the rest. Example: a 2000 px tall
        // activity, a 60 px status bar offset and density 3 give a 150 px toolbar, so _mtop
        // becomes 210 and _mheight becomes 1790.
        _mtop += Common.DipToCurrent(50);
        _mheight -= _mtop;
        mostCurrent._erpimageview1.Initialize(mostCurrent.activityBA, "ErpImageView1");
        mostCurrent._activity.AddView(mostCurrent._erpimageview1.getObject(), 0, _mtop, _mwidth, _mheight);
        // Zoom is limited to between a quarter and ten times; 64 dip is passed as the translate
        // padding.
        mostCurrent._erpimageview1.setMinScale(0.25F);
        mostCurrent._erpimageview1.setMaxScale(10.0F);
        mostCurrent._erpimageview1.setTranslatePadding(Common.DipToCurrent(64));
        mostCurrent._erpimageview1.setGravity(Gravity.FILL);
    } catch (Exception e) {
        processBA.setLastException(e);
        erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
    }
    return "";
}

public static boolean _activity_keypress(int keyCode) throws Exception {
    try {
        // The Menu key opens the popup menu. Returning false lets HandleKeyDelayed finish the
        // activity on Back.
        if (keyCode == KeyCodes.KEYCODE_MENU) {
            _openmenu();
        }
    } catch (Exception e) {
        processBA.setLastException(e);
        erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
    }
    return false;
}

public static String _activity_pause(boolean userClosed) throws Exception {
    // Only a user close unregisters the load key from starter and cancels the notification; a
    // pause for rotation or for another app keeps both.
    if (userClosed) {
        try {
            starter._delthis(BA.NumberToString(_mloadkey));
            starter._notificationcancel();
        } catch (Exception e) {
            processBA.setLastException(e);
            erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
        }
    }
    return "";
}

public static String _activity_resume() throws Exception {
    try {
        // Shows the notification on every resume unless starter._isfirst is 3.
        if (starter._isfirst != 3) {
            starter._notificationshow("\u56fe\u5f62\u9884\u89c8", getObject());
        }
        // With auto orientation on, each resume frees rotation again through mode -2.
        if (erppublic._autoorientation) {
            _setorientation(-2);
        }
    } catch (Exception e) {
        processBA.setLastException(e);
        erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
    }
    return "";
}

public static String _cloth_click() throws Exception {
    try {
        new LabelWrapper();
        LabelWrapper clicked = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        ColorDrawable border = new ColorDrawable();
        // The tag set in _showclothbox is the cloth index; clicking the cloth that is already
        // selected changes nothing.
        int index = (int) BA.ObjectToNumber(clicked.getTag());
        if (index == _mselectcloth) {
            return "";
        }
        LabelWrapper oldLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) mostCurrent._mclothlab.Get(_mselectcloth));
        // The old selection returns to a gray caption and a light gray border, built from the same
        // 12 dip radius and 1 dip border used in _showclothbox.
        oldLabel.setTextColor(Colors.Gray);
        LabelWrapper oldBox = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) mostCurrent._mclothlabbox.Get(_mselectcloth));
        border.Initialize2(Colors.White, Common.DipToCurrent(12), Common.DipToCurrent(1), Colors.LightGray);
        oldBox.setBackground(border.getObject());
        _mselectcloth = index;
        LabelWrapper newLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) mostCurrent._mclothlab.Get(_mselectcloth));
        // The new selection gets a red caption and a red border, matching how _showclothbox marks
        // the selected cloth.
        newLabel.setTextColor(Colors.Red);
        LabelWrapper newBox = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) mostCurrent._mclothlabbox.Get(_mselectcloth));
        border.Initialize2(Colors.White, Common.DipToCurrent(12), Common.DipToCurrent(1), Colors.Red);
        newBox.setBackground(border.getObject());
        Arrays.fill(new String[0], "");
        // Recomputes the stitch colors for the new cloth. Both parts must be present and the first
        // must be non-empty; otherwise the stitch colors from the previous draw are kept.
        String[] colors = Regex.Split("\t",
                _fundesigncolor(_mcolorchange, _mdesigncolor[_mselectcloth], _msequincolor[_mselectcloth]));
        if (colors.length > 1 && colors[0].length() > 0) {
            mostCurrent._embimage._color(0, colors[0]);
            mostCurrent._embimage._sequincolor(0, colors[1]);
        }
        // The cloth background color is the numeric value that erppublic._val gives for the
        // cloth's whole design color string.
        mostCurrent._embimage._setclothcolor((int) Double.parseDouble(erppublic._val(mostCurrent.activityBA,
                _mdesigncolor[_mselectcloth])));
        // Redraws the whole design into _mbmp at the current view size, then hands the bitmap to
        // the view again so the change appears.
        mostCurrent._embimage._drwaemb(mostCurrent._mbmp, _membary, _mwidth, _mheight, 0, 0, 0.0, _mwidth, _mheight);
        mostCurrent._erpimageview1.SetBitmap(mostCurrent.activityBA, mostCurrent._mbmp.getObject());
    } catch (Exception e) {
        processBA.setLastException(e);
        erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
    }
    return "";
}

public static Object _createuri(String uri) throws Exception {
    // Calls Uri.parse through reflection; on failure the error is logged and null is returned,
    // which _sendphotomessage then puts in the intent.
    Reflection reflection = new Reflection();
    try {
        return reflection.RunStaticMethod("android.net.Uri", "parse", new Object[]{uri},
                new String[]{"java.lang.String"});
    } catch (Exception e) {
        processBA.setLastException(e);
        erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
        return null;
    }
}

public static String _erpimageview1_click(int x, int y) throws Exception {
    try {
        // Each tap zooms in by 10 percent around the tapped point.
        mostCurrent._erpimageview1.PreScale(1.1F, x, y);
    } catch (Exception e) {
        processBA.setLastException(e);
        erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
    }
    return "";
}

public static String _erpimageview1_longclick(int x, int y) throws Exception {
    try {
        // scale back to the original size around the touched point
        TouchImageViewWrapper imageView = mostCurrent._erpimageview1;
        float scaleX = imageView.getScaleX();
        // Example: at scale 2.5 the factor is 0.4, which brings the scale back to 1.
        imageView.PreScale((float) (1.0 / (double) scaleX), x, y);
    } catch (Exception e) {
        processBA.setLastException(e);
        erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
    }
    return "";
}

// Maps the color-change letters (A-Z, a-z) to entries of the design and sequin color lists.
public static String _fundesigncolor(String colorChange, String designColors, String sequinColors) throws Exception {
    Arrays.fill(new String[0], "");
    Arrays.fill(new String[0], "");
    StringBuilderWrapper designResult = new StringBuilderWrapper();
    StringBuilderWrapper sequinResult = new StringBuilderWrapper();
    new erprun()._initialize(processBA);
    try {
        // Design and sequin color lists are comma-separated. An empty sequin list reuses the
        // design list, so every sequin color then falls back to the design color.
        String[] designAry = Regex.Split(",", designColors);
        String[] sequinAry;
        if (sequinColors.length() == 0) {
            sequinAry = designAry;
        } else {
            sequinAry = Regex.Split(",", sequinColors);
        }
        int length = colorChange.length();
        // No color change letters gives an empty result with no tab; callers split it into one
        // part and so skip recoloring.
        if (length == 0) {
            return "";
        }
        // Letter positions are 1-based and may reach the letter count, so both lists are padded
        // with empty strings to at least letters + 1 entries, and entry 0 is never read. Example:
        // 5 letters and a 3-entry design list pad the list to 6 entries.
        int needed = length + 1;
        if (designAry.length < needed) {
            designAry = _redimstring(true, designAry, needed);
        }
        if (sequinAry.length < needed) {
            sequinAry = _redimstring(true, sequinAry, needed);
        }
        designResult.Initialize();
        sequinResult.Initialize();
        for (int k = 0; k <= length - 1; k++) {
            // A to Z give 1 to 26 and a to z give 27 to 52; any other character gives 0 and is
            // skipped, as is any position above the letter count. Example: letters AB with design
            // list 0,red,blue and no sequins give ,red,blue on both sides of the tab.
            int pos = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".indexOf(colorChange.substring(k, k + 1)) + 1;
            if (pos > 0 && pos <= length) {
                designResult.Append(",").Append(designAry[pos]);
                // A sequin entry is used only if it starts with a digit; empty or non-numeric
                // entries fall back to the design color at the same position.
                if (sequinAry[pos].length() > 0) {
                    if (!Common.IsNumber(sequinAry[pos].substring(0, 1))) {
                        sequinResult.Append(",").Append(designAry[pos]);
                    } else {
                        sequinResult.Append(",").Append(sequinAry[pos]);
                    }
                } else {
                    sequinResult.Append(",").Append(designAry[pos]);
                }
            }
        }
        // Both halves start with a comma and are joined by a tab; callers split on the tab and
        // pass each half to erpclsimge._color and _sequincolor.
        return designResult.ToString() + "\t" + sequinResult.ToString();
    } catch (Exception e) {
        processBA.setLastException(e);
        erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
        return "";
    }
}

public static int _getorientation() throws Exception {
    Reflection reflection = new Reflection();
    double orientation;
    try {
        // Walks from the current activity to its window manager and default display through
        // reflection and reads Display.getOrientation, a rotation from 0 to 3. -1 signals failure,
        // which is recorded but not logged.
        reflection.Target = reflection.GetActivity(processBA);
        reflection.Target = reflection.RunMethod("getWindowManager");
        reflection.Target = reflection.RunMethod("getDefaultDisplay");
        orientation = BA.ObjectToNumber(reflection.RunMethod("getOrientation"));
    } catch (Exception e) {
        processBA.setLastException(e);
        return -1;
    }
    return (int) orientation;
}

public static void _getparameter(Object[] parameters) throws Exception {
    // All of the loading work happens in ResumableSub_GetParameter; the array layout is described
    // on its _mary field.
    new ResumableSub_GetParameter(null, parameters).resume(processBA, null);
}

public static String _globals() throws Exception {
    // Runs on every activity create, so each new instance starts with fresh wrappers and empty
    // color data, and _mloadkey gets a new timestamp each time.
    mostCurrent._toolbar1 = new erptoolbar();
    mostCurrent._activityparent = new JavaObject();
    mostCurrent._embimage = new erpclsimge();
    _membary = new int[0];
    mostCurrent._mbmp = new CanvasWrapper.BitmapWrapper();
    mostCurrent._erpimageview1 = new TouchImageViewWrapper();
    _filename = "";
    _embitem = "";
    _bitinfo = "";
    _mwidth = 0;
    _mheight = 0;
    _mtop = 0;
    mostCurrent._mclothbox = new PanelWrapper();
    mostCurrent._mclothlab = new List();
    mostCurrent._mclothlabbox = new List();
    _mcolorchange = "";
    Arrays.fill(_mdesigncolor = new String[0], "");
    Arrays.fill(_msequincolor = new String[0], "");
    _mselectcloth = 0;
    _mloadkey = DateTime.getNow();
    mostCurrent._merp = new erpsystem();
    return "";
}

public static void _information() throws Exception {
    // Starts the info box sub; it returns before the query has finished.
    new ResumableSub_Information(null).resume(processBA, null);
}

public static void _openmenu() throws Exception {
    // Starts the popup menu sub; it returns while the popup is still open.
    new ResumableSub_OpenMenu(null).resume(processBA, null);
}

public static String _process_globals() throws Exception {
    // Runs once per process; the two rects outlive instances and are set again before each use.
    _sourceimagerect = new CanvasWrapper.RectWrapper();
    _touchimageviewrect = new CanvasWrapper.RectWrapper();
    return "";
}

public static String[] _redimstring(boolean preserve, String[] source, int size) throws Exception {
    ByteConverter converter = new ByteConverter();
    try {
        // Always returns a new array of the requested size filled with empty strings; the preserve
        // argument plays no part in the result.
        String[] result = new String[size];
        Arrays.fill(result, "");
        int length = source.length;
        // Copies min(size, source length) entries and leaves the rest empty. Example: 3 entries
        // resized to 5 give those 3 plus two empty strings, while 5 entries resized to 3 keep the
        // first 3.
        if (size > length) {
            converter.ArrayCopy(source, 0, result, 0, length);
            return result;
        }
        converter.ArrayCopy(source, 0, result, 0, size);
        return result;
    } catch (Exception e) {
        processBA.setLastException(e);
        String[] result = new String[size];
        Arrays.fill(result, "");
        return result;
    }
}

public static String _resizeclothbox(int width, int height) throws Exception {
    new ScrollView2DWrapper();
    try {
        // Moves the 120 dip strip so its bottom edge is at height + _mtop, and widens the scroll
        // view, which must be the panel's first child, as _showclothbox adds it.
        mostCurrent._mclothbox.SetLayout(0, height + _mtop - Common.DipToCurrent(120), width,
                Common.DipToCurrent(120));
        ((ScrollView2DWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollView2DWrapper(),
                (TwoDScrollView) mostCurrent._mclothbox.GetView(0).getObject())).setWidth(width);
    } catch (Exception e) {
        processBA.setLastException(e);
        erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
    }
    return "";
}

public static String _sendphotomessage(String address, String body, String title, String dir, String fileName) throws Exception {
    IntentWrapper intent = new IntentWrapper();
    try {
        // Builds an ACTION_SEND intent whose component is this package's erpimage class.
        intent.Initialize("android.intent.action.SEND", "");
        intent.SetComponent(B4AApplication.getPackageName() + ".erpimage");
        intent.SetType("vnd.android-dir/mms-sms");
        if (fileName.length() > 0) {
            if (erppublic._sdkversion > 22) {
                intent.PutExtra("android.intent.extra.STREAM", starter._provider._getfileuri(fileName));
            } else {
                intent.PutExtra("android.intent.extra.STREAM", _createuri("file://" + File.Combine(dir, fileName)));
            }
            intent.SetType("image/*");
        } else {
            intent.SetType("text/plain");
        }
        // The body is put in both sms_body and EXTRA_TEXT, so SMS apps and general share targets
        // both receive it.
        intent.PutExtra("sms_body", body);
        intent.PutExtra("android.intent.extra.TEXT", body);
        intent.PutExtra("address", address);
        // What gets started is a chooser titled with title that wraps the send intent.
        intent.WrapAsIntentChooser(title);
        Common.StartActivity(processBA, intent.getObject());
    } catch (Exception e) {
        processBA.setLastException(e);
        erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
    }
    return "";
}

// -2 unlocks, -4 locks, -3 follows the saved orientation, other values are passed to changeScreenOrientation.
public static String _setorientation(int mode) throws Exception {
    JavaObject activityObject = new JavaObject();
    try {
        activityObject.InitializeContext(processBA);
        // Mode -3 maps the saved rotation: 1 gives changeScreenOrientation(0), which is landscape;
        // 3 gives 1, which is reverse landscape; anything else gives -1, which is unspecified.
        if (mode == -3) {
            if (erppublic._orientation == 1) {
                activityObject.RunMethod("changeScreenOrientation", new Object[]{0});
            } else if (erppublic._orientation == 3) {
                activityObject.RunMethod("changeScreenOrientation", new Object[]{1});
            } else {
                activityObject.RunMethod("changeScreenOrientation", new Object[]{-1});
            }
        } else if (mode == -2) {
            activityObject.RunMethod("OpenOrientation", (Object[]) Common.Null);
        } else if (mode == -4) {
            activityObject.RunMethod("CloseOrientation", (Object[]) Common.Null);
        } else {
            activityObject.RunMethod("changeScreenOrientation", new Object[]{mode});
        }
    } catch (Exception e) {
        processBA.setLastException(e);
        // Failures here only go to the log, not through _logerror2.
        Common.LogImpl("9961497", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
    }
    return "";
}

// Enlarges the image when its shorter scaled side fills less than 30% of the view.
public static String _setprescale(int bitmapWidth, int bitmapHeight, int viewWidth, int viewHeight) throws Exception {
    try {
        // Example: a 1000 x 200 bitmap at scale 0.5 is 500 x 100 on screen. The height is the
        // shorter side, and 100 / 1000 = 0.1 is below 0.3 in a 1000 px tall view, so the factor is
        // 300 / 100 = 3.
        double scale = mostCurrent._erpimageview1.getScaleX();
        double scaledWidth = (double) bitmapWidth * scale;
        double scaledHeight = scale * (double) bitmapHeight;
        double factor;
        if (scaledWidth > scaledHeight) {
            if (!(scaledHeight / (double) viewHeight < 0.3)) {
                return "";
            }
            factor = (double) viewHeight * 0.3 / scaledHeight;
        } else {
            if (!(scaledWidth / (double) viewWidth < 0.3)) {
                return "";
            }
            factor = (double) viewWidth * 0.3 / scaledWidth;
        }
        TouchImageViewWrapper imageView = mostCurrent._erpimageview1;
        // The pivot is half the bitmap's width and height, its center in bitmap pixels.
        imageView.PreScale((float) factor, (int) ((double) bitmapWidth / 2.0), (int) ((double) bitmapHeight / 2.0));
    } catch (Exception e) {
        processBA.setLastException(e);
        erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
    }
    return "";
}

public static String _sharedesign() throws Exception {
    CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
    new erprun()._initialize(processBA);
    try {
        String dir;
        // The PNG goes to the provider's shared folder when a file provider is in use, otherwise
        // to the app root folder.
        if (starter._provider._usefileprovider) {
            dir = starter._provider._sharedfolder;
        } else {
            dir = erppublic._rootdir;
        }
        // Only the last extension is swapped: a.b.dst becomes a.b.png. A name with no dot, or
        // whose only dot is its first character, just gets .png appended, so .dst becomes
        // .dst.png.
        int dot = _filename.lastIndexOf(".");
        String pngName;
        if (dot > 0) {
            pngName = _filename.substring(0, dot) + ".png";
        } else {
            pngName = _filename + ".png";
        }
        // Any older PNG with the same name is deleted before the new one is written.
        if (File.Exists(dir, pngName)) {
            File.Delete(dir, pngName);
        }
        // A copy made from _mbmp is what gets compressed, as a full-quality PNG.
        bitmap.Initialize3(mostCurrent._mbmp.getObject());
        new File.OutputStreamWrapper();
        File.OutputStreamWrapper out = File.OpenOutput(dir, pngName, false);
        try {
            bitmap.WriteToStream(out.getObject(), 100, BA.getEnumFromString(Bitmap.CompressFormat.class, "PNG"));
        } finally {
            out.Close();
        }
        // The address is left empty, the body is the pixel size as W*H and the chooser title is
        // the file name.
        _sendphotomessage("",
                BA.NumberToString(mostCurrent._mbmp.getWidth()) + "*"
                + BA.NumberToString(mostCurrent._mbmp.getHeight()), _filename, dir, pngName);
    } catch (Exception e) {
        processBA.setLastException(e);
        erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
    }
    return "";
}

// Builds the bottom strip with one preview per cloth color.
public static String _showclothbox() throws Exception {
    ImageViewWrapper preview = new ImageViewWrapper();
    ScrollView2DWrapper scroll = new ScrollView2DWrapper();
    LabelWrapper caption = new LabelWrapper();
    LabelWrapper box = new LabelWrapper();
    ColorDrawable border = new ColorDrawable();
    // the previews get their own bitmaps: _mbmp stays the full picture (share, info, re-layout)
    CanvasWrapper.BitmapWrapper cell = new CanvasWrapper.BitmapWrapper();
    Arrays.fill(new String[0], "");
    try {
        // The strip sits 120 dip above the bottom of the activity, over the lower part of the
        // image view, and is _mwidth wide.
        mostCurrent._mclothbox.Initialize(mostCurrent.activityBA, "");
        mostCurrent._activity.AddView(mostCurrent._mclothbox.getObject(), 0,
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(120), _mwidth,
                Common.DipToCurrent(120));
        scroll.Initialize(mostCurrent.activityBA, _mwidth, Common.DipToCurrent(120), "");
        mostCurrent._mclothbox.AddView(scroll.getObject(), 0, 0, _mwidth, Common.DipToCurrent(120));
        mostCurrent._mclothlab.Initialize();
        mostCurrent._mclothlabbox.Initialize();
        int left = Common.DipToCurrent(5);
        // One box, preview and caption is made per entry of _mdesigncolor; with an empty array the
        // loop does not run and the strip stays empty.
        int last = _mdesigncolor.length - 1;
        for (int index = 0; index <= last; index++) {
            // The same wrappers are initialized again on every pass, which creates a new view each
            // time; the lists keep the view objects, not the wrappers.
            box.Initialize(mostCurrent.activityBA, "Cloth");
            // The tag is the index that _cloth_click reads to find this cloth in the parallel
            // lists.
            box.setTag(index);
            scroll.getPanel()
                    .AddView(box.getObject(), left, 0, Common.DipToCurrent(100), Common.DipToCurrent(119));
            mostCurrent._mclothlabbox.Add(box.getObject());
            // The first comma field of the design color string is split on a colon, and the part
            // after the colon becomes the caption; without a colon the caption is a fixed prefix
            // plus the 1-based index.
            String[] designParts = Regex.Split(",", _mdesigncolor[index]);
            String[] nameParts = Regex.Split(":", designParts[0]);
            preview.Initialize(mostCurrent.activityBA, "");
            preview.setGravity(Gravity.FILL);
            scroll.getPanel()
                    .AddView(preview.getObject(), left + Common.DipToCurrent(5), Common.DipToCurrent(5),
                    Common.DipToCurrent(90), Common.DipToCurrent(90));
            caption.Initialize(mostCurrent.activityBA, "");
            // The selected cloth gets a red caption and a red border; every other cloth gets gray
            // and light gray.
            if (index == _mselectcloth) {
                caption.setTextColor(Colors.Red);
                border.Initialize2(Colors.White, Common.DipToCurrent(12), Common.DipToCurrent(1), Colors.Red);
            } else {
                caption.setTextColor(Colors.Gray);
                border.Initialize2(Colors.White, Common.DipToCurrent(12), Common.DipToCurrent(1), Colors.LightGray);
            }
            box.setBackground(border.getObject());
            if (nameParts.length > 1) {
                caption.setText(BA.ObjectToCharSequence(nameParts[1]));
            } else {
                caption.setText(BA.ObjectToCharSequence("\u5e03\u8272" + BA.NumberToString(index + 1)));
            }
            caption.setColor(Colors.White);
            caption.setGravity(Gravity.CENTER);
            BA activityBA = mostCurrent.activityBA;
            float maxWidth = Common.DipToCurrent(85);
            float maxHeight = Common.DipToCurrent(15);
            String text = caption.getText();
            // The caption size comes from erppublic._getmaxfontsize for an 85 x 15 dip area, with
            // 12 and 15 times _fontzoom passed as the two size bounds.
            float minSize = erppublic._fontzoom * 12.0F;
            caption.setTextSize(erppublic._getmaxfontsize(activityBA, maxWidth, maxHeight, text, minSize, 0, (byte) 0,
                    erppublic._fontzoom * 15.0F));
            scroll.getPanel()
                    .AddView(caption.getObject(), left + Common.DipToCurrent(5), Common.DipToCurrent(95),
                    Common.DipToCurrent(90), Common.DipToCurrent(19));
            mostCurrent._mclothlab.Add(caption.getObject());
            // Each preview is colored with its own cloth's stitch colors, using the same
            // split-and-check rule as _cloth_click.
            String[] colors = Regex.Split("\t", _fundesigncolor(_mcolorchange, _mdesigncolor[index], _msequincolor[index]));
            if (colors.length > 1 && colors[0].length() > 0) {
                mostCurrent._embimage._color(0, colors[0]);
                mostCurrent._embimage._sequincolor(0, colors[1]);
            }
            // Previews use one fixed cloth color instead of each entry's own value, which only
            // _cloth_click and the load apply to the main picture.
            mostCurrent._embimage._setclothcolor(16777215);
            // Each preview is drawn at 90*90 dip into its own bitmap. Colours set in the last pass stay on
            // _embimage.
            mostCurrent._embimage._drwaemb(cell, _membary, Common.DipToCurrent(90),
                    Common.DipToCurrent(90), 0, 0, 0.0, Common.DipToCurrent(90), Common.DipToCurrent(90));
            preview.setBitmap(cell.getObject());
            // Cells are 105 dip apart, a 100 dip box plus a 5 dip gap. For three cloths, left goes
            // 5, 110, 215, 320 dip, and 320 dip becomes the scroll panel width.
            left += Common.DipToCurrent(105);
        }
        scroll.getPanel().setWidth(left);
        scroll.getPanel().setHeight(Common.DipToCurrent(120));
    } catch (Exception e) {
        processBA.setLastException(e);
        erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
    }
    return "";
}

public static String _toolbar1_click(String key, boolean isRight) throws Exception {
    try {
        // switchObjectToInt returns the position of key in the list: More gives 0 and opens the
        // menu, Back gives 1 and closes the activity, and any other key does nothing.
        int choice = BA.switchObjectToInt(key, "More", "Back");
        if (choice == 0) {
            _openmenu();
        } else if (choice == 1) {
            mostCurrent._activity.Finish();
        }
    } catch (Exception e) {
        processBA.setLastException(e);
        erppublic._logerror2(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA));
    }
    return "";
}

/**
 * Called by name from _activity_create and the rotation sub; the return value only gives RunMethod
 * a result.
 */
public int ShowTool() {
    getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    return 1;
}

/**
 * Called by name from the rotation sub when the activity is taller than wide.
 */
public int HideTool() {
    getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    return 1;
}

@Override
public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Every configuration change raises activity_configchanged, which runs the resumable relayout
    // sub.
    processBA.raiseEvent(null, "activity_configchanged");
}

// SCREEN_ORIENTATION_SENSOR
public void OpenOrientation() {
    // Reached by name through _setorientation(-2), which _activity_resume uses when auto
    // orientation is on.
    setRequestedOrientation(4);
}

// SCREEN_ORIENTATION_USER
public void CloseOrientation() {
    // Reached by name through _setorientation(-4), which _activity_create uses when auto
    // orientation is off.
    setRequestedOrientation(2);
}

/**
 * Maps display rotations 0 to 3 onto requested orientations: 0 landscape, 1 reverse landscape, 2
 * portrait, 3 reverse portrait, anything else unspecified. _setorientation calls it with 0, 1 or
 * -1 for mode -3 and with any other mode value directly.
 */
public void changeScreenOrientation(int rotation) {
    switch (rotation) {
        case 0:
            setRequestedOrientation(0);
            break;
        case 1:
            setRequestedOrientation(8);
            break;
        case 2:
            setRequestedOrientation(1);
            break;
        case 3:
            setRequestedOrientation(9);
            break;
        default:
            setRequestedOrientation(-1);
            break;
    }
}

public static void _complete(List list) throws Exception {}

/**
 * Runs after each configuration change as a chain of states separated by 50 ms sleeps. It sets the
 * fullscreen flag, reads the new rotation and parent size, resizes the panel, toolbar and image
 * view, rebuilds the cloth strip and finally centers the picture. Each Sleep returns from resume,
 * and the runtime calls resume again in the next state.
 */
public static class ResumableSub_Activity_ConfigChanged extends BA.ResumableSub {
    JavaObject _javaobjectinstance = null;
    PanelWrapper _ajo = null;
    /**
     * Parent size measured after the first sleep; both must be nonzero for the relayout to go
     * ahead.
     */
    int _width = 0;
    int _height = 0;
    erpimage parent;

    public ResumableSub_Activity_ConfigChanged(erpimage parent) {
        this.parent = parent;
    }

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        while (true) {
            try {
                while (true) {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            continue;
                        case 1:
                            state = 18;
                            // From here on, any exception jumps to state 17, which logs it and
                            // exits through state 18.
                            catchState = 17;
                            state = 3;
                            continue;
                        case 3:
                            state = 4;
                            catchState = 17;
                            (_javaobjectinstance = new JavaObject()).InitializeContext(processBA);
                            continue;
                        case 4:
                            state = 9;
                            // Taller than wide sets the fullscreen flag through HideTool;
                            // otherwise ShowTool clears it.
                            if (mostCurrent._activity.getHeight() > mostCurrent._activity.getWidth()) {
                                state = 6;
                                continue;
                            }
                            state = 8;
                            continue;
                        case 6:
                            state = 9;
                            _javaobjectinstance.RunMethod("HideTool", (Object[]) Common.Null);
                            continue;
                        case 8:
                            state = 9;
                            _javaobjectinstance.RunMethod("ShowTool", (Object[]) Common.Null);
                            continue;
                        case 9:
                            state = 10;
                            // Waits 50 ms so that state 19 reads the parent's size after the new
                            // layout pass.
                            Common.Sleep(mostCurrent.activityBA, this, 50);
                            state = 19;
                            return;
                        case 10:
                            state = 15;
                            // A zero width or height means the parent has not been measured; the
                            // sub then returns without a Sleep or WaitFor and ends, leaving every
                            // size as it was.
                            if (_width != 0 && _height != 0) {
                                continue;
                            }
                            state = 12;
                            continue;
                        case 12:
                            state = 15;
                            return;
                        case 15:
                            state = 18;
                            // The activity panel and the sizes stored in starter follow the
                            // parent's measured size.
                            _ajo.setWidth(_width);
                            _ajo.setHeight(_height);
                            starter._m_width = _width;
                            starter._m_height = _height;
                            Common.Sleep(mostCurrent.activityBA, this, 50);
                            state = 20;
                            return;
                        case 17:
                            state = 18;
                            catchState = 0;
                            erppublic._logerror2(mostCurrent.activityBA,
                                    Common.LastException(mostCurrent.activityBA));
                            continue;
                        case 18:
                            state = -1;
                            catchState = 0;
                            continue;
                        case 19:
                            state = 10;
                            // Saves the new rotation so that _setorientation(-3) can restore it.
                            erppublic._orientation = _getorientation();
                            _ajo = new PanelWrapper();
                            _ajo = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) mostCurrent._activity.getObject());
                            _width = (int) BA.ObjectToNumber(mostCurrent._activityparent.RunMethod("getMeasuredWidth",
                                    (Object[]) Common.Null));
                            _height = (int) BA.ObjectToNumber(mostCurrent._activityparent.RunMethod("getMeasuredHeight",
                                    (Object[]) Common.Null));
                            continue;
                        case 20:
                            state = 18;
                            // Same layout rule as in activity create: the image view runs from
                            // _mtop to the bottom and the toolbar is stretched to the new width.
                            // Example: a 2400 x 1080 parent with _mtop at 210 gives a 2400 x 870
                            // image view.
                            _mwidth = _width;
                            _mheight = _height - _mtop;
                            mostCurrent._toolbar1._resize(_width);
                            mostCurrent._erpimageview1.SetLayout(0, _mtop, _mwidth, _mheight);
                            Common.Sleep(mostCurrent.activityBA, this, 50);
                            state = 21;
                            return;
                        case 21:
                            state = 18;
                            // The view rect takes the new view size so that the later centering
                            // uses it.
                            _touchimageviewrect.Initialize(0, 0, _mwidth, _mheight);
                            Common.Sleep(mostCurrent.activityBA, this, 50);
                            state = 22;
                            return;
                        case 22:
                            state = 18;
                            // Zooms in if the picture is now too small for the new view, then
                            // removes the old strip panel and builds a new one at the new width
                            // and bottom edge.
                            _setprescale(mostCurrent._mbmp.getWidth(), mostCurrent._mbmp.getHeight(), _mwidth, _mheight);
                            mostCurrent._mclothbox.RemoveAllViews();
                            mostCurrent._mclothbox.RemoveView();
                            _showclothbox();
                            Common.Sleep(mostCurrent.activityBA, this, 50);
                            state = 23;
                            return;
                        case 23:
                            state = 18;
                            // The whole bitmap is centered in the resized view last, after the
                            // strip has been rebuilt.
                            mostCurrent._erpimageview1.ScaleSrcRectToDestRect(_sourceimagerect.getObject(),
                                    _touchimageviewrect.getObject(), "CENTER");
                            continue;
                        default:
                            continue;
                    }
                }
            } catch (Exception e) {
                // With catchState 0 the exception leaves resume; otherwise the machine jumps to
                // the catch state, records the exception and keeps looping.
                if (catchState == 0) {
                    throw e;
                }
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}

/**
 * Loads one item from the parameter array: either raw bytes already in the array, or Base64 data
 * fetched through erprun. It decodes the data as a plain picture or as one of several embroidery
 * formats, applies cloth and stitch colors, draws into _mbmp and shows the result. States 111 to
 * 117 are the resume points of the WaitFor calls; each stores the result and rejoins the flow.
 */
public static class ResumableSub_GetParameter extends BA.ResumableSub {
    /**
     * Embroidery bytes as shorts, used by every format decoder except DHE and DHA.
     */
    short[] _e = null;
    /**
     * Raw item bytes: a picture, embroidery data, or later the encoded PNG of the drawn design.
     */
    byte[] _d = null;
    boolean _misemb = false;
    int _w = 0;
    int _h = 0;
    int _x = 0;
    int _y = 0;
    double _tzoom = 0.0;
    int _t = 0;
    int _s = 0;
    String _filetype = "";
    int _j = 0;
    String _moldsysmdb = "";
    Map _temprs = null;
    String _a = "";
    byte[] _buffer = null;
    StringUtils _su = null;
    CompressedStreams _compress = null;
    erprun _run = null;
    String _mka001 = "";
    String _mka002 = "";
    String _showicongrid = "";
    List _listrs = null;
    ByteConverter _byteconv = null;
    /**
     * Color parts: first the GetClothColor reply pieces, then the tab-split output of
     * _fundesigncolor.
     */
    String[] _tcolor = null;
    StringBuilderWrapper _sb = null;
    String _result1 = "";
    File.OutputStreamWrapper _out = null;
    File.InputStreamWrapper _in = null;
    erpimage parent;
    /**
     * Indexes used: 0 embroidery flag, 1 file name, 2 file type, 3 item code, 4 and 5 decoder
     * settings, 6 raw bytes or a query value and also the grid marker, 7 data or a query value, 8
     * and 9 keys for the cloth color request.
     */
    Object[] _mary;

    public ResumableSub_GetParameter(erpimage parent, Object[] parameters) {
        this.parent = parent;
        _mary = parameters;
    }

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        while (true) {
            try {
                while (true) {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            _e = new short[0];
                            _d = new byte[0];
                            _misemb = false;
                            _w = 0;
                            _h = 0;
                            _x = 0;
                            _y = 0;
                            _tzoom = 0.0;
                            _t = 0;
                            _s = 0;
                            _filetype = "";
                            _j = 0;
                            _moldsysmdb = "";
                            _temprs = new Map();
                            _a = "";
                            _buffer = new byte[0];
                            _su = new StringUtils();
                            _compress = new CompressedStreams();
                            _run = new erprun();
                            _mka001 = "";
                            _mka002 = "";
                            _showicongrid = "";
                            continue;
                        case 1:
                            state = 110;
                            catchState = 109;
                            state = 3;
                            continue;
                        case 3:
                            state = 4;
                            catchState = 109;
                            // These statics are overwritten on every load, so _sharedesign and
                            // _information always act on the last loaded item.
                            _misemb = BA.ObjectToBoolean(_mary[0]);
                            _filename = BA.ObjectToString(_mary[1]);
                            _filetype = BA.ObjectToString(_mary[2]);
                            _embitem = BA.ObjectToString(_mary[3]);
                            _showicongrid = BA.ObjectToString(_mary[6]);
                            _mka001 = BA.ObjectToString(_mary[8]);
                            _mka002 = BA.ObjectToString(_mary[9]);
                            _run._initialize(processBA);
                            _a = BA.ObjectToString(_mary[7]);
                            continue;
                        case 4:
                            state = 41;
                            // An empty element 7 means element 6 already holds the bytes and no
                            // query runs; otherwise the bytes come from a query.
                            if (_a.length() == 0) {
                                state = 6;
                                continue;
                            }
                            state = 8;
                            continue;
                        case 6:
                            state = 41;
                            _d = (byte[]) _mary[6];
                            continue;
                        case 8:
                            state = 9;
                            continue;
                        case 9:
                            state = 32;
                            // The grid marker INVCG reads INVCG keyed by item code and file name;
                            // otherwise embroidery items query ADMMG and other items query ADMME,
                            // both keyed by elements 6, 7 and 1.
                            if (_showicongrid.equals("INVCG")) {
                                state = 11;
                                continue;
                            }
                            state = 13;
                            continue;
                        case 11:
                            state = 32;
                            // _asp0 receives the parameters as one string, each value preceded by
                            // a tab, for @0, @1 and so on; WaitFor suspends until complete fires,
                            // and resume continues in state 111 with the result list.
                            Common.WaitFor("complete", processBA, this,
                                    _run._asp0(BA.NumberToString(0), "SELECT CG007 FROM INVCG WHERE CG001=@0 AND CG002=@1",
                                    "\t" + _embitem + "\t" + _filename));
                            state = 111;
                            return;
                        case 13:
                            state = 14;
                            continue;
                        case 14:
                            state = 31;
                            if (_misemb) {
                                state = 16;
                                continue;
                            }
                            state = 24;
                            continue;
                        case 16:
                            state = 17;
                            continue;
                        case 17:
                            state = 22;
                            // _moldsysmdb decides only the first argument passed to _asp0; the
                            // query text is the same on both branches.
                            if (_moldsysmdb.equals("Y")) {
                                state = 19;
                                continue;
                            }
                            state = 21;
                            continue;
                        case 19:
                            state = 22;
                            Common.WaitFor("complete", processBA, this,
                                    _run._asp0(BA.NumberToString(1),
                                    "SELECT CASE WHEN DATALENGTH(MG029)>0 THEN MG029 ELSE MG011 END FROM ADMMG WHERE MG001=@0 AND MG002=@1 AND MG003=@2",
                                    "\t" + BA.ObjectToString(_mary[6]) + "\t" + BA.ObjectToString(_mary[7]) + "\t"
                                    + BA.ObjectToString(_mary[1])));
                            state = 112;
                            return;
                        case 21:
                            state = 22;
                            Common.WaitFor("complete", processBA, this,
                                    _run._asp0(BA.NumberToString(0),
                                    "SELECT CASE WHEN DATALENGTH(MG029)>0 THEN MG029 ELSE MG011 END FROM ADMMG WHERE MG001=@0 AND MG002=@1 AND MG003=@2",
                                    "\t" + BA.ObjectToString(_mary[6]) + "\t" + BA.ObjectToString(_mary[7]) + "\t"
                                    + BA.ObjectToString(_mary[1])));
                            state = 113;
                            return;
                        case 22:
                            state = 31;
                            continue;
                        case 24:
                            state = 25;
                            continue;
                        case 25:
                            state = 30;
                            if (_moldsysmdb.equals("Y")) {
                                state = 27;
                                continue;
                            }
                            state = 29;
                            continue;
                        case 27:
                            state = 30;
                            Common.WaitFor("complete", processBA, this,
                                    _run._asp0(BA.NumberToString(1),
                                    "SELECT ME011 FROM ADMME WHERE ME001=@0 AND ME002=@1 AND ME003=@2",
                                    "\t" + BA.ObjectToString(_mary[6]) + "\t" + BA.ObjectToString(_mary[7]) + "\t"
                                    + BA.ObjectToString(_mary[1])));
                            state = 114;
                            return;
                        case 29:
                            state = 30;
                            Common.WaitFor("complete", processBA, this,
                                    _run._asp0(BA.NumberToString(0),
                                    "SELECT ME011 FROM ADMME WHERE ME001=@0 AND ME002=@1 AND ME003=@2",
                                    "\t" + BA.ObjectToString(_mary[6]) + "\t" + BA.ObjectToString(_mary[7]) + "\t"
                                    + BA.ObjectToString(_mary[1])));
                            state = 115;
                            return;
                        case 30:
                            state = 31;
                            continue;
                        case 31:
                            state = 32;
                            continue;
                        case 32:
                            state = 33;
                            // Row 1 is the first row read, so fewer than 2 entries ends the sub
                            // before anything is drawn.
                            _j = _listrs.getSize();
                            continue;
                        case 33:
                            state = 36;
                            if (_j < 2) {
                                state = 35;
                            }
                            continue;
                        case 35:
                            state = 36;
                            return;
                        case 36:
                            state = 37;
                            _a = BA.ObjectToString((_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1))).Get("0"));
                            continue;
                        case 37:
                            state = 40;
                            // An empty value, or the text Null, also ends the sub before anything
                            // is drawn.
                            if (_a.length() != 0 && !_a.equals("Null")) {
                                continue;
                            }
                            state = 39;
                            continue;
                        case 39:
                            state = 40;
                            return;
                        case 40:
                            {
                                // the stored data starts with an 8 byte header followed by zlib data
                                state = 41;
                                _buffer = _su.DecodeBase64(_a);
                                ByteConverter converter = _byteconv = new ByteConverter();
                                byte[] data = _buffer;
                                // Example: a 1008-byte decoded buffer leaves 1000 bytes for zlib
                                // to decompress.
                                int length = data.length - 8;
                                _j = length;
                                converter.ArrayCopy(data, 8, _d = new byte[length], 0, length);
                                _d = _compress.DecompressBytes(_d, "zlib");
                                continue;
                            }
                        case 41:
                            state = 107;
                            // Embroidery goes through the format decoders and drawing; everything
                            // else is decoded as an image in state 102.
                            if (_misemb) {
                                state = 43;
                                continue;
                            }
                            state = 102;
                            continue;
                        case 43:
                            state = 44;
                            // Reinitializes the decoder for this load and passes it elements 4 and
                            // 5 before any data is decoded.
                            mostCurrent._embimage._initialize(processBA);
                            mostCurrent._embimage._m_isembabc = BA.ObjectToBoolean(_mary[4]);
                            mostCurrent._embimage._m_chinkembabc = (short) (int) BA.ObjectToNumber(_mary[5]);
                            _filetype = _filetype.toUpperCase();
                            continue;
                        case 44:
                            state = 71;
                            // DHE and DHA are decoded from the bytes directly; every other type is
                            // first converted to shorts and dispatched by its upper-cased name.
                            if (!_filetype.equals("DHE") && !_filetype.equals("DHA")) {
                                state = 48;
                                continue;
                            }
                            state = 46;
                            continue;
                        case 46:
                            state = 71;
                            _membary = mostCurrent._embimage._getdataofdhp_(_d);
                            continue;
                        case 48:
                            state = 49;
                            _e = mostCurrent._embimage._bytearytoshortary(_d);
                            _d = new byte[1];
                            continue;
                        case 49:
                            state = 70;
                            if (_filetype.equals("DST")) {
                                state = 51;
                                continue;
                            }
                            if (_filetype.equals("DSB")) {
                                state = 53;
                                continue;
                            }
                            if (_filetype.equals("DSZ")) {
                                state = 55;
                                continue;
                            }
                            if (_filetype.equals("EXP")) {
                                state = 57;
                                continue;
                            }
                            if (_filetype.equals("DAT")) {
                                state = 59;
                                continue;
                            }
                            if (_filetype.equals("MST")) {
                                state = 61;
                                continue;
                            }
                            if (_filetype.equals("SAS")) {
                                state = 63;
                                continue;
                            }
                            if (_filetype.equals("TBF")) {
                                state = 65;
                                continue;
                            }
                            if (_filetype.equals("PAT")) {
                                state = 67;
                                continue;
                            }
                            state = 69;
                            continue;
                        case 51:
                            state = 70;
                            _membary = mostCurrent._embimage._getdataofdst_(_e);
                            continue;
                        case 53:
                            state = 70;
                            _membary = mostCurrent._embimage._getdataofdsb_(_e);
                            continue;
                        case 55:
                            state = 70;
                            _membary = mostCurrent._embimage._getdataofdsz_(_e);
                            continue;
                        case 57:
                            state = 70;
                            _membary = mostCurrent._embimage._getdataofexp_(_e);
                            continue;
                        case 59:
                            state = 70;
                            _membary = mostCurrent._embimage._getdataofdat_(_e);
                            continue;
                        case 61:
                            state = 70;
                            _membary = mostCurrent._embimage._getdataofmst_(_e);
                            continue;
                        case 63:
                            state = 70;
                            _membary = mostCurrent._embimage._getdataofsas_(_e);
                            continue;
                        case 65:
                            state = 70;
                            _membary = mostCurrent._embimage._getdataoftbf_(_e);
                            continue;
                        case 67:
                            state = 70;
                            _membary = mostCurrent._embimage._getdataofpat_(_e);
                            continue;
                        case 69:
                            state = 70;
                            // An unknown type shows a message naming it and the load goes on;
                            // _membary keeps whatever it held before.
                            mostCurrent._merp._msgboxasync2(erppublic._strformat(mostCurrent.activityBA,
                                    "\u65e0\u6cd5\u8bc6\u522b\u7684\uff5b0\uff5d\u6587\u6863\u683c\u5f0f",
                                    new String[]{_filetype}), "\u63d0\u793a");
                            continue;
                        case 70:
                            state = 71;
                            continue;
                        case 71:
                            state = 72;
                            // Starts with no color parts, so if neither color source below
                            // applies, state 93 finds fewer than two parts and skips recoloring.
                            _e = new short[0];
                            Arrays.fill(_tcolor = new String[0], "");
                            continue;
                        case 72:
                            state = 93;
                            // Colors come from the GetClothColor request when keys 8 and 9 are
                            // both set, otherwise from INVCH when the item code is set; with
                            // neither, none are applied.
                            if (_mka001.length() > 0 && _mka002.length() > 0) {
                                state = 74;
                                continue;
                            }
                            if (_embitem.length() > 0) {
                                state = 88;
                            }
                            continue;
                        case 74:
                            state = 75;
                            (_sb = new StringBuilderWrapper()).Initialize();
                            _sb.Append("\t").Append(_mka001);
                            _sb.Append("\t").Append(_mka002);
                            _sb.Append("\t").Append("");
                            // The request string is tab-separated: key 8, key 9 and an empty third
                            // field; resume continues in state 116.
                            Common.WaitFor("complete", processBA, this,
                                    _run._asp5("G02", "MOC", "GetClothColor", _sb.ToString()));
                            state = 116;
                            return;
                        case 75:
                            state = 86;
                            if (_result1.length() > 1) {
                                state = 77;
                            }
                            continue;
                        case 77:
                            state = 78;
                            // The reply is split on character 8: part 0 holds the color change
                            // letters, part 1 the tab-separated design color lists, and the
                            // optional part 2 the tab-separated sequin lists.
                            _tcolor = Regex.Split(BA.ObjectToString(Common.Chr(8)), _result1);
                            continue;
                        case 78:
                            state = 85;
                            if (_tcolor.length > 1) {
                                state = 80;
                            }
                            continue;
                        case 80:
                            state = 81;
                            _mcolorchange = _tcolor[0];
                            // A space is appended before splitting, so a trailing empty field
                            // still counts as an entry.
                            _mdesigncolor = Regex.Split("\t", _tcolor[1] + " ");
                            // _mselectcloth briefly holds the cloth count so that a shorter sequin
                            // array can be padded to match. Example: 4 design lists and 2 sequin
                            // lists pad the sequins to 4 with empty strings.
                            _mselectcloth = _mdesigncolor.length;
                            _msequincolor = Regex.Split("\t", (_tcolor.length > 2 ? _tcolor[2] : "") + " ");
                            continue;
                        case 81:
                            state = 84;
                            if (_msequincolor.length < _mselectcloth) {
                                state = 83;
                            }
                            continue;
                        case 83:
                            state = 84;
                            _msequincolor = erppublic._redimstring(mostCurrent.activityBA, _msequincolor, _mselectcloth);
                            continue;
                        case 84:
                            state = 85;
                            _mselectcloth = 0;
                            Arrays.fill(_tcolor = new String[2], "");
                            _tcolor[0] = _mdesigncolor[_mselectcloth];
                            _tcolor[1] = _msequincolor[_mselectcloth];
                            // The first cloth is selected: its numeric value sets the cloth color,
                            // and its lists produce the stitch colors applied in state 98.
                            mostCurrent._embimage._setclothcolor((int) Double.parseDouble(erppublic._val(mostCurrent.activityBA,
                                    _tcolor[0])));
                            _tcolor = Regex.Split("\t", _fundesigncolor(_mcolorchange, _tcolor[0], _tcolor[1]));
                            continue;
                        case 85:
                            state = 86;
                            continue;
                        case 86:
                            state = 93;
                            continue;
                        case 88:
                            state = 89;
                            // The item code is placed in the query text with every single quote
                            // doubled; columns 0, 1 and 2 of row 1 are then used as letters,
                            // design list and sequin list.
                            Common.WaitFor("complete", processBA, this,
                                    _run._asp0(BA.NumberToString(0),
                                    "SELECT CH019,CH021,CH028 FROM INVCH WHERE CH001='"
                                    + _embitem.replace("'", "''") + "'", ""));
                            state = 117;
                            return;
                        case 89:
                            state = 92;
                            // On this path only the stitch colors are set; _mdesigncolor is not
                            // changed here, and the strip is built from whatever it holds.
                            if (_listrs.getSize() > 1) {
                                state = 91;
                            }
                            continue;
                        case 91:
                            state = 92;
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1));
                            _mcolorchange = BA.ObjectToString(_temprs.Get("0"));
                            _tcolor = Regex.Split("\t",
                                    _fundesigncolor(_mcolorchange,
                                    BA.ObjectToString(_temprs.Get("1")), BA.ObjectToString(_temprs.Get("2"))));
                            continue;
                        case 92:
                            state = 93;
                            continue;
                        case 93:
                            state = 100;
                            if (_tcolor.length > 1) {
                                state = 95;
                            }
                            continue;
                        case 95:
                            state = 96;
                            continue;
                        case 96:
                            state = 99;
                            if (_tcolor[0].length() > 0) {
                                state = 98;
                            }
                            continue;
                        case 98:
                            state = 99;
                            mostCurrent._embimage._color(0, _tcolor[0]);
                            mostCurrent._embimage._sequincolor(0, _tcolor[1]);
                            continue;
                        case 99:
                            state = 100;
                            continue;
                        case 100:
                            {
                                state = 107;
                                // Draws the design at the view size, encodes it as PNG into memory
                                // and decodes it back into _mbmp, so _mbmp then holds a bitmap
                                // loaded from those PNG bytes, which _d keeps.
                                mostCurrent._embimage._drwaemb(mostCurrent._mbmp,
                                        _membary, _mwidth, _mheight, 0, 0, 0.0,
                                        _mwidth, _mheight);
                                _out = new File.OutputStreamWrapper();
                                _in = new File.InputStreamWrapper();
                                _out.InitializeToBytesArray(0);
                                mostCurrent._mbmp.WriteToStream(_out.getObject(), 100,
                                        BA.getEnumFromString(Bitmap.CompressFormat.class, "PNG"));
                                _out.Close();
                                byte[] pngBytes = _out.ToBytesArray();
                                _d = pngBytes;
                                _in.InitializeFromBytesArray(pngBytes, 0, pngBytes.length);
                                mostCurrent._mbmp.Initialize2(_in.getObject());
                                _in.Close();
                                _w = mostCurrent._mbmp.getWidth();
                                _h = mostCurrent._mbmp.getHeight();
                                // The title becomes a fixed label followed by the bitmap size as
                                // (W*H).
                                mostCurrent._toolbar1._settitel("\u56fe\u7247(" + BA.NumberToString(_w)
                                        + "*" + BA.NumberToString(_h) + ")");
                                continue;
                            }
                        case 102:
                            {
                                state = 103;
                                File.InputStreamWrapper input = _in = new File.InputStreamWrapper();
                                byte[] imageBytes = _d;
                                // The raw bytes are decoded straight into _mbmp as an image.
                                input.InitializeFromBytesArray(imageBytes, 0, imageBytes.length);
                                mostCurrent._mbmp.Initialize2(_in.getObject());
                                _in.Close();
                                _w = mostCurrent._mbmp.getWidth();
                                _h = mostCurrent._mbmp.getHeight();
                                // _bitinfo is set only here, which makes _information query INVCB
                                // instead of INVCH.
                                _bitinfo = "\u6863\u540d:" + _filename;
                                _bitinfo = _bitinfo + "\n\u56fe\u5bbd:" + BA.NumberToString(_w);
                                _bitinfo = _bitinfo + "\n\u56fe\u9ad8:" + BA.NumberToString(_h);
                                mostCurrent._toolbar1._settitel("\u56fe\u7247(" + BA.NumberToString(_w)
                                        + "*" + BA.NumberToString(_h) + ")");
                                continue;
                            }
                        case 103:
                            state = 106;
                            // A picture over 5000 px on either side is shrunk to fit inside 5000 x
                            // 5000 with its aspect ratio kept; for example, 10000 x 4000 becomes
                            // 5000 x 2000.
                            if (_w <= 5000 && _h <= 5000) {
                                continue;
                            }
                            state = 105;
                            continue;
                        case 105:
                            state = 106;
                            mostCurrent._mbmp = mostCurrent._mbmp.Resize(5000.0F, 5000.0F, true);
                            continue;
                        case 106:
                            state = 107;
                            // Sizes are read again after the possible resize so that the rects
                            // below match the bitmap actually shown.
                            _w = mostCurrent._mbmp.getWidth();
                            _h = mostCurrent._mbmp.getHeight();
                            continue;
                        case 107:
                            state = 110;
                            // Both paths end here: the picture is shown, centered in the view,
                            // zoomed in if it is too small, and the strip is built from the
                            // current color lists.
                            _x = mostCurrent._erpimageview1.getWidth();
                            _y = mostCurrent._erpimageview1.getHeight();
                            mostCurrent._erpimageview1.SetBitmap(mostCurrent.activityBA,
                                    mostCurrent._mbmp.getObject());
                            _sourceimagerect.Initialize(0, 0, _w, _h);
                            _touchimageviewrect.Initialize(0, 0, _x, _y);
                            mostCurrent._erpimageview1.ScaleSrcRectToDestRect(_sourceimagerect.getObject(),
                                    _touchimageviewrect.getObject(), "CENTER");
                            _setprescale(_w, _h, _x, _y);
                            _showclothbox();
                            continue;
                        case 109:
                            state = 110;
                            catchState = 0;
                            erppublic._logerror2(mostCurrent.activityBA,
                                    Common.LastException(mostCurrent.activityBA));
                            continue;
                        case 110:
                            state = -1;
                            catchState = 0;
                            continue;
                        case 111:
                            state = 32;
                            // The INVCG result list, which continues to the row check in state 32.
                            _listrs = (List) result[0];
                            continue;
                        case 112:
                            state = 22;
                            // ADMMG result lists from either branch rejoin the flow at state 22.
                            _listrs = (List) result[0];
                            continue;
                        case 113:
                            state = 22;
                            _listrs = (List) result[0];
                            continue;
                        case 114:
                            state = 30;
                            // ADMME result lists from either branch rejoin the flow at state 30.
                            _listrs = (List) result[0];
                            continue;
                        case 115:
                            state = 30;
                            _listrs = (List) result[0];
                            continue;
                        case 116:
                            state = 75;
                            // GetClothColor replies with a single string rather than a list.
                            _result1 = (String) result[0];
                            continue;
                        case 117:
                            state = 89;
                            // The INVCH color row, which continues to the row check in state 89.
                            _listrs = (List) result[0];
                            continue;
                        default:
                            continue;
                    }
                }
            } catch (Exception e) {
                // With catchState 0 the exception leaves resume; otherwise it jumps to state 109,
                // which logs it and exits.
                if (catchState == 0) {
                    throw e;
                }
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}

/**
 * Shows an info box for the loaded item, choosing the query by _bitinfo: a plain picture reads
 * only its INVCB names, while an embroidery reads the INVCH figures joined with INVCB.
 */
public static class ResumableSub_Information extends BA.ResumableSub {
    String _a = "";
    String _b = "";
    String _e = "";
    String[] _c = null;
    erprun _run = null;
    List _listrs = null;
    erpimage parent;

    public ResumableSub_Information(erpimage parent) {
        this.parent = parent;
    }

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        while (true) {
            try {
                while (true) {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            _a = "";
                            _b = "";
                            _e = "";
                            Arrays.fill(_c = new String[0], "");
                            (_run = new erprun())._initialize(processBA);
                            continue;
                        case 1:
                            state = 24;
                            catchState = 23;
                            state = 3;
                            continue;
                        case 3:
                            state = 4;
                            catchState = 23;
                            continue;
                        case 4:
                            state = 9;
                            // A non-empty _bitinfo means a plain picture was loaded, so only INVCB
                            // is queried; resume continues in state 25 or 26.
                            if (_bitinfo.length() > 0) {
                                state = 6;
                                continue;
                            }
                            state = 8;
                            continue;
                        case 6:
                            state = 9;
                            Common.WaitFor("complete", processBA, this,
                                    _run._asp0(BA.NumberToString(0), "Select CB002,CB003 FROM INVCB WHERE CB001=@0",
                                    "\t" + _embitem));
                            state = 25;
                            return;
                        case 8:
                            state = 9;
                            Common.WaitFor("complete", processBA, this,
                                    _run._asp0(BA.NumberToString(0),
                                    "SELECT CH002,CH003,CH004,CH005,CH006,CH007,CH008,CH015,CH016,CH017,CH031,CH018,CH024,CH009,CH010,CH011,CH012,CH013,CH014,CB002,CB003 FROM INVCH LEFT JOIN INVCB ON CB001=CH001 WHERE CH001=@0",
                                    "\t" + _embitem));
                            state = 26;
                            return;
                        case 9:
                            state = 12;
                            // An uninitialized list ends the sub quietly; fewer than two rows
                            // shows a toast and ends.
                            if (!_listrs.IsInitialized()) {
                                state = 11;
                            }
                            continue;
                        case 11:
                            state = 12;
                            return;
                        case 12:
                            state = 15;
                            if (_listrs.getSize() < 2) {
                                state = 14;
                            }
                            continue;
                        case 14:
                            state = 15;
                            mostCurrent._merp._toastmessageshow2("\u5c1a\u672a\u627e\u5230\u6b64\u6587\u6863", false);
                            return;
                        case 15:
                            state = 16;
                            // Row 1 becomes a string array in column order.
                            _c = erppublic._asprstoary(mostCurrent.activityBA,
                                    (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1)));
                            continue;
                        case 16:
                            state = 21;
                            if (_bitinfo.length() > 0) {
                                state = 18;
                                continue;
                            }
                            state = 20;
                            continue;
                        case 18:
                            {
                                state = 21;
                                // The title is CB002/CB003(item code), built from the first two
                                // columns with each trimmed; on this path the body _a stays empty.
                                _b = (_e = _c[0]).trim();
                                _e = _c[1];
                                String first = _b;
                                String second = _e.trim();
                                _b = first + "/" + second + "(" + _embitem + ")";
                                continue;
                            }
                        case 20:
                            {
                                state = 21;
                                // The body lines follow the SELECT column order: _c[0] to _c[18]
                                // are CH002 through CH014 as listed, each behind a fixed label,
                                // and _c[19] and _c[20] are CB002 and CB003, used for the title.
                                _a = "\u6587\u6863\u540d\u79f0:" + _filename;
                                _a = _a + "\n\u82b1\u578b\u9488\u6570:" + _c[0];
                                _a = _a + "\n\u505c\u6b62\u6b21\u6570:" + _c[1];
                                _a = _a + "\n\u526a\u7ebf\u6b21\u6570:" + _c[2];
                                _a = _a + "\n\u82b1\u578b\u9ad8\u5ea6:" + _c[3];
                                _a = _a + "\n\u82b1\u578b\u5bbd\u5ea6:" + _c[4];
                                _a = _a + "\n\u9762\u7ebf\u957f\u5ea6:" + _c[5];
                                _a = _a + "\n\u5e95\u7ebf\u957f\u5ea6:" + _c[6];
                                _a = _a + "\n\u7ee3\u7ebf\u8272\u6570:" + _c[7];
                                _a = _a + "\n\u8d34\u5e03\u6570:" + _c[8];
                                _a = _a + "\n\u73e0\u7247\u6570:" + _c[9];
                                _a = _a + "\n\u96d5\u5b54\u6570:" + _c[10];
                                _a = _a + "\n\u82b1\u578b\u5c3a\u5bf8:" + _c[11];
                                _a = _a + "\n\u78c1\u76d8\u7f16\u53f7:" + _c[12];
                                _a = _a + "\n-X:" + _c[13];
                                _a = _a + "\n+X:" + _c[14];
                                _a = _a + "\n-Y:" + _c[15];
                                _a = _a + "\n+Y:" + _c[16];
                                _a = _a + "\n\u8d77\u7ec8\u5bbd\u8ddd:" + _c[17];
                                _a = _a + "\n\u8d77\u7ec8\u9ad8\u8ddd:" + _c[18];
                                _b = (_e = _c[19]).trim();
                                _e = _c[20];
                                String first = _b;
                                String second = _e.trim();
                                _b = first + "/" + second + "(" + _embitem + ")";
                                continue;
                            }
                        case 21:
                            state = 24;
                            // Shows the message box asynchronously; the sub ends right after.
                            mostCurrent._merp._msgboxasync2(_a, _b);
                            continue;
                        case 23:
                            state = 24;
                            catchState = 0;
                            erppublic._logerror2(mostCurrent.activityBA,
                                    Common.LastException(mostCurrent.activityBA));
                            continue;
                        case 24:
                            state = -1;
                            catchState = 0;
                            continue;
                        case 25:
                            state = 9;
                            _listrs = (List) result[0];
                            continue;
                        case 26:
                            state = 9;
                            _listrs = (List) result[0];
                            continue;
                        default:
                            continue;
                    }
                }
            } catch (Exception e) {
                if (catchState == 0) {
                    throw e;
                }
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}

/**
 * Shows a bottom popup with three numbered items and acts on the chosen key: 1 shares the picture,
 * 2 shows the file name and bitmap size, and 3 centers the picture again.
 */
public static class ResumableSub_OpenMenu extends BA.ResumableSub {
    erppoppumenu _mmenu = null;
    String _a = "";
    String _result = "";
    String[] _c = null;
    StringBuilderWrapper _sb = null;
    erpimage parent;

    public ResumableSub_OpenMenu(erpimage parent) {
        this.parent = parent;
    }

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        while (true) {
            try {
                while (true) {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            continue;
                        case 1:
                            state = 18;
                            catchState = 17;
                            state = 3;
                            continue;
                        case 3:
                            {
                                state = 4;
                                catchState = 17;
                                erppoppumenu menu = _mmenu = new erppoppumenu();
                                _a = "";
                                menu._initialize(mostCurrent.activityBA, getObject(), "");
                                // The items are comma-separated key:text pairs; the reply starts
                                // with the chosen key, and resume continues in state 19.
                                _a = "1:\u56fe\u5206\u4eab,2:\u56fe\u5f62\u4fe1\u606f,3:\u5c45\u4e2d";
                                Common.WaitFor("complete", processBA, this,
                                        _mmenu._popupshow("", _a, "BOTTOM"));
                                state = 19;
                                return;
                            }
                        case 4:
                            state = 7;
                            // An empty reply means nothing was chosen, and the sub ends.
                            if (_result.length() == 0) {
                                state = 6;
                            }
                            continue;
                        case 6:
                            state = 7;
                            return;
                        case 7:
                            state = 8;
                            // A tab and a space are appended, so the split always yields at least
                            // two elements and _c[0] holds the key.
                            _c = Regex.Split("\t", _result + "\t ");
                            continue;
                        case 8:
                            {
                                state = 15;
                                // switchObjectToInt gives 0 for 1, 1 for 2 and 2 for 3; any other
                                // key leaves state 15 and does nothing.
                                int choice = BA.switchObjectToInt(_c[0], "1", "2", "3");
                                if (choice == 0) {
                                    state = 10;
                                } else if (choice == 1) {
                                    state = 12;
                                } else if (choice == 2) {
                                    state = 14;
                                }
                                continue;
                            }
                        case 10:
                            state = 15;
                            // Writes the PNG and opens the share chooser; see _sharedesign.
                            _sharedesign();
                            continue;
                        case 12:
                            state = 15;
                            (_sb = new StringBuilderWrapper()).Initialize();
                            _sb.Append(_filename);
                            _sb.Append("\n").Append("\u5bbd\u5ea6:")
                                    .Append(BA.NumberToString(mostCurrent._mbmp.getWidth()));
                            _sb.Append("\n").Append("\u9ad8\u5ea6:")
                                    .Append(BA.NumberToString(mostCurrent._mbmp.getHeight()));
                            // Reports the rendered bitmap's size, not the size stored for the
                            // item.
                            mostCurrent._merp._msgboxasync2(_sb.ToString(), "\u56fe\u5f62\u4fe1\u606f");
                            continue;
                        case 14:
                            state = 15;
                            // Uses the rects last set by the load or by the rotation sub.
                            mostCurrent._erpimageview1.ScaleSrcRectToDestRect(_sourceimagerect.getObject(),
                                    _touchimageviewrect.getObject(), "CENTER");
                            continue;
                        case 15:
                            state = 18;
                            continue;
                        case 17:
                            state = 18;
                            catchState = 0;
                            erppublic._logerror2(mostCurrent.activityBA,
                                    Common.LastException(mostCurrent.activityBA));
                            continue;
                        case 18:
                            state = -1;
                            catchState = 0;
                            continue;
                        case 19:
                            state = 4;
                            _result = (String) result[0];
                            continue;
                        default:
                            continue;
                    }
                }
            } catch (Exception e) {
                // With catchState 0 the exception leaves resume; otherwise it jumps to state 17,
                // which logs it and exits.
                if (catchState == 0) {
                    throw e;
                }
                state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
