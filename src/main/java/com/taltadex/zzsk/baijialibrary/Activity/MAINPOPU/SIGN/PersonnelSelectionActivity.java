/*
 * Lets the user pick which staff to notify, working from a local SQLite cache of staff, stores and
 * positions that is filled from the server. On a first open, the staff download runs first. Its
 * callback posts a handler message that starts the store download, and that callback posts one
 * that starts the position download, so each step waits for the one before it. The tabs switch the
 * list between staff, store and position modes. The search box and the side bar index both work on
 * the list of the current mode. The selected names and their count are kept in TYPE_SELECT_NAME
 * and TYPE_NUM across all modes, while each row's checked flag is written back through TakeSql.
 */
package com.taltadex.zzsk.baijialibrary.Activity.MAINPOPU.SIGN;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.R2;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.GetFirstLetter;
import com.taltadex.zzsk.baijialibrary.SqlLite.MyUser;
import com.taltadex.zzsk.baijialibrary.SqlLite.TakeSql;
import com.taltadex.zzsk.baijialibrary.View.sidebar.Contact;
import com.taltadex.zzsk.baijialibrary.View.sidebar.ContactsAdapter;
import com.taltadex.zzsk.baijialibrary.View.sidebar.WaveSideBar;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PersonnelSelectionActivity extends BaseActivity {
    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    @BindView(R.id.cBoxPeSelct)
    CheckBox cBoxPeSelct;
    @BindView(R.id.edSwitch)
    EditText edSwitch;
    @BindView(R.id.tePeSelctValue)
    TextView tePeSelctValue;
    @BindView(R.id.tePeSelctQD)
    TextView tePeSelctQD;
    @BindView(R.id.tePeSelectMR)
    TextView tePeSelectMR;

    @BindView(R.id.tePeSelectMD)
    TextView tePeSelectMD;
    @BindView(R.id.tePeSelectZW)
    TextView tePeSelectZW;
    MyUser dbHelper;
    /**
     * Current list mode, compared with the three constants below in string switches; a value equal
     * to none of them matches no case.
     */
    private String TYPE = "默认";
    private final static String TYPE_1 = "默认";
    private final static String TYPE_2 = "按门店";
    private final static String TYPE_3 = "按职位";

    /**
     * Selected names, each followed by the U+2000 space used as a separator; the per-row callbacks
     * search and replace on that exact suffix.
     */
    private String TYPE_SELECT_NAME = "";
    /**
     * Mirrors the select-all check box; it is written back to the box whenever the selection texts
     * are refreshed.
     */
    private boolean TYPE_SELECT = true;
    private int TYPE_NUM = 0;
    /**
     * Message codes used only to tell messageHandler which download step to start next.
     */
    private static final int GETSTORE_SUCESS = 2131465;
    private static final int GETPOSITION_SUCESS = 2130441;
    /**
     * The list currently shown, replaced on every search or tab switch; userList only receives the
     * full staff list at load time.
     */
    private ArrayList<Contact> staffList = new ArrayList<>();
    private ArrayList<Contact> userList = new ArrayList<>();
    /**
     * Static, so there is one shared reference; onDestroy sets it back to null.
     */
    public static ContactsAdapter contactsAdapter;
    /**
     * Created on the main thread during activity construction, so handleMessage runs the next
     * download there.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GETSTORE_SUCESS:
                    getStore();
                    break;
                case GETPOSITION_SUCESS:
                    getPosition();
                    break;
            }
        }
    };

    @Override
    public void initDates() {
        super.initDates();
        dbHelper = new MyUser(AppManager.context);
        dbWriter = dbHelper.getWritableDatabase();
        dbReader = dbHelper.getReadableDatabase();
        setTitleTextView("选择通知对象");
        // Downloads only when the local table is empty. Once any rows are cached, this screen
        // never refreshes them from the server; it only goes on with the stores and positions
        // when the download stopped before the positions, which it saves last.
        if (TakeSql.getCount(dbReader) <= 0) {
            initSQL();
        } else {
            staffList = TakeSql.searChStaff(dbReader, "staff", "");
            userList.addAll(staffList);
            initSelct();
            intitRecycle();
            // These count overloads take only a table name, unlike the one above that takes the
            // reader.
            if (TakeSql.getCount("position") <= 0) {
                if (TakeSql.getCount("store") <= 0) {
                    getStore();
                } else {
                    getPosition();
                }
            }
        }
        initSideBar();
        initCheckBox();
        initTextWatcher();
    }

    private void initTextWatcher() {
        edSwitch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke reruns the query for the current mode with the typed text as
                // filter and rebuilds the adapter.
                String findValue = s.toString();
                switch (TYPE) {
                    case TYPE_1:
                        staffList = TakeSql.searChStaff(dbReader, "staff", findValue);
                        break;
                    case TYPE_2:
                        staffList = TakeSql.searChStaff(dbReader, "store", findValue);
                        break;
                    case TYPE_3:
                        staffList = TakeSql.searChStaff(dbReader, "position", findValue);
                        break;
                }
                intitRecycle();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initCheckBox() {
        cBoxPeSelct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the rows currently shown are marked in memory; the flag is then written
                // through all three TakeSql setters with an empty name.
                for (int i = 0; i < staffList.size(); i++) {
                    staffList.get(i).setCheck(isChecked);
                }
                // Must be set before initCheckValue, which reads it; that method's setChecked call
                // passes the box's current state, so the listener does not fire again.
                TYPE_SELECT = isChecked;
                initCheckValue();
                TakeSql.setSTAFF_SELECT_STAFF(dbWriter, "", isChecked);
                TakeSql.setSTAFF_SELECT_STORE(dbWriter, "", isChecked, true);
                TakeSql.setSTAFF_SELECT_POSITION(dbWriter, "", isChecked, true);

            }
        });
    }

    private void initCheckValue() {
        String value = "";
        int num = 0;
        cBoxPeSelct.setChecked(TYPE_SELECT);
        // Checked reloads all staff, so with 55 staff the text holds the first 40 names and the
        // button shows 55; unchecked empties both.
        if (TYPE_SELECT) {
            searchResults = TakeSql.searChStaff(dbReader, "staff", "");
            // only the first 40 names are shown, the count covers all
            for (int i = 0; i < searchResults.size(); i++) {
                if (i < 40) {
                    value += searchResults.get(i).getStaff() + "\u2000";
                    num = searchResults.size();
                } else {
                    break;
                }
            }
            num = searchResults.size();
        } else {
            searchResults.clear();
            value = "";
            num = 0;
        }
        setSelect(num, value);
    }

    ArrayList<Contact> searchResults = new ArrayList<>();

    private void initSideBar() {
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Scrolls the first row whose key for the current mode equals the tapped letter to
                // the top; with no match nothing moves.
                for (int i = 0; i < staffList.size(); i++) {
                    String key = "";
                    switch (TYPE) {
                        case TYPE_1:
                            key = staffList.get(i).getStaffkey();
                            break;
                        case TYPE_2:
                            key = staffList.get(i).getStorekey();
                            break;
                        case TYPE_3:
                            key = staffList.get(i).getPositionkey();
                            break;
                    }
                    if (key.equals(index)) {
                        ((LinearLayoutManager) rvContacts.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }

    /**
     * Builds the text from rows already checked in the cache. num is raised before the test, so at
     * most 39 names are listed: the 40th checked row brings num to 40 and fails it.
     */
    private void initSelct() {
        String value = "";
        int num = 0;
        for (int i = 0; i < staffList.size(); i++) {
            if (staffList.get(i).isCheck()) {
                num++;
                if (num < 40) {
                    value += staffList.get(i).getStaff() + "\u2000";
                }
            } else {
                // Any unchecked row clears the select-all flag, but nothing here sets it back to
                // true; an empty or fully checked list keeps the prior value, true on start.
                TYPE_SELECT = false;
            }
        }
        setSelect(num, value);
    }

    public SQLiteDatabase dbWriter;
    public static SQLiteDatabase dbReader;

    private void initSQL() {
        // Expects Msg_info to hold an array whose first element is the array of staff objects. A
        // missing field throws before setSTAFF, so nothing is saved, a toast is shown and the
        // store download is not started.
        new GetUrlValue(PersonnelSelectionActivity.this).getCherkInfo("人员", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    ArrayList<Contact> contacts = new ArrayList<>();
                    JSONArray Msg_info = jsonObject.getJSONArray("Msg_info");
                    JSONArray j = Msg_info.getJSONArray(0);
                    for (int i = 0; i < j.length(); i++) {
                        JSONObject o = j.getJSONObject(i);
                        String orgId = o.getString("ORGID");
                        String staff = o.getString("STAFFNAME");
                        String position = o.getString("POSITION");
                        String staffId = o.getString("STAFFID");
                        String key = GetFirstLetter.getFirstLetter(o.getString("STAFFKEY"));
                        String orgCode = o.getString("STAFFCODE");
                        Contact contact = new Contact(staffId, orgId, "", staff, key, position
                                , "", orgCode);
                        contacts.add(contact);
                    }
                    TakeSql.setSTAFF(dbWriter, contacts);
                    staffList.addAll(contacts);
                    userList.addAll(staffList);
                    initSelct();
                    intitRecycle();
                    // The next step is started by posting to the handler instead of being called
                    // inline.
                    messageHandler.sendEmptyMessage(GETSTORE_SUCESS);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(PersonnelSelectionActivity.this, "人员数据加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Each store row is written as it is parsed. A failure partway keeps the earlier rows and
     * skips the position download, and the next open then sees stores but no positions and fetches
     * only positions.
     */
    private void getStore() {
        new GetUrlValue(PersonnelSelectionActivity.this).getCherkInfo("门店", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    ArrayList<Contact> contacts = new ArrayList<>();
                    JSONArray Msg_info = jsonObject.getJSONArray("Msg_info");
                    JSONArray j = Msg_info.getJSONArray(0);
                    for (int i = 0; i < j.length(); i++) {
                        JSONObject o = j.getJSONObject(i);
                        String key = GetFirstLetter.getFirstLetter(o.getString("STOREKEY"));
                        String storeName = o.getString("STORENAME");
                        String orgId = o.getString("ORGID");
                        String staffOrgCode = o.getString("ORGCODE");
                        TakeSql.setSTAFF_STORE(dbWriter, storeName, key, orgId, staffOrgCode);
                    }
                    messageHandler.sendEmptyMessage(GETPOSITION_SUCESS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Last download step; nothing is posted after it.
     */
    private void getPosition() {
        new GetUrlValue(PersonnelSelectionActivity.this).getCherkInfo("职务", new LoadJson() {
            @Override
            public void loadJson(JSONObject jsonObject) {
                try {
                    ArrayList<Contact> contacts = new ArrayList<>();
                    JSONArray Msg_info = jsonObject.getJSONArray("Msg_info");
                    JSONArray j = Msg_info.getJSONArray(0);
                    for (int i = 0; i < j.length(); i++) {
                        JSONObject o = j.getJSONObject(i);
                        String key = GetFirstLetter.getFirstLetter(o.getString("POSITIONKEY"));
                        String position = o.getString("POSITION");
                        TakeSql.setSTAFF_POSITION(dbWriter, position, key);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a fresh adapter with the current mode and list on every call, and sets a new layout
     * manager, so the list starts again at the top.
     */
    private void intitRecycle() {
        contactsAdapter = new ContactsAdapter(TYPE, staffList, R.layout.item_bj_contacts, choiceListener);
        rvContacts.setLayoutManager(new LinearLayoutManager(PersonnelSelectionActivity.this));
        rvContacts.setAdapter(contactsAdapter);
        contactsAdapter.notifyDataSetChanged();
    }

    /**
     * Texts are set before the adapter call, so if that last step fails, for example before any
     * adapter exists, the exception is caught and the texts stay updated.
     */
    private void setSelect(int num, String value) {
        try {
            tePeSelctValue.setText(value);
            tePeSelctQD.setText("确定(" + num + ")");
            TYPE_SELECT_NAME = value;
            TYPE_NUM = num;
            cBoxPeSelct.setChecked(TYPE_SELECT);
            contactsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the adapter with the row's new state, its name, the mode and its index in
     * staffList. Staff mode changes the total by exactly one, store mode passes the row's ORGID to
     * the lookups and position mode passes the name.
     */
    ContactsAdapter.OnLookChoices choiceListener = new ContactsAdapter.OnLookChoices() {
        @Override
        public void isChoices(boolean isChecks, String staff, String type, int pos) {
            try {
                // Works on copies and writes them back to the fields only after the texts are set.
                String TYPE_SELECT_NAME_1 = TYPE_SELECT_NAME;
                int TYPE_NUM_1 = TYPE_NUM;
                switch (type) {
                    case TYPE_1:
                        if (isChecks) {
                            TYPE_SELECT_NAME_1 = TYPE_SELECT_NAME_1 + staff + "\u2000";
                            TYPE_NUM_1= TYPE_NUM_1+1;
                        } else {
                            // replace removes every occurrence, so two staff with the same name
                            // both leave the text while the count drops by one.
                            TYPE_SELECT_NAME_1 = TYPE_SELECT_NAME_1.replace(staff + "\u2000", "");
                            TYPE_NUM_1= TYPE_NUM_1 -1;
                        }
                        tePeSelctValue.setText(TYPE_SELECT_NAME_1);
                        tePeSelctQD.setText("确定(" + TYPE_NUM_1 + ")");
                        TYPE_SELECT_NAME = TYPE_SELECT_NAME_1;
                        TYPE_NUM = TYPE_NUM_1;
                        TakeSql.setSTAFF_SELECT_STAFF(dbWriter,staff,isChecks);

                        // Runs after the staff flag is written, so the checks below see the new
                        // state.
                        isAllSelect(pos);
                        break;
                    case TYPE_2:
                        String store = staffList.get(pos).getORGID();
                        getName(isChecks, TYPE_NUM_1, TYPE_SELECT_NAME_1, "store", store);
                        TakeSql.setSTAFF_SELECT_STORE(dbWriter, store,isChecks, true);
                        break;
                    case TYPE_3:
                        getName(isChecks, TYPE_NUM_1, TYPE_SELECT_NAME_1, "position", staff);
                        TakeSql.setSTAFF_SELECT_POSITION(dbWriter,staff,isChecks, true);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * After one staff member is toggled, asks whether everyone in that member's store, and then
     * everyone in that position, is now selected. It writes those group flags with the last
     * argument false, where group taps pass true.
     */
    private void isAllSelect(int pos) {

        Contact contact = staffList.get(pos);
        boolean isStoreSelect = TakeSql.isAllSelect(dbReader, "store", contact.getStore());
        TakeSql.setSTAFF_SELECT_STORE(dbWriter, contact.getStore(), isStoreSelect, false);
        boolean isPositionSe = TakeSql.isAllSelect(dbReader, "position", contact.getPosition());
        TakeSql.setSTAFF_SELECT_POSITION(dbWriter, contact.getPosition(), isPositionSe, false);
    }

    /**
     * Walks the members of one store or position loaded from the cache. The caller writes the
     * group flag only after this returns, so the isCheck values read here are from before the tap.
     */
    private void getName(boolean isChecks, int num, String TYPE_SELECT_NAME_1, String type, String name) {
        ArrayList<Contact> contactArr = new ArrayList<>();
        contactArr = TakeSql.getStoreAndPositionStaff(dbReader, type, name);
        for (int i = 0; i < contactArr.size(); i++) {
            String staff = contactArr.get(i).getStaff();
            // Checking adds only names not already listed. Unchecking subtracts one only for
            // members that were checked, listed or not. For example, for a store of 3 staff with
            // 1 already picked, checking adds 2 and unchecking that one picked member subtracts 1.
            if (isChecks) {
                if (TYPE_SELECT_NAME_1.indexOf(staff + "\u2000") == -1) {
                    num = num + 1;
                    TYPE_SELECT_NAME_1 = TYPE_SELECT_NAME_1 + staff + "\u2000";
                }
            } else if (contactArr.get(i).isCheck()) {
                num = num - 1;
                TYPE_SELECT_NAME_1 = TYPE_SELECT_NAME_1.replace(staff + "\u2000", "");
            }
        }
        // The changed total and names are written back to the shared fields so later taps and tab
        // switches start from them.
        tePeSelctValue.setText(TYPE_SELECT_NAME_1);
        tePeSelctQD.setText("确定(" + num + ")");
        TYPE_SELECT_NAME = TYPE_SELECT_NAME_1;
        TYPE_NUM = num;
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_personnel_selection);
        // Binding has to follow setContentView, because the bound ids are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tePeSelectMR, R.id.tePeSelectMD, R.id.tePeSelectZW, R.id.tePeSelctCKQB, R.id.linearPeSelect, R.id.tePeSelctQD})
    public void onViewClicked(View view) {
        // Each tab reuses the text already typed, so switching mode keeps the filter.
        String FindValue = edSwitch.getText().toString();
        if (view.getId() == R.id.tePeSelectMR) {
            TYPE = TYPE_1;
            initTol(tePeSelectMR);
            edSwitch.setHint("请输入员工编码/姓名");
            staffList = TakeSql.searChStaff(dbReader, "staff", FindValue);
            intitRecycle();

            // The selection is shared by all modes, so the check box, names and count are restored
            // unchanged after the list is swapped.
            cBoxPeSelct.setChecked(TYPE_SELECT);
            tePeSelctValue.setText(TYPE_SELECT_NAME);
            tePeSelctQD.setText("确定(" + TYPE_NUM + ")");
        } else if (view.getId() == R.id.tePeSelectMD) {
            TYPE = TYPE_2;
            initTol(tePeSelectMD);
            edSwitch.setHint("请输入门店名称");
            cBoxPeSelct.setChecked(TYPE_SELECT);
            staffList = TakeSql.searChStaff(dbReader, "store", FindValue);
            intitRecycle();
            cBoxPeSelct.setChecked(TYPE_SELECT);
            tePeSelctValue.setText(TYPE_SELECT_NAME);
            tePeSelctQD.setText("确定(" + TYPE_NUM + ")");
        } else if (view.getId() == R.id.tePeSelectZW) {
            TYPE = TYPE_3;
            initTol(tePeSelectZW);
            edSwitch.setHint("请输入职位名称");
            staffList = TakeSql.searChStaff(dbReader, "position", FindValue);
            intitRecycle();
            tePeSelctValue.setText(TYPE_SELECT_NAME);
            tePeSelctQD.setText("确定(" + TYPE_NUM + ")");
        } else if (view.getId() == R.id.tePeSelctCKQB) {
            startActivity(new Intent(PersonnelSelectionActivity.this, AllChoicesActivity.class));
        } else if (view.getId() == R.id.linearPeSelect) {
            // Toggling the box fires its listener, which selects or clears every row.
            cBoxPeSelct.setChecked(!cBoxPeSelct.isChecked());
        } else if (view.getId() == R.id.tePeSelctQD) {
            // Confirm only closes the screen; each choice was already written to the database when
            // it was made.
            finish();
        }
    }

    /**
     * Resets all three tabs to the plain background, then marks the chosen one.
     */
    private void initTol(TextView te) {
        tePeSelectMD.setBackgroundResource(R.color.secondwhite);
        tePeSelectMR.setBackgroundResource(R.color.secondwhite);
        tePeSelectZW.setBackgroundResource(R.color.secondwhite);
        te.setBackgroundResource(R.drawable.bk_bottom_xian);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        contactsAdapter = null;
        try {
            dbWriter.close();
            // Drops any queued download step so it does not start after the screen is gone.
            messageHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
