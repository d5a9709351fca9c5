// Stand-in for the payment (billing) service, which no registry serves: it takes no payment and always answers unpaid.
package com.zhui.pay;

import android.content.Context;

public class PayClient {
    /** Asks to pay the orders tids with the pay type; the stand-in never pays. */
    public static boolean pay(Context context, String tids, String payType) {
        return false;
    }
}
