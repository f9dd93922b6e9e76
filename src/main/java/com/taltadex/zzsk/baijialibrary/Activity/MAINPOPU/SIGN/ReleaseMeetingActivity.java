/*
 * Runs a "publish meeting" form: the user types the meeting details, picks recipients on
 * PersonnelSelectionActivity, and sends everything with one request through GetUrlValue. The
 * recipient list is read from a local SQLite staff table when the data is initialised, and again
 * whenever the activity restarts. Checked entries are turned into a display string and a
 * comma-terminated id list. The database handle opened at init is kept for those re-reads and
 * closed in onDestroy.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.SqlLite.MyUser;
import com.taltadex.zzsk.baijialibrary.SqlLite.TakeSql;
import com.taltadex.zzsk.baijialibrary.View.sidebar.Contact;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;

import org.json.JSONObject;

public class ReleaseMeetingActivity extends BaseActivity {

    @BindView(R.id.edReMeetingBT)
    EditText edReMeetingBT;
    @BindView(R.id.edReMeetingNR)
    EditText edReMeetingNR;
    @BindView(R.id.teReMeetingSJ)
    TextView teReMeetingSJ;
    @BindView(R.id.edReMeetingQDDD)
    EditText edReMeetingQDDD;
    @BindView(R.id.edReMeetingXXDD)
    EditText edReMeetingXXDD;
    @BindView(R.id.edReMeetingZCR)
    EditText edReMeetingZCR;
    @BindView(R.id.teReMeetingTZDX)
    TextView teReMeetingTZDX;
    /**
     * These are filled from the input fields only at send time in upPost.
     */
    private String title, content, headname, beizhu, dizhi;
    /**
     * Passed as the end-time argument of the request; nothing in this class assigns it.
     */
    private String endTime = "";
    ArrayList<Contact> contacts = new ArrayList<>();
    SQLiteDatabase database;
    /**
     * Built by initSelct. For example, checked staff with ids 3 and 7 give ry_id "3,7,", with a
     * trailing comma, and names joined by U+2000 spaces.
     */
    private String ry_id,ry_name;
    /**
     * The number of checked contacts, sent alongside ry_id.
     */
    private int selectedCount;

    @Override
    public void initDates() {
        super.initDates();
        // The handle stays open for the later re-read in onRestart and is closed in onDestroy.
        database = new MyUser(AppManager.context).getReadableDatabase();
        contacts = TakeSql.getSTAFF(database);
        initSelct();
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_release_meeting);
        ButterKnife.bind(this);
        setTitleTextView("发布会议");
    }

    /**
     * One handler serves all three bound views, chosen by view id.
     */
    @OnClick({R.id.teReMeetingSJ, R.id.teReMeetingTZDX, R.id.btnReMeetingFS})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicking the time field has no action here.
            case R.id.teReMeetingSJ:
                break;
            case R.id.teReMeetingTZDX:
                // Opened without a result callback. The new selection is picked up by the staff
                // re-read in onRestart when this screen comes back.
                startActivity(new Intent(this, PersonnelSelectionActivity.class));
                break;
            case R.id.btnReMeetingFS:
                upPost();
                break;
        }
    }

    private void initSelct() {
        // With an empty staff list the previous values are kept, so ry_id and ry_name stay null
        // until a non-empty load. Otherwise all three values are reset before counting, so a
        // re-read never appends to old results.
        if (contacts.size() >0) {
            ry_name="";
            ry_id = "";
            selectedCount=0;
            for (int i =0;i<contacts.size();i++){
                if (contacts.get(i).isCheck()){
                    selectedCount++;
                    ry_name=ry_name+contacts.get(i).getStaff()+"\u2000";
                    ry_id=  ry_id + contacts.get(i).getStaffID() + ",";
                }
            }
            // Writing the names requires the recipients view to be bound already.
            teReMeetingTZDX.setText(ry_name);
        }
    }

    private void upPost() {
        title = edReMeetingBT.getText().toString();
        content = edReMeetingNR.getText().toString();
        headname = edReMeetingZCR.getText().toString();
        beizhu = edReMeetingXXDD.getText().toString();
        dizhi = edReMeetingQDDD.getText().toString();
        // The response is only logged; the form is neither cleared nor closed after sending.
        new GetUrlValue(this).getHuiYiQianDao("添加会议", teReMeetingSJ.getText().toString(), endTime, "", title, content, headname, beizhu, dizhi, ry_id,
                selectedCount, 1, new LoadJson() {
                    @Override
                    public void loadJson(JSONObject json) {
                        ShowUtils.showLog("添加会议" + json);
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads the staff table so check states changed while another screen was in front are
        // shown and sent.
        contacts=TakeSql.getSTAFF(database);
        initSelct();
    }

    @Override
    public void onDestroy() {
        // Closes the handle from initDates. The null check covers a destroy before initDates ever
        // ran.
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }
}
