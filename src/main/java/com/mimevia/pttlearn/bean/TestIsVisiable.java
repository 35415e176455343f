/*
 * Response whose DataBean holds three show flags, isShowScore, isShowAnalyse and isShowWrong,
 * under the usual code and message fields.
 */
package com.mimevia.pttlearn.bean;

public class TestIsVisiable {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * The flags are Strings, not booleans, so callers must compare their text with equals
         * rather than == and must handle null, which is what each flag reads when never set.
         */
        private String isShowScore;
        private String isShowAnalyse;
        private String isShowWrong;

        public String getIsShowScore() {
            return isShowScore;
        }

        public void setIsShowScore(String isShowScore) {
            this.isShowScore = isShowScore;
        }

        public String getIsShowAnalyse() {
            return isShowAnalyse;
        }

        public void setIsShowAnalyse(String isShowAnalyse) {
            this.isShowAnalyse = isShowAnalyse;
        }

        public String getIsShowWrong() {
            return isShowWrong;
        }

        public void setIsShowWrong(String isShowWrong) {
            this.isShowWrong = isShowWrong;
        }
    }
}
