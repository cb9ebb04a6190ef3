/*
 * Shows a full-screen camera scan dialog and hands back scanned barcodes. _initialize stores the
 * callback and event prefix and prepares the telvaVio view; _stardscan then runs a resumable sub
 * that opens the dialog, waits for it to be ready, lays out the scanner, the dimming panels, the
 * frame, the moving light and two buttons, and waits for the dialog result. The scanner event subs
 * store each code in _mgetcodebar, forward it to the callback, and close the dialog with -1 unless
 * continuous mode is on. The stop button, scan errors and a stopped scanner close it with -3, so
 * the awaited result becomes "".
 */
package erp80.library;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;

import b4a.example.dateutils;

import com.zenbelio.lib.erppublic;
import com.pelrador.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

import telvavio.telvaVio;

/**
 * Wraps a telvaVio scanner in a full-screen dialog. Each scanned code is passed to the
 * callback's <eventName>_ScanResult sub, and _stardscan can be awaited for the final code.
 */
public class erpcodebar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first instance to initialize fills it by
     * reflection and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public Timer _t_light = null;
    public telvaVio _zxslv = null;
    public ButtonWrapper _b2 = null;
    public ButtonWrapper _b3 = null;
    public boolean _scanstarted = false;
    public PanelWrapper _pan_con = null;
    public PanelWrapper _p_t = null;
    public PanelWrapper _p_l = null;
    public PanelWrapper _p_r = null;
    public PanelWrapper _p_b = null;
    public PanelWrapper _pan_light = null;
    public InputDialog.CustomLayoutDialog _detailsdialog = null;
    public String _mgetcodebar = "";
    public boolean _mcontinuous = false;
    public B4XViewWrapper.XUI _xui = null;
    public httputils2service _httputils2service = null;
    public erppublic _erppublic = null;
    public dateutils _dateutils = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * A BA is created only once per instance, but class_globals runs on every call, so
     * re-initializing replaces all view and timer wrappers with fresh ones.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "erp80.library.erpcodebar");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals sub is invoked directly by reflection instead of through
        // raiseEvent2.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", erpcodebar.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Handler for the stop button: hides the scanner, the frame and the four dimming panels and
     * stops the light timer before closing the dialog.
     */
    public String _b2_click() throws Exception {
        _zxslv.setVisible(false);
        _zxslv.stopScanner();
        _t_light.setEnabled(false);
        _p_t.setVisible(false);
        _p_b.setVisible(false);
        _p_l.setVisible(false);
        _p_r.setVisible(false);
        _pan_con.setVisible(false);
        // -3 is not DialogResponse.POSITIVE, so the waiting _stardscan resolves to "" rather than
        // the last scanned code.
        _detailsdialog.CloseDialog(ba, -3);
        return "";
    }

    public String _b3_click() throws Exception {
        // _scanstarted is set by scanner_started and cleared by scanner_stopped, so flash presses
        // before the camera is running or after it has stopped are ignored.
        if (_scanstarted) {
            _zxslv.toggleFlash();
        }
        return "";
    }

    /**
     * Resets state and creates new, uninitialized wrappers; the views are only initialized later,
     * inside the resumable sub of _stardscan.
     */
    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _t_light = new Timer();
        _zxslv = new telvaVio();
        _b2 = new ButtonWrapper();
        _b3 = new ButtonWrapper();
        _scanstarted = false;
        _pan_con = new PanelWrapper();
        _p_t = new PanelWrapper();
        _p_l = new PanelWrapper();
        _p_r = new PanelWrapper();
        _p_b = new PanelWrapper();
        _pan_light = new PanelWrapper();
        _detailsdialog = new InputDialog.CustomLayoutDialog();
        _mgetcodebar = "";
        _mcontinuous = false;
        _xui = new B4XViewWrapper.XUI();
        return "";
    }

    public boolean _getcontinuous() throws Exception {
        return _mcontinuous;
    }

    /**
     * Must run before _stardscan. The "zxslv" prefix routes the scanner's events to the _zxslv_*
     * subs of this class, and eventName is later used to build the callback sub name
     * eventName_ScanResult.
     */
    public String _initialize(BA ba, Object callback, String eventName) throws Exception {
        innerInitialize(ba);
        _meventname = eventName;
        _mcallback = callback;
        _zxslv.Initialize(this.ba, "zxslv");
        _zxslv.setHudVisible(false);
        _zxslv.setPlaySound(true);
        return "";
    }

    /**
     * When true, a scan result is only forwarded to the callback and the dialog stays open for
     * further scans.
     */
    public String _setcontinuous(boolean continuous) throws Exception {
        _mcontinuous = continuous;
        return "";
    }

    // Opens a full-screen scan dialog; resolves to the scanned code, or "" when the dialog is not confirmed.
    public Common.ResumableSubWrapper _stardscan() throws Exception {
        // resume runs synchronously up to the first WaitFor, so the dialog is already showing when
        // the wrapper is returned to the caller.
        ResumableSub_StardScan scan = new ResumableSub_StardScan(this);
        scan.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), scan);
    }

    // Moves the scan light down the frame and restarts it at the top once it passes the bottom.
    public String _t_light1_tick() throws Exception {
        // Wraps the light back to the top once it has moved past the frame's height. At 1 dip per
        // 5 ms tick, a frame 300 dip tall takes about 300 ticks, roughly 1.5 s, per sweep.
        if (_pan_light.getTop() > _pan_con.getHeight()) {
            _pan_light.SetLayout(0, 0, _pan_con.getWidth(), Common.DipToCurrent(20));
        } else {
            _pan_light.SetLayout(0, _pan_light.getTop() + Common.DipToCurrent(1), _pan_con.getWidth(),
                    Common.DipToCurrent(30));
        }
        return "";
    }

    /**
     * On a scan error the light and the camera stop and the dialog closes with -3, so the awaited
     * result is "".
     */
    public String _zxslv_scan_error() throws Exception {
        Common.LogImpl("4194305", "Scan Error", 0);
        _t_light.setEnabled(false);
        _zxslv.stopScanner();
        _detailsdialog.CloseDialog(ba, -3);
        return "";
    }

    public String _zxslv_scanner_started() throws Exception {
        _scanstarted = true;
        Common.LogImpl("4128771", "Scanner Started", 0);
        return "";
    }

    /**
     * Closes the dialog with -3 whenever the scanner reports that it has stopped.
     */
    public String _zxslv_scanner_stopped() throws Exception {
        _scanstarted = false;
        Common.LogImpl("4259842", "Scanner stopped", 0);
        _detailsdialog.CloseDialog(ba, -3);
        return "";
    }

    /**
     * The code is stored before the callback runs, so _mgetcodebar always holds the most recent
     * scan and is what a positive close returns.
     */
    public String _zxslv_scanresult() throws Exception {
        _mgetcodebar = _zxslv.getScanResult();
        // The callback is called only if it has a sub named eventName_ScanResult that takes one
        // argument; otherwise the code is just stored.
        if (B4XViewWrapper.XUI.SubExists(ba, _mcallback, _meventname + "_ScanResult", 1)) {
            Common.CallSubNew2(ba, _mcallback, _meventname + "_ScanResult", _mgetcodebar);
        }
        // In continuous mode the scanner keeps running and each new code overwrites _mgetcodebar.
        // Every close made in this class then passes -3, so codes reach the caller only through
        // the callback.
        if (_mcontinuous) {
            return "";
        }
        _zxslv.setVisible(false);
        _zxslv.stopScanner();
        _t_light.setEnabled(false);
        _p_t.setVisible(false);
        _p_b.setVisible(false);
        _p_l.setVisible(false);
        _p_r.setVisible(false);
        _pan_con.setVisible(false);
        // Closing with -1 (POSITIVE) resumes the waiting sub at state 26, which returns the stored
        // code.
        _detailsdialog.CloseDialog(ba, -1);
        return "";
    }

    /**
     * Only records the sender and reports that no sub is dispatched here.
     */
    @Override
    public Object callSub(String method, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    public void _dialog_ready(PanelWrapper panel) throws Exception {}

    public void _dialog_result(int result) throws Exception {}

    /**
     * State machine for _stardscan. Locals are kept as fields so they survive each WaitFor, state
     * picks the case to run next, and catchState picks the case to jump to when code in a try
     * region throws.
     */
    public static class ResumableSub_StardScan extends BA.ResumableSub {
        public ResumableSub_StardScan(erp80.library.erpcodebar parent) {
            this.parent = parent;
        }
        erp80.library.erpcodebar parent;
        int _h = 0;
        int _w = 0;
        int _w1 = 0;
        int _l = 0;
        int _t = 0;
        Object _mnewdialog = null;
        anywheresoftware.b4a.objects.PanelWrapper _dialogbackground = null;
        anywheresoftware.b4j.object.JavaObject _jo = null;
        anywheresoftware.b4j.object.JavaObject _window = null;
        anywheresoftware.b4a.objects.drawable.ColorDrawable _cdr = null;
        anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
        anywheresoftware.b4a.object.XmlLayoutBuilder _xml = null;
        anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _frame = null;
        anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _light_png = null;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // Cases advance by setting state and breaking back into this loop, and leave only
            // through return, at a WaitFor or when the sub finishes.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this,null);return;
                        case 0:
                            this.state = 1;
                            _h = 0;
                            _w = 0;
                            _w1 = 0;
                            _l = 0;
                            _t = 0;
                            //メインページの準備
                            _mnewdialog = parent._detailsdialog.ShowAsync("","","","",ba,(Bitmap)(parent.__c.Null),parent.__c.True);
                            // Sizes the dialog to 100% of the screen width and height.
                            parent._detailsdialog.SetSize(parent.__c.PerXToCurrent((float) (100),ba),parent.__c.PerYToCurrent((float) (100),ba));
                            _jo = new anywheresoftware.b4j.object.JavaObject();
                            _jo = (anywheresoftware.b4j.object.JavaObject)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _mnewdialog));
                            _window = new anywheresoftware.b4j.object.JavaObject();
                            _window = (anywheresoftware.b4j.object.JavaObject)(_jo.RunMethodJO("getWindow",(Object[])(parent.__c.Null)));
                            _cdr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
                            // Transparent background; the second argument is the corner radius,
                            // built from the erppublic differences plus 8 dip.
                            _cdr.Initialize(parent.__c.Colors.Transparent,(int) (parent._erppublic._differencew+parent._erppublic._differenceh+parent.__c.DipToCurrent((int) (8))));
                            _window.RunMethod("setBackgroundDrawable",new Object[]{(Object)(_cdr.getObject())});
                            // Suspends until the dialog raises dialog_ready; resumption enters
                            // case 25, with the dialog's background panel in result[0].
                            parent.__c.WaitFor("dialog_ready", ba, this, _mnewdialog);
                            this.state = 25;
                            return;
                        case 25:
                            this.state = 1;
                            // The scanner and every overlay are placed by this panel's measured
                            // width and height.
                            _dialogbackground = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
                            _w = _dialogbackground.getWidth();
                            _h = _dialogbackground.getHeight();
                            //準備組件
                            parent._pan_con.Initialize(ba,"");
                            parent._p_t.Initialize(ba,"");
                            // Alpha 100 of 255 gives a semi-transparent black that dims everything
                            // outside the square scan frame.
                            parent._p_t.setColor(parent.__c.Colors.ARGB(100,(int) (0),(int) (0),(int) (0)));
                            parent._p_b.Initialize(ba,"");
                            parent._p_b.setColor(parent.__c.Colors.ARGB(100,(int) (0),(int) (0),(int) (0)));
                            parent._p_l.Initialize(ba,"");
                            parent._p_l.setColor(parent.__c.Colors.ARGB(100,(int) (0),(int) (0),(int) (0)));
                            parent._p_r.Initialize(ba,"");
                            parent._p_r.setColor(parent.__c.Colors.ARGB(100,(int) (0),(int) (0),(int) (0)));
                            if (true) break;

                        // Reached after dialog_result; stores the close code and goes on to the
                        // branch at 19.
                        case 26:
                            this.state = 19;
                            _result = (Integer) result[0];
                            if (true) break;

                        // The frame side w1 comes from the shorter screen side: portrait 1080x1920
                        // px gives h > w, so w1 = 50% of width = 540.
                        case 1:
                            // The scan frame is half of the shorter screen side
                            this.state = 6;
                            if (_h>_w) {
                                this.state = 3;
                            }
                            else {
                                this.state = 5;
                            }
                            if (true) break;

                        case 3:
                            this.state = 6;
                            _w1 = parent.__c.PerXToCurrent((float) (50),ba);
                            if (true) break;

                        case 5:
                            this.state = 6;
                            _w1 = parent.__c.PerYToCurrent((float) (50),ba);
                            if (true) break;

                        case 6:
                            this.state = 7;
                            // Centres the frame. With 1080x1920 and w1 = 540: l = (1080-540)/2 =
                            // 270 and t = (1920-540)/2 = 690.
                            _l = (int) ((_w-_w1)/(double)2);
                            _t = (int) ((_h-_w1)/(double)2);
                            // The scanner view is detached first because Android rejects adding a
                            // view that still has a parent, which a second scan would otherwise
                            // hit.
                            parent._zxslv.RemoveView();
                            _dialogbackground.AddView((android.view.View)(parent._zxslv.getObject()),(int) (0),(int) (0),_w,_h);
                            parent._zxslv.setVisible(parent.__c.True);
                            parent._zxslv.startScanner();
                            //添加底板類元件
                            if (true) break;

                        // Opens a try region: if loading scan_frame throws, case 11 logs the
                        // missing resource and the flow resumes at 12 without adding the frame
                        // container.
                        case 7:
                            this.state = 12;
                            this.catchState = 11;
                            this.state = 9;
                            if (true) break;

                        case 9:
                            this.state = 12;
                            this.catchState = 11;
                            _bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
                            _xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
                            _bd = (anywheresoftware.b4a.objects.drawable.BitmapDrawable)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_xml.GetDrawable("scan_frame"))));
                            _frame = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
                            _frame = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_bd.getBitmap())));
                            parent._pan_con.SetBackgroundImageNew((Bitmap)(_frame.getObject()));
                            _dialogbackground.AddView((android.view.View)(parent._pan_con.getObject()),_l,_t,_w1,_w1);
                            if (true) break;

                        case 11:
                            this.state = 12;
                            this.catchState = 0;
                            parent.__c.LogImpl("3932222","缺资源:scan_frame",0);
                            if (true) break;

                        case 12:
                            this.state = 13;
                            this.catchState = 0;
                            // Four panels surround the frame. With the example sizes: top 1080x690
                            // at 0, bottom 1080x690 at y = 1230, left 270x540 at x = 0, right
                            // 270x540 at x = 810.
                            _dialogbackground.AddView((android.view.View)(parent._p_t.getObject()),(int) (0),(int) (0),_w,_t);
                            _dialogbackground.AddView((android.view.View)(parent._p_b.getObject()),(int) (0),_t+_w1,_w,_t);
                            _dialogbackground.AddView((android.view.View)(parent._p_l.getObject()),(int) (0),_t,_l,_w1);
                            _dialogbackground.AddView((android.view.View)(parent._p_r.getObject()),_l+_w1,_t,_l,_w1);
                            if (true) break;

                        // Second try region for scan_light; on failure case 17 logs it and
                        // _light_png stays null.
                        case 13:
                            this.state = 18;
                            this.catchState = 17;
                            this.state = 15;
                            if (true) break;

                        case 15:
                            this.state = 18;
                            this.catchState = 17;
                            _bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
                            _xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
                            _bd = (anywheresoftware.b4a.objects.drawable.BitmapDrawable)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_xml.GetDrawable("scan_light"))));
                            _light_png = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
                            _light_png = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_bd.getBitmap())));
                            if (true) break;

                        case 17:
                            this.state = 18;
                            this.catchState = 0;
                            parent.__c.LogImpl("3932237","缺资源:scan_light",0);
                            if (true) break;

                        case 18:
                            this.state = 19;
                            this.catchState = 0;
                            parent._pan_light.Initialize(ba,"light");
                            // A missing light image leaves the light panel without a background,
                            // but it is still added and animated.
                            if (_light_png != null && _light_png.IsInitialized()) {
                                parent._pan_light.SetBackgroundImageNew((Bitmap)(_light_png.getObject()));
                            }
                            // The light starts at the top of the frame, as wide as the frame; each
                            // tick then sets its own height.
                            parent._pan_con.AddView((android.view.View)(parent._pan_light.getObject()),(int) (0),(int) (0),_w1,parent.__c.DipToCurrent((int) (10)));
                            // A 5 ms timer whose t_light1 events drive _t_light1_tick.
                            parent._t_light.Initialize(ba,"t_light1",(long) (5));
                            parent._t_light.setEnabled(parent.__c.True);
                            parent._b2.Initialize(ba,"b2");
                            parent._b3.Initialize(ba,"b3");
                            parent._b2.setText(BA.ObjectToCharSequence("停止"));
                            parent._b3.setText(BA.ObjectToCharSequence("闪光灯"));
                            parent._b2.setColor(parent.__c.Colors.Green);
                            parent._b3.setColor(parent.__c.Colors.Green);
                            parent._b2.setTextColor(parent.__c.Colors.White);
                            parent._b3.setTextColor(parent.__c.Colors.White);
                            // Button height is 50 dip, capped by the bottom band's height t. At
                            // density 3, 150 px against 690 gives 150.
                            _h = (int) (parent.__c.Min(parent.__c.DipToCurrent((int) (50)),_t));
                            //設置布局
                            _t = (int) (_w1+_t+(_t-_h)/(double)2);
                            // Each button is 30% of the width (324 of 1080), and the three gaps
                            // are equal: l = (1080-648)/3 = 144, so b2 sits at 144 and b3 at
                            // 144+324+144 = 612.
                            _w1 = (int) (_w*0.3);
                            _l = (int) ((_w-_w1-_w1)/(double)3);
                            _dialogbackground.AddView((android.view.View)(parent._b2.getObject()),_l,_t,_w1,_h);
                            _l = _l+_w1+_l;
                            _dialogbackground.AddView((android.view.View)(parent._b3.getObject()),_l,_t,_w1,_h);
                            // Suspends until the dialog closes; resumption enters case 26 with the
                            // close code.
                            parent.__c.WaitFor("dialog_result", ba, this, _mnewdialog);
                            this.state = 26;
                            return;

                        case 19:
                            this.state = 24;
                            // In this class only a non-continuous scan result closes with -1, so
                            // only that path returns a code; every other close yields "".
                            if (_result==parent.__c.DialogResponse.POSITIVE) {
                                this.state = 21;
                            }
                            else {
                                this.state = 23;
                            }
                            if (true) break;

                        case 21:
                            this.state = 24;
                            parent.__c.ReturnFromResumableSub(this,(Object)(parent._mgetcodebar));
                            return;

                        case 23:
                            this.state = 24;
                            parent.__c.ReturnFromResumableSub(this,(Object)(""));
                            return;

                        case 24:
                            this.state = -1;
                            if (true) break;
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
