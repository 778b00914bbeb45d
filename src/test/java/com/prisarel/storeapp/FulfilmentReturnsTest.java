package com.prisarel.storeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * Issue 17, the return jobs, each from the app's start against the stand-in backend.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en-rIN-w400dp-h1600dp")
public class FulfilmentReturnsTest extends JobTestBase {

    @Before
    public void camera() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screen.freshFileProvider();
    }

    /** The camera sees the id while the home menu's Reverse pickups item opens the scanner; the screen the scan opens. */
    static Activity scanFromHome(String id) {
        Activity home = home();
        Screen.cameraSees(id);
        Activity scan = HomeMenu.pick(home, "fulfilment", "RETURN");
        Screen.wait(1000);
        Activity screen = Screen.next(scan);
        // The package loads once the screen is up.
        AppRun.await(() -> (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) || Screen.texts(screen).contains("Condition of the item"));
        return screen;
    }

    static JsonObject consignment(String id) {
        return server.find("consignments", "id", id);
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void returnScannedAndMarkedSaleable() {
        Activity screen = scanFromHome("RAWB1013");
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).containsAll(Arrays.asList("Process return", "WRAP DRESS", "Condition of the item")));
        Screen.tap(screen, "Saleable");
        assertTrue(server.log.contains("POST return/updateQcStatus/RT1013"));
        // The store enters a POS invoice for its returns, so the saleable return waits for it.
        JsonObject c = consignment("CN1013");
        assertEquals("RET_QC_PASS", c.get("returnStatus").getAsString());
        assertEquals("PENDING_INVENTORY_UPDATE", c.get("state").getAsString());
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).containsAll(Arrays.asList("Return processed", "Return ID RT1013 is processed")));
    }

    /** Nisha's Jayanagar store scans returns with scan v2 and lists them by state. */
    static Activity jayanagar() {
        return LoginForm.signIn(AppRun.startScreen(), "nisha@store.example", "returns55");
    }

    /** The camera sees the id while the Return / RTO tab's Scan item opens the scanner, which shows the scan details. */
    static Activity scanV2(Activity home, String id) {
        Screen.cameraSees(id);
        Activity scan = HomeMenu.pick(home, "fulfilment", "SCAN_V2");
        Screen.wait(1000);
        return scan;
    }

    /** The EAN scan the screen opened reads what the camera sees, then closes. */
    static void eanScan(Activity screen) {
        Activity scan = Screen.next(screen);
        Screen.wait(1000);
        Screen.returns(scan);
    }

    @Test
    public void rtoScannedMarkedDamagedWithItsReasonAfterTheEanCheck() {
        Activity scan = scanV2(jayanagar(), "AWB11020");
        assertTrue(Screen.texts(scan).containsAll(Arrays.asList("AWB11020", "RTO", "Slim chinos", "PENDING")));
        Screen.tap(scan, "Non-saleable");
        // The one RTO reason comes chosen; it asks for the item's EAN first.
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).containsAll(Arrays.asList("Select the RTO reason", "Seal broken")));
        Screen.cameraSees("8901000000026");
        Screen.tap(dialog(), "Done");
        eanScan(scan);
        assertTrue(server.log.containsAll(Arrays.asList("POST viaThorMob/oms/validate-ean-brand", "POST processRTO/CN1102")));
        JsonObject c = consignment("CN1102");
        assertEquals("RTO_COMPLETE_DAMAGED", c.get("returnStatus").getAsString());
        assertEquals(41, c.get("reasonId").getAsInt());
        // The package scanned again shows it processed.
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).containsAll(Arrays.asList("Return processed", "All returns in this package are processed.")));
    }

    @Test
    public void returnNotFoundIsFetchedFromItsSource() {
        Activity screen = scanFromHome("RAWB0950");
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).contains("Return not found"));
        Screen.tap(dialog(), "Fetch return");
        Activity fetch = Screen.next(screen);
        AppRun.await(() -> Screen.all(fetch, R.id.ll_source_main).size() == 2);
        assertTrue(server.log.contains("GET returnPull/sources"));
        // The sources in the backend's order: the web store, then the partner marketplace.
        Screen.tap(Screen.all(fetch, R.id.ll_source_main).get(1));
        Screen.tap(fetch, "Fetch return");
        JsonObject pulled = consignment("CN0950");
        assertEquals("FC101", pulled.get("fcId").getAsString());
        // Back on the package screen the fetched return loads.
        Screen.returns(fetch);
        AppRun.await(() -> Screen.texts(screen).contains("Condition of the item"));
        assertTrue(Screen.texts(screen).containsAll(Arrays.asList("RAWB0950", "DENIM JACKET")));
    }

    @Test
    public void fetchFromAnotherSourceFailsAndGoingBackPullsFromTheDefault() {
        Activity screen = scanFromHome("RAWB0950");
        Screen.tap(dialog(), "Fetch return");
        Activity fetch = Screen.next(screen);
        AppRun.await(() -> Screen.all(fetch, R.id.ll_source_main).size() == 2);
        // Nothing is sent before a source is picked.
        int calls = server.log.size();
        Screen.tap(fetch, "Fetch return");
        assertEquals(calls, server.log.size());
        Screen.tap(Screen.all(fetch, R.id.ll_source_main).get(0));
        Screen.tap(fetch, "Fetch return");
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).contains("No return RAWB0950 at WEB"));
        ShadowDialog.getLatestDialog().dismiss();
        // Going back asks for the return from any source and closes the screen.
        Screen.tap(fetch, "Go back");
        assertTrue(fetch.isFinishing());
        assertEquals("FC101", consignment("CN0950").get("fcId").getAsString());
    }

    @Test
    public void upcomingReturnsDetailsShowItsItems() {
        Activity list = HomeMenu.pick(jayanagar(), "fulfilment", "UPCOMING");
        assertTrue(Screen.texts(list).containsAll(Arrays.asList("RAWB1103", "RETURN", "BlueDart")));
        Screen.tap(list, "RAWB1103");
        assertTrue(server.log.contains("POST returns/display"));
        List<String> details = Screen.texts(list);
        assertTrue(details.toString(), details.containsAll(Arrays.asList("Return ID", "RT1103", "Wrap dress", "Fabric feels rough", "PENDING")));
    }

    @Test
    public void returnsPosInvoiceEnteredAndThePendingListRefreshed() {
        Activity list = HomeMenu.pick(jayanagar(), "fulfilment", "PENDING_INVENTORY_UPDATE");
        Screen.tap(list, "Enter return invoice no");
        Screen.type(dialog(), "POS invoice number", "POS/7781");
        int calls = server.log.size();
        Screen.tap(dialog(), "Save");
        assertEquals(Arrays.asList("POST v2/viaThorMob/oms/store/returns/pos-invoice", "POST v2/viaThorMob/oms/store/returns/pending-inventory-update"),
                callsSince(calls).subList(0, 2));
        JsonObject c = consignment("CN1104");
        assertEquals("POS/7781", c.get("returnPosInvoiceNumber").getAsString());
        assertEquals("RETURN_COMPLETE", c.get("state").getAsString());
        assertFalse(Screen.texts(list).contains("RT1104"));
    }
}
