/*
 * Empty subclass of the support library's FileProvider, so all of its behavior is inherited.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils;

import android.support.v4.content.FileProvider;

public  class MyFileProvider extends  FileProvider{

}
