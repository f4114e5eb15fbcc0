/*
 * Holds the WeChat Pay order created by a wallet recharge request: the order number, plus the
 * fields a payment request is built from. Gson fills each field from the key of the same name.
 * packageX is the one field whose name differs from its key, and it is bound through its
 * annotation.
 */
package com.fennoria.ywkjee.model;

import com.google.gson.annotations.SerializedName;

/**
 * Recharge order from company/wallet/recharge with type "2" (WeChat Pay): the fields of
 * the payment request.
 */
public class WechatpayPOJO {

    /**
     * Null until set, so a body without data leaves getData() returning null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /** Order number, later sent to wallet/check_order. */
        private String number;
        /**
         * appid, partnerid, prepayid, noncestr, timestamp and sign are kept exactly as sent, all
         * as strings, with nothing in this class checking them.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        /** JSON key "package", a Java keyword. */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        /**
         * The field's name can change freely, but the SerializedName annotation must stay; without
         * it Gson would look for a key called packageX and leave the value null.
         */
        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        /**
         * Returned as text even though it holds a time value; convert it only where a number is
         * needed.
         */
        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
