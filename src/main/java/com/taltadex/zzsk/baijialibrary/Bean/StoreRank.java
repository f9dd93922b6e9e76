/*
 * Holds one row of ranking values; two constructors fill different subsets and only getters
 * follow, so nothing changes after construction.
 */
package com.taltadex.zzsk.baijialibrary.Bean;

public class StoreRank {
    private String BQ;
    private String DF;
    private String NAME;
    private String RANK;
    private String WAVE;
    private String ZB;

    /**
     * Leaves ZB, BQ and WAVE null.
     */
    public StoreRank(String RANK, String DF, String NAME) {
        this.RANK = RANK;
        this.DF = DF;
        this.NAME = NAME;
    }

    /**
     * Leaves NAME null, so getNAME() returns null for rows built this way.
     */
    public StoreRank(String ZB, String BQ, String RANK, String WAVE, String DF) {
        this.ZB = ZB;
        this.BQ = BQ;
        this.RANK = RANK;
        this.WAVE = WAVE;
        this.DF = DF;
    }

    public String getBQ() {
        return this.BQ;
    }

    public String getDF() {
        return this.DF;
    }

    public String getNAME() {
        return this.NAME;
    }

    public String getRANK() {
        return this.RANK;
    }

    public String getWAVE() {
        return this.WAVE;
    }

    public String getZB() {
        return this.ZB;
    }
}
