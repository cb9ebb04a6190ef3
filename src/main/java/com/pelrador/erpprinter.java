package com.pelrador;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The printing service ("ErpPrinter"): the modules have the module host start it while they print
 * labels (the tag screen). It holds the label layout that the host (ToPrint) and the print preview
 * print on the label printer (tsplprinter).
 */
public class erpprinter extends Service {
    static erpprinter mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
        return erpprinter.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.pelrador", "com.pelrador.erpprinter");
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                        .invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (erpprinter) Create ***");
        processBA.raiseEvent(null, "service_create");
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                BA.LogInfo("** Service (erpprinter) Start **");
                processBA.raiseEvent(null, "service_start");
            }
        });
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (erpprinter) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _service_create() throws Exception {
        return "";
    }

    public static String _service_start() throws Exception {
        return "";
    }

    public static String _service_destroy() throws Exception {
        return "";
    }

    /**
     * Prints one label: the lines as text, one under another (TSPL: SIZE 60 x 40 mm, GAP, CLS,
     * TEXT ..., PRINT 1).
     */
    public static String _printlabel(tsplprinter _p, String[] _lines) throws Exception {
        _p._size(60, 40);
        _p._gap(2, 0);
        _p._cls();
        for (int _i = 0; _i < _lines.length; _i++) {
            _p._text(20, 20 + _i * 36, "TSS24.BF2", 0, 1, 1, -1, _lines[_i]);
        }
        _p._print(1, 1);
        return "";
    }
}
