/*
 * Reports whether a path names an existing file or directory, and also returns false when creating
 * or checking the File throws.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.utils;

import java.io.File;

public class FileExists {

    public static boolean fileIsExists(String strFile)
    {
        try
        {
            File f =new File(strFile);
            if(!f.exists())
            {
                return false;
            }

        }
        catch (Exception e)
        {
            return false;
        }

        return true;
    }
}
