package com.fennoria.ywkjee.model;

import java.util.List;

/**
 * The wallet balance and one page of its log (company/wallet/log). The three amounts sit at
 * the root next to the page fields.
 */
public class WalletPOJO {

    /** Balance. */
    private String money;
    /** Part of the balance that cannot be withdrawn. */
    private String non_present_money;
    /** Frozen amount. */
    private String freezing_money;
    /** Number of the page this body holds, counted from 1. */
    private int current_page;
    /** Address of the next page; null, "" or "null" on the last page. */
    private String next_page_url;
    private List<DataBean> data;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNon_present_money() {
        return non_present_money;
    }

    public void setNon_present_money(String non_present_money) {
        this.non_present_money = non_present_money;
    }

    public String getFreezing_money() {
        return freezing_money;
    }

    public void setFreezing_money(String freezing_money) {
        this.freezing_money = freezing_money;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public String getNext_page_url() {
        return next_page_url;
    }

    public void setNext_page_url(String next_page_url) {
        this.next_page_url = next_page_url;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One wallet log entry.
     */
    public static class DataBean {

        private String id;
        /** Amount of this entry. */
        private String money;
        /** Entry kind code. */
        private String type;
        /** Entry kind as text, e.g. recharge or withdrawal. */
        private String type_name;
        private String remark;
        private String created_at;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
