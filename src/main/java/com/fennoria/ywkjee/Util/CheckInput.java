package com.fennoria.ywkjee.Util;

import android.content.Context;
import android.widget.Toast;

/**
 * Input checks for the password forms. Each check shows its own reason in a toast when it fails,
 * so callers only need the boolean.
 */
public class CheckInput {

    /** Same minimum length as the login screen. */
    private static final int PASSWORD_MIN_LENGTH = 6;

    private static CheckInput instance;

    private CheckInput() {
    }

    public static synchronized CheckInput getInstance() {
        if (instance == null) {
            instance = new CheckInput();
        }
        return instance;
    }

    /**
     * A password must have at least 6 characters and no spaces.
     */
    public boolean judgePassword(String pwd, Context context) {
        if (pwd == null || pwd.length() < PASSWORD_MIN_LENGTH) {
            Toast.makeText(context, "密码不能小于6位", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (pwd.contains(" ")) {
            Toast.makeText(context, "密码不能包含空格", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * The new password and its confirmation must be equal.
     */
    public boolean judgeEqualpasw2(String pwd, String pwd2, Context context) {
        if (pwd == null || !pwd.equals(pwd2)) {
            Toast.makeText(context, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
