/*
 * Wraps a ScannerLiveView barcode scanner as a B4A view that can be created in code or from the
 * designer. Initialization builds the view, registers it as the wrapped object and attaches
 * listeners that keep scannerOn current and forward each callback as a B4A event named from the
 * lowercased prefix. Each start picks a camera from mfrontOrBack and installs a new ZXDecoder, and
 * the last decoded text waits in scanresult.
 */
package telvavio;

import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import eu.livotov.labs.android.camview.ScannerLiveView;
import eu.livotov.labs.android.camview.camera.CameraController;
import eu.livotov.labs.android.camview.camera.CameraInfo;
import eu.livotov.labs.android.camview.scanner.decoder.zxing.ZXDecoder;

import java.util.Iterator;

@BA.Version(1.04f)
@BA.ShortName("zxScannerLiveView")
@BA.Author("Github: Sample Author, Wrapper: Sample Developer")
public class telvaVio extends ViewWrapper<ScannerLiveView> implements Common.DesignerCustomView  {
	
	private boolean flashStatus;
	private String scanresult = "";
	private ScannerLiveView cv;
    private BA ba;
    private String eventName;
    private boolean scannerOn = false;
    private boolean flashOn = false;
    public String FRONT = "FRONT";
    public String BACK = "BACK";
    public String mfrontOrBack = BACK;
    private CameraController controller;
    private boolean viewtouchtorch = true;
    private android.hardware.Camera rawCameraObject;
    public static boolean torchOnOff;
    public static long autofocusinterval = 2000L;


    @Override
    public void Initialize(final BA ba, String eventName) {
        _initialize(ba, null, eventName);
    }
	
    @Override
    public void _initialize(final BA ba, Object view, String eventName){
    	// Event names below are built from this prefix, e.g. "Scan" becomes "scan_scanresult".
    	this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        cv = new ScannerLiveView(ba.context);

        // Registering cv makes getObject return it, and that object is the sender of every raised
        // event.
        setObject(cv);
        addListener();

       
    } 

    public void AddToParent(android.view.ViewGroup parent, int left, int top, int width, int height)
    {
        parent.addView(cv, new BALayout.LayoutParams(left, top, width, height));
    }
	
	  
    @Override
	public void DesignerCreateView(PanelWrapper base, anywheresoftware.b4a.objects.LabelWrapper lw, anywheresoftware.b4a.objects.collections.Map props) {
		
    	// The scanner goes into the base panel's own parent at the base's position and size, and
    	// then the base is removed, so the scanner takes its place.
    	ViewGroup parent = (ViewGroup)base.getObject().getParent();
		
		int left = base.getLeft();
		int top = base.getTop();
		int width = base.getWidth();
		int height = base.getHeight();
		AddToParent(parent,left, top, width, height);
        base.RemoveView();
		
	}
    
    /**
     * Position and size live in the BALayout.LayoutParams set by AddToParent, so these accessors
     * need a view placed that way; each setter asks the parent to lay out again so the change
     * shows.
     */
    @Override
    public void setLeft(int left)
    {
        ((BALayout.LayoutParams)cv.getLayoutParams()).left = left;
        cv.getParent().requestLayout();
    }
    @Override
    public int getLeft()
    {
        return ((BALayout.LayoutParams)cv.getLayoutParams()).left;
    }
    @Override
    public void setTop(int top)
    {
        ((BALayout.LayoutParams)cv.getLayoutParams()).top = top;
        cv.getParent().requestLayout();

    }
    @Override
    public int getTop()
    {
        return ((BALayout.LayoutParams)cv.getLayoutParams()).top;
    }
    @Override
    public void setWidth(int width)
    {
        ((BALayout.LayoutParams)cv.getLayoutParams()).width = width;
        cv.getParent().requestLayout();

    }
    @Override
    public int getWidth()
    {
        return ((BALayout.LayoutParams)cv.getLayoutParams()).width;
    }

    @Override
    public void setHeight(int height)
    {
        ((BALayout.LayoutParams)cv.getLayoutParams()).height = height;
        cv.getParent().requestLayout();

    }
    @Override
    public int getHeight()
    {
        return ((BALayout.LayoutParams)cv.getLayoutParams()).height;
    }
        
 
 public void startScanner () {

	 // Keeps the first front-facing camera found. It is used only when mfrontOrBack is exactly
	 // "FRONT", so "front", or a device with no front camera, falls through to the default
	 // startScanner().
	 Iterator<CameraInfo> cameraList = cv.getAvailableCameras().iterator();
     CameraInfo selectedCameraInfo = null;

     // Look for a front facing camera
     while (cameraList.hasNext()) {

         final CameraInfo cameraInfo = cameraList.next();

         if (cameraInfo.isFrontFacingCamera()) {
             selectedCameraInfo = cameraInfo;
             break;
         }
     }

     if ((selectedCameraInfo != null) && "FRONT".equals(mfrontOrBack))
     {
         ZXDecoder decoder = new ZXDecoder();
         decoder.setScanAreaPercent(1.0);
         cv.setDecoder(decoder);
         cv.startScanner(selectedCameraInfo);
     }
     else {
         ZXDecoder decoder = new ZXDecoder();
         decoder.setScanAreaPercent(1.0);
         cv.setDecoder(decoder);
         cv.startScanner();
     }

 }



 public void addListener()
 {
	    cv.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View view) {
	        	
	        	// With viewtouchtorch false, a touch neither toggles the flash nor raises the
	        	// touched event; the flash toggles only while the scanner is running.
	        	if (viewtouchtorch)
	        	{
	        		if (scannerOn) {
	        			toggleFlash();
	        		}
	
	        		if (ba.subExists(eventName + "_scanner_touched"))
	        		{
	        			ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_scanner_touched", true, new Object[] {});
	        		}
	        	}
	        }
	    });


	    cv.setScannerViewEventListener(new ScannerLiveView.ScannerViewEventListener() {

	        @Override
	        public void onScannerStarted(ScannerLiveView scanner) {

	        	// scannerOn follows these callbacks, not the startScanner call itself.
	        	scannerOn = true;
	        	if (ba.subExists(eventName + "_scanner_started"))
	    		{
	    			ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_scanner_started", true, new Object[] {});
	    		}
	        }

	        @Override
	        public void onScannerStopped(ScannerLiveView scanner) {

	        	scannerOn = false;
	        	if (ba.subExists(eventName + "_scanner_stopped"))
	    		{
	    			ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_scanner_stopped", true, new Object[] {});
	    		}
	        }

	        @Override
	        public void onScannerError(Throwable err) {
	        	
	        	if (ba.subExists(eventName + "_scan_error"))
				{
	        		ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_scan_error", true, new Object[] {});
				}
	        }

	        @Override
	        public void onCodeScanned(String data) {
	        	// The text is stored before the event is raised, and the event carries no
	        	// arguments, so the handler reads the code through getScanResult.
	        	scanresult = data;

	            if (ba.subExists(eventName + "_scanresult"))
	            {
	                ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_scanresult", true, new Object[] {});
	            }

	        }

	    });
 
 }

 public void toggleFlash()
 {
	 // flashOn and flashStatus both start false and are always flipped together, so they stay
	 // equal; flashStatus is the value sent to the camera controller.
	 if (flashOn == false)
	 {
		 flashOn = true;
	 }
	 else
	 {
		 flashOn = false;
	 }

 	flashStatus = !flashStatus;
 	cv.getCamera().getController().switchFlashlight(flashStatus);
 }

 public void setPlaySound (boolean signal)
 {
	 cv.setPlaySound(signal);
 }
 
 public void setHudVisible (boolean mode)
 {
	 cv.setHudVisible(mode);
 }

 public void stopScanner()
 {
     // The flash is turned off before stopping if it is on; only in that case is scannerOn cleared
     // here, otherwise it waits for onScannerStopped.
     if (flashOn)
     {
        toggleFlash();
        flashOn = false;
        scannerOn = false;
     }
     cv.stopScanner();
 }

 public String getScanResult () { return scanresult; }

 public void setCameraToUse (String frontOrBack) {mfrontOrBack = frontOrBack;}
 
 public void setSameCodeRescanProtectionTime (long timeInMilliseconds) { cv.setSameCodeRescanProtectionTime(timeInMilliseconds);}
 
 public void setBackgroudImage (String imageName) 
 { 
	// getIdentifier returns 0 when no drawable in the app has this name, and that 0 is passed on
	// as the HUD image.
	int resID = BA.applicationContext.getResources().getIdentifier(imageName, "drawable", BA.packageName);
	cv.setHudImageResource(resID);
 }

 /**
  * torchOnOff is static, so it is shared by all instances, and it is separate from the flags that
  * toggleFlash changes.
  */
 public boolean isTorchOn()
 {
     return torchOnOff;
 }

 /**
  * Stored statically, so a value set through one instance applies to every instance.
  */
 public void setAutoFocusInterval (long intervalInMilliseconds) { autofocusinterval = intervalInMilliseconds; }




 /**
  * Both values are read from static fields of ZXDecoder, not from this instance.
  */
 public String getBarcodeFormat () {return ZXDecoder.barcodetype;}

 public Object getBarcodeBitmap () {return ZXDecoder.barcodebitmap;}
 
 public void setToggleViewTouchTorch (boolean mode) {viewtouchtorch = mode; }
 
}
