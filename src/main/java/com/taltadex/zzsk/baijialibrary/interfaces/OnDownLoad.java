/*
 * Download callbacks: progress with total size, and completion with the file.
 */
package com.taltadex.zzsk.baijialibrary.interfaces;

import java.io.File;

public interface OnDownLoad {

    void sucess(File file,int id);//成功后操作

    void inProgress(float progress,long total,int id);//正在下载
}
