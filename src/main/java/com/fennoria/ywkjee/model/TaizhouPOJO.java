/*
 * Holds the local city as data.name, with its districts as NextsBean entries, each pairing a cid
 * code with a display name. The beans are plain holders: getters and setters pass references
 * through unchanged.
 */
package com.fennoria.ywkjee.model;

import java.util.List;

/**
 * The local city and its districts (webareacode).
 */
public class TaizhouPOJO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * Null until set; an empty list and a null list are kept apart as given.
         */
        private List<NextsBean> nexts;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the stored list itself, possibly null, so callers should check it before
         * iterating.
         */
        public List<NextsBean> getNexts() {
            return nexts;
        }

        public void setNexts(List<NextsBean> nexts) {
            this.nexts = nexts;
        }

        public static class NextsBean {

            private String cid;
            private String name;

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
