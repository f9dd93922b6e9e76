package com.taltadex.zzsk.baijialibrary.Bean;

public class StoreRank {
    private String BQ;
    private String DF;
    private String NAME;
    private String RANK;
    private String WAVE;
    private String ZB;

    /**
     * Only RANK, DF and NAME are set here; BQ, WAVE and ZB stay null.
     */
    public StoreRank(String RANK2, String DF2, String NAME2) {
        this.RANK = RANK2;
        this.DF = DF2;
        this.NAME = NAME2;
    }

    /**
     * ZB comes first and DF last; NAME stays null, so getNAME returns null for objects built this
     * way.
     */
    public StoreRank(String ZB2, String BQ2, String RANK2, String WAVE2, String DF2) {
        this.ZB = ZB2;
        this.BQ = BQ2;
        this.RANK = RANK2;
        this.WAVE = WAVE2;
        this.DF = DF2;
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
