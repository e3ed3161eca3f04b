package com.qk.plugin.tapdbad;

import android.util.Log;

import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.plugin.IPlugin;
import com.evsanor.sdk.EvsaNor;

public class SetGameRolePlugin implements IPlugin {
    private static final String TAG = "qk.plugin.tapdbad";

    @Override
    public void callPlugin(Object... args) {
        Log.d(TAG, "SetGameRolePlugin");

        GameRoleInfo info = null;
        boolean createRole = false;
        if (args != null) {
            if (args.length > 2) {
                if (args[1] instanceof GameRoleInfo) {
                    info = (GameRoleInfo) args[1];
                }
                // The flag is only read when at least three args arrive, and a null or non-Boolean
                // third argument throws here.
                createRole = (Boolean) args[2];
            }
        }

        Log.d(TAG, "SetGameRolePlugin createRole====" + createRole);
        Log.d(TAG, "SetGameRolePlugin roleInfo====" + info);

        UserInfo userInfo = User.getInstance().getUserInfo();
        Log.d(TAG, "SetGameRolePlugin userInfo====" + userInfo);

        // Level and server are reported to EvsaNor only while a user is logged in and a role is
        // given; otherwise nothing is sent.
        if (userInfo != null && info != null) {

            Log.d(TAG, "SetGameRolePlugin userInfo.getUID()====" + userInfo.getUID());

            int levelInt = 0;
            String server = "";

            // The server is read first; a non-numeric level lands in the empty catch, so EvsaNor
            // still gets the server with level 0.
            try {
                server = info.getServerID();

                String levelStr = info.getGameRoleLevel();
                levelInt = Integer.parseInt(levelStr);
            } catch (Exception e) {

            }

            Log.d(TAG, "EvsaNor.setLevel level====" + levelInt);
            Log.d(TAG, "EvsaNor.setServer server====" + server);

            EvsaNor.setLevel(levelInt);
            EvsaNor.setServer(server);

        }

    }

}
