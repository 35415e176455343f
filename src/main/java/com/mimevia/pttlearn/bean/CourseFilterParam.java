/*
 * Builds a paged course query, with page index and size at the top level and a nested filter of
 * three ints: tag id, type and study type. The nested filter is null until setParam is called.
 */
package com.mimevia.pttlearn.bean;

public class CourseFilterParam {
    private int pageIndex;
    private int pageSize;
    private ParamBean param;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public static class ParamBean {
        /**
         * An int here, unlike the string tag ids in CourseClassifyTag entries, so a string id must
         * be parsed before it is set.
         */
        private int tagId;
        private int type;
        /**
         * Like type, this reads 0 until set, and no value is checked here.
         */
        private int studytype;

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStudytype() {
            return studytype;
        }

        public void setStudytype(int studytype) {
            this.studytype = studytype;
        }
    }
}
