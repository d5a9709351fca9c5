/*
 * Home screen activity: onCreate binds the menu bar with the app name, starts a login check, then
 * runs itself on a worker thread to fetch the home page. The worker stores the result in home and
 * hands control back to the UI thread. There showHome either reports an error, or it publishes the
 * server menu to the shared BaseMenuBar list, rebinds the bar with the page title and lists the
 * action titles. Tapping a row launches the action at the same position.
 */
package cn.zhui.client2793985;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.zhui.client2793985.view.BaseMenuBar;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiResult;
import unnamed.LoginCheckTask;
import unnamed.ServerApi;

/**
 * The home page: the server's actions as a list, and its menu in the side menu.
 */
public class main extends Activity implements Runnable, AdapterView.OnItemClickListener {
    private BaseMenuBar menuBar;
    private ListView actionList;
    private ApiResult home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records this activity in the application's static currentContext field.
        MyApplication.currentContext = this;
        setContentView(R.layout.main);
        menuBar = (BaseMenuBar) findViewById(R.id.main_menu);
        actionList = (ListView) findViewById(R.id.main_list);
        actionList.setOnItemClickListener(this);
        menuBar.bind(this, getString(R.string.app_name));
        new LoginCheckTask(this).execute();
        new Thread(this).start();
    }

    public void run() {
        try {
            home = ServerApi.fetchPage(this, "", 1, 20);
        } catch (Exception e) {
            ServerApi.log("main", "home page: " + e);
            home = null;
        }
        // Views may only be touched on the UI thread, so the result is shown through
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            public void run() {
                showHome();
            }
        });
    }

    private void showHome() {
        if (home == null || !home.status.success) {
            ActionLauncher.showError(this, home == null ? getString(R.string.load_failed) : home.status.message, null);
            return;
        }
        // Must be set before bind, which hands menuItems to the menu adapter.
        BaseMenuBar.menuItems = home.menu;
        menuBar.bind(this, home.title);
        ArrayList<String> titles = new ArrayList<String>();
        for (ActionItem action : home.actions) {
            titles.add(action.title);
        }
        actionList.setAdapter(new ArrayAdapter<String>(this, R.layout.main_row, R.id.itemtext, titles));
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActionLauncher.launch(this, home.actions.get(position), null);
    }
}
