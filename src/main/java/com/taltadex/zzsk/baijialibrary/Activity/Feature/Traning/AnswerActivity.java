/*
 * Loads the current user's exam questions, shows one item per question in linearAnswer, and posts
 * the chosen letters back on submit. initDates posts EntId and UserId. showQuestions reads
 * Msg_info and appends each question's text, score and four option labels. It records each
 * QUESTIONID and RadioGroup at the same index in two parallel lists. submit walks those lists by
 * index and keeps only answered questions. On the server's reply it opens the results screen and
 * finishes. The two lists are the only shared state, and they must stay the same length.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan.Utils.GetUrlValue;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.MyUserManager;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.ShowUtils;
import com.taltadex.zzsk.baijialibrary.R;
import com.taltadex.zzsk.baijialibrary.interfaces.LoadJson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 在线答题: the enterprise's exam questions, each with four choices. Questions may be left out
 * (TrainType.isSkip); 交卷 sends the answers, the server scores them from its questions, and the
 * result opens in ExamResultsActivity. Opened from the practice-training grid with no extras.
 */
public class AnswerActivity extends BaseActivity {
    /**
     * Parallel to OPTION_VIEWS: index o pairs a letter with its radio button id, and both
     * showQuestions and chosen depend on that order.
     */
    private static final String[] OPTIONS = {"A", "B", "C", "D"};
    private static final int[] OPTION_VIEWS = {R.id.rbAnswerA, R.id.rbAnswerB, R.id.rbAnswerC, R.id.rbAnswerD};

    private LinearLayout linearAnswer;
    /**
     * questionIds.get(i) and choices.get(i) always describe the same question, because both are
     * added in one loop pass.
     */
    private final List<String> questionIds = new ArrayList<>();
    private final List<RadioGroup> choices = new ArrayList<>();

    @Override
    public void initViews() {
        super.initViews();
        setContentView(R.layout.activity_bj_answer);
        setTitleTextView("在线答题");
        linearAnswer = (LinearLayout) findViewById(R.id.linearAnswer);
        findViewById(R.id.btnAnswerSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void initDates() {
        super.initDates();
        // The JSON parameter is URL-encoded before it is posted.
        String param = "{\"EntId\":\"" + MyUserManager.myentid() + "\",\"UserId\":\"" + MyUserManager.myuserId() + "\"}";
        new GetUrlValue(this).DoPost("/Train/GetQuestionHandler.ashx", URLEncoder.encode(param), new LoadJson() {
            @Override
            public void loadJson(JSONObject js) {
                // A reply without Msg_info gives null here, which showQuestions treats as no
                // questions.
                showQuestions(js.optJSONArray("Msg_info"));
            }
        });
    }

    private void showQuestions(JSONArray questions) {
        // The null test sits in the loop condition, so a missing array adds no items.
        for (int i = 0; questions != null && i < questions.length(); i++) {
            JSONObject question = questions.optJSONObject(i);
            View item = LayoutInflater.from(this).inflate(R.layout.item_bj_answer, linearAnswer, false);
            ((TextView) item.findViewById(R.id.teAnswerQuestion)).setText((i + 1) + "." + question.optString("CONTENT")
                    + "（" + question.optString("SCORE") + "分）");
            // Each label reads the field named OPTION plus the letter, so index 0 reads OPTIONA
            // and shows "A. " before its text.
            for (int o = 0; o < OPTIONS.length; o++) {
                ((RadioButton) item.findViewById(OPTION_VIEWS[o])).setText(OPTIONS[o] + ". " + question.optString("OPTION" + OPTIONS[o]));
            }
            questionIds.add(question.optString("QUESTIONID"));
            choices.add((RadioGroup) item.findViewById(R.id.rgAnswer));
            linearAnswer.addView(item);
        }
    }

    /** The letter chosen for a question, or "" when it was left out. */
    private String chosen(RadioGroup group) {
        // getCheckedRadioButtonId gives -1 when nothing is checked, so no id matches and the empty
        // string results.
        for (int o = 0; o < OPTIONS.length; o++) {
            if (group.getCheckedRadioButtonId() == OPTION_VIEWS[o]) {
                return OPTIONS[o];
            }
        }
        return "";
    }

    private void submit() {
        JSONArray answers = new JSONArray();
        try {
            // Example: with three questions where only the first and third are answered, answers
            // gets two entries carrying questionIds 0 and 2.
            for (int i = 0; i < choices.size(); i++) {
                String answer = chosen(choices.get(i));
                if (!answer.isEmpty()) {
                    answers.put(new JSONObject().put("QUESTIONID", questionIds.get(i)).put("ANSWER", answer));
                }
            }
            // If no question was answered, a toast is shown and nothing is posted.
            if (answers.length() == 0) {
                ShowUtils.showToast("请先答题");
                return;
            }
            // Answers is put as a string of JSON, not as a nested array, so the server receives it
            // as text inside the outer object.
            String param = new JSONObject().put("EntId", MyUserManager.myentid()).put("UserId", MyUserManager.myuserId())
                    .put("Answers", answers.toString()).toString();
            new GetUrlValue(this).DoPost("/Train/SubmitAnswerHandler.ashx", URLEncoder.encode(param), new LoadJson() {
                @Override
                public void loadJson(JSONObject js) {
                    // finish closes the sheet so that Back from the results does not return to the
                    // answered questions.
                    startActivity(new Intent(AnswerActivity.this, ExamResultsActivity.class));
                    finish();
                }
            });
        } catch (Exception e) {
            // Any exception, such as the JSONException that put declares, is only printed, and
            // submit ends without feedback.
            e.printStackTrace();
        }
    }
}
