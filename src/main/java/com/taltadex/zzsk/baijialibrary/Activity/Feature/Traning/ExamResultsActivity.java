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
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;

/**
 * 考试成绩
 */
public class ExamResultsActivity extends BaseActivity {


    @BindView(R.layout.activity_bj_productinfo)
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
        //赋值
        examScoreText.setText(Html.fromHtml("<html><font color='#ff4500'><big><big><big>" + "25.1" + "</big></big></big>分</font>" +
                "<br/>学分总计：" + "66.3分" + "</html>"));


        initMySwipRecycle = new InitMySwipRecycle(AppManager.context, basexrecycle, true, false);
        basexrecycle.addHeaderView(headView);
        initMySwipRecycle.setAdapter(new ExamResultAdapter());
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentView(com.taltadex.zzsk.baijialibrary.R.layout.activity_bj_exam_result);
        // Binding must come after setContentView. The header's three text views are not in this
        // layout, so they are looked up by hand below.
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
