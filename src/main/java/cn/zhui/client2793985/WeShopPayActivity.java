/*
 * Pays one or more submitted orders with a pay type chosen from radio buttons. onCreate joins the
 * order ids, builds one button per entry of PayTypeList and checks the first. The pay button calls
 * PayClient.pay with the ids and the chosen label and passes its boolean result to onPayResult.
 */
package cn.zhui.client2793985;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import com.zhui.pay.PayClient;

/** Pays the submitted orders (TID, or TIDs of a cart order) with one of the pay types. */
public class WeShopPayActivity extends Activity {
    private String tids;
    private RadioGroup payTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pay_title);
        setContentView(R.layout.weshop_pay);
        ArrayList<String> list = (ArrayList<String>) getIntent().getSerializableExtra("TIDs");
        // A TIDs list wins over TID; the list ["A", "B"] becomes "A,B".
        tids = list != null ? TextUtils.join(",", list) : getIntent().getStringExtra("TID");
        ((TextView) findViewById(R.id.pay_tids)).setText(tids);
        payTypes = (RadioGroup) findViewById(R.id.pay_types);
        ArrayList<String> types = (ArrayList<String>) getIntent().getSerializableExtra("PayTypeList");
        for (int i = 0; types != null && i < types.size(); i++) {
            RadioButton type = new RadioButton(this);
            // Ids count from 1, so the button for entry i has id i + 1 and check(1) selects the
            // first type.
            type.setId(i + 1);
            type.setText(types.get(i));
            payTypes.addView(type);
        }
        // When PayTypeList is missing or empty there is no button with id 1, and none is shown
        // checked.
        payTypes.check(1);
        findViewById(R.id.pay_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // When no button is found for the checked id, the pay type is passed as an empty
                // string.
                RadioButton type = (RadioButton) findViewById(payTypes.getCheckedRadioButtonId());
                onPayResult(PayClient.pay(WeShopPayActivity.this, tids, type == null ? "" : type.getText().toString()));
            }
        });
    }

    /** The payment's answer: paid closes with RESULT_OK; unpaid keeps the orders waiting for payment. */
    public void onPayResult(boolean paid) {
        // The activity stays open when unpaid, so the user can try again with another type.
        if (paid) {
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, R.string.pay_unpaid, Toast.LENGTH_LONG).show();
        }
    }
}
