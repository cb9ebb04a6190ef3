// Stand-in for the B4A runtime's Timer (anywheresoftware.b4a.objects.Timer): raises <event>_Tick every
// Interval milliseconds on the main looper while Enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/**
 * Each tick re-posts itself before raising the event; turning Enabled off removes the pending
 * post.
 */
public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!enabled)
                return;
            BA.handler.postDelayed(this, interval);
            ba.raiseEvent(Timer.this, eventName);
        }
    };

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled)
            return;
        this.enabled = enabled;
        BA.handler.removeCallbacks(tick);
        if (enabled)
            BA.handler.postDelayed(tick, interval);
    }
}
