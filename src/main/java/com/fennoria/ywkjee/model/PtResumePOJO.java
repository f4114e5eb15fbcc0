/*
 * Holds one part-time resume as a wrapper with a single data field and a nested DataBean whose
 * fields are all Strings. Nothing is parsed or checked: numbers, codes and lists stay as text, and
 * each getter returns exactly what its setter last stored, or null before that. A caller reads
 * getData() first and must handle a null DataBean before reading any field.
 */
package com.fennoria.ywkjee.model;

/**
 * One part-time resume from part_resume/show.
 */
public class PtResumePOJO {

    /**
     * Null until setData is called; getData hands back this same object, so changes made through
     * it show up here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field below is a String and starts as null, so each reader has to allow for null as
     * well as the values noted.
     */
    public static class DataBean {

        private String id;
        /** The job seeker's user id. */
        private String uid;
        private String name;
        /** "1" male, "2" female. */
        private String sex;
        /**
         * Kept as text; a caller needing a number parses it, e.g. Integer.parseInt("20") gives 20,
         * and must expect NumberFormatException on text that is not a whole number.
         */
        private String age;
        /**
         * The contact fields mobile, qq and wechat are plain text with no format check, and any of
         * them may be null or empty.
         */
        private String mobile;
        private String qq;
        private String wechat;
        private String education_name;
        private String school;
        /** Height in cm. */
        private String height;
        private String address_name;
        /** "0" still a student; anything else graduated. */
        private String student;
        /**
         * time_start_name and time_end_name are both display text; this class neither parses them
         * nor checks that the start comes before the end.
         */
        private String time_start_name;
        private String time_end_name;
        /** Comma-separated free-time codes, e.g. "3,7". */
        private String free_time;
        /**
         * The *_name fields hold text only, with no code kept beside them.
         */
        private String intention_name;
        private String place_name;
        /** The seeker's own introduction. */
        private String content;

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

        /**
         * Any value besides "1" or "2", null included, matches neither sex, so callers must choose
         * how to show it.
         */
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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getEducation_name() {
            return education_name;
        }

        public void setEducation_name(String education_name) {
            this.education_name = education_name;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getAddress_name() {
            return address_name;
        }

        public void setAddress_name(String address_name) {
            this.address_name = address_name;
        }

        /**
         * Compare with "0".equals(getStudent()) rather than getStudent().equals("0"), since the
         * field is null until set.
         */
        public String getStudent() {
            return student;
        }

        public void setStudent(String student) {
            this.student = student;
        }

        public String getTime_start_name() {
            return time_start_name;
        }

        public void setTime_start_name(String time_start_name) {
            this.time_start_name = time_start_name;
        }

        public String getTime_end_name() {
            return time_end_name;
        }

        public void setTime_end_name(String time_end_name) {
            this.time_end_name = time_end_name;
        }

        /**
         * Returns the raw list text; split(",") on "3,7" gives ["3", "7"], while "" gives one
         * empty element, so callers should skip empties.
         */
        public String getFree_time() {
            return free_time;
        }

        public void setFree_time(String free_time) {
            this.free_time = free_time;
        }

        public String getIntention_name() {
            return intention_name;
        }

        public void setIntention_name(String intention_name) {
            this.intention_name = intention_name;
        }

        public String getPlace_name() {
            return place_name;
        }

        public void setPlace_name(String place_name) {
            this.place_name = place_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
