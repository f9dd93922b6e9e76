/*
 * Holds the strings NAME, RANK, DF, ZB, BQ and WAVE, which are set only by two constructors and
 * read through getters. With no setters, no method of this class changes a value after
 * construction.
 */
package com.lanrivik.peisong.Bean;

public class StoreRank {
    private String NAME;
    private String RANK;
    private String DF;
    private String ZB;
    private String BQ;
    private String WAVE;

    /**
     * Takes rank first and NAME last, and leaves ZB, BQ and WAVE null.
     */
    public StoreRank(String rank, String DF, String NAME) {
        this.RANK = rank;
        this.DF = DF;
        this.NAME = NAME;
    }

    public String getBQ() {
        return BQ;
    }

    public String getDF() {
        return DF;
    }

    public String getNAME() {
        return NAME;
    }

    public String getRANK() {
        return RANK;
    }

    public String getWAVE() {
        return WAVE;
    }

    public String getZB() {
        return ZB;
    }

    /**
     * Sets every field except NAME, so getNAME returns null for objects built this way.
     */
    public StoreRank(String ZB, String BQ, String RANK, String WAVE, String DF) {

        this.ZB = ZB;
        this.BQ = BQ;
        this.RANK = RANK;
        this.WAVE = WAVE;
        this.DF = DF;
    }
}
