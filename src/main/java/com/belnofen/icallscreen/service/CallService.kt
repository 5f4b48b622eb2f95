/*
 * Acts as the Android InCallService: for each call the telecom framework adds, it either opens
 * CallScreenActivity or posts a custom incoming-call notification with spoken and flash alerts.
 * The notification's buttons send REJECT, PICK and SPEAKER intents back to this same service, and
 * onStartCommand disconnects, answers or switches the audio route, then redraws the notification.
 * onCreate has to run before the other methods, because it publishes the service through instance,
 * context, CallManager.inCallService and the application, and showCallNotification uses instance
 * with !!. callModel holds the latest added call and is shared by the button actions and
 * onCallRemoved. When the last call is removed, the service records the end time and opens the
 * after-call screen through showCallInfo.
 */
package com.belnofen.icallscreen.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.media.AudioAttributes
import android.os.Build
import android.os.Handler
import android.os.PowerManager
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import android.telecom.TelecomManager
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnofen.icallscreen.R
import com.belnofen.icallscreen.incall.NotificationChannels
import com.belnofen.icallscreen.TrueCallApplication
import com.belnofen.icallscreen.activity.CallScreenActivity
import com.belnofen.icallscreen.activity.CallinfoActivity
import com.belnofen.icallscreen.model.CallModel
import com.belnofen.icallscreen.compat.ChannelConfigurator
import com.belnofen.icallscreen.telecom.CallServiceTask
import com.belnofen.icallscreen.telecom.CallStateListener
import com.belnofen.icallscreen.utils.CallManager
import com.belnofen.icallscreen.utils.FlashLight
import com.belnofen.icallscreen.utils.PrefManager
import com.belnofen.icallscreen.utils.TTSClass
import com.belnofen.icallscreen.utils.Utils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class CallService : InCallService() {
    /**
     * One listener is registered on every added call and unregistered when that call is removed,
     * so this single instance serves all calls at once.
     */
    val callCallback: CallStateListener = CallStateListener(this)
    /**
     * Replaced by each onCallAdded, so with two calls it wraps the second one. The button actions
     * and onCallRemoved read it, and resetCallNotification clears it.
     */
    var callModel: CallModel? = null
    @JvmField var notificationManager: NotificationManager? = null
    @JvmField var remoteViews: RemoteViews? = null
    @JvmField var delayHandler: Handler? = null
    @JvmField var handler: Handler? = null
    /**
     * Points at the service itself once onCreate has run. Methods called before that fall back to
     * the application instance.
     */
    @JvmField var context: ContextWrapper? = null
    /**
     * Set to true once blinking starts; nothing in this class sets it back to false.
     */
    @JvmField var flashActive = false

    companion object {
        /**
         * Assigned in onCreate; showCallNotification dereferences it with !!, so it throws if
         * called before the service exists.
         */
        @JvmField var instance: CallService? = null
    }

    /**
     * Cancels 4242, the call notification posted by showCallNotification, plus ids 4243 and 4141.
     * It also drops the RemoteViews so the next notification is built from a fresh layout.
     */
    fun cancelNotifications() {
        if (context == null) context = TrueCallApplication.instance
        context?.apply {
            getSystemService(NOTIFICATION_SERVICE).let { it as NotificationManager }.cancel(4242)
            getSystemService(NOTIFICATION_SERVICE).let { it as NotificationManager }.cancel(4243)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(4141)
            remoteViews = null
        }
    }

    /**
     * If context is still null, the cast to TelecomManager throws, the catch absorbs it, and the
     * missed-calls notification stays.
     */
    fun cancelMissedCallsNotification2() = try {
        val telecomManager = context?.getSystemService(TELECOM_SERVICE) as TelecomManager
        telecomManager.cancelMissedCallsNotification()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    /**
     * Removes only the call notification and also clears callModel. After that, PICK and SPEAKER
     * find no call and do nothing, and onCallRemoved skips the after-call screen.
     */
    fun resetCallNotification() = try {
        if (context == null) context = TrueCallApplication.instance
        context?.apply {
            getSystemService(NOTIFICATION_SERVICE).let { it as NotificationManager }.cancel(4242)
            callModel = null
            remoteViews = null
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    /**
     * Decodes the percent-encoded handle and strips its scheme, so "tel:%2B15551234" becomes
     * "+15551234" in Utils.numberCall.
     */
    fun showCallInfo(callModel: CallModel) {
        try {
            Utils.numberCall =
                URLDecoder.decode(callModel.call.details.handle.toString(), "utf-8").replace("tel:", "")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // A non-zero connectTimeMillis means Telecom recorded a connection, and the work is handed
        // to CallServiceTask after 1.5 s. A zero value opens CallinfoActivity at once.
        if (callModel.call.details.connectTimeMillis != 0L) {
            // The no-argument Handler binds to the current thread's Looper, which is the main
            // thread that delivers onCallRemoved.
            Handler().postDelayed(
                CallServiceTask(this, 3),
                1500
            )
        } else {
            val intent = Intent()
            intent.action = "com.hello.action1"
            // The second assignment replaces the first, so only "com.hello.action" is broadcast.
            intent.action = "com.hello.action"
            sendBroadcast(intent)
            val i = Intent(this, CallinfoActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // CLEAR_TASK together with NEW_TASK empties any existing task, so CallinfoActivity
            // starts as the only activity in it.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.putExtra("number", Utils.numberCall)
            // The start and end times come from Utils globals set by the PICK action and by
            // onCallRemoved.
            i.putExtra("start", Utils.callStartTime)
            i.putExtra("end", Utils.callEndTime)
            i.putExtra("state", 3)
            startActivity(i)
        }
    }

    /**
     * Does nothing unless the LED flash preference is on. An on time below 1 becomes 800 and an
     * off time below 1 becomes -1, so stored values 0 and 300 give blink(800, 300).
     */
    fun startFlashBlink() {
        val pref = PrefManager(context)
        if (pref.getBoolean(Utils.LED_FLASH)) {
            var intOn = pref.getInt(Utils.LEDFLASHON)
            intOn = if (intOn < 1) 800 else intOn
            var intOf = pref.getInt(Utils.LEDFLASHOFF)
            intOf = if (intOf < 1) -1 else intOf
            FlashLight.get(context).blink(intOn, intOf)
            flashActive = true
        }
    }

    fun showCallNotification(
        number: String?,
        onGoing: Boolean,
        audioEnabled: Boolean
    ) {
        // This local manager is the one that posts the notification at the end; the field on
        // instance is used only to create the channel.
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val vibrationPattern = longArrayOf(1000, 1000)
        val channelName = getString(R.string.incoming_call_notification_channel_name)
        instance!!.notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. The builder below passes channelName as
        // its channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.noop()
            val incomingCallChannel = NotificationChannels.createIncomingChannel(channelName)
            NotificationChannels.setIncomingDescription(incomingCallChannel)
            // Read as off/on pairs: wait 1000 ms, then vibrate 1000 ms.
            incomingCallChannel.vibrationPattern = vibrationPattern
            ChannelConfigurator.applyDefaults(incomingCallChannel)
            ChannelConfigurator.setAudioAttributes(
                incomingCallChannel,
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            )
            instance!!.notificationManager!!.createNotificationChannel(incomingCallChannel)
        }
        // Both tapping the notification and the full-screen launch open CallScreenActivity with
        // fromNotification set to true.
        val intent = Intent(this, CallScreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.putExtra("fromNotification", true)

        CallManager.getCall()?.apply {
            try {
                // A conference call has no single handle to show, so its number extra is set to
                // null explicitly.
                if (this.details.hasProperty(Call.Details.PROPERTY_CONFERENCE))
                    intent.putExtra("number", null as String? )
                else {
                    intent.putExtra("number",  this.details.handle.schemeSpecificPart)
                }
            }catch (e:Exception){
                intent.putExtra("incomingNumber", null as String? )
                e.printStackTrace()
            }
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes each call overwrite the extras of the same
        // PendingIntent, so the notification always opens with the latest number.
        val notifyCall = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        var name = Utils.searchDisplayName(this, number)
        instance!!.remoteViews = RemoteViews(packageName, R.layout.incoming_call_notification)
        // All button PendingIntents use request code 0 but differ by action, so
        // Intent.filterEquals keeps them distinct. Reject and ignore share the REJECT intent, and
        // both speaker icons share SPEAKER.
        var i = Intent(this, CallService::class.java)
        i.action = "REJECT"
        instance!!.remoteViews!!.setOnClickPendingIntent(
            R.id.refect_button,
            PendingIntent.getService(this, 0, i, PendingIntent.FLAG_MUTABLE)
        )
        instance!!.remoteViews!!.setOnClickPendingIntent(
            R.id.ignore_button,
            PendingIntent.getService(this, 0, i, PendingIntent.FLAG_MUTABLE)
        )
        i = Intent(this, CallService::class.java)
        i.action = "PICK"
        instance!!.remoteViews!!.setOnClickPendingIntent(
            R.id.accept_button,
            PendingIntent.getService(this, 0, i, PendingIntent.FLAG_MUTABLE)
        )
        i = Intent(this, CallService::class.java)
        i.action = "SPEAKER"
        instance!!.remoteViews!!.setOnClickPendingIntent(
            R.id.speak_on,
            PendingIntent.getService(this, 0, i, PendingIntent.FLAG_MUTABLE)
        )
        instance!!.remoteViews!!.setOnClickPendingIntent(
            R.id.speak_off,
            PendingIntent.getService(this, 0, i, PendingIntent.FLAG_MUTABLE)
        )
        // Treats a null or empty lookup result as "Unknown".
        if (name == null || name.equals(
                "",
                ignoreCase = true
            )
        ) {
            name = "Unknown"
        }
        instance!!.remoteViews!!.setTextViewText(R.id.title, name)
        instance!!.remoteViews!!.setTextViewText(R.id.phoneNumber, number)
        // Ringing mode shows the answer button and hides both speaker icons. Ongoing mode hides
        // answer and ignore, shows reject, and shows exactly one speaker icon: speak_off when
        // audioEnabled is true (speaker active), otherwise speak_on.
        if (!onGoing) {
            instance!!.remoteViews!!.setViewVisibility(R.id.accept_button, View.VISIBLE)
            instance!!.remoteViews!!.setImageViewResource(
                R.id.accept_button,
                R.drawable.call_answer
            )
            instance!!.remoteViews!!.setViewVisibility(R.id.speak_on, View.GONE)
            instance!!.remoteViews!!.setViewVisibility(R.id.speak_off, View.GONE)
        } else {
            instance!!.remoteViews!!.setViewVisibility(R.id.accept_button, View.GONE)
            if (audioEnabled) {
                instance!!.remoteViews!!.setViewVisibility(R.id.speak_on, View.GONE)
                instance!!.remoteViews!!.setViewVisibility(R.id.speak_off, View.VISIBLE)
            } else {
                instance!!.remoteViews!!.setViewVisibility(R.id.speak_off, View.GONE)
                instance!!.remoteViews!!.setViewVisibility(R.id.speak_on, View.VISIBLE)
            }
            instance!!.remoteViews!!.setViewVisibility(R.id.ignore_button, View.GONE)
            instance!!.remoteViews!!.setViewVisibility(R.id.refect_button, View.VISIBLE)
        }
        // setOngoing together with FLAG_ONGOING_EVENT below keeps the notification from being
        // swiped away while the call lasts.
        val b = NotificationCompat.Builder(this, channelName)
        b.setSmallIcon(R.mipmap.ic_launcher)
        b.setOngoing(true)
        b.setPriority(Notification.PRIORITY_HIGH)
        b.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        b.setCategory("call")
        b.setAutoCancel(true)
        b.setDefaults(Notification.DEFAULT_SOUND)
        b.setWhen(System.currentTimeMillis())
        b.setContentIntent(notifyCall)
        // The full-screen intent with highPriority true sets FLAG_HIGH_PRIORITY.
        b.setFullScreenIntent(notifyCall, true)

        b.setSound(null)
        b.setVibrate(vibrationPattern)
        b.setCustomContentView(instance!!.remoteViews)
        b.setCustomBigContentView(instance!!.remoteViews)
        val notification = b.build()
        notification.flags = notification.flags or (Notification.FLAG_SHOW_LIGHTS or Notification.FLAG_ONGOING_EVENT)
        // Every call reuses id 4242, so a new notification replaces the earlier one instead of
        // stacking. cancelNotifications and resetCallNotification remove it by this id.
        notificationManager.notify(4242, notification)
    }

    /**
     * With the screen on, the states listed below or more than one call open the call screen. A
     * single ringing call gets speech, flash and the notification instead. With the screen off, a
     * ringing call gets the notification first, then speech and flash, and any other state opens
     * the call screen. For example, a second call ringing while one is active, screen on, gives
     * calls.size 2 and opens the activity. With the screen on, a lone call in another state, such
     * as STATE_SELECT_PHONE_ACCOUNT, matches no branch and nothing is shown.
     */
    override fun onCallAdded(call: Call) {
        super.onCallAdded(call)
        CallManager.inCallService = this
        callModel = CallModel(call)

        (applicationContext as TrueCallApplication).currentCall = call

        val state = call.state
        // states that open the call screen instead of the incoming-call notification
        val shouldNotify =
            state == Call.STATE_ACTIVE || state == Call.STATE_DIALING || state == Call.STATE_CONNECTING || state == Call.STATE_HOLDING || state == Call.STATE_DISCONNECTED
        // Registered before any routing, so the listener sees every state change that follows.
        call.registerCallback(callCallback)
        var phoneNumber: String? = null
        val powerManager =
            applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Both take the handle's scheme-specific part, so "tel:555" gives "555". A missing handle
        // leaves phoneNumber null.
        call.let { if (it.details != null && it.details.handle != null) Utils.numberCall = it.details.handle.schemeSpecificPart }
        if (call.details != null && call.details.handle != null) phoneNumber =
            call.details.handle.schemeSpecificPart
        // isInteractive is true while the screen is on.
        val isScreenOn: Boolean = powerManager.isInteractive
        if (isScreenOn) {
            if (shouldNotify || calls.size > 1) {
                val activity = Intent(applicationContext, CallScreenActivity::class.java)
                activity.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.putExtra("show_relaunch", false)
                activity.putExtra("incomingNumber", phoneNumber)
                activity.putExtra("isNew", true)
                startActivity(activity)
                // The 100 ms delay gives the activity that was just started time to subscribe
                // before the list update is posted.
                if (calls.size > 1) {
                    LiveEventBus.get<Call>("update_call_list")
                                .postDelay(call, 100L)
                }
            } else if (call.state == Call.STATE_RINGING && calls.size == 1) {
                var name: String? = Utils.searchDisplayName(this, phoneNumber)
                val application = applicationContext as TrueCallApplication
                val ttsClass = application.tts
                // Any earlier announcer is shut down before it is replaced, so only one TTSClass
                // speaks at a time.
                ttsClass?.shutTTS()
                application.tts =
                    TTSClass(application, PrefManager(application), name, phoneNumber)
                startFlashBlink()
                showCallNotification(phoneNumber, false, false)
            }
        } else if (call.state == Call.STATE_RINGING) {
            showCallNotification(phoneNumber, false, false)
            var name: String? = Utils.searchDisplayName(this, phoneNumber)
            val application = applicationContext as TrueCallApplication
            val ttsClass = application.tts
            ttsClass?.shutTTS()
            application.tts =
                TTSClass(application, PrefManager(application), name, phoneNumber)
            startFlashBlink()
        } else {
            val activity = Intent(applicationContext, CallScreenActivity::class.java)
            activity.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.putExtra("show_relaunch", false)
            activity.putExtra("incomingNumber", phoneNumber)
            activity.putExtra("isNew", true)
            startActivity(activity)
        }
    }

    /**
     * Posts the list update at once so an open call screen drops the call. The summary runs only
     * when no calls remain and callModel is still set, and any failure inside showCallInfo is
     * swallowed.
     */
    override fun onCallRemoved(call: Call) {
        super.onCallRemoved(call)
        call.unregisterCallback(callCallback)
        LiveEventBus.get<Call>("update_call_list").post(call)
        cancelNotifications()
        if (calls.size == 0 && callModel != null) {
            // Elapsed time is taken from the removed call before the end timestamp is recorded.
            Utils.totaltime = CallManager.getTime(call, this)
            Utils.callEndTime = System.currentTimeMillis()
            try {
                showCallInfo(callModel as CallModel)
            }catch (e:Exception){}
        }
    }

    /**
     * Publishes this service to the companion, CallManager and the application; every later entry
     * point relies on these references.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        this.context = this
        CallManager.inCallService = this
        (applicationContext as TrueCallApplication).callService = this
    }

    /**
     * A sticky restart delivers a null intent. The !! then throws inside the try, action stays
     * null, and no branch runs.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        var action: String? = null
        try {
            action = intent!!.action
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // REJECT comes from the reject and ignore buttons. A held conference with another active
        // call ends the actionable call instead of the conference. With several plain calls, the
        // active one is ended. An empty list throws into the inner catch, so nothing is
        // disconnected there. onCallRemoved opens the after-call screen.
        if (action != null && action.equals("REJECT", ignoreCase = true)) {
            // The end time is set here and again inside the let, before any disconnect is
            // requested.
            Utils.callEndTime = System.currentTimeMillis()
            try {
                callModel?.let {
                    Utils.callEndTime = System.currentTimeMillis()
                    val callList = CallManager.getCallList(this)
                    val conferenceCall = CallManager.getConferenceCall(this)
                    try {
                        if (conferenceCall != null) {
                            if (conferenceCall.state == Call.STATE_HOLDING && CallManager.getActiveCall(
                                    callList
                                ) != null
                            )
                                CallManager.disconnect(
                                    CallManager.getActionableCall(
                                        callList
                                    )
                                )
                            else
                                CallManager.disconnect(conferenceCall)
                        } else if (callList == null || callList.isEmpty()) {
                            throw NullPointerException()
                        } else {
                            if (callList.size > 1) CallManager.disconnect(
                                CallManager.getActiveCall(
                                    callList
                                )
                            )
                            else CallManager.disconnect(callList[0])
                        }
                    } catch (ignored: Exception) {
                    }
                }

                val information = callModel?.call

                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // cancelAll removes every notification this app has posted, not only 4242.
                notificationManager.cancelAll()
                onDestroy()

            } catch (e: Exception) {
                // If anything above throws, the call held in CallManager.sCall is rejected without
                // a text reply.
                CallManager.sCall?.reject(false,"")
            }
        } else if (action != null && action.equals("PICK", ignoreCase = true)) {
            // Answers with the offered video state, records the start time, routes audio to the
            // earpiece and redraws the notification in ongoing mode with speaker off. A null
            // handle returns before the redraw.
            val details = callModel?.call?.details

            if (details != null) {
                callModel?.call?.answer(details.videoState)
                Utils.callStartTime = System.currentTimeMillis()
                CallManager.inCallService.setAudioRoute(CallAudioState.ROUTE_EARPIECE)
                val phoneNumber =
                    if (callModel?.call?.details?.handle != null) callModel!!.call.details.handle.schemeSpecificPart else return START_STICKY
                showCallNotification(phoneNumber, true, false)
            }
        } else if (action != null && action.equals("SPEAKER", ignoreCase = true)) {
            // Without a current audio state nothing happens. From earpiece or Bluetooth the route
            // goes to the speaker, and the notification is redrawn with audioEnabled set to true.
            CallManager.inCallService.let {
                it.callAudioState?.let { callAudioState ->

                    if (callModel?.call?.details?.handle != null) {
                        // The speaker button toggles the route. Leaving speaker goes to a wired
                        // headset when the route mask allows it, otherwise to the earpiece. The
                        // headset branch redraws the notification before it returns.
                        if (callAudioState.route == CallAudioState.ROUTE_SPEAKER) {
                            if ((callAudioState.supportedRouteMask and CallAudioState.ROUTE_WIRED_HEADSET) != 0) {
                                it.setAudioRoute(CallAudioState.ROUTE_WIRED_HEADSET)
                                callModel?.let { model ->
                                    showCallNotification(
                                        model.call.details.handle.schemeSpecificPart, true, false
                                    )
                                }
                                return START_STICKY
                            }
                            it.setAudioRoute(CallAudioState.ROUTE_EARPIECE)
                        } else {
                            it.setAudioRoute(CallAudioState.ROUTE_SPEAKER)
                            callModel?.let { model ->
                                showCallNotification(
                                    model.call.details.handle.schemeSpecificPart, true, true
                                )
                            }
                            return START_STICKY
                        }
                    } else {
                        return START_STICKY
                    }

                    // Reached only after switching from speaker to earpiece; the redraw shows
                    // speak_on again.
                    callModel?.let { model ->
                        showCallNotification(
                            model.call.details.handle.schemeSpecificPart, true, false
                        )
                    }
                }
            }
        }
        // Each path returns START_STICKY, so the system restarts the service with a null intent if
        // it is killed.
        return START_STICKY
    }
}
