/*
 * Screen that checks a six-digit OTP sent to a phone number passed in the launch intent. onCreate
 * reads the number, starts a 60-second resend countdown and registers an SMS Retriever receiver,
 * so an arriving code can fill the six digit fields through onPaste. The sign-in button joins the
 * fields and sends them through VolleySingleton. Its callback, verifyOtpOnResponse, stores the
 * first user record in the vipulInsurance preferences and routes the user by type. Resend clears
 * the fields and calls sendOtp, and a successful reply restarts the countdown; onDestroy releases
 * the receiver and the timer.
 */
package com.ixnedex.vipulselfcare.activities

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.android.volley.VolleyError
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import com.ixnedex.vipulselfcare.R
import com.ixnedex.vipulselfcare.databinding.ActivityVerifyOtpBinding
import com.ixnedex.vipulselfcare.helpers.Constants
import com.ixnedex.vipulselfcare.helpers.ItemDataSourceUsername
import com.ixnedex.vipulselfcare.models.LoginResponse
import com.ixnedex.vipulselfcare.network.VolleySingleton
import com.ixnedex.vipulselfcare.receiver.OTPReceiveListener
import com.ixnedex.vipulselfcare.receiver.OtpBroadcastReceiver
import com.ixnedex.vipulselfcare.utils.OTPEditText

import java.text.DecimalFormat

import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the listener for both send and verify requests and for paste events from each
 * OTPEditText.
 */
class VerifyOtpActivity : BaseActivity(), VolleySingleton.SendOtpListener, VolleySingleton.VerifyOtpListener, OTPEditText.Listener {

    /**
     * Set in onCreate; every later use forces it with !!, so touching views before setContentView
     * would throw.
     */
    private var binding : ActivityVerifyOtpBinding? =null
    /**
     * Read from the "number" extra and passed unchanged to both sendOtp and verifyOtp; it is null
     * if the extra is absent.
     */
    private var number : String? = null
    /**
     * Non-null only while registered; unregisterOtpReceiver sets it back to null, so a second
     * unregister is skipped.
     */
    private var otpBroadcastReceiver: OtpBroadcastReceiver? = null
    /**
     * At most one countdown exists, because startOtpResendTimer cancels the old one before
     * replacing it.
     */
    private var timer : CountDownTimer? = null

    companion object{
        @JvmStatic
        fun getActivityIntent(context: Context?, number : String?) : Intent{
            val intent = Intent(context, VerifyOtpActivity ::class.java)
            // The key must match the one read in onCreate.
            intent.putExtra("number", number)
            return intent
        }
    }

    /**
     * This method is called if any volley request fails
     * @param volleyError Volley Error
     */
    override fun sendOtpOnErrorResponse(volleyError: VolleyError) {
        dismissProgressDialog()
        showVolleyErrorResponseMessage(volleyError)
    }

    /**
     * This method will be called once the sent otp request is completed
     * @param jsonObject JsonObject returned by the send otp request
     */
    override fun sendOtpOnResponse(jsonObject: JSONObject) {
        dismissProgressDialog()
        try {
            // Expects {"data":[{...}]} and reads only the first element; a missing or empty array
            // throws JSONException, which is handled below.
            val jsonArray = jsonObject.getJSONArray("data")
            val json = jsonArray.getJSONObject(0)
            // The key is upper-case "ERROR" here, unlike "error" in verifyOtpOnResponse. An empty
            // value does not count as an error and falls through to the Message check.
            if (json.has("ERROR")) {
                val error = json.getString("ERROR")
                if (error.isNotEmpty()) {
                    Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
                    return
                }
            }
            if (json.has("Message")) {
                val message = json.getString("Message")
                // An empty message ends silently, with no toast and no timer restart.
                if (message.isEmpty()) {
                    return
                }
                // Restarting hides the resend link again for another 60 seconds.
                startOtpResendTimer()
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Something went wrong!!", Toast.LENGTH_SHORT).show()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            showJsonExceptionMessage(e)
        }
    }

    /**
     * This method is called if any volley request fails.
     * @param volleyError Volley Error
     */
    override fun verifyOtpOnErrorResponse(volleyError: VolleyError) {
        dismissProgressDialog()
        showVolleyErrorResponseMessage(volleyError)
    }

    /**
     * This method will be called once the verify otp request is completed
     * @param jsonObject JsonObject returned by the verify otp request
     */
    override fun verifyOtpOnResponse(jsonObject: JSONObject) {
        dismissProgressDialog()
        try {
            val jsonArray = jsonObject.getJSONArray("data")
            val json = jsonArray.getJSONObject(0)
            // This inner catch returns early, so nothing is stored and no navigation happens when
            // the error field cannot be read.
            try {
                if (json.has("error")) {
                    val error = json.getString("error")
                    // An empty error string is treated as success.
                    if (error.isNotEmpty()) {
                        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
                        return
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                showJsonExceptionMessage(e)
                return
            }

            val sharedPreferences =
                getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()

            val gson = Gson()
            // The whole response is parsed again with Gson. data[0] is the same record read as
            // json above, and it is saved whole as JSON under Constants.userDetails.
            val loginResponse = gson.fromJson(jsonObject.toString(), LoginResponse::class.java)
            val listData = loginResponse.data[0]
            val jsonStringData = gson.toJson(listData)
            editor.putString(Constants.userDetails, jsonStringData)
            // commit writes synchronously before the per-field values below.
            editor.commit()



            val userId = listData.userName
            val policy = listData.policyNo
            val cardNo = listData.cardNo
            val userType = listData.userType
            val displayName = listData.displayName

            // A second editor on the same preferences file; each commit writes all puts made on it
            // so far.
            val editor2 =
                getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE).edit()

            // With a null userType, only userDetails is saved and the user stays on this screen.
            if (userType != null) {
                editor2.putString("userType", userType)
                editor2.commit()

                // Type A stores the username without passing it through removeWhiteSpaces and also
                // sets ItemDataSourceUsername.User.
                if (userType.equals("A",ignoreCase = true)) {
                    if (userId != null) {
                        editor2.putString("username", userId)
                        ItemDataSourceUsername.User = userId
                        editor2.commit()
                    }
                    // Writing an empty string replaces any policy number left from an earlier
                    // login.
                    editor2.putString("policyNo", "")
                    editor2.commit()

                    if (cardNo != null) {
                        val cardNumber = removeWhiteSpaces(cardNo)
                        println("cardNo :" + cardNumber + "end")
                        editor2.putString("cardNo", cardNumber)
                        editor2.commit()
                    }
                    if (displayName != null) {
                        val DisplayName = removeWhiteSpaces(displayName)
                        println("DisplayName :" + DisplayName + "end")
                        editor2.putString("displayname", DisplayName)
                        editor2.commit()
                    }
                } else if (userType.equals("U",ignoreCase = true)) {
                    if (userId != null) {
                        val Id = removeWhiteSpaces(userId)
                        println("username :" + Id + "end")
                        editor2.putString("username", Id)
                        editor2.commit()
                    }
                    if (policy != null) {
                        val Policy = removeWhiteSpaces(policy)
                        println("policyNo :" + Policy + "end")
                        editor2.putString("policyNo", Policy)
                        editor2.commit()
                    }

                    if (cardNo != null) {
                        val cardNumber = removeWhiteSpaces(cardNo)
                        println("cardNo :" + cardNumber + "end")
                        editor2.putString("cardNo", cardNumber)
                        editor2.commit()
                    }
                    if (displayName != null) {
                        val DisplayName = removeWhiteSpaces(displayName)
                        println("DisplayName :" + DisplayName + "end")
                        editor2.putString("displayname", DisplayName)
                        editor2.commit()
                    }
                } else if (userType.equals("H",ignoreCase = true)) {
                    if (userId != null) {
                        val Id = removeWhiteSpaces(userId)
                        editor2.putString("username", Id)
                        editor2.commit()
                    }

                    if (policy != null) {
                        val Policy = removeWhiteSpaces(policy)
                        editor2.putString("policyNo", Policy)
                        editor2.commit()
                    }
                }
                // For any type other than A, U or H, goToMenuActivity starts nothing and this
                // screen remains.
                goToMenuActivity(userType)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            showJsonExceptionMessage(e)
        }
    }

    /**
     * This method takes user to he Menu Activity based on their user type.
     * @param userType user type
     */
    private fun goToMenuActivity(userType: String) {
        var intent: Intent? = null
        if (userType.equals("A", ignoreCase = true)) {
            intent = Intent(this, ChangepolicyActivity::class.java)
        } else if (userType.equals("U", ignoreCase = true)) {
            intent = Intent(this, HomeActivityNew::class.java)
        } else if (userType.equals("H", ignoreCase = true)) {
            intent = Intent(this, HrMenuActivity::class.java)
        }
        if (intent != null) {
            startActivity(intent)
            // finishAffinity also closes the activities below this one in the task, so Back does
            // not return to the OTP flow.
            finishAffinity()
        }
    }

    /**
     * This method is called at the initialization process of this activity.
     *
     * It calls the initListener() method
     *
     * @param savedInstanceState: saved instance state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_otp)
        // Throws if the activity's theme provides no action bar.
        val actionBar = supportActionBar!!
        actionBar.setBackgroundDrawable(ColorDrawable(Color.parseColor("#26C463")))
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setTitle("Verify OTP")

        val bundle = intent.extras
        // Without extras the screen closes at once; extras without a "number" key leave number
        // null instead.
        if (bundle == null) {
            finish()
            return
        }

        number = bundle.getString("number")
        binding!!.tvOtpText.text = getString(R.string.text_verify_otp, number)
        initListener()
        // The countdown starts at once, before any send request from this screen. The receiver is
        // registered before the retriever starts.
        startOtpResendTimer()
        setupListener()
        setBroadCastReceiver()
        startSMSRetrieverClient()
    }

    /**
     * This method sets the listener to each of the OTP Edit Text
     */
    private fun setupListener() {
        // Each field reports pasted text to onPaste.
        binding!!.etOne.setListener(this)
        binding!!.etTwo.setListener(this)
        binding!!.etThree.setListener(this)
        binding!!.etFour.setListener(this)
        binding!!.etFive.setListener(this)
        binding!!.etSix.setListener(this)
    }

    /**
     * This method is called at the destructor process of the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Safe to reach even if a received OTP already unregistered the receiver, because of the
        // null check inside.
        unregisterOtpReceiver()
        if (timer != null) {
            timer!!.cancel()
        }
    }

    /**
     * This method is called at the initialization process of this activity.
     * It initializes the listener for Login Button.
     */
    private fun initListener() {
        binding!!.btnSignIn.setOnClickListener {
            val et1 : String = binding!!.etOne.text.toString()
            val et2 : String = binding!!.etTwo.text.toString()
            val et3 : String = binding!!.etThree.text.toString()
            val et4 : String = binding!!.etFour.text.toString()
            val et5 : String = binding!!.etFive.text.toString()
            val et6 : String = binding!!.etSix.text.toString()
            // Each field adds its whole text. For example, fields 1,2,empty,4,5,6 give "12456",
            // with length 5, so the toast shows instead of a request.
            val otp = et1 + et2 + et3 + et4 + et5 + et6

            if (otp.isEmpty() || otp.length != 6) Toast.makeText(
                this,
                "Please enter valid otp",
                Toast.LENGTH_SHORT
            ).show()
            else verifyOtp(otp)
        }

        binding!!.tvResendOtp.setOnClickListener {
            // The fields are cleared before the new request, so an old code cannot be submitted
            // with the new one.
            binding!!.etOne.text?.clear()
            binding!!.etThree.text?.clear()
            binding!!.etTwo.text?.clear()
            binding!!.etFour.text?.clear()
            binding!!.etFive.text?.clear()
            binding!!.etSix.text?.clear()
            resendOtp()
        }
    }

    /**
     * This method calls the send otp api
     */
    private fun resendOtp() {
        // The dialog is closed in whichever send callback runs.
        showProgressDialog()
        val volleySingleton = VolleySingleton.getInstance()
        // The listener is set before every call so the singleton reports back to this activity.
        volleySingleton.setSendOtpListener(this)
        volleySingleton.sendOtp(number)
    }

    /**
     * This method sets OTP timer
     */
    private fun startOtpResendTimer() {
        if (timer != null) {
            timer!!.cancel()
        }

        // Runs 60000 ms in total and ticks every 1000 ms.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(l: Long) {
                // Visibility is set on every tick, so a restart after onFinish hides the resend
                // link again.
                binding!!.tvTextShouldArrive.visibility = View.VISIBLE
                binding!!.tvOtpNotReceived.visibility = View.GONE
                binding!!.tvResendOtp.visibility = View.GONE
                val formatter = DecimalFormat("00")
                // For example, l = 45500 gives minutes 45500/60000 % 60 = 0 ("00") and seconds
                // 45500/1000 % 60 = 45, so the text shows "00:45".
                val minutes = formatter.format(l / 60000 % 60)
                val seconds = formatter.format(l / 1000 % 60)
                val time = "$minutes:$seconds"
                binding!!.tvTextShouldArrive.text = getString(R.string.text_the_text_should_arrive_within, time)
            }

            // Only after the countdown ends can the user request a new code.
            override fun onFinish() {
                binding!!.tvTextShouldArrive.visibility = View.GONE
                binding!!.tvOtpNotReceived.visibility = View.VISIBLE
                binding!!.tvResendOtp.visibility = View.VISIBLE
            }
        }
        timer!!.start()
    }

    /**
     * This method sets the OTP broadcast receiver
     */
    private fun setBroadCastReceiver() {
        otpBroadcastReceiver = OtpBroadcastReceiver()
        registerReceiver(
            otpBroadcastReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        )

        // A received code fills the fields and then unregisters the receiver, so only the first
        // code is used; the user still has to press sign-in.
        otpBroadcastReceiver?.setListener(object : OTPReceiveListener {
            override fun onOTPReceived(otp: String?) {
                Log.d("", "OTP Received $otp")
                onPaste(otp)
                unregisterOtpReceiver()
            }

            // A timeout is only logged, and the fields are left for manual entry.
            override fun onOTPTimeOut() {
                Log.d("", "OTP Timeout ")
            }
        })
    }

    /**
     * This method unregisters the OTP broadcast receiver
     *
     */
    fun unregisterOtpReceiver() {
        if (otpBroadcastReceiver != null) {
            unregisterReceiver(otpBroadcastReceiver)
            otpBroadcastReceiver = null
        }
    }

    /**
     * This method calls the start sms retriever client method.
     */
    private fun startSMSRetrieverClient() {
        // The success and failure listeners are empty, so a failed start leaves manual entry as
        // the only path.
        val client = SmsRetriever.getClient(this)
        val task = client.startSmsRetriever()
        task.addOnSuccessListener { }
        task.addOnFailureListener { }
    }

    /**
     * This method calls the verify otp api
     * @param otp OTP
     */
    private fun verifyOtp(otp: String) {
        // The dialog is closed in whichever verify callback runs.
        showProgressDialog()
        val volleySingleton = VolleySingleton.getInstance()
        volleySingleton.setVerifyOtpListener(this)
        volleySingleton.verifyOtp(number, otp)
    }

    /**
     * This method is called if user has pasted OTP
     * @param otp OTP
     */
    override fun onPaste(otp: String?) {
        // Null codes and codes of any length other than 6 are ignored. For example, "123456" puts
        // 1 in etOne through 6 in etSix.
        if (otp != null && otp.length == 6) {
            binding!!.etOne.setText(otp[0].toString())
            binding!!.etTwo.setText(otp[1].toString())
            binding!!.etThree.setText(otp[2].toString())
            binding!!.etFour.setText(otp[3].toString())
            binding!!.etFive.setText(otp[4].toString())
            binding!!.etSix.setText(otp[5].toString())
            // Places the cursor after the single digit in the last field.
            binding!!.etSix.setSelection(1)
        }
    }
}
