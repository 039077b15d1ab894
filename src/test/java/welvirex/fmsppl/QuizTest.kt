/*
 * Runs Robolectric tests of the quiz and results screens, offline, on a saved copy of the painters
 * file. Helpers read the right answer from the saved question index, pick a right or wrong
 * clickable option, read the colour an option draws and read which lives remain. With these, the
 * tests check question order, diamonds per answer, lives, sounds, the one-minute timer and the
 * results screen's buttons. setUp records each media player as it is created, so the sound of the
 * latest answer can be checked.
 */
package welvirex.fmsppl

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import welvirex.fmsppl.ui.MainActivity
import welvirex.fmsppl.ui.QuizActivity
import welvirex.fmsppl.ui.ResultsActivity
import welvirex.fmsppl.utils.Utils
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

// native graphics, so that a background draws its tint
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class QuizTest {
    private val utils = Utils(context)
    private val played = ArrayList<ShadowMediaPlayer>()
    /**
     * Full names in file order; a question's answer is the name at its saved index.
     */
    private val fullNames = org.json.JSONArray(java.io.File("stubs/data/1PaintersData").readText()).let { array ->
        (0 until array.length()).map { array.getJSONObject(it).getString("fullName") }
    }

    @Before
    fun setUp() {
        // the host's part: the sounds' media info
        for (sound in listOf(R.raw.right, R.raw.wrong)) {
            // 100 is the sound's length in milliseconds and 0 its preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${context.packageName}/$sound"),
                ShadowMediaPlayer.MediaInfo(100, 0))
        }
        ShadowMediaPlayer.setCreateListener { _, shadow -> played.add(shadow) }
        goOffline()
        saveServerFile("1PaintersData")
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private val QuizActivity.options get() = listOf(binding.rbOne, binding.rbTwo, binding.rbThree, binding.rbFour)

    /**
     * The key joins the category title and the action, such as painters_four_names; its saved
     * value is the index into fullNames.
     */
    private fun QuizActivity.answer() = fullNames[utils.getCurrentValueFor("painters_${intent.getStringExtra("action_selected")}")]

    private fun QuizActivity.pick(right: Boolean) =
        options.first { (it.text == answer()) == right && it.isClickable }.also { it.performClick() }

    /** The colour the option's background draws in. */
    private fun RadioButton.colour(): Int {
        // setBounds is needed because a background that was never laid out may have empty bounds
        // and draw nothing.
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        background.setBounds(0, 0, 8, 8)
        background.draw(Canvas(bitmap))
        return bitmap.getPixel(4, 4)
    }

    /**
     * A life counts as left while its image still comes from ic_person.
     */
    private fun QuizActivity.lives() = listOf(binding.chanceOne, binding.chanceTwo, binding.chanceThree)
        .map { shadowOf(it.drawable).createdFromResId == R.drawable.ic_person }

    @Test
    fun fourNamesFollowsTheOrderAndScoresRightAnswersByBandToTheResults() {
        // Starting at index 2, question 1 asks fullNames[2], and question 15 wraps to (15 + 1) %
        // 16 = 0.
        utils.setCurrentValueFor("painters_four_names", 2)
        tap("four_names")
        val quiz = openStarted<QuizActivity>()
        // no picture is mapped: the placeholder shows, with no loading dialog left over it
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("16", quiz.binding.tvQuesLimit.text)
        for (question in 1..16) {
            assertEquals("$question/", quiz.binding.tvQueNo.text)
            assertEquals(fullNames[(question + 1) % 16], quiz.answer())
            assertEquals(1, quiz.options.count { it.text == quiz.answer() })
            val diamonds = utils.getTotalDiamonds()
            val option = quiz.pick(true)
            assertEquals(context.getColor(R.color.right_answer), option.colour())
            assertEquals(R.raw.right, played.last().sourceResId)
            idle(1200)
            if (question < 16) {
                // Diamonds per right answer rise by bands of five questions. Question 7, for
                // example, gives listOf(1, 2, 3)[6 / 5] = 2. The 16th answer ends the quiz, so it
                // is not checked.
                assertEquals(listOf(1, 2, 3)[(question - 1) / 5], utils.getTotalDiamonds() - diamonds)
            }
        }
        val results = openStarted<ResultsActivity>()
        assertEquals("16", results.binding.tvResult.text)
        assertEquals(View.GONE, results.binding.rlTryAgain.visibility)
        assertEquals(View.GONE, results.binding.rlContinue.visibility)
    }

    @Test
    fun wrongAnswersCostTheLivesThenShowTheAnswerAndTheResults() {
        tap("four_names")
        val quiz = openStarted<QuizActivity>()
        // Each wrong pick turns off the rightmost life still on.
        assertEquals(listOf(true, true, true), quiz.lives())
        val wrong = quiz.pick(false)
        assertEquals(context.getColor(R.color.wrong_answer), wrong.colour())
        assertEquals(R.raw.wrong, played.last().sourceResId)
        assertEquals(listOf(true, true, false), quiz.lives())
        quiz.pick(false)
        quiz.pick(false)
        assertEquals(listOf(false, false, false), quiz.lives())
        idle(200)
        assertEquals(context.getColor(R.color.right_answer), quiz.options.first { it.text == quiz.answer() }.colour())
        idle(2000)
        assertEquals("1", openStarted<ResultsActivity>().binding.tvResult.text)
    }

    @Test
    fun oneMinuteMovesOnAfterEachAnswerAndCountsTheWrongOnesUntilTheTimeRunsOut() {
        tap("one_minute_names")
        val quiz = openStarted<QuizActivity>()
        assertEquals(View.GONE, quiz.binding.cvLife.visibility)
        assertEquals(View.VISIBLE, quiz.binding.cvTimer.visibility)
        idle(1000)
        assertTrue(quiz.binding.tvTimer.text.isNotEmpty())
        val diamonds = utils.getTotalDiamonds()
        quiz.pick(true)
        idle(200)
        // A right answer moves on within 200 ms and adds one diamond at the first band; a wrong
        // one moves on within a second and adds none.
        assertEquals("2/", quiz.binding.tvQueNo.text)
        assertEquals(diamonds + 1, utils.getTotalDiamonds())
        quiz.pick(false)
        idle(1000)
        assertEquals("3/", quiz.binding.tvQueNo.text)
        assertEquals(diamonds + 1, utils.getTotalDiamonds())
        // 61 seconds runs past the one-minute limit.
        idle(61000)
        val results = openStarted<ResultsActivity>()
        // three questions attempted, one of them wrong
        assertEquals("2", results.binding.tvResult.text)
        assertEquals("4 Names - 1 Minute", results.binding.tvQuizType.text)
        // trying again starts from no wrong answers: one question attempted, none wrong
        results.binding.rlTryAgain.performClick()
        openStarted<QuizActivity>()
        idle(61000)
        assertEquals("1", openStarted<ResultsActivity>().binding.tvResult.text)
    }

    private fun noOtherStart() = assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

    @Test
    fun oneMinuteAnsweredToTheEndOrClosedByAPictureOpensNoLaterResults() {
        tap("one_minute_names")
        val quiz = openStarted<QuizActivity>()
        // Sixteen right answers end the quiz before the timer does, and the timer must not open a
        // second results screen later.
        repeat(16) {
            quiz.pick(true)
            idle(200)
        }
        openStarted<ResultsActivity>()
        idle(61000)
        noOtherStart()

        // a picture that cannot be downloaded closes the quiz, which the system then destroys
        startServer().stop()
        for (painter in 1..16) utils.setImgByName("painter%02d".format(painter), "imgPortraitMan")
        tap("one_minute_names")
        // Built by hand rather than with openStarted, so the controller is kept and can destroy
        // the activity.
        val closed = Robolectric.buildActivity(QuizActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        waitFor("the message") { ShadowToast.getTextOfLatestToast() != null }
        idle(500)
        assertTrue(closed.get().isFinishing)
        closed.destroy()
        idle(61000)
        noOtherStart()
    }

    @Test
    fun aTapWhileAnAnswerShowsIsNotScoredAgain() {
        tap("one_minute_names")
        val timed = openStarted<QuizActivity>()
        // The second wrong pick comes while the first answer shows, so a second later the quiz has
        // moved on only once.
        timed.pick(false)
        timed.pick(false)
        idle(1000)
        assertEquals("2/", timed.binding.tvQueNo.text)

        tap("four_names")
        val quiz = openStarted<QuizActivity>()
        quiz.pick(true)
        quiz.pick(false)
        idle(1200)
        assertEquals(listOf(true, true, true), quiz.lives())
        // With one attempt left, the next wrong pick ends the quiz. The pick after it must not
        // open a second results screen.
        quiz.attemptsAvailable = 1
        quiz.pick(false)
        quiz.pick(false)
        idle(2000)
        openStarted<ResultsActivity>()
        noOtherStart()
    }

    @Test
    fun anEmptySavedFileOpensTheQuizWithNoQuestion() {
        File(context.filesDir, "PaintersData").writeText("")
        tap("four_names")
        openStarted<QuizActivity>()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** Answers [right] questions of a 4 Names quiz, loses at the next one, then opens the results. */
    private fun results(right: Int = 0): ResultsActivity {
        tap("four_names")
        val quiz = openStarted<QuizActivity>()
        repeat(right) {
            quiz.pick(true)
            idle(1200)
        }
        repeat(3) { quiz.pick(false) }
        idle(2200)
        return openStarted()
    }

    @Test
    fun resultsShowTheScoresAndTryAgainOrOtherLevels() {
        // This saved best of 5 is above this run's score, so it is the best shown.
        context.getSharedPreferences("AM_CRNT_STATS", 0).edit().putInt("painters_four_names_best", 5).commit()
        val results = results()
        assertEquals("1", results.binding.tvResult.text)
        assertEquals("5", results.binding.tvBest.text)
        assertEquals("50", results.binding.tvDiamonds.text)
        assertEquals(SimpleDateFormat("dd MMM yyyy").format(Date()), results.binding.tvDate.text)
        assertEquals("4 Names", results.binding.tvQuizType.text)
        assertEquals("Painters", results.binding.tvTitleTest.text)
        assertFalse(results.binding.rlContinue.isEnabled)

        results.binding.rlTryAgain.performClick()
        // Trying again resets the saved index to 1, so question 1 asks fullNames[1].
        assertEquals(1, utils.getCurrentValueFor("painters_four_names"))
        val again = openStarted<QuizActivity>()
        assertEquals("1/", again.binding.tvQueNo.text)
        assertEquals(fullNames[1], again.answer())

        results.binding.rlOtherLevels.performClick()
        openStarted<MainActivity>()
    }

    @Test
    fun continueTakes300DiamondsAndGoesOnFromTheCount() {
        utils.updateTotalDiamondsBy(300)
        val results = results(2)
        assertTrue(results.binding.rlContinue.isEnabled)
        results.binding.rlContinue.performClick()
        // Starting from 50, the run adds 300 plus one for each of two right answers, making 352.
        // Continuing takes 300, which leaves 52.
        assertEquals(52, utils.getTotalDiamonds())
        assertEquals("3/", openStarted<QuizActivity>().binding.tvQueNo.text)
    }

    @Test
    fun aWatchedRewardedAdAdds300Diamonds() {
        val results = results()
        assertTrue(results.binding.rlWatchAdd.isEnabled)
        results.binding.rlWatchAdd.performClick()
        // The 50 from the run plus 300 from the reward.
        assertEquals(350, utils.getTotalDiamonds())
        assertEquals("350", results.binding.tvDiamonds.text)
    }
}
