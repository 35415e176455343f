/*
 * Plain data holder for one record: sow number, variety, colony house, stockman, parity, breeding
 * date and photo. Apart from `parity`, all are strings stored exactly as given. Nothing here
 * validates or converts them.
 */
package com.mimevia.pttlearn.bean;

public class DeliveryRemindAddParam {
    private String sowNumber;
    private String variety;
    private String colonyHouse;
    private String stockman;
    /**
     * An `int` that reads 0 when never set, so a record built without it cannot be told apart from
     * one explicitly given 0.
     */
    private int parity;
    /**
     * Kept as text; the date format is whatever the caller supplies, and no parsing or checking
     * happens here.
     */
    private String breedingDate;
    /**
     * A string passed through unchanged; what it encodes is decided by the code that sets it.
     */
    private String photo;

    public String getSowNumber() {
        return sowNumber;
    }

    public void setSowNumber(String sowNumber) {
        this.sowNumber = sowNumber;
    }

    public String getVariety() {
        return variety;
    }

    public void setVariety(String variety) {
        this.variety = variety;
    }

    public String getColonyHouse() {
        return colonyHouse;
    }

    public void setColonyHouse(String colonyHouse) {
        this.colonyHouse = colonyHouse;
    }

    public String getStockman() {
        return stockman;
    }

    public void setStockman(String stockman) {
        this.stockman = stockman;
    }

    public int getParity() {
        return parity;
    }

    public void setParity(int parity) {
        this.parity = parity;
    }

    public String getBreedingDate() {
        return breedingDate;
    }

    public void setBreedingDate(String breedingDate) {
        this.breedingDate = breedingDate;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
