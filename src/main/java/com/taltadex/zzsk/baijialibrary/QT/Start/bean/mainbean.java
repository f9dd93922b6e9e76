/*
 * Data holder for one list entry: a display name and an int that the adapter uses as a drawable
 * resource id.
 */
package com.taltadex.zzsk.baijialibrary.QT.Start.bean;

public class mainbean {

    private String ImageName = null;
    private int ImageLocation;

    public int getImageLocation() {
        return ImageLocation;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageLocation(int imageLocation) {
        ImageLocation = imageLocation;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }
}
