/*
 * Shows one contact's details and acts on them. onCreate reads the name, number, serialized
 * contact and numeric id from the launching intent, fills the header and avatar, and then hands
 * this activity to a set of click listeners and two loaders. Changing the photo is a chain of
 * results: a request 123 or 200 result supplies an image Uri, navigateToEditImageAct sends it to
 * the cropper under request 203, and saveContactPhoto decodes that reply and writes it to the
 * contacts provider. placeCall, the WhatsApp helpers and the name lookup each query the provider
 * or start other apps directly.
 */
package com.belnofen.icallscreen.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.MediaStore
import android.telecom.TelecomManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.belnofen.icallscreen.R
import com.belnofen.icallscreen.admanager.AdBannerLoader
import com.belnofen.icallscreen.loader.ContactDetailsLoader
import com.belnofen.icallscreen.base.BaseActivity
import com.theartofdev.edmodo.cropper.CropImageView.Guidelines as CropGuidelines
import com.theartofdev.edmodo.cropper.CropImageOptions as CropOptions
import com.theartofdev.edmodo.cropper.CropImage.ActivityResult as CropResult2
import com.theartofdev.edmodo.cropper.CropImageView.CropShape
import com.belnofen.icallscreen.incall.ContactsListController
import com.belnofen.icallscreen.incall.FavouritesScreen
import com.belnofen.icallscreen.listeners.AppBarOffsetListener
import com.belnofen.icallscreen.listeners2.BlockToggleClickListener2
import com.belnofen.icallscreen.listeners2.CallbackDispatcher
import com.belnofen.icallscreen.listeners2.ContactCallButtonClick
import com.belnofen.icallscreen.listeners2.ContactCallClickListener
import com.belnofen.icallscreen.listeners2.ContactDetailCallClickListener
import com.belnofen.icallscreen.listeners2.ContactDetailSmsClickListener
import com.belnofen.icallscreen.listeners2.ContactOptionsClickListener
import com.belnofen.icallscreen.listeners2.ContactPopupWhatsappListener
import com.belnofen.icallscreen.listeners2.ContactWhatsappListener
import com.belnofen.icallscreen.listeners2.EditContactClickListener2
import com.belnofen.icallscreen.listeners2.EmailListClickListener
import com.belnofen.icallscreen.listeners2.FavouriteClickListener
import com.belnofen.icallscreen.listeners2.CloseClickListener
import com.belnofen.icallscreen.listeners2.MultiCallbackHandler2
import com.belnofen.icallscreen.listeners2.SmsChooserClickListener
import com.belnofen.icallscreen.listeners2.ShareVcardClickListener
import com.belnofen.icallscreen.listeners2.WallpaperClickListener
import com.belnofen.icallscreen.model.recent.SimpleContact
import com.belnofen.icallscreen.utils.Constant
import com.belnofen.icallscreen.utils.PreferenceManager
import com.belnofen.icallscreen.utils.Utils
import com.belnofen.icallscreen.history.ContactEmailsLoader

import de.hdodenhof.circleimageview.CircleImageView

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList

class ContactDetailActivity : BaseActivity() {

    lateinit var callerImageEdit: ImageView
    lateinit var callerImageShare: ImageView
    lateinit var nameText: TextView
    lateinit var numberText: TextView
    lateinit var emailText: TextView
    lateinit var addressText: TextView
    /**
     * Only read, in onActivityResult for request 123, and nothing in this class assigns it.
     */
    @JvmField var cropSourceUri: Uri? = null
    lateinit var favouriteText: TextView
    lateinit var callActionText: TextView
    lateinit var messageText: TextView
    lateinit var blockText: TextView
    /**
     * Raw number from the "contactnumber" extra, used unchanged as the exact data1 match for the
     * avatar query and as the key for the block check.
     */
    @JvmField var contactNumber: String? = null
    lateinit var adContainer: FrameLayout

    lateinit var callCard: CardView
    lateinit var messageCard: CardView
    lateinit var emailCard: CardView
    /**
     * Deserialized from the "MyClass" extra; null when the launching intent has no such extra.
     */
    @JvmField var selectedContact: SimpleContact? = null
    lateinit var shimmerLayout: ShimmerFrameLayout
    lateinit var adCard: androidx.cardview.widget.CardView
    lateinit var nameTextView: TextView
    lateinit var numberTextView: TextView

    lateinit var favouriteCard: androidx.cardview.widget.CardView
    lateinit var blockCard: androidx.cardview.widget.CardView
    lateinit var deleteCard: androidx.cardview.widget.CardView
    lateinit var shareLayout: RelativeLayout
    lateinit var smsLayout: LinearLayout
    lateinit var callLayout: LinearLayout
    lateinit var emailLayout: LinearLayout
    @JvmField val isVisible = true
    lateinit var divider1: View
    lateinit var divider2: View


    companion object {
        /**
         * Fallback for the "contectId" extra, so a launch without that extra sets contactId to 0.
         */
        const val DEFAULT_ID = 0

        /**
         * Places an outgoing call through TelecomManager on the first SIM's phone account, with
         * video and speakerphone both off. When the SIM label list is empty nothing happens. Any
         * exception raised while placing the call is printed and dropped. For number "5551234" the
         * call Uri built by Uri.fromParts is tel:5551234.
         */
        @JvmStatic
        @SuppressLint("MissingPermission")
        fun placeCall(activity: ContactDetailActivity, number: String) {
            val simCount = Utils.getAvailableSIMCardLabels(activity).size
            if (simCount != 0) {
                try {
                    val telecomManager =
                        activity.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                    telecomManager.getDefaultOutgoingPhoneAccount("tel")
                    if (Utils.getAvailableSIMCardLabels(activity).size > 0) {
                        val bundle = Bundle()
                        bundle.putParcelable(
                            TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE,
                            Utils.getAvailableSIMCardLabels(activity)[0].handle
                        )
                        bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false)
                        bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false)
                        telecomManager.placeCall(Uri.fromParts("tel", number, null), bundle)
                    } else {
                        Utils.showToast(activity, activity.resources.getString(R.string.sim_card_su))
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

    }

    lateinit var backImage: ImageView
    private lateinit var toolbar: Toolbar
    lateinit var appBar: AppBarLayout
    lateinit var avatarImage: CircleImageView
    lateinit var whatsappText: TextView
    lateinit var whatsappVideoText: TextView
    /**
     * Contacts provider contact id taken from the "contectId" extra. saveContactPhoto, the
     * favourite check and both loaders key on it.
     */
    @JvmField var contactId = 0
    lateinit var editImage: ImageView
    /**
     * Stores bitmap as the contact's photo. It is JPEG-encoded at quality 100 and the first raw
     * contact of contactId is found. That raw contact's existing photo Data row is then updated,
     * or a new one is inserted when none exists. The avatar view shows bitmap afterwards in every
     * case, including a null bitmap or a write that threw.
     */
    fun saveContactPhoto(bitmap: Bitmap?) {
        if (bitmap != null) {
            try {
                val bos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                val raw_uri = ContactsContract.RawContacts.CONTENT_URI
                val rawProjection = arrayOf("_id")
                // Selects the raw contacts that belong to contactId; with contactId 42 the
                // selection is "contact_id = 42".
                var c: Cursor? = contentResolver.query(raw_uri, rawProjection, "contact_id = $contactId", null, null)
                var rawContactId: Uri? = null
                // An empty cursor reports isAfterLast, so rawContactId stays null, the parseId
                // call below throws, and the outer catch ends the write with nothing stored.
                if (!c!!.isAfterLast) {
                    c.moveToFirst()
                    val id = c.getLong(0)
                    rawContactId = raw_uri.buildUpon().appendPath("" + id).build()
                }
                c.close()
                val values = ContentValues()
                val writeUri = ContactsContract.Data.CONTENT_URI

                // if an entry exists
                c = contentResolver.query(
                    writeUri,
                    null,
                    ContactsContract.Data.RAW_CONTACT_ID + " == " + ContentUris.parseId(rawContactId!!) + " AND " + ContactsContract.Data.MIMETYPE + "=='" + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'",
                    null,
                    null
                )
                // An existing photo row for this raw contact decides between update and insert; -1
                // means none was found.
                val idIdx = c!!.getColumnIndexOrThrow(ContactsContract.Data._ID)
                var photoId = -1
                if (c.moveToFirst()) {
                    photoId = c.getInt(idIdx)
                }
                c.close()
                values.put(ContactsContract.Data.RAW_CONTACT_ID, ContentUris.parseId(rawContactId))
                // IS_SUPER_PRIMARY set to 1 makes this photo the default for the whole aggregated
                // contact, not just this raw contact.
                values.put(ContactsContract.Data.IS_SUPER_PRIMARY, 1)
                values.put(ContactsContract.CommonDataKinds.Photo.PHOTO, bos.toByteArray())
                values.put(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
                )
                // Updating by the found _ID keeps the raw contact at one photo row instead of
                // adding a second one on every save.
                if (photoId >= 0) {
                    contentResolver.update(
                        ContactsContract.Data.CONTENT_URI,
                        values,
                        ContactsContract.Data._ID + " = " + photoId,
                        null
                    )
                } else {
                    contentResolver.insert(ContactsContract.Data.CONTENT_URI, values)
                }
            } catch (e: Exception) {
            }
        }
        val operations = ArrayList<ContentProviderOperation>()
        try {
            contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
        } catch (ignored: Exception) {
        }
        avatarImage.setImageBitmap(bitmap)
    }
    @JvmField val photoList: ArrayList<Any> = ArrayList()
    val phoneList: ArrayList<Any> = ArrayList()
    @JvmField val emailList: ArrayList<Any> = ArrayList()
    @JvmField val addressList: ArrayList<Any> = ArrayList()

    fun openWhatsappVideoCall(id: Long) {
        val uri = Uri.parse("content://com.android.contacts/data/$id")
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(uri, "vnd.android.cursor.item/vnd.com.whatsapp.video.call")
        intent.setPackage("com.whatsapp")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Whatsapp not installed.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Binds the views, reads the intent extras, resolves the avatar, and attaches click listeners
     * and loaders. Every lateinit view is first assigned here, so the findViewById calls have to
     * run before any listener or loader is given this activity.
     */
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_detail)
        nameTextView = findViewById(R.id.full_name)
        numberTextView = findViewById(R.id.number)
        whatsappText = findViewById(R.id.whatsapp_id)
        whatsappVideoText = findViewById(R.id.whatsapp_video)
        adCard = findViewById(R.id.adCard)

        PreferenceManager::Companion.get().init(this)
        // A recorded purchase hides the ad card. Otherwise the shimmer placeholder animates while
        // the banner loads into adContainer. adContainer and shimmerLayout are assigned only on
        // that branch, so for purchasers they stay uninitialized.
        if (Constant.getPurchaseValueFromPref(this) == true) {
            adCard.visibility = View.GONE
        } else {

            adCard.visibility = View.VISIBLE
            adContainer = findViewById(R.id.ad_container_8a)
            shimmerLayout = findViewById(R.id.shimmer_layout_d2)
            shimmerLayout.startShimmer()

            AdBannerLoader.getInstance().loadBanner(this, adContainer, shimmerLayout)
        }





        blockText = findViewById(R.id.block_contact_text)
        favouriteText = findViewById(R.id.add_to_favourite_text)
        callActionText = findViewById(R.id.call_action_text)
        messageText = findViewById(R.id.message_text)
        nameText = findViewById(R.id.caller_name_text)
        numberText = findViewById(R.id.caller_number_text)
        emailText = findViewById(R.id.caller_email_text)
        addressText = findViewById(R.id.caller_address_text)
        favouriteCard = findViewById(R.id.favouriteCard)
        blockCard = findViewById(R.id.blockCard)
        deleteCard = findViewById(R.id.deleteCard)
        callLayout = findViewById(R.id.call_cv)
        shareLayout = findViewById(R.id.button_container)
        smsLayout = findViewById(R.id.sms_cv)
        emailLayout = findViewById(R.id.email_cv)
        appBar = findViewById(R.id.app_bar_detail)
        callCard = findViewById(R.id.callCard)
        backImage = findViewById(R.id.back_image)
        avatarImage = findViewById(R.id.avatar_image)
        editImage = findViewById(R.id.edit_image)
        callerImageEdit = findViewById(R.id.caller_detail_edit_image)
        callerImageShare = findViewById(R.id.caller_detail_share_image)
        val callsRecyclerView = findViewById<RecyclerView?>(R.id.callhistory_recycler)
        val relatedRecyclerView = findViewById<RecyclerView?>(R.id.related_recycler)
        divider2 = findViewById(R.id.view_2)
        divider1 = findViewById(R.id.view_1)
        messageCard = findViewById(R.id.messageCard)
        emailCard = findViewById(R.id.emailCard)

        nameTextView.text = intent.getStringExtra("contactname")
        contactNumber = intent.getStringExtra("contactnumber")
        selectedContact = intent!!.getSerializableExtra("MyClass") as SimpleContact?

        val id = intent.getIntExtra("contectId", DEFAULT_ID)
        contactId = id
        toolbar = findViewById(R.id.toolbar)
        val contactPhoto = BitmapFactory.decodeResource(
            resources,
            R.drawable.ic_contact_placeholder
        )
        // Starts as the placeholder drawable and is replaced only when a matching phone row has a
        // photo that can be read.
        var contactPhotoBitmap = contactPhoto
        val phoneNumber = contactNumber
        // data1 is the phone number column and the match is exact text, so a row stored as "+1 555
        // 1234" does not match "5551234". A missing number extra becomes the argument "null"
        // through toString, which normally matches no row.
        val phoneFilter = "data1 = ?"
        val phones = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            phoneFilter,
            arrayOf(phoneNumber.toString()),
            null
        )
        // Every matching row is visited and each readable photo overwrites the previous bitmap, so
        // the last row with a photo wins. A photo Uri that fails to open leaves the earlier bitmap
        // in place.
        while (phones!!.moveToNext()) {
            val photoUri =
                phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI)) // Get image URL


            if (photoUri != null) {
                try {
                    contactPhotoBitmap =
                        MediaStore.Images.Media.getBitmap(contentResolver, Uri.parse(photoUri))
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        phones.close()
        avatarImage.setImageBitmap(contactPhotoBitmap)
        val collapsing: CollapsingToolbarLayout = findViewById(R.id.collapsing)
        toolbar.setCollapseIcon(R.drawable.ic_widget_info)
        appBar.addOnOffsetChangedListener(AppBarOffsetListener(this, 4))
        numberTextView.setOnClickListener(ContactOptionsClickListener(this))
        whatsappText.setOnClickListener(ShareVcardClickListener(this))
        whatsappVideoText.setOnClickListener(SmsChooserClickListener(this))

        // The contact id is looked up again from the number, separately from contactId. The
        // resulting phoneList1 holds that contact's numbers and is shared by several listeners
        // below.
        val contactIdFromNumber = Utils.getContactIDFromNumber(this, contactNumber)
        val phoneList1 = Utils.getContactNumbers(this, contactIdFromNumber.toString())

        println("====== size ---- ${phoneList1.size}")
        Utils.getEmailType(this, contactIdFromNumber.toString())

        messageCard.setOnClickListener(EmailListClickListener(this))

        // The label follows the stored favourite state for contactId. FavouriteClickListener gets
        // the same state through isFavourite, so both start out in agreement.
        if (Utils.checkFavouriteHistory(this, contactId)) {
            favouriteText.text = "Remove From Favourite"
        } else {
            favouriteText.text = resources.getString(R.string.add_to_favourite)
        }
        // Block state is keyed by the number, not by contactId. A blocked number shows "Unblock
        // this Caller" in the theme color, and any other number shows "Block this Caller" in red.
        if (Utils.isBlocked(this, contactNumber)) {
            blockText.text = "Unblock this Caller"
            blockText.setTextColor(resources.getColor(R.color.main_theme_color))
        } else {
            blockText.text = "Block this Caller"
            blockText.setTextColor(resources.getColor(R.color.red_color))
        }
        messageText.setOnClickListener(EditContactClickListener2(this))
        favouriteText.setOnClickListener(FavouriteClickListener(this).apply { isFavourite = Utils.checkFavouriteHistory(this@ContactDetailActivity, contactId) })
        callActionText.setOnClickListener(WallpaperClickListener(this))
        shareLayout.setOnClickListener(CloseClickListener(this))
        callLayout.setOnClickListener(ContactWhatsappListener(this, phoneList1))
        smsLayout.setOnClickListener(ContactPopupWhatsappListener(this, phoneList1))
        callCard.setOnClickListener(ContactCallClickListener(this, phoneList1))
        emailLayout.setOnClickListener(ContactDetailCallClickListener(this, phoneList1))
        blockText.setOnClickListener(BlockToggleClickListener2(this))
        favouriteCard.setOnClickListener(ContactCallButtonClick(this, phoneList1))
        blockCard.setOnClickListener(ContactDetailSmsClickListener(this, phoneList1))
        // Both loaders receive the contact id as text and report to callback objects that hold
        // this activity.
        val contectId = contactId.toString()
        ContactEmailsLoader(this, contectId).load(MultiCallbackHandler2(0, this))
        ContactDetailsLoader(this, contectId).load(CallbackDispatcher(2, this))
    }

    /**
     * Routes results by request code. Request 5 with RESULT_OK sets three static refresh flags and
     * closes the screen. Requests 123 and 200 supply an image Uri, which navigateToEditImageAct
     * sends to the cropper. Request 203 is the cropper's reply, which is decoded and saved as the
     * contact photo. Any other code, and request 5 without RESULT_OK, does nothing here.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5 && resultCode == RESULT_OK) {
            Utils.isContactUpdate = true
            ContactsListController.sEnabled = true
            FavouritesScreen.isRefreshing = true
            finish()
        } else {

            when (requestCode) {

                // Opens the cropper on cropSourceUri when the capture succeeded. That field must
                // be set before the request is launched.
                123 -> {
                    if (resultCode != RESULT_OK) return
                    println("====== file uri ----$cropSourceUri")
                    navigateToEditImageAct(cropSourceUri)
                }

                200 -> {
                    // A null result intent carries no image, so the cropper is not opened.
                    if (data == null) return

                    navigateToEditImageAct(data.data)
                }

                203 -> {
                    try {
                        // A cancelled crop leaves data or result null. The !! then throws, the
                        // catch below absorbs it, and no photo is saved.
                        val result =
                            data?.getParcelableExtra<CropResult2>("CROP_IMAGE_EXTRA_RESULT")
                        // The crop is read back from the file path of the result Uri, which
                        // navigateToEditImageAct pointed at call_image_temp.jpg in filesDir.
                        val originalBitmap = BitmapFactory.decodeFile(result!!.uri.path)
                        saveContactPhoto(originalBitmap)
                    } catch (e: Exception) {

                    }
                }

            }
        }
    }
    /**
     * Launches the cropper on uri with a fixed 1:1 oval crop and guidelines on, writes the output
     * to call_image_temp.jpg in filesDir, and expects the reply under request 203. The same file
     * is reused on every call: createNewFile leaves an existing file in place, and the cropper's
     * output replaces its contents. If creating the file throws IOException, the error is printed
     * and the cropper is not launched.
     */
    private fun navigateToEditImageAct(uri: Uri?) {

        val croppedFileUri = File(
            this.filesDir,
            "call_image_temp.jpg"
        )
        try {
            croppedFileUri.createNewFile()

            val shape = CropShape.OVAL
            val guideline = CropGuidelines.ON

            val options = CropOptions()
            options.aspectRatioX = 1
            options.aspectRatioY = 1
            options.fixAspectRatio = true
            options.guidelines = guideline
            options.cropShape = shape
            options.outputUri = Uri.fromFile(croppedFileUri)

            options.validate()
            options.validate()

            // The source, the options and their wrapping bundle go under the cropper's own extra
            // keys, which CropImageActivity reads back.
            val intent = Intent()
            intent.setClass(this, CropImageActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
            startActivityForResult(intent, 203)

        } catch (ioe: IOException) {
            ioe.printStackTrace()
        }

    }

    /**
     * Returns the _ID of the first Data row, sorted by display name, whose DISPLAY_NAME equals
     * number and whose MIME type is WhatsApp's voip-call type. Returns 0 when no row matches. The
     * value is a Data row id, the same kind of id openWhatsappVideoCall takes.
     */
    fun getWhatsappVoipCallId(number: String?): Int {
        var contactId = 0
        val whatsAppCallMimeType = "vnd.android.cursor.item/vnd.com.whatsapp.voip.call"

        val whatsAppCallOrRawContactsCursor: Cursor? = contentResolver.query(
            ContactsContract.Data.CONTENT_URI, arrayOf(ContactsContract.Data._ID),
            ContactsContract.Data.DISPLAY_NAME + "=? and " + ContactsContract.Data.MIMETYPE + "=?"
            , arrayOf<String?>(number, whatsAppCallMimeType), ContactsContract.Data.DISPLAY_NAME
        )

        if (whatsAppCallOrRawContactsCursor!!.count > 0) {
            whatsAppCallOrRawContactsCursor.moveToNext()
            contactId =
                whatsAppCallOrRawContactsCursor.getInt(whatsAppCallOrRawContactsCursor.getColumnIndex(ContactsContract.Data._ID))
        }
        whatsAppCallOrRawContactsCursor.close()
        return contactId
    }

    @SuppressLint("Range")
    fun getDisplayNameByNumber(context: Context, number: String): String? {
        var displayName: String? = ""
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        val projection =  arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)
        val cursor = context.contentResolver?.query(uri,projection, null, null, null)
        cursor?.let {
            if (it.moveToFirst()) {
                displayName = it.getString(0)
            }
            it.close()
        }
        return displayName
    }


}
