/*
 * Holds two doubles, longitude and dimensionality, both 0.0 until set; the fields are public, so
 * direct writes and the setters change the same values.
 */
package com.lanrivik.peisong.Bean;

public class Distribution {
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
