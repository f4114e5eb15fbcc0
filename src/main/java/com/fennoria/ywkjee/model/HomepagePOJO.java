/*
 * Holds the decoded company home page. An outer wrapper has a single data field, which carries a
 * DataBean with the profile texts and a list of CompanyJobBean rows. Nothing here computes or
 * checks a value. Each getter returns exactly the reference or number its setter last stored, so a
 * list read back is the same object, not a copy. A key missing from the body leaves its String or
 * List field null and its int field 0, so readers must test for null before use.
 */
package com.fennoria.ywkjee.model;

import java.util.List;

/**
 * The company home page from company_basic/show: profile, contact and its jobs.
 */
public class HomepagePOJO {

    /**
     * Null until set; every profile field sits one level down in DataBean, so a caller must check
     * data before reading any of them.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat carrier for the profile. The snake_case field names must stay as they are, because Gson
     * matches fields by exact name: a renamed field is simply left null, with no error.
     */
    public static class DataBean {

        /**
         * Like every String field here, this may be null or "" and is never trimmed or checked.
         */
        private String company_name;
        private String logo;
        private String industry_name;
        private String comkind_name;
        private String employee_num_name;
        /**
         * Each *_name field is the only form of its value here; unlike JobdetailPOJO, this bean
         * carries no code beside it.
         */
        private String established_name;
        /** Benefits as one comma-separated text. */
        private String temptation;
        private String profile;
        private String contacts;
        /** Contact rows are shown only when not empty; the same holds for phone, email and qq. */
        private String mobile;
        private String phone;
        private String email;
        private String qq;
        /**
         * region_name and address are separate texts. Either may be null, and any joining for
         * display is left to the reader.
         */
        private String region_name;
        private String address;
        /** Transport lines to the company. */
        private String lines;
        /**
         * Null when the body has no company_job key; an empty JSON array gives an empty list
         * instead. Both cases need handling before iterating.
         */
        private List<CompanyJobBean> company_job;

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getIndustry_name() {
            return industry_name;
        }

        public void setIndustry_name(String industry_name) {
            this.industry_name = industry_name;
        }

        public String getComkind_name() {
            return comkind_name;
        }

        public void setComkind_name(String comkind_name) {
            this.comkind_name = comkind_name;
        }

        public String getEmployee_num_name() {
            return employee_num_name;
        }

        public void setEmployee_num_name(String employee_num_name) {
            this.employee_num_name = employee_num_name;
        }

        public String getEstablished_name() {
            return established_name;
        }

        public void setEstablished_name(String established_name) {
            this.established_name = established_name;
        }

        public String getTemptation() {
            return temptation;
        }

        public void setTemptation(String temptation) {
            this.temptation = temptation;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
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

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLines() {
            return lines;
        }

        public void setLines(String lines) {
            this.lines = lines;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this bean.
         */
        public List<CompanyJobBean> getCompany_job() {
            return company_job;
        }

        public void setCompany_job(List<CompanyJobBean> company_job) {
            this.company_job = company_job;
        }

        /**
         * One of the company's published jobs.
         */
        public static class CompanyJobBean {

            private String id;
            private String job_title;
            private String salary;
            /** Number of people wanted; 0 means "as many as fit". */
            private int recruiting_num;
            /**
             * Raw text; no date parsing happens in this class, so sorting or comparing by time
             * needs parsing first.
             */
            private String updatetime;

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

            public String getSalary() {
                return salary;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }

            /**
             * Because this is a primitive int, a job whose body lacks recruiting_num also reads as
             * 0, and so looks the same as an explicit 0.
             */
            public int getRecruiting_num() {
                return recruiting_num;
            }

            public void setRecruiting_num(int recruiting_num) {
                this.recruiting_num = recruiting_num;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }
        }
    }
}
