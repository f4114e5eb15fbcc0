/*
 * Turns incoming chat messages into app events and Android status-bar notifications. A single
 * message is built on the task executor. Voice and image messages first start a media download,
 * whose callback later hands the message on, and other messages go straight to processOrQueue.
 * While `running` is false, messages wait in `queue`. start2 sets the flag and drains the queue on
 * a new thread, and clearNotifications resets both. processMessage fetches missing user or group
 * data, updates the conversation and posts a MessageEvent, then calls showNotification. That
 * method builds one notification per conversation, keyed by the hash of target ID plus app key, so
 * cancelNotification can remove it.
 */
package cn.jpush.im.android.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.im.android.AppContextHolder;
import cn.jpush.im.android.IMConfig;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.database.ConversationManager;
import cn.jpush.im.android.database.GroupStorage;
import cn.jpush.im.android.database.UserStorage;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.executor.TaskExecutor;
import cn.jpush.im.android.internal.InternalConversation;
import cn.jpush.im.android.internal.InternalGroupInfo;
import cn.jpush.im.android.internal.InternalMessage;
import cn.jpush.im.android.internal.InternalUserInfo;
import cn.jpush.im.android.protocol.im.ImProtocol;
import cn.jpush.im.android.tasks.GetGroupInfoTask;
import cn.jpush.im.android.tasks.GetGroupMembersTask;
import cn.jpush.im.android.tasks.GetUserInfoTask;
import cn.jpush.im.android.util.CommonUtils;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.android.util.MessageBuilder;
import cn.jpush.im.android.media.MediaDownloader;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shows notifications for received messages.
 */
public final class MessageNotifier {
	// strings are stored XOR-encoded and decoded once when the class loads
	private static final String[] STRINGS = decode(new String[] {
			"", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "" },
			40, 36, 42, 70, 118);
	/**
	 * Each decode call passes exactly five key values, matching the modulo 5 in decode.
	 */
	private static final String[] WORKER_STRINGS = decode(new String[] { "", "" }, 45, 82, 62, 20, 15);
	private static final String[] CALLBACK_STRINGS = decode(new String[] { "", "" }, 19, 2, 50, 19, 33);
	private static final String TAG = STRINGS[3];
	/**
	 * Lazily created by getInstance. AppContextHolder.appContext must already be set, because the
	 * constructor reads from it.
	 */
	private static MessageNotifier instance;
	/**
	 * False until start2 runs. While false, processOrQueue buffers messages instead of handling
	 * them.
	 */
	private AtomicBoolean running = new AtomicBoolean(false);
	/**
	 * Time of the last notification that got full alerts. Starting at 0 means the first
	 * notification always gets its sound, vibration and light flags.
	 */
	private long lastNotifyTime = 0;
	private NotifyQueue queue = new NotifyQueue();
	private NotificationManager notificationManager;
	private ApplicationInfo appInfo;

	/**
	 * Caches the notification service and the app's ApplicationInfo; appInfo.icon later serves as
	 * both the small and large notification icon.
	 */
	private MessageNotifier() {
		notificationManager = (NotificationManager) AppContextHolder.appContext
				.getSystemService(STRINGS[42]);
		appInfo = AppContextHolder.appContext.getApplicationInfo();
	}

	/**
	 * Each character is XOR-ed with the key entry at its index modulo 5.
	 */
	private static String[] decode(String[] encoded, int... key) {
		// The result array has the same length and order as the input, so callers index it by
		// position.
		String[] decoded = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			int index = 0;
			do {
				chars[index] = (char) (chars[index] ^ key[index % 5]);
				index++;
			} while (index < chars.length);
			// Interning makes equal decoded strings share one instance.
			decoded[n] = new String(chars).intern();
		}
		return decoded;
	}

	/**
	 * Synchronized so concurrent first calls cannot create two instances, each with its own queue
	 * and throttle time.
	 */
	public static synchronized MessageNotifier getInstance() {
		if (instance == null) {
			instance = new MessageNotifier();
		}
		return instance;
	}

	/**
	 * Wraps the message in a MessageEvent with code 0 and posts it on the default EventBus, where
	 * app subscribers receive it.
	 */
	public static void postEvent(final Message msg) {
		MessageEvent event = new MessageEvent(0, STRINGS[41], msg);
		EventBus.getDefault().post(event);
	}

	/**
	 * 把消息放入待发送队列，如果当前没有在执行任务
	 * @param msg 要放入队列的消息
	 */
	private void processOrQueue(InternalMessage msg, boolean forceNotify) {
		// Before start2, messages are only stored, always with doNotify set true; once running,
		// they are handled at once on the caller's thread.
		if (!running.get()) {
			Logger.d(TAG, STRINGS[12] + queue.size);
			queue.offer(new PendingSend(msg, forceNotify));
		} else {
			Logger.d(TAG, STRINGS[11]);
			processMessage(msg, true, forceNotify);
		}
	}

	private void processMessage(InternalMessage message, boolean doNotfy,
			boolean forceNotify) {
		// A null message is logged and ignored; loadMessages can pass null when no message in its
		// batch wants a notification.
		if (message == null) {
			Logger.i(TAG, STRINGS[4]);
			return;
		}

		ConversationType conversationType = message.getTargetType();
		String targetID = message.getTargetID();
		String targetAppKey = message.getTargetAppKey();
		InternalConversation mConversation = ConversationManager.getInstance().getConversation(
				conversationType, targetID, targetAppKey);

		if (mConversation != null) {
			switch (mConversation.getType()) {
			// For a one-to-one chat, an unknown peer triggers a background user-info fetch, but
			// processing does not wait for it.
			case single:
				UserStorage.getInstance();
				UserInfo targetUser = UserStorage.queryUserInfo(
						mConversation.getTargetId(),
						mConversation.getTargetAppKey());
				if(targetUser == null) {
					new GetUserInfoTask(mConversation.getTargetId(), mConversation.getTargetAppKey(), null, false, false).execute();
				}
				break;
			case group:
				long targetId = 0;
				// Group targets must parse as a long. For a non-numeric ID, the method logs and
				// returns, so no event or notification follows.
				try {
					targetId = Long.parseLong(mConversation.getTargetId());
				} catch (NumberFormatException e) {
					Logger.e(TAG, STRINGS[0]);
					return;
				}
				InternalGroupInfo groupInfo = GroupStorage.queryGroupInfo(targetId);
				// A missing group triggers a full info fetch; a known group with no stored members
				// triggers only a members fetch.
				if(groupInfo == null) {
					new GetGroupInfoTask(targetId, null, false).execute();
				} else {
					Set<Long> memberIds = groupInfo.getMemberIds();
					if(memberIds == null || memberIds.isEmpty()) {
						new GetGroupMembersTask(targetId, null, false, true).execute();
					}
				}
				break;
			default:
				break;
			}
			
			// Only forced messages update the conversation's latest message and post an event. The
			// loadMessages path passes false, so it only refreshes data and notifies.
			if (forceNotify) {
				UserInfo mFromUser = message.getFromUser();
				if (mFromUser != null) {
					// If the message carries a newer sender mtime than the stored user, the
					// sender's profile is fetched again.
					if (message.getSenderUserInfoMTime() > mFromUser.getmTime()) {
						Logger.d(TAG,
								STRINGS[2]);
						GetUserInfoTask getUserInfoTask = new GetUserInfoTask(
								mFromUser.getUserID(), null, true, false);
						getUserInfoTask.execute();
					}
				}
				mConversation.updateLatestMessage(message.getServerMessageId().longValue(),
						message.getCreateTime());
				postEvent(message);
			}

			// Messages the user sent themselves never produce a notification, even when forced.
			if (doNotfy && message.getDirect() == MessageDirect.receive) {
				showNotification(message);
			}
		} else {
			Logger.d(TAG, STRINGS[1]);
		}
	}

	/**
	 * A buffered message with its flags, held until start2 drains the queue.
	 */
	private final class PendingSend {
		public PendingSend(InternalMessage message, boolean forceNotify) {
			super();
			this.message = message;
			this.doNotify = true;
			this.forceNotify = forceNotify;
		}

		public InternalMessage message;
		boolean doNotify;
		boolean forceNotify;
	}

	/**
	 * Continues a message's processing once its voice or thumbnail download finishes. It does this
	 * for every responseCode, so a failed download still notifies.
	 */
	private final class MediaDownloadCallback extends DownloadCompletionCallback {

		private InternalMessage message;
		private boolean forceSend = true;
		private boolean sendOnComplete = true;

		public MediaDownloadCallback(InternalMessage message, boolean sendOnComplete, boolean forceNotify) {
			super(false);
			this.message = message;
			this.sendOnComplete = sendOnComplete;
			this.forceSend = forceNotify;
		}

		@Override
		public void onComplete(int responseCode, String responseMessage, File file) {
			ConversationType targetType = message.getTargetType();
			String targetID = message.getTargetID();
			InternalConversation mConversation = ConversationManager.getInstance().getConversation(targetType, targetID,
					message.getTargetAppKey());
			// If the conversation is gone by the time the download ends, the message is dropped
			// with a warning.
			if (mConversation == null) {
				Logger.w(CALLBACK_STRINGS[1], CALLBACK_STRINGS[0]);
				return;
			}

			if (sendOnComplete) {
				processOrQueue(message, forceSend);
			}
		}
	}

	/**
	 * 处理媒体消息
	 * @return 是否媒体消息，有可能是非媒体消息，返回false
	 */
	private boolean handleMediaMessage(InternalMessage message, boolean async, boolean queue, boolean forClient) {
		// Only voice and image messages start a download. The second and third arguments become
		// the callback's sendOnComplete and forceNotify; forClient goes unchanged to the
		// downloader.
		MediaDownloader mediaDownloader = new MediaDownloader();
		boolean isMedia = true;
		switch (message.getContentType()) {
		case voice:
			mediaDownloader.downloadVoice(message, new MediaDownloadCallback(message, async, queue), forClient);
			break;
		case image:
			mediaDownloader.downloadThumbnail(message, new MediaDownloadCallback(message, async, queue), forClient);
			break;
		default:
			isMedia = false;
			break;
		}
		return isMedia;
	}

	/**
	 * Handles a batch of messages and returns the built list, or null if not logged in or if
	 * building fails. msgIdList must be non-null, since isEmpty is called on it.
	 */
	public final Collection<InternalMessage> loadMessages(long appId, List<ImProtocol.MessageProto> msgProtoList, Collection<Long> msgIdList, Collection<Long> seqList) {
		if(!CommonUtils.isLoggedIn(STRINGS[14])) {
			Logger.ww(TAG, STRINGS[13]);
			return null;
		}

		List<InternalMessage> msgList = MessageBuilder.buildMessages(appId, msgProtoList, msgIdList,
				seqList);

		if(msgList == null) {
			return null;
		}

		Object[] msgArray = msgList.toArray();
		InternalMessage lastShownMsg = null;
		// An empty msgIdList means the batch triggers no notification for its last message.
		boolean hasMsgId = !msgIdList.isEmpty();
		int size = msgArray.length;
		for (int i = 0; i < size; i++) {
			InternalMessage msg = (InternalMessage) msgArray[i];

			// Tracks the latest message whose sending options ask for a notification, so at most
			// one notification comes from the non-media path.
			if (msg.getSendingOptions().isShowNotification()) {
				lastShownMsg = msg;
			}
			
			// Media is downloaded only within the last 20 messages. For size 25, indexes 0 to 4
			// take the first branch even if they are media, and indexes 5 to 24 download when
			// their content is MediaContent.
			if((size > 20 && (size - 20) > i) || !(msg.getContent() instanceof MediaContent)) {
				// at the end of the batch, the last message that wants a notification is handled
				if (size - 1 == i && hasMsgId) {
					processOrQueue(lastShownMsg, false);
				}
			} else {			// media messages among the latest 20 are downloaded first
				// Only the final message's download callback goes on to processing, and only when
				// the batch has message IDs. Earlier media downloads just fetch the file.
				boolean queue = false;
				if(size - 1 == i && hasMsgId) {
					queue = true;
				}
				handleMediaMessage(msg, queue, false, true);
				
			}
		}

		return msgList;
	}

	/**
	 * Shows a notification directly, skipping the queue, data fetching and event posting.
	 */
	public final void notifyMessage(InternalMessage msg) {
		if (msg != null) {
			showNotification(msg);
		}
	}

	/**
	 * Runs buildMessage on the task executor, so the call returns at once; the built message is
	 * discarded.
	 */
	public final void submitMessage(final ImProtocol.MessageProto msgProto) {
		TaskExecutor.submit(new Callable<Object>() {

			@Override
			public Object call() throws Exception {
				buildMessage(msgProto);
				return null;
			}
		});
	}

	private InternalMessage buildMessage(ImProtocol.MessageProto msgProto) {

		// Messages arriving while logged out are dropped with a warning.
		if (!CommonUtils.isLoggedIn(STRINGS[7])) {
			Logger.ww(TAG, STRINGS[6]);
			return null;
		}

		ImProtocol.MessageHeader header = msgProto.getHeader();
		Logger.d(TAG,
				STRINGS[9]
						+ header.getContent().toStringUtf8());
		Logger.d(TAG,
				STRINGS[8]
						+ msgProto.getTarget().getType()
						+ STRINGS[10]
						+ msgProto.getTarget().getId()
						+ STRINGS[5]
						+ msgProto.getTarget().getAppKey());

		// build the message
		final InternalMessage message = (InternalMessage) MessageBuilder
				.buildMessage(msgProto);
		
		// Media messages continue later from the download callback with forceNotify true. Others
		// are forced through processOrQueue now, so both post an event.
		if(!handleMediaMessage(message, true, true, false)) {
			processOrQueue(message, true);
		}

		return message;
	}

	private void showNotification(InternalMessage message) {
		// Silence comes from the global no-disturb setting or the target's own setting; a value of
		// 1 in either turns it on.
		int silenceFlag = IMConfig.getGlobalNoDisturb();
		boolean silence = silenceFlag == 1;

		ConversationType targetType = message.getTargetType();
		String targetId = null;
		// Single-chat keys join target ID and app key, while group keys use only the ID; the key
		// is compared with AppContextHolder.currentChatTarget.
		if (ConversationType.single == targetType) {
			targetId = message.getTargetID()
					+ message.getTargetAppKey();
			UserInfo targetInfo = (UserInfo) message.getTargetInfo();
			if (1 == targetInfo.getNoDisturb()) {
				silence = true;
			}
		} else {
			targetId = message.getTargetID();
			GroupInfo targetInfo = (GroupInfo) message.getTargetInfo();

			if (1 == targetInfo.getNoDisturb()) {
				silence = true;
			}
		}

		boolean fromMe = false;
		
		boolean showNotification = true;
		if (message.getSendingOptions() != null) {
			showNotification = message.getSendingOptions().isShowNotification();
		}

		fromMe = targetId.equals(AppContextHolder.currentChatTarget);
		int flagHideNoti = IMConfig.getNotificationFlag();
		boolean hideNoti = false;
		// The sign bit of the notification flag hides all notifications, independently of the
		// sound, vibration and light bits.
		if((flagHideNoti & 0x80000000) != 0) {
			hideNoti = true;
		}
		
		boolean showNoti = false;
		boolean isCustomNoti = message.getContentType() == ContentType.custom;
		boolean isEnabledCustomNoti = message.getSendingOptions() != null && message.getSendingOptions().isCustomNotficationEnabled();
		// Custom-type messages notify only when their sending options enable custom notifications.
		// Every other condition must also hold.
		showNoti = !silence && !fromMe && showNotification && !hideNoti && (!isCustomNoti || isEnabledCustomNoti);

		if (showNoti) {
			// within 5 seconds of the last alert, notify without sound, vibration or lights
			long nowTime = System.currentTimeMillis();
			// Example: a full alert at 10000 ms sets lastNotifyTime. A message at 13000 gives
			// 3000, so flag becomes 0 and lastNotifyTime stays put. One at 15000 gives 5000 and
			// alerts fully. abs keeps a clock moving backward from silencing alerts.
			long interval = Math.abs(nowTime - lastNotifyTime);
			int flag = IMConfig.getNotificationFlag();
			if (interval >= 5000) {
				lastNotifyTime = nowTime;
			} else {
				flag = 0;
			}

			InternalConversation mConversation = ConversationManager.getInstance()
					.getConversation(message.getTargetType(),
							message.getTargetID(),
							message.getTargetAppKey());

			Notification notification = null;
			if (mConversation == null) {
				Logger.w(TAG, STRINGS[17]);
			} else {
				int unreadCount = mConversation.getUnReadMsgCnt();

				InternalUserInfo user = (InternalUserInfo) message
						.getFromUser();
				String username = message.getFromName();

				// A fromName is kept only when it is non-empty and fromType is 1. Otherwise a
				// non-empty note name wins, and an empty name falls back to the display name, then
				// the sender ID.
				if (TextUtils.isEmpty(username) || message.getFromType().intValue() != 1) {
					if ((user != null && !TextUtils.isEmpty(user.getNotename()))) {
						username = user.getNotename();
					} else if (TextUtils.isEmpty(username)) {
						if (user != null) {
							username = user.getDisplayName(false);
						} else {
							username = message.getFromID();
						}
					}
				}

    			String unreadCountStr;
    			
    			// The unread count is appended to the title only above 1, formatted with
    			// Locale.CHINA so digits do not vary by device locale.
    			if(unreadCount>1) {
    				unreadCountStr = String.format(Locale.CHINA, STRINGS[25], unreadCount);
    			} else {
    				unreadCountStr = "";
    			}

				String title = "";
				// Group titles use the group name, then the conversation title, then a fixed
				// string; single chats use the resolved username.
				if (ConversationType.group == mConversation
						.getType()) {
					InternalGroupInfo groupInfo = (InternalGroupInfo) mConversation
							.getTargetInfo();
					if (groupInfo != null
							&& !TextUtils
									.isEmpty(groupInfo.getGroupName())) {
						title = groupInfo.getGroupName();
					} else if (!TextUtils.isEmpty(mConversation.getTitle())) {
						title = mConversation.getTitle();
					} else {
						title = STRINGS[23];
					}
				} else {
					title = username;
				}
				
				title = title + unreadCountStr;

				String contentText = "";
				String ticketText = "";
				
				if (message.getContentType() == ContentType.prompt) {
					PromptContent prompt = (PromptContent) message.getContent();
					contentText = prompt.getPromptText();
					ticketText = contentText;
				} else if (message.getSendingOptions() != null&&message.getSendingOptions().isCustomNotficationEnabled()) {
					ticketText = title = message.getSendingOptions().getNotificationTitle();
					
					String atPrefix = "";
					if(message.isAtMe()||message.isAtAll()) {
						atPrefix += message.getSendingOptions().getNotificationAtPrefix();
					} 
					
					Logger.d(TAG, STRINGS[30] + message.isAtMe() + STRINGS[35] + message.isAtAll()+STRINGS[32]+message.getSendingOptions().getNotificationAtPrefix());
					ticketText = atPrefix + message.getSendingOptions().getNotificationText();
					Logger.d(TAG, STRINGS[31] + ticketText);
					contentText = ticketText;
				} else {
					String contentPrefix = "";
					if (message.isAtMe()) {
						contentPrefix = STRINGS[39];
					}
					// Checked after the at-me case, so a message that is both at-me and at-all
					// gets the at-all prefix.
					if (message.isAtAll()) {
						contentPrefix = STRINGS[24];
					}
					contentText = ticketText= contentPrefix + username;

					// Text messages show the real text in both places; other types append
					// different fixed suffixes to the content and the ticker.
					if (message.getContentType() == ContentType.text) {
						contentText += ((TextContent) message.getContent())
							.getText();
						ticketText = contentText;
					} else if (message.getContentType() == ContentType.image) {
						contentText += STRINGS[18];
						ticketText += STRINGS[27];
					} else if (message.getContentType() == ContentType.file) {
						contentText += STRINGS[19];
						ticketText += STRINGS[28];
					} else if (message.getContentType() == ContentType.voice) {
						contentText += STRINGS[38];
						ticketText += STRINGS[33];
					} else if (message.getContentType() == ContentType.video) {
						contentText += STRINGS[20];
						ticketText += STRINGS[37];
					} else if (message.getContentType() == ContentType.location) {
						contentText += STRINGS[22];
						ticketText += STRINGS[36];
					} else {
						contentText += STRINGS[29];
						ticketText += STRINGS[16];
					}
					
				}

				Intent intent = new Intent(STRINGS[26]);
				intent.addCategory(AppContextHolder.appContext.getPackageName());
				intent.putExtra(STRINGS[40], message.getTargetID());
				intent.putExtra(STRINGS[21], message.getTargetAppKey());
				intent.putExtra(STRINGS[15], mConversation.getType()
						.toString());
				intent.putExtra(STRINGS[34], message.getServerMessageId());
				// The request code is the same hash as the notification ID, and
				// FLAG_UPDATE_CURRENT replaces the extras. A newer message in the same
				// conversation therefore reuses one PendingIntent with the latest message ID.
				PendingIntent pendingIntent = PendingIntent.getBroadcast(AppContextHolder.appContext,
						(message.getTargetID()+message.getTargetAppKey()).hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
							
				// Below API 11 the notification is built with the old constructor and
				// setLatestEventInfo; the builder path uses getNotification below API 16 and
				// build() from API 16 up.
				if(Build.VERSION.SDK_INT < 11) {
					notification = new Notification();
					notification.setLatestEventInfo(AppContextHolder.appContext, title, contentText, pendingIntent);
					notification.icon = appInfo.icon;
					notification.when = System.currentTimeMillis();
					notification.tickerText = ticketText;
					notification.flags = Notification.FLAG_AUTO_CANCEL;
				} else {
					Notification.Builder builder = new Notification.Builder(AppContextHolder.appContext).setContentTitle(title)
					.setContentText(contentText)
					.setTicker(ticketText)
					.setSmallIcon(appInfo.icon)
					.setLargeIcon(BitmapFactory.decodeResource(AppContextHolder.appContext.getResources(), appInfo.icon))
					.setAutoCancel(true).setContentIntent(pendingIntent);
					if(Build.VERSION.SDK_INT < 16) {
						notification = builder.getNotification();
					} else {
						notification = builder.build();
					}
				}
				
				// bit 0: sound, bit 1: vibration, bit 2: lights
				if ((flag & 1) != 0) {

					notification.defaults |= Notification.DEFAULT_SOUND;

				}
				if ((flag & 2) != 0) {

					notification.defaults |= Notification.DEFAULT_VIBRATE;

				}
				if ((flag & 4) != 0) {

					notification.flags |= Notification.FLAG_SHOW_LIGHTS;
					notification.defaults |= Notification.DEFAULT_LIGHTS;

				}

			}

			if (notification != null) {
				// Reusing the conversation's hash as the ID replaces that conversation's previous
				// notification instead of stacking a new one.
				notificationManager.notify((message.getTargetID()+message.getTargetAppKey()).hashCode(), notification);
			}
		}

	}

	public void cancelNotification(String targetID, String targetAppKey) {
		// Uses the same target ID plus app key hash as showNotification. A null ID or app key
		// cancels nothing.
		if (null != targetID && null != targetAppKey) {
			notificationManager.cancel((targetID+targetAppKey).hashCode());
		}
	}

	public void clearNotifications() {
		notificationManager.cancelAll();
		
		// Also stops buffering and drops pending messages; later messages queue again until start2
		// is called.
		running.set(false);
		queue.clear();
	}

	public void start2() {
		running.set(true);
		if(this.running.get()) {
			Logger.d(TAG, STRINGS[43] + queue.size);
			
			// Draining runs on a fresh thread. It ends when the queue reports no next item, and
			// messages arriving afterwards are processed directly by processOrQueue.
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					while(queue.hasNext()) {
						Logger.d(WORKER_STRINGS[1], WORKER_STRINGS[0] + queue.size);
						PendingSend pendingSend = (PendingSend) queue.poll();
						processMessage(pendingSend.message, pendingSend.doNotify, pendingSend.forceNotify);
					}
				}
			}).start();
		}
	}

}
