package com.ixnedex.vipulselfcare.receiver

interface OTPReceiveListener {
    /**
     * Receives null when an SMS arrived but held no run of six digits.
     */
    fun onOTPReceived(otp: String?)
    fun onOTPTimeOut()
}
