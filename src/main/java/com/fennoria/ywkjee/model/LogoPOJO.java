package com.fennoria.ywkjee.model;

/**
 * Answer of the logo upload (company_basic/logo).
 */
public class LogoPOJO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /** URL of the stored logo. */
        private String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
