/*
 * Shows the score screen after a quiz round, built from the counts, title, mode and data that
 * arrive as intent extras. The correct count is compared against a best score through Utils. The
 * current diamond balance is shown, and every balance change goes through showUpdatedDiamonds. Try
 * Again restarts the quiz from zero, Continue spends 300 diamonds to resume with the carried
 * counts, and Other Levels opens MainActivity. A rewarded ad is loaded at start and retried with
 * growing delays when it fails; once loaded it enables the watch button, and finishing it grants
 * 300 diamonds.
 */
package welvirex.fmsppl.ui

import welvirex.fmsppl.R
import welvirex.fmsppl.databinding.ActivityResultsBinding
import welvirex.fmsppl.utils.Utils
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxRewardedAd
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class ResultsActivity : AppCompatActivity() {
    lateinit var binding: ActivityResultsBinding
    private lateinit var utils: Utils
    private lateinit var dataUrl: String
    lateinit var type: String
    private lateinit var actionSelected: String
    private lateinit var adView: MaxAdView
    /**
     * Stays 0 unless the mode is one_minute_names, so in every other mode the correct count equals
     * the attempted count.
     */
    private var answeredWrong = 0
    private var questionsAttempted = 0
    private lateinit var pageTitle: String
    private lateinit var rewardedAd: MaxRewardedAd
    /**
     * Counts load failures in a row and is reset to 0 by onAdLoaded; it is a Double so it can feed
     * pow directly.
     */
    private var retryAttempt = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        utils = Utils(this)
        if (utils.showAds()) {
            loadBanner()
        }
        createRewardedAd()

        // A missing extra becomes the text "null" here, because toString on a null String? returns
        // that text rather than throwing.
        type = intent.getStringExtra("type").toString()

        binding.pageTitle.text = getString(R.string.app_name)
        binding.tvTitleTest.text = utils.getMainDisplayName(intent.getStringExtra("title").toString())

        val df = SimpleDateFormat("dd MMM yyyy")
        val currentDateTime = df.format(Calendar.getInstance().time)
        binding.tvDate.text = currentDateTime

        dataUrl = intent.getStringExtra("data").toString()
        actionSelected = intent.getStringExtra("actionSelected").toString()
        binding.tvQuizType.text = utils.getActionDisplayText(actionSelected)

        if (actionSelected == "one_minute_names") {
            answeredWrong = intent.getIntExtra("answeredWrong", 0)
        }

        questionsAttempted = intent.getIntExtra("questionsAttempted", 0)
        // For example, 10 attempted with 3 wrong shows 7.
        val correctAnswered = questionsAttempted - answeredWrong
        binding.tvResult.text = correctAnswered.toString()
        val totalQuestions = intent.getIntExtra("totalQuestions", 0)
        pageTitle = intent.getStringExtra("title").toString()
        // The key joins title and mode, so "Level1" with "one_minute_names" gives
        // "Level1_one_minute_names"; Try Again uses the same key.
        val presentKey = "${pageTitle}_${actionSelected}"
        binding.tvBest.text = utils.getBestScoreFor(presentKey, correctAnswered).toString()

        // Passing 0 changes nothing and only shows the stored balance.
        showUpdatedDiamonds(0)

        binding.rlTryAgain.setOnClickListener {
            // Raises the counter stored under this key by one before restarting from zero.
            utils.setCurrentValueFor(presentKey, utils.getCurrentValueFor(presentKey) + 1)
            loadQuiz(1)
        }


        // The balance is checked only once, here; with fewer than 300 diamonds Continue is
        // disabled and drawn dark.
        if (utils.getTotalDiamonds() < 300) {
            binding.rlContinue.isEnabled = false
            binding.rlContinue.setCardBackgroundColor(resources.getColor(R.color.m_black))
        } else {
            binding.rlContinue.setOnClickListener {
                // The 300 diamonds are taken before the quiz resumes with its counts.
                showUpdatedDiamonds(-300)
                loadQuiz(0)
            }
        }

        binding.rlOtherLevels.setOnClickListener { otherLevels() }

        // The watch button starts disabled; onAdLoaded turns it on.
        binding.rlWatchAdd.isEnabled = false
        binding.rlWatchAdd.setCardBackgroundColor(resources.getColor(R.color.m_black))

        binding.rlWatchAdd.setOnClickListener {
            // A tap while no ad is ready does nothing.
            if (rewardedAd.isReady) {
                rewardedAd.showAd()
            }
        }

        // A full score such as 10 of 10 hides both retry options, which leaves only Other Levels
        // and the ad button.
        if (totalQuestions == correctAnswered) {
            binding.rlTryAgain.visibility = View.GONE
            binding.rlContinue.visibility = View.GONE
        }
    }

    private fun createRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance(getString(R.string.results_rewarded_ad), this)

        rewardedAd.setListener(object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd?) {
                Log.i("QUIZ_DEBUG", "onAdLoaded")
                // Rewarded ad is ready to be shown. rewardedAd.isReady() will now return true.

                // Reset retry attempt
                retryAttempt = 0.0
                // Lights the watch button now that an ad can be shown.
                binding.rlWatchAdd.isEnabled = true
                binding.rlWatchAdd.setCardBackgroundColor(resources.getColor(R.color.white))
            }

            override fun onAdDisplayed(ad: MaxAd?) {
                Log.i("QUIZ_DEBUG", "onAdDisplayed")
            }

            override fun onAdHidden(ad: MaxAd?) {
                Log.i("QUIZ_DEBUG", "onAdHidden")
                // Rewarded ad is hidden. Pre-load the next ad
                rewardedAd.loadAd()
            }

            override fun onAdClicked(ad: MaxAd?) {
                Log.i("QUIZ_DEBUG", "onAdClicked")
            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                Log.i("QUIZ_DEBUG", "onAdLoadFailed")

                // Rewarded ad failed to load
                // Retry with exponentially higher delays up to a maximum delay of 64 seconds

                retryAttempt++
                val delayMillis = TimeUnit.SECONDS.toMillis(
                    2.0.pow(
                        Math.min(
                            6.0,
                            retryAttempt
                        )
                    ).toLong()
                )

                // The delay is 2 raised to min(6, attempts) seconds: the 1st failure waits 2 s,
                // the 3rd waits 8 s, and from the 6th on it stays at 64 s.
                Handler().postDelayed({ rewardedAd.loadAd() }, delayMillis)
            }

            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                Log.i("QUIZ_DEBUG", "onAdDisplayFailed")
                // Rewarded ad failed to display. Load the next ad.
                rewardedAd.loadAd()
            }

            override fun onRewardedVideoStarted(ad: MaxAd?) {
                Log.i("QUIZ_DEBUG", "onRewardedVideoStarted")
            }

            override fun onRewardedVideoCompleted(ad: MaxAd?) {
                Log.i("QUIZ_DEBUG", "onRewardedVideoCompleted")
            }

            override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
                Log.i("QUIZ_DEBUG", "onUserRewarded")
                // Rewarded ad was displayed and user should receive the reward
                val rewardLabel = reward!!.label
                val rewardAmount = reward.amount
                println("Rewarded user: $rewardAmount $rewardLabel")
                // The reward's own amount is only printed; the user always gets a fixed 300
                // diamonds, and the label shows the new balance.
                showUpdatedDiamonds(300)
            }
        })
        rewardedAd.loadAd()
    }

    private fun showUpdatedDiamonds(diamonds: Int) {
        if (diamonds != 0) {
            // A positive value adds diamonds and a negative one spends them.
            utils.updateTotalDiamondsBy(diamonds)
        }
        val updatedDiamonds = utils.getTotalDiamonds()
        binding.tvDiamonds.text = updatedDiamonds.toString()
    }


    private fun otherLevels() {
        val intent = Intent(this, MainActivity::class.java)
        // Finishing first keeps this screen out of the back stack, so Back from the next screen
        // does not return here.
        finish()
        startActivity(intent)
    }

    private fun loadQuiz(option: Int) {
        val intent = Intent(this, QuizActivity::class.java)
        intent.putExtra("data", dataUrl)
        when (option) {
            // Option 0 is Continue, which carries the counts; any other value is a fresh start.
            0 -> {
                // Continuing carries the attempted and wrong counts forward as the starting score
                // instead of resetting them.
                intent.putExtra("presentScore", questionsAttempted)
                intent.putExtra("answeredWrong", answeredWrong)
            }
            else -> {
                // A fresh start sends no answeredWrong extra.
                intent.putExtra("presentScore", 0)
            }
        }
        intent.putExtra("title", pageTitle)
        // The mode is sent under the key "action_selected", while this screen reads it as
        // "actionSelected".
        intent.putExtra("action_selected", actionSelected)
        intent.putExtra("type", type)
        finish()
        startActivity(intent)
    }

    private fun loadBanner() {
        // The banner view comes from the layout and is set only when ads are shown, which is why
        // onDestroy checks it.
        adView = findViewById(R.id.results_act_banner)
        adView.loadAd()
        adView.startAutoRefresh()
    }

    override fun onDestroy() {
        // The banner only exists when ads are shown
        if (::adView.isInitialized) {
            adView.destroy()
        }
        // The rewarded ad is shared, so it keeps no listener of this finished screen.
        rewardedAd.setListener(null)
        super.onDestroy()
    }
}
