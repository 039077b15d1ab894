/*
 * Runs one picture quiz round. It loads a JSON array of entries from a local file or the server,
 * shows each entry's picture with four name options, scores each tap and hands the totals to
 * ResultsActivity. onCreate reads the intent, picks the answer key and the mode, then downloads or
 * reads the data. Both paths end in showData, which draws a question and installs the radio
 * listener. The listener marks the choice and, after a Handler delay, calls answeredRight to
 * advance or showResultPage to end. The next entry is picked by a counter that Utils keeps under
 * quizType, used as an index into order, and a CountDownTimer replaces the three lives in the
 * timed mode.
 */
package welvirex.fmsppl.ui

import welvirex.fmsppl.R
import welvirex.fmsppl.databinding.ActivityQuizBinding
import welvirex.fmsppl.utils.LoadingDialog
import welvirex.fmsppl.utils.Reachability
import welvirex.fmsppl.utils.Utils

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.Request
import com.android.volley.toolbox.JsonArrayRequest
import com.applovin.mediation.ads.MaxAdView

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONArray

class QuizActivity : AppCompatActivity() {

    internal lateinit var binding: ActivityQuizBinding
    /**
     * Quiz entries, each with a "picture" key and the key held in typeFullName. Only downloadData
     * and readFileFromLocal set it, and showData, answeredRight and showResultPage read it, so it
     * has to be set before any of them runs.
     */
    private lateinit var dataArray: JSONArray
    /**
     * Result of utils.processURL. It is appended to utils.getServer() for the request, used as the
     * file name under filesDir and passed on to the result page.
     */
    private lateinit var dataPath : String
    private lateinit var loading: LoadingDialog
    private lateinit var utils: Utils
    private lateinit var pageTitle : String
    /**
     * 1-based number of the question on screen. answeredRight compares it with dataArray.length()
     * to end the round, and it is sent as questionsAttempted.
     */
    private var currentQuestionNumber = 0
    /**
     * Values from utils.getOrderedList. getIndex returns one of them and showData subtracts 1
     * before indexing dataArray, so the values are treated as 1-based entry numbers.
     */
    private lateinit var order: IntArray
    private lateinit var typeFullName : String
    lateinit var type : String
    /**
     * Key for the Utils counter, built as "<title>_<action>", so each title and mode pair keeps
     * its own position in order.
     */
    lateinit var quizType : String
    /**
     * Nonzero only when the intent supplies it. showData then uses it once as the question number
     * and resets it to 0.
     */
    private var presentScore = 0
    private lateinit var actionSelected : String
    private lateinit var adView: MaxAdView
    /**
     * Lives in the non-timed mode; the three icons in updateAttemptsUI show this count.
     */
    var attemptsAvailable : Int = 3

    /**
     * Wrong answers in the timed mode. It starts from the intent's value and is sent to the result
     * page.
     */
    private var answeredWrong : Int = 0
    private var countDownTimer: CountDownTimer? = null
     /**
      * 61 000 ms, so the countdown starts just above one minute.
      */
     var startTime = (61 * 1000).toLong() //milliseconds
     /**
      * Last remaining time reported by onTick.
      */
     internal var mili: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        utils = Utils(this)
        // The banner loads only when Utils allows ads, which is why onDestroy checks that adView
        // was initialized.
        if(utils.showAds()) {
            loadBanner()
        }
        pageTitle = this.intent.getStringExtra("title").toString()
        type = this.intent.getStringExtra("type").toString()
        // The JSON key that holds the right answer: "paintingName" for type B in any case,
        // "fullName" for every other type.
        typeFullName =  if(type.equals("B",ignoreCase = true)) "paintingName" else "fullName"
        actionSelected = this.intent.getStringExtra("action_selected").toString()
        presentScore = this.intent.getIntExtra("presentScore",0)
        quizType = "${pageTitle}_${actionSelected}"
        binding.pageTitle.text = utils.getMainDisplayName(pageTitle)
        // Timed mode hides the lives card and starts the timer; any other action hides the timer
        // card and uses lives.
        if(actionSelected=="one_minute_names"){
            binding.cvLife.visibility = View.GONE
            answeredWrong = this.intent.getIntExtra("answeredWrong",0)
            restartCounter(startTime)
            countDownTimer?.start()
        }else{
            binding.cvTimer.visibility = View.GONE
        }
        dataPath = utils.processURL(this.intent.getStringExtra("data").toString())
        loading = LoadingDialog(this)
        loading.startLoading()
        order = utils.getOrderedList(pageTitle)
        // With no local copy, the data is fetched on an IO coroutine. Otherwise the file is read
        // straight away on the main thread.
        if (!utils.isFileAvailable(dataPath)) {
            Log.i("QUIZLOG", "File is Not available")
            GlobalScope.launch(Dispatchers.IO) { downloadData(dataPath) }
        } else {
            Log.i("QUIZLOG", "File is available")
            readFileFromLocal(dataPath)
        }
    }

    /**
     * Cancelling the timer keeps onFinish from opening the result page after the user has left.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        countDownTimer?.cancel()
    }

    /**
     * Replaces any existing timer with a new one of milis length that ticks every second. It does
     * not start it, so the caller must call start(), as onCreate does.
     */
    private fun restartCounter(milis:Long) {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        countDownTimer = object : CountDownTimer(milis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.i("QUIZLOG", "onTick")
                mili = millisUntilFinished
                binding.tvTimer.text = getTime(millisUntilFinished)
            }
            // Time ran out: this ends the round through showResultPage, whatever question is on
            // screen.
            override fun onFinish() {
                Log.i("QUIZLOG", "onFinish")
                binding.tvTimer.text = "00.00"
                showResultPage()
            }
        }
    }

    /**
     * Formats as minutes-within-hour ":" seconds-within-minute with no zero padding. For 61 000
     * ms, minutes is 1 and hours is 0, so seconds is 60 and the text is "1:1". For 5 000 ms the
     * text is "0:5".
     */
    fun getTime(time:Long):String{
        val seconds = (TimeUnit.MILLISECONDS.toMinutes(time)-TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toHours(time))) * 60
        return String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toHours(time))
                , TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.HOURS.toSeconds(TimeUnit.MILLISECONDS.toHours(time)) - seconds)
    }

    private fun showDiamonds() {
        binding.tvDiamonds.text = utils.getTotalDiamonds().toString()
    }

     /**
      * On success the response becomes dataArray, the first question is shown and the array is
      * saved under dataPath. A Volley error or a missing connection falls back to the local file.
      */
     private fun downloadData(dataPath:String) {
        val jsonArrayRequest = JsonArrayRequest(Request.Method.GET,
            utils.getServer()+dataPath, null,
            { response ->
                dataArray = response
                Log.i("QUIZLOG", "volley success")
                showData()
                utils.saveResponse(dataArray,dataPath)
                loading.dismissLoading()
            },
            {error->
                Log.i("QUIZLOG", " volley error")
                readFileFromLocal(dataPath)
            }
        )
        if(Reachability.hasInternetConnected(this)){
            Log.i("QUIZLOG", " hasInternetConnected")
            Utils.requestQueue(this).add(jsonArrayRequest)
        }else{
            Log.i("QUIZLOG", " NO hasInternetConnected")
            readFileFromLocal(dataPath)
        }

    }

    /**
     * The previous question left the chosen button unclickable and tinted, so all four are
     * re-enabled and tinted white before new options are shown.
     */
    private fun setClickable(){
        binding.rbOne.isClickable = true
        binding.rbTwo.isClickable =true
        binding.rbThree.isClickable = true
        binding.rbFour.isClickable =  true
        binding.rbOne.background.setTint(resources.getColor(R.color.white))
        binding.rbTwo.background.setTint(resources.getColor(R.color.white))
        binding.rbThree.background.setTint(resources.getColor(R.color.white))
        binding.rbFour.background.setTint(resources.getColor(R.color.white))
    }

     /**
      * Advances to the next question and fills the screen from dataArray. The loading dialog
      * opened here is closed by displayImage or downloadImageResp once a picture is shown.
      */
     private fun showData() {
        Log.i("QUIZLOG", "showData")
        binding.tvQuesLimit.text = dataArray.length().toString()
         showDiamonds()
         // A resumed quiz starts numbering at presentScore once; every later call counts up by
         // one.
         if (presentScore == 0) {
             ++currentQuestionNumber
         } else
         {
             currentQuestionNumber = presentScore
             presentScore = 0
         }
        binding.tvQueNo.text = currentQuestionNumber.toString()+"/"
        // getIndex returns a 1-based entry number from order, so 1 is subtracted to index
        // dataArray.
        val currentIndex = getIndex()-1
        val dataObject = dataArray.getJSONObject(currentIndex)
        val ans = dataObject.getString(typeFullName)
        val questionImg = dataObject.getString("picture")
        loading.startLoading()
        displayImage(questionImg)
        val options = getOptions(currentIndex,dataArray)
        binding.rbOne.text = options[0]
        binding.rbTwo.text = options[1]
        binding.rbThree.text = options[2]
        binding.rbFour.text = options[3]
        setClickable()
        updateAttemptsUI()
        // The listener compares the checked button's text with the answer and tints it green or
        // red. It then disables only that button, so in lives mode a wrong pick can be followed by
        // another tap on the same question.
        binding.testRadioGroup.setOnCheckedChangeListener{ group, checkedId->
            Log.i("QUIZLOG", "Radio button clicked "+checkedId)
            var dataMatched = false
            if(binding.rbOne.isChecked){
                if(binding.rbOne.text==ans){
                    dataMatched=true
                    binding.rbOne.background.setTint(resources.getColor(R.color.right_answer))
                }else{
                    binding.rbOne.background.setTint(resources.getColor(R.color.wrong_answer))
                }
                binding.rbOne.isClickable= false
            }else if(binding.rbTwo.isChecked){
                if(binding.rbTwo.text==ans){
                    dataMatched=true
                    binding.rbTwo.background.setTint(resources.getColor(R.color.right_answer))
                }else{
                    binding.rbTwo.background.setTint(resources.getColor(R.color.wrong_answer))
                }
                binding.rbTwo.isClickable= false
            }else if(binding.rbThree.isChecked){
                if(binding.rbThree.text==ans){
                    dataMatched=true
                    binding.rbThree.background.setTint(resources.getColor(R.color.right_answer))
                }else{
                    binding.rbThree.background.setTint(resources.getColor(R.color.wrong_answer))
                }
                binding.rbThree.isClickable= false
            }else if(binding.rbFour.isChecked){
                if(binding.rbFour.text==ans){
                    dataMatched=true
                    binding.rbFour.background.setTint(resources.getColor(R.color.right_answer))
                }else{
                    binding.rbFour.background.setTint(resources.getColor(R.color.wrong_answer))
                }
                binding.rbFour.isClickable= false
            }
            if(utils.playSound()) {
                 if (dataMatched) utils.playSound(R.raw.right) else utils.playSound(R.raw.wrong)
            }
            // In the timed mode every answer moves on to the next question, after 1000 ms on a
            // wrong answer and 200 ms on a right one. Wrong answers are counted for the result
            // page instead of costing a life. Once an answer is settled, the listener is removed,
            // so further taps on this question are not scored.
            if(actionSelected=="one_minute_names"){
                binding.testRadioGroup.setOnCheckedChangeListener(null)
                showCorrectAnswer(ans)
                if(!dataMatched) answeredWrong++
                val delayTime = if(!dataMatched) 1000 else 200
                Handler(Looper.getMainLooper()).postDelayed({ answeredRight(dataMatched)}, delayTime.toLong())
            }else if (!dataMatched) {
                Log.i("QUIZLOG", "answeredWrong")
                val attemptsLeft = answeredWrong()
                if (attemptsLeft == 0) {
                    binding.testRadioGroup.setOnCheckedChangeListener(null)
                    Handler(Looper.getMainLooper()).postDelayed({showResultPage()}, 2000)
                    showCorrectAnswer(ans)
                }
            }else{
                Log.i("QUIZLOG", "answeredRight")
                binding.testRadioGroup.setOnCheckedChangeListener(null)
                // Lives mode, right pick: the 1200 ms delay keeps the green tint visible before
                // the next question.
                Handler(Looper.getMainLooper()).postDelayed({answeredRight(true)}, 1200)
            }
        }
    }

    /**
     * After 200 ms, tints green the first option whose text equals ans. Options are compared in
     * the order one to four.
     */
    private fun showCorrectAnswer(ans:String){
        Handler(Looper.getMainLooper()).postDelayed({
            if (binding.rbOne.text == ans) {
                binding.rbOne.background.setTint(resources.getColor(R.color.right_answer))
            } else if (binding.rbTwo.text == ans) {
                binding.rbTwo.background.setTint(resources.getColor(R.color.right_answer))
            } else if (binding.rbThree.text == ans) {
                binding.rbThree.background.setTint(resources.getColor(R.color.right_answer))
            } else if (binding.rbFour.text == ans) {
                binding.rbFour.background.setTint(resources.getColor(R.color.right_answer))
            }
        }, 200)
    }

    /**
     * An empty name from getImgByName shows the img4 placeholder. A stored file that decodes is
     * shown directly. A missing or undecodable file is downloaded again through downloadAndRetry.
     */
    private fun displayImage(imgName : String){
        val url = utils.getImgByName(imgName)
        if(url == ""){
            binding.personImg.setImageDrawable(getDrawable(R.drawable.img4))
            loading.dismissLoading()
        }else if(utils.isFileAvailable(url)){
            val img =  utils.getBitmapFromStorage(url)
            if(img!=null){
                binding.personImg.setImageBitmap(img)
                loading.dismissLoading()
            }else{
                downloadAndRetry(url,imgName)
            }
        }else{
            downloadAndRetry(url,imgName)
        }

    }

    /**
     * Callback passed to utils.downloadImage. On failure the user sees a network error and the
     * activity closes after 500 ms, so no question is left without its picture.
     */
    internal fun downloadImageResp(imgVal: String,status:Boolean){
        Log.i("QUIZLOG", "downloadImageResp : "+status)
        loading.dismissLoading()
        if(status){
            val img = utils.getBitmapFromStorage(imgVal)
            binding.personImg.setImageBitmap(img)
        }else{
            Toast.makeText(this,getString(R.string.network_error),Toast.LENGTH_SHORT).show()
            Handler(Looper.getMainLooper()).postDelayed({finish()}, 500)
        }

    }

    /**
     * Shows the img2 placeholder while utils.downloadImage fetches imgVal, then reports to
     * downloadImageResp.
     */
    private fun downloadAndRetry(imgVal:String,imgName:String){
        binding.personImg.setImageDrawable(getDrawable(R.drawable.img2))
        utils.downloadImage(imgVal,::downloadImageResp)
    }

    internal fun showResultPage() {
        // The result page receives everything needed to restart this same quiz. This activity
        // finishes so that Back does not return to a finished quiz, and its timer cannot open
        // the result page again.
        countDownTimer?.cancel()
        val intent = Intent(this, ResultsActivity::class.java)
        intent.putExtra("questionsAttempted", currentQuestionNumber)
        intent.putExtra("answeredWrong", answeredWrong)
        intent.putExtra("totalQuestions", dataArray.length())
        intent.putExtra("actionSelected", actionSelected)
        intent.putExtra("title", pageTitle)
        intent.putExtra("data", dataPath)
        intent.putExtra("type", type)
        startActivity(intent)
        finish()
    }

    /**
     * Decrements only while above zero, so the count never goes negative. It returns what is left,
     * and 0 means the round is over.
     */
    private fun answeredWrong():Int{
        Log.i("QUIZLOG", "check available attempts")
        if(attemptsAvailable>0) {
            attemptsAvailable--
            updateAttemptsUI()
        }
        Log.i("QUIZLOG", "attemptsAvailable : "+attemptsAvailable)
        return attemptsAvailable
    }

    /**
     * For 1 to 3 lives, that many icons are filled. Any other value, including 0, shows all three
     * as outlines.
     */
    private fun updateAttemptsUI(){
        Log.i("QUIZLOG", "updateAttemptsUI attemptsAvailable : "+attemptsAvailable)
        when (attemptsAvailable) {
            1 -> {
                binding.chanceThree.setImageDrawable(getDrawable(R.drawable.ic_person_outline))
                binding.chanceTwo.setImageDrawable(getDrawable(R.drawable.ic_person_outline))
                binding.chanceOne.setImageDrawable(getDrawable(R.drawable.ic_person))
            }
            2 -> {
                binding.chanceThree.setImageDrawable(getDrawable(R.drawable.ic_person_outline))
                binding.chanceTwo.setImageDrawable(getDrawable(R.drawable.ic_person))
                binding.chanceOne.setImageDrawable(getDrawable(R.drawable.ic_person))
            }
            3 -> {
                binding.chanceThree.setImageDrawable(getDrawable(R.drawable.ic_person))
                binding.chanceTwo.setImageDrawable(getDrawable(R.drawable.ic_person))
                binding.chanceOne.setImageDrawable(getDrawable(R.drawable.ic_person))
            }
            else -> {
                binding.chanceThree.setImageDrawable(getDrawable(R.drawable.ic_person_outline))
                binding.chanceTwo.setImageDrawable(getDrawable(R.drawable.ic_person_outline))
                binding.chanceOne.setImageDrawable(getDrawable(R.drawable.ic_person_outline))
            }
        }
    }

    /**
     * Reaching the last question number ends the round. Otherwise the Utils counter moves one step
     * through order, diamonds are added only for a correct answer and the next question is drawn.
     */
    private fun answeredRight(correct:Boolean){
        if(currentQuestionNumber == dataArray.length()){
            Log.i("QUIZLOG", "answeredRight>> All Questions")
            showResultPage()
        }else {
            Log.i("QUIZLOG", "answeredRight>> Update")
            val currentCount = utils.getCurrentValueFor(quizType)
            utils.setCurrentValueFor(quizType,currentCount+1)
            if(correct)
                updateDiamonds()
            // clearCheck fires the check-changed listener, so a log-only listener is installed
            // first to keep the clear from being scored. showData then installs the real one.
            binding.testRadioGroup.setOnCheckedChangeListener { group, checkedId ->
                Log.i("QUIZLOG", "DUMMY " + checkedId)
            }
            binding.testRadioGroup.clearCheck()
            showData()
        }
    }

    /**
     * The timed mode always gives 1 diamond. In lives mode the reward grows with the question
     * number.
     */
    private fun updateDiamonds(){
        if(actionSelected=="one_minute_names"){
            utils.updateTotalDiamondsBy(1)
        }else{
            // The first matching branch wins, so the overlapping ends fall to the lower tier.
            // Question 5 gives 1 and question 10 gives 2. Numbers from 101 to 150 give 10, and
            // numbers above 150 give nothing.
            when (currentQuestionNumber) {
                in 1 until 6 -> {
                    utils.updateTotalDiamondsBy(1)
                }
                in 5 until 11 -> {
                    utils.updateTotalDiamondsBy(2)
                }
                in 10 until 21 -> {
                    utils.updateTotalDiamondsBy(3)
                }
                in 20 until 31 -> {
                    utils.updateTotalDiamondsBy(4)
                }
                in 30 until 41 -> {
                    utils.updateTotalDiamondsBy(5)
                }
                in 40 until 51 -> {
                    utils.updateTotalDiamondsBy(6)
                }
                in 50 until 61 -> {
                    utils.updateTotalDiamondsBy(7)
                }
                in 60 until 81 -> {
                    utils.updateTotalDiamondsBy(8)
                }
                in 80 until 101 -> {
                    utils.updateTotalDiamondsBy(9)
                }
                in 100 until 151 -> {
                    utils.updateTotalDiamondsBy(10)
                }
            }
        }
    }

    // the answer plus three entries 5, 10 and 15 places further on, wrapped to the start of the list
    private fun getOptions(currentIndex: Int,jsonArray: JSONArray):Array<String>{
        val options = arrayOf("One","Two","Three","Four")
        // For 20 entries and currentIndex 12, the indexes 12, 17, 22 and 27 become 12, 17, 2 and
        // 7. An index equal to the length becomes 0.
        val indexValues = arrayOf(currentIndex, currentIndex+5, currentIndex+10, currentIndex+15)
        for(i in 0..3){
            if(indexValues[i]>jsonArray.length()){
                indexValues[i] = indexValues[i]-jsonArray.length()
            }else if(indexValues[i]==jsonArray.length()){
                indexValues[i] = 0
            }
            val dataObject = jsonArray.getJSONObject(indexValues[i])
            options[i] = dataObject.getString(typeFullName)
        }
        // Shuffling places the correct name, always taken from currentIndex, at a random button.
        shuffle(options)
        return options
    }

    private fun shuffle(list : Array<String>){
        list.shuffle()
    }

    /**
     * Reads this quiz's counter from Utils. When it equals order.size, it is reset to 0 and the
     * first entry of order is used, so the quiz starts over.
     */
    private fun getIndex():Int{
        val currentValue = utils.getCurrentValueFor(quizType)
        var currentIndex : Int
        if(currentValue==order.size){
            utils.setCurrentValueFor(quizType,0)
            currentIndex=order[0]
        }else{
            currentIndex=order[currentValue]
        }
        return currentIndex
    }

    /**
     * Closes the loading dialog, then parses the file under filesDir and shows the first question.
     * A missing or empty file leaves no question on screen.
     */
    private fun readFileFromLocal(path: String){
        loading.dismissLoading()
        val file = File(filesDir, path)
        if(file.exists()){
            val data = file.readText()
            if(data.isNotEmpty()){
                dataArray=JSONArray(data)
                showData()
            }else{
                Reachability.hasInternetConnected(this)
            }
        }
    }

    /**
     * Looks up the banner by id, then loads it and keeps it refreshing. The view is released in
     * onDestroy.
     */
    private fun loadBanner() {
        adView = findViewById(R.id.quiz_act_banner)
        adView.loadAd()
        adView.startAutoRefresh()
    }
    /**
     * Cancelling here as well stops the timer from opening a result page from a destroyed
     * activity.
     */
    override fun onDestroy() {
        if (::adView.isInitialized) adView.destroy()
        countDownTimer?.cancel()
        super.onDestroy()
    }

}
