package com.fennoria.ywkjee.model;

import java.util.List;

/**
 * One page of the resumes sent to the company's jobs (resume_receive).
 */
public class ReceiveResumePOJO {

    /** Number of the page this body holds, counted from 1. */
    private int current_page;
    /** Address of the next page; null, "" or "null" on the last page. */
    private String next_page_url;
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

        /** Id of the sending, used to mark it seen. */
        private String id;
        private String resume_id;
        /** "1" is male; any other value is shown as female. */
        private String sex;
        /** Avatar URL; "" when the job seeker has none. */
        private String avatar;
        private String name;
        private String age;
        private String education_name;
        private String homeaddress_name;
        private String time;
        /** The jobs the seeker wants, as one text. */
        private String intentionjobs;
        private CompanyJobBean company_job;
        /** 0 not seen, 1 no reply, 2 invited, 3 declined, 4 deleted. */
        private int send_status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getResume_id() {
            return resume_id;
        }

        public void setResume_id(String resume_id) {
            this.resume_id = resume_id;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public String getHomeaddress_name() {
            return homeaddress_name;
        }

        public void setHomeaddress_name(String homeaddress_name) {
            this.homeaddress_name = homeaddress_name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getIntentionjobs() {
            return intentionjobs;
        }

        public void setIntentionjobs(String intentionjobs) {
            this.intentionjobs = intentionjobs;
        }

        public CompanyJobBean getCompany_job() {
            return company_job;
        }

        public void setCompany_job(CompanyJobBean company_job) {
            this.company_job = company_job;
        }

        public int getSend_status() {
            return send_status;
        }

        public void setSend_status(int send_status) {
            this.send_status = send_status;
        }

        /**
         * The company job the row belongs to.
         */
        public static class CompanyJobBean {

            private String id;
            private String job_title;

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
        }
    }
}
