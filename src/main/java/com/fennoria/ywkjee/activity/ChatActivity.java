/*
 * Shows one chat conversation and lets the user send text into it. initData finds the Conversation
 * from the extras and copies its history into totalList, and ChatAdapter renders that same list
 * object. Sent messages and incoming events of this chat are appended to totalList, followed by
 * notifyDataSetChanged and a scroll to the last item. The event receiver is registered in onCreate
 * and removed in onDestroy. The conversation is entered in onResume and exited in onPause.
 */
package com.fennoria.ywkjee.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.fennoria.ywkjee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天: a single chat with targetId (of app targetAppKey), titled conv_title. Opened by
 * NotificationClickEventReceiver and by ConversationListFragment.
 */
public class ChatActivity extends BaseActivity {

    @Bind(R.id.recyclerView_chat)
    RecyclerView recyclerViewChat;
    @Bind(R.id.editText_chat_input)
    EditText editTextChatInput;
    @Bind(R.id.button_chat_send)
    Button buttonChatSend;

    /**
     * Empty strings and 0 mean "not given", so the comparisons below work when an extra is
     * missing.
     */
    private String targetId = "";
    private String targetAppKey = "";
    /**
     * Read only when targetId is empty, because a single chat takes precedence.
     */
    private long groupId = 0;
    private String convTitle = "";
    /**
     * Stays null when neither targetId nor groupId is given, or when the group lookup finds
     * nothing; initView then disables input.
     */
    private Conversation mConversation;
    /**
     * Shared by reference with ChatAdapter; new items go in here before each notifyDataSetChanged.
     */
    private List<Message> totalList = new ArrayList<>();
    private ChatAdapter chatAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Views must be bound before initView touches them.
        ButterKnife.bind(this);
        initData();
        initView();
        // Registered after initView, so chatAdapter already exists when onEventMainThread appends
        // to it.
        JMessageClient.registerEventReceiver(this);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            targetId = bundle.getString("targetId", "");
            targetAppKey = bundle.getString("targetAppKey", "");
            groupId = bundle.getLong("groupId", 0);
            convTitle = bundle.getString("conv_title", "");
        }
        if (targetId == null) {
            targetId = "";
        }
        if (targetAppKey == null) {
            targetAppKey = "";
        }
        // With both targetId and groupId set, the single chat wins and groupId is ignored.
        if (!"".equals(targetId)) {
            // An empty app key selects the one-argument lookup; otherwise the chat is looked up
            // under targetAppKey.
            mConversation = "".equals(targetAppKey)
                    ? JMessageClient.getSingleConversation(targetId)
                    : JMessageClient.getSingleConversation(targetId, targetAppKey);
            // No stored single conversation yet: one is created so that a first message can be
            // sent.
            if (mConversation == null) {
                mConversation = "".equals(targetAppKey)
                        ? Conversation.createSingleConversation(targetId)
                        : Conversation.createSingleConversation(targetId, targetAppKey);
            }
        } else if (groupId != 0) {
            mConversation = JMessageClient.getGroupConversation(groupId);
        }
        // Title order is the conv_title extra, then the conversation's own title, then targetId.
        if (convTitle == null || "".equals(convTitle)) {
            convTitle = mConversation != null ? mConversation.getTitle() : targetId;
        }
        if (mConversation != null) {
            List<Message> messages = mConversation.getAllMessage();
            if (messages != null) {
                totalList.addAll(messages);
            }
            // Opening the chat counts its messages as read.
            mConversation.resetUnreadCount();
        }
    }

    private void initView() {
        setBackBtn();
        setTitle(convTitle);

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Short histories sit at the bottom, next to the input, as in a chat.
        linearLayoutManager.setStackFromEnd(true);
        recyclerViewChat.setLayoutManager(linearLayoutManager);
        recyclerViewChat.setItemAnimator(new DefaultItemAnimator());
        chatAdapter = new ChatAdapter(this, totalList);
        recyclerViewChat.setAdapter(chatAdapter);
        scrollToBottom();

        // Without a conversation there is nothing to send into, so input and send are switched
        // off.
        if (mConversation == null) {
            editTextChatInput.setEnabled(false);
            buttonChatSend.setEnabled(false);
            Toast.makeText(this, "会话不存在", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.button_chat_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_chat_send:
                sendText();
                break;
        }
    }

    private void sendText() {
        String text = editTextChatInput.getText().toString();
        // Whitespace-only input is refused, but a non-empty message is sent untrimmed.
        if ("".equals(text.trim())) {
            Toast.makeText(this, "请输入消息内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mConversation == null) {
            return;
        }
        Message message = mConversation.createSendTextMessage(text);
        // A null message from createSendTextMessage only toasts; nothing is sent and the input is
        // kept.
        if (message == null) {
            Toast.makeText(this, "发送失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only a non-zero response code toasts; success changes nothing on screen. The toast goes
        // through runOnUiThread rather than assuming the callback's thread.
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ChatActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        JMessageClient.sendMessage(message);
        // The message is shown right after sendMessage, before its outcome is known; a later
        // failure toasts but leaves it in the list.
        editTextChatInput.setText("");
        totalList.add(message);
        chatAdapter.notifyDataSetChanged();
        scrollToBottom();
    }

    private void scrollToBottom() {
        // Guards against scrollToPosition(-1) on an empty list.
        if (totalList.size() > 0) {
            recyclerViewChat.scrollToPosition(totalList.size() - 1);
        }
    }

    /**
     * 收到新消息: only messages of this chat are shown here.
     */
    public void onEventMainThread(MessageEvent event) {
        // Events for every conversation arrive here; the check below keeps only those of this
        // chat.
        Message msg = event.getMessage();
        if (msg == null || mConversation == null) {
            return;
        }
        boolean mine;
        // Single chat: a message matches when it is of single type and its sender's user name
        // equals targetId.
        if (!"".equals(targetId)) {
            UserInfo fromUser = msg.getFromUser();
            mine = msg.getTargetType() == ConversationType.single
                    && fromUser != null && targetId.equals(fromUser.getUserName());
        } else {
            // Group chat: groupId is compared as text with the message's target ID, e.g. 10086
            // matches "10086".
            mine = String.valueOf(groupId).equals(msg.getTargetID());
        }
        if (mine) {
            totalList.add(msg);
            chatAdapter.notifyDataSetChanged();
            scrollToBottom();
            // The message is on screen, so it is not left counted as unread.
            mConversation.resetUnreadCount();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the chat is open its messages raise no notification.
        if (!"".equals(targetId)) {
            // Chooses the enter call the same way initData chooses the lookup.
            if ("".equals(targetAppKey)) {
                JMessageClient.enterSingleConversation(targetId);
            } else {
                JMessageClient.enterSingleConversation(targetId, targetAppKey);
            }
        } else if (groupId != 0) {
            JMessageClient.enterGroupConversation(groupId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaves the entered conversation and clears the unread count again for anything received
        // while open.
        JMessageClient.exitConversation();
        if (mConversation != null) {
            mConversation.resetUnreadCount();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no event reaches the adapter while the activity is being torn
        // down.
        JMessageClient.unregisterEventReceiver(this);
        super.onDestroy();
    }

    /**
     * 消息列表: sent messages on the right, received ones on the left.
     */
    static class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
        private Context context;
        /**
         * The activity's totalList itself, not a copy, so its appends show after
         * notifyDataSetChanged.
         */
        private List<Message> list;

        ChatAdapter(Context context, List<Message> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_chat_message, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Message message = list.get(position);
            String text;
            // Only text content is rendered; any other content type shows a fixed placeholder.
            if (message.getContent() instanceof TextContent) {
                text = ((TextContent) message.getContent()).getText();
            } else {
                text = "[暂不支持的消息]";
            }
            // Direction decides the layout: sent items align to the end, labelled 我 on green.
            // Received items align to the start, labelled with the sender's user name on white, or
            // with "" when the sender is unknown.
            boolean send = message.getDirect() == MessageDirect.send;
            UserInfo fromUser = message.getFromUser();
            holder.textViewChatName.setText(send ? "我" : (fromUser != null ? fromUser.getUserName() : ""));
            holder.textViewChatContent.setText(text);
            holder.linearLayoutChatItem.setGravity(send ? Gravity.END : Gravity.START);
            holder.textViewChatContent.setBackgroundColor(send ? 0xFFB8E986 : 0xFFFFFFFF);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayoutChatItem;
            TextView textViewChatName;
            TextView textViewChatContent;

            ViewHolder(View view) {
                super(view);
                // The three views are found once per holder and reused when rows are rebound.
                linearLayoutChatItem = (LinearLayout) view.findViewById(R.id.linearLayout_chat_item);
                textViewChatName = (TextView) view.findViewById(R.id.textView_chat_name);
                textViewChatContent = (TextView) view.findViewById(R.id.textView_chat_content);
            }
        }
    }
}
