package com.prisarel.storeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.JsonObject;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.storeapp.authentication.AuthManager;
import com.prisarel.storeapp.orderconfirm.SameStoreOrderConfirmationActivity;
import com.prisarel.storeapp.product.checkout.bag.BagActivity;
import com.prisarel.storeapp.product.checkout.shipping.ShippingActivity;
import com.prisarel.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The checkout jobs (issue 15), from the agent's home against the stand-in backend: Asha's bag
 * holds two Oxford shirts (M) and one pair of slim jeans (32); Meera (9876543210) is the customer.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "en-rIN-w411dp-h2400dp")
public class CheckoutJobsTest {

    static final String CUSTOMER = "9876543210";
    static StubServer server;

    @BeforeClass
    public static void backend() {
        server = AppRun.server();
    }

    @Before
    public void seed() {
        server.reset("styles", "bags", "orders", "transactions", "customerAddresses", "otpSessions", "sentMails", "loyaltyAccounts");
    }

    @After
    public void endSession() {
        AppRun.closeAll();
        UserManager.getInstance().logOut(false);
        AuthManager.getInstance().logOut(false);
    }

    /** Home's checkout with the customer logged in: the bag, then its checkout to shipping. */
    static Activity shipping() {
        Activity home = ShopRun.home(CUSTOMER);
        Activity bag = ShopRun.open(home, "Checkout");
        assertTrue(bag.getClass().getName() + " " + AppRun.visibleText(home), bag instanceof BagActivity);
        return ShopRun.open(bag, "Checkout");
    }

    /** From shipping, pay at store with the agent id and reference; returns the confirmation. */
    static Activity payAtStore(Activity shipping) {
        ShopRun.tap(shipping, "Continue");
        ShopRun.tap(shipping, "Pay at store");
        ShopRun.tap(shipping, "Place order");
        Dialog agent = ShopRun.dialog();
        ShopRun.type(ShopRun.root(agent), "store_agent", "AG-17");
        ShopRun.type(ShopRun.root(agent), "pay_at_store", "REF-5521");
        ShopRun.tap(ShopRun.root(agent), "OK");
        Activity confirmation = AppRun.next(shipping);
        AppRun.quiet();
        return confirmation;
    }

    @Test
    public void placesAPayAtStoreOrder() {
        Activity shipping = shipping();
        assertTrue(shipping instanceof ShippingActivity);
        Activity confirmation = payAtStore(shipping);
        assertTrue(confirmation instanceof SameStoreOrderConfirmationActivity);
        JsonObject order = server.array("orders").get(0).getAsJsonObject();
        assertEquals("AG-17", order.get("agentId").getAsString());
        assertEquals("REF-5521", order.get("payAtStoreReference").getAsString());
        assertEquals(5377.2, order.get("total").getAsDouble(), 0.001);
        assertTrue(AppRun.visibleText(confirmation).contains(" " + order.get("orderId").getAsString()));
        assertEquals(0, server.find("bags", "username", ShopRun.AGENT).getAsJsonArray("products").size());
    }
}
