/*
 * Downloads a file over HTTP GET with OkHttpUtils, saves it under FileManger.downLoadFile with the
 * given name, and forwards the progress and the finished File to an OnDownLoad listener.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.update;

import com.taltadex.zzsk.baijialibrary.Manager.FileManger;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.interfaces.OnDownLoad;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class DownLoadUtils {


    /**
     * 模板文件下载
     *
     * @param path     下载地址
     * @param fileName 保存的文件名
     * @param listener 下载进度与结果回调
     */

    public static void downLoadPDF(String path, String fileName, final OnDownLoad listener) {
        OkHttpUtils
                .get()//
                .url(path)
                .build()//
                .execute(new FileCallBack(FileManger.downLoadFile, fileName)//
                {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // The callback's progress is scaled by 100 before it is passed on, so a
                        // progress of 0.5 reaches the listener as 50.
                        listener.inProgress(progress*100,total,id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a toast is shown, and the listener gets no call at all.
                        ShowUtils.showToast("下载失败");
                    }

                    @Override
                    public void onResponse(File response, int id) {

                        listener.sucess(response,id);
                    }
                });
    }
}
