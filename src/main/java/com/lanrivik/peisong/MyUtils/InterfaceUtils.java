/*
 * Groups single-method callback interfaces for reporting a clicked view, a view with its position
 * or text, a time string, a location, or a plain no-argument event.
 */
package com.lanrivik.peisong.MyUtils;

import android.view.View;

public class InterfaceUtils {
    public interface OnAdapterClick_Onew {
        void OnClick(View view, int position);
    }

    public interface OnClicklistener {
        void OnClickListener(View view);
    }

    public interface OnLocationChangeListener {
        /**
         * Coordinates arrive as strings, longitude first.
         */
        void getLocation(String longitude, String latitude);
    }

    public interface getTimeStyle {
        void TimeValue(String strtime);
    }

    public interface OnItemClicklistener {
        public void OnClickListener(View view, int position);
    }

    public interface OnClicklistenerAndEdtext {
        public void OnClickListener(View view, String content);
    }

    /*到下一个页面*/
    public interface OnActivity {
        public void toActivity();
    }
}
