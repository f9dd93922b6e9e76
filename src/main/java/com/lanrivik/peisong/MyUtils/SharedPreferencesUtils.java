/*
 * Keeps app settings in one SharedPreferences store through typed getters and setters. init opens
 * the private "Basic" file, while the constructor takes any store, including null. Each getter
 * returns false, 0 or "" when the store is null or the key is absent. Each setter does nothing on
 * a null store and otherwise writes with commit. The ip methods are the string methods fixed to
 * the key "ip".
 */
package com.lanrivik.peisong.MyUtils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

    private SharedPreferences sharedPreferences;
    /**
     * Null is accepted here; all reads then give defaults and all writes are dropped.
     */
    public SharedPreferencesUtils(SharedPreferences sharedPreferences){
        this.sharedPreferences = sharedPreferences;
    }

    public static SharedPreferencesUtils init(Activity activity){
        // MODE_PRIVATE keeps the file to this app; every instance made by init reads and writes
        // the same "Basic" file, so a value set through one is seen by the others.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("Basic",  Context.MODE_PRIVATE);
        return new SharedPreferencesUtils(sharedPreferences);
    }

    public Boolean getBooleanVlue(String key){
        if (sharedPreferences != null){
            return sharedPreferences.getBoolean(key,false);
        }else {
            return false;
        }

    }

    public float getFloatVlue(String key){
        if (sharedPreferences != null){
            return sharedPreferences.getFloat(key,0);
        }else {
            return 0;
        }

    }
    public String getIp(){
        if (sharedPreferences != null){
            return sharedPreferences.getString("ip","");
        }else {
            return "";
        }

    }

    public String getStringVlue(String key){
        if (sharedPreferences != null){
            return sharedPreferences.getString(key,"");
        }else {
            return "";
        }
    }
    public void setBooleanVlue(String key,boolean value){
        if (sharedPreferences != null){
            // commit writes before returning, so a get right after the set sees the new value.
            sharedPreferences.edit().putBoolean(key,value).commit();
        }
    }
    public void setFloatVlue(String key,float value){
        if (sharedPreferences != null){
            sharedPreferences.edit().putFloat(key,value).commit();
        }
    }
    /**
     * Returns the stored int for the key, or 0 if the key is absent or no preferences were given.
     */
    public int getIntValue(String key){
        if (sharedPreferences != null){
            return sharedPreferences.getInt(key,0);
        }
        return 0;
    }

    public void setIntValue(String key,int value){
        if (sharedPreferences != null){
            sharedPreferences.edit().putInt(key,value).commit();
        }
    }


    public void setIp(String value){
        // Shares the "ip" key with getIp, so the two always read and write the same entry.
        setStringVlue("ip",value);
    }
    public void setStringVlue(String key,String value){
        if (sharedPreferences != null){
            sharedPreferences.edit().putString(key,value).commit();
        }
    }

}
