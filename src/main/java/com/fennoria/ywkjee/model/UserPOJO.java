/*
 * Holds the password-login answer: one data object carrying the session token, the account and
 * company ids, contact details, certification state and the VIP and point counters. User2POJO
 * reuses this same DataBean for the QQ and WeChat logins, so a field added or removed here changes
 * all three answers alike. Every value, counters and codes included, is a String, so numeric use
 * needs parsing by the caller.
 */
package com.fennoria.ywkjee.model;

/**
 * Answer of the password login (com/login).
 */
public class UserPOJO {

    /**
     * Null until set, so callers must allow for a body without a data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept exactly as received; no getter or setter here trims or checks it.
         */
        private String api_token;
        private String uid;
        private String username;
        /** "" while the company profile has not been created. */
        private String com_id;
        private String company_name;
        private String contacts;
        private String email;
        private String mobile;
        private String phone;
        private String logo;
        /** 0 not certified, 1 certified, 2 refused, 3 under review. */
        private String cert_status;
        /**
         * The counters from here to integral are strings, so arithmetic needs Integer.parseInt or
         * similar, and an empty value makes that parse throw NumberFormatException.
         */
        private String vip_resume_number;
        private String resume_number;
        private String vip_post_number;
        private String vip_integral;
        private String integral;
        private String viptime;
        private String com_eid;
        private String chat_pwd;

        public String getApi_token() {
            return api_token;
        }

        public void setApi_token(String api_token) {
            this.api_token = api_token;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * An empty string, not null, marks an account without a company, so a check for a missing
         * company must test for "" as well as null.
         */
        public String getCom_id() {
            return com_id;
        }

        public void setCom_id(String com_id) {
            this.com_id = com_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        /**
         * Returns the raw code as text, so compare it with "0" to "3" using equals, not as a
         * number.
         */
        public String getCert_status() {
            return cert_status;
        }

        public void setCert_status(String cert_status) {
            this.cert_status = cert_status;
        }

        /**
         * Compare these counters only after parsing; as strings, "10" sorts before "9".
         */
        public String getVip_resume_number() {
            return vip_resume_number;
        }

        public void setVip_resume_number(String vip_resume_number) {
            this.vip_resume_number = vip_resume_number;
        }

        public String getResume_number() {
            return resume_number;
        }

        public void setResume_number(String resume_number) {
            this.resume_number = resume_number;
        }

        public String getVip_post_number() {
            return vip_post_number;
        }

        public void setVip_post_number(String vip_post_number) {
            this.vip_post_number = vip_post_number;
        }

        public String getVip_integral() {
            return vip_integral;
        }

        public void setVip_integral(String vip_integral) {
            this.vip_integral = vip_integral;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getViptime() {
            return viptime;
        }

        public void setViptime(String viptime) {
            this.viptime = viptime;
        }

        /**
         * A separate value from com_id and from uid, kept as its own string.
         */
        public String getCom_eid() {
            return com_eid;
        }

        public void setCom_eid(String com_eid) {
            this.com_eid = com_eid;
        }

        public String getChat_pwd() {
            return chat_pwd;
        }

        public void setChat_pwd(String chat_pwd) {
            this.chat_pwd = chat_pwd;
        }
    }
}
