/*
 * Holds one decoded page of the company's part-time job list. It parallels PositionPOJO, but every
 * row value is kept as text. Pay comes as an amount plus a unit name, which belong together, and
 * the head count is the String need_num rather than an int.
 */
package com.fennoria.ywkjee.model;

import java.util.List;

/**
 * One page of the company's part-time jobs (part_job).
 */
public class PtJobPOJO {

    /** Number of the page this body holds, counted from 1. */
    private int current_page;
    /** Address of the next page; null, "" or "null" on the last page. */
    private String next_page_url;
    /**
     * Null when the body lacks data; an empty JSON array gives an empty list.
     */
    private List<DataBean> data;

    /**
     * A missing current_page reads as 0, below the 1-based range.
     */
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

    public static class DataBean {

        private String id;
        private String title;
        private String updatetime;
        /** Number of people wanted; "0" means "as many as fit". */
        private String need_num;
        /**
         * An amount alone is incomplete: read "20" only together with salary_unit_name, since the
         * same number means a different pay under each unit.
         */
        private String salary_price;
        private String salary_unit_name;
        /** Status code "0", "1" or "2". */
        private String job_status;
        /**
         * Ready text for job_status; branch on the code instead of this text.
         */
        private String job_status_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        /**
         * Text, so test the "as many as fit" case with "0".equals(need_num). A missing key gives
         * null, which fails that test instead of matching it, unlike the int field in
         * PositionPOJO.
         */
        public String getNeed_num() {
            return need_num;
        }

        public void setNeed_num(String need_num) {
            this.need_num = need_num;
        }

        public String getSalary_price() {
            return salary_price;
        }

        public void setSalary_price(String salary_price) {
            this.salary_price = salary_price;
        }

        public String getSalary_unit_name() {
            return salary_unit_name;
        }

        public void setSalary_unit_name(String salary_unit_name) {
            this.salary_unit_name = salary_unit_name;
        }

        public String getJob_status() {
            return job_status;
        }

        public void setJob_status(String job_status) {
            this.job_status = job_status;
        }

        public String getJob_status_name() {
            return job_status_name;
        }

        public void setJob_status_name(String job_status_name) {
            this.job_status_name = job_status_name;
        }
    }
}
