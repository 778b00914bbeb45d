package com.prisarel.storeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.telephony.TelephonyManager;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The fulfilment jobs on orders, each run from the app's start against the stand-in
 * backend: the agent of the Indiranagar store (FC101) logs in and goes to the screen from home.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en-rIN-w400dp-h1600dp", shadows = FulfilmentOrdersTest.Printer.class)
public class FulfilmentOrdersTest extends JobTestBase {

    /** The device's print service: the names of the jobs the app sends it. */
    @Implements(PrintManager.class)
    public static class Printer {
        static final List<String> jobs = new ArrayList<>();

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter document, PrintAttributes attributes) {
            jobs.add(name);
            return null;
        }
    }

    @Before
    public void camera() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screen.freshFileProvider();
        Printer.jobs.clear();
    }

    /** The PDF the app keeps of the consignment, as text. */
    static String pdf(Activity screen, String consignmentId) throws IOException {
        return new String(Files.readAllBytes(new File(screen.getFilesDir(), "shared_pdf/" + consignmentId + ".pdf").toPath()), StandardCharsets.ISO_8859_1);
    }

    /** The print job the app sends for the consignment's PDF. */
    static String printJob(Activity screen, String consignmentId) {
        return screen.getString(R.string.app_name) + consignmentId + ".pdf";
    }

    /** The hold label printed from the sheet: fetched from the backend, handed to the print service. */
    static void holdLabelPrinted(Activity screen, String consignmentId) throws IOException {
        Screen.tap(dialog(), "Print");
        assertTrue(server.log.contains("GET viaThorMob/oms/onHoldPdf/" + consignmentId));
        assertEquals(Arrays.asList(printJob(screen, consignmentId)), Printer.jobs);
        assertTrue(pdf(screen, consignmentId).contains("ON HOLD - " + consignmentId));
    }

    /** The list's row that shows the consignment. */
    static View row(Activity list, String consignmentId) {
        android.view.ViewGroup rows = list.findViewById(R.id.list_view_common);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screen.texts(rows.getChildAt(i)).contains(consignmentId)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(consignmentId + " not listed");
    }

    /** The brand settings of the store (FC101) the agent signs in to. */
    static JsonObject brandConfig() {
        for (JsonElement store : server.array("stores")) {
            if ("FC101".equals(store.getAsJsonObject().getAsJsonObject("storeDetails").get("fcId").getAsString())) {
                return store.getAsJsonObject().getAsJsonObject("brandConfig");
            }
        }
        throw new AssertionError("FC101");
    }

    /** The phone has a dialer. */
    static void dialer() {
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new android.content.pm.ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "DialtactsActivity";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:9876500009")), dialer);
    }

    /** Logs in and opens the home menu's item of the Fulfil tab. */
    static Activity fulfil(String item) {
        Activity home = home();
        return HomeMenu.pick(home, "fulfilment", item);
    }

    /** The consignment's details, opened from the list of those assigned to the store. */
    static Activity assigned(String consignmentId) {
        Activity list = fulfil("ASSIGNED");
        Screen.tap(list, consignmentId);
        return list;
    }

    /** The inventory of the item whose code the camera sees, scanned from the home menu. */
    static Activity inventory(String ean) {
        Activity home = home();
        Screen.cameraSees(ean);
        Activity scan = HomeMenu.pick(home, "store", "INVENTORY");
        Screen.wait(1000);
        return Screen.next(scan);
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

    /** The item attributes screen that CN1001's two items, scanned, lead to. */
    static Activity attributes(Activity details) {
        scanToAccept(details, 0, "8901000000019");
        scanToAccept(details, 0, "8901000000057");
        return Screen.next(details);
    }

    /** Scans the tag number the camera sees into the attributes screen. */
    static void scanTag(Activity attributes, String tag) {
        Screen.cameraSees(tag);
        Screen.tap(attributes.findViewById(R.id.scanner_image));
        Activity tagScan = Screen.next(attributes);
        Screen.wait(1000);
        Screen.returns(tagScan);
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
        assertTrue(Screen.texts(list).toString(), Screen.texts(list).contains(assigned + " orders"));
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
    public void filterPickedAndDroppedAgainLeavesNothingToApply() {
        // A payment option whose value ends in another's.
        JsonObject partPrepaid = new JsonObject();
        partPrepaid.addProperty("displayName", "Part prepaid");
        partPrepaid.addProperty("value", "PART_PREPAID");
        server.find("consignmentFilters", "filterType", "paymentMethod").getAsJsonArray("filter").add(partPrepaid);
        Activity list = fulfil("ASSIGNED");
        Screen.tap(list, "Filter");
        Activity filter = Screen.next(list);
        Screen.tap(filter, "Payment");
        for (String option : new String[]{"Part prepaid", "Prepaid", "Prepaid", "Part prepaid"}) {
            Screen.tap(filter, option);
        }
        // Nothing is picked any more: neither Apply nor Clear has anything to do.
        assertFalse(filter.findViewById(R.id.apply_filter).isEnabled());
        assertFalse(filter.findViewById(R.id.clear_filter).isEnabled());
    }

    @Test
    public void eachMenuListShowsItsOwnPageType() {
        Activity home = home();
        for (String type : new String[]{"ONHOLD", "MISSED", "READY_FOR_CUSTOMERPICK", "REJECTED"}) {
            Activity list = HomeMenu.pick(home, "fulfilment", type);
            List<String> text = Screen.texts(list);
            for (JsonElement e : server.array("consignments")) {
                JsonObject c = e.getAsJsonObject();
                boolean listed = "FC101".equals(c.get("fcId").getAsString()) && type.equals(c.get("state").getAsString());
                assertEquals(type + " " + c.get("id"), listed, text.contains(c.get("id").getAsString()));
            }
            list.finish();
            home = Screen.returns(list);
        }
    }

    @Test
    public void onHoldTabsSplitTheHoldsByCause() {
        // CN1016 waits for a courier, CN1004 for its payment.
        consignment("CN1016").addProperty("state", "ONHOLD");
        consignment("CN1016").addProperty("holdStatus", "Logistics");
        Activity list = fulfil("ONHOLD");
        assertTrue(Screen.texts(list).contains("CN1004"));
        assertFalse(Screen.texts(list).contains("CN1016"));
        // A tab takes the tap on its own view, around its label.
        ((View) Screen.find(list.getWindow().getDecorView(), "Logistics").getParent()).performClick();
        AppRun.quiet();
        assertTrue(Screen.texts(list).contains("CN1016"));
        assertFalse(Screen.texts(list).contains("CN1004"));
    }

    @Test
    public void listRefreshedByPulling() {
        Activity list = fulfil("ASSIGNED");
        // Meanwhile CN1018 is rejected on another device; a pull brings the list up to date.
        consignment("CN1018").addProperty("state", "REJECTED");
        pull(list.findViewById(R.id.swipe_to_refresh_view));
        assertTrue(Screen.texts(list).contains(count("ASSIGNED") + " orders"));
        assertFalse(Screen.texts(list).contains("CN1018"));
    }

    @Test
    public void listLoadsTheNextPageAsItScrolls() {
        // Fourteen more orders come in: more than a page of 20 assigned.
        for (int i = 10; i < 24; i++) {
            JsonObject c = consignment("CN1003").deepCopy();
            c.addProperty("id", "CN30" + i);
            c.addProperty("orderId", "OD70" + i);
            server.array("consignments").add(c);
        }
        int assigned = count("ASSIGNED");
        Activity list = fulfil("ASSIGNED");
        assertTrue(Screen.texts(list).toString(), Screen.texts(list).contains(assigned + " orders"));
        int from = server.log.size();
        ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.list_view_common)).scrollBy(0, 100000);
        AppRun.quiet();
        assertTrue(callsSince(from).contains("POST listing/V2"));
        assertTrue(Screen.texts(list).contains(assigned + " / " + assigned));
    }

    /** A finger drags the list down from its top. */
    static void pull(View swipe) {
        float x = swipe.getWidth() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 900; y += 60) {
            swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, x, 900, 0));
        // The spinner's animation runs as the window draws its frames; at its end the list refreshes.
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(swipe.getWidth(), swipe.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        try {
            java.lang.reflect.Field attach = View.class.getDeclaredField("mAttachInfo");
            attach.setAccessible(true);
            Object window = attach.get(swipe);
            java.lang.reflect.Field drawingTime = window.getClass().getDeclaredField("mDrawingTime");
            drawingTime.setAccessible(true);
            for (int i = 0; i < 10; i++) {
                drawingTime.setLong(window, android.os.SystemClock.uptimeMillis());
                swipe.draw(frame);
                Screen.wait(100);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void customerCalledFromTheList() {
        dialer();
        Activity list = fulfil("ASSIGNED");
        // CN1018 heads the list: its customer's number goes to the dialer.
        Screen.tap(list, "Call");
        Intent dial = Screen.started(list);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9876500009", dial.getDataString());
    }

    @Test
    public void callNeedsADialerAndTelephony() {
        Activity list = fulfil("ASSIGNED");
        Screen.tap(list, "Call");
        assertEquals("No app on this device can make a call", ShadowToast.getTextOfLatestToast());
        Shadows.shadowOf(list.getSystemService(TelephonyManager.class)).setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
        Screen.tap(list, "Call");
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).contains("Calling is not enabled for this device"));
        assertEquals(null, Shadows.shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void trackedFromTheList() {
        // OD5101 gets a third consignment: its row and the header show what the whole order holds.
        JsonObject third = consignment("CN2001").deepCopy();
        third.addProperty("id", "CN2003");
        third.remove("awbNumber");
        server.array("consignments").add(third);
        Activity list = HomeMenu.pick(home(), "store", "PLACED_ORDERS_BY_STORE");
        assertTrue(Screen.texts(list).toString(), Screen.texts(list).containsAll(Arrays.asList("₹6398", "CONFIRMED / REJECTED", "Worth ₹6,398")));
        Screen.tap(list, "Track");
        Intent web = Screen.started(list);
        assertEquals(server.baseUrl() + "track/AWB20010", ((WebViewArguments) web.getParcelableExtra("COMPONENT_ARGUMENTS")).getUrl());
    }

    @Test
    public void invoicePrintedAndManifestOpenedFromTheList() throws IOException {
        Activity list = HomeMenu.pick(home(), "store", "FULLFILLED_BY_ME");
        Screen.tap(row(list, "CN1008"), "Invoice");
        Screen.tap(dialog(), "Print");
        assertEquals(Arrays.asList(printJob(list, "CN1008")), Printer.jobs);
        assertTrue(pdf(list, "CN1008").contains("TAX INVOICE - CN1008"));
        Screen.tap(row(list, "CN1008"), "Manifest");
        Screen.tap(dialog(), "Open");
        assertEquals("application/pdf", Screen.started(list).getType());
        assertTrue(pdf(list, "CN1008").contains("Manifest MB5000"));
    }

    @Test
    public void holdLabelPrintedFromTheOnHoldList() throws IOException {
        Activity list = fulfil("ONHOLD");
        Screen.tap(list, "Hold label");
        holdLabelPrinted(list, "CN1004");
    }

    @Test
    public void heldConsignmentShowsWhatItWaitsFor() {
        Activity list = fulfil("ONHOLD");
        Screen.tap(list, "CN1004");
        // Ordered two days ago and held since: how long it has waited, and its hold label to open.
        assertTrue(Screen.texts(list).toString(), Screen.texts(list).stream().anyMatch(t -> t.startsWith("2 days")));
        int from = server.log.size();
        Screen.tap(list, "View hold label");
        Screen.tap(dialog(), "Open");
        assertEquals("application/pdf", Screen.started(list).getType());
        assertTrue(callsSince(from).contains("GET viaThorMob/oms/onHoldPdf/CN1004"));
    }

    @Test
    public void missedConsignmentAssignedBack() {
        Activity list = fulfil("MISSED");
        Screen.tap(list, "Reassign");
        assertEquals("ASSIGNED", state("CN1005"));
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).contains("Go to assigned orders"));
    }

    @Test
    public void reassignRefusedShowsWhy() {
        Activity list = fulfil("MISSED");
        // Meanwhile the order service gives CN1005 to another store.
        consignment("CN1005").remove("forceAssign");
        Screen.tap(list, "Reassign");
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).contains("Consignment CN1005 can't be assigned back to this store"));
        assertEquals("MISSED", state("CN1005"));
    }

    @Test
    public void priceDetailsOfAConsignment() {
        Activity screen = assigned("CN1001");
        Screen.tap(screen, "Price details");
        List<String> lines = Screen.texts(ShadowDialog.getLatestDialog());
        assertTrue(lines.toString(), lines.containsAll(Arrays.asList("₹5,998", "- ₹1,300")));
    }

    @Test
    public void priceBreakdownOfAnOrder() {
        Activity list = HomeMenu.pick(home(), "store", "PLACED_ORDERS_BY_STORE");
        Screen.tap(list, "OD5101");
        Screen.tap(list, "View");
        List<String> lines = Screen.texts(ShadowDialog.getLatestDialog());
        // The rejected consignment's shirt is left out: the jacket's price less its discount.
        assertEquals(Arrays.asList("Subtotal", "₹3,999", "Discount", "- ₹800"), lines.subList(0, 4));
        assertEquals(Arrays.asList("Total", "₹3,199"), lines.subList(lines.size() - 2, lines.size()));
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
    public void orderDetailsShowThePointsAnsweredWhileAway() {
        Activity list = HomeMenu.pick(home(), "store", "PLACED_ORDERS_BY_STORE");
        int from = server.log.size();
        // Tapped without waiting, so the answers to the order's requests are still queued.
        Screen.taker(Screen.find(list.getWindow().getDecorView(), "OD5101")).performClick();
        // The agent leaves as soon as the order's points are asked for, and comes back.
        AppRun.step(() -> callsSince(from).contains("GET loyaltyPointsData/OD5101"));
        AppRun.away(AppRun::quiet);
        AppRun.quiet();
        assertTrue(Screen.texts(list).toString(), Screen.texts(list).contains("Points worth 155 earned"));
    }

    @Test
    public void processConsignment() {
        Activity screen = assigned("CN1003");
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
        Activity screen = assigned("CN1001");
        // The jacket asks for its tag number, scanned too.
        Activity attributes = attributes(screen);
        scanTag(attributes, "482913");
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
    public void packageBarcodeScannedBeforePacking() {
        brandConfig().addProperty("packageBarcodeScan", true);
        Activity screen = assigned("CN1018");
        scanToAccept(screen, 0, "8901000000040");
        // The brand asks for the package's barcode first: the sheet then packs that package.
        Screen.cameraSees("PKG7781");
        Screen.tap(screen, "Go ahead, pack and invoice");
        Activity scan = Screen.next(screen);
        Screen.wait(1000);
        Screen.returns(scan);
        assertTrue(Screen.texts(dialog()).contains("PKG7781"));
        ((EditText) dialog().findViewById(R.id.comments_text)).setText("POS-5018");
        Screen.tap(dialog(), "Done");
        JsonObject c = consignment("CN1018");
        assertEquals("HANDOVER_TO_COURIER", c.get("state").getAsString());
        assertEquals("PKG7781", c.get("packageBarCode").getAsString());
    }

    @Test
    public void itemAcceptedByTapWhereTheBrandSaysSo() {
        brandConfig().addProperty("item_accept", "click");
        Activity screen = assigned("CN1003");
        Screen.tap(screen, "Accept");
        assertEquals(null, AppRun.next(screen));
        Screen.tap(screen, "Go ahead, pack and invoice");
        assertEquals("QCPASS", consignment("CN1003").getAsJsonArray("items").get(0).getAsJsonObject().get("qcStatus").getAsString());
    }

    @Test
    public void packingAsksForThePosInvoice() {
        Activity screen = assigned("CN1003");
        scanToAccept(screen, 0, "8901000000033");
        Screen.tap(screen, "Go ahead, pack and invoice");
        int from = server.log.size();
        // The store's brand asks a POS invoice number: without one the sheet stays and nothing is packed.
        Screen.tap(dialog(), "Done");
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).contains("Please enter the packaging details"));
        assertFalse(callsSince(from).contains("POST consignment/package"));
        assertEquals("ASSIGNED", state("CN1003"));
    }

    @Test
    public void packingSheetNamesACustomerWithoutEmail() {
        consignment("CN1003").getAsJsonObject("customer").remove("email");
        Activity screen = assigned("CN1003");
        scanToAccept(screen, 0, "8901000000033");
        Screen.tap(screen, "Go ahead, pack and invoice");
        // Name and phone only: nothing is left of the missing email.
        String customer = ((TextView) dialog().findViewById(R.id.text_input_extra)).getText().toString();
        assertTrue(customer, customer.startsWith("(Customer: Kavya Reddy, 9876500003 ; Payment: Done"));
    }

    @Test
    public void itemAttributeMustMatchItsPattern() {
        Activity attributes = attributes(assigned("CN1001"));
        type(attributes, R.id.field_input, "4829");
        // A tag number of four digits: the pattern's message shows and Submit takes no tap.
        assertTrue(Screen.texts(attributes).contains("Enter the 6 digit tag number"));
        tap(attributes, "Submit");
        assertFalse(attributes.isFinishing());
    }

    @Test
    public void itemAttributeScannedOutOfPatternShowsItsMessage() {
        Activity attributes = attributes(assigned("CN1001"));
        // A tag of four digits scanned: it is kept, and the pattern's message shows.
        scanTag(attributes, "4829");
        assertTrue(Screen.texts(attributes).contains("Enter the 6 digit tag number"));
    }

    @Test
    public void wrongEanIsNotAccepted() {
        Activity screen = fulfil("ASSIGNED");
        int from = server.log.size();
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
        assertFalse(callsSince(from).contains("POST consignment/updateQcStatus/CN1018"));
    }

    @Test
    public void rejectingEveryItemRejectsTheConsignmentWithAConfigReason() {
        Activity screen = assigned("CN1015");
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
        // Its row in the rejected list asks for it to be reassigned.
        Activity rejected = HomeMenu.pick(home, "fulfilment", "REJECTED");
        assertTrue(Screen.texts(rejected).toString(), Screen.texts(rejected).containsAll(Arrays.asList("CN1015", "Request reassign")));
    }

    @Test
    public void packingMeetsTheHolds() {
        Activity screen = assigned("CN1002");
        // The marketplace releases CN1002 later (OMS006): the order-on-hold screen, its label opened, printed and mailed.
        scanToAccept(screen, 0, "8901000000026");
        packWith(screen, null, "POS-5002");
        assertTrue(Screen.texts(screen).containsAll(Arrays.asList("Order on hold", "Dispatch after", "Email me")));
        assertEquals("Marketplace", consignment("CN1002").get("holdStatus").getAsString());
        Screen.tap(screen, "Open here");
        assertEquals("application/pdf", Screen.started(screen).getType());
        assertTrue(server.log.contains("GET viaThorMob/oms/onHoldPdf/CN1002"));
        Screen.tap(screen, "Print directly");
        assertEquals(Arrays.asList(printJob(screen, "CN1002")), Printer.jobs);
        Screen.tap(screen, "Email me");
        ((EditText) dialog().findViewById(R.id.search_edit_text)).setText("manager@store.example");
        Screen.tap(dialog().findViewById(R.id.search_go_button));
        assertTrue(server.log.contains("POST viaThorMob/oms/mail/onHold"));
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).contains("The email is sent."));
    }

    @Test
    public void paymentHoldPrintsTheHoldLabel() throws IOException {
        Activity screen = assigned("CN1017");
        // A prepaid order not paid yet is held (403): the hold label to print.
        scanToAccept(screen, 0, "8901000000040");
        packWith(screen, "Small box", "POS-5017");
        assertTrue(Screen.texts(screen).containsAll(Arrays.asList("Consignment CN1017 is on hold", "Print hold label")));
        assertEquals("HOLD", consignment("CN1017").get("holdStatus").getAsString());
        Screen.tap(screen, "Print hold label");
        holdLabelPrinted(screen, "CN1017");
    }

    @Test
    public void logisticsHoldWithoutCourier() {
        Activity screen = assigned("CN1016");
        scanToAccept(screen, 0, "8901000000033");
        packWith(screen, "Small box", "POS-5016");
        assertTrue(Screen.texts(screen).contains("No courier is assigned to consignment CN1016 yet"));
        assertEquals("Logistics", consignment("CN1016").get("holdStatus").getAsString());
    }

    @Test
    public void handedOverToTheCustomer() {
        // Cash on delivery: the agent collects the consignment's value first.
        consignment("CN1011").addProperty("paymentStatus", "PENDING");
        consignment("CN1011").addProperty("paymentMethod", "CASH_ON_DELIVERY");
        Activity screen = fulfil("READY_FOR_CUSTOMERPICK");
        Screen.tap(screen, "CN1011");
        Screen.tap(screen, "Hand over to customer");
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).contains("Please collect ₹799 from the customer"));
        Screen.tap(dialog(), "Yes, go ahead");
        assertEquals("Consignment CN1011 is handed over to the customer", ShadowToast.getTextOfLatestToast());
        assertEquals("PICKEDUP", consignment("CN1011").get("shipmentStatus").getAsString());
    }

    @Test
    public void inventoryUpdatedFromTheHomeMenu() {
        Activity inventory = inventory("8901000000026");
        assertTrue(Screen.texts(inventory).containsAll(Arrays.asList("Slim chinos", "Reserved: 0")));
        ((EditText) inventory.findViewById(R.id.et_inventory_quantity)).setText("5");
        ((EditText) inventory.findViewById(R.id.et_inventory_pick_fail)).setText("2");
        Screen.tap(inventory, "Save");
        assertEquals("Inventory changes saved", ShadowToast.getTextOfLatestToast());
        JsonObject stock = server.find("storeInventory", "skuId", "SKU2002-32").getAsJsonObject("inventory");
        assertEquals(5, stock.get("quantity").getAsInt());
        assertEquals(2, stock.get("pickFailQuantity").getAsInt());
    }

    @Test
    public void inventoryBelowTheReservedIsRefused() {
        Activity inventory = inventory("8901000000019");
        // One linen shirt is reserved for an order: the stock can't go below it.
        assertTrue(Screen.texts(inventory).contains("Reserved: 1"));
        ((EditText) inventory.findViewById(R.id.et_inventory_quantity)).setText("0");
        int from = server.log.size();
        Screen.tap(inventory, "Save");
        assertTrue(callsSince(from).contains("POST fcinventory/update/store"));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(6, server.find("storeInventory", "skuId", "SKU2001-M").getAsJsonObject("inventory").get("quantity").getAsInt());
    }
}
