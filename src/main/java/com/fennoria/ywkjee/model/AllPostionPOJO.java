/*
 * Holds a code tree that is always three levels deep. Each top-level DataBean lists NextsBeanX
 * children, and each of those lists NextsBean entries. Every level carries the same cid, name and
 * next fields, but only the first two levels have a nexts list.
 */
package com.fennoria.ywkjee.model;

import java.util.List;

/**
 * Three-level code tree read from an asset file (province.json, position.json, industry.json).
 * next is "0" for a leaf that can be picked and "1" for a branch with nexts.
 */
public class AllPostionPOJO {

    /**
     * Top level of the tree, in the order of the file.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Code of this entry; name holds its label.
         */
        private String cid;
        private String name;
        private String next;
        /**
         * Children of this entry, which matter when next is "1".
         */
        private List<NextsBeanX> nexts;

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

        public String getNext() {
            return next;
        }

        public void setNext(String next) {
            this.next = next;
        }

        public List<NextsBeanX> getNexts() {
            return nexts;
        }

        public void setNexts(List<NextsBeanX> nexts) {
            this.nexts = nexts;
        }

        /**
         * Second level: the same three fields as its parent, with its own nexts list holding the
         * third level.
         */
        public static class NextsBeanX {

            private String cid;
            private String name;
            private String next;
            /**
             * Third-level entries under this second-level one.
             */
            private List<NextsBean> nexts;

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

            public String getNext() {
                return next;
            }

            public void setNext(String next) {
                this.next = next;
            }

            public List<NextsBean> getNexts() {
                return nexts;
            }

            public void setNexts(List<NextsBean> nexts) {
                this.nexts = nexts;
            }

            /**
             * Third level: it has no nexts field, so the tree cannot go deeper than three.
             */
            public static class NextsBean {

                private String cid;
                private String name;
                /**
                 * Kept as at the upper levels, though at this level no children can follow it.
                 */
                private String next;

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

                public String getNext() {
                    return next;
                }

                public void setNext(String next) {
                    this.next = next;
                }
            }
        }
    }
}
