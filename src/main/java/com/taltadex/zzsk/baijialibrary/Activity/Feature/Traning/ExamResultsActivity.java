/*
 * Shows the signed-in user's exam result: a header with score, credit and right and wrong counts
 * above one row per question. initViews sets the layout, binds fields and inflates the header by
 * hand. initDates then attaches the header and an empty adapter, posts the user's ids, fills the
 * header and swaps in a filled adapter when the reply arrives. initDates needs initViews to have
 * run, since it uses basexrecycle and headView.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.HuiYuan.HYUtils.swiprecycleview.InitMySwipRecycle;
import com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning.adapter.ExamResultAdapter;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Bean.TextAcces;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.Manager.TrainType;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 考试成绩
 */
public class ExamResultsActivity extends BaseActivity {


    @BindView(R.id.basexrecycle)
    XRecyclerView basexrecycle;

    //头部局，在设置适配器前添加
    private View headView;
    @BindView(2131494670)
    TextView teZWXX;
    //考核成绩
    TextView examScoreText;
    //答对
    TextView allRightText;
    //答错
    TextView allErrorText;

    private InitMySwipRecycle initMySwipRecycle;


    @Override
    public void initDates() {
        super.initDates();
        initMySwipRecycle = new InitMySwipRecycle(AppManager.context, basexrecycle, true, false);
        basexrecycle.addHeaderView(headView);
        // An empty adapter lets the header show before the reply arrives.
        initMySwipRecycle.setAdapter(new ExamResultAdapter());
        //赋值: the signed-in user's latest exam, as the server scored it
        String param = "{\"EntId\":\"" + MyUserManager.myentid() + "\",\"UserId\":\"" + MyUserManager.myuserId() + "\"}";
        // The JSON body is URL-encoded before posting, e.g. {"EntId":"e1","UserId":"u1"}.
        new GetUrlValue(this).DoPost("/Train/ExamResultHandler.ashx", URLEncoder.encode(param), new LoadJson() {
            @Override
            public void loadJson(JSONObject js) {
                // Only the first element of Msg_info is read; if there is none, the empty-state
                // view is shown and the header keeps its layout text.
                JSONObject result = js.optJSONArray("Msg_info").optJSONObject(0);
                if (result == null) {
                    teZWXX.setVisibility(View.VISIBLE);
                    return;
                }
                // Example: SCORE "85", CREDIT "2" renders a large orange-red "85分" followed by a
                // line "学分总计：2分".
                examScoreText.setText(Html.fromHtml("<html><font color='#ff4500'><big><big><big>" + result.optString("SCORE") + "</big></big></big>分</font>" +
                        "<br/>学分总计：" + result.optString("CREDIT") + "分" + "</html>"));
                allRightText.setText("答对 " + result.optString("RIGHTS") + " 题");
                allErrorText.setText("答错 " + result.optString("WRONGS") + " 题");
                List<TextAcces> rows = new ArrayList<>();
                JSONArray detail = result.optJSONArray("DETAIL");
                // A missing DETAIL array leaves rows empty, so the list shows only the header.
                for (int i = 0; detail != null && i < detail.length(); i++) {
                    JSONObject row = detail.optJSONObject(i);
                    // optString gives "" for a missing key too, so both a blank and an absent
                    // answer show as "未作答".
                    String given = row.optString("ANSWER").isEmpty() ? "未作答" : row.optString("ANSWER");
                    TextAcces item = new TextAcces(row.optString("CONTENT"), "你的答案：" + given
                            + (TrainType.isShowAnswer ? "　正确答案：" + row.optString("RIGHTANSWER") : ""));
                    item.setColor(row.optString("ISCORRECT"));
                    rows.add(item);
                }
                // Replaces the empty adapter set earlier.
                initMySwipRecycle.setAdapter(new ExamResultAdapter(rows));
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(com.taltadex.zzsk.baijialibrary.R.layout.activity_bj_exam_result);
        // Must follow setContentView, or the bound views would not yet exist.
        ButterKnife.bind(this);
        //注册头部局和三个控件
        headView = LayoutInflater.from(ExamResultsActivity.this).inflate(com.taltadex.zzsk.baijialibrary.R.layout.activity_bj_exam_results_headview, null);
        examScoreText = (TextView) headView.findViewById(com.taltadex.zzsk.baijialibrary.R.id.teExamScore);
        allRightText = (TextView) headView.findViewById(com.taltadex.zzsk.baijialibrary.R.id.teAllRight);
        allErrorText = (TextView) headView.findViewById(com.taltadex.zzsk.baijialibrary.R.id.teAllError);
        //标题
        setTitleTextView("考试成绩");
    }



}
