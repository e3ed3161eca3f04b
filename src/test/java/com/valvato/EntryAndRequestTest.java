/*
 * Checks how BaseRequest parses a query string into its parameter builder and keeps the URL and
 * the method. Also checks that the two WeChat entry activities are exported in the manifest and
 * finish as soon as they open.
 */
package com.valvato;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ComponentName;

import com.fenrotec.http.BaseRequest;
import com.valvato.frontier_ceshi.wxapi.WXEntryActivity;
import com.valvato.frontier_ceshi.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EntryAndRequestTest {
    /**
     * Empty callbacks are enough, because these tests never send the request.
     */
    private static BaseRequest<String> request() {
        return new BaseRequest<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(int code, String message) {
            }
        };
    }

    @Test
    public void requestKeepsParamsUrlAndPost() {
        BaseRequest<String> request = request().addParams("uid=u1&amount=6").setUrl("http://localhost/pay").post();
        // Map.equals ignores order, so this checks the pairs but not the insertion order that the
        // builder keeps.
        assertEquals(Map.of("uid", "u1", "amount", "6"), request.paramBuilder.parameters);
        assertEquals("http://localhost/pay", request.requestBuilder.url);
        assertEquals("http://localhost/pay", request.url);
        assertEquals("POST", request.requestBuilder.method);
    }

    @Test
    public void paramsKeepBareKeysEmptyValuesAndEqualsInValues() {
        // Each pair splits at its first '=': "uid" and "name=" both get an empty value, and
        // "sign=a=b=" keeps "a=b=".
        assertEquals(Map.of("uid", "", "name", "", "sign", "a=b="),
                request().addParams("uid&name=&sign=a=b=").paramBuilder.parameters);
    }

    @Test
    public void weChatEntriesOpenFromTheManifestAndFinish() throws Exception {
        for (Class<? extends Activity> entry : List.of(WXEntryActivity.class, WXPayEntryActivity.class)) {
            ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), entry);
            // getActivityInfo throws NameNotFoundException when the manifest lacks the activity,
            // which is why the test declares throws Exception.
            assertTrue(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(name, 0).exported);
            assertTrue(Robolectric.buildActivity(entry).setup().get().isFinishing());
        }
    }
}
