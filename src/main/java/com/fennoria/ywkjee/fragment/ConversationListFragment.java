/*
 * Lists the IM client's conversations with title, latest text and unread count, and opens
 * ChatActivity for a tapped row. The list is read from JMessageClient into totalList, which the
 * adapter shares. This happens on view creation, on every resume and on every message event
 * delivered to the registered receiver. Registration in onCreateView is paired with unregistering
 * and unbinding in onDestroyView.
 */
package com.fennoria.ywkjee.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.activity.ChatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表 of the IM account: title, latest text and unread count of each conversation. A row opens
 * ChatActivity. The hosting screen has no header, so the fragment draws its own title bar.
 */
public class ConversationListFragment extends Fragment {

    @Bind(R.id.base_backLayout)
    RelativeLayout baseBackLayout;
    @Bind(R.id.textView_Title)
    TextView textViewTitle;
    @Bind(R.id.recyclerView_conversation)
    RecyclerView recyclerViewConversation;
    @Bind(R.id.frameLayout_conversation_noData)
    FrameLayout frameLayoutConversationNoData;

    /**
     * The adapter holds this same list object, so the list is refilled in place and never
     * replaced.
     */
    private List<Conversation> totalList = new ArrayList<>();
    private ConversationAdapter conversationAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation_list, container, false);
        ButterKnife.bind(this, view);
        initView();
        JMessageClient.registerEventReceiver(this);
        return view;
    }

    private void initView() {
        textViewTitle.setText("消息");
        // The back area is made visible here, and a tap on it closes the hosting activity.
        baseBackLayout.setVisibility(View.VISIBLE);
        baseBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        recyclerViewConversation.setHasFixedSize(true);
        recyclerViewConversation.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerViewConversation.setItemAnimator(new DefaultItemAnimator());
        conversationAdapter = new ConversationAdapter(getActivity(), totalList);
        recyclerViewConversation.setAdapter(conversationAdapter);
        loadConversations();
    }

    /**
     * Reads the conversations again from the IM client.
     */
    private void loadConversations() {
        // Clearing before adding keeps the list free of duplicates across reloads. A null result
        // from the client leaves the list empty, which shows the no-data view.
        totalList.clear();
        List<Conversation> list = JMessageClient.getConversationList();
        if (list != null) {
            totalList.addAll(list);
        }
        conversationAdapter.notifyDataSetChanged();
        frameLayoutConversationNoData.setVisibility(totalList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 收到新消息: latest text and unread counts change.
     */
    public void onEventMainThread(MessageEvent event) {
        // The check skips the reload once ButterKnife.unbind has set the bound views to null.
        if (recyclerViewConversation != null) {
            loadConversations();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming, for example after returning from ChatActivity, reads the list again so that
        // reset unread counts and new latest messages appear.
        if (recyclerViewConversation != null) {
            loadConversations();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding stops event callbacks for a view whose fields are about
        // to be cleared.
        JMessageClient.unregisterEventReceiver(this);
        ButterKnife.unbind(this);
    }

    static class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {
        private Context context;
        private List<Conversation> list;

        ConversationAdapter(Context context, List<Conversation> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final Conversation conversation = list.get(position);
            holder.textViewConversationTitle.setText(conversation.getTitle());

            // A conversation with no latest message gets an empty line; any content that is not
            // TextContent shows a fixed placeholder.
            Message latest = conversation.getLatestMessage();
            String text = "";
            if (latest != null) {
                if (latest.getContent() instanceof TextContent) {
                    text = ((TextContent) latest.getContent()).getText();
                } else {
                    text = "[暂不支持的消息]";
                }
            }
            holder.textViewConversationContent.setText(text);

            int unread = conversation.getUnReadMsgCnt();
            if (unread > 0) {
                // Counts above 99 are capped in the text, so 150 shows as "99+"; a count of zero
                // hides the badge.
                holder.textViewConversationUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
                holder.textViewConversationUnread.setVisibility(View.VISIBLE);
            } else {
                holder.textViewConversationUnread.setVisibility(View.GONE);
            }

            // The listener is set again on every bind, so a recycled row always opens the
            // conversation it currently shows.
            holder.relativeLayoutConversation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ChatActivity.class);
                    // Same extras as NotificationClickEventReceiver sends.
                    if (conversation.getType() == ConversationType.group) {
                        // A group chat passes its target id parsed to a long under groupId; a
                        // single chat passes its target id and app key as strings. fromGroup is
                        // false in both cases.
                        intent.putExtra("groupId", Long.parseLong(conversation.getTargetId()));
                    } else {
                        intent.putExtra("targetId", conversation.getTargetId());
                        intent.putExtra("targetAppKey", conversation.getTargetAppKey());
                    }
                    intent.putExtra("conv_title", conversation.getTitle());
                    intent.putExtra("fromGroup", false);
                    // The unread count is reset before the chat opens, so the list shows zero when
                    // onResume reloads it.
                    conversation.resetUnreadCount();
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up the row views once per created holder; onBindViewHolder only sets their
         * contents.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout relativeLayoutConversation;
            TextView textViewConversationTitle;
            TextView textViewConversationContent;
            TextView textViewConversationUnread;

            ViewHolder(View view) {
                super(view);
                relativeLayoutConversation = (RelativeLayout) view.findViewById(R.id.relativeLayout_conversation);
                textViewConversationTitle = (TextView) view.findViewById(R.id.textView_conversation_title);
                textViewConversationContent = (TextView) view.findViewById(R.id.textView_conversation_content);
                textViewConversationUnread = (TextView) view.findViewById(R.id.textView_conversation_unread);
            }
        }
    }
}
