/*
 * Maps one page of the company's departments. Each row carries a department's id, name and contact
 * details, all as strings. current_page gives the page number, and next_page_url says whether
 * another page follows.
 */
package com.fennoria.ywkjee.model;

import java.util.List;

/**
 * One page of the company's departments (company_department).
 */
public class DepartmentPOJO {

    /** Number of the page this body holds, counted from 1. */
    private int current_page;
    /** Address of the next page; null, "" or "null" on the last page. */
    private String next_page_url;
    /**
     * Departments on this page, in the order the body lists them.
     */
    private List<DataBean> data;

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

        /**
         * Identifies the department; name is only its label.
         */
        private String id;
        private String name;
        /**
         * Name of the contact person; the numbers and email below are plain strings and are not
         * checked for any format here.
         */
        private String contacts;
        /**
         * mobile and phone are two separate fields, so a department can hold two different numbers
         * side by side.
         */
        private String mobile;
        private String phone;
        private String fax;
        private String email;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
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

        public String getFax() {
            return fax;
        }

        public void setFax(String fax) {
            this.fax = fax;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
