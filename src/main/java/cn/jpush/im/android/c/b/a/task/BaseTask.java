/*
 * Base for request tasks that are stored by chatId in TaskHelper.pendingTasks, turned into a
 * RequestEntity by createRequest, and later given the server's reply through dispatch. dispatch
 * looks up the pending task and sends login-conflict result codes to handleError after logging the
 * user out; every other packet goes to handleResponse. Subclasses finish by calling reportError,
 * either directly or through FailureContinuation, which invokes the callback and drops the pending
 * entry. getExecutor picks the thread for those continuations from the callback's preference.
 */
package cn.jpush.im.android.c.b.a.task;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.async.BackgroundTask;
import cn.jpush.im.android.async.TaskContinuation;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.helpers.TaskHelper;
import cn.jpush.im.android.network.protocol.request.entity.RequestEntity;
import cn.jpush.im.android.utils.CallbackUtils;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.jpush.annotations.Expose;

import java.util.concurrent.Executor;

public abstract class BaseTask {

    @Expose
    protected long chatId = 0;

    /**
     * createRequest passes this to buildPacket, where it becomes the packet's request id.
     */
    @Expose
    protected long targetId = 0;

    /**
     * Set by subclasses; ClearMessagesTask uses 9, the same number as its packet type.
     */
    protected int code;

    protected BasicCallback callback;

    private static final String[] STRINGS;

    public abstract void execute();

    public abstract void handleResponse(ProtocolPacket packet);

    public abstract void handleError(String s);

    abstract ProtocolPacket buildPacket(long requestId, String version);

    public final Executor getExecutor() {
        // A null callback falls through to the UI thread executor.
        if (callback != null && !callback.isRunInUIThread()) {
            return BackgroundTask.BACKGROUND_EXECUTOR;
        }
        return BackgroundTask.UI_THREAD_EXECUTOR;
    }

    public final RequestEntity createRequest(String version) {
        return new RequestEntity(chatId, buildPacket(targetId, version));
    }

    protected final void reportError(int code, String s) {
        // The callback is invoked before the entry is removed, so the task is still registered
        // while the callback runs.
        CallbackUtils.invoke(callback, code, s);
        TaskHelper.pendingTasks.remove(chatId);
    }

    public final void dispatch(ProtocolPacket protocolPacket) {
        // The handler is whichever task is registered under this chatId, which need not be this
        // instance.
        BaseTask task = TaskHelper.pendingTasks.get(chatId);
        if (task == null) {
            Logger.debug(STRINGS[3], STRINGS[1]);
        } else {
            String errorMessage = null;
            boolean loginConflict = false;
            int errorCode = protocolPacket.message.getCode();
            // These result codes mean the login state is no longer valid, so the user is logged out.
            if (protocolPacket.type != 2 && (errorCode == 800013 || errorCode == 800016)) {
                EventBus.getDefault().post(new LoginStateChangeEvent(JMessageClient.getMyInfo(),
                        LoginStateChangeEvent.Reason.user_login_status_unexpected));
                JMessageClient.logout();
                errorMessage = STRINGS[0];
                loginConflict = true;
            }
            if (loginConflict) {
                Logger.info(STRINGS[3], STRINGS[2]);
                // Only the fixed message reaches the task; the packet itself is not passed on.
                task.handleError(errorMessage);
            } else {
                task.handleResponse(protocolPacket);
            }
        }
    }

    public final int getCode() {
        return code;
    }

    public final BasicCallback getCallback() {
        return callback;
    }

    public final void setCallback(BasicCallback callback) {
        this.callback = callback;
    }

    // Obfuscated strings, XOR-decoded with a repeating five-value key.
    static {
        String[] encoded = {"", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] ac = encoded[n].toCharArray();
            int i = 0;
            do {
                int k = i % 5;
                ac[i] = (char) (ac[i] ^ (k == 0 ? 35 : k == 1 ? 80 : k == 2 ? 92 : k == 3 ? 41 : 25));
                i++;
            } while (i < ac.length);
            decoded[n] = (new String(ac)).intern();
        }
        STRINGS = decoded;
    }

    public static final class FailureContinuation implements TaskContinuation {

        private BaseTask task;
        private int code;
        private String message;

        public FailureContinuation(BaseTask task, int code, String message) {
            this.task = task;
            this.code = code;
            this.message = message;
        }

        /**
         * The BackgroundTask argument is not examined; the stored code and message are reported
         * exactly as given to the constructor.
         */
        @Override
        public final Object then(BackgroundTask task) throws Exception {
            this.task.reportError(this.code, this.message);
            return null;
        }
    }
}
