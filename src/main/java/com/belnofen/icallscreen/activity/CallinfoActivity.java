package com.belnofen.icallscreen.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.PhoneAccount;
import android.telecom.TelecomManager;
import android.widget.TextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.listeners2.BlockCallerClickListener;
import com.belnofen.icallscreen.listeners2.CallPermissionClickListener;
import com.belnofen.icallscreen.listeners2.CallinfoCallDelayListener;
import com.belnofen.icallscreen.listeners2.CallinfoSmsClickListener;
import com.belnofen.icallscreen.listeners2.DelayedEnableClickListener;
import com.belnofen.icallscreen.listeners2.WhatsAppClickListener;
import com.belnofen.icallscreen.utils.Utils;

/**
 * After-call screen, opened by CallService and the call screen when the last call ends. Extras:
 * "number", "start" and "end" (ms), and "state": 2 for a call that connected and ended, 3 for one
 * that never connected. It offers call back, message, WhatsApp, block, open the app and close.
 */
public class CallinfoActivity extends BaseActivity {
    public Context context;
    public String number;
    public String phoneNumber;
    public int state;
    public long startTime;
    public long endTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_callinfo);
        context = this;
        Intent intent = getIntent();
        number = intent.getStringExtra("number");
        if (number == null) {
            number = "";
        }
        phoneNumber = number;
        startTime = intent.getLongExtra("start", 0L);
        endTime = intent.getLongExtra("end", 0L);
        state = intent.getIntExtra("state", 3);

        String name = Utils.searchDisplayName(this, number);
        TextView nameText = findViewById(R.id.callinfo_name);
        nameText.setText(name == null || name.isEmpty() ? (number.isEmpty() ? "Unknown" : number) : name);
        ((TextView) findViewById(R.id.callinfo_number)).setText(number);
        ((TextView) findViewById(R.id.callinfo_status)).setText(state == 2 ? "Call ended" : "Call not answered");
        // Utils.totaltime is the talk time worked out when the call was removed.
        TextView durationText = findViewById(R.id.callinfo_duration);
        durationText.setText(state == 2 && Utils.totaltime != null ? Utils.totaltime : "");

        findViewById(R.id.callinfo_call).setOnClickListener(new CallPermissionClickListener(this));
        findViewById(R.id.callinfo_message).setOnClickListener(new CallinfoSmsClickListener(this));
        findViewById(R.id.callinfo_whatsapp).setOnClickListener(new WhatsAppClickListener(this));
        findViewById(R.id.callinfo_block).setOnClickListener(new BlockCallerClickListener(this));
        findViewById(R.id.callinfo_open_app).setOnClickListener(new DelayedEnableClickListener(this));
        findViewById(R.id.callinfo_close).setOnClickListener(new CallinfoCallDelayListener(this));
    }

    /**
     * Calls the number back through Telecom on the default phone account.
     */
    public final void placeCall(String number) {
        TelecomManager telecomManager = (TelecomManager) getSystemService(TELECOM_SERVICE);
        try {
            telecomManager.placeCall(Uri.fromParts(PhoneAccount.SCHEME_TEL, number, null), new Bundle());
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * After a call back or WhatsApp the screen has done its job.
     */
    public final void onActionDone() {
        finish();
    }

    /**
     * Opens the app's main screen in place of this one.
     */
    public final void handleActionClick() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public final void closeScreen() {
        finishAndRemoveTask();
    }
}
