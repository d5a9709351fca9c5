/*
 * Keeps one worker thread that connects to the push port on the host of the base URL, sends the
 * last news id with the common parameters, and passes each line it reads to
 * CheckNewService.showNews as a NewsResult. When the server closes the stream or any exception
 * occurs, it waits sixty seconds and connects again. onDestroy interrupts the worker and closes
 * the socket to end the loop.
 */
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import cn.zhui.client2793985.CheckNewService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.URL;

import unnamed.NewsResult;
import unnamed.ServerApi;
import unnamed.UrlConfig;

/**
 * Background notification by socket: each line the server's push socket sends is news; reconnects
 * a minute after the server closes it.
 */
public class TuisongService extends Service implements Runnable {
    private Thread worker;
    private Socket socket;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start commands reuse the running worker instead of opening a second connection.
        if (worker == null) {
            worker = new Thread(this);
            worker.start();
        }
        // START_STICKY lets the system restart the service after killing it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (worker != null) {
            // The interrupt ends the sixty-second sleep; closing the socket below ends a read that
            // is blocked.
            worker.interrupt();
        }
        worker = null;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    public void run() {
        // Mode 0 is private mode; lastnews defaults to 0 when never stored.
        SharedPreferences prefs = getSharedPreferences("cn.zhui.client2793985_preferences", 0);
        try {
            while (true) {
                try {
                    socket = new Socket(new URL(UrlConfig.getBaseUrl(this, "")).getHost(), ServerApi.pushPort(this));
                    // One request line, "LastID=" then the id, the common parameters and a
                    // newline, encoded as UTF-8.
                    socket.getOutputStream().write(("LastID=" + prefs.getInt("lastnews", 0) + UrlConfig.getCommonParams(this) + "\n").getBytes("UTF-8"));
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                    for (String line; (line = in.readLine()) != null;) {
                        CheckNewService.showNews(this, new NewsResult(line));
                    }
                    socket.close();
                } catch (Exception e) {
                    // Any failure is only logged; the loop still sleeps and then reconnects.
                    ServerApi.log("TuisongService", "push: " + e);
                }
                // Sleep throws InterruptedException once onDestroy has interrupted the thread,
                // which ends run.
                Thread.sleep(60000L);
            }
        } catch (InterruptedException e) {
        }
    }
}
