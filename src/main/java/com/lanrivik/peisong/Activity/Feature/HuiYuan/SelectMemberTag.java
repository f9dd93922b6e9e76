/*
 * Lets the user edit a member's tags with three tag containers: categories on the left, the chosen
 * category's available tags in the middle, and the member's chosen tags on the right. The member's
 * current tags arrive as a JSON string in the launching intent and fill clickList and
 * selectedTagNames. The server's tag tree then arrives through GetUrlValue and rexArray parses it
 * into tagGroups and categoryTags. initSelectTag removes already chosen tags from that tree; after
 * that, clicks move tags between middle and right, allowing one per category. The add button posts
 * clickList to the server as one delimited string.
 */
package com.lanrivik.peisong.Activity.Feature.HuiYuan;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.lanrivik.peisong.Activity.Feature.HuiYuan.HYUtils.GetUrlValue;
import com.lanrivik.peisong.Base.BaseActivity;
import com.lanrivik.peisong.Bean.TextAcces;
import com.lanrivik.peisong.MyUtils.ShowUtils;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.ErrorDialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.RightDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择标签界面
 */
public class SelectMemberTag extends BaseActivity {

    /**
     * Left container: one tag per category; clicking one switches the category shown in the
     * middle.
     */
    @BindView(R.id.lableSeleTag1)
    TagContainerLayout lableSeleTag1;
    /**
     * Middle container: the current category's tags that are not yet chosen; clicking one chooses
     * it.
     */
    @BindView(R.id.lableSeleTag2)
    TagContainerLayout lableSeleTag2;
    /**
     * Right container: shows selectedTagNames; clicking a tag returns it to its category.
     */
    @BindView(R.id.lableSeleTag3)
    TagContainerLayout lableSeleTag3;
    @BindView(R.id.teSeleMemTag)
    TextView teSeleMemTag;
    /**
     * Header that shows the current category name in red after a fixed prefix.
     */
    @BindView(R.id.teSelectMember)
    TextView teSelectMember;

    /**
     * Categories from the server; each entry's thereList holds that category's selectable child
     * tags, and a child is removed from it while chosen.
     */
    List<TextAcces> tagGroups = new ArrayList<>();
    /**
     * The same categories, index-aligned with tagGroups and at first the same objects; setTwoTags
     * swaps in copies that carry the select flag, so selection is read here and children from
     * tagGroups.
     */
    List<TextAcces> categoryTags = new ArrayList<>();
    /**
     * Index of the category shown in the middle; it starts at zero, matching the first category
     * shown by default.
     */
    private int one_position;//二级 索引
    private String hyId;//会员id
    private String hyName;//会员名字
    JSONObject responseJson;
    private String tagArray;//会员标签回传数据

    /**
     * 点击集合
     */
    private ArrayList<TextAcces> clickList = new ArrayList<>();
    /**
     * Category and child positions (I, J) of preloaded tags found in the tree; initSelectTag uses
     * them to remove those children.
     */
    private List<TextAcces> moveList = new ArrayList<>();
    /**
     * Index-aligned with clickList, since initMyTag and the middle click handler append to both
     * together; a position in the right container therefore indexes both lists.
     */
    List<String> selectedTagNames;//一级 三级标签
    private String selectTag;//一级标签

    /**
     * 回去 二级标签点击状态
     */
    private boolean getIsClick() {
        // Defaults to true, so if categoryTags has no entry at one_position the exception is
        // logged and the category reads as already chosen, which makes a middle click show the
        // one-per-category toast.
        boolean k = true;
        try {
            k = categoryTags.get(one_position).isSelect();

        } catch (Exception e) {
            e.printStackTrace();
            ShowUtils.Log(e.toString());
        }
        return k;
    }

    /**
     * 获取网络数据
     */
    private void getValue() {
        // The request is keyed by hyId, which initIntent sets; the reply is parsed first and only
        // then kept in responseJson.
        new GetUrlValue(this).getHyBq_Hz("标签检索", "", "", hyId
                , new BaseActivity.LoadJson() {
                    @Override
                    public void loadJson(JSONObject object) {
                        rexArray(object);
                        responseJson = object;
                    }
                });

    }

    /**
     * 接收Intent
     */
    private void initIntent() {
        // getExtras returns null when the intent carries no extras, so the launcher must supply
        // name, id and array, or the next line throws.
        Bundle bundle = getIntent().getExtras();
        hyName = bundle.getString("name");
        hyId = bundle.getString("id");
        tagArray = bundle.getString("array");
        teSeleMemTag.setText(hyName + "的标签");
    }

    /**
     * 初始化我的标签
     */
    private void initMyTag() {
        try {
            // tagArray, set by initIntent, must be a JSON array of objects with BQMC (name), BQLX
            // (kept in X and later matched against category names) and BQID; on a parse failure
            // the error is logged and selectedTagNames stays null on first run.
            JSONArray myArray = new JSONArray(tagArray);
            //拿出名字
            selectedTagNames = new ArrayList<>();
            for (int i = 0; i < myArray.length(); i++) {
                JSONObject object = myArray.getJSONObject(i);
                selectedTagNames.add(object.getString("BQMC"));

                TextAcces textAcces = new TextAcces();
                textAcces.setX(object.getString("BQLX"));
                textAcces.setCORDNAME(object.getString("BQMC"));
                textAcces.setCORDID(object.getString("BQID"));
                clickList.add(textAcces);

            }
            lableSeleTag3.setTags(selectedTagNames);
            lableSeleTag3.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
            ShowUtils.Log(e.toString());
        }
    }

    /**
     * 初始化选择标签
     */
    private void initSelectTag() {
        //取出类别 适应于死标签
        for (int i = 0; i < clickList.size(); i++) {
            // Matching is by tag name only, across all categories, so a chosen name found in two
            // categories is removed from both and marks both as chosen.
            String categoryName = clickList.get(i).getCORDNAME();

            // j bounds on categoryTags but indexes tagGroups; this works because rexArray adds to
            // both lists together, so their lengths are equal.
            for (int j = 0; j < categoryTags.size(); j++) {
                List<TextAcces> thereList = tagGroups.get(j).getThereList();

                for (int k = 0; k < thereList.size(); k++) {
                    if (categoryName.equals(thereList.get(k).getCORDNAME())) {
                        TextAcces textAcces = new TextAcces();
                        textAcces.setI(j);
                        textAcces.setJ(k);
                        moveList.add(textAcces);
                        setTwoTags(j,true);//第j个鉴定完毕
                    }
                }
            }
        }
        //移除三级标签
        int lastPosition = 0;
        for (int i = 0; i < moveList.size(); i++) {
            lastPosition = moveList.get(i).getI();
            // Earlier removals in the same category shift later indices left, so t drops by one
            // for each of them. Example: category 0 holds [A,B,C] and A and C are chosen, giving
            // (0,0) then (0,2); removing index 0 leaves [B,C], and (0,2) becomes 1, leaving [B].
            int t = moveList.get(i).getJ();
            for (int m = 0; m < i; m++) {
                if (moveList.get(m).getI() == lastPosition && moveList.get(m).getJ() < moveList.get(i).getJ()) {
                    t--;
                }
            }
            tagGroups.get(lastPosition).getThereList().remove(t);
        }


        setTwoTagString(one_position);
    }

    /**
     * 右侧标签恢复
     * @param position
     */
    private void recoverMyTag(int position) {
        // Runs before recoverSetTag, which reads clickList at the same position; the two lists
        // stay aligned only because both lose that index.
        selectedTagNames.remove(position);
        lableSeleTag3.setTags(selectedTagNames);
    }

    /**
     * 左侧标签恢复
     */
    private void recoverSetTag(int position) {
        try {
            // X holds the category name, so the tag returns only to a category whose name equals
            // it, and it is appended to the end of that category's list rather than to its old
            // place.
            String id = clickList.get(position).getX();
            String seTwoName = clickList.get(position).getCORDNAME();
            String seTwoId = clickList.get(position).getCORDID();
            for (int i = 0; i < categoryTags.size(); i++) {
                List<TextAcces> thereList = tagGroups.get(i).getThereList();
                if (id.equals(categoryTags.get(i).getCORDNAME())) {
                    TextAcces textAcces = new TextAcces();
                    textAcces.setX(id);
                    textAcces.setCORDID(seTwoId);
                    textAcces.setCORDNAME(seTwoName);
                    thereList.add(textAcces);
                    setTwoTagString(i);//第i个二级标签 来设置恢复好的标签
                    // setTwoTags redraws the middle for one_position, so the middle ends up
                    // showing the current category rather than category i.
                    setTwoTags(i,false);//第i个鉴定完毕
                    clickList.remove(position);//删除该实体
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            ShowUtils.Log("recoverSetTag" + e.toString());
        }
    }

    /**
     * 解析标签
     */
    private void rexArray(JSONObject object) {
        try {
            // Clearing both lists drops any earlier tree; rows must arrive grouped by EJ, because
            // a new category starts whenever EJ differs from the previous row.
            tagGroups.clear();
            categoryTags.clear();
            String s = "";
            JSONArray array = object.getJSONArray("Msg_info");
            List<TextAcces> list = null;
            for (int i = 0; i < array.length(); i++) {

                TextAcces textAcces = new TextAcces();
                JSONObject object1 = array.getJSONObject(i);
                // s starts empty, so a first row with an empty EJ leaves list null; the add below
                // then throws and the error is logged.
                String categoryName = object1.getString("EJ");
                if (!s.equals(categoryName)) {
                    list = new ArrayList<>();//第三级子集
                    // Keeps the text after the first colon; with no colon indexOf gives -1 and the
                    // whole string is kept. For EJ "3:Size" the category name becomes "Size".
                    textAcces.setCORDNAME(categoryName.substring(categoryName.indexOf(":") +
                            1, categoryName.length()));
                    textAcces.setCORDID(object1.getString("CORDID"));
                    textAcces.setSelect(false);
                    tagGroups.add(textAcces);
                    categoryTags.add(textAcces);

                }
                // Each row becomes a child whose X is its category's stripped name, the link that
                // recoverSetTag relies on to put a tag back.
                TextAcces textAcces1 = new TextAcces();
                String name = object1.getString("SJ");
                String s1 = name.substring(name.indexOf(":") + 1, name.length());

                textAcces1.setX(categoryName.substring(categoryName.indexOf(":") +
                        1, categoryName.length()));
                textAcces1.setCORDNAME(s1);
                textAcces1.setCORDID(object1.getString("CORDID"));

                list.add(textAcces1);

                textAcces.setThereList(list);


                s = categoryName;

            }
            // The containers are filled and preloaded tags removed only when at least one category
            // was parsed.
            if(tagGroups.size()>0){
            setTwo_And_OneLable();
            initSelectTag();}
        } catch (Exception e) {
            e.printStackTrace();
            ShowUtils.Log("rexArray" + e.toString());
        }
    }

    /**
     * 二级标签索引，点击后进入集合 list，并从原数据源删除
     *
     * @param position 索引
     */
    private void setClickList(int position) {
        // Copies only X, name and id, then removes the original from the current category;
        // position must index that category's current list, which is what the middle container
        // shows.
        TextAcces textAcces = tagGroups.get(one_position).getThereList().get(position);
        TextAcces textAcces1 = new TextAcces();
        textAcces1.setX(textAcces.getX());
        textAcces1.setCORDNAME(textAcces.getCORDNAME());
        textAcces1.setCORDID(textAcces.getCORDID());
        clickList.add(textAcces1);
        tagGroups.get(one_position).getThereList().remove(position);

    }

    /**
     * 设置一级标签
     *
     * @param position 点击回传 position
     */
    private void setTagTol(int position) {
        selectTag = categoryTags.get(position).getCORDNAME();
        // The category name is wrapped in a font tag so it renders red after the plain prefix.
        Spanned span = Html.fromHtml("<font color='#f35252'>" + selectTag + "</font>");
        teSelectMember.setText(TextUtils.concat("选择标签/", span));
    }

    /**
     * 把三级集合的标签 转化为 普通的标签，填充二级
     *
     * @param position 需要转化的数据索引
     */
    private void setTwoTagString(int position) {
        // Names are taken from tagGroups, which keeps the child lists; entries that setTwoTags put
        // into categoryTags have none.
        ArrayList<String> list = new ArrayList<>();
        List<TextAcces> thereList = tagGroups.get(position).getThereList();
        for (int i = 0; i < thereList.size(); i++) {
            list.add(thereList.get(i).getCORDNAME());
        }
        lableSeleTag2.setTags(list);

    }

    /**
     * 二级标签变色
     * @param position  第几个变色
     * @param isClick   是否点击
     */
    private void setTwoTags(int position,boolean isClick){
        // Replaces the categoryTags entry with a new object instead of changing the shared one, so
        // the tagGroups entry and its child list stay untouched.
        TextAcces textAcces = new TextAcces();
        textAcces.setCORDNAME(categoryTags.get(position).getCORDNAME());
        textAcces.setCORDID(categoryTags.get(position).getCORDID());
        textAcces.setSelect(isClick);
        categoryTags.set(position, textAcces);
        setTwoTagString(one_position);
    }

    /**
     * 设置一级标签 以及填充二级标签
     */
    private void setTwo_And_OneLable() {
        //第一次加载时默认执行
        setTagTol(0);

        List<String> lableNames = new ArrayList<>();
        for (int i = 0; i < categoryTags.size(); i++) {
            lableNames.add(categoryTags.get(i).getCORDNAME());
        }
        lableSeleTag1.setTags(lableNames);
        setTwoTagString(0);

        //----- 点击事件
        //选择类别
        lableSeleTag1.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                setTwoTagString(position);
                setTagTol(position);
                // one_position is updated last; the middle click handler reads it to know which
                // category the clicked tag belongs to.
                one_position = position;
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });

        //选择标签
        lableSeleTag2.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                try {
                    // Allows one tag per category: the category's flag is set after a choice and
                    // cleared when its tag is returned.
                    if (getIsClick() == false) {//没有点击
                    // The name is added before setClickList appends to clickList, which keeps both
                    // lists aligned with the right container.
                    selectedTagNames.add(text);
                    lableSeleTag3.setTags(selectedTagNames);

                    setClickList(position);
                    setTwoTagString(one_position);
                    setTwoTags(one_position,true);
                } else {
                    ShowUtils.Toast("同一类型只能选择一个");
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

        //移除标签
        lableSeleTag3.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // The clicked position indexes both selectedTagNames and clickList.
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
    public void initDates() {
        super.initDates();
        // initMyTag fills clickList before the request goes out, so the preloaded tags are in
        // place when the reply reaches initSelectTag.
        initMyTag();
        getValue();

    }

    @Override
    public void initViews() {
        super.initViews();
        // ButterKnife.bind must follow setContentView so the views exist; initIntent then writes
        // into teSeleMemTag.
        setContentView(R.layout.activity_select_member_tag);
        ButterKnife.bind(this);

        setTitleTextView("选择标签");
        initIntent();
    }

    @OnClick({R.id.btnSelectTagBack, R.id.btnSelectTagAdd, R.id.teSeleMemTag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSelectTagBack:
                finish();
                break;
            case R.id.btnSelectTagAdd:
                String t = "";
                for (int i = 0; i < clickList.size(); i++) {
                    TextAcces textAcces = clickList.get(i);
                    // Each chosen tag becomes "X,name,id;". With Color/Red/7 and Size/L/9, t is
                    // "Color,Red,7;Size,L,9;" and t1 drops the last semicolon.
                    t += textAcces.getX() + "," + textAcces.getCORDNAME() + ","
                            + textAcces.getCORDID() + ";";
                }
                // 去掉末尾的分号
                String t1 = t.isEmpty() ? t : t.substring(0, t.length() - 1);
                // An empty clickList still submits, sending an empty tag string.
                new GetUrlValue(this).getHyBq_Hz("提交", "", t1,
                        hyId, new LoadJson() {
                            @Override
                            public void loadJson(JSONObject object) {
                                try {
                                    // The result text is read from the first Msg_info entry; the
                                    // success dialog gets this activity as its context, the error
                                    // dialog the application context.
                                    JSONArray array = object.getJSONArray("Msg_info");
                                    JSONObject jsonObject = array.getJSONObject(0);
                                    String t = jsonObject.getString("提示");
                                    if (t.equals("成功")) {
                                        new RightDialog(SelectMemberTag.this, t);
                                    } else {
                                        new ErrorDialog(getApplicationContext(), t);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                break;
            // Clicks on the title label are bound but do nothing.
            case R.id.teSeleMemTag:
                break;
        }
    }
}
