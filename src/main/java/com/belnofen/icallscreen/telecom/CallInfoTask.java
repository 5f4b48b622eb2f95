/*
 * A runnable whose kind picks the work, with the payload and target fields reused in a different
 * role for each kind. Kind 0 resolves a call's caller into the shared Utils fields titleName, desc
 * and bitmap. It falls back to a conference placeholder with the default avatar when there is no
 * number to look up. Kind 15 collects name, number and image off the UI thread, then hands them to
 * a new kind 16 task through runOnUiThread, which writes them into the activity's views. Any other
 * kind returns at once.
 */
package com.belnofen.icallscreen.telecom;

import com.belnofen.icallscreen.R;

import android.content.ContentUris;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.view.View;

import com.bumptech.glide.Glide;
import com.belnofen.icallscreen.activity.CallScreenActivity;
import com.belnofen.icallscreen.service.CallService;
import com.belnofen.icallscreen.tasks.BackgroundRunnable;
import com.belnofen.icallscreen.utils.Utils;

import java.io.InputStream;

/**
 * Kind 0 fills the shared caller fields from a call. Kind 15 looks up the caller of the call
 * screen's number and kind 16 shows it there.
 */
public final class CallInfoTask implements Runnable {
    /**
     * Selects the branch in run: 0, 15 and 16 do work, and every other value does nothing.
     */
    public final int kind;
    /**
     * A CallService for kind 0, or a CallScreenActivity for kinds 15 and 16.
     */
    public final Object payload;
    /**
     * The Call for kind 0, or the name, number and image array for kind 16; kind 15 ignores it.
     */
    public final Object target;
    /**
     * Kind 0 treats the conference property as a conference only when this is true; kind 15 just
     * passes it on to kind 16.
     */
    public final boolean notify;

    public CallInfoTask(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
        this.notify = z;
    }

    @Override
    public final void run() {
        boolean notify = this.notify;
        Object target = this.target;
        Object payloadRef = this.payload;
        switch (this.kind) {
            case 0:
                Call call = (Call) target;
                CallService callService = (CallService) payloadRef;
                // Both conditions are needed; a conference with notify false falls through to the
                // handle check, where a missing handle still gives the placeholder.
                if (call.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE) && notify) {
                    Utils.titleName = "Conference Call";
                    Utils.desc = "";
                    Utils.bitmap = BitmapFactory.decodeResource(callService.getResources(), R.drawable.call_default_avatar);
                } else {
                    // str stays null when the handle is missing or reading it throws, which skips
                    // the lookup below and keeps the placeholder values.
                    String str = null;
                    try {
                        if (call.getDetails().getHandle() != null) {
                            // For a tel URI such as tel:123 this yields 123, the number used for
                            // every lookup below.
                            str = call.getDetails().getHandle().getSchemeSpecificPart();
                        } else {
                            Utils.titleName = "Conference Call";
                            Utils.desc = "";
                            Utils.bitmap = BitmapFactory.decodeResource(callService.getResources(), R.drawable.call_default_avatar);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.titleName = "Conference Call";
                        Utils.desc = "";
                        Utils.bitmap = BitmapFactory.decodeResource(callService.getResources(), R.drawable.call_default_avatar);
                    }
                    if (str != null) {
                        String displayName = Utils.searchDisplayName(callService, str);
                        // A known contact gives its name as the title with the number below; an
                        // unknown number becomes the title with an empty description.
                        if (displayName != null) {
                            Utils.titleName = displayName;
                            Utils.desc = str;
                        } else {
                            Utils.titleName = str;
                            Utils.desc = "";
                        }
                        // The id is parsed as a long, so a failure in parsing, opening, decoding
                        // or rounding the photo lands in the catch and falls back to the default
                        // avatar.
                        String contactId = Utils.getContactId(callService, str);
                        if (contactId != null) {
                            // Try-with-resources closes the photo stream on both success and
                            // failure.
                            try (InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(callService.getContentResolver(), ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId)))) {
                                Utils.bitmap = BitmapFactory.decodeStream(input);
                                Utils.bitmap = Utils.getCircularBitmap(Utils.bitmap);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                Utils.bitmap = BitmapFactory.decodeResource(callService.getResources(), R.drawable.call_default_avatar);
                            }
                        } else {
                            Utils.bitmap = BitmapFactory.decodeResource(callService.getResources(), R.drawable.call_default_avatar);
                        }
                    }
                }
                new Thread(new BackgroundRunnable(12, this));
                return;
            case 15: {
                // Off the UI thread: the caller's name and photo for the number updateCallState
                // just chose, then kind 16 shows them on the call screen.
                CallScreenActivity activity = (CallScreenActivity) payloadRef;
                String number = activity.unmanagedCallNumber;
                String name = Utils.searchDisplayName(activity, number);
                String image = Utils.getDisplayImage(activity, number);
                // The views may only be touched on the UI thread, so the result goes over as index
                // 0 name or null, index 1 number, index 2 image or null.
                activity.runOnUiThread(new CallInfoTask(16, activity, new String[]{name, number, image}, notify));
                return;
            }
            case 16: {
                CallScreenActivity activity = (CallScreenActivity) payloadRef;
                String[] info = (String[]) target;
                // A known contact shows its name over the number; an unknown number is the title
                // with an empty second line.
                if (info[0] != null) {
                    activity.uiSingleLineText.setText(info[0]);
                    activity.uiNumber.setText(info[1]);
                } else {
                    activity.uiSingleLineText.setText(info[1]);
                    activity.uiNumber.setText("");
                }
                // With no image, the current picture stays; otherwise Glide loads the image string
                // into uiImage.
                if (info[2] != null) {
                    Glide.with(activity).load(info[2]).into(activity.uiImage);
                }
                return;
            }
            default:
                return;
        }
    }
}
