/*
 * Plays short sine-wave beeps through an Android service whose lifecycle is forwarded to the B4A
 * event subs. onCreate builds the process BA once, runs the app's process globals and raises
 * service_create, and start and destroy raise their events the same way. _beep parses the request,
 * reads the stream setting and synthesizes 8 kHz 16-bit mono samples. It plays them on a new
 * AudioTrack kept in the static _track, which the next beep or service_destroy releases.
 */
package com.pelrador;

import android.app.Service;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;

import com.zenbelio.lib.erppublic;

/**
 * The scan sound service ("ErpSound"): the modules have the module host start it while they scan
 * and sound their beeps through it ("Beep"). A beep is a tone on the audio stream that the setting
 * ScanSoundFrom (ErpSet.ini, saved by erpset) names: 0 voice call (earpiece), 1 system, 2 ring,
 * 3 music (media, the default), 4 alarm, 5 notification.
 */
public class erpsound extends Service {
    static erpsound mostCurrent;
    /** The tone playing, released when the next one starts. */
    public static AudioTrack _track = null;
    public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
        return erpsound.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is created once per process; a later onCreate reuses it and only attaches the
        // new service and its ServiceHelper.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.pelrador", "com.pelrador.erpsound");
            try {
                // Calls initializeProcessGlobals of the main class in the app's package by
                // reflection, so the module globals exist before any event is raised; any failure
                // is rethrown unchecked.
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
        BA.LogInfo("*** Service (erpsound) Create ***");
        processBA.raiseEvent(null, "service_create");
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                BA.LogInfo("** Service (erpsound) Start **");
                processBA.raiseEvent(null, "service_start");
            }
        });
        // With START_NOT_STICKY the system does not restart the service on its own after killing
        // it.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (erpsound) Destroy **");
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
        if (_track != null) {
            _track.release();
            _track = null;
        }
        return "";
    }

    /** Beep "duration,frequency" (ms, Hz), e.g. "200,1500". */
    public static String _beep(String _value) throws Exception {
        // _c[0] is the duration in ms and _c[1] the frequency in Hz; a value without a comma
        // throws at _c[1].
        String[] _c = Regex.Split(",", _value);
        // The value is parsed as a double and truncated, so a stored "3" or "3.0" both give stream
        // 3, the default used when the key is absent.
        int _stream = (int) Double.parseDouble(erppublic._readini(processBA, "ScanSoundFrom", "3", File.getDirInternal(),
                erppublic._appset));
        double _hz = Double.parseDouble(_c[1]);
        // 8 samples per ms at 8000 Hz: "200,1500" gives 1600 samples, which is 3200 bytes.
        short[] _pcm = new short[8 * (int) Double.parseDouble(_c[0])];
        for (int _i = 0; _i < _pcm.length; _i++) {
            // An amplitude of 16000 stays inside the short range; at 1500 Hz one period is
            // 8000/1500, about 5.3 samples.
            _pcm[_i] = (short) (Math.sin(2 * Math.PI * _hz * _i / 8000) * 16000);
        }
        // A beep that is still playing is cut off when the next one starts.
        if (_track != null) {
            _track.release();
        }
        // The buffer is at least the whole tone (2 bytes per sample), so the single write below
        // fits in it.
        _track = new AudioTrack(_stream, 8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                Math.max(AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT),
                        _pcm.length * 2), AudioTrack.MODE_STREAM);
        _track.play();
        _track.write(_pcm, 0, _pcm.length);
        return "";
    }
}
