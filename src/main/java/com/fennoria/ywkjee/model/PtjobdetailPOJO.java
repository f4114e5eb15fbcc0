/*
 * Holds one part-time job for editing as a wrapper with one DataBean of String fields. Several
 * fields come in pairs of a code and a display text: type_id with type_id_name, education with
 * education_name, salary_unit and salary_method with their *_name values, and city_id with
 * city_id_name. Nothing ties a pair together here, so setting a code leaves its name as it was.
 * Every getter returns what its setter last stored, or null.
 */
package com.fennoria.ywkjee.model;

/**
 * One part-time job for editing (part_job/edit). Codes are sent back unchanged to
 * part_job/update; the *_name values are only shown.
 */
public class PtjobdetailPOJO {

    /**
     * Null until setData runs; check it for null once before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        /**
         * If an editor changes type_id, type_id_name still shows the old choice until it is set as
         * well.
         */
        private String type_id;
        private String type_id_name;
        /**
         * Plain text; the class gives it no meaning and checks no value.
         */
        private String long_term;
        /**
         * time_start and time_end are text with no parsing and no check that one comes before the
         * other.
         */
        private String time_start;
        private String time_end;
        private String free_time;
        /**
         * Text, not a number; Integer.parseInt("3") gives 3, and text that is not a whole number
         * throws NumberFormatException when parsed.
         */
        private String need_num;
        private String sex;
        private String education;
        private String education_name;
        /**
         * Kept as text, so a value such as "15.5" stays exactly as written; parse it only where
         * arithmetic is needed.
         */
        private String salary_price;
        private String salary_unit;
        private String salary_unit_name;
        private String salary_method;
        private String salary_method_name;
        private String city_id;
        private String city_id_name;
        private String address;
        private String content;
        private String contacts;
        /**
         * Kept apart from address; the two are never compared or kept in step.
         */
        private String coordinate_address;
        /**
         * longitude and latitude are text; Double.parseDouble turns "120.5" into 120.5, and a null
         * value makes it throw NullPointerException.
         */
        private String longitude;
        private String latitude;
        /**
         * mobile and phone are separate fields, and nothing here requires either one to be set.
         */
        private String mobile;
        private String phone;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getLong_term() {
            return long_term;
        }

        public void setLong_term(String long_term) {
            this.long_term = long_term;
        }

        public String getTime_start() {
            return time_start;
        }

        public void setTime_start(String time_start) {
            this.time_start = time_start;
        }

        public String getTime_end() {
            return time_end;
        }

        public void setTime_end(String time_end) {
            this.time_end = time_end;
        }

        public String getFree_time() {
            return free_time;
        }

        public void setFree_time(String free_time) {
            this.free_time = free_time;
        }

        public String getNeed_num() {
            return need_num;
        }

        public void setNeed_num(String need_num) {
            this.need_num = need_num;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * Returns the code, not the text; getEducation_name gives the display form.
         */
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

        public String getSalary_price() {
            return salary_price;
        }

        public void setSalary_price(String salary_price) {
            this.salary_price = salary_price;
        }

        public String getSalary_unit() {
            return salary_unit;
        }

        public void setSalary_unit(String salary_unit) {
            this.salary_unit = salary_unit;
        }

        public String getSalary_unit_name() {
            return salary_unit_name;
        }

        public void setSalary_unit_name(String salary_unit_name) {
            this.salary_unit_name = salary_unit_name;
        }

        public String getSalary_method() {
            return salary_method;
        }

        public void setSalary_method(String salary_method) {
            this.salary_method = salary_method;
        }

        public String getSalary_method_name() {
            return salary_method_name;
        }

        public void setSalary_method_name(String salary_method_name) {
            this.salary_method_name = salary_method_name;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getCoordinate_address() {
            return coordinate_address;
        }

        public void setCoordinate_address(String coordinate_address) {
            this.coordinate_address = coordinate_address;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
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
    }
}
