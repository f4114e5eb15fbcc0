/*
 * Stand-in for the JMessage IM SDK's ConversationType (cn.jpush.im.android.api.enums).
 */
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single,
    group
}
