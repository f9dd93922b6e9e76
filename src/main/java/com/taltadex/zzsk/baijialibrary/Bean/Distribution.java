/*
 * Holds a longitude and a dimensionality value as public doubles, both 0.0 until set.
 */
package com.taltadex.zzsk.baijialibrary.Bean;

public class Distribution {
    /**
     * The fields are public, so direct assignment bypasses the setters.
     */
    public double longitude;
    public double dimensionality;
    public double getDimensionality() {
        return dimensionality;
    }
    public double getLongitude() {
        return longitude;
    }
    public void setDimensionality(double dimensionality) {
        this.dimensionality = dimensionality;
    }
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
