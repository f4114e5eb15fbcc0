/*
 * Holds one full-time resume: a wrapper with one DataBean whose text fields sit beside three lists
 * of nested beans for work experience, languages and skills. Nothing is parsed or checked, and
 * every getter returns the stored reference, so a list handed out can be changed by the caller. A
 * reader goes from getData() to the plain fields and then to each list, checking for null at each
 * level, since no field has a default beyond Java's.
 */
package com.fennoria.ywkjee.model;

import java.util.List;

/**
 * One full-time resume with its work experience, languages and skills.
 */
public class ResumePOJO {

    /**
     * Null until setData runs; getData returns this same object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /** The job seeker's user id. */
        private String uid;
        private String name;
        /** "1" male, "2" female. */
        private String sex;
        /**
         * age and birthday are stored separately and never checked against each other; either can
         * be null while the other is set.
         */
        private String age;
        private String birthday;
        /** Avatar URL; "" when there is none. */
        private String avatar;
        /**
         * education is the code and education_name its text; nothing keeps the two in step.
         */
        private String education;
        private String education_name;
        /**
         * work_year pairs with work_year_name in the same way, with no check between them.
         */
        private String work_year;
        private String work_year_name;
        private String homeaddress_name;
        /**
         * mobile and email are plain text with no format check.
         */
        private String mobile;
        private String email;
        /** Expected jobs, as one text. */
        private String intentionjobs;
        /** Expected salary. */
        private String wage_name;
        /** Expected work area. */
        private String jobarea_name;
        /**
         * Free text that may be null or empty.
         */
        private String self_evaluation;
        /**
         * Each of the three lists is null until set; treat null like an empty list, e.g. loop only
         * when the list is not null.
         */
        private List<ResumeWorkexpBean> resume_workexp;
        private List<ResumeLangBean> resume_lang;
        private List<ResumeSkillBean> resume_skill;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        /**
         * The field starts null, so test for null as well as "" before loading an image.
         */
        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public String getHomeaddress_name() {
            return homeaddress_name;
        }

        public void setHomeaddress_name(String homeaddress_name) {
            this.homeaddress_name = homeaddress_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getIntentionjobs() {
            return intentionjobs;
        }

        public void setIntentionjobs(String intentionjobs) {
            this.intentionjobs = intentionjobs;
        }

        public String getWage_name() {
            return wage_name;
        }

        public void setWage_name(String wage_name) {
            this.wage_name = wage_name;
        }

        public String getJobarea_name() {
            return jobarea_name;
        }

        public void setJobarea_name(String jobarea_name) {
            this.jobarea_name = jobarea_name;
        }

        public String getSelf_evaluation() {
            return self_evaluation;
        }

        public void setSelf_evaluation(String self_evaluation) {
            this.self_evaluation = self_evaluation;
        }

        /**
         * Returns this same list, not a copy, so adding a row through it changes the resume.
         */
        public List<ResumeWorkexpBean> getResume_workexp() {
            return resume_workexp;
        }

        public void setResume_workexp(List<ResumeWorkexpBean> resume_workexp) {
            this.resume_workexp = resume_workexp;
        }

        public List<ResumeLangBean> getResume_lang() {
            return resume_lang;
        }

        public void setResume_lang(List<ResumeLangBean> resume_lang) {
            this.resume_lang = resume_lang;
        }

        public List<ResumeSkillBean> getResume_skill() {
            return resume_skill;
        }

        public void setResume_skill(List<ResumeSkillBean> resume_skill) {
            this.resume_skill = resume_skill;
        }

        /**
         * One work experience.
         */
        public static class ResumeWorkexpBean {

            /**
             * starttime_name and endtime_name are display text; no order between them is checked.
             */
            private String starttime_name;
            private String endtime_name;
            /**
             * post and company are free text and may be null.
             */
            private String post;
            private String company;
            /**
             * The *_name fields here hold display text only, with no code kept beside them.
             */
            private String industry_name;
            private String comkind_name;
            private String scale_name;
            /**
             * Free text describing the work, possibly empty.
             */
            private String content;

            public String getStarttime_name() {
                return starttime_name;
            }

            public void setStarttime_name(String starttime_name) {
                this.starttime_name = starttime_name;
            }

            public String getEndtime_name() {
                return endtime_name;
            }

            public void setEndtime_name(String endtime_name) {
                this.endtime_name = endtime_name;
            }

            public String getPost() {
                return post;
            }

            public void setPost(String post) {
                this.post = post;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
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

            public String getScale_name() {
                return scale_name;
            }

            public void setScale_name(String scale_name) {
                this.scale_name = scale_name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * One language.
         */
        public static class ResumeLangBean {

            /** 1 beginner, 2 skilled, 3 expert. */
            private int degree;
            /**
             * language_name and level_name are display text, kept apart from the numeric degree
             * and not checked against it.
             */
            private String language_name;
            private String level_name;

            /**
             * Returns 0 when degree was never set, outside 1 to 3; when mapping to a label, e.g. a
             * switch where 2 goes to the skilled case, give 0 a default branch.
             */
            public int getDegree() {
                return degree;
            }

            public void setDegree(int degree) {
                this.degree = degree;
            }

            public String getLanguage_name() {
                return language_name;
            }

            public void setLanguage_name(String language_name) {
                this.language_name = language_name;
            }

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }
        }

        /**
         * One skill.
         */
        public static class ResumeSkillBean {

            /** 1 beginner, 2 skilled, 3 expert. */
            private int degree;
            /**
             * Free text with no check on length or duplicates between skills.
             */
            private String skillname;

            /**
             * Same rule as the language degree: reads 0 when unset, so handle values outside 1 to
             * 3.
             */
            public int getDegree() {
                return degree;
            }

            public void setDegree(int degree) {
                this.degree = degree;
            }

            public String getSkillname() {
                return skillname;
            }

            public void setSkillname(String skillname) {
                this.skillname = skillname;
            }
        }
    }
}
