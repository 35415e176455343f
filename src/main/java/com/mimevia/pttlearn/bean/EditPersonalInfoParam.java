/*
 * Carries twelve values, ten Strings and two ints, each read and written through a plain getter
 * and setter with no checks, so any mix of null Strings and zero ints can be held.
 */
package com.mimevia.pttlearn.bean;

public class EditPersonalInfoParam {

    /**
     * The fields start with a capital letter, but accessors such as getAccId give a bean property
     * name of accId, so mapping by field and mapping by accessor see different names.
     */
    private String AccId;
    private String AccName;
    /**
     * Ints default to 0 when never set, so an unset Sex or BirthdayType looks the same as an
     * explicit 0.
     */
    private int Sex;
    private String EName;
    private String Birthday;
    private int BirthdayType;
    private String Phone;
    private String FarmName;
    private String FarmAddress;
    /**
     * Held as a String, so this count is never parsed or range-checked in this class.
     */
    private String SowsCount;
    private String AcPhoto;
    private String Position;

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getAccId() {
        return AccId;
    }

    public void setAccId(String AccId) {
        this.AccId = AccId;
    }

    public String getAccName() {
        return AccName;
    }

    public void setAccName(String AccName) {
        this.AccName = AccName;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public String getEName() {
        return EName;
    }

    public void setEName(String EName) {
        this.EName = EName;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public int getBirthdayType() {
        return BirthdayType;
    }

    public void setBirthdayType(int BirthdayType) {
        this.BirthdayType = BirthdayType;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getFarmName() {
        return FarmName;
    }

    public void setFarmName(String FarmName) {
        this.FarmName = FarmName;
    }

    public String getFarmAddress() {
        return FarmAddress;
    }

    public void setFarmAddress(String FarmAddress) {
        this.FarmAddress = FarmAddress;
    }

    public String getSowsCount() {
        return SowsCount;
    }

    public void setSowsCount(String SowsCount) {
        this.SowsCount = SowsCount;
    }

    public String getAcPhoto() {
        return AcPhoto;
    }

    public void setAcPhoto(String AcPhoto) {
        this.AcPhoto = AcPhoto;
    }
}
