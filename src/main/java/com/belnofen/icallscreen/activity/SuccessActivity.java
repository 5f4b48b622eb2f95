/*
 * Shows a completion screen with the message from the "success" extra, a one-shot animation, a
 * rating dialog and, for users who have not bought, a banner ad. Three views share
 * SuccessBackClickListener, and the feedback button uses FeedbackEmailClickListener.
 */
package com.belnofen.icallscreen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.animation.AnimatorEndListener;
import com.belnofen.icallscreen.admanager.AdBannerLoader;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.RatingUtilitySuccess;
import com.belnofen.icallscreen.listeners2.FeedbackEmailClickListener;
import com.belnofen.icallscreen.listeners2.SuccessBackClickListener;

public class SuccessActivity extends BaseActivity {
    public LottieAnimationView successAnimation;
    public LottieAnimationView secondAnimation;
    public String successMessage;
    public MaterialTextView messageView;
    public CardView adCard;
    public FrameLayout adContainer;
    public ShimmerFrameLayout shimmerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        // bind views
        adCard = findViewById(R.id.adCard);

        PreferenceManager.Companion.init(this);
        // Opens the rating dialog on every onCreate, so it appears again when the activity is
        // recreated.
        RatingUtilitySuccess ratingUtility = new RatingUtilitySuccess(this);
        ratingUtility.openDialog();

        // Buyers never see the ad card. Otherwise the shimmer runs and is handed to loadBanner
        // together with adContainer.
        if(Constant.getPurchaseValueFromPref(this)){
            adCard.setVisibility(View.GONE);
        }else {
            adContainer = findViewById(R.id.adContainer);
            adCard.setVisibility(View.VISIBLE);
            shimmerView = findViewById(R.id.nativeShimmerView);
            shimmerView.startShimmer();
            AdBannerLoader.getInstance().loadBanner(this,adContainer,shimmerView);
        }

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and that null is passed on to
        // setText below.
        successMessage = intent.getStringExtra("success");
        messageView = findViewById(R.id.message);
        RelativeLayout back = findViewById(R.id.back);
        // The back layout, the onBack button and the card below all get their own
        // SuccessBackClickListener bound to this activity.
        back.setOnClickListener(new SuccessBackClickListener(SuccessActivity.this));
        secondAnimation = findViewById(R.id.animationView1);
        successAnimation = findViewById(R.id.animationView);

// Show the success message
        messageView.setText(successMessage);

        // A repeat count of 0 plays the animation once. The end listener is attached after
        // playback has already started.
        successAnimation.setRepeatCount(0);
        successAnimation.playAnimation();
        Button feedback_email = findViewById(R.id.feedback_email_button);
        feedback_email.setOnClickListener(new FeedbackEmailClickListener(SuccessActivity.this));
        Button onback = findViewById(R.id.onBack);
        onback.setOnClickListener(new SuccessBackClickListener(SuccessActivity.this));
        // The end listener receives this activity so it can act on the screen when the single
        // playback finishes.
        successAnimation.addAnimatorListener(new AnimatorEndListener(10,SuccessActivity.this));


        MaterialCardView backBUTTON = findViewById(R.id.onBACKBUTTON);
        backBUTTON.setOnClickListener(new SuccessBackClickListener(SuccessActivity.this));

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
