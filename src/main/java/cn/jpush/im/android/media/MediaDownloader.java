/*
 * Downloads the image, thumbnail, voice or file attached to a message, keeps it in the
 * conversation's media directory and reports the result to the conversation and the caller. Each
 * public download method first calls prepareDownload, which completes at once if the file is
 * already stored. Otherwise it records the callback and hands a new DownloadHandler to fetchMedia,
 * which builds a URL from the media id's schema and issues an HTTP GET. The handler reports
 * progress, checks full images and files against the stored CRC32 or Etag, saves the bytes,
 * updates status and content, and calls back. On failure or mismatch it waits and re-runs the
 * matching download method, counting attempts in the downloader's retryCount.
 */
package cn.jpush.im.android.media;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.database.ConversationManager;
import cn.jpush.im.android.model.InternalConversation;
import cn.jpush.im.android.model.InternalMessage;
import cn.jpush.im.android.task.ExecutorFactory;
import cn.jpush.im.android.task.TaskRunner;
import cn.jpush.im.android.util.BitmapUtils;
import cn.jpush.im.android.util.CallbackStore;
import cn.jpush.im.android.util.CommonUtils;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.android.util.MediaFileUtils;
import cn.jpush.im.android.util.SdkHelper;

import com.loopj.android.jpush.http.DataAsyncHttpResponseHandler;
import com.qiniu.android.jpush.utils.Crc32;
import com.qiniu.android.jpush.utils.Etag;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.apache.http.Header;

public class MediaDownloader {

    /**
     * Fixed-position table of log tags, messages, schema names, URL segments and type tags, filled
     * once by the static block below; code throughout the class indexes it by number, so entries
     * must keep their positions.
     */
    private static final String[] STRINGS;

    // 解码本类使用的字符串表
    static {
        // The table is filled over 21 passes of the loop below: each pass turns the current source
        // into one interned string and stores it at slot, then the state switch picks the next
        // slot and source.
        String[] table = new String[21];
        String source = "";
        int state = -1;
        int slot = 0;
        decodeLoop:
        while (true) {
            char[] chars = source.toCharArray();
            int length;
            int count = length = chars.length;
            int position = 0;
            int decoding;
            if (count <= 1) {
                decoding = 1;
            } else {
                decoding = 0;
            }
            while (true) {
                if (decoding != 0) {
                    int cursor = position;
                    while (true) {
                        char current = chars[position];
                        int keyIndex = cursor % 5;
                        chars[position] = (char) (current ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 79 : 118 : 90 : 77 : 108));
                        cursor++;
                        if (length != 0) {
                            break;
                        }
                        position = length;
                    }
                    position = cursor;
                    decoding = 0;
                    continue;
                }
                if (length <= position) {
                    String decoded = new String(chars).intern();
                    // State -1 writes slot 0 and state k writes slot k+1, so the passes fill slots
                    // 0 through 20 in order; only the state-19 pass assigns STRINGS and leaves the
                    // loop.
                    switch (state) {
                        case 0:
                            table[slot] = decoded;
                            source = "";
                            state = 1;
                            slot = 2;
                            continue decodeLoop;
                        case 1:
                            table[slot] = decoded;
                            source = "";
                            state = 2;
                            slot = 3;
                            continue decodeLoop;
                        case 2:
                            table[slot] = decoded;
                            source = "";
                            state = 3;
                            slot = 4;
                            continue decodeLoop;
                        case 3:
                            table[slot] = decoded;
                            source = "";
                            state = 4;
                            slot = 5;
                            continue decodeLoop;
                        case 4:
                            table[slot] = decoded;
                            source = "";
                            state = 5;
                            slot = 6;
                            continue decodeLoop;
                        case 5:
                            table[slot] = decoded;
                            source = "";
                            state = 6;
                            slot = 7;
                            continue decodeLoop;
                        case 6:
                            table[slot] = decoded;
                            source = "";
                            state = 7;
                            slot = 8;
                            continue decodeLoop;
                        case 7:
                            table[slot] = decoded;
                            source = "";
                            state = 8;
                            slot = 9;
                            continue decodeLoop;
                        case 8:
                            table[slot] = decoded;
                            source = "";
                            state = 9;
                            slot = 10;
                            continue decodeLoop;
                        case 9:
                            table[slot] = decoded;
                            source = "";
                            state = 10;
                            slot = 11;
                            continue decodeLoop;
                        case 10:
                            table[slot] = decoded;
                            source = "";
                            state = 11;
                            slot = 12;
                            continue decodeLoop;
                        case 11:
                            table[slot] = decoded;
                            source = "";
                            state = 12;
                            slot = 13;
                            continue decodeLoop;
                        case 12:
                            table[slot] = decoded;
                            source = "";
                            state = 13;
                            slot = 14;
                            continue decodeLoop;
                        case 13:
                            table[slot] = decoded;
                            source = "";
                            state = 14;
                            slot = 15;
                            continue decodeLoop;
                        case 14:
                            table[slot] = decoded;
                            source = "";
                            state = 15;
                            slot = 16;
                            continue decodeLoop;
                        case 15:
                            table[slot] = decoded;
                            source = "";
                            state = 16;
                            slot = 17;
                            continue decodeLoop;
                        case 16:
                            table[slot] = decoded;
                            source = "";
                            state = 17;
                            slot = 18;
                            continue decodeLoop;
                        case 17:
                            table[slot] = decoded;
                            source = "";
                            state = 18;
                            slot = 19;
                            continue decodeLoop;
                        case 18:
                            table[slot] = decoded;
                            slot = 20;
                            source = "";
                            state = 19;
                            continue decodeLoop;
                        case 19:
                            table[slot] = decoded;
                            STRINGS = table;
                            break decodeLoop;
                        default:
                            table[slot] = decoded;
                            source = "";
                            state = 0;
                            slot = 1;
                            continue decodeLoop;
                    }
                }
                decoding = 1;
            }
        }
    }

    /**
     * Counts failed attempts for this downloader instance; every DownloadHandler.retry of this
     * instance raises it and nothing here resets it, so several downloads through one instance
     * share the limit of three.
     */
    private int retryCount = 0;
    /**
     * Set by each public download method just before fetchMedia; the error paths in fetchMedia and
     * every DownloadHandler read this field, so they report to the callback of the download
     * started last on this instance.
     */
    private DownloadCompletionCallback callback;

    /**
     * One executor shared by all downloaders and created at class load; fetchMedia issues requests
     * on it when the handler's runInUiThread flag is set.
     */
    public static final ExecutorService executor = ExecutorFactory.createExecutor();

    /**
     * Builds the download URL from the schema prefix of mediaID and starts an HTTP GET that
     * reports to responseHandler. Three schemas are recognised: one appends thumbnail width and
     * height as query parameters, one picks a path segment by content type (image, with an extra
     * segment for thumbnails, voice or file), and one delegates to CommonUtils.buildUrl with the
     * thumbnail flag. Any failure to produce a URL reports error 871101 to the stored callback and
     * sends no request.
     */
    private void fetchMedia(String mediaID, ContentType contentType, boolean isThumbnail,
                            int thumbnailWidth, int thumbnailHeight, DownloadHandler responseHandler) {

        // Starts empty so that any case which builds nothing falls into the 871101 error branch
        // below.
        String schema = CommonUtils.getSchema(mediaID);
        String url = "";
        // Without a schema the id cannot be resolved, so the else branch logs, reports 871101 and
        // returns before any request.
        if (!TextUtils.isEmpty(schema)) {
            if (schema.equalsIgnoreCase(STRINGS[14])) {
                if (isThumbnail) {
                    url = CommonUtils.buildUrlWithParams(mediaID, new String[]{STRINGS[9], "", "",
                            String.valueOf(thumbnailWidth), "", String.valueOf(thumbnailHeight)});
                } else {
                    url = CommonUtils.buildUrlWithParams(mediaID, new String[0]);
                }
            } else if (schema.equalsIgnoreCase(STRINGS[7])) {
                // Under this schema a content type other than image, voice or file leaves url
                // empty and ends in the error branch.
                if (contentType.equals(ContentType.image)) {
                    if (isThumbnail) {
                        url = CommonUtils.buildUrlWithType(mediaID, STRINGS[11], STRINGS[10]);
                    } else {
                        url = CommonUtils.buildUrlWithType(mediaID, STRINGS[11], null);
                    }
                } else if (contentType.equals(ContentType.voice)) {
                    url = CommonUtils.buildUrlWithType(mediaID, STRINGS[6], null);
                } else if (contentType.equals(ContentType.file)) {
                    url = CommonUtils.buildUrlWithType(mediaID, STRINGS[3], null);
                }
            } else if (schema.equalsIgnoreCase(STRINGS[4])) {
                url = CommonUtils.buildUrl(mediaID, isThumbnail);
            }
            Logger.info(STRINGS[12], STRINGS[13] + url);
        } else {
            Logger.error(STRINGS[12], STRINGS[5]);
            SdkHelper.notifyError(callback, 871101, STRINGS[8]);
            return;
        }

        // An unrecognised schema also leaves url empty and reaches the error branch here.
        if (!CommonUtils.isEmpty(url)) {
            // With the flag set, the GET is issued from a task on the shared executor instead of
            // the calling thread; the final copies are needed because the anonymous Callable can
            // only capture effectively final locals.
            if (responseHandler.runInUiThread) {
                final String finalUrl = url;
                final DownloadHandler finalHandler = responseHandler;
                TaskRunner.submit(new Callable<Void>() {
                    @Override
                    public Void call() {
                        SdkHelper.getHttpClient().get(finalUrl, finalHandler);
                        return null;
                    }
                }, executor);
            } else {
                // Flag cleared: the request is started directly on the calling thread.
                SdkHelper.getHttpClient().get(url, responseHandler);
            }
        } else {
            Logger.error(STRINGS[12], STRINGS[15]);
            SdkHelper.notifyError(callback, 871101, STRINGS[8]);
        }
    }

    /**
     * 校验下载的数据：没有 CRC 时比较 Etag，否则比较 CRC32
     */
    private static boolean verifyData(MediaContent mediaContent, byte[] data) {
        // A CRC of 0 is taken as absent, so the Etag is recomputed from the received bytes and
        // compared case-insensitively with the stored hash; a null Etag counts as a mismatch.
        if (0 == mediaContent.getCrc()) {
            String hash = Etag.data(data); // 重新计算 Etag
            return hash != null && hash.equalsIgnoreCase(mediaContent.getHash());
        }
        // With a CRC present, only the CRC32 of the bytes decides; the hash is not consulted.
        return mediaContent.getCrc() == Crc32.bytes(data);
    }

    /**
     * 在下载媒体之前做一些准备活动
     *
     * @param msg 目标消息
     * @param callback 下载结果的回调
     * @return true，如果需要继续下载，否则返回false
     */
    private static boolean prepareDownload(InternalMessage msg, DownloadCompletionCallback callback, int mediaType) {
        // Stops the download when the SDK is not initialized; the callback is handed to the check.
        if (!SdkHelper.checkInitialized(STRINGS[18], callback)) {
            return false;
        }
        // 检查 contentType 足否是媒体类型
        if (msg != null && (msg.getContent() instanceof MediaContent)) {
            // mediaType codes: 1 full image, 2 thumbnail, 3 voice, 6 file; each maps to that
            // kind's directory for the message's conversation (target type, id, app key) plus the
            // file name derived from the media id.
            String mediaPath = null;
            MediaContent mediaContent =  (MediaContent) msg.getContent();
            String mediaId = mediaContent.getMediaID();

            // Any other code leaves mediaPath null, so the method returns true and the download
            // proceeds without a cache check.
            switch (mediaType) {
                case 1:
                    mediaPath = MediaFileUtils.getImageDir(msg.getTargetType(), msg.getTargetID(), msg.getTargetAppKey()) + File.separator +
                            CommonUtils.getFileName(mediaId);
                    break;

                case 2:
                    mediaPath = MediaFileUtils.getThumbnailDir(msg.getTargetType(), msg.getTargetID(), msg.getTargetAppKey()) + File.separator +
                            CommonUtils.getFileName(mediaId);
                    break;

                case 3:
                    mediaPath = MediaFileUtils.getVoiceDir(msg.getTargetType(), msg.getTargetID(), msg.getTargetAppKey()) + File.separator +
                            CommonUtils.getFileName(mediaId);
                    break;

                case 6:
                    mediaPath = MediaFileUtils.getFileDir(msg.getTargetType(), msg.getTargetID(), msg.getTargetAppKey()) + File.separator +
                            CommonUtils.getFileName(mediaId);
                    break;
            }

            // A stored file counts as a completed download: its path is recorded in the content,
            // the conversation is told, success is reported with the File, and false stops the
            // caller from fetching again.
            if (mediaPath != null && new File(mediaPath).exists()) {
                // Thumbnails are recorded as the thumbnail path; the cast throws unless the
                // content is an ImageContent, which holds when code 2 comes from downloadThumbnail
                // on an image message.
                if (2 == mediaType) {
                    ((ImageContent) mediaContent).setLocalThumbnailPath(mediaPath);
                } else {
                    mediaContent.setLocalPath(mediaPath);
                }

                notifyContent(msg, mediaContent);
                notifyStatus(msg, MessageStatus.receive_success);
                SdkHelper.invokeCallback(true, callback, 0, STRINGS[16],
                        new Object[]{new File(mediaPath)});

                return false;
            }
            return true;
        } else {
            // Reached for a null message or non-media content: logs and reports 871101 without
            // touching the conversation.
            Logger.error(STRINGS[12], STRINGS[17]);
            SdkHelper.notifyError(callback, 871101, STRINGS[8]);
            return false;
        }
    }

    /**
     * Requests a thumbnail scaled from the image's stored size toward about 150 pixels.
     * prepareDownload gets the callback directly because this.callback is only assigned after it
     * passes; the content cast assumes an image message.
     */
    public final void downloadThumbnail(InternalMessage msg, DownloadCompletionCallback callback, boolean runInUI) {
        if (!prepareDownload(msg, callback, 2)) return;

        this.callback = callback;
        ImageContent imageContent = (ImageContent) msg.getContent();

        String thumbnailId = imageContent.getMediaID();
        // The Options object only carries the stored original size into calculateInSampleSize; no
        // bitmap is decoded. Example: for a 1200 by 800 image, if the helper returns 8, the
        // thumbnail is requested at 150 by 100.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = imageContent.getWidth();
        options.outHeight = imageContent.getHeight();
        int sampleSize = BitmapUtils.calculateInSampleSize(options, 150);
        // Integer division truncates, so 1000 divided by a sample size of 3 asks for a width of
        // 333.
        int thumbnailWidth = options.outWidth / sampleSize;
        int thumbnailHeight = options.outHeight / sampleSize;

        // The type tag given to the handler decides which download method retry calls again and
        // whether onSuccess verifies and saves as a thumbnail.
        DownloadHandler handler = new DownloadHandler(msg, STRINGS[20]);
        handler.runInUiThread = runInUI;
        fetchMedia(thumbnailId, msg.getContentType(), true, thumbnailWidth, thumbnailHeight, handler);
    }

    /**
     * Fetches the full-size image; same sequence as the other download methods: cache check, store
     * the callback, build a handler with the image tag, then fetch without thumbnail sizing.
     */
    public final void downloadImage(InternalMessage msg, DownloadCompletionCallback callback, boolean runInUI) {
        if (!prepareDownload(msg, callback, 1)) return;

        this.callback = callback;
        ImageContent imageContent = (ImageContent) msg.getContent();
        String mediaId = imageContent.getMediaID();

        DownloadHandler handler = new DownloadHandler(msg, STRINGS[19]);
        handler.runInUiThread = runInUI;
        fetchMedia(mediaId, msg.getContentType(), false, 0, 0, handler);
    }

    /**
     * Fetches a voice attachment. A suffix from the table is appended to the media id only for the
     * request; the cache check in prepareDownload and the file name saved in onSuccess both use
     * the unsuffixed id.
     */
    public final void downloadVoice(InternalMessage msg, DownloadCompletionCallback callback, boolean runInUI) {
        if (!prepareDownload(msg, callback, 3)) return;

        this.callback = callback;
        VoiceContent voiceContent = (VoiceContent) msg.getContent();
        String mediaId = voiceContent.getMediaID() + STRINGS[0];

        DownloadHandler handler = new DownloadHandler(msg, STRINGS[1]);
        handler.runInUiThread = runInUI;
        fetchMedia(mediaId, msg.getContentType(), false, 0, 0, handler);
    }

    /**
     * Fetches a file attachment with its plain media id, following the same cache-check, callback,
     * handler and fetch order as downloadImage.
     */
    public final void downloadFile(InternalMessage msg, DownloadCompletionCallback callback, boolean runInUI) {
        if (!prepareDownload(msg, callback, 6)) return;

        this.callback = callback;
        FileContent fileContent = (FileContent) msg.getContent();
        String mediaId = fileContent.getMediaID();

        DownloadHandler handler = new DownloadHandler(msg, STRINGS[2]);
        handler.runInUiThread = runInUI;
        fetchMedia(mediaId, msg.getContentType(), false, 0, 0, handler);
    }

    /**
     * 将消息内容的更新通知给所属会话
     */
    private static boolean notifyContent(InternalMessage msg, MessageContent content) {
        InternalConversation msgListener = ConversationManager.getInstance().getConversation(msg.getTargetType(), msg.getTargetID(), msg
                .getTargetAppKey());
        if (msgListener != null) {
            msgListener.updateMessageContent(msg, content);
        }
        return true;
    }

    /**
     * 将接收消息的状态更新通知给所属会话
     */
    private static boolean notifyStatus(InternalMessage msg, MessageStatus status) {
        if (msg.getDirect() == MessageDirect.receive) {
            InternalConversation msgListener = ConversationManager.getInstance().getConversation(msg.getTargetType(), msg.getTargetID(), msg
                    .getTargetAppKey());
            if (msgListener != null) {
                msgListener.updateMessageStatus(msg, status);
            }
        }
        return true;
    }


    /**
     * Response handler for one download attempt: it keeps the message, the type tag and progress
     * counters. Being an inner class, it reads the enclosing downloader's callback and retryCount
     * and calls its download methods to retry, so a retry builds a fresh handler with fresh
     * counters.
     */
    final class DownloadHandler extends DataAsyncHttpResponseHandler {
        /**
         * Fixed-position table of log tags, messages and the type tags matched in retry and
         * onSuccess.
         */
        private static final String[] HANDLER_STRINGS;

        // 解码下载回调使用的字符串表
        static {
            // Filled over nine passes like the outer table, one interned string per pass.
            String[] table = new String[9];
            String source = "";
            int state = -1;
            int slot = 0;
            decodeLoop:
            while (true) {
                char[] chars = source.toCharArray();
                int length;
                int count = length = chars.length;
                int position = 0;
                int decoding;
                if (count <= 1) {
                    decoding = 1;
                } else {
                    decoding = 0;
                }
                while (true) {
                    if (decoding != 0) {
                        int cursor = position;
                        while (true) {
                            char current = chars[position];
                            int keyIndex = cursor % 5;
                            chars[position] = (char) (current ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 101 : 37 : 43 : 17 : 7));
                            cursor++;
                            if (length != 0) {
                                break;
                            }
                            position = length;
                        }
                        position = cursor;
                        decoding = 0;
                        continue;
                    }
                    if (length <= position) {
                        String decoded = new String(chars).intern();
                        // State -1 writes slot 0 and state k writes slot k+1; the state-7 pass
                        // publishes HANDLER_STRINGS. The break after the switch leaves the inner
                        // loop so the outer loop restarts on the next source.
                        switch (state) {
                            case 0:
                                table[slot] = decoded;
                                source = "";
                                state = 1;
                                slot = 2;
                                break;
                            case 1:
                                table[slot] = decoded;
                                source = "";
                                state = 2;
                                slot = 3;
                                break;
                            case 2:
                                table[slot] = decoded;
                                source = "";
                                state = 3;
                                slot = 4;
                                break;
                            case 3:
                                table[slot] = decoded;
                                source = "";
                                state = 4;
                                slot = 5;
                                break;
                            case 4:
                                table[slot] = decoded;
                                source = "";
                                state = 5;
                                slot = 6;
                                break;
                            case 5:
                                table[slot] = decoded;
                                source = "";
                                state = 6;
                                slot = 7;
                                break;
                            case 6:
                                table[slot] = decoded;
                                slot = 8;
                                source = "";
                                state = 7;
                                break;
                            case 7:
                                table[slot] = decoded;
                                HANDLER_STRINGS = table;
                                break decodeLoop;
                            default:
                                table[slot] = decoded;
                                source = "";
                                state = 0;
                                slot = 1;
                                break;
                        }
                        break;
                    }
                    decoding = 1;
                }
            }
        }

        /**
         * Type tag compared with HANDLER_STRINGS entries to choose the retry method and the
         * verification and save path.
         */
        private String mediaType;
        /**
         * Assigned by the download method right after construction; fetchMedia uses it to pick the
         * request thread, and onSuccess uses it to pick how the final callback is delivered.
         */
        boolean runInUiThread;

        /**
         * Highest progress value already reported, so only rising values reach the progress
         * callback.
         */
        private double lastProgress = 0;

        private InternalMessage message;

        /**
         * Sum of chunk sizes seen by onProgressData in this attempt; it starts at zero for each
         * new handler.
         */
        private int bytesReceived = 0;

        public DownloadHandler(InternalMessage message, String type) {
            this.message = message;
            this.mediaType = type;
        }

        /**
         * Increments the shared counter first, so attempts one to three wait 2, 4 and 8 seconds
         * (two to the power of the count, times 1000 ms) on the current thread before re-running
         * the download method matched by type. A re-run passes through prepareDownload again, so a
         * file stored meanwhile is returned from cache. Past three, the message is marked
         * receive_fail and error 871404 is reported.
         */
        private void retry(String type) {
            MediaDownloader.this.retryCount++;

            if (retryCount <= 3) {
                try {
                    double retryLater = Math.pow(2.0, MediaDownloader.this.retryCount);
                    retryLater *= 1000;
                    Thread.sleep((long) retryLater);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (type.equals(HANDLER_STRINGS[3])) {
                    downloadImage(message, callback, runInUiThread);
                } else if (type.equals(HANDLER_STRINGS[2])) {
                    downloadThumbnail(message, callback, runInUiThread);
                } else if (type.equals(HANDLER_STRINGS[5])) {
                    downloadVoice(message, callback, runInUiThread);
                } else if (type.equals(HANDLER_STRINGS[6])) {
                    downloadFile(message, callback, runInUiThread);
                }
            } else {
                notifyStatus(message, MessageStatus.receive_fail);
                SdkHelper.notifyError(callback, 871404,
                        HANDLER_STRINGS[7]);
            }
        }

        @Override
        public final void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable error) {
            Logger.error(HANDLER_STRINGS[1], HANDLER_STRINGS[8] + statusCode);
            retry(mediaType);
        }

        @Override
        public final void onProgressData(byte[] bytes, int contentLength) {

            this.bytesReceived += bytes.length;
            final double progress = (double) bytesReceived / contentLength;

            // Looked up on every chunk by target id, app key and message id, so a progress
            // callback registered mid-download starts receiving from its next chunk.
            final ProgressUpdateCallback progressCallback =
                    CallbackStore.getProgressCallback(message.getTargetID(), message.getTargetAppKey(), message.getId());

            if (progressCallback != null) {
                Executor executor;
                // The progress callback's own setting picks the UI executor or the worker executor
                // for delivery.
                if (progressCallback.isRunInUIThread()) {
                    executor = TaskRunner.uiExecutor;
                } else {
                    executor = TaskRunner.workerExecutor;
                }
                TaskRunner.submit(new Callable<Void>() {
                    // Three-entry table used for the progress callback's message and log output.
                    private static final String[] PROGRESS_STRINGS;

                    // 解码进度回调使用的字符串表
                    static {
                        // Filled over three passes: state -1 writes slot 0, state 0 writes slot 1,
                        // and state 1 writes slot 2 and publishes PROGRESS_STRINGS.
                        String[] table = new String[3];
                        String source = "";
                        int state = -1;
                        int slot = 0;
                        decodeLoop:
                        while (true) {
                            char[] chars = source.toCharArray();
                            int length;
                            int count = length = chars.length;
                            int position = 0;
                            int decoding;
                            if (count <= 1) {
                                decoding = 1;
                            } else {
                                decoding = 0;
                            }
                            while (true) {
                                if (decoding != 0) {
                                    int cursor = position;
                                    while (true) {
                                        char current = chars[position];
                                        int keyIndex = cursor % 5;
                                        chars[position] = (char) (current
                                                ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 63 : 77 : 8 : 87 : 30));
                                        cursor++;
                                        if (length != 0) {
                                            break;
                                        }
                                        position = length;
                                    }
                                    position = cursor;
                                    decoding = 0;
                                    continue;
                                }
                                if (length <= position) {
                                    String decoded = new String(chars).intern();
                                    if (state != 0) {
                                        if (state == 1) {
                                            table[slot] = decoded;
                                            PROGRESS_STRINGS = table;
                                            break decodeLoop;
                                        }
                                        table[slot] = decoded;
                                        source = "";
                                        state = 0;
                                        slot = 1;
                                    } else {
                                        table[slot] = decoded;
                                        source = "";
                                        state = 1;
                                        slot = 2;
                                    }
                                    break;
                                }
                                decoding = 1;
                            }
                        }
                    }

                    @Override
                    public Void call() {
                        // Anything thrown by the progress callback is caught and logged as a
                        // warning so it does not escape the task.
                        try {
                            // 避免进度重复回调
                            if (lastProgress < progress) {
                                SdkHelper.invokeCallback(true, progressCallback, 0, PROGRESS_STRINGS[1], new Object[]{progress});
                                // Updated only after the callback returns, so a value whose
                                // callback threw is not counted as reported.
                                lastProgress = progress;
                            }
                        } catch (Throwable e) {
                            Logger.warn(PROGRESS_STRINGS[0], PROGRESS_STRINGS[2], e);
                        }
                        return null;
                    }
                }, executor);
            }
        }

        @Override
        public final void onSuccess(int statusCode, Header[] headers, byte[] data) {
            MediaContent mediaContent = (MediaContent) message.getContent();

            if (!mediaType.equals(HANDLER_STRINGS[2]) && !mediaType.equals(HANDLER_STRINGS[5])
                    && !verifyData(mediaContent, data)) {
                Logger.info(HANDLER_STRINGS[1], HANDLER_STRINGS[4]);
                retry(mediaType);
            } else {

                File file = null;
                String mediaPath ;

                // Content type picks the directory, and for images the type tag separates the full
                // image from the thumbnail; any other content type leaves file null, and the
                // callback then receives null.
                switch (message.getContentType()) {
                    case image:
                        ImageContent imageContent = (ImageContent) mediaContent;
                        if (mediaType.equals(HANDLER_STRINGS[3])) {
                            mediaPath = MediaFileUtils.getImageDir(message.getTargetType(),
                                    message.getTargetID(), message.getTargetAppKey());
                            file = MediaFileUtils.saveToFile(data, mediaPath, CommonUtils.getFileName(mediaContent.getMediaID()));
                            // saveToFile's result is dereferenced directly, so the saved file's
                            // absolute path becomes the content's local path.
                            imageContent.setLocalPath(file.getAbsolutePath());
                        } else {
                            mediaPath = MediaFileUtils.getThumbnailDir(message.getTargetType(),
                                    message.getTargetID(), message.getTargetAppKey());

                            file = MediaFileUtils.saveToFile(data, mediaPath, CommonUtils.getFileName(mediaContent.getMediaID()));
                            imageContent.setLocalThumbnailPath(file.getAbsolutePath());
                        }
                        break;
                    case voice:
                        mediaPath = MediaFileUtils.getVoiceDir(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
                        file = MediaFileUtils.saveToFile(data, mediaPath, CommonUtils.getFileName(mediaContent.getMediaID()));
                        mediaContent.setLocalPath(file.getAbsolutePath());
                        break;
                    case file:
                        mediaPath = MediaFileUtils.getFileDir(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
                        file = MediaFileUtils.saveToFile(data, mediaPath, CommonUtils.getFileName(mediaContent.getMediaID()));
                        mediaContent.setLocalPath(file.getAbsolutePath());
                        break;
                }

                // Status, then content, then the caller, matching the updates made on a cache hit
                // in prepareDownload.
                notifyStatus(message, MessageStatus.receive_success);
                notifyContent(message, mediaContent);
                // With runInUiThread set, the result goes through SdkHelper.invokeCallback like
                // the cache-hit path; otherwise through invokeCallbackNow. Both pass the saved
                // File as the result.
                if (runInUiThread) {
                    SdkHelper.invokeCallback(true, callback, 0, HANDLER_STRINGS[0], new Object[]{file});
                } else {
                    SdkHelper.invokeCallbackNow(callback, 0, HANDLER_STRINGS[0], file);
                }
            }
        }
    }

}
