/*
 * Sends the app's package-scoped broadcasts and judges whether the active network is fast enough.
 * sendPackageBroadcast writes the app key into the caller's bundle, adds the package name as a
 * category and sends the intent with a receiver permission derived from that package. If the
 * system rejects this with a SecurityException, dispatchToReceivers handles one specific action:
 * it resolves matching receivers through queryReceivers and sends each one an explicit copy of the
 * intent. isNetworkUsable accepts wifi, accepts mobile networks by subtype, and decides unknown
 * subtypes by name.
 */
package cn.jpush.im.android.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public final class BroadcastUtils {
    /**
     * Unmasked once at class load; index 5 is the tag for every log call, while other indexes act
     * as the permission format, bundle key, fallback action, service name and subtype names.
     */
    private static final String[] STRINGS = {
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode("")
    };

    // Strings are stored XOR-masked with a repeating five-character key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ mask(i));
        }
        return new String(chars).intern();
    }

    /**
     * Same scheme as decode above, with this class's own five key values.
     */
    private static int mask(int index) {
        switch (index % 5) {
            case 0:
                return 100;
            case 1:
                return 67;
            case 2:
                return 100;
            case 3:
                return 52;
            default:
                return 20;
        }
    }

    /**
     * Returns the class names of receivers that the package manager resolves for intent.
     */
    private static List<String> queryReceivers(Context context, Intent intent){
        List<String> receivers = new ArrayList<String>();
        try {
            List<ResolveInfo> infos = context.getPackageManager().queryBroadcastReceivers(intent, 0);
            PackageManager pm = context.getPackageManager();

            for (ResolveInfo rinfo : infos) {
                if (rinfo.activityInfo == null) continue;
                String componentName = rinfo.activityInfo.name;
                if (TextUtils.isEmpty(componentName)) continue;
                // Because permission stays null, the check is skipped and every resolved receiver
                // with a non-empty class name is kept.
                String permission = null;
                boolean granted = true;
                if (!TextUtils.isEmpty(permission)) {
                    String appPackage = rinfo.activityInfo.packageName;
                    if (pm.checkPermission(permission, appPackage) != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
                if (granted) receivers.add(componentName);
            }
        } catch (Exception ignored) {}

        return receivers;
    }

    /**
     * Sends the bundle as a broadcast restricted by a receiver permission; when that is
     * rejected, the intent is delivered explicitly to the app's own receivers instead.
     */
    public static void sendPackageBroadcast(final Context ctx, final String action,
                                            final Bundle bundle) {
        // Logs the process, user and thread identity together with the bundle before sending.
        Logger.verbose(STRINGS[5], STRINGS[3] + Process.myPid() + STRINGS[2] + Process.myUid() + STRINGS[6] + Process.myTid() + STRINGS[8] + Thread.currentThread().toString() + STRINGS[1] + bundle);

        final Intent intent = new Intent(action);
        // bundle must be non-null; the caller's Bundle gains the app key entry.
        bundle.putString(STRINGS[7], JCoreInterface.getAppKey());
        intent.putExtras(bundle);
        final String packageName = ctx.getPackageName();
        // Only receivers whose intent filter lists this package-name category match.
        intent.addCategory(packageName);
        try {
            // The permission comes from formatting STRINGS[0] with the package name, and only
            // receivers holding it get the broadcast.
            ctx.sendBroadcast(intent, String.format(STRINGS[0], packageName));
        } catch (SecurityException e) {
            Logger.error(STRINGS[5], STRINGS[4]);
            // Falls back to explicit per-receiver delivery, which needs no receiver permission.
            dispatchToReceivers(ctx, intent);
        }
    }

    /**
     * Returns true only for a connected active network that is wifi or a fast enough mobile link.
     */
    public static boolean isNetworkUsable() {
        // STRINGS[17] must name the connectivity service, or the cast fails.
        final NetworkInfo networkInfo = ((ConnectivityManager) AppContextHolder.appContext.getSystemService(STRINGS[17]))
                .getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            final int type = networkInfo.getType();
            final int subtype = networkInfo.getSubtype();
            final String subtypeName = networkInfo.getSubtypeName();

            Logger.verbose(STRINGS[5], STRINGS[19] + type + STRINGS[16] + subtype + STRINGS[18] + subtypeName);

            // The mobile branch always returns, and any type other than 0 or 1 leaves the switch
            // and returns false.
            switch (type) {
                case 1: // wifi
                    return true;
                case 0: // mobile
                    switch (subtype) {
                        // UMTS, EV-DO, the HSPA variants, LTE and eHRPD all count as usable.
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_LTE:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            return true;
                        // GPRS, EDGE, CDMA, 1xRTT and iDEN count as too slow.
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            return false;
                        default:
                            Logger.verbose(STRINGS[5], STRINGS[20]);
                            // For an unlisted subtype, the network is usable when its name matches
                            // one of three configured names, ignoring case.
                            return subtypeName.equalsIgnoreCase(STRINGS[22]) ||
                                    subtypeName.equalsIgnoreCase(STRINGS[15]) ||
                                    subtypeName.equalsIgnoreCase(STRINGS[21]);
                    }
            }
        }
        return false;
    }

    /**
     * Called only after the permission-restricted send has been rejected.
     */
    private static void dispatchToReceivers(final Context context, final Intent intent) {
        final String action = intent.getAction();
        final String permission = null;

        // Only the STRINGS[13] action is redelivered; any other action is dropped without a log.
        if (STRINGS[13].equals(action)) {
            final List<String> res = queryReceivers(context, intent);
            if (!res.isEmpty()) {
                for (String r : res) {
                    try {
                        // Each receiver gets its own copy, so the original intent stays intact for
                        // logging.
                        final Intent i = (Intent) intent.clone();
                        // Clears the action and targets the component directly; the component
                        // always pairs this app's package with the resolved class name.
                        i.setAction(null);
                        i.setComponent(new ComponentName(context.getPackageName(), r));
                        Logger.debug(STRINGS[5], STRINGS[9] + r + STRINGS[14] + intent);
                        // With permission null, each copy goes out through the plain
                        // sendBroadcast.
                        if (TextUtils.isEmpty(permission)) {
                            context.sendBroadcast(i);
                        } else {
                            context.sendBroadcast(i, permission);
                        }
                    } catch (final Exception e) { Logger.warn(STRINGS[5], STRINGS[10] + e.getMessage() + STRINGS[11] + action); }
                }

                return;
            }
            // Reached when no receiver resolves for the action.
            Logger.warn(STRINGS[5], STRINGS[12] + action);
        }
    }
}
