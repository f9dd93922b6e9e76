/*
 * Single callback a custom adapter calls to delete a view.
 */
package com.taltadex.zzsk.baijialibrary.interfaces;

public interface AdapterDeleview {
    void dele();
}
