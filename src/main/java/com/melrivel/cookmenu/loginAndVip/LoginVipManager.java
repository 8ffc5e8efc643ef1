package com.melrivel.cookmenu.loginAndVip;

import android.content.Context;
import android.content.SharedPreferences;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FetchUserInfoListener;

import com.melrivel.cookmenu.ad.AppConfig;

import cook.book.meight.App;

/**
 * The signed-in user's VIP state, kept on the device per username (deadline in ms, -1 = forever)
 * and taken from the user's vipDeadline/vipType columns when they have them. A VIP turns ads off.
 */
public class LoginVipManager {

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("vip", Context.MODE_PRIVATE);
    }

    public static void refresh() {
        refreshUser();
    }

    public static void refreshUser() {
        if (!BmobUser.isLogin()) return;
        BmobUser.fetchUserInfo(new FetchUserInfoListener<BmobUser>() {
            @Override
            public void done(BmobUser user, BmobException e) {
                if (e == null) refreshVip();
            }
        });
    }

    public static void refreshVip() {
        if (!BmobUser.isLogin()) return;
        Object deadline = BmobUser.getObjectByKey("vipDeadline");
        if (deadline instanceof Number) {
            saveVip(BmobUser.getCurrentUser(BmobUser.class).getUsername(), ((Number) deadline).longValue(),
                    (String) BmobUser.getObjectByKey("vipType"));
        }
        if (isVip()) AppConfig.adEnabled = false;
    }

    public static boolean isVip() {
        if (!BmobUser.isLogin()) return false;
        String username = BmobUser.getCurrentUser(BmobUser.class).getUsername();
        long deadline = prefs().getLong(username + ".deadline", 0);
        return deadline == -1 || deadline > System.currentTimeMillis();
    }

    public static void saveVip(String username, long deadline, String vipType) {
        prefs().edit().putLong(username + ".deadline", deadline).putString(username + ".type", vipType).apply();
    }
}
