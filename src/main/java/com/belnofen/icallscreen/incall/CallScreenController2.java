/*
 * Drives the in-call dialpad overlay. The constructor looks up the overlay's views in the
 * activity, binds twelve key views to their listeners and the digits line and speaker panel to a
 * close listener. showCall stores the call that receives tones, shows the overlay with a slide-in,
 * hides the panels and list beneath and clears the typed digits. playDtmfDigit sends one tone to
 * the stored call and appends the digit to the typed text.
 */
package com.belnofen.icallscreen.incall;

import android.app.Activity;
import android.telecom.Call;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.belnofen.icallscreen.R;

public final class CallScreenController2 {
        /**
         * Set true by showCall; nothing in this class sets it back to false.
         */
        public boolean callActive = false;

        /**
         * Receives DTMF tones; while null, digits are only echoed to inputText.
         */
        public Call currentCall;
        public final Activity activity;

        /**
         * Overlay root found by R.id.callLayout, made visible and animated by showCall.
         */
        public final View callOverlay;
        public final RelativeLayout secondaryPanel, primaryPanel, speakerPanel;
        /**
         * These views serve as dialpad keys; the listener attached to each in the constructor
         * decides which digit it plays.
         */
        public final LinearLayout dialButton, muteButton, speakerButton, bluetoothButton, addCallButton, mergeButton, moreButton, historyButton;
        public final LinearLayout recordButton, contactsButton, keypadButton, endCallButton;

        public final RecyclerView contactList;
        public final TextView digitsText, inputText;

        /**
         * callLogList is kept as contactList and hidden while the overlay shows; the two panels
         * are the screens the overlay covers.
         */
        public CallScreenController2(Activity activity, RecyclerView callLogList, RelativeLayout primaryPanel, RelativeLayout secondaryPanel) {
            this.activity = activity;
            this.contactList = callLogList;
            this.primaryPanel = primaryPanel;
            this.secondaryPanel = secondaryPanel;

            // Lookups assume the activity's content view is set and holds these ids; a missing id
            // leaves a null field and the setOnClickListener calls below throw
            // NullPointerException.
            callOverlay = activity.findViewById(R.id.callLayout);
            speakerPanel = activity.findViewById(R.id.speaker_panel);
            dialButton = activity.findViewById(R.id.action_dial);
            muteButton = activity.findViewById(R.id.action_mute);
            speakerButton = activity.findViewById(R.id.action_speaker);
            bluetoothButton = activity.findViewById(R.id.action_bluetooth);
            addCallButton = activity.findViewById(R.id.action_add_call);
            mergeButton = activity.findViewById(R.id.action_merge);
            recordButton = activity.findViewById(R.id.action_hold);
            contactsButton = activity.findViewById(R.id.action_contacts);
            keypadButton = activity.findViewById(R.id.action_keypad);
            endCallButton = activity.findViewById(R.id.action_end_call);
            moreButton = activity.findViewById(R.id.action_more);
            historyButton = activity.findViewById(R.id.action_history);
            digitsText = activity.findViewById(R.id.searchView);
            inputText = activity.findViewById(R.id.inputText);

            inputText.setMovementMethod(new ScrollingMovementMethod()); // It is a text View


            // The twelve keys of the dialpad, 1 2 3 / 4 5 6 / 7 8 9 / * 0 #, each playing its
            // DTMF digit; the digits line and the panel close the dialpad.
            digitsText.setOnClickListener(new DialpadCloseClickListener(this));
            dialButton.setOnClickListener(new DtmfOneClickListener(this));
            muteButton.setOnClickListener(new DtmfTwoClickListener(this));
            speakerButton.setOnClickListener(new DtmfThreeClickListener(this));
            bluetoothButton.setOnClickListener(new DtmfFourClickListener(this));
            addCallButton.setOnClickListener(new DtmfFiveClickListener(this));
            mergeButton.setOnClickListener(new DtmfSixClickListener(this));
            recordButton.setOnClickListener(new DtmfSevenClickListener(this));
            contactsButton.setOnClickListener(new DtmfEightClickListener(this));
            keypadButton.setOnClickListener(new DigitKeyClickListener(this));
            moreButton.setOnClickListener(new StarKeyClickListener(this));
            endCallButton.setOnClickListener(new Key0ClickListener(this));
            historyButton.setOnClickListener(new HashKeyClickListener(this));
            speakerPanel.setOnClickListener(new DialpadCloseClickListener(this));
        }

        /**
         * playDtmfTone followed at once by stopDtmfTone gives one short tone per tap. Without a
         * call, for example before showCall, the digit is still appended.
         */
        public static void playDtmfDigit(CallScreenController2 controller, char digit) {
            if (controller.currentCall != null) {
                controller.currentCall.playDtmfTone(digit);
                controller.currentCall.stopDtmfTone();
            }
            // Appends rather than replaces: with "12" shown and digit '3', the text becomes "123".
            String tempText = controller.inputText.getText().toString() + digit;
            controller.inputText.setText(tempText);
        }

        /**
         * Each call replaces currentCall and wipes typed digits, so showing another call starts
         * fresh.
         */
        public final void showCall(Call call) {
            currentCall = call;
            callOverlay.setVisibility(View.VISIBLE);
            // GONE removes the secondary panel from layout, while INVISIBLE keeps the primary
            // panel and list taking space behind the overlay.
            secondaryPanel.setVisibility(View.GONE);
            primaryPanel.setVisibility(View.INVISIBLE);
            contactList.setVisibility(View.INVISIBLE);
            // 200 ms slide up; the overlay was made VISIBLE first so the animation can be seen.
            YoYo.with(Techniques.SlideInUp).duration(200).playOn(callOverlay);
            inputText.setText("");
            callActive = true;
        }



    }
