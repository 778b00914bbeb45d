package com.prisarel.storeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.prisarel.appui.webview.WebViewArguments;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Issue 16, the fulfilment jobs on orders, each run from the app's start against the stand-in
 * backend: the agent of the Indiranagar store (FC101) logs in and goes to the screen from home.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en-rIN-w400dp-h1600dp")
public class FulfilmentOrdersTest extends JobTestBase {

    @Before
    public void camera() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screen.freshFileProvider();
    }

    /** Logs in and opens the home menu's item of the Fulfil tab. */
    static Activity fulfil(String item) {
        Activity home = home();
        return HomeMenu.pick(home, "fulfilment", item);
    }

    static String state(String consignmentId) {
        return consignment(consignmentId).get("state").getAsString();
    }

    static JsonObject consignment(String id) {
        return server.find("consignments", "id", id);
    }

    /** The camera sees the code while the item's accept button opens the QC scan. */
    static void scanToAccept(Activity details, int item, String ean) {
        Screen.cameraSees(ean);
        Screen.tap(Screen.all(details, R.id.btn_scan_accept).get(item));
        Activity scan = Screen.next(details);
        Screen.wait(1000);
        Screen.returns(scan);
    }

    /** The dialog on top of the screen. */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static int count(String state) {
        int n = 0;
        for (JsonElement e : server.array("consignments")) {
            n += "FC101".equals(e.getAsJsonObject().get("fcId").getAsString()) && state.equals(e.getAsJsonObject().get("state").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /**
     * QC passes on the backend; then the packaging is chosen (none for a single preselected one)
     * with the POS invoice number the store's brand asks for.
     */
    static void packWith(Activity details, String packaging, String posInvoice) {
        Screen.tap(details, "Go ahead, pack and invoice");
        if (packaging != null) {
            Screen.tap(dialog(), packaging);
        }
        ((EditText) dialog().findViewById(R.id.comments_text)).setText(posInvoice);
        Screen.tap(dialog(), "Done");
    }

    @Test
    public void consignmentListsByPageTypeAndFilter() {
        Activity list = fulfil("ASSIGNED");
        int assigned = count("ASSIGNED");
        assertTrue(Screen.texts(list).contains(assigned + " orders"));
        // The newest first: cash-on-delivery CN1018 heads the list.
        assertEquals("CN1018", Screen.texts(list).get(Screen.texts(list).indexOf("Consignment ID") + 1));
        Screen.tap(list, "Filter");
        Activity filter = Screen.next(list);
        Screen.tap(filter, "Payment");
        Screen.tap(filter, "Prepaid");
        Screen.tap(filter, "Apply");
        Screen.returns(filter);
        // Only the prepaid ones stay; the filter count shows on the menu.
        int prepaid = 0;
        for (JsonElement e : server.array("consignments")) {
            JsonObject c = e.getAsJsonObject();
            prepaid += "FC101".equals(c.get("fcId").getAsString()) && "ASSIGNED".equals(c.get("state").getAsString())
                    && "PREPAID".equals(c.get("paymentMethod").getAsString()) ? 1 : 0;
        }
        assertTrue(Screen.texts(list).contains(prepaid + " orders"));
        assertFalse(Screen.texts(list).contains("CN1018"));
        assertFalse(Screen.texts(list).contains("CASH_ON_DELIVERY"));
        assertEquals("1", ((TextView) list.findViewById(R.id.cart_badge)).getText().toString());
    }

    @Test
    public void missedConsignmentAssignedBack() {
        Activity list = fulfil("MISSED");
        Screen.tap(list, "Reassign");
        assertEquals("ASSIGNED", state("CN1005"));
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).contains("Go to assigned orders"));
    }

    @Test
    public void placedOrderTrackedAndItsDetailsWithLoyaltyPoints() {
        Activity home = home();
        Activity list = HomeMenu.pick(home, "store", "PLACED_ORDERS_BY_STORE");
        Screen.tap(list, "OD5101");
        List<String> text = Screen.texts(list);
        // Both consignments of the order, at the Koramangala store, its price and the points earned.
        assertTrue(text.toString(), text.containsAll(Arrays.asList("Consignment 1: CN2001", "Consignment 2: CN2002", "REJECTED", "₹3199")));
        assertTrue(text.contains("Points worth 155 earned"));
        assertTrue(server.log.contains("GET loyaltyPointsData/OD5101"));
        Screen.tap(list, "Track");
        Intent web = Screen.started(list);
        assertEquals(server.baseUrl() + "track/AWB20010", ((WebViewArguments) web.getParcelableExtra("COMPONENT_ARGUMENTS")).getUrl());
    }

    @Test
    public void processConsignment() {
        Activity screen = fulfil("ASSIGNED");
        Screen.tap(screen, "CN1003");
        assertTrue(Screen.texts(screen).contains("WRAP DRESS"));
        scanToAccept(screen, 0, "8901000000033");
        assertEquals("Item 8901000000033 accepted", ShadowToast.getTextOfLatestToast());
        packWith(screen, null, "POS-5003");
        // QC passed on the backend, then the store-pickup order packed with its POS invoice.
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).contains("Consignment ID: CN1003"));
        assertEquals("READY_FOR_CUSTOMERPICK", state("CN1003"));
        assertEquals("POS-5003", consignment("CN1003").get("posId").getAsString());
        assertTrue(server.log.contains("POST consignment/updateQcStatus/CN1003"));
    }

    @Test
    public void itemAttributeScannedPackagingChosenAndInvoiceOpened() {
        Activity screen = fulfil("ASSIGNED");
        Screen.tap(screen, "CN1001");
        Screen.tap(screen, "Price details");
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).containsAll(Arrays.asList("₹5,998", "- ₹1,300")));
        ShadowDialog.getLatestDialog().dismiss();
        scanToAccept(screen, 0, "8901000000019");
        // The jacket asks for its tag number, scanned too.
        scanToAccept(screen, 0, "8901000000057");
        Activity attributes = Screen.next(screen);
        Screen.cameraSees("482913");
        Screen.tap(attributes.findViewById(R.id.scanner_image));
        Activity tagScan = Screen.next(attributes);
        Screen.wait(1000);
        Screen.returns(tagScan);
        assertEquals("482913", ((TextView) attributes.findViewById(R.id.field_input)).getText().toString());
        Screen.tap(attributes, "Submit");
        Screen.returns(attributes);
        packWith(screen, "Small bag", "POS-5001");
        assertTrue(Screen.texts(screen).contains("Print the invoice and keep the package ready for the courier."));
        JsonObject c = consignment("CN1001");
        assertEquals("HANDOVER_TO_COURIER", c.get("state").getAsString());
        assertEquals(2, c.get("packagingId").getAsInt());
        assertEquals("482913", c.getAsJsonArray("items").get(1).getAsJsonObject().get("Tag number").getAsString());
        Screen.tap(screen, "Print invoice");
        Screen.tap(dialog(), "Open");
        Intent pdf = Screen.started(screen);
        assertEquals("application/pdf", pdf.getType());
        assertTrue(server.log.contains("GET invoice/CN1001"));
    }

    @Test
    public void wrongEanIsNotAccepted() {
        Activity screen = fulfil("ASSIGNED");
        Screen.tap(screen, "CN1018");
        Screen.cameraSees("8901000000019");
        Screen.tap(Screen.all(screen, R.id.btn_scan_accept).get(0));
        Activity scan = Screen.next(screen);
        Screen.wait(1000);
        List<String> error = Screen.texts(ShadowDialog.getLatestDialog());
        assertTrue(error.toString(), error.contains("Wrong product scanned"));
        Screen.tap(dialog(), "Go back");
        Screen.returns(scan);
        assertTrue(Screen.texts(screen).contains("Scan to accept"));
        assertFalse(server.log.contains("POST consignment/updateQcStatus/CN1018"));
    }

    @Test
    public void rejectingEveryItemRejectsTheConsignmentWithAConfigReason() {
        Activity screen = fulfil("ASSIGNED");
        Screen.tap(screen, "CN1015");
        Screen.tap(screen, "Reject");
        // The reasons of fulfilmentConfigs/v2; one without a display name shows its name.
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).containsAll(Arrays.asList("Out of stock", "Item damaged", "wrong_size")));
        Screen.tap(dialog(), "Out of stock");
        Screen.tap(dialog(), "Done");
        Screen.tap(screen, "Go ahead");
        assertEquals("Consignment CN1015 is rejected", ShadowToast.getTextOfLatestToast());
        JsonObject c = consignment("CN1015");
        assertEquals("REJECTED", c.get("state").getAsString());
        assertEquals(11, c.getAsJsonArray("items").get(0).getAsJsonObject().get("reasonId").getAsInt());
        // Back home, the menu's counts follow the states.
        screen.finish();
        Activity home = Screen.returns(screen);
        List<String> text = Screen.texts(home);
        assertEquals(String.valueOf(count("REJECTED")), text.get(text.indexOf("Rejected orders") - 1));
        assertEquals(String.valueOf(count("ASSIGNED")), text.get(text.indexOf("Assigned to this store") - 1));
    }

    @Test
    public void packingMeetsTheHolds() {
        Activity screen = fulfil("ASSIGNED");
        // The marketplace releases CN1002 later (OMS006): the order-on-hold screen, its label mailed.
        Screen.tap(screen, "CN1002");
        scanToAccept(screen, 0, "8901000000026");
        packWith(screen, null, "POS-5002");
        assertTrue(Screen.texts(screen).containsAll(Arrays.asList("Order on hold", "Dispatch after", "Email me")));
        assertEquals("Marketplace", consignment("CN1002").get("holdStatus").getAsString());
        Screen.tap(screen, "Open here");
        assertEquals("application/pdf", Screen.started(screen).getType());
        assertTrue(server.log.contains("GET viaThorMob/oms/onHoldPdf/CN1002"));
        Screen.tap(screen, "Email me");
        ((EditText) dialog().findViewById(R.id.search_edit_text)).setText("manager@store.example");
        Screen.tap(dialog().findViewById(R.id.search_go_button));
        assertTrue(server.log.contains("POST viaThorMob/oms/mail/onHold"));
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).contains("The email is sent."));
    }

    @Test
    public void paymentHoldPrintsTheHoldLabel() {
        Activity screen = fulfil("ASSIGNED");
        // A prepaid order not paid yet is held (403): the hold label to print.
        Screen.tap(screen, "CN1017");
        scanToAccept(screen, 0, "8901000000040");
        packWith(screen, "Small box", "POS-5017");
        assertTrue(Screen.texts(screen).containsAll(Arrays.asList("Consignment CN1017 is on hold", "Print hold label")));
        assertEquals("HOLD", consignment("CN1017").get("holdStatus").getAsString());
    }

    @Test
    public void logisticsHoldWithoutCourier() {
        Activity screen = fulfil("ASSIGNED");
        Screen.tap(screen, "CN1016");
        scanToAccept(screen, 0, "8901000000033");
        packWith(screen, "Small box", "POS-5016");
        assertTrue(Screen.texts(screen).contains("No courier is assigned to consignment CN1016 yet"));
        assertEquals("Logistics", consignment("CN1016").get("holdStatus").getAsString());
    }

    @Test
    public void handedOverToTheCustomer() {
        Activity screen = fulfil("READY_FOR_CUSTOMERPICK");
        Screen.tap(screen, "CN1011");
        Screen.tap(screen, "Hand over to customer");
        assertEquals("Consignment CN1011 is handed over to the customer", ShadowToast.getTextOfLatestToast());
        assertEquals("PICKEDUP", consignment("CN1011").get("shipmentStatus").getAsString());
    }

    @Test
    public void inventoryUpdatedFromTheHomeMenu() {
        Activity home = home();
        Screen.cameraSees("8901000000026");
        Activity scan = HomeMenu.pick(home, "store", "INVENTORY");
        Screen.wait(1000);
        Activity inventory = Screen.next(scan);
        assertTrue(Screen.texts(inventory).containsAll(Arrays.asList("Slim chinos", "Reserved: 0")));
        ((EditText) inventory.findViewById(R.id.et_inventory_quantity)).setText("5");
        ((EditText) inventory.findViewById(R.id.et_inventory_pick_fail)).setText("2");
        Screen.tap(inventory, "Save");
        assertEquals("Inventory changes saved", ShadowToast.getTextOfLatestToast());
        JsonObject stock = server.find("storeInventory", "skuId", "SKU2002-32").getAsJsonObject("inventory");
        assertEquals(5, stock.get("quantity").getAsInt());
        assertEquals(2, stock.get("pickFailQuantity").getAsInt());
    }
}
