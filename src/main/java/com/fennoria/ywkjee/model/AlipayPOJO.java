package com.fennoria.ywkjee.model;

/**
 * Recharge order from company/wallet/recharge with type "1" (Alipay).
 */
public class AlipayPOJO {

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
        /** The complete order string handed to the payment SDK. */
        private String sign;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
