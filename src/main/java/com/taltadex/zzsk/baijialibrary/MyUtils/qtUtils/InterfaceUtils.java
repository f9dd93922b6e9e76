/*
 * Groups small callback interfaces that callers implement to receive a click with a position, a
 * plain click, a request to open an activity, or a time value as a string.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils.qtUtils;

import android.view.View;

public class InterfaceUtils {
    public interface OnItemClicklistener {
        void OnClickListener(View view, int position);
    }

    public interface OnActivity {
        void toActivity();
    }

    public interface OnClicklistener {
        void OnClickListener(View view);
    }

    public interface OnAdapterClick_Onew {
        void OnClick(View view,int pos);
    }

    public interface getTimeStyle{
        void TimeValue(String value);
    }
}
