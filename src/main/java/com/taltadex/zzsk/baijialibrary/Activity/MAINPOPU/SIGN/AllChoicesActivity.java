/*
 * Shows every staff contact stored in the local database as a list, with a side index bar that
 * jumps the list to a chosen key. initViews inflates the layout and binds the list and side bar
 * through ButterKnife. initDates then depends on those bound fields. It reads the contacts with
 * TakeSql through the static dbReader of PersonnelSelectionActivity, attaches a non-checkable
 * adapter, and wires the side bar to scroll the list.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.SqlLite.TakeSql;
import com.taltadex.zzsk.baijialibrary.View.sidebar.Contact;
import com.taltadex.zzsk.baijialibrary.View.sidebar.Contacts_NoCheckAdapter;
import com.taltadex.zzsk.baijialibrary.View.sidebar.WaveSideBar;

import java.util.ArrayList;

/**
 * 全部（体系内）人员选择
 */
public class AllChoicesActivity extends BaseActivity {

    @BindView(R.id.rv_allchoices)
    RecyclerView rvAllchoices;
    @BindView(R.id.side_allchoices)
    WaveSideBar sideAllchoices;

    Contacts_NoCheckAdapter adapter;
    private ArrayList<Contact> contacts;

    public AllChoicesActivity(){
        // Starts empty; initDates replaces it with the database result, and the side-bar listener
        // reads this field when tapped, so it sees the replaced list.
        contacts = new ArrayList<>();
    }

    private void initSideBar(){
        sideAllchoices.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Linear scan for the first contact whose staff key equals the tapped index,
                // scrolled to the top with offset 0; e.g. keys [A, A, B] and index "B" give i = 2,
                // and an unmatched index leaves the list where it is.
                for (int i = 0; i < contacts.size(); i++) {
                    String letter = contacts.get(i).getStaffkey();
                    if (letter.equals(index)) {
                        ((LinearLayoutManager)rvAllchoices.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void initDates() {
        super.initDates();
        setTitleTextView("选择通知对象");
        contacts = TakeSql.getAllSelectStaff(PersonnelSelectionActivity.dbReader);
        adapter = new Contacts_NoCheckAdapter(contacts, R.layout.item_bj_contacts_no_check);
        rvAllchoices.setLayoutManager(new LinearLayoutManager(this));
        rvAllchoices.setAdapter(adapter);

        initSideBar();
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_all_choices);
        ButterKnife.bind(this);
    }
}
