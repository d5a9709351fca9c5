/*
 * Shows the form for adding a receiver address or editing an existing one. The constructor
 * inflates the form and finds its fields. init then reads the hosting activity's intent to choose
 * the mode: edit mode pre-fills the region labels and text fields from the passed ReceiverInfo,
 * while add mode only sets whether the new record is the default. Clicks on the region row and the
 * save button, and the activity's result callback, go to listener objects that reach this view's
 * state through the static accessors, so init must run before any of them fire.
 */
package cn.zhui.client2793985.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import java.util.ArrayList;

import unnamed.AddressAddClickListener;
import unnamed.AddressAddOkClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressResultListener;
import unnamed.ReceiverInfo;
import unnamed.SaveAddressClickListener;

/**
 * Adds a receiver address, or edits one (IsModify with its ReceiverInfo).
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
    public LoadingDialog progressDialog;
    /**
     * Bound to the main looper, so work running off the UI thread can post widget updates back
     * through getUiHandler.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private boolean isModify;
    /**
     * Starts as an empty record so add mode has an object to fill; edit mode replaces it with the
     * one from the intent.
     */
    private ReceiverInfo addressInfo = new ReceiverInfo();
    /**
     * Untyped list that stays null until something calls setPresetCities; nothing in this class
     * fills it.
     */
    private ArrayList presetCities;
    /**
     * Stays empty in add mode; in edit mode it is copied from the receiver being edited.
     */
    private String email = "";
    private final TextView provinceText;
    private final TextView cityText;
    private final TextView districtText;
    private final EditText addressEdit;
    private final EditText nameEdit;
    private final EditText mobileEdit;
    private final EditText zipCodeEdit;

    public WeShopReceiverAddressAddView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // With attachToRoot true, the layout's children become children of this view, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.weshop_receiver_add, this, true);
        provinceText = (TextView) findViewById(R.id.receiver_province);
        cityText = (TextView) findViewById(R.id.receiver_city);
        districtText = (TextView) findViewById(R.id.receiver_district);
        addressEdit = (EditText) findViewById(R.id.receiver_street);
        nameEdit = (EditText) findViewById(R.id.receiver_name_input);
        mobileEdit = (EditText) findViewById(R.id.receiver_mobile);
        zipCodeEdit = (EditText) findViewById(R.id.receiver_postcode);
        progressDialog = LoadingDialog.create(context);
    }

    public void init(BaseActivity activity) {
        this.activity = activity;
        Intent intent = activity.getIntent();
        // A missing extra means add mode.
        isModify = intent.getBooleanExtra("IsModify", false);
        if (isModify) {
            // In edit mode the intent must carry this extra, because fullAddress is read from it
            // on the next line.
            addressInfo = (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo");
            // fullAddress is split on single spaces and read as province, city and district. For
            // example, "A B C D" sets the labels to A, B and C and ignores D. With three parts or
            // fewer, the labels keep the layout's text.
            String[] parts = addressInfo.fullAddress.split(" ");
            if (parts.length > 2) {
                provinceText.setText(parts[0]);
                cityText.setText(parts[1]);
                districtText.setText(parts[2]);
            }
            addressEdit.setText(addressInfo.address);
            nameEdit.setText(addressInfo.receiverName);
            mobileEdit.setText(addressInfo.mobileNumber);
            zipCodeEdit.setText(addressInfo.postCode);
            email = addressInfo.email;
        } else {
            // Only add mode takes isDefault from the intent; it is true when IsFirst was passed as
            // true.
            addressInfo.isDefault = intent.getBooleanExtra("IsFirst", false);
        }
        findViewById(R.id.receiver_region).setOnClickListener(new AddressAddClickListener(this));
        findViewById(R.id.receiver_save).setOnClickListener(new SaveAddressClickListener(this));
        // Replaces any earlier callback on the activity, so results from screens started here come
        // back to this view.
        activity.resultCallback = new ReceiverAddressResultListener(this);
    }

    public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
        return view.activity;
    }

    public static Handler getUiHandler(WeShopReceiverAddressAddView view) {
        return view.uiHandler;
    }

    /**
     * Returns isModify, which is true when init found IsModify set in the intent.
     */
    public static boolean isServerMode(WeShopReceiverAddressAddView view) {
        return view.isModify;
    }

    public static ReceiverInfo getAddressInfo(WeShopReceiverAddressAddView view) {
        return view.addressInfo;
    }

    public static ArrayList getPresetCities(WeShopReceiverAddressAddView view) {
        return view.presetCities;
    }

    public static void setPresetCities(WeShopReceiverAddressAddView view, ArrayList cities) {
        view.presetCities = cities;
    }

    public static String getEmail(WeShopReceiverAddressAddView view) {
        return view.email;
    }

    public static TextView getProvinceText(WeShopReceiverAddressAddView view) {
        return view.provinceText;
    }

    public static TextView getCityText(WeShopReceiverAddressAddView view) {
        return view.cityText;
    }

    public static TextView getDistrictText(WeShopReceiverAddressAddView view) {
        return view.districtText;
    }

    public static EditText getAddressEdit(WeShopReceiverAddressAddView view) {
        return view.addressEdit;
    }

    public static EditText getNameEdit(WeShopReceiverAddressAddView view) {
        return view.nameEdit;
    }

    public static EditText getMobileEdit(WeShopReceiverAddressAddView view) {
        return view.mobileEdit;
    }

    public static EditText getZipCodeEdit(WeShopReceiverAddressAddView view) {
        return view.zipCodeEdit;
    }

    /**
     * Builds the alert on the given activity as its context; its single neutral button hands the
     * click to AddressAddOkClickListener, bound to the view.
     */
    public static void showError(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setIcon(R.drawable.warning).setTitle(R.string.tip).setMessage(message)
                .setNeutralButton(R.string.ok, new AddressAddOkClickListener(view)).show();
    }
}
