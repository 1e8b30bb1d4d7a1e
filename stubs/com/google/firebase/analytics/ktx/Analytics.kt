// Stand-in for com.google.firebase:firebase-analytics-ktx: Firebase.analytics for the default app.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import firebase.FirebaseAppHolder

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(FirebaseAppHolder.getInstance().applicationContext)
