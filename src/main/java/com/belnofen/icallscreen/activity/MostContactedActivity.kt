/*
 * Counts how often each entry appears in the most-contacted call log list and lets a chosen number
 * be dialled. onCreate shows a progress dialog, sets up the collapsing toolbar, and shows a banner
 * or hides the ad area for purchasers. It then counts duplicates in the list from
 * Utils.getCallLogMostContacted and hands the counts map to ContactListAdapter, with this activity
 * as its listener. onNumberSelected either places the call on the first SIM or explains that no
 * SIM was found. A runnable holding this activity is posted to run 1.5 s after setup.
 */
package com.belnofen.icallscreen.activity

import android.Manifest
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.telecom.TelecomManager
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.belnofen.icallscreen.R
import com.belnofen.icallscreen.dialog.AlertDialogBuilder
import com.belnofen.icallscreen.admanager.BannerAds
import com.belnofen.icallscreen.base.AlertDialog2
import com.belnofen.icallscreen.base.BaseActivity
import com.belnofen.icallscreen.consent.DispatchRunnable
import com.belnofen.icallscreen.incall.DialogButtonListener
import com.belnofen.icallscreen.listeners.CallActionListener
import com.belnofen.icallscreen.listeners2.BackClickListener
import com.belnofen.icallscreen.adapter.ContactListAdapter
import com.belnofen.icallscreen.telecom.PermissionChecker
import com.belnofen.icallscreen.utils.Constant
import com.belnofen.icallscreen.utils.Utils

import java.util.HashMap
import java.util.function.Function
import java.util.stream.Collectors

class MostContactedActivity : BaseActivity(), CallActionListener {
    var adapter: ContactListAdapter? = null
    var recyclerView: RecyclerView? = null
    private val callHistoryList: ArrayList<Nothing> = ArrayList()
    /**
     * Created and shown in onCreate; no method in this class dismisses it.
     */
    @JvmField var progressDialog: ProgressDialog? = null
    var collapsingToolbar: CollapsingToolbarLayout? = null
    private var toolbar: Toolbar? = null
    var actionLayout: LinearLayout? = null
    var adLayout: RelativeLayout? = null

    /**
     * With no SIM an alert is shown instead of calling. Otherwise the call goes out on the first
     * SIM, but only if READ_PHONE_STATE is granted (0 is PackageManager.PERMISSION_GRANTED).
     * Without that permission nothing happens.
     */
    override fun onNumberSelected(number: String) {
        if (Utils.getAvailableSIMCardLabels(this).size == 0) {
            // Create an AlertDialog using AlertDialogBuilder
            val builder: AlertDialogBuilder = AlertDialogBuilder(this)
            val title = getString(R.string.app_name)
            val params = builder.params
            params.title = title
            params.message = getString(R.string.sim_card_not_found_msg)
            builder.setPositiveButton(getString(R.string.ok), DialogButtonListener(4))

            // Build and show the dialog, then tint its buttons black (they exist only once shown)
            val alertDialog: AlertDialog2 = builder.create()
            alertDialog.show()
            // Only a positive button is set, so the negative lookup may return null, which the
            // safe call skips.
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(Color.BLACK)
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(Color.BLACK)
        } else {
            try {
                val telecomManager = getSystemService(TELECOM_SERVICE) as TelecomManager
                if (PermissionChecker.check(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    telecomManager.getDefaultOutgoingPhoneAccount("tel")
                    if (Utils.getAvailableSIMCardLabels(this).size > 0) {
                        val bundle = Bundle()
                        bundle.putParcelable(
                            TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE,
                            Utils.getAvailableSIMCardLabels(this)[0].handle
                        )
                        bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false)
                        bundle.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false)
                        // For number "5551234" this dials tel:5551234 on the first SIM's account
                        // with video and speakerphone off.
                        telecomManager.placeCall(Uri.fromParts("tel", number, null), bundle)
                    } else {
                        Utils.showToast(this, getString(R.string.sim_card_su))
                    }
                }
            } catch (ex: Exception) {

                ex.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_most_contacted)
        val string: String? = getString(R.string.history_please_wait)
        // progressDialog is null on a fresh instance, so ProgressDialog.show creates and shows an
        // untitled indeterminate dialog. The isShowing check below only re-shows a dialog that
        // already exists.
        if (progressDialog == null) {
            val text = if (string.isNullOrEmpty()) getString(R.string.history_please_wait) else string
            progressDialog = ProgressDialog.show(this, null, text, true)
        }

        if (!progressDialog!!.isShowing) {
            progressDialog!!.show()
        }

        recyclerView = findViewById<RecyclerView?>(R.id.callhistory_recyclerview)
        actionLayout = findViewById(R.id.button_container)
        adLayout = findViewById(R.id.adLayout)
        toolbar = findViewById(R.id.toolbar)
        collapsingToolbar = findViewById(R.id.dashboard_toolbar_layout)
        setToolbar(toolbar)
        collapsingToolbar?.title = "Most Contacted Contact"

        val customTypeface: Typeface? = ResourcesCompat.getFont(this, R.font.google_sans_regular)

        collapsingToolbar?.setCollapsedTitleTypeface(customTypeface)
        collapsingToolbar?.setExpandedTitleTypeface(customTypeface)

        collapsingToolbar?.setCollapsedTitleTextAppearance(R.style.AppTextView)
        collapsingToolbar?.setExpandedTitleTextAppearance(R.style.AppTextView2)

        // Purchasers get the ad area hidden. Otherwise the shimmer runs while BannerAds loads a
        // banner into ad_container.
        if (Constant.getPurchaseValueFromPref(this)) {
            adLayout?.visibility = View.GONE
        } else {
            adLayout?.visibility = View.VISIBLE
            var shimmerLayoutBottom = findViewById<ShimmerFrameLayout>(R.id.shimmer_frame_layout)
            shimmerLayoutBottom.startShimmer()
            var admobAdContainer = findViewById<FrameLayout>(R.id.ad_container)
            BannerAds.getInstance()
            BannerAds.loadBanner(this, admobAdContainer, shimmerLayoutBottom)
        }


        // groupingBy with identity and counting maps each distinct entry to the number of times it
        // occurs, in a HashMap with no set order; for example, ["A", "B", "A"] becomes {A=2, B=1}.
        val map = Utils.getCallLogMostContacted(this).stream()
            .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()))


        // The apply block starts the adapter from an empty map; contacts is then replaced with the
        // counted map just below.
        adapter = ContactListAdapter().apply {
            contacts = HashMap<Any, Any>()
            counts = ArrayList(contacts.values)
            names = ArrayList(contacts.keys)
            context = this@MostContactedActivity
        }
        adapter?.contacts = map
        adapter?.listener = this
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = adapter
        actionLayout!!.setOnClickListener(BackClickListener(this))

        // Handler() binds to the looper of the calling thread, which here is the main thread, so
        // the DispatchRunnable holding this activity runs once on it 1500 ms after onCreate.
        Handler().postDelayed(DispatchRunnable(15, this), 1500)
    }


}
