/*
 * Shows one call-history entry, handed in through the launching intent as a serialized
 * ContactHistoryBean under "contact": its name and number, favourite and blocked state, and one
 * row per call with time, type and duration. onCreate binds the views, loads a banner ad unless a
 * purchase flag is set, and attaches click listeners that each receive this activity, which is why
 * most view fields are public lateinit properties. onResume only proceeds while the app is the
 * default dialer, and otherwise opens GuideActivity; when it proceeds it rebuilds the call rows
 * and starts two loaders whose callbacks also receive this activity. Helper methods query the
 * contacts provider for a WhatsApp call row id or a display name, and callNumber places a call
 * through TelecomManager on the first SIM account.
 */
package com.belnofen.icallscreen.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.telecom.TelecomManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.belnofen.icallscreen.R
import com.belnofen.icallscreen.dialog.AlertDialogBuilder
import com.belnofen.icallscreen.admanager.AdBannerLoader
import com.belnofen.icallscreen.incall.CopyLongClickListener
import com.belnofen.icallscreen.incall.DialogButtonListener
import com.belnofen.icallscreen.base.ResultCallback
import com.belnofen.icallscreen.base.BaseActivity
import com.belnofen.icallscreen.loader.ContactDetailsLoader
import com.belnofen.icallscreen.callback.CallHistoryHolder
import com.belnofen.icallscreen.model.ContactHistoryBean
import com.belnofen.icallscreen.utils.Constant
import com.belnofen.icallscreen.utils.PreferenceManager
import com.belnofen.icallscreen.utils.Utils
import com.belnofen.icallscreen.history.ContactEmailsLoader
import com.belnofen.icallscreen.listeners.AppBarOffsetListener
import com.belnofen.icallscreen.listeners2.CallHistoryClickListener
import com.belnofen.icallscreen.listeners2.CallHistoryEmailClickListener
import com.belnofen.icallscreen.listeners2.NoOpClickListener
import com.belnofen.icallscreen.listeners2.CallHistoryWallpaperListener
import com.belnofen.icallscreen.listeners2.CallHistoryVideoCallListener
import com.belnofen.icallscreen.listeners2.FavouriteToggleListener
import com.belnofen.icallscreen.listeners2.EditContactClickListener
import com.belnofen.icallscreen.listeners2.CallHistoryCloseClickListener
import com.belnofen.icallscreen.listeners2.CallHistoryNumberClickListener
import com.belnofen.icallscreen.listeners2.HistoryWhatsAppButtonClick
import com.belnofen.icallscreen.listeners2.ShareVcardClick
import com.belnofen.icallscreen.listeners2.CallHistoryPopupClickListener
import com.belnofen.icallscreen.listeners2.BlockToggleClickListener4
import com.belnofen.icallscreen.listeners2.CallHistoryPopupListener2
import com.belnofen.icallscreen.listeners2.CallStartListener

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

class CallHistoryDetailActivity : BaseActivity() {

    @JvmField val detailViews = ArrayList<Any>()
    /**
     * A val fixed at true, so both checks on it in onResume take their true branch.
     */
    val detailsEnabled = true
    @JvmField val selectedItems = ArrayList<Any>()
    @JvmField val pendingItems = ArrayList<Any>()
    @JvmField val favouriteItems = ArrayList<Any>()

    private lateinit var toolbar: Toolbar
    lateinit var appBar: AppBarLayout
    lateinit var contactNameText: TextView
    lateinit var phoneNumberText: TextView
    lateinit var smsLayout: LinearLayout
    lateinit var copyNumberCard: CardView
    lateinit var callRecordCard: CardView
    lateinit var spamCard: MaterialCardView
    lateinit var messageLayout: LinearLayout
    lateinit var smsCard: CardView
    lateinit var callLayout: RelativeLayout
    lateinit var whatsAppCallLayout: LinearLayout
    lateinit var viewContactCard: CardView
    lateinit var detailsList: RecyclerView
    /**
     * Assigned in onCreate from the intent's bean and read again in onResume for the contact id
     * lookup, so onCreate must have run before onResume touches it.
     */
    lateinit var phoneNumber: String
    lateinit var editContactText: TextView
    /**
     * Nullable because it starts unset; onResume overwrites it with the id found for phoneNumber
     * each time it runs.
     */
    var contactId: String? = null
    lateinit var favouriteText: TextView
    lateinit var blockText: TextView
    lateinit var whatsAppVideoText: TextView
    lateinit var contactHistory: ContactHistoryBean
    lateinit var callTypeText: TextView
    lateinit var durationText: TextView
    lateinit var dateText: TextView
    lateinit var timeText: TextView
    lateinit var deleteText: TextView
    lateinit var adContainer: FrameLayout
    lateinit var adShimmer: ShimmerFrameLayout
    lateinit var contactInfoCard: CardView
    lateinit var actionIconOne: ImageView
    lateinit var actionIconTwo: ImageView
    lateinit var actionIconThree: ImageView
    lateinit var actionIconFour: ImageView
    lateinit var contactAvatar: CircleImageView
    lateinit var adCard: CardView
    /**
     * Builds an ACTION_VIEW intent on the contacts data row with the given id, typed with the
     * WhatsApp video-call MIME type and limited to the com.whatsapp package; startActivity throws
     * ActivityNotFoundException when no activity in that package handles it.
     */
    fun openWhatsAppVideoCall(dataId: Long) {
        val i = Intent()
        i.action = Intent.ACTION_VIEW
        i.setDataAndType(Uri.parse("content://com.android.contacts/data/$dataId"), "vnd.android.cursor.item/vnd.com.whatsapp.video.call")
        i.setPackage("com.whatsapp")
        startActivity(i)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_history_detail)
        PreferenceManager::Companion.get().init(this)
        adCard = findViewById(R.id.adCard)
        // When the purchase flag is set, adContainer and adShimmer are never assigned, so reading
        // either of these lateinit fields afterwards throws UninitializedPropertyAccessException.
        if (Constant.getPurchaseValueFromPref(this)) {
            adCard.visibility = View.GONE
        } else {
            adCard.visibility = View.VISIBLE
            adContainer = findViewById(R.id.adContainer)
            adShimmer = findViewById(R.id.shimmerView)
            // The shimmer is started before the loader receives it together with the container it
            // fills.
            adShimmer.startShimmer()
            AdBannerLoader.getInstance().loadBanner(
                this,
                adContainer,
                adShimmer
            )
        }
        deleteText = findViewById(R.id.tv_delete_history)
        contactNameText = findViewById(R.id.txt_contact_name)
        blockText = findViewById(R.id.txt_block)
        phoneNumberText = findViewById(R.id.txt_number)
        editContactText = findViewById(R.id.tv_edit_contact)
        favouriteText = findViewById(R.id.tv_favourite)
        viewContactCard = findViewById(R.id.cv_view_contact)
        copyNumberCard = findViewById(R.id.cvcopyNumber)
        spamCard = findViewById(R.id.spam)
        messageLayout = findViewById(R.id.messageLayout)
        callLayout = findViewById(R.id.callLayout)
        whatsAppCallLayout = findViewById(R.id.whatsAppCall)
        appBar = findViewById(R.id.app_bar_layout)
        whatsAppVideoText = findViewById(R.id.tv_video_whatsAppvideocall)
        smsLayout = findViewById(R.id.smsLayout)
        val historyList = findViewById<RecyclerView>(R.id.rvHistory)
        callRecordCard = findViewById(R.id.cvcallRecording)
        contactAvatar = findViewById(R.id.imgContact)
        smsCard = findViewById(R.id.cvSms)
        actionIconOne = findViewById(R.id.ivRight)
        actionIconTwo = findViewById(R.id.ivBottom)
        actionIconThree = findViewById(R.id.ivLeft)
        actionIconFour = findViewById(R.id.ivTop)
        callTypeText = findViewById(R.id.txtCallType)
        durationText = findViewById(R.id.txtDuration)
        dateText = findViewById(R.id.txtDate)
        timeText = findViewById(R.id.txtTime)
        detailsList = findViewById(R.id.rvContacts)
        // The non-null cast throws if the "contact" extra is missing or is not a
        // ContactHistoryBean, so every caller must pass one.
        contactHistory = intent.getSerializableExtra("contact") as ContactHistoryBean
        contactNameText.text = contactHistory.getDisplayName()
        phoneNumber = contactHistory.getPhoneNumber()
        // Looked up once from the bean's number and shared by the favourite check, the favourite
        // listener and the listener on the delete text, so all three act on the same contact id.
        val contactIdUsingNumber = Utils.getContactIdUsingNumber(contactHistory.getPhoneNumber(), this)
        phoneNumberText.text = phoneNumber
        phoneNumberText.setOnLongClickListener(CopyLongClickListener(1, this))
        toolbar = findViewById(R.id.toolbar)
        val collapsingToolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)
        toolbar.setCollapseIcon(R.drawable.ic_back)
        appBar.addOnOffsetChangedListener(AppBarOffsetListener(this, 2))
        deleteText.setOnClickListener(CallHistoryWallpaperListener(this, contactIdUsingNumber))
        contactInfoCard = findViewById(R.id.contactInfo)
        contactInfoCard.setOnClickListener(CallHistoryVideoCallListener(this, contactHistory))
        // The label reflects the favourite state at creation time; the same check runs again below
        // to seed the listener's isFavourite flag.
        if (Utils.checkFavouriteHistory(this, contactIdUsingNumber)) {
            favouriteText.text = "Remove From Favourite"
        } else {
            favouriteText.text = resources.getString(R.string.favourite)
        }
        // Blocked numbers show an unblock label in the accent colour; others show a block label in
        // red.
        if (Utils.isBlocked(this, phoneNumber)) {
            blockText.text = "Unblock this Caller"
            blockText.setTextColor(resources.getColor(R.color.colorAccent))
        } else {
            blockText.text = "Block this Caller"
            blockText.setTextColor(resources.getColor(R.color.red))
        }
        // isFavourite is set in apply right after construction, so the listener starts with the
        // state that matches the label shown above.
        favouriteText.setOnClickListener(FavouriteToggleListener(this, contactIdUsingNumber).apply { isFavourite = Utils.checkFavouriteHistory(this@CallHistoryDetailActivity, contactIdUsingNumber) })
        editContactText.setOnClickListener(EditContactClickListener(this))
        detailsList.layoutManager = LinearLayoutManager(this)
        callLayout.setOnClickListener(CallHistoryCloseClickListener(this))
        messageLayout.setOnClickListener(CallHistoryNumberClickListener(this))
        whatsAppCallLayout.setOnClickListener(HistoryWhatsAppButtonClick(this))
        whatsAppVideoText.setOnClickListener(ShareVcardClick(this))
        smsLayout.setOnClickListener(CallHistoryPopupClickListener(this))
        blockText.setOnClickListener(BlockToggleClickListener4(this))
        viewContactCard.setOnClickListener(CallHistoryPopupListener2(this))
        spamCard.setOnClickListener(CallStartListener(this))
        copyNumberCard.setOnClickListener(CallHistoryClickListener(this))
        callRecordCard.setOnClickListener(CallHistoryEmailClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Everything below needs the app to be the default dialer; otherwise the guide screen is
        // started and this activity stays open underneath it.
        if (Utils.isDefaultDialer(this)) {
            detailViews.clear()
            favouriteItems.clear()
            // Because detailsEnabled is true, contactId is refreshed from the current number on
            // every resume instead of keeping the previous value.
            contactId = if (detailsEnabled) {
                Utils.getContactId(this, phoneNumber)
            } else {
                contactId
            }
            if (detailsEnabled) {
                val detailsLayout = findViewById<LinearLayout>(R.id.callHistoryDetails)
                // Clearing first keeps rows from piling up, since onResume runs again each time
                // the user comes back to this screen.
                detailsLayout.removeAllViews()

                // The `!!` throws if the intent carries no extras; the bean is read from the
                // extras again here rather than taken from the contactHistory field.
                val contactDetails = intent.extras!!.getSerializable("contact") as ContactHistoryBean
                val details = contactDetails.getDetails()

                // One row is inflated and appended per call record, in the order getDetails
                // returns them; with three records, rows 0, 1 and 2 are added and only row 2 has
                // its bottom line hidden.
                for (i in 0 until details.size) {
                    val detail = details[i]
                    val itemLayout = layoutInflater.inflate(R.layout.item_history_details2, null)
                    detailsLayout.addView(itemLayout)

                    val bottomLine = itemLayout.findViewById<View>(R.id.viewBottomLine)
                    val timeView = itemLayout.findViewById<MaterialTextView>(R.id.tvTime)
                    val typeView = itemLayout.findViewById<MaterialTextView>(R.id.tvType)
                    val durationView = itemLayout.findViewById<MaterialTextView>(R.id.tvDuration)

                    // The call date is turned into text by Utils.getTimeStr and the numeric call
                    // type into a label by Utils.getCallType; the duration is shown as it is
                    // stored.
                    val timeStr = Utils.getTimeStr(detail.callDate)
                    timeView.text =timeStr
                    typeView.text = Utils.getCallType(detail.callType)
                    durationView.text = detail.callDuration

                    // Each row gets its own NoOpClickListener instance.
                    itemLayout.setOnClickListener(NoOpClickListener())

                    // the last row has no divider below it
                    if (i == details.size - 1) {
                        bottomLine.visibility = View.GONE
                    }
                }
            }
            // load the contact's details and its call history, handing the results back to this screen
            ContactDetailsLoader(this, contactHistory.getContactId()).load(
                ResultCallback(27, this)
            )
            ContactEmailsLoader(this, contactHistory.getContactId()).load(
                CallHistoryHolder(29, this)
            )
        } else {
            // The activity is not finished here, so returning from the guide screen calls onResume
            // again and repeats the dialer check.
            startActivity(
                Intent(
                    this@CallHistoryDetailActivity,
                    GuideActivity::class.java
                )
            )
            return
        }
    }

    /**
     * Looks for a contacts Data row whose display_name equals str exactly and whose MIME type is
     * the WhatsApp voice-call type, ordered by display_name, and returns the first row's _id as an
     * Int, or 0 when nothing matches; if two rows match, the one that sorts first wins.
     */
    fun getWhatsAppCallId(str: String): Int {
        var i = 0
        val query = contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf("_id"),
            "display_name=? and mimetype=?",
            arrayOf(str, "vnd.android.cursor.item/vnd.com.whatsapp.voip.call"),
            "display_name"
        )
        // The `!!` throws if the provider returns a null cursor.
        if (query!!.count > 0) {
            query.moveToNext()
            i = query.getInt(query.getColumnIndex("_id"))
        }
        query.close()
        return i

    }

    /**
     * Resolves a phone number through PhoneLookup's filter URI, with the number URI-encoded, and
     * returns the first matching display name, or the empty str2 value when the cursor is null or
     * has no rows.
     */
    fun getContactNameByNumber(context: Context, str: String): String {
        val str2 = ""
        val withAppendedPath = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(str)
        )
        val query = context.contentResolver.query(
            withAppendedPath,
            arrayOf("display_name"),
            null,
            null,
            null
        )
        var string = str2
        if (query != null) {
            if (query.moveToFirst()) {
                string = query.getString(0)
            }
            query.close()
        }
        return string
    }

    /**
     * A result for request code 5 that comes back with RESULT_OK closes this screen; other codes
     * and results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) finish()
    }

    companion object {
        @JvmStatic
        fun callNumber(activity: CallHistoryDetailActivity, str: String) {
            var i2 = 0
            var i = 3
            // With no SIM labels, a dialog titled with the app name says no SIM card is inserted
            // and offers only an OK button, and no call is placed.
            if (Utils.getAvailableSIMCardLabels(activity).size == i2) {
                val alertDialog2 = AlertDialogBuilder(activity, R.style.AlertDialogTheme)
                val title = activity.resources.getString(R.string.app_name)
                alertDialog2.params.title = title
                alertDialog2.params.message = activity.resources.getString(R.string.sim_card_not_inserted)
                alertDialog2.setPositiveButton(
                    activity.resources.getString(R.string.ok),
                    DialogButtonListener(i)
                )
                val create = alertDialog2.show()
                // Button colours are set after show(), because the dialog's buttons can only be
                // fetched once it is showing.
                create.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
                create.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(activity.resources.getColor(R.color.colorAccent))
            } else {
                try {
                    // The service is fetched by its string name "telecom" and cast only after the
                    // null check below.
                    val systemService = activity.getSystemService("telecom")
                    if (systemService != null) {
                        val telecomManager = systemService as TelecomManager
                        telecomManager.getDefaultOutgoingPhoneAccount("tel")
                        // The account handle comes from labels[0], so with two SIMs the call
                        // always goes out on the first one in the list returned by
                        // getAvailableSIMCardLabels.
                        if (Utils.getAvailableSIMCardLabels(activity).size > 0) {
                            val bundle = Bundle()
                            bundle.putParcelable(
                                "android.telecom.extra.PHONE_ACCOUNT_HANDLE",
                                Utils.getAvailableSIMCardLabels(activity)[i2].handle
                            )
                            // The call is started as audio only and without the speakerphone,
                            // through the standard TelecomManager extras keys.
                            bundle.putBoolean(
                                "android.telecom.extra.START_CALL_WITH_VIDEO_STATE",
                                false
                            )
                            bundle.putBoolean(
                                "android.telecom.extra.START_CALL_WITH_SPEAKERPHONE",
                                false
                            )
                            // The number is wrapped as a tel: URI with no fragment; placeCall
                            // throws SecurityException without the call permission, which the
                            // catch below reduces to a printed stack trace.
                            telecomManager.placeCall(
                                Uri.fromParts("tel", str, null as String?),
                                bundle
                            )
                        } else {
                            Utils.showToast(
                                activity,
                                activity.resources.getString(R.string.sim_card_not_supported)
                            )
                        }
                    } else {
                        // A missing telecom service becomes an exception that the catch below
                        // absorbs, so the method returns without placing a call or telling the
                        // user.
                        throw NullPointerException("null cannot be cast to non-null type android.telecom.TelecomManager")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
