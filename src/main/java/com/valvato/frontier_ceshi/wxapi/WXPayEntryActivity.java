/*
 * Reuses QGWXEntryActivity, unchanged, as the payment entry activity in this wxapi package.
 */
package com.valvato.frontier_ceshi.wxapi;

import com.fenrotec.activity.QGWXEntryActivity;

public class WXPayEntryActivity extends QGWXEntryActivity {


}
