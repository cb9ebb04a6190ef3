// Stand-in for the B4A runtime's keywords (anywheresoftware.b4a.keywords.Common): the language's
// built-in subs (math, strings, dialogs, toasts), sub calls across modules (CallSub, CallSubDelayed)
// and resumable subs (WaitFor, Sleep, ReturnFromResumableSub) on the main looper.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final String TAB = "\t";
    public static float Density = BA.density;
    public static final Colors Colors = new Colors();
    public static final DateTime DateTime = new DateTime();
    public static final Regex Regex = new Regex();
    public static final Bit Bit = new Bit();
    public static final File File = new File();
    public static final Gravity Gravity = new Gravity();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();

    /** What a sub that waits returns to its caller: the running ResumableSub. */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    /** A class usable as a custom view in designer layouts. */
    public interface DesignerCustomView {
        void _initialize(BA ba, Object activityClass, String eventName);

        void DesignerCreateView(PanelWrapper base, LabelWrapper lbl, Map props);
    }

    // ---------------------------------------------------------------- resumable subs

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        if (senderFilter instanceof ResumableSubWrapper)
            ((ResumableSubWrapper) senderFilter).getObject().waitForBA = ba;
        ba.addWaiter(event, ba, rs, senderFilter);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(() -> resume(rs, ba, null), Math.max(ms, 0));
    }

    public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
        rs.completed = true;
        BA.handler.post(() -> {
            if (rs.waitForBA != null)
                rs.waitForBA.raiseEvent(rs, "complete", new Object[] {value});
        });
    }

    private static void resume(BA.ResumableSub rs, BA ba, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (Exception e) {
            Log.e("B4A", "Error in resumable sub", e);
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    // ---------------------------------------------------------------- calling subs of other modules

    /** The BA of a call target: a class instance, or a module class with a static processBA field. */
    public static BA targetBA(Object target) {
        if (target instanceof B4AClass.ImplB4AClass)
            return ((B4AClass.ImplB4AClass) target).ba;
        if (target instanceof Class) {
            try {
                return (BA) ((Class<?>) target).getField("processBA").get(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return null;
    }

    public static boolean SubExists(BA ba, Object target, String sub) {
        BA t = targetBA(target);
        return t != null && t.subExists(sub);
    }

    public static Object CallSubNew(BA ba, Object target, String sub) throws Exception {
        return callSub(ba, target, sub, new Object[0]);
    }

    public static Object CallSubNew2(BA ba, Object target, String sub, Object arg1) throws Exception {
        return callSub(ba, target, sub, new Object[] {arg1});
    }

    public static Object CallSubNew3(BA ba, Object target, Object sub, Object arg1, Object arg2) throws Exception {
        return callSub(ba, target, BA.ObjectToString(sub), new Object[] {arg1, arg2});
    }

    /** Inside the called sub (also delayed), Sender is the calling class instance. */
    private static Object callSub(BA ba, Object target, String sub, Object[] args) throws Exception {
        BA t = targetBA(target);
        if (t == null || !t.subExists(sub) || (target instanceof Class && t.isActivityPaused()))
            return "";
        Object sender = BA.senderHolder.get();
        try {
            return t.callSub(ba == null ? null : ba.eventsTarget, sub, args);
        } finally {
            BA.senderHolder.set(sender);
        }
    }

    public static void CallSubDelayed(BA ba, Object target, String sub) {
        callSubDelayed(ba, target, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object target, String sub, Object arg1) {
        callSubDelayed(ba, target, sub, new Object[] {arg1});
    }

    public static void CallSubDelayed3(BA ba, Object target, String sub, Object arg1, Object arg2) {
        callSubDelayed(ba, target, sub, new Object[] {arg1, arg2});
    }

    /** Calls waiting for their module (by class name) to be created or resumed. */
    private static final HashMap<String, ArrayList<Runnable>> delayed = new HashMap<>();

    private static void callSubDelayed(final BA ba, final Object target, final String sub, final Object[] args) {
        final Runnable call = () -> {
            BA t = targetBA(target);
            try {
                if (t != null)
                    t.callSub(ba == null ? null : ba.eventsTarget, sub, args);
            } catch (Exception e) {
                Log.e("B4A", "Error in CallSubDelayed " + sub, e);
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            }
        };
        BA t = targetBA(target);
        if (target instanceof Class && (t == null || t.isActivityPaused())) {
            Class<?> c = (Class<?>) target;
            delayed.computeIfAbsent(c.getName(), k -> new ArrayList<>()).add(call);
            Intent in = new Intent(BA.applicationContext, c);
            if (Service.class.isAssignableFrom(c)) {
                if (t == null)
                    BA.applicationContext.startService(in);
            } else {
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BA.applicationContext.startActivity(in);
            }
            return;
        }
        BA.handler.post(call);
    }

    /** Called by BA when a module becomes active: posts the CallSubDelayed calls that waited for it. */
    public static void runDelayedCalls(String className) {
        ArrayList<Runnable> calls = delayed.remove(className);
        if (calls != null)
            for (Runnable r : calls)
                BA.handler.post(r);
    }

    public static void StartActivity(BA ba, Object activity) {
        Intent in;
        if (activity instanceof Intent)
            in = (Intent) activity;
        else if (activity instanceof Class)
            in = new Intent(BA.applicationContext, (Class<?>) activity);
        else
            in = new Intent(BA.applicationContext, classOf(String.valueOf(activity)));
        Context ctx = ba.findActivity();
        if (ctx == null) {
            ctx = BA.applicationContext;
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(in);
    }

    public static void StopService(BA ba, Object service) {
        Class<?> c = service instanceof Class ? (Class<?>) service : classOf(String.valueOf(service));
        BA.applicationContext.stopService(new Intent(BA.applicationContext, c));
    }

    private static Class<?> classOf(String module) {
        try {
            return Class.forName(BA.packageName + "." + module.toLowerCase(BA.cul));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static void ExitApplication() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // ---------------------------------------------------------------- exceptions and logs

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    /**
     * The id and color arguments are ignored here, and each message goes to logcat at info level
     * under the tag B4A; B4A instead uses the color to tint the message in the IDE logs.
     */
    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", String.valueOf(message));
    }

    // ---------------------------------------------------------------- dialogs and toasts

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns as soon as the dialog is shown, unlike B4A's Msgbox, which is modal and returns only
     * after the user closes the dialog, so code after a call here runs while the dialog is still
     * open.
     */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        AlertDialog d = new AlertDialog.Builder(ba.findActivity()).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null).create();
        Msgbox.show(d);
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /** Shows the dialog; the button pressed (DialogResponse) comes as event msgbox_result, sender = the dialog. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        AlertDialog.Builder b = new AlertDialog.Builder(ba.findActivity()).setTitle(title).setMessage(message)
                .setCancelable(cancelable);
        final Object[] dialog = new Object[1];
        DialogInterface.OnClickListener l = (d, which) -> ba.raiseEvent(dialog[0], "msgbox_result", which);
        if (positive.length() > 0)
            b.setPositiveButton(positive, l);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, l);
        if (negative.length() > 0)
            b.setNegativeButton(negative, l);
        if (icon != null && icon.IsInitialized())
            b.setIcon(new BitmapDrawable(BA.applicationContext.getResources(), (Bitmap) icon.getObject()));
        b.setOnCancelListener(d -> ba.raiseEvent(dialog[0], "msgbox_result", DialogResponse.CANCEL));
        AlertDialog d = b.create();
        dialog[0] = d;
        Msgbox.show(d);
        return d;
    }

    /** Shows the items; the chosen index (or DialogResponse.CANCEL) comes as event inputlist_result. */
    public static Object InputListAsync(List items, CharSequence title, int checkedItem, final BA ba,
            boolean cancelable) {
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = BA.ObjectToCharSequence(items.Get(i));
        final Object[] dialog = new Object[1];
        DialogInterface.OnClickListener l = (d, which) -> {
            d.dismiss();
            ba.raiseEvent(dialog[0], "inputlist_result", which);
        };
        AlertDialog.Builder b = new AlertDialog.Builder(ba.findActivity()).setTitle(title).setCancelable(cancelable);
        if (checkedItem >= 0)
            b.setSingleChoiceItems(texts, checkedItem, l);
        else
            b.setItems(texts, l);
        b.setOnCancelListener(d -> ba.raiseEvent(dialog[0], "inputlist_result", DialogResponse.CANCEL));
        AlertDialog d = b.create();
        dialog[0] = d;
        Msgbox.show(d);
        return d;
    }

    private static ProgressDialog progressDialog;

    @SuppressWarnings("deprecation")
    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        Activity a = ba.findActivity();
        if (a == null)
            return;
        progressDialog = new ProgressDialog(a);
        progressDialog.setMessage(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    // ---------------------------------------------------------------- screen

    public static int DipToCurrent(int length) {
        return (int) (BA.density * length);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * screenSize(ba)[0]);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * screenSize(ba)[1]);
    }

    /** Width and height of the activity's layout once laid out, else of the display. */
    private static int[] screenSize(BA ba) {
        BA a = ba.getActivityBA();
        if (a != null && a.vg != null && a.vg.getWidth() > 0)
            return new int[] {a.vg.getWidth(), a.vg.getHeight()};
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return new int[] {dm.widthPixels, dm.heightPixels};
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    // ---------------------------------------------------------------- values

    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < keysAndValues.length; i += 2)
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new ArrayList<Object>(Arrays.asList(array)));
        return l;
    }

    public static String GetType(Object o) {
        if (o instanceof AbsObjectWrapper)
            o = ((AbsObjectWrapper<?>) o).getObjectOrNull();
        return o.getClass().getName();
    }

    public static boolean IsNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static int Asc(char c) {
        return c;
    }

    public static String BytesToString(byte[] data, int start, int length, String charset)
            throws UnsupportedEncodingException {
        return new String(data, start, length, charset);
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions,
            int minimumFractions, boolean groupingUsed) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance();
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        f.setMinimumFractionDigits(minimumFractions);
        f.setGroupingUsed(groupingUsed);
        return f.format(number);
    }

    public static double Abs(double d) {
        return Math.abs(d);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Floor(double d) {
        return Math.floor(d);
    }

    public static long Round(double d) {
        return Math.round(d);
    }

    public static double Round2(double d, int digits) {
        double p = Math.pow(10, digits);
        return Math.round(d * p) / p;
    }

    public static double Sqrt(double d) {
        return Math.sqrt(d);
    }

    public static double Sin(double radians) {
        return Math.sin(radians);
    }

    public static double Cos(double radians) {
        return Math.cos(radians);
    }
}
