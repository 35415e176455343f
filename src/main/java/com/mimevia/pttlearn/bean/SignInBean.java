/*
 * Holds one day's sign-in entry: a date string, two booleans read through isToday and isSign, and
 * an int score. Unset booleans read false and an unset score reads 0.
 */
package com.mimevia.pttlearn.bean;

public class SignInBean {

    private boolean today;
    private String date;
    private boolean sign;
    private int score;

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
