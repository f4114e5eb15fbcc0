package com.fennoria.ywkjee.model;

/**
 * Answer of the QQ (com/qqlogin) and WeChat (wxlogin) logins; the account is in data.user.
 */
public class User2POJO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /** The account: the same fields as the password login's data. */
        private UserPOJO.DataBean user;

        public UserPOJO.DataBean getUser() {
            return user;
        }

        public void setUser(UserPOJO.DataBean user) {
            this.user = user;
        }
    }
}
