/*
 * Opens the chat screen when the user taps a JMessage notification. The constructor registers the
 * object with JMessageClient so that onEvent receives NotificationClickEvent callbacks. The
 * handler looks up the single or group conversation for the message's target, clears its unread
 * count and starts ChatActivity with extras that name the target and the title.
 */
package com.fennoria.ywkjee.entity;

import android.content.Context;
import android.content.Intent;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.fennoria.ywkjee.activity.ChatActivity;

/**
 * 通知点击事件接收器
 */

public class NotificationClickEventReceiver {
    private Context mContext;

    public NotificationClickEventReceiver(Context context) {
        mContext = context;
        JMessageClient.registerEventReceiver(this);
    }

    //用户点击通知时触发，打开对应会话
    public void onEvent(NotificationClickEvent event) {
        if (event == null) {
            return;
        }
        Message msg = event.getMessage();
        if (msg != null) {
            String targetId = msg.getTargetID();
            String appKey = msg.getFromAppKey();
            ConversationType type = msg.getTargetType();
            Intent notificationIntent = new Intent(mContext, ChatActivity.class);
            Conversation conversation = null;
            // Any target type other than single is handled as a group, whose target ID must be
            // numeric text for Long.parseLong.
            if (type == ConversationType.single){
                conversation = JMessageClient.getSingleConversation(targetId, appKey);
                notificationIntent.putExtra("targetId", targetId);
                notificationIntent.putExtra("targetAppKey", appKey);
            } else {
                conversation = JMessageClient.getGroupConversation(Long.parseLong(targetId));
                notificationIntent.putExtra("groupId", Long.parseLong(targetId));
            }
            notificationIntent.putExtra("conv_title", conversation.getTitle());
            conversation.resetUnreadCount();
            notificationIntent.putExtra("fromGroup", false);
            // NEW_TASK is needed because mContext need not be an Activity; CLEAR_TOP reuses an
            // existing ChatActivity in the task and closes the screens above it.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(notificationIntent);
        }
    }
}
