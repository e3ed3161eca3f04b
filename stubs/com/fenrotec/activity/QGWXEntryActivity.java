// Stand-in for the SDK's WeChat entry activity: no WeChat is here to hand it an answer, so it
// finishes as soon as it opens.
package com.fenrotec.activity;

import android.app.Activity;
import android.os.Bundle;

public class QGWXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
