/*
 * Drives the billing screen, the paid flag that Constant.getPurchaseValueFromPref reads, ad
 * placements that get no fill, the rating dialog and sharing. PurchaseClient.OWNED is the store's
 * list of owned purchases. A test adds to it to own the product, and the @After hook empties it.
 * Screens are built one after another with Robolectric, and StartApp.settle() lets queued work
 * finish before the asserts.
 */
package com.belnofen.icallscreen;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.belnofen.icallscreen.activity.InAppBillingActivity;
import com.belnofen.icallscreen.activity.MainActivity;
import com.belnofen.icallscreen.activity.SplashActivity;
import com.belnofen.icallscreen.activity.SuccessActivity;
import com.belnofen.icallscreen.billing.PurchaseClient;
import com.belnofen.icallscreen.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Premium and ads: the billing screen, the purchase gate, ad placements without fill, rating, share. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    private Application app;

    @Before
    public void grantEverything() {
        app = RuntimeEnvironment.getApplication();
        UserOnGuide.hasGrantedEverything();
        HostPhone.install();
    }

    /**
     * OWNED is static and outlives each test, so clearing it keeps a purchase added by one test
     * from being restored in the next.
     */
    @After
    public void storeForgetsTheTestPurchase() {
        PurchaseClient.OWNED.clear();
    }

    /**
     * Reaches the plans screen the way a user does, through the settings premium entry, and builds
     * InAppBillingActivity from the intent that entry starts.
     */
    private InAppBillingActivity openPlansFromSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.settings_premium).performClick();
        InAppBillingActivity plans = Robolectric.buildActivity(InAppBillingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StartApp.settle();
        return plans;
    }

    @Test
    public void plansShowAndAPurchaseOrRestoreLeavesTheUserUnpaid() {
        InAppBillingActivity plans = openPlansFromSettings();
        // Only the end of the yearly price text is checked, so the currency formatting before the
        // digits does not matter.
        assertTrue(plans.yearlyPriceText.getText().toString().endsWith("799"));

        plans.findViewById(R.id.btn_continue).performClick();
        assertEquals("Please try again later", ShadowToast.getTextOfLatestToast());
        // Clears the toasts recorded so far, so the count of 0 below covers only what the restore
        // tap shows.
        ShadowToast.reset();
        plans.findViewById(R.id.privacy).performClick();
        StartApp.settle();
        assertEquals("a restore with nothing owned says nothing", 0, ShadowToast.shownToastCount());
        assertFalse(Constant.getPurchaseValueFromPref(app));
    }

    @Test
    public void theStoresPurchaseIsRestoredAndTheSplashCheckKeepsItOnlyWhileOwned() throws Exception {
        // A purchase whose JSON names Constant.sku makes the store report the product as owned, so
        // the restore that follows succeeds.
        PurchaseClient.OWNED.add(new Purchase("{\"productId\":\"" + Constant.sku + "\",\"purchaseToken\":\"t1\"}", ""));
        InAppBillingActivity plans = openPlansFromSettings();
        plans.findViewById(R.id.privacy).performClick();
        StartApp.settle();
        assertEquals("Successfully restored", ShadowToast.getTextOfLatestToast());
        assertTrue(Constant.getPurchaseValueFromPref(app));

        // A MainActivity built after the restore reads the paid flag and hides its banner
        // container.
        MainActivity paid = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("no banner for a paid user", View.GONE, paid.findViewById(R.id.bannerContainer).getVisibility());

        // With the store's list emptied, a new splash start checks purchases again and clears the
        // paid flag.
        PurchaseClient.OWNED.clear();
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartApp.settle();
        assertFalse(Constant.getPurchaseValueFromPref(app));
    }

    @Test
    public void adsThatDontFillLeaveTheScreensWorking() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.settle();
        // With no ad fill, the shimmer placeholder ends up GONE once the queued work has settled.
        assertEquals(View.GONE, main.findViewById(R.id.shimmer_view_container).getVisibility());

        // SuccessActivity shows its "success" extra as its message, and its shimmer also ends up
        // GONE.
        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class,
                new Intent(app, SuccessActivity.class).putExtra("success", "call button set successfully")).setup().get();
        StartApp.settle();
        assertEquals("call button set successfully", success.messageView.getText().toString());
        assertEquals(View.GONE, success.shimmerView.getVisibility());
    }

    @Test
    public void theRatingDialogComesEveryThirdStartUntilRatedAndRateOpensTheStore() {
        MainActivity main = null;
        // Three MainActivity starts in a row. No dialog exists before each start, including the
        // third, and the rating dialog is showing after the third.
        for (int start = 1; start <= 3; start++) {
            assertNull(ShadowDialog.getLatestDialog());
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        // Clicking this dialog view opens the store's market: details page for this package.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv1).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        // reset forgets the dialog already shown, so the null check after starts four to six
        // proves that no new dialog appears once the app is rated.
        ShadowDialog.reset();
        for (int start = 4; start <= 6; start++) Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void shareSendsTheStoreLinkAndTheUpdateCheckStartsNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.settle();
        // After settling, nothing has been started, so the update check offered nothing.
        assertNull("no update is offered", shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.settings_share).performClick();
        // Clicking the view with this id starts a chooser. A chooser intent carries the intent it
        // wraps in EXTRA_INTENT, and that send intent's text ends with this package's store id.
        ShadowDialog.getLatestDialog().findViewById(2131362649).performClick();
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));
    }
}
