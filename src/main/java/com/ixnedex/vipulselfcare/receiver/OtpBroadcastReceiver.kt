/*
 * Turns SMS Retriever broadcasts into listener callbacks: a successful retrieval passes on the
 * first six-digit run in the message, and a timeout calls onOTPTimeOut. The listener must be set
 * through setListener before broadcasts arrive, otherwise the results are dropped.
 */
package com.ixnedex.vipulselfcare.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Matcher
import java.util.regex.Pattern

class OtpBroadcastReceiver : BroadcastReceiver() {

    private var otpReceiveListener: OTPReceiveListener? = null

    override fun onReceive(context: Context?, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras ?: return
            // Broadcasts that have no extras or no Status return silently.
            val status = extras[SmsRetriever.EXTRA_STATUS] as? Status ?: return
            val smsMessage: String?

          when (status.statusCode) {
              // Status codes other than SUCCESS and TIMEOUT fall through without any callback.
              CommonStatusCodes.SUCCESS -> {
                  // Get SMS Message
                  smsMessage = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as? String
                  // A missing message body skips the callback entirely.
                  smsMessage?.let {
                      // Extract the otp by using regEx
                      val pattern: Pattern = Pattern.compile("(\\d{6})")
                      val matcher: Matcher = pattern.matcher(smsMessage)
                      var extractedOTP: String? = null
                      // find takes the first six digits in a row, so "code 1234567" gives
                      // "123456"; when there is no such run the value stays null and is still
                      // passed on.
                      if (matcher.find()) {
                          extractedOTP = matcher.group(0)
                      }
                      otpReceiveListener?.onOTPReceived(extractedOTP)
                  }
              }

              CommonStatusCodes.TIMEOUT -> {
                  otpReceiveListener?.onOTPTimeOut()
              }
          }
        }
    }

    fun setListener(otpReceiveListener: OTPReceiveListener?) {
        this.otpReceiveListener = otpReceiveListener
    }

}
