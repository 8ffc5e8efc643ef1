/*
 * VIP checks read the back end's copy of the current user first and fall back to the device record
 * written by saveVip; a positive check turns ads off through AppConfig. refreshUser fetches the
 * user from the back end again so the column is fresh before the check.
 */
package com.melrivel.cookmenu.loginAndVip;

import android.content.Context;
import android.content.SharedPreferences;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FetchUserInfoListener;

import com.melrivel.cookmenu.ad.AppConfig;

import cook.book.meight.App;

/**
 * The signed-in user's VIP state: the user's vipDeadline column (ms, -1 = forever), or the record
 * kept on the device per username when the back end could not be updated. A VIP turns ads off.
 */
public class LoginVipManager {

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("vip", Context.MODE_PRIVATE);
    }

    private static boolean valid(long deadline) {
        // -1 means no end; any other value counts only while it lies in the future, so the default
        // 0 of a missing record never counts.
        return deadline == -1 || deadline > System.currentTimeMillis();
    }

    public static void refresh() {
        refreshUser();
    }

    public static void refreshUser() {
        if (!BmobUser.isLogin()) return;
        BmobUser.fetchUserInfo(new FetchUserInfoListener<BmobUser>() {
            @Override
            public void done(BmobUser user, BmobException e) {
                // On a fetch error nothing changes, and the ad switch keeps its value.
                if (e == null) refreshVip();
            }
        });
    }

    public static void refreshVip() {
        // Only ever turns ads off; a lapsed VIP leaves adEnabled as it is.
        if (isVip()) AppConfig.adEnabled = false;
    }

    public static boolean isVip() {
        if (!BmobUser.isLogin()) return false;
        Object deadline = BmobUser.getObjectByKey("vipDeadline");
        if (deadline instanceof Number && valid(((Number) deadline).longValue())) return true;
        // Device records are keyed by username, so each account on the device keeps its own
        // deadline.
        String username = BmobUser.getCurrentUser(BmobUser.class).getUsername();
        return valid(prefs().getLong(username + ".deadline", 0));
    }

    public static void saveVip(String username, long deadline, String vipType) {
        // apply writes to disk in the background, while reads through the same preferences see the
        // new values at once.
        prefs().edit().putLong(username + ".deadline", deadline).putString(username + ".type", vipType).apply();
    }
}
