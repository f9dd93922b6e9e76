/*
 * Single callback a custom adapter calls to add a view.
 */
package com.taltadex.zzsk.baijialibrary.interfaces;

/****
 *  自定义适配器添加view
 *
 */
public interface AdapterAddview {
    void add();
}
