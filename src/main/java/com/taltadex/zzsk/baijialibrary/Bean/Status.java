/*
 * Holds one status entry as five plain fields with getters and setters and no checks, so any field
 * may be null. toString joins all five into one line.
 */
package com.taltadex.zzsk.baijialibrary.Bean;

public class Status {
    private String createdAt;
    /**
     * Read by isRetweet() and written by setRetweet(), following the boolean property naming
     * pattern; defaults to false.
     */
    private boolean isRetweet;
    private String text;
    private String userAvatar;
    private String userName;

    public String getCreatedAt() {
        return this.createdAt;
    }

    public String getText() {
        return this.text;
    }

    public String getUserAvatar() {
        return this.userAvatar;
    }

    public String getUserName() {
        return this.userName;
    }

    public boolean isRetweet() {
        return this.isRetweet;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setRetweet(boolean isRetweet) {
        this.isRetweet = isRetweet;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Fields print in the order isRetweet, text, userName, userAvatar, createdAt, and an unset
     * String field shows as the text null.
     */
    public String toString() {
        return "Status{isRetweet=" + this.isRetweet + ", text='" + this.text + '\'' + ", userName='" + this.userName + '\'' + ", userAvatar='" + this.userAvatar + '\'' + ", createdAt='" + this.createdAt + '\'' + '}';
    }
}
