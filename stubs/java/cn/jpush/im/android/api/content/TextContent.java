/*
 * Stand-in for the JMessage IM SDK's TextContent (cn.jpush.im.android.api.content): the body of
 * a text message.
 */
package cn.jpush.im.android.api.content;

public class TextContent extends MessageContent {

    private final String text;

    public TextContent(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }
}
