package com.fennoria.ywkjee.Util;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the envelope of a server reply: {"status_code":200,"message":"...","data":...}.
 */
public class ParseJson {

    private static final int STATUS_OK = 200;

    /**
     * True only when the body is a JSON object whose status_code is 200. Any other reply shows
     * its message (or a parse-failure text) in a toast and gives false, so callers only act on
     * success.
     */
    public static boolean parse(Context context, String response) {
        String message;
        if (response == null || "".equals(response.trim())) {
            message = "数据解析失败";
        } else {
            try {
                JSONObject object = new JSONObject(response);
                // optInt also accepts the code sent as a string, e.g. "200".
                if (object.optInt("status_code", -1) == STATUS_OK) {
                    return true;
                }
                message = object.optString("message", "");
                if ("".equals(message) || "null".equals(message)) {
                    message = "操作失败";
                }
            } catch (JSONException e) {
                e.printStackTrace();
                message = "数据解析失败";
            }
        }
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
