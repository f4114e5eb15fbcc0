/*
 * Holds one decoded page of the company's full-time job list. Paging fields sit on the outer
 * class, and a list of DataBean rows gives the summary of each job. Values are only stored. The
 * job status comes both as a code and as ready text, while urgency and head count come as ints.
 */
package com.fennoria.ywkjee.model;

import java.util.List;

/**
 * One page of the company's full-time jobs (company_job).
 */
public class PositionPOJO {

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

    /**
     * Field names match the JSON keys exactly, so they must keep their snake_case form.
     */
    public static class DataBean {

        private String id;
        private String job_title;
        private String updatetime;
        /** Number of people wanted; 0 means "as many as fit". */
        private int recruiting_num;
        private String salary;
        /** Status code: "0" under review, "1" published, "2" blocked. */
        private String job_status;
        /**
         * Ready text for job_status; show this, but branch on the code rather than on this text.
         */
        private String job_status_name;
        /** 1 marks an urgent job. */
        private int is_urgent;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJob_title() {
            return job_title;
        }

        public void setJob_title(String job_title) {
            this.job_title = job_title;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public int getRecruiting_num() {
            return recruiting_num;
        }

        public void setRecruiting_num(int recruiting_num) {
            this.recruiting_num = recruiting_num;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        /**
         * Compare with "1".equals(...), not ==, since the code is a String object; a null code
         * also fails that test.
         */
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

        /**
         * A missing is_urgent reads as 0, meaning not urgent; only the value 1 is defined as
         * urgent.
         */
        public int getIs_urgent() {
            return is_urgent;
        }

        public void setIs_urgent(int is_urgent) {
            this.is_urgent = is_urgent;
        }
    }
}
