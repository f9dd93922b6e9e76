/*
 * Answers the training questions on AnswerActivity and checks what the server stores for them. The
 * answer key comes from TRAINING_QUESTIONS for enterprise E01, ordered by QUESTIONID, and the
 * on-screen questions are matched to it by position. One test answers all but the last two
 * questions right, answers the next to last wrong and leaves the last blank, then checks the
 * stored score, counts and blank answer. The other test hands in nothing and expects a toast, no
 * next screen and no stored result.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.BusinessServer;

/** 在线答题: the enterprise's questions are answered and handed in; the server scores them from its questions. */
@RunWith(RobolectricTestRunner.class)
public class AnswerActivityTest {
    /**
     * Indexed by letter position, so "ABCD".indexOf maps A through D to their radio buttons.
     */
    private static final int[] CHOICES = {R.id.rbAnswerA, R.id.rbAnswerB, R.id.rbAnswerC, R.id.rbAnswerD};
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
     * Fills the caller's array with the question rows once the child count equals its length, so
     * the wait also checks how many questions the screen shows.
     */
    private static AnswerActivity openWithQuestions(LinearLayout[] questions) throws Exception {
        AnswerActivity screen = Robolectric.buildActivity(AnswerActivity.class, new Intent()).setup().get();
        LinearLayout list = (LinearLayout) screen.findViewById(R.id.linearAnswer);
        ServerStandIn.await(() -> list.getChildCount() == questions.length);
        for (int i = 0; i < questions.length; i++) {
            questions[i] = (LinearLayout) list.getChildAt(i);
        }
        return screen;
    }

    /**
     * The letter must be A, B, C or D; any other gives index -1 and an
     * ArrayIndexOutOfBoundsException.
     */
    private static void choose(View question, String letter) {
        ((RadioButton) question.findViewById(CHOICES["ABCD".indexOf(letter)])).performClick();
    }

    @Test
    public void handsInTheAnswersAndTheServerScoresThem() throws Exception {
        ServerStandIn.signIn(0, "U002", "E01", "S002");
        JSONArray key = server.rows("SELECT CONTENT, OPTIONB, ANSWER, SCORE FROM TRAINING_QUESTIONS WHERE ENTID = 'E01' ORDER BY QUESTIONID");
        LinearLayout[] questions = new LinearLayout[key.length()];
        AnswerActivity screen = openWithQuestions(questions);
        JSONObject first = key.getJSONObject(0);
        // A heading is the number, the content, and the score in full-width parentheses; for
        // example, content X with score 5 is expected as "1.X（5分）".
        assertEquals("1." + first.getString("CONTENT") + "（" + first.getString("SCORE") + "分）", TrainingViews.text(questions[0], R.id.teAnswerQuestion));
        assertEquals("B. " + first.getString("OPTIONB"), TrainingViews.text(questions[0], R.id.rbAnswerB));

        // right on all but the last two: the next to last is answered wrong, the last left out
        BigDecimal expected = BigDecimal.ZERO;
        // The loop stops before the last index, so the last question is never clicked. With 5
        // questions, indexes 0 to 2 are answered right, 3 wrong and 4 left blank.
        for (int i = 0; i < key.length() - 1; i++) {
            String right = key.getJSONObject(i).getString("ANSWER");
            if (i < key.length() - 2) {
                choose(questions[i], right);
                expected = expected.add(new BigDecimal(key.getJSONObject(i).getString("SCORE")));
            } else {
                // Picks A unless the right answer is A, in which case it picks B, so the choice is
                // always wrong.
                choose(questions[i], right.equals("A") ? "B" : "A");
            }
        }
        screen.findViewById(R.id.btnAnswerSubmit).performClick();
        // The wait ends when the submit starts the next screen, and only then does the test read
        // the stored result.
        ServerStandIn.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        JSONObject result = server.rows("SELECT SCORE, RIGHTS, WRONGS FROM TRAINING_RESULTS WHERE STAFFID = 'U002'").getJSONObject(0);
        assertEquals(0, expected.compareTo(new BigDecimal(result.getString("SCORE"))));
        // The blank question is counted as wrong, so 2 is expected for WRONGS and length minus 2
        // for RIGHTS.
        assertEquals(String.valueOf(key.length() - 2), result.getString("RIGHTS"));
        assertEquals("2", result.getString("WRONGS"));
        // The highest QUESTIONID is the question left blank, and it is expected to be stored with
        // an empty answer.
        assertEquals("", server.rows("SELECT A.ANSWER FROM TRAINING_ANSWERS A JOIN TRAINING_RESULTS R ON R.RESULTID = A.RESULTID"
                + " WHERE R.STAFFID = 'U002' ORDER BY A.QUESTIONID DESC LIMIT 1").getJSONObject(0).getString("ANSWER"));
        assertEquals(ExamResultsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nothingAnsweredIsNotHandedIn() throws Exception {
        // Signs in as a different staff member, U003, so the check for no stored result is not
        // affected by results for U002.
        ServerStandIn.signIn(0, "U003", "E01", "S003");
        int questions = server.rows("SELECT QUESTIONID FROM TRAINING_QUESTIONS WHERE ENTID = 'E01'").length();
        AnswerActivity screen = openWithQuestions(new LinearLayout[questions]);
        screen.findViewById(R.id.btnAnswerSubmit).performClick();
        assertEquals("请先答题", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, server.rows("SELECT RESULTID FROM TRAINING_RESULTS WHERE STAFFID = 'U003'").length());
    }
}
