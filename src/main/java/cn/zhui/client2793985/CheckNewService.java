package cn.zhui.client2793985;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;

import java.util.Calendar;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.NewsResult;
import unnamed.ServerApi;

/**
 * Background notification by http: asks the server for what is new at the set interval.
 */
public class CheckNewService extends Service implements Runnable {
    private Thread worker;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (worker == null) {
            worker = new Thread(this);
            worker.start();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (worker != null) {
            worker.interrupt();
        }
        worker = null;
        super.onDestroy();
    }

    public void run() {
        SharedPreferences prefs = getSharedPreferences("cn.zhui.client2793985_preferences", 0);
        try {
            while (prefs.getBoolean("bgnotification", false)) {
                try {
                    showNews(this, ServerApi.checkNew(this, prefs.getInt("lastnews", 0)));
                } catch (Exception e) {
                    ServerApi.log("CheckNewService", "check: " + e);
                }
                Thread.sleep(60000L * Integer.parseInt(prefs.getString("interval", "15")));
            }
            stopSelf();
        } catch (InterruptedException e) {
        }
    }

    /** Posts each new message as a notification, unless it is quiet now; then they wait for the next check. */
    public static void showNews(Context context, NewsResult news) {
        SharedPreferences prefs = context.getSharedPreferences("cn.zhui.client2793985_preferences", 0);
        if (!news.status.success || news.actions.isEmpty() || isQuiet(prefs, Calendar.getInstance().get(Calendar.HOUR_OF_DAY))) {
            return;
        }
        boolean vibrate = prefs.getBoolean("vibrate", false);
        NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        String channel = vibrate ? "news_vibrate" : "news";
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel newsChannel = new NotificationChannel(channel, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            newsChannel.enableVibration(vibrate);
            manager.createNotificationChannel(newsChannel);
        }
        for (int i = 0; i < news.actions.size(); i++) {
            ActionItem action = news.actions.get(i);
            Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, channel) : new Notification.Builder(context);
            builder.setSmallIcon(R.drawable.message_drawer).setContentTitle(context.getString(R.string.app_name))
                    .setContentText(action.title).setAutoCancel(true).setDefaults(vibrate ? Notification.DEFAULT_VIBRATE : 0)
                    .setContentIntent(PendingIntent.getActivity(context, i, ActionLauncher.intent(context, action, null), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            manager.notify(i, builder.build());
        }
        prefs.edit().putInt("lastnews", news.lastId).commit();
    }

    /** Quiet from starttime to endtime (hours, over midnight when start is later); none when equal. */
    static boolean isQuiet(SharedPreferences prefs, int hour) {
        int start = Integer.parseInt(prefs.getString("starttime", "0"));
        int end = Integer.parseInt(prefs.getString("endtime", "0"));
        return start < end ? hour >= start && hour < end : start > end && (hour >= start || hour < end);
    }
}
