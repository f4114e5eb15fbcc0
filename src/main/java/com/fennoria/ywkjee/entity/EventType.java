package com.fennoria.ywkjee.entity;

/**
 * 事件类型
 */

public enum EventType {
    /**
     * Constant names are used as written, since name() and valueOf() depend on them; rename with
     * care.
     */
    createConversation,//创建会话
    deleteConversation,//删除会话
    draft,//草稿
    addFriend//添加好友
}
