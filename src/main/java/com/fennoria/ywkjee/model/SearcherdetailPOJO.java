/*
 * Holds one saved resume searcher as returned for editing, wrapped in a single data object. The
 * nested DataBean keeps area and job category as lists of integer ids and every other filter as a
 * string, and most filters come as a pair: the code and a *_name label. Getters return the stored
 * references and setters store what they are given, with no copying or checking. A null or empty
 * value from the body is kept as it is, and so is a null list.
 */
package com.fennoria.ywkjee.model;

import java.util.List;

/**
 * One saved searcher for editing (company_search/edit). Codes are sent back unchanged;
 * the *_name values are only shown.
 */
public class SearcherdetailPOJO {

    /**
     * Null until a body or caller sets it, so code reading getData() has to allow for a body with
     * no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Filters with a label twin are jobarea, jobsort, education, work_year, age, homeaddress,
     * census and updatetime. search_name, sex, chkphoto_open and keyword come without one, so the
     * raw value is all this bean offers for them.
     */
    public static class DataBean {

        private String search_name;
        /** Area ids. */
        private List<Integer> jobarea;
        /**
         * A single string for the whole jobarea list, not one name per id, so it cannot be lined
         * up with the ids one by one.
         */
        private String jobarea_name;
        /** Job category ids. */
        private List<Integer> jobsort;
        private String jobsort_name;
        private String education;
        private String education_name;
        /**
         * A string code with no sex_name twin; any display text has to be derived from this value
         * by the caller.
         */
        private String sex;
        private String chkphoto_open;
        private String work_year;
        private String work_year_name;
        private String age;
        private String age_name;
        private String homeaddress;
        private String homeaddress_name;
        private String census;
        private String census_name;
        /**
         * Free text with no code or label pair, unlike the filters above it.
         */
        private String keyword;
        private String updatetime;
        private String updatetime_name;

        public String getSearch_name() {
            return search_name;
        }

        public void setSearch_name(String search_name) {
            this.search_name = search_name;
        }

        /**
         * Returns the list itself, so adding or removing ids through it changes this bean.
         */
        public List<Integer> getJobarea() {
            return jobarea;
        }

        /**
         * Stores the caller's list, not a copy, and accepts null; later changes the caller makes
         * to that list show up here.
         */
        public void setJobarea(List<Integer> jobarea) {
            this.jobarea = jobarea;
        }

        public String getJobarea_name() {
            return jobarea_name;
        }

        public void setJobarea_name(String jobarea_name) {
            this.jobarea_name = jobarea_name;
        }

        /**
         * Returns the stored list, which may be null, like getJobarea.
         */
        public List<Integer> getJobsort() {
            return jobsort;
        }

        public void setJobsort(List<Integer> jobsort) {
            this.jobsort = jobsort;
        }

        public String getJobsort_name() {
            return jobsort_name;
        }

        public void setJobsort_name(String jobsort_name) {
            this.jobsort_name = jobsort_name;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getEducation_name() {
            return education_name;
        }

        public void setEducation_name(String education_name) {
            this.education_name = education_name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getChkphoto_open() {
            return chkphoto_open;
        }

        public void setChkphoto_open(String chkphoto_open) {
            this.chkphoto_open = chkphoto_open;
        }

        public String getWork_year() {
            return work_year;
        }

        public void setWork_year(String work_year) {
            this.work_year = work_year;
        }

        public String getWork_year_name() {
            return work_year_name;
        }

        public void setWork_year_name(String work_year_name) {
            this.work_year_name = work_year_name;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAge_name() {
            return age_name;
        }

        public void setAge_name(String age_name) {
            this.age_name = age_name;
        }

        public String getHomeaddress() {
            return homeaddress;
        }

        public void setHomeaddress(String homeaddress) {
            this.homeaddress = homeaddress;
        }

        public String getHomeaddress_name() {
            return homeaddress_name;
        }

        public void setHomeaddress_name(String homeaddress_name) {
            this.homeaddress_name = homeaddress_name;
        }

        public String getCensus() {
            return census;
        }

        public void setCensus(String census) {
            this.census = census;
        }

        public String getCensus_name() {
            return census_name;
        }

        public void setCensus_name(String census_name) {
            this.census_name = census_name;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getUpdatetime_name() {
            return updatetime_name;
        }

        public void setUpdatetime_name(String updatetime_name) {
            this.updatetime_name = updatetime_name;
        }
    }
}
