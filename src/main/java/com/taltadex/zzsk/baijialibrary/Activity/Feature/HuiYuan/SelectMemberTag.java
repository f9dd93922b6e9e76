/*
 * Lets the user edit a member's tags on three tag boards: the first lists tag groups, the second
 * lists the remaining tags of the shown group, and the third lists the member's chosen tags. The
 * member's current tags come from the launching intent and fill clickList and selectedTagNames,
 * two lists kept index-aligned. The server's tag catalogue then fills groupList (groups with child
 * lists) and groupSelectList (per-group selected flags). Tags already chosen are then removed from
 * their groups. Tapping a tag moves it between its group and the chosen list, at most one per
 * group, and the add button submits clickList.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Bean.TextAcces;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ErrorDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.RightDialog;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectMemberTag extends BaseActivity {
    @BindView(R.id.te_sele_mem_tag)
    TextView teSeleMemTag;

    @BindView(R.id.teSelectMember)
    TextView teSelectMember;
    @BindView(R.id.lableSeleTag1)
    TagContainerLayout lableSeleTag1;
    @BindView(R.id.lableSeleTag2)
    TagContainerLayout lableSeleTag2;
    @BindView(R.id.lableSeleTag3)
    TagContainerLayout lableSeleTag3;

    private String hyName, hyId,selectTag;
    JSONObject tagData;
    List<String> selectedTagNames;
    /**
     * groupList and groupSelectList hold one entry per group at the same index; groupList entries
     * carry the child tag lists, while groupSelectList entries are replaced by setTwoTags and
     * carry only name, id and the selected flag.
     */
    List<TextAcces> groupList = new ArrayList<>();
    List<TextAcces> groupSelectList = new ArrayList<>();
    /**
     * Chosen tags, each holding its group name in X, its own name and its id; every add and remove
     * is done on this list and on selectedTagNames at the same position, keeping them
     * index-aligned.
     */
    private ArrayList<TextAcces> clickList = new ArrayList<>();
    /**
     * Group and child indexes of tags found already chosen, collected by initSelectTag so the
     * removals happen after the search finishes.
     */
    private List<TextAcces> moveList = new ArrayList<>();

    private String tagArray;
    /**
     * Index of the group shown on the second board; starts at 0 and changes when a group tag is
     * tapped.
     */
    private int one_position;

    private boolean getIsClick() {
        boolean istrue;
        try {
            // If the lookup fails, true is returned, so the caller refuses the selection rather
            // than adding one.
            istrue = groupSelectList.get(one_position).isSelect();
        } catch (Exception e) {
            e.printStackTrace();
            Log(e.toString());
            istrue=true;
        }
        return istrue;
    }


    private void getValue() {
        GetUrlValue getUrlValue = new GetUrlValue(SelectMemberTag.this);
        // The response rebuilds the group structures through rexArray; tagData only keeps the raw
        // response.
        getUrlValue.getHyBq_Hz("标签检索", "", "", hyId, MyUserManager.myuserId(), 1, new LoadJson() {
            @Override
            public void loadJson(JSONObject jo) {
                rexArray(jo);
                tagData = jo;
            }
        });
    }

    private void initIntent() {
        // Expects extras with the member's name, id and a JSON array string of current tags;
        // tagArray must be set here before initMyTag parses it.
        Bundle bundle = getIntent().getExtras();
        hyName = bundle.getString("name");
        hyId = bundle.getString("id");
        tagArray = bundle.getString("array");
        teSeleMemTag.setText(hyName + "的标签");


    }

    @OnClick({R.id.btnSelectTagAdd, R.id.btnSelectTagBack, R.id.te_sele_mem_tag})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.taltadex.zzsk.baijialibrary.R.id.btnSelectTagBack) {
            finish();
        } else if (id == com.taltadex.zzsk.baijialibrary.R.id.btnSelectTagAdd) {
            String tag = "";
            // Builds one X,name,id triple per chosen tag, joined by ';'. For example, two chosen
            // tags give "A,n1,id1;B,n2,id2" once the trailing ';' is dropped. An empty selection
            // sends an empty string.
            for (int i = 0; i < clickList.size(); i++) {
                TextAcces textAcces = clickList.get(i);
                tag += textAcces.getX() + "," + textAcces.getCORDNAME() + "," + textAcces.getCORDID() + ";";
            }
            // drop the trailing separator
            if (tag.length() > 0) {
                tag = tag.substring(0, tag.length() - 1);
            }
            GetUrlValue getUrlValue = new GetUrlValue(SelectMemberTag.this);
            getUrlValue.getHyBq_Hz("提交", "", tag, hyId, MyUserManager.myuserId(), 1, new LoadJson() {
                @Override
                public void loadJson(JSONObject jo) {
                    try {
                        // Only the first Msg_info entry is read. Its message appears in a success
                        // dialog when it equals the success text, and in an error dialog
                        // otherwise. Parse failures are only printed.
                        JSONArray dataArray = jo.getJSONArray("Msg_info");
                        JSONObject jsonObject = dataArray.getJSONObject(0);
                        String msg = jsonObject.getString("提示");
                        if (msg.equals("成功")) {
                            new RightDialog(SelectMemberTag.this, msg);
                        } else {
                            new ErrorDialog(SelectMemberTag.this, msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    private void initMyTag() {
        try {
            // Fills selectedTagNames and clickList together from the intent's tag array, so index
            // i names the same tag in both lists.
            JSONArray jsonArray = new JSONArray(tagArray);
            selectedTagNames = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String name = jsonObject.getString("BQMC");

                selectedTagNames.add(name);


                TextAcces textAcces = new TextAcces();
                textAcces.setX(jsonObject.getString("BQLX"));
                textAcces.setCORDNAME(jsonObject.getString("BQMC"));
                textAcces.setCORDID(jsonObject.getString("BQID"));
                clickList.add(textAcces);
            }
            lableSeleTag3.setTags(selectedTagNames);
            lableSeleTag3.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
            Log(e.toString());
        }
    }

    private void initSelectTag() {
         //查找需要选中的标签
        for (int i = 0; i < clickList.size(); i++) {
            // Each chosen tag is searched by name in every group's child list. A match records its
            // group and child index in moveList and marks that group selected, so no second tag
            // can be picked from it.
            String cardname = clickList.get(i).getCORDNAME();
            for (int j = 0; j < groupSelectList.size(); j++) {
                List<TextAcces> m = groupList.get(j).getThereList();
                for (int k = 0; k < m.size(); k++) {
                    if (cardname.equals(m.get(k).getCORDNAME())) {
                        TextAcces textAcces = new TextAcces();
                        textAcces.setI(j);
                        textAcces.setJ(k);
                        moveList.add(textAcces);
                        setTwoTags(j, true);//把选中的问题切换
                    }
                }
            }
        }
        //删除选中的节点
        for (int i = 0; i < moveList.size(); i++) {
            // Children are removed in moveList order, and each removal shifts later indexes in the
            // same group down by one. So k is lowered once for each earlier removal in group j at
            // a smaller index. Example: if children 1 then 3 of group 0 matched, 1 is removed, 3
            // becomes 2 and is removed. In the reverse order, 3 goes first and 1 needs no shift.
            int j = moveList.get(i).getI();
            int k = moveList.get(i).getJ();
            for (int m = 0; m < i; m++) {
                if (moveList.get(m).getI() == j && moveList.get(m).getJ() < moveList.get(i).getJ()) {
                    k--;
                }
            }
            groupList.get(j).getThereList().remove(k);
        }
        // Redraws the second board for the shown group once the removals are done.
        setTwoTagString(one_position);

    }
    private void recoverMyTag(int position){
        // Called before recoverSetTag with the same position; both rely on selectedTagNames and
        // clickList sharing indexes.
        selectedTagNames.remove(position);
        lableSeleTag3.setTags(selectedTagNames);
    }
    private void recoverSetTag(int position) {
        try {
            // The chosen tag's X holds its group's name, which is matched against group names to
            // find where to put the tag back.
            String qalx = clickList.get(position).getX();
            String cardname = clickList.get(position).getCORDNAME();
            String id = clickList.get(position).getCORDID();
            for (int i = 0; i < groupSelectList.size(); i++) {
                List<TextAcces> m = groupList.get(i).getThereList();
                if (qalx.equals(groupSelectList.get(i).getCORDNAME())) {
                    TextAcces textAcces = new TextAcces();
                    textAcces.setX(qalx);
                    textAcces.setCORDID(id);
                    textAcces.setCORDNAME(cardname);
                    m.add(textAcces);//在对应的panel里面添加选项
                    setTwoTagString(i);//updata 所在的TwoLable
                    // Clears the group's selected flag so another tag from it can be picked;
                    // setTwoTags then redraws the board for one_position, so the shown group stays
                    // the same rather than switching to group i.
                    setTwoTags(i, false);
                    clickList.remove(position);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log("recoverSetTag" + e.toString());
        }
    }

    private void rexArray(JSONObject Object) {
        try {
            // Rows arrive flat, one per child tag; consecutive rows with the same EJ value form
            // one group, so rows of one group that are not adjacent produce separate groups.
            groupList.clear();
            groupSelectList.clear();
            JSONArray jsonArray = Object.getJSONArray("Msg_info");
            List<TextAcces> thirdList = null;
            String parentsName = "";
            for (int i = 0; i < jsonArray.length(); i++) {
                TextAcces textAcces = new TextAcces();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String x = jsonObject.getString("EJ");//父节点的名称
                if (!parentsName.equals(x)) {

                    thirdList = new ArrayList<>();
                    // Names keep only the text after the first ':'. "1:Size" becomes "Size", and
                    // with no ':' indexOf gives -1, so the whole string is kept.
                    textAcces.setCORDNAME(x.substring(x.indexOf(":") + 1, x.length()));
                    // A group takes the CORDID of its first row.
                    textAcces.setCORDID(jsonObject.getString("CORDID"));
                    textAcces.setSelect(false);
                    groupList.add(textAcces);
                    groupSelectList.add(textAcces);
                }
                TextAcces sonTextAcces = new TextAcces();
                String y = jsonObject.getString("SJ");
                String yName = y.substring(y.indexOf(":") + 1, y.length());//子节点名字
                String xName = x.substring(x.indexOf(":") + 1, x.length());//父节点name
                sonTextAcces.setX(xName);//父节点的名字
                sonTextAcces.setCORDNAME(yName);
                sonTextAcces.setCORDID(jsonObject.getString("CORDID"));
                // thirdList is the same list object stored on the current group, so adding here
                // grows that group's children even on rows where textAcces is a fresh object that
                // is never added anywhere.
                thirdList.add(sonTextAcces);
                textAcces.setThereList(thirdList);
                parentsName = x;
            }
            // An empty catalogue leaves the boards untouched and skips matching the chosen tags.
            if (groupList.size() > 0) {
                setTwo_And_OneLable();
                initSelectTag();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log("rexArray" + e.toString());
        }

    }

    private void setClickList(int position) {
        // Copies the tapped child of the shown group into clickList and removes it from the group,
        // so it can no longer be tapped there.
        TextAcces m = groupList.get(one_position).getThereList().get(position);
        TextAcces old = new TextAcces();
        old.setX(m.getX());
        old.setCORDNAME(m.getCORDNAME());
        old.setCORDID(m.getCORDID());
        clickList.add(old);
        groupList.get(one_position).getThereList().remove(position);
    }

    private void setTagTol(int position) {
        selectTag =groupSelectList.get(position).getCORDNAME();
        // The header shows the fixed label followed by the group name in a coloured font through
        // HTML.
        teSelectMember.setText(TextUtils.concat("选择标签" + "/", Html.fromHtml("<font color='#f35252'>" + selectTag + "</font>")));
    }

    private void setTwoTagString(int position) {
        ArrayList<String> list2 = new ArrayList<>();
        List<TextAcces> m = groupList.get(position).getThereList();
        for (int i = 0; i < m.size(); i++) {
            list2.add(m.get(i).getCORDNAME());
        }
        lableSeleTag2.setTags(list2);
    }

    private void setTwoTags(int position, boolean yes) {
        // Replaces the group's selection entry with a new object instead of changing it, so only
        // groupSelectList carries the flag and groupList keeps the children; it then redraws the
        // board for one_position, not for position.
        TextAcces m = new TextAcces();
        m.setCORDNAME(groupSelectList.get(position).getCORDNAME());
        m.setCORDID(groupSelectList.get(position).getCORDID());
        m.setSelect(yes);//设置其已选过
        groupSelectList.set(position, m);
        setTwoTagString(one_position);
    }

    private void setTwo_And_OneLable() {
        //初始化TL
        setTagTol(0);
        //初始化oneTag
        List<String> list = new ArrayList<>();
        for (int i = 0; i < groupSelectList.size(); i++) {
            list.add(groupSelectList.get(i).getCORDNAME());
        }
        lableSeleTag1.setTags(list);
        //初始化twoTag
        setTwoTagString(0);
        //事件监听
        lableSeleTag1.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Switches the second board to the tapped group and remembers it in one_position,
                // which later taps on the second board use.
                setTwoTagString(position);
                setTagTol(position);
                one_position = position;
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });

        lableSeleTag2.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                try {
                    if (!getIsClick()) {//如果这个标签没有已选择的问题//如果已经选择了，就不再添加
                        // The name and the clickList entry are added in the same step so their
                        // indexes stay aligned. The position passed to setClickList is the tap
                        // position on the second board, which matches the group's child list
                        // because that board is drawn from it.
                        selectedTagNames.add(text);
                        lableSeleTag3.setTags(selectedTagNames);
                        setClickList(position);
                        setTwoTagString(one_position);
                        setTwoTags(one_position, true);
                    } else {
                        Toast("同一类型只能选择一个");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });

        lableSeleTag3.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Removes the name first, then returns the tag at the same clickList position to
                // its group.
                recoverMyTag(position);
                recoverSetTag(position);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });


    }

    @Override
    public void initViews() {
        super.initViews();
        // The layout is set and views bound before initIntent writes the member's name into the
        // header view.
        setContentView(com.taltadex.zzsk.baijialibrary.R.layout.activity_bj_select_member_tag);
        ButterKnife.bind(this);
        setTitleTextView("选择标签");
        initIntent();

    }

    @Override
    public void initDates() {
        super.initDates();
        // initMyTag runs before getValue, so clickList is already filled when initSelectTag
        // matches the catalogue response against it.
        initMyTag();
        getValue();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
