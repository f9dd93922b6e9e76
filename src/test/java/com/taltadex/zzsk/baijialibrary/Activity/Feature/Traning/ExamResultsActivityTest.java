/*
 * Checks ExamResultsActivity against TRAINING_RESULTS. When it is opened with the intent
 * AnswerActivity starts after a hand-in, it shows the latest score, the sum of all scores as
 * credit, the right and wrong counts, and one row per question colored by correctness. When it is
 * opened with a plain intent for U003, it shows teZWXX and leaves the score empty. open() waits
 * until either the score text is filled or teZWXX is visible, so it serves both cases.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.lanrivik.peisong.ServerStandIn;
import com.taltadex.zzsk.baijialibrary.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BusinessServer;

/** 考试成绩: the score of the exam just handed in, the credit total, and each question with the answer given. */
@RunWith(RobolectricTestRunner.class)
public class ExamResultsActivityTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BusinessServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The screen loads after setup; waiting for either outcome avoids asserting before the load
     * finishes.
     */
    private static ExamResultsActivity open(Intent intent) throws Exception {
        ExamResultsActivity screen = Robolectric.buildActivity(ExamResultsActivity.class, intent).setup().get();
        ServerStandIn.await(() -> !screen.examScoreText.getText().toString().isEmpty() || screen.teZWXX.getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void showsTheScoreOfTheExamJustHandedIn() throws Exception {
        // the shop manager of U001's enterprise, who handed in an exam before, answers all right but the first
        ServerStandIn.signIn(0, "U001", "E01", "S001");
        JSONArray key = server.rows("SELECT CONTENT, ANSWER FROM TRAINING_QUESTIONS WHERE ENTID = 'E01' ORDER BY QUESTIONID");
        AnswerActivity answering = Robolectric.buildActivity(AnswerActivity.class, new Intent()).setup().get();
        LinearLayout list = (LinearLayout) answering.findViewById(R.id.linearAnswer);
        ServerStandIn.await(() -> list.getChildCount() == key.length());
        for (int i = 0; i < key.length(); i++) {
            // The first question is answered D and the rest with the key; the assertions below
            // expect D to be wrong for that question.
            String answer = i == 0 ? "D" : key.getJSONObject(i).getString("ANSWER");
            // The same letter-to-button mapping as in AnswerActivityTest.
            int choice = new int[]{R.id.rbAnswerA, R.id.rbAnswerB, R.id.rbAnswerC, R.id.rbAnswerD}["ABCD".indexOf(answer)];
            ((RadioButton) list.getChildAt(i).findViewById(choice)).performClick();
        }
        answering.findViewById(R.id.btnAnswerSubmit).performClick();
        ServerStandIn.await(() -> shadowOf(answering).peekNextStartedActivity() != null);

        // The intent AnswerActivity started is passed on as it stands, so the results screen gets
        // the extras set by the hand-in.
        ExamResultsActivity screen = open(shadowOf(answering).getNextStartedActivity());
        assertEquals("考试成绩", TrainingViews.text(screen.getWindow().getDecorView(), R.id.teMainTitle));
        JSONObject latest = server.rows("SELECT SCORE, RIGHTS, WRONGS FROM TRAINING_RESULTS WHERE STAFFID = 'U001' ORDER BY RESULTID DESC LIMIT 1").getJSONObject(0);
        // Credit sums every result for U001, including any earlier exam, so it can exceed the
        // latest score.
        String credit = server.rows("SELECT SUM(SCORE) AS CREDIT FROM TRAINING_RESULTS WHERE STAFFID = 'U001'").getJSONObject(0).getString("CREDIT");
        // The expected text is the score, a line break and the credit total; for example, score 8
        // with credit 18 gives "8分\n学分总计：18分".
        assertEquals(latest.getString("SCORE") + "分\n学分总计：" + credit + "分", screen.examScoreText.getText().toString());
        assertEquals("答对 " + latest.getString("RIGHTS") + " 题", screen.allRightText.getText().toString());
        assertEquals("答错 1 题", screen.allErrorText.getText().toString());
        assertEquals(View.GONE, screen.teZWXX.getVisibility());

        // rows after the refresh header and the score header
        View firstRow = TrainingViews.row(screen.basexrecycle, 2);
        assertEquals("1." + key.getJSONObject(0).getString("CONTENT"), TrainingViews.text(firstRow, R.id.teExamQuestion));
        // The answer line shows the answer given (D) and the right answer from the key, separated
        // by a full-width space.
        assertEquals("你的答案：D　正确答案：" + key.getJSONObject(0).getString("ANSWER"), TrainingViews.text(firstRow, R.id.teExamAnswer));
        // The first question was answered wrong, so its answer takes the training_wrong color; the
        // row at position 3 is the second question, answered right, so it takes training_right.
        assertEquals(screen.getResources().getColor(R.color.training_wrong),
                ((android.widget.TextView) firstRow.findViewById(R.id.teExamAnswer)).getCurrentTextColor());
        assertEquals(screen.getResources().getColor(R.color.training_right),
                ((android.widget.TextView) TrainingViews.row(screen.basexrecycle, 3).findViewById(R.id.teExamAnswer)).getCurrentTextColor());
    }

    @Test
    public void withoutAnExamItSaysThereIsNoResult() throws Exception {
        ServerStandIn.signIn(0, "U003", "E01", "S003");
        // Opens with an empty intent after signing in as U003, so open() returns once teZWXX
        // becomes visible.
        ExamResultsActivity screen = open(new Intent());
        assertEquals(View.VISIBLE, screen.teZWXX.getVisibility());
        assertEquals("", screen.examScoreText.getText().toString());
    }
}
