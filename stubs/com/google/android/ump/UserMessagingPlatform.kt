// Stand-in for Google's User Messaging Platform, not served here: no consent form; consentGiven sets the answer.
package com.google.android.ump

import android.app.Activity
import android.content.Context

class FormError(val message: String)

class ConsentRequestParameters {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}

class ConsentInformation {
    /**
     * Answers synchronously from consentGiven, whereas the real update completes asynchronously
     * after a network request.
     */
    fun requestConsentInfoUpdate(activity: Activity, params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener, onFailure: OnConsentInfoUpdateFailureListener) =
        if (UserMessagingPlatform.consentGiven == null) onFailure.onConsentInfoUpdateFailure(FormError("update failed"))
        else onSuccess.onConsentInfoUpdateSuccess()

    fun canRequestAds() = UserMessagingPlatform.consentGiven == true

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }
}

object UserMessagingPlatform {
    /** true: consent given, false: refused, null: the consent update fails. */
    var consentGiven: Boolean? = false

    fun getConsentInformation(context: Context) = ConsentInformation()

    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) =
        listener.onConsentFormDismissed(null)
}
