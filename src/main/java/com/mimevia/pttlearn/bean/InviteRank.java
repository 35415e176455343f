/*
 * Holds an invitation ranking result: an outer object with an int code, a message and a DataBean
 * for one entry. The DataBean's invitationlistResult2 list holds InvitationlistResult2Bean entries
 * that carry the same eight scalar fields. The classes only store and return values, and ranking,
 * Score and personCount are independent fields. Nothing here orders the entries or checks that
 * ranking follows from Score or personCount. Unset ints read as 0, unset Strings and the list read
 * as null, and getters return the stored references rather than copies.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class InviteRank {

    private DataBean data;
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

    public static class DataBean {

        /**
         * The int id here is named Ac_ID, whereas IntegralRank names its int id Accid, so code
         * moving values between the two classes has to map the names explicitly.
         */
        private int Ac_ID;
        private String nickname;
        private String Ac_Photo;
        /**
         * Score is an int in this class but a String in IntegralRank, so values read from the two
         * cannot be compared without converting one side.
         */
        private int Score;
        /**
         * Stored apart from Score; no code derives one from the other.
         */
        private int personCount;
        /**
         * Stays 0 if never set, and nothing here assigns ranks, so a caller showing positions must
         * tell an unset 0 apart from a real value.
         */
        private int ranking;
        private String Cou_ID;
        private String Cou_Name;
        /**
         * Null rather than empty when never set; the getter returns the same list, so adding to it
         * changes this object's data.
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

        public List<InvitationlistResult2Bean> getInvitationlistResult2() {
            return invitationlistResult2;
        }

        public void setInvitationlistResult2(List<InvitationlistResult2Bean> invitationlistResult2) {
            this.invitationlistResult2 = invitationlistResult2;
        }

        /**
         * Duplicates DataBean's scalar fields without the nested list, keeping the result two
         * levels deep.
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
