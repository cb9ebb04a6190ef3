/*
 * Shows a modal single-field input dialog with a title, an erpcombobox edit field and two buttons,
 * and hands the outcome back to the caller as an erppublic._ftypereturn through a resumable sub.
 * _show copies its arguments into the instance fields and opens the custom layout dialog; once the
 * dialog's background panel is ready, _repaint builds the content inside _pbase. Tapping or
 * long-tapping a button runs a resumable handler that reads the edit text, optionally evaluates it
 * as a formula through _eval, stores value, caption and flag in shared fields, and closes the
 * dialog. _show then resumes and packs those fields into its result. The soft keyboard is tracked
 * by comparing the dialog's on-screen Y position at button time with the one recorded after
 * showing, and _initialize must run before _show because it creates the runtime context and the
 * timer.
 */
package erp80.library;

import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.zenbelio.lib.erppublic;
import com.pelrador.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the B4A runtime first asks callSub for a sub by name before using its
 * own method table.
 */
public class erpinput extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Name-to-method table built once per class and shared by every instance, so later instances
     * skip the reflective scan.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _mbase = null;
    public PanelWrapper _pbase = null;
    public int _defaultcolorconstant = 0;
    public int _mleft = 0;
    public int _mtop = 0;
    public int _mwidth = 0;
    public int _mheight = 0;
    public String _mtitle = "";
    /**
     * Style byte handed to the edit field in _repaint; it is set from _show's argument, never
     * computed here.
     */
    public byte _mstyle = (byte)0;
    /**
     * Input type for the edit field: 1 after _initialize, then replaced by whatever _show
     * receives.
     */
    public int _minputtype = 0;
    public String _mopen = "";
    public String _mcheck = "";
    public String _mformat = "";
    public int _mmaxlength = 0;
    /**
     * Number of title lines; _repaint grows the title label by 30 dip per row, and _show grows the
     * dialog height to match.
     */
    public int _mtitelrows = 0;
    /**
     * Dialog content height chosen by _show from the title row count before the dialog is sized.
     */
    public int _mmaxheight = 0;
    public String _mdefavalue = "";
    public String _mdefatitle = "";
    public String _mdefacaption = "";
    /**
     * True only when _show received exactly "Y"; the button handlers then run the entered text
     * through _eval.
     */
    public boolean _mcheckformula = false;
    /**
     * The dialog object itself, reused on every _show; the button handlers close it, and that
     * close ends _show's wait for a result.
     */
    public InputDialog.CustomLayoutDialog _detailsdialog = null;
    public int _mdefaultcolor = 0;
    /**
     * Result slots written by the button handlers and read by _show after the dialog closes: value
     * (evaluated or raw text), caption (raw text) and flag (0 for tap, 1 for long tap).
     */
    public String _mselectvalue = "";
    public String _mselectcaption = "";
    public int _mselectflag = 0;
    public erpcombobox _medit = null;
    public ButtonWrapper _mbut = null;
    /**
     * Whether the soft keyboard is believed open when the dialog closes; _show uses it to decide
     * whether to toggle the keyboard away.
     */
    public boolean _mopenime = false;
    /**
     * One-shot 200 ms timer that focuses the edit field and raises the keyboard; _show enables it
     * only when auto-edit is requested.
     */
    public Timer _mtimer = null;
    /**
     * Screen Y of the measured view, captured right after the dialog appears and compared again in
     * the button handlers.
     */
    public int _mwinlocatey = 0;
    /**
     * Wraps the view whose on-screen position _getlocationonscreen measures: the caller's parent
     * view if given, otherwise _pbase.
     */
    public JavaObject _mjo = null;
    public httputils2service _httputils2service = null;
    public erppublic _erppublic = null;
    public dateutils _dateutils = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Creates this instance's BA context once, fills the shared sub table on the first instance,
     * then runs the globals sub so all fields get their starting objects.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "erp80.library.erpinput");
            // The static table is filled by scanning this class only the first time; later
            // instances hand the existing table to their BA.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell (debug) runtime the globals sub is invoked by reflection rather than through
        // the event dispatcher.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", erpinput.class).invoke(this, new Object[]{null});
            return;
        }
        // Dispatches class_globals by name through the sub table, which ends in _class_globals
        // resetting every field.
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Starts a fresh state machine on each tap; the sender button decides between OK and cancel.
     */
    public void _but_click() throws Exception {
        new ResumableSub_but_click(this).resume(ba, null);
    }

    /**
     * Same flow as a tap, except the result flag is set to 1 instead of 0.
     */
    public void _but_longclick() throws Exception {
        new ResumableSub_but_LongClick(this).resume(ba, null);
    }

    /**
     * Gives every field its starting value; wrapper objects are created but not initialized, so
     * _pbase, _mbut, _medit and _mtimer still need their Initialize calls before use.
     */
    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new PanelWrapper();
        _pbase = new PanelWrapper();
        _defaultcolorconstant = -984833;
        _mleft = 0;
        _mtop = 0;
        _mwidth = 0;
        _mheight = 0;
        _mtitle = "";
        _mstyle = (byte)0;
        _minputtype = 0;
        _mopen = "";
        _mcheck = "";
        _mformat = "";
        _mmaxlength = 0;
        _mtitelrows = 0;
        _mmaxheight = 0;
        _mdefavalue = "";
        _mdefatitle = "";
        _mdefacaption = "";
        _mcheckformula = false;
        _detailsdialog = new InputDialog.CustomLayoutDialog();
        _mdefaultcolor = 0;
        _mselectvalue = "";
        _mselectcaption = "";
        _mselectflag = 0;
        _medit = new erpcombobox();
        _mbut = new ButtonWrapper();
        _mopenime = false;
        _mtimer = new Timer();
        _mwinlocatey = 0;
        _mjo = new JavaObject();
        return "";
    }

    /**
     * Called when the view comes from a designer layout: adopts the designer's panel as _pbase and
     * copies its geometry so _repaint can lay out within it.
     */
    public String _designercreateview(PanelWrapper base, LabelWrapper lbl, Map props) throws Exception {
        _pbase = base;
        _mleft = base.getLeft();
        _mtop = base.getTop();
        _mwidth = base.getWidth();
        _mheight = base.getHeight();
        // The DefaultColor property is read as a number and stored as an ARGB int; _getbase uses
        // it only when it has to initialize the panel itself.
        _mdefaultcolor = (int) BA.ObjectToNumber(props.Get("DefaultColor"));
        return "";
    }

    /**
     * Starts the evaluation state machine and returns a wrapper the caller can WaitFor; its
     * "complete" value is the evaluated formula result.
     */
    public Common.ResumableSubWrapper _eval(String formula) throws Exception {
        ResumableSub_Eval rsub = new ResumableSub_Eval(this, formula);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Lazily initializes _pbase with the default color when no designer or _show has done so;
     * failures are logged and the panel is returned in whatever state it has.
     */
    public PanelWrapper _getbase() throws Exception {
        try {
            if (!_pbase.IsInitialized()) {
                _pbase.Initialize(ba, "");
                _pbase.setColor(_mdefaultcolor);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return _pbase;
    }

    /**
     * Measures the current screen Y of the view in _mjo; the button handlers compare it with
     * _mwinlocatey to infer whether the keyboard moved the window.
     */
    public int _getlocationonscreen() throws Exception {
        int[] location = new int[2];
        try {
            // The platform method fills the passed two-element array in place with x and y.
            _mjo.RunMethod("getLocationOnScreen", new Object[]{location});
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        // Returns the y element; if the call threw, the array is untouched and 0 comes back.
        return location[1];
    }

    /**
     * Must be called before _show: builds the BA context and stores the callback and event name,
     * and the timer it sets up is what later raises mtimer_tick.
     */
    public String _initialize(BA ba, Object callback, String eventName) throws Exception {
        innerInitialize(ba);
        _meventname = eventName;
        _mcallback = callback;
        _mdefaultcolor = Colors.White;
        // The event prefix "mTimer" routes ticks to _mtimer_tick; the timer is created disabled
        // and only runs once _show enables it.
        _mtimer.Initialize(this.ba, "mTimer", 200L);
        _minputtype = 1;
        return "";
    }

    /**
     * Gaining focus marks the keyboard as open and selects all text, so typing replaces the
     * default value.
     */
    public String _medit_focuschanged(boolean hasFocus) throws Exception {
        if (hasFocus) {
            _mopenime = true;
            _medit._selectall();
        }
        return "";
    }

    /**
     * Runs once after the dialog is shown with auto-edit on: it focuses the edit field's inner
     * EditText and asks the input method to show the keyboard.
     */
    public String _mtimer_tick() throws Exception {
        try {
            // Disabling first makes the timer one-shot; without it the keyboard request would
            // repeat every 200 ms.
            _mtimer.setEnabled(false);
            EditTextWrapper edit = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                    (EditText) _medit._getbase2());
            edit.RequestFocus();
            JavaObject helper = new JavaObject();
            // A new instance of this class is created only as a holder for the ShowKeyboard
            // helper, which needs no per-instance state.
            helper.InitializeNewInstance("erp80.library.erpinput", (Object[]) Common.Null);
            helper.RunMethod("ShowKeyboard", new Object[]{edit.getObject()});
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Rebuilds the whole dialog content from the current fields: title label, edit field, then
     * Cancel and OK buttons side by side.
     */
    public String _repaint() throws Exception {
        try {
            // Clears earlier children so repeated calls from _show, _setwidth or _setheight do not
            // stack duplicate views.
            _pbase.RemoveAllViews();
            // A zero width means no size was ever set, so the panel's own size is adopted.
            if (_mwidth == 0) {
                _mleft = 0;
                _mtop = 0;
                _mwidth = _pbase.getWidth();
                _mheight = _pbase.getHeight();
            }
            // Horizontal margin is 5% of the width, e.g. 40 px for an 800 px panel; it appears
            // left, right and between the buttons.
            int margin = (int) (_mwidth * 0.05);
            // Title box grows with the row count: one row gives 50 + 30 = 80 dip, three rows give
            // 50 + 90 = 140 dip.
            int titleHeight = Common.DipToCurrent(50) + _mtitelrows * Common.DipToCurrent(30);
            LabelWrapper title = new LabelWrapper();
            title.Initialize(ba, "");
            // The text size comes from erppublic._getmaxfontsize, given the box the label will
            // occupy (width less both margins, height less 15 dip), the text, the row count and
            // two size values.
            title.setTextSize(erppublic._getmaxfontsize(ba, _mwidth - margin - margin,
                    titleHeight - Common.DipToCurrent(15), _mtitle, 20.0F, 0, (byte) _mtitelrows, 30.0F));
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Colors.Black);
            _pbase.AddView(title.getObject(), margin, 0, _mwidth - margin - margin, titleHeight);
            title.setText(BA.ObjectToCharSequence(_mtitle));

            // The edit field is re-initialized on each repaint with this object as its event
            // target under the prefix "mEdit", so its focus events reach _medit_focuschanged.
            _medit._initialize(ba, this, "mEdit", false, Common.Null);
            _pbase.AddView(_medit._getbase().getObject(), margin, titleHeight, _mwidth - margin - margin,
                    Common.DipToCurrent(50));
            // Every edit setting is reapplied from the fields copied in by _show; the text goes
            // last, after format, check and length rules are in place.
            _medit._setstyle(_mstyle);
            // Text size scales with the shared erppublic._fontzoom factor, e.g. 24 when the factor
            // is 1.2.
            _medit._settextsize(erppublic._fontzoom * 20.0F);
            _medit._settextcolor(Colors.Black);
            _medit._setformat(_mformat);
            _medit._setopen(_mopen);
            _medit._setcheck(_mcheck);
            _medit._setmaxlength(_mmaxlength);
            _medit._setinputtype(_minputtype);
            _medit._settitle(_mdefatitle);
            _medit._setcaption(_mdefacaption);
            _medit._settext(_mdefavalue);

            // Buttons start 75 dip below the title: the 50 dip edit field plus a 25 dip gap.
            int buttonTop = titleHeight + Common.DipToCurrent(75);
            _mbut.Initialize(ba, "but");
            _mbut.setTextSize(20.0F);
            _mbut.setTextColor(Colors.Black);
            erppublic._setbuttontintlist(ba, _mbut, Colors.RGB(230, 230, 230), Colors.White,
                    Common.DipToCurrent(5), Common.DipToCurrent(1), Colors.RGB(13, 178, 172), Colors.White,
                    Colors.RGB(50, 130, 246));
            // Cancel button; the handlers tell the buttons apart by their tag, not their text.
            _mbut.setText(BA.ObjectToCharSequence("取消"));
            _mbut.setTag("Cancel");
            // Each button gets 42.5% of the width; for 800 px: (int)(800 × 0.85 / 2) = 340, so
            // Cancel spans 40–380, OK spans 420–760, leaving a 40 px right margin.
            int buttonWidth = (int) (_mwidth * 0.85 / 2.0);
            _pbase.AddView(_mbut.getObject(), margin, buttonTop, buttonWidth, Common.DipToCurrent(50));

            // The OK button is local; both buttons share the "but" event prefix, so they raise the
            // same click handlers.
            ButtonWrapper ok = new ButtonWrapper();
            ok.Initialize(ba, "but");
            ok.setTextSize(20.0F);
            ok.setText(BA.ObjectToCharSequence("确定"));
            ok.setTag("OK");
            _pbase.AddView(ok.getObject(), margin + buttonWidth + margin, buttonTop, buttonWidth,
                    Common.DipToCurrent(50));
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Height and width changes trigger a full repaint because the layout is derived from them;
     * left and top changes only move the panel.
     */
    public String _setheight(int height) throws Exception {
        try {
            _mheight = height;
            _pbase.setHeight(height);
            _repaint();
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Toggles the soft keyboard through a throwaway helper instance; the toggle acts on the input
     * method as a whole, flipping it between shown and hidden.
     */
    public String _setkeyboard(ConcreteViewWrapper view) throws Exception {
        JavaObject helper = new JavaObject();
        helper.InitializeNewInstance("erp80.library.erpinput", (Object[]) Common.Null);
        helper.RunMethod("toggleSoftInput", new Object[]{view.getObject()});
        return "";
    }

    /**
     * Moves the panel only; nothing inside depends on its position, so no repaint is needed.
     */
    public String _setleft(int left) throws Exception {
        try {
            _mleft = left;
            _pbase.setLeft(left);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    public String _settop(int top) throws Exception {
        try {
            _mtop = top;
            _pbase.setTop(top);
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Stores the width before repainting so _repaint's margins and button widths use the new
     * value.
     */
    public String _setwidth(int width) throws Exception {
        try {
            _mwidth = width;
            _pbase.setWidth(width);
            _repaint();
        } catch (Exception e) {
            ba.setLastException(e);
            erppublic._logerror2(ba, Common.LastException(ba));
        }
        return "";
    }

    /**
     * Entry point: returns a resumable wrapper whose "complete" value is an
     * erppublic._ftypereturn, with Sure true only when OK was pressed; _para2 to _para5 are stored
     * in the state machine but not read there.
     */
    public Common.ResumableSubWrapper _show(String _titel, byte _style, int _inputtype, String _open, String _check,
            String _format, int _maxlength, String _defavalue, String _defatitle, String _defacaption,
            boolean _autoedit, String _checkformula, String _para2, String _para3, String _para4, String _para5,
            Object _mparent) throws Exception {
        ResumableSub_Show rsub = new ResumableSub_Show(this, _titel, _style, _inputtype, _open, _check, _format,
                _maxlength, _defavalue, _defatitle, _defacaption, _autoedit, _checkformula, _para2, _para3, _para4,
                _para5, _mparent);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Records the sender for Common.Sender and reports the sub as not found, so the runtime falls
     * back to its reflective lookup in the sub table.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Flips the keyboard between shown and hidden without using the passed view.
     */
    public void toggleSoftInput(View view) {
        ((InputMethodManager) BA.applicationContext.getSystemService("input_method")).toggleSoftInput(2, 2);
    }

    /**
     * Hides the keyboard for the view's window when the input method service is available, logging
     * a marker string in either branch.
     */
    public void HideKeyboardNew(View view) {
        InputMethodManager imm = (InputMethodManager) BA.applicationContext.getSystemService("input_method");
        if (imm != null) {
            BA.Log("show");
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            return;
        }
        BA.Log("hide");
    }

    /**
     * Hides the keyboard attached to the view's window; the view must be attached, since its
     * window token is used.
     */
    public void HideKeyboard(View view) {
        ((InputMethodManager) BA.applicationContext.getSystemService("input_method"))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Focus is requested first because the input method shows the keyboard for the focused view.
     */
    public void ShowKeyboard(View view) {
        view.requestFocus();
        ((InputMethodManager) BA.applicationContext.getSystemService("input_method")).showSoftInput(view, 0);
    }

    public void _complete(String value) throws Exception {}

    public void _dialog_ready(PanelWrapper background) throws Exception {}

    public void _dialog_result(int result) throws Exception {}

    /**
     * State machine for a button tap. Each case performs one step and sets the next state; the
     * loop ends when a case returns, either at state -1 or while suspended in a WaitFor.
     */
    public static class ResumableSub_but_click extends BA.ResumableSub {
        public ResumableSub_but_click(erpinput parent) {
            this.parent = parent;
        }
        erpinput parent;
        ButtonWrapper _but = null;
        /**
         * Holds the evaluated formula result; stays empty when no evaluation runs.
         */
        String _resustr = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The loop re-enters the switch after each step; an exception jumps to catchState, or
            // propagates when catchState is 0.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            break;
                        case 1:
                            this.state = 29;
                            // From here on, any exception goes to case 28, which logs it and
                            // finishes without closing the dialog.
                            this.catchState = 28;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 28;
                            // Common.Sender yields the button that raised the event; both buttons
                            // share the "but" prefix.
                            _but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                    (Button) Common.Sender(ba));
                            break;
                        case 4:
                            // a shifted dialog window means the soft keyboard is open
                            if (parent._mwinlocatey != parent._getlocationonscreen()) {
                                this.state = 6;
                            } else {
                                this.state = 8;
                            }
                            break;
                        case 6:
                            this.state = 9;
                            parent._mopenime = true;
                            break;
                        case 8:
                            this.state = 9;
                            parent._mopenime = false;
                            break;
                        case 9:
                            // Only the "OK" tag takes the value path; any other tag, including
                            // "Cancel", closes the dialog as cancelled.
                            if (_but.getTag().equals("OK")) {
                                this.state = 11;
                            } else {
                                this.state = 25;
                            }
                            break;
                        case 11:
                            this.state = 12;
                            // The raw edit text is kept as the caption whether or not a formula is
                            // evaluated.
                            parent._mselectcaption = parent._medit._gettext();
                            break;
                        case 12:
                            if (parent._mcheckformula) {
                                this.state = 14;
                            } else {
                                this.state = 22;
                            }
                            break;
                        case 14:
                            this.state = 15;
                            // Suspends until _eval completes; resumption arrives in case 30 with
                            // the evaluated result.
                            Common.WaitFor("complete", ba, this, parent._eval(parent._mselectcaption));
                            this.state = 30;
                            return;
                        case 30:
                            this.state = 15;
                            _resustr = (String) result[0];
                            break;
                        case 15:
                            // An empty evaluation result falls back to the raw text, e.g. input
                            // "abc" evaluating to "" is returned as "abc".
                            if (_resustr.length() > 0) {
                                this.state = 17;
                            } else {
                                this.state = 19;
                            }
                            break;
                        case 17:
                            this.state = 20;
                            parent._mselectvalue = _resustr;
                            break;
                        case 19:
                            this.state = 20;
                            parent._mselectvalue = parent._mselectcaption;
                            break;
                        case 20:
                            this.state = 23;
                            break;
                        case 22:
                            this.state = 23;
                            parent._mselectvalue = parent._mselectcaption;
                            break;
                        case 23:
                            this.state = 26;
                            // Flag 0 marks a normal tap in the returned struct.
                            parent._mselectflag = 0;
                            // Closing with POSITIVE is what makes _show see a POSITIVE result and
                            // copy the selection fields.
                            parent._detailsdialog.CloseDialog(ba, DialogResponse.POSITIVE);
                            break;
                        case 25:
                            this.state = 26;
                            parent._detailsdialog.CloseDialog(ba, DialogResponse.CANCEL);
                            break;
                        case 26:
                            this.state = 29;
                            break;
                        // Error path: the failure is logged and the machine ends; the dialog stays
                        // open.
                        case 28:
                            this.state = 29;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 29:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With catchState 0 no handler is active, so the exception leaves resume.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Long-tap state machine; it mirrors the tap handler step for step and differs only in the
     * flag stored for OK.
     */
    public static class ResumableSub_but_LongClick extends BA.ResumableSub {
        public ResumableSub_but_LongClick(erpinput parent) {
            this.parent = parent;
        }
        erpinput parent;
        ButtonWrapper _but = null;
        String _resustr = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            break;
                        case 1:
                            this.state = 29;
                            this.catchState = 28;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 28;
                            _but = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                    (Button) Common.Sender(ba));
                            break;
                        case 4:
                            // a shifted dialog window means the soft keyboard is open
                            if (parent._mwinlocatey != parent._getlocationonscreen()) {
                                this.state = 6;
                            } else {
                                this.state = 8;
                            }
                            break;
                        case 6:
                            this.state = 9;
                            parent._mopenime = true;
                            break;
                        case 8:
                            this.state = 9;
                            parent._mopenime = false;
                            break;
                        case 9:
                            if (_but.getTag().equals("OK")) {
                                this.state = 11;
                            } else {
                                this.state = 25;
                            }
                            break;
                        case 11:
                            this.state = 12;
                            parent._mselectcaption = parent._medit._gettext();
                            break;
                        case 12:
                            if (parent._mcheckformula) {
                                this.state = 14;
                            } else {
                                this.state = 22;
                            }
                            break;
                        case 14:
                            this.state = 15;
                            Common.WaitFor("complete", ba, this, parent._eval(parent._mselectcaption));
                            this.state = 30;
                            return;
                        case 30:
                            this.state = 15;
                            _resustr = (String) result[0];
                            break;
                        case 15:
                            if (_resustr.length() > 0) {
                                this.state = 17;
                            } else {
                                this.state = 19;
                            }
                            break;
                        case 17:
                            this.state = 20;
                            parent._mselectvalue = _resustr;
                            break;
                        case 19:
                            this.state = 20;
                            parent._mselectvalue = parent._mselectcaption;
                            break;
                        case 20:
                            this.state = 23;
                            break;
                        case 22:
                            this.state = 23;
                            parent._mselectvalue = parent._mselectcaption;
                            break;
                        case 23:
                            this.state = 26;
                            // Flag 1 lets the caller distinguish a long tap on OK from a normal
                            // tap.
                            parent._mselectflag = 1;
                            parent._detailsdialog.CloseDialog(ba, DialogResponse.POSITIVE);
                            break;
                        case 25:
                            this.state = 26;
                            parent._detailsdialog.CloseDialog(ba, DialogResponse.CANCEL);
                            break;
                        case 26:
                            this.state = 29;
                            break;
                        case 28:
                            this.state = 29;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 29:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                        default:
                            break;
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

    /**
     * Evaluates a formula by a remote call through erprun and completes with the result passed
     * through erppublic._val.
     */
    public static class ResumableSub_Eval extends BA.ResumableSub {
        public ResumableSub_Eval(erpinput parent, String _formula) {
            this.parent = parent;
            this._formula = _formula;
        }
        erpinput parent;
        String _formula;
        String _mvalue = "";
        erprun _run = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            // Reset so a failed or empty call never leaks an earlier value.
                            _mvalue = "";
                            break;
                        case 1:
                            this.state = 6;
                            this.catchState = 5;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 6;
                            this.catchState = 5;
                            // A new erprun is created and initialized for every evaluation.
                            _run = new erprun();
                            _run._initialize(ba);
                            // The formula is sent prefixed with a tab as the last argument of
                            // _asp3, together with "1", "ErpPublic" and "Eval".
                            Common.WaitFor("complete", ba, this,
                                    _run._asp3(BA.NumberToString(1), "ErpPublic", "Eval", "\t" + _formula));
                            this.state = 7;
                            return;
                        case 7:
                            this.state = 6;
                            // The remote reply string arrives as the first "complete" argument.
                            _mvalue = (String) result[0];
                            break;
                        case 5:
                            // on failure the formula text itself is used
                            this.state = 6;
                            this.catchState = 0;
                            _mvalue = _formula;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 6:
                            this.state = -1;
                            this.catchState = 0;
                            // Both the success and the failure path end here, so the caller always
                            // receives _val applied to either the reply or the original formula.
                            Common.ReturnFromResumableSub(this, erppublic._val(ba, _mvalue));
                            return;
                        default:
                            break;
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

    /**
     * State machine behind _show: it shows the dialog, waits first for its background panel and
     * then for its close result, and fills the returned struct.
     */
    public static class ResumableSub_Show extends BA.ResumableSub {
        public ResumableSub_Show(erpinput parent, String _titel, byte _style, int _inputtype, String _open,
                String _check, String _format, int _maxlength, String _defavalue, String _defatitle,
                String _defacaption, boolean _autoedit, String _checkformula, String _para2, String _para3,
                String _para4, String _para5, Object _mparent) {
            this.parent = parent;
            this._titel = _titel;
            this._style = _style;
            this._inputtype = _inputtype;
            this._open = _open;
            this._check = _check;
            this._format = _format;
            this._maxlength = _maxlength;
            this._defavalue = _defavalue;
            this._defatitle = _defatitle;
            this._defacaption = _defacaption;
            this._autoedit = _autoedit;
            this._checkformula = _checkformula;
            this._para2 = _para2;
            this._para3 = _para3;
            this._para4 = _para4;
            this._para5 = _para5;
            this._mparent = _mparent;
        }
        erpinput parent;
        String _titel;
        byte _style;
        int _inputtype;
        String _open;
        String _check;
        String _format;
        int _maxlength;
        String _defavalue;
        String _defatitle;
        String _defacaption;
        boolean _autoedit;
        String _checkformula;
        String _para2;
        String _para3;
        String _para4;
        String _para5;
        Object _mparent;
        /**
         * Result handed back to the caller; it stays with Sure false unless OK closed the dialog.
         */
        erppublic._ftypereturn _mreturestr = null;
        String[] _str = null;
        Object _mnewdialog = null;
        JavaObject _jo = null;
        JavaObject _window = null;
        ColorDrawable _cdr = null;
        PanelWrapper _dialogbackground = null;
        ColorDrawable _cd = null;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            break;
                        case 1:
                            this.state = 36;
                            this.catchState = 35;
                            this.state = 3;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 35;
                            // Created first so even an early failure returns a struct with Sure
                            // false.
                            _mreturestr = new erppublic._ftypereturn();
                            _mreturestr.Initialize();
                            _mreturestr.Sure = false;
                            break;
                        case 4:
                            this.state = 7;
                            // An empty title is replaced by a fixed default before it is copied
                            // into the fields.
                            if (_titel.length() == 0) {
                                this.state = 6;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            _titel = "信息";
                            break;
                        case 7:
                            this.state = 8;
                            parent._mtitle = _titel;
                            parent._mstyle = _style;
                            parent._minputtype = _inputtype;
                            parent._mopen = _open;
                            parent._mcheck = _check;
                            parent._mformat = _format;
                            parent._mmaxlength = _maxlength;
                            parent._mdefavalue = _defavalue;
                            parent._mdefatitle = _defatitle;
                            parent._mdefacaption = _defacaption;
                            break;
                        case 8:
                            this.state = 11;
                            parent._mcheckformula = false;
                            // Only the exact string "Y" enables evaluation; "y" or "Yes" leave it
                            // off.
                            if (_checkformula.equals("Y")) {
                                this.state = 10;
                            }
                            break;
                        case 10:
                            this.state = 11;
                            parent._mcheckformula = true;
                            break;
                        case 11:
                            if (parent._mtitle.contains("\n")) {
                                this.state = 13;
                            } else {
                                this.state = 15;
                            }
                            break;
                        case 13:
                            // one title row per line of the title text
                            this.state = 16;
                            // Each newline-separated piece counts as one title row.
                            _str = Regex.Split("\n", parent._mtitle);
                            parent._mtitelrows = _str.length;
                            // Height grows 35 dip per row from 210 dip, e.g. two rows give 210 +
                            // 70 = 280 dip; a single-line title uses a flat 240 dip.
                            parent._mmaxheight = Common.DipToCurrent(210) + parent._mtitelrows * Common.DipToCurrent(35);
                            break;
                        case 15:
                            this.state = 16;
                            parent._mtitelrows = 1;
                            parent._mmaxheight = Common.DipToCurrent(240);
                            break;
                        case 16:
                            this.state = 17;
                            // Opens the dialog with empty texts and no icon; the returned object
                            // is the native dialog used for the window tweaks and both waits.
                            _mnewdialog = parent._detailsdialog.ShowAsync("", "", "", "", ba, (Bitmap) Common.Null, false);
                            // Dialog width is 80% of the activity width, e.g. 864 px on a 1080
                            // px-wide screen.
                            parent._mwidth = Common.PerXToCurrent(80.0F, ba);
                            parent._mheight = parent._mmaxheight;
                            // The size passed to the dialog adds erppublic's width and height
                            // offsets to the content size.
                            parent._detailsdialog.SetSize(parent._mwidth + erppublic._differencew,
                                    parent._mheight + erppublic._differenceh);
                            _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mnewdialog);
                            _window = _jo.RunMethodJO("getWindow", (Object[]) Common.Null);
                            _cdr = new ColorDrawable();
                            // A transparent window background with rounded corners lets the white
                            // rounded panel below show as the visible dialog shape.
                            _cdr.Initialize(Colors.Transparent,
                                    erppublic._differencew + erppublic._differenceh + Common.DipToCurrent(8));
                            _window.RunMethod("setBackgroundDrawable", new Object[]{_cdr.getObject()});
                            // Suspends until the dialog raises dialog_ready; resumption continues
                            // in case 37 with the background panel.
                            Common.WaitFor("dialog_ready", ba, this, _mnewdialog);
                            this.state = 37;
                            return;
                        case 37:
                            this.state = 17;
                            // The real panel size replaces the requested size, so the layout fits
                            // what the dialog actually provides.
                            _dialogbackground = (PanelWrapper) result[0];
                            parent._mwidth = _dialogbackground.getWidth();
                            parent._mheight = _dialogbackground.getHeight();
                            _cd = new ColorDrawable();
                            _cd.Initialize(Colors.White, Common.DipToCurrent(8));
                            _dialogbackground.setBackground(_cd.getObject());
                            // _pbase is re-initialized and sized to the background before
                            // repainting, so _repaint finds a non-zero width and lays out against
                            // it.
                            parent._pbase.Initialize(ba, "");
                            parent._pbase.setWidth(parent._mwidth);
                            parent._pbase.setHeight(parent._mheight);
                            // Content is built before the panel is added to the dialog background.
                            parent._repaint();
                            _dialogbackground.AddView(parent._pbase.getObject(), 0, 0, parent._pbase.getWidth(),
                                    parent._pbase.getHeight());
                            break;
                        case 17:
                            // Without a caller-supplied parent, the dialog's own content panel is
                            // the view whose position is tracked.
                            if (_mparent == null) {
                                this.state = 19;
                            } else {
                                this.state = 21;
                            }
                            break;
                        case 19:
                            this.state = 22;
                            parent._mjo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    parent._pbase.getObject());
                            break;
                        case 21:
                            this.state = 22;
                            parent._mjo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mparent);
                            break;
                        case 22:
                            // remember the window position to detect later whether the keyboard was shown
                            this.state = 23;
                            parent._mwinlocatey = parent._getlocationonscreen();
                            // The position is recorded before the timer may raise the keyboard, so
                            // a later difference reflects the keyboard shifting the window.
                            parent._mtimer.setEnabled(_autoedit);
                            // Suspends until a button closes the dialog; the response code arrives
                            // in case 38.
                            Common.WaitFor("dialog_result", ba, this, _mnewdialog);
                            this.state = 38;
                            return;
                        case 38:
                            this.state = 23;
                            _result = (Integer) result[0];
                            break;
                        case 23:
                            this.state = 30;
                            // The keyboard is handled only when the handlers or focus events
                            // marked it open.
                            if (parent._mopenime) {
                                this.state = 25;
                            }
                            break;
                        case 25:
                            this.state = 26;
                            break;
                        case 26:
                            this.state = 29;
                            // The toggle needs the edit field's inner view; if it is absent the
                            // keyboard is left as it is.
                            if (parent._medit._getbase2() != null) {
                                this.state = 28;
                            }
                            break;
                        case 28:
                            this.state = 29;
                            // Toggling while the keyboard is open hides it as the dialog goes
                            // away.
                            parent._setkeyboard((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                                    new ConcreteViewWrapper(), (View) parent._medit._getbase2()));
                            break;
                        case 29:
                            this.state = 30;
                            break;
                        case 30:
                            this.state = 33;
                            // Only POSITIVE copies the selection; cancel and any other response
                            // return Sure false.
                            if (_result == DialogResponse.POSITIVE) {
                                this.state = 32;
                            }
                            break;
                        case 32:
                            this.state = 33;
                            // The value, flag and caption come from the shared fields the OK
                            // handler wrote just before closing the dialog.
                            _mreturestr.Sure = true;
                            _mreturestr.ReturnStr = parent._mselectvalue;
                            _mreturestr.FLag = parent._mselectflag;
                            _mreturestr.Remarks = parent._mselectcaption;
                            break;
                        case 33:
                            this.state = 36;
                            break;
                        case 35:
                            this.state = 36;
                            this.catchState = 0;
                            // Any failure is logged and the struct is still returned as it stands.
                            erppublic._logerror2(ba, Common.LastException(ba));
                            break;
                        case 36:
                            this.state = -1;
                            this.catchState = 0;
                            // Completes the resumable sub with the struct the caller's WaitFor
                            // receives.
                            Common.ReturnFromResumableSub(this, _mreturestr);
                            return;
                        default:
                            break;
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
