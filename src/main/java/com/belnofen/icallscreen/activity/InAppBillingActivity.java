/*
 * Shows the purchase-plan screen and runs a billing client through it. onCreate builds the
 * BillingConnector with PurchaseClientBuilder and starts its connection. It also wires the four
 * plan layouts and the continue, privacy, back and restore controls to listener objects, and fills
 * the price labels with fixed amounts. Each onResume asks the client for existing "subs" and
 * "inapp" purchases. showProducts requests details for three subscription SKUs, and
 * consumePurchase consumes one purchase by its token. Each result goes to a PurchaseListener whose
 * second argument, 1 to 4, tells the calls apart. The client and layouts are assigned only in
 * onCreate, so every other method relies on it having run.
 */
package com.belnofen.icallscreen.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.billing.BillingConnector;
import com.belnofen.icallscreen.billing.PurchaseClientBuilder;
import com.belnofen.icallscreen.billing.PurchaseQuery;
import com.belnofen.icallscreen.billing.PurchaseQueryBuilder;
import com.belnofen.icallscreen.billing.ProductParams;
import com.belnofen.icallscreen.options.ClientOptions;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.PrefManager;
import com.belnofen.icallscreen.listeners2.BackButtonClick;
import com.belnofen.icallscreen.listeners2.BillingOptionClickListener;
import com.belnofen.icallscreen.listeners2.BillingOptionTwoClickListener;
import com.belnofen.icallscreen.listeners2.CallbackDispatcher;
import com.belnofen.icallscreen.listeners2.InAppBillingOptionThreeListener;
import com.belnofen.icallscreen.listeners2.InAppBillingOptionZeroListener;
import com.belnofen.icallscreen.listeners2.InAppBillingPurchaseClickListener;
import com.belnofen.icallscreen.listeners2.InAppResetClick;
import com.belnofen.icallscreen.listeners2.MultiCallbackHandler2;
import com.belnofen.icallscreen.listeners2.PurchaseListener;
import com.belnofen.icallscreen.listeners2.RestorePurchasesClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InAppBillingActivity extends BaseActivity {
    public static final int initialState;
    public int retryCount = 3;
    public TextView oneMonthPriceText;
    public TextView sixMonthPriceText;
    public TextView yearlyPriceText;
    public TextView lifetimePriceText;
    public TextView restoreButton;
    public SharedPreferences prefs;

    public ArrayList purchaseList;
    public BillingConnector billingClient;
    public LinearLayout sixMonthLayout;
    public LinearLayout oneMonthLayout;
    public LinearLayout yearlyLayout;
    public LinearLayout lifetimeLayout;
    public ArrayList productList;

    static {
        initialState = 0;
    }

    /**
     * Sets all four plan layouts back to the unselected background. It is static and takes the
     * activity as a parameter, so code outside the class can clear the selection through a
     * reference. The layouts are assigned in onCreate, so calling this earlier throws
     * NullPointerException.
     */
    public static void resetPlanBackgrounds(InAppBillingActivity activity) {
        activity.lifetimeLayout.setBackgroundResource(R.drawable.bg_select_plan_unselect);
        activity.oneMonthLayout.setBackgroundResource(R.drawable.bg_select_plan_unselect);
        activity.sixMonthLayout.setBackgroundResource(R.drawable.bg_select_plan_unselect);
        activity.yearlyLayout.setBackgroundResource(R.drawable.bg_select_plan_unselect);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_billing);

        Intent intent = getIntent();
        String fromActivity = intent.getStringExtra("from");
        restoreButton = (TextView) findViewById(R.id.tv_restore);
        findViewById(R.id.back_btn).setOnClickListener(new BackButtonClick(this));
        prefs = getSharedPreferences("inapp", MODE_PRIVATE);

        // Setup restore button click
        restoreButton.setOnClickListener(new InAppResetClick(this));
        restoreButton.setVisibility(View.GONE);
        // String.matches tests the whole string as a regex, so only the exact extra "main" shows
        // the restore button; "mainScreen" or a missing extra leaves it GONE.
        if (fromActivity != null && fromActivity.matches("main")) {

            restoreButton.setVisibility(View.VISIBLE);
        }
        new PrefManager(this);


        // Configure the builder with its purchase and callback handlers
        PurchaseClientBuilder builder = new PurchaseClientBuilder(this);
        builder.options = new ClientOptions(6);

        builder.listener = new CallbackDispatcher(3, this);

        // Create a new BillingClient
        billingClient = builder.build();


        // The local refers to the same object as the field just built. Starting the connection
        // here, before the views are looked up, lets it proceed while the rest of the screen is
        // set up. The result arrives at MultiCallbackHandler2 tagged 1.
        BillingConnector billingClient = this.billingClient;

        billingClient.startConnection(new MultiCallbackHandler2(1, this));

        new Handler();
        productList = new ArrayList();
        purchaseList = new ArrayList();

        sixMonthLayout = findViewById(R.id.six_month_layout);
        oneMonthLayout = (LinearLayout) findViewById(R.id.one_month_layout);
        yearlyLayout = (LinearLayout) findViewById(R.id.yearly_layout);
        lifetimeLayout = (LinearLayout) findViewById(R.id.lifetime_layout);
        oneMonthPriceText = (TextView) findViewById(R.id.one_month_price);
        sixMonthPriceText = (TextView) findViewById(R.id.six_month_price);
        yearlyPriceText = (TextView) findViewById(R.id.yearly_price);
        lifetimePriceText = (TextView) findViewById(R.id.lifetime_price);

        findViewById(R.id.privacy).setOnClickListener(new RestorePurchasesClick(this));
        findViewById(R.id.btn_continue).setOnClickListener(new InAppBillingPurchaseClickListener(this));
        // The labels get fixed amounts behind the price_sign string resource. For example, if
        // price_sign were "₹", the one-month label would read "₹499". Nothing in this method takes
        // these values from the store.
        lifetimePriceText.setText(getResources().getString(R.string.price_sign) + "999 Life time");
        sixMonthPriceText.setText(getResources().getString(R.string.price_sign) + "299");
        oneMonthPriceText.setText(getResources().getString(R.string.price_sign) + "499");
        yearlyPriceText.setText(getResources().getString(R.string.price_sign) + "799");

        // Each plan layout gets its own listener class, and all of them hold this activity so they
        // can reach the layouts and the client.
        lifetimeLayout.setOnClickListener(new InAppBillingOptionThreeListener(this));
        oneMonthLayout.setOnClickListener(new InAppBillingOptionZeroListener(this));
        sixMonthLayout.setOnClickListener(new BillingOptionClickListener(this));
        yearlyLayout.setOnClickListener(new BillingOptionTwoClickListener(this));
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the screen, not just the first, so purchase state is re-read
        // after the user leaves and comes back. Both queries are asynchronous and are sent back to
        // back. Subscription results go to PurchaseListener 1 and one-time purchase results to
        // PurchaseListener 2, in whatever order they complete.
        PurchaseQueryBuilder paramsBuilder = new PurchaseQueryBuilder(1);
        paramsBuilder.productType = "subs";

        BillingConnector billingClient = this.billingClient;
        billingClient.queryPurchasesAsync(paramsBuilder.build(), new PurchaseListener(this, 1));

        // Check for one-time purchases
        PurchaseQueryBuilder paramsBuilder1 = new PurchaseQueryBuilder(1);
        paramsBuilder1.productType = "inapp";

        this.billingClient.queryPurchasesAsync(paramsBuilder1.build(), new PurchaseListener(this, 2));
    }


    public final void showProducts() {
        Log.e("TAG", "showProducts: ");

        // The slots are filled in a fixed order: one month, six months, year. All three are "subs"
        // products, so no "inapp" product is requested here.
        Object[] params = new Object[3];
        ProductParams oneMonthParams = new ProductParams();
        oneMonthParams.sku = Constant.onesku;
        oneMonthParams.type = "subs";
        params[0] = oneMonthParams.build();
        ProductParams sixMonthParams = new ProductParams();
        sixMonthParams.sku = Constant.sixsku;
        sixMonthParams.type = "subs";
        params[1] = sixMonthParams.build();
        ProductParams yearlyParams = new ProductParams();
        yearlyParams.sku = Constant.yearsku;
        yearlyParams.type = "subs";
        params[2] = yearlyParams.build();

        // Arrays.asList gives a fixed-size list backed by the array, which the builder keeps as
        // its product list.
        List productDetailsList = Arrays.asList(params);
        PurchaseQueryBuilder queryBuilder = new PurchaseQueryBuilder(10);
        queryBuilder.productList = productDetailsList;

        if (queryBuilder.productList == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }

        PurchaseQuery queryParams = queryBuilder.build();
        BillingConnector billingClient = this.billingClient;

        // The product details answer is delivered asynchronously to PurchaseListener tagged 3, not
        // returned from this method.
        billingClient.queryProductDetailsAsync(queryParams, new PurchaseListener(this, 3));
    }


    /**
     * Consumes the given purchase through the billing client. A null token throws
     * IllegalArgumentException before any billing call is made.
     */
    public final void consumePurchase(Purchase purchase) {
        String token = purchase.getPurchaseToken();
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        // The builder itself, carrying only the token, is passed to consumeAsync without a build()
        // step. The outcome goes to PurchaseListener tagged 4.
        PurchaseQueryBuilder consumeParams = new PurchaseQueryBuilder(0);
        consumeParams.purchaseToken = token;
        billingClient.consumeAsync(consumeParams, new PurchaseListener(this, 4));
    }
}
