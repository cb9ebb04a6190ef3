// Stand-in for the B4A runtime's Notification (anywheresoftware.b4a.objects.NotificationWrapper): a
// status-bar notification built with Notification.Builder on a channel per importance, posted through
// NotificationManager.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Initialize2 must run first: it registers the channel named after the importance and makes a
 * builder with the app icon. Setters change the builder. Each getObject call builds a fresh
 * Notification, adds FLAG_INSISTENT when it is set and stores the result, so Notify posts the
 * current settings.
 */
public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    private Notification.Builder builder;
    private boolean insistent;

    /** importance: NotificationManager.IMPORTANCE_* (1 min ... 4 high). */
    public void Initialize2(int importance) {
        String channel = "channel_" + importance;
        manager().createNotificationChannel(new NotificationChannel(channel, "Notifications", importance));
        builder = new Notification.Builder(BA.applicationContext, channel);
        builder.setSmallIcon(BA.applicationContext.getApplicationInfo().icon);
        insistent = false;
    }

    public void setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
    }

    public void setInsistent(boolean insistent) {
        this.insistent = insistent;
    }

    /** Sound and vibration belong to the channel since Android 8. */
    public void setSound(boolean sound) {
    }

    public void setVibrate(boolean vibrate) {
    }

    /** A drawable resource by name. */
    public void setIcon(String name) {
        int id = BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.packageName);
        if (id != 0)
            builder.setSmallIcon(id);
    }

    /** activity: the module (class or name) that a tap on the notification opens; tag goes with its intent. */
    public void SetInfo2New(BA ba, CharSequence title, CharSequence body, CharSequence tag, Object activity)
            throws ClassNotFoundException {
        builder.setContentTitle(title).setContentText(body);
        Class<?> c = activity instanceof Class ? (Class<?>) activity
                : activity instanceof String && ((String) activity).length() > 0
                        ? Class.forName(BA.packageName + "." + ((String) activity).toLowerCase(BA.cul)) : null;
        if (c != null) {
            Intent in = new Intent(BA.applicationContext, c);
            in.putExtra("Notification_Tag", String.valueOf(tag));
            in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(BA.applicationContext, 0, in,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
    }

    @Override
    public Notification getObject() {
        Notification n = builder.build();
        if (insistent)
            n.flags |= Notification.FLAG_INSISTENT;
        setObject(n);
        return n;
    }

    public void Notify(int id) {
        manager().notify(id, getObject());
    }

    public void Cancel(int id) {
        manager().cancel(id);
    }

    private static NotificationManager manager() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
