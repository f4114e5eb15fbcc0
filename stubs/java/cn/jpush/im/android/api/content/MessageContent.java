/*
 * Stand-in for the JMessage IM SDK's MessageContent (cn.jpush.im.android.api.content): the
 * base of message bodies. The stand-in carries text only (TextContent).
 */
package cn.jpush.im.android.api.content;

public abstract class MessageContent {

    protected MessageContent() {
    }
}
