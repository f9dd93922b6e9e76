/*
 * Pairs a name and an id, both text, with an int iamge value. No no-argument constructor is
 * declared, so all three must be supplied at construction.
 */
package com.taltadex.zzsk.baijialibrary.Bean;

public class MoudlarBean {
    private String name;
    private int iamge;
    private String id;

    public MoudlarBean(String name, int iamge, String id) {
        this.name = name;
        this.iamge = iamge;
        this.id = id;
    }

    /**
     * The accessor names keep the iamge spelling.
     */
    public int getIamge() {
        return iamge;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setIamge(int iamge) {
        this.iamge = iamge;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
