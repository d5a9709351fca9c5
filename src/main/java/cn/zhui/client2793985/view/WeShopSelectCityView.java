/*
 * Shows one level of a step-by-step city picker. init reads three things from the launching
 * intent: the depth level, the places chosen so far (preCity) and the CityListResult whose cities
 * fill the list through CityListAdapter. It then makes SelectCityResultListener the activity's
 * result callback. The adapter and the listener read the level, the chosen path and the dialog
 * through the static getters.
 */
package cn.zhui.client2793985.view;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2793985.BaseActivity;

import java.util.ArrayList;

import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.LoadingDialog;
import unnamed.SelectCityResultListener;

/**
 * One level of the city picker: the path chosen so far, then the places under it.
 */
public class WeShopSelectCityView extends LinearLayout {
    private BaseActivity activity;
    private int level;
    private ArrayList selectedCities;
    private final LoadingDialog progressDialog;
    private final ListView listView;

    public WeShopSelectCityView(Context context) {
        super(context);
        listView = new ListView(context);
        // Both -1 values are MATCH_PARENT, so the list fills this layout.
        addView(listView, new LayoutParams(-1, -1));
        progressDialog = LoadingDialog.create(context);
    }

    public void init(BaseActivity activity) {
        this.activity = activity;
        Intent intent = activity.getIntent();
        // A missing extra gives level 0.
        level = intent.getIntExtra("level", 0);
        selectedCities = intent.getParcelableArrayListExtra("preCity");
        // A missing preCity extra becomes an empty path, so after init getSelectedCities never
        // returns null.
        if (selectedCities == null) {
            selectedCities = new ArrayList();
        }
        // The cityListInfo extra is required, because result.cities is read on the next line
        // without a check.
        CityListResult result = (CityListResult) intent.getSerializableExtra("cityListInfo");
        listView.setAdapter(new CityListAdapter(this, activity, result.cities));
        activity.resultCallback = new SelectCityResultListener(this);
    }

    public static BaseActivity getActivity(WeShopSelectCityView view) {
        return view.activity;
    }

    public static int getLevel(WeShopSelectCityView view) {
        return view.level;
    }

    public static ArrayList getSelectedCities(WeShopSelectCityView view) {
        return view.selectedCities;
    }

    public static LoadingDialog getProgressDialog(WeShopSelectCityView view) {
        return view.progressDialog;
    }
}
