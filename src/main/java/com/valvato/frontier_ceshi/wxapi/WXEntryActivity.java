/*
 * Places the QGWXEntryActivity handling, unchanged, under this package's wxapi entry class name.
 */
package com.valvato.frontier_ceshi.wxapi;

import com.fenrotec.activity.QGWXEntryActivity;

public class WXEntryActivity extends QGWXEntryActivity {

}
