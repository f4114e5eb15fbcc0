/*
 * Holds the editable form of one full-time job. The outer class wraps a single DataBean whose
 * fields mirror the edit body one to one. Most coded choices come in pairs, a code such as type_id
 * beside its text type_id_name, and only the code side is meant for the update. No field is
 * validated, parsed or linked to another. A reader that needs numbers, such as wages or ages, must
 * parse the strings itself and handle null or "".
 */
package com.fennoria.ywkjee.model;

/**
 * One full-time job for editing (company_job/edit), the full-time twin of PtjobdetailPOJO. Codes
 * are sent back unchanged to company_job/update; the *_name values are only shown. Every field is
 * a String: Gson also reads a JSON number into a String field.
 */
public class JobdetailPOJO {

    /**
     * Null until set; every job field sits inside it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field names match the JSON keys exactly. Gson fills them by name, so a renamed field stays
     * null without any error.
     */
    public static class DataBean {

        /**
         * The only field tying this form to one stored job; without it nothing links the edited
         * values back to that job.
         */
        private String id;
        private String job_title;
        /**
         * A code and text pair. When a user picks a new value, both must change together, or the
         * shown text will disagree with the code that is sent.
         */
        private String type_id;
        private String type_id_name;
        private String industry;
        private String industry_name;
        private String city_id;
        private String city_id_name;
        private String address;
        private String department_id;
        private String department_id_name;
        /**
         * Here recruiting_num is a String, unlike the int of the same name in PositionPOJO and
         * HomepagePOJO. It arrives as "0" rather than 0 and must be compared as text or parsed.
         */
        private String recruiting_num;
        /**
         * Wages and ages are text, so compare them only after parsing, since text order differs
         * from numeric order. For example, "900".compareTo("3000") is positive, so a plain string
         * check would call 900 greater than 3000.
         */
        private String min_wage;
        private String max_wage;
        /**
         * Free job description; no length limit or trimming applies here.
         */
        private String content;
        private String education;
        private String education_name;
        private String experience;
        private String experience_name;
        private String min_age;
        private String max_age;
        /**
         * sex, language, is_urgent and contact_way have no *_name twin, so each is held only in
         * its coded form.
         */
        private String sex;
        private String language;
        private String is_urgent;
        private String contact_way;
        /**
         * Welfare is one text; any splitting into separate items is left to the reader.
         */
        private String welfare;
        /**
         * The contact fields are independent texts. This class requires none of them, and each may
         * be null or "".
         */
        private String contacts;
        private String mobile;
        private String phone;
        private String fax;
        private String email;
        /**
         * The job's state code, stored as text and sent back unchanged along with the other codes.
         */
        private String job_status;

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

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getType_id_name() {
            return type_id_name;
        }

        public void setType_id_name(String type_id_name) {
            this.type_id_name = type_id_name;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getIndustry_name() {
            return industry_name;
        }

        public void setIndustry_name(String industry_name) {
            this.industry_name = industry_name;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCity_id_name() {
            return city_id_name;
        }

        public void setCity_id_name(String city_id_name) {
            this.city_id_name = city_id_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(String department_id) {
            this.department_id = department_id;
        }

        public String getDepartment_id_name() {
            return department_id_name;
        }

        public void setDepartment_id_name(String department_id_name) {
            this.department_id_name = department_id_name;
        }

        public String getRecruiting_num() {
            return recruiting_num;
        }

        public void setRecruiting_num(String recruiting_num) {
            this.recruiting_num = recruiting_num;
        }

        public String getMin_wage() {
            return min_wage;
        }

        public void setMin_wage(String min_wage) {
            this.min_wage = min_wage;
        }

        public String getMax_wage() {
            return max_wage;
        }

        public void setMax_wage(String max_wage) {
            this.max_wage = max_wage;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public String getExperience() {
            return experience;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public String getExperience_name() {
            return experience_name;
        }

        public void setExperience_name(String experience_name) {
            this.experience_name = experience_name;
        }

        public String getMin_age() {
            return min_age;
        }

        public void setMin_age(String min_age) {
            this.min_age = min_age;
        }

        public String getMax_age() {
            return max_age;
        }

        public void setMax_age(String max_age) {
            this.max_age = max_age;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getIs_urgent() {
            return is_urgent;
        }

        public void setIs_urgent(String is_urgent) {
            this.is_urgent = is_urgent;
        }

        public String getContact_way() {
            return contact_way;
        }

        public void setContact_way(String contact_way) {
            this.contact_way = contact_way;
        }

        public String getWelfare() {
            return welfare;
        }

        public void setWelfare(String welfare) {
            this.welfare = welfare;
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

        public String getJob_status() {
            return job_status;
        }

        public void setJob_status(String job_status) {
            this.job_status = job_status;
        }
    }
}
