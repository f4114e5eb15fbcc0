/*
 * Stand-in for the JMessage IM SDK's BasicCallback (cn.jpush.im.api): the result callback of
 * login, register and message sending. The stand-in always calls it on the main thread.
 */
package cn.jpush.im.api;

public abstract class BasicCallback {

    public BasicCallback() {
    }

    /**
     * @param responseCode 0 on success, otherwise one of the codes listed in JMessageClient
     * @param responseMessage a short description of the result
     */
    public abstract void gotResult(int responseCode, String responseMessage);
}
