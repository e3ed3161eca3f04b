// Stand-in for the channel SDK's sign-in: login signs in a guest with a uid made here, kept until
// logout; the role report goes to the plugin host.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    public interface LoginNotifier {
        void onSuccess(UserInfo userInfo);
    }

    public interface LogoutNotifier {
        void onSuccess();
    }

    private static final User instance = new User();
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private UserInfo userInfo;

    public static User getInstance() {
        return instance;
    }

    public void setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
    }

    public void setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
    }

    /**
     * Ignores the activity and shows no sign-in screen, unlike the channel SDK; repeat calls
     * before logout report the same guest user.
     */
    public void login(Activity activity) {
        if (userInfo == null) {
            String uid = UUID.randomUUID().toString();
            userInfo = new UserInfo(uid, "guest-" + uid.substring(0, 8), UUID.randomUUID().toString());
        }
        loginNotifier.onSuccess(userInfo);
    }

    public void logout(Activity activity) {
        userInfo = null;
        logoutNotifier.onSuccess();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean createRole) {
        Sdk.callPlugin(activity, "setGameRoleInfo", activity, roleInfo, createRole);
    }
}
