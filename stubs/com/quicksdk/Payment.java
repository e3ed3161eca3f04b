// Stand-in for the channel SDK's billing: no payment can be made here, so every order answers unpaid
// through onFailed, unless a test has called setPaidForTest(true).
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.OrderInfo;

public class Payment {
    public interface PayNotifier {
        void onSuccess(String orderID);

        void onFailed(String orderID, String message);
    }

    private static final Payment instance = new Payment();
    private PayNotifier payNotifier;
    private boolean paidForTest;

    public static Payment getInstance() {
        return instance;
    }

    public void setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
    }

    public void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void pay(Activity activity, OrderInfo order) {
        Log.d("quicksdk", "pay " + order.getCpOrderID() + " amount " + order.getAmount());
        if (paidForTest) {
            payNotifier.onSuccess(order.getCpOrderID());
        } else {
            payNotifier.onFailed(order.getCpOrderID(), "unpaid");
        }
    }
}
