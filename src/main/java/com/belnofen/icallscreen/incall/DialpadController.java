/*
 * Builds and runs a phone dialpad inside the given activity. The constructor finds the keypad,
 * number field, contact lists and background by id, so the activity's layout must already be set.
 * It then attaches listeners and styles the keys and background from stored preferences. Taps on
 * digit, star, hash and backspace keys reach onClick, which edits the number field according to
 * each view's tag. Long presses reach onLongClick, which adds "+" on zero or opens a speed-dial
 * dialog for keys one to nine. The number field and the backspace button's visibility are shared
 * state: typing shows backspace, and erasing to empty or calling clearInput hides it.
 */
package com.belnofen.icallscreen.incall;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AlphabetIndexer;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.adapter.AlphabetCursorAdapter;
import com.belnofen.icallscreen.adapter.ContactFilter;
import com.belnofen.icallscreen.adapter.ContactListAdapter2;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.SP_Helper;
import com.belnofen.icallscreen.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class DialpadController implements View.OnClickListener, View.OnLongClickListener {

    public final boolean isDialpadShown = true;
    public final BaseActivity activity;

    public final boolean isKeypadVisible = true;
    public final RelativeLayout dialpadOverlay;
    public final StickyListHeadersListView contactList;
    public final AlphabetCursorAdapter contactAdapter;
    public final Animation enterAnimation;
    public final Animation exitAnimation;
    public final Animation pressAnimation;
    public final LinearLayout keyZero;
    public final LinearLayout keyOne;
    public final LinearLayout keyTwo;
    public final LinearLayout keyThree;
    public final LinearLayout keyFour;
    public final LinearLayout keyFive;
    public final LinearLayout keySix;
    public final LinearLayout keySeven;
    public final LinearLayout keyEight;
    public final LinearLayout keyNine;
    public final TextView callButton;
    public final TextView messageButton;
    public final TextView contactsButton;
    public final TextView starButton;
    public final TextView keyHash;

    public final EditText numberField;
    public final ImageView backspaceButton;
    public final LinearLayout dialpadContainer;
    public final ImageView dialButton;
    public final ImageView backgroundImage;
    public final ContactListAdapter2 callSearchHelper;
    public final TextView subtitleText;
    public final TextView labelText;
    /**
     * A new dialog is built on each speed-dial long press, so this holds only the most recent one.
     */
    public Dialog speedDialDialog;
    /**
     * This holds the digit of the last key from one to nine that was long-pressed. It stays 0
     * until the first such press.
     */
    public int selectedSpeedDial = 0;
    public String pendingText;
    /**
     * This is the decoded image behind key one in image mode. It stays null when a key colour is
     * stored or when that first file fails to load.
     */
    public Bitmap backgroundBitmap;

    public DialpadController(BaseActivity activity) {
        this.activity = activity;
        ArrayList tmpContactList = new ArrayList<>();
        // The preference store is prepared before anything reads from it. showSpeedDialDialog and
        // clearInput both fetch its instance later.
        PreferenceManager.Companion.init(this.activity);

        dialpadOverlay = activity.findViewById(R.id.dialpad_overlay);
        dialpadOverlay.setOnClickListener(new NoOpClickListener());

        contactList = activity.findViewById(R.id.contact_list_container);

        // The adapter starts without a cursor. The indexer below is also built on a null cursor,
        // reading column 2 and taking its section letters from the alphabet string resource.
        AlphabetCursorAdapter alphabetCursorAdapter = new AlphabetCursorAdapter(activity, null);

        alphabetCursorAdapter.sectionColumnIndex = 0;

        alphabetCursorAdapter.inflater = LayoutInflater.from(activity);

        alphabetCursorAdapter.sectionIndexer = new AlphabetIndexer(null, 2, activity.getString(R.string.alphabet));

        contactAdapter = alphabetCursorAdapter;

        // A null constraint asks the adapter's filter for its unfiltered results. Filter.filter
        // runs its work off the calling thread, so the list fills after the constructor returns.
        contactAdapter.getFilter().filter(null);
        contactList.setAdapter(contactAdapter);
        contactList.setOnItemClickListener(new ContactItemClickListener(0, this));
        enterAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_up_dialpad);
        exitAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_down_dialpad);
        pressAnimation = AnimationUtils.loadAnimation(activity, R.anim.button_press);
        keyZero = activity.findViewById(R.id.key_zero);
        keyOne = activity.findViewById(R.id.key_one);
        keyTwo = activity.findViewById(R.id.key_two);
        keyThree = activity.findViewById(R.id.key_three);
        keyFour = activity.findViewById(R.id.key_four);
        keyFive = activity.findViewById(R.id.key_five);
        keySix = activity.findViewById(R.id.key_six);
        keySeven = activity.findViewById(R.id.key_seven);
        keyEight = activity.findViewById(R.id.key_eight);
        keyNine = activity.findViewById(R.id.key_nine);

        callButton = activity.findViewById(R.id.button_call);
        messageButton = activity.findViewById(R.id.button_message);
        contactsButton = activity.findViewById(R.id.button_contacts);
        starButton = activity.findViewById(R.id.key_star);
        keyHash = activity.findViewById(R.id.key_hash);

        numberField = activity.findViewById(R.id.number_field);

        // Making the field selectable, together with the long-click listener, lets the typed
        // number be selected and copied rather than only edited through the keys.
        numberField.setTextIsSelectable(true);

        numberField.setOnLongClickListener(new CopyLongClickListener(0, this));

        backspaceButton = activity.findViewById(R.id.button_backspace);
        dialpadContainer = activity.findViewById(R.id.dialpad_container);
        dialButton = activity.findViewById(R.id.call_button);
        backgroundImage = activity.findViewById(R.id.background_image);

        PreferenceManager.Companion.init(this.activity);

        // The list is empty here. Both the adapter's source list and its separate copy in contacts
        // therefore start empty, until the ContactFilter run below supplies results.
        tmpContactList.clear();


        ContactListAdapter2 cursorAdapter = new ContactListAdapter2(1);

        Filter filter = new ContactFilter(cursorAdapter, 1);
        cursorAdapter.secondaryFilter = filter;
        cursorAdapter.contextRef = activity;
        cursorAdapter.activityOrList = tmpContactList;
        ArrayList arrayList = new ArrayList<>();
        arrayList.addAll(tmpContactList);
        cursorAdapter.contacts = arrayList;

        callSearchHelper = cursorAdapter;


        // This runs ContactFilter with no constraint, giving the search helper its first,
        // unconstrained result set.
        filter.filter(null);
        subtitleText = activity.findViewById(R.id.fragment_subtitle);
        labelText = activity.findViewById(R.id.fragment_label);
        callButton.setOnClickListener(new SearchApplyClickListener(this));
        contactsButton.setOnClickListener(new AddContactClickListener(this));

        keyZero.setOnClickListener(this);
        keyOne.setOnClickListener(this);
        keyTwo.setOnClickListener(this);
        keyThree.setOnClickListener(this);
        keyFour.setOnClickListener(this);
        keyFive.setOnClickListener(this);
        keySix.setOnClickListener(this);
        keySeven.setOnClickListener(this);
        keyEight.setOnClickListener(this);
        keyNine.setOnClickListener(this);
        keyHash.setOnClickListener(this);

        backspaceButton.setOnClickListener(this);
        starButton.setOnClickListener(this);


        keyZero.setOnLongClickListener(this);
        keyOne.setOnLongClickListener(this);
        keyTwo.setOnLongClickListener(this);
        keyThree.setOnLongClickListener(this);
        keyFour.setOnLongClickListener(this);
        keyFive.setOnLongClickListener(this);
        keySix.setOnLongClickListener(this);
        keySeven.setOnLongClickListener(this);
        keyEight.setOnLongClickListener(this);
        keyNine.setOnLongClickListener(this);
        keyHash.setOnLongClickListener(this);
        backspaceButton.setOnLongClickListener(this);
        starButton.setOnLongClickListener(this);

        dialButton.setOnClickListener(new SimCallClickListener(this));

        labelText.setOnClickListener(new AddContactClickListener(this));

        // The CONSOLE preference, with default "4", is used as a file-name prefix for the per-key
        // images loaded below.
        String cons = SP_Helper.getValueFromSharedprefrence(activity, SP_Helper.CONSOLE, "4");

        // A stored colour of 0 selects image mode, where every key gets its own picture. Any other
        // value selects one shared drawable.
        int color = SP_Helper.getIntValueFromSharedprefrence(activity, SP_Helper.COLOR, 0);
        if (color == 0) {
            try {
                // Each file name is the prefix, then the key's index, then ".jpg". Key one is
                // index 0, key nine is index 8, zero is 9, star is 10 and hash is 11. With the
                // default prefix "4", key one loads "40.jpg" and hash loads "411.jpg".
                Bitmap b = Utils.decodeFile(new File(cons + "0" + ".jpg"));
                backgroundBitmap = b;
                Drawable d = new BitmapDrawable(activity.getResources(), b);
                keyOne.setBackground(d);
                Drawable d_two = new BitmapDrawable(activity.getResources(), Utils.decodeFile(new File(cons + "1" + ".jpg")));
                keyTwo.setBackground(d_two);
                Drawable d_three = new BitmapDrawable(activity.getResources(), Utils.decodeFile(new File(cons + "2" + ".jpg")));
                keyThree.setBackground(d_three);
                Drawable d_four = new BitmapDrawable(activity.getResources(), Utils.decodeFile(new File(cons + "3" + ".jpg")));
                keyFour.setBackground(d_four);
                Drawable d_five = new BitmapDrawable(activity.getResources(), Utils.decodeFile(new File(cons + "4" + ".jpg")));
                keyFive.setBackground(d_five);
                Drawable d_six = new BitmapDrawable(activity.getResources(), Utils.decodeFile(new File(cons + "5" + ".jpg")));
                keySix.setBackground(d_six);
                Drawable d_seven = new BitmapDrawable(activity.getResources(), Utils.decodeFile(new File(cons + "6" + ".jpg")));
                keySeven.setBackground(d_seven);
                Drawable d_eight = new BitmapDrawable(activity.getResources(), Utils.decodeFile(new File(cons + "7" + ".jpg")));
                keyEight.setBackground(d_eight);
                Drawable d_nine = new BitmapDrawable(activity.getResources(), Utils.decodeFile(new File(cons + "8" + ".jpg")));
                keyNine.setBackground(d_nine);
                Drawable d_zero = new BitmapDrawable(activity.getResources(), Utils.decodeFile(new File(cons + "9" + ".jpg")));
                keyZero.setBackground(d_zero);
                Drawable d_star = new BitmapDrawable(activity.getResources(), Utils.decodeFile(new File(cons + "10" + ".jpg")));
                starButton.setBackground(d_star);
                Drawable d_hash = new BitmapDrawable(activity.getResources(), Utils.decodeFile(new File(cons + "11" + ".jpg")));
                keyHash.setBackground(d_hash);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Drawable d;
            // One Drawable instance is shared by all twelve keys, so a tint or state change on it
            // shows on every key. It is mutated so the tint stays off the app-wide resource.
            d = ContextCompat.getDrawable(activity, R.drawable.do_number).mutate();
            // The stored colour is applied as a tint only when COLOR_SELECT is true. Otherwise the
            // drawable keeps its own colours, even though a non-zero colour is stored.
            if (SP_Helper.getbooleanValueFromSharedprefrence(activity, SP_Helper.COLOR_SELECT, false)) {
                d.setTint(color);
            }
            keyOne.setBackgroundDrawable(d);
            keyTwo.setBackgroundDrawable(d);
            keyThree.setBackgroundDrawable(d);
            keyFour.setBackgroundDrawable(d);
            keyFive.setBackgroundDrawable(d);
            keySix.setBackgroundDrawable(d);
            keySeven.setBackgroundDrawable(d);
            keyEight.setBackgroundDrawable(d);
            keyNine.setBackgroundDrawable(d);
            keyZero.setBackgroundDrawable(d);
            starButton.setBackgroundDrawable(d);
            keyHash.setBackgroundDrawable(d);
        }

        // Background mode 1: an imageName of "system" shows the system wallpaper. Otherwise an
        // empty gallery string loads imageName, and a stored one shows the Base64 gallery image.
        if (SP_Helper.getIntValueFromSharedprefrence(this.activity, SP_Helper.IDIOM, 0) == 1) {
            String gallaryImage = SP_Helper.getValueFromSharedprefrence(this.activity, SP_Helper.GALLARY_IMAGE, "");
            String imageName = SP_Helper.getValueFromSharedprefrence(this.activity, SP_Helper.IMAGER, "");
            if (gallaryImage.equals("") && !imageName.equals("system")) {
                Glide.with(this.activity).load(imageName).into(backgroundImage);
            } else if (!imageName.equals("system")) {
                byte[] decodedString = Base64.decode(gallaryImage.getBytes(), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                backgroundImage.setImageBitmap(bitmap);
            } else {
                backgroundImage.setImageDrawable(WallpaperManager.getInstance(this.activity).getDrawable());
            }

        } else if (SP_Helper.getIntValueFromSharedprefrence(this.activity, SP_Helper.IDIOM, 0) == 2) {
            String image = SP_Helper.getValueFromSharedprefrence(this.activity, SP_Helper.IMAGER, "");
            // In mode 2, "system" shows the wallpaper. An empty name gives the picker colour with
            // white text. Any other name is loaded, cropped to fill the view, and paired with the
            // stored text colour.
            if (!image.equals("system")) {
                if (!image.equals("")) {
                    Glide.with(this.activity).load(image).centerCrop().into(backgroundImage);
                    String tcare = SP_Helper.getValueFromSharedprefrence(this.activity, SP_Helper.TEXT_COLOR, "#000000");
                    // Color.parseColor throws IllegalArgumentException for a string it can't
                    // parse, so TEXT_COLOR must hold a form such as "#000000".
                    numberField.setTextColor(Color.parseColor(tcare));
                    labelText.setTextColor(Color.parseColor(tcare));
                    subtitleText.setTextColor(Color.parseColor(tcare));


                } else {
                    backgroundImage.setBackgroundColor(this.activity.getColor(R.color.color_picker));
                    numberField.setTextColor(this.activity.getColor(R.color.white));
                    subtitleText.setTextColor(this.activity.getColor(R.color.white));
                    labelText.setTextColor(this.activity.getColor(R.color.white));
                }
            } else {
                backgroundImage.setImageDrawable(WallpaperManager.getInstance(this.activity).getDrawable());
            }
        }

        numberField.setTextColor(this.activity.getColor(R.color.white));
        subtitleText.setTextColor(this.activity.getColor(R.color.white));
        labelText.setTextColor(this.activity.getColor(R.color.white));
    }

    @Override
    public void onClick(View view) {
        ImageView backspace_button = backspaceButton;
        EditText number_field = numberField;
        // getTag().toString() throws NullPointerException if the tapped view has no tag.
        String tag = view.getTag().toString();
        switch (tag) {
            case "1": {
                number_field.setText(number_field.getText().toString() + "1");
                backspace_button.setVisibility(View.VISIBLE);
                return;
            }
            case "2": {
                number_field.setText(number_field.getText().toString() + "2");
                backspace_button.setVisibility(View.VISIBLE);
                return;
            }
            case "3": {
                number_field.setText(number_field.getText().toString() + "3");
                backspace_button.setVisibility(View.VISIBLE);
                return;
            }
            case "4": {
                number_field.setText(number_field.getText().toString() + "4");
                backspace_button.setVisibility(View.VISIBLE);
                return;
            }
            case "5": {
                number_field.setText(number_field.getText().toString() + "5");
                backspace_button.setVisibility(View.VISIBLE);
                return;
            }
            case "6": {
                number_field.setText(number_field.getText().toString() + "6");
                backspace_button.setVisibility(View.VISIBLE);
                return;
            }
            case "7": {
                number_field.setText(number_field.getText().toString() + "7");
                backspace_button.setVisibility(View.VISIBLE);
                return;
            }
            case "8": {
                number_field.setText(number_field.getText().toString() + "8");
                backspace_button.setVisibility(View.VISIBLE);
                return;
            }
            case "9": {
                number_field.setText(number_field.getText().toString() + "9");
                backspace_button.setVisibility(View.VISIBLE);
                return;
            }
            case "0": {
                number_field.setText(number_field.getText().toString() + "0");
                backspace_button.setVisibility(View.VISIBLE);
                return;
            }
            case "*": {
                number_field.setText(number_field.getText().toString() + "*");
                backspace_button.setVisibility(View.VISIBLE);
                return;
            }
            case "#": {
                AudioManager audioManager = (AudioManager) this.activity.getSystemService(Context.AUDIO_SERVICE);
                int volume_level = audioManager.getStreamVolume(AudioManager.STREAM_RING);
                // ToneGenerator takes a volume from 0 to 100, so the ring stream level is
                // multiplied by 14. For example, ring level 5 gives 70 and level 7 gives 98.
                final ToneGenerator tg = new ToneGenerator(AudioManager.STREAM_MUSIC, volume_level * 14);
                tg.stopTone();
                // Only the hash key makes a sound here. It plays the DTMF "1" tone for 100 ms and
                // then appends "#".
                tg.startTone(ToneGenerator.TONE_DTMF_1, 100);
                number_field.setText(number_field.getText().toString() + "#");
                backspace_button.setVisibility(View.VISIBLE);
                return;
            }
            case "cancel": {

                String user_text = number_field.getText().toString();
                // The guard keeps substring from throwing on an empty field. Backspace on an empty
                // field just sets empty text again.
                if (user_text.length() > 0) {
                    user_text = user_text.substring(0, user_text.length() - 1);
                }
                number_field.setText(user_text.toString());

                // Backspace hides itself once the field is empty, which matches digits showing it
                // when text is added.
                if (user_text.equals("")) backspace_button.setVisibility(View.GONE);
            }
            break;
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        if (view == activity.findViewById(R.id.key_zero)) {
            numberField.setText(numberField.getText().toString() + "+");
            backspaceButton.setVisibility(View.VISIBLE);
            return true;
        } else if (view == activity.findViewById(R.id.key_star)) {

            return true;
        } else if (view == activity.findViewById(R.id.key_hash)) {

            return true;
        }
        // For keys one to nine, the digit goes into selectedSpeedDial and the spelled-out word is
        // passed on as the preference key. Backspace falls through to the final return with no
        // action.
        if (view == activity.findViewById(R.id.key_one)) {
            selectedSpeedDial = 1;
            showSpeedDialDialog("one");
            return true;
        }
        if (view == activity.findViewById(R.id.key_two)) {
            selectedSpeedDial = 2;
            showSpeedDialDialog("two");
            return true;
        }
        if (view == activity.findViewById(R.id.key_three)) {
            selectedSpeedDial = 3;
            showSpeedDialDialog("three");
            return true;
        }
        if (view == activity.findViewById(R.id.key_four)) {
            selectedSpeedDial = 4;
            showSpeedDialDialog("four");
            return true;
        }
        if (view == activity.findViewById(R.id.key_five)) {
            selectedSpeedDial = 5;
            showSpeedDialDialog("five");
            return true;
        }
        if (view == activity.findViewById(R.id.key_six)) {
            selectedSpeedDial = 6;
            showSpeedDialDialog("six");
            return true;
        }
        if (view == activity.findViewById(R.id.key_seven)) {
            selectedSpeedDial = 7;
            showSpeedDialDialog("seven");
            return true;
        }
        if (view == activity.findViewById(R.id.key_eight)) {
            selectedSpeedDial = 8;
            showSpeedDialDialog("eight");
            return true;
        }
        if (view == activity.findViewById(R.id.key_nine)) {
            selectedSpeedDial = 9;
            showSpeedDialDialog("nine");
            return true;
        }
        return true;
    }

    /**
     * Shows the speed-dial dialog for one key word, such as "one". Its texts and actions depend on
     * whether a number is stored under that word.
     */
    public final void showSpeedDialDialog(String key) {
        Context context = this.activity;
        speedDialDialog = new Dialog(context);

        // Remove title bar
        speedDialDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Set transparent background
        Window window = speedDialDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Set dialog layout
        speedDialDialog.setContentView(R.layout.dialog_speed_dial);

        speedDialDialog.show();
        TextView title = speedDialDialog.findViewById(R.id.mark_spam);
        TextView option1 = speedDialDialog.findViewById(R.id.select_number);
        TextView option2 = speedDialDialog.findViewById(R.id.dail_manual);


        // The number is looked up under the key word itself. A long press on key three therefore
        // reads the preference "three".
        String number = PreferenceManager.Companion.getInstance(context).getString(key);

        // No number, or an empty one, means the key is unassigned. The rows then offer picking
        // from contacts or dialling manually. A stored number switches them to change and delete.
        if (number == null || number.equals("")) {
            if (title != null) {
                title.setText(context.getString(R.string.assign_speed_dial));
            }
            if (option1 != null) {
                option1.setText(context.getString(R.string.contacts));
            }
            if (option2 != null) {
                option2.setText(context.getString(R.string.dial_manually));
            }
            option1.setOnClickListener(new ContactPickClickListener(this));
        } else {
            if (title != null) {
                title.setText("Speed dial for " + number);
            }
            if (option1 != null) {
                option1.setText(context.getString(R.string.change));
            }
            if (option2 != null) {
                option2.setText(context.getString(R.string.delete));
            }
            option1.setOnClickListener(new ChangeContactClickListener(this));
        }
        // The second row gets the looked-up number, which is null or empty when the key is
        // unassigned, so its listener has to handle both modes.
        if (option2 != null) {
            option2.setOnClickListener(new DialOptionClickListener(this, option2, number));
        }
    }

    /**
     * Resets the stored "missed_count" preference to 0, then shows the dialpad overlay on top with
     * empty number and subtitle fields.
     */
    public final void clearInput() {
        PreferenceManager.Companion.getInstance(this.activity).setInteger("missed_count", 0);

        dialpadOverlay.setVisibility(View.VISIBLE);
        dialpadOverlay.bringToFront();
        numberField.setText("");
        subtitleText.setText("");
        // Backspace being visible stands in for "there was input". The search is reset only then,
        // so calling this on an already-clear pad leaves the search results as they are.
        if (backspaceButton.getVisibility() == View.VISIBLE) {
            backspaceButton.setVisibility(View.GONE);
            callSearchHelper.resetSearch();
        }
    }

}
