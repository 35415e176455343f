/*
 * Plain data holder for a ranked list of accounts: an integer code, a message string and one data
 * object. The data object carries one entry's figures (id, nickname, photo, score, person count,
 * ranking, course id and name) plus a list of further entries of the same shape. The classes hold
 * no logic. Values go in through setters or direct field writes and come back unchanged through
 * the getters. Until something sets them, references read as null and numbers as 0, so callers
 * must check `data` and the list before walking them.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class CourseInviteRankResult {
    /**
     * A single object, not a list; `CourseResult` keeps its `data` as a `List`, so the two
     * wrappers cannot share reading code.
     */
    private DataBean data;
    /**
     * Stays 0 until set, so a freshly built instance cannot be told apart from one whose code was
     * explicitly set to 0.
     */
    private int code;
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Describes one entry together with the entries listed under it. Both levels use the same
     * eight fields in the same types, so code that reads one level can read the other.
     */
    public static class DataBean {
        private int Ac_ID;
        private String nickname;
        private String Ac_Photo;
        /**
         * The field is capitalised but the getter is `getScore`. A tool that reads fields sees the
         * name `Score`, while one that reads bean properties sees `score`.
         */
        private int Score;
        private int personCount;
        private int ranking;
        /**
         * Held as `String` here, while `CourseMsgResult`'s outline keeps its `Cou_ID` as `int`.
         * Passing the value between the two needs an explicit conversion.
         */
        private String Cou_ID;
        private String Cou_Name;
        /**
         * Null until set; an empty result and a missing one differ only in whether this is an
         * empty list or null.
         */
        private List<InvitationlistResult2Bean> invitationlistResult2;

        public int getAc_ID() {
            return Ac_ID;
        }

        public void setAc_ID(int Ac_ID) {
            this.Ac_ID = Ac_ID;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAc_Photo() {
            return Ac_Photo;
        }

        public void setAc_Photo(String Ac_Photo) {
            this.Ac_Photo = Ac_Photo;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }

        public int getPersonCount() {
            return personCount;
        }

        public void setPersonCount(int personCount) {
            this.personCount = personCount;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public String getCou_ID() {
            return Cou_ID;
        }

        public void setCou_ID(String Cou_ID) {
            this.Cou_ID = Cou_ID;
        }

        public String getCou_Name() {
            return Cou_Name;
        }

        public void setCou_Name(String Cou_Name) {
            this.Cou_Name = Cou_Name;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the returned list changes
         * this bean's contents.
         */
        public List<InvitationlistResult2Bean> getInvitationlistResult2() {
            return invitationlistResult2;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * up here.
         */
        public void setInvitationlistResult2(List<InvitationlistResult2Bean> invitationlistResult2) {
            this.invitationlistResult2 = invitationlistResult2;
        }

        /**
         * Mirrors the outer entry without its own list, so the nesting stops at one level: the
         * inner entries cannot hold further entries.
         */
        public static class InvitationlistResult2Bean {
            private int Ac_ID;
            private String nickname;
            private String Ac_Photo;
            private int Score;
            private int personCount;
            private int ranking;
            private String Cou_ID;
            private String Cou_Name;

            public int getAc_ID() {
                return Ac_ID;
            }

            public void setAc_ID(int Ac_ID) {
                this.Ac_ID = Ac_ID;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAc_Photo() {
                return Ac_Photo;
            }

            public void setAc_Photo(String Ac_Photo) {
                this.Ac_Photo = Ac_Photo;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public int getPersonCount() {
                return personCount;
            }

            public void setPersonCount(int personCount) {
                this.personCount = personCount;
            }

            public int getRanking() {
                return ranking;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public String getCou_ID() {
                return Cou_ID;
            }

            public void setCou_ID(String Cou_ID) {
                this.Cou_ID = Cou_ID;
            }

            public String getCou_Name() {
                return Cou_Name;
            }

            public void setCou_Name(String Cou_Name) {
                this.Cou_Name = Cou_Name;
            }
        }
    }
}
