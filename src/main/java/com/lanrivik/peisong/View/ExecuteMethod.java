/*
 * Callbacks for the bottom popup: one receives its view, one a tap.
 */
package com.lanrivik.peisong.View;

import android.view.View;

public interface  ExecuteMethod {
    public void Sucess(View popuView);
    public void Click();
}
