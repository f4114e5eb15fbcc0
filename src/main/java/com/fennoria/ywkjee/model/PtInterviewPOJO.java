/*
 * Holds one decoded page of the part-time invitations the company sent. It is shaped like
 * InterviewPOJO but has a part-time resume id and a part-time job, with no avatar, intention or
 * interview time. Values are only stored, and a reader pages onward with next_page_url and its
 * three end markers.
 */
package com.fennoria.ywkjee.model;

import java.util.List;

/**
 * One page of the part-time invitations the company sent (part_sign_process).
 */
public class PtInterviewPOJO {

    /** Number of the page this body holds, counted from 1. */
    private int current_page;
    /** Address of the next page; null, "" or "null" on the last page. */
    private String next_page_url;
    /**
     * Null when the key is missing; an empty JSON array gives an empty list.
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
         * Invitation id, separate from the resume id on the next line.
         */
        private String id;
        /**
         * Part-time resume id, a different field from the resume_id of InterviewPOJO.
         */
        private String pt_resume_id;
        /**
         * This class gives sex no coding; it is stored as text and may be null.
         */
        private String sex;
        private String name;
        private String age;
        private String education_name;
        private String time;
        /**
         * Carries only the job's id and title. It is null when the body omits part_time_job, so
         * check it before reading the title.
         */
        private PartTimeJobBean part_time_job;
        /** 0 not seen, 1 no reply, 2 accepted, 3 declined, 4 deleted. */
        private int interview_status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPt_resume_id() {
            return pt_resume_id;
        }

        public void setPt_resume_id(String pt_resume_id) {
            this.pt_resume_id = pt_resume_id;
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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public PartTimeJobBean getPart_time_job() {
            return part_time_job;
        }

        public void setPart_time_job(PartTimeJobBean part_time_job) {
            this.part_time_job = part_time_job;
        }

        /**
         * Primitive int, so a missing status reads as 0, the same as "not seen".
         */
        public int getInterview_status() {
            return interview_status;
        }

        public void setInterview_status(int interview_status) {
            this.interview_status = interview_status;
        }

        /**
         * The part-time job the row belongs to.
         */
        public static class PartTimeJobBean {

            private String id;
            private String title;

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
        }
    }
}
