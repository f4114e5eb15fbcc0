/*
 * Holds one page of part-time resume search results: the page number, the next page's address and
 * a list of short DataBean rows. A caller decides from next_page_url whether more pages follow and
 * uses current_page to ask for the next one. No field is checked or parsed.
 */
package com.fennoria.ywkjee.model;

import java.util.List;

/**
 * One page of part-time resume search results (part_resume/search).
 */
public class PtSearchPOJO {

    /** Number of the page this body holds, counted from 1. */
    private int current_page;
    /** Address of the next page; null, "" or "null" on the last page. */
    private String next_page_url;
    /**
     * Null until setData runs; a null list and an empty one both mean no rows on this page, and
     * getData returns this same list, not a copy.
     */
    private List<DataBean> data;

    /**
     * An int, so it reads 0 until set, a value outside the counted-from-1 range.
     */
    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    /**
     * To test for the last page, check all three forms, e.g. url == null || url.isEmpty() ||
     * "null".equals(url).
     */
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

        /** The part-time resume id. */
        private String id;
        private String sex;
        private String name;
        private String age;
        private String education_name;
        private String address_name;
        /**
         * Kept as text and never parsed, so it cannot be sorted as a date without parsing first.
         */
        private String time;
        private String intention_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getEducation_name() {
            return education_name;
        }

        public void setEducation_name(String education_name) {
            this.education_name = education_name;
        }

        public String getAddress_name() {
            return address_name;
        }

        public void setAddress_name(String address_name) {
            this.address_name = address_name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getIntention_name() {
            return intention_name;
        }

        public void setIntention_name(String intention_name) {
            this.intention_name = intention_name;
        }
    }
}
