package com.fennoria.ywkjee.model;

import java.util.List;

/**
 * Company photo album from company_basic/company_photo: every photo in one list.
 */
public class AlbumPOJO {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /** Photo id, sent as ids to delete it. */
        private String id;
        /** Image URL. */
        private String file;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }
    }
}
