package com.prisarel.storeapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.util.Arrays;
import java.util.List;

/**
 * The return jobs, each from the app's start against the stand-in backend: at the
 * Indiranagar store (Asha) the Reverse pickups scanner opens the reverse package screen; at the
 * Jayanagar store (Nisha) the Return / RTO tab scans with scan v2, records return videos and lists
 * returns by state.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en-rIN-w400dp-h1600dp")
public class FulfilmentReturnsTest extends JobTestBase {

    /** The stand-in's calls before this test. */
    private int start;

    @Before
    public void camera() {
        start = server.log.size();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VIDEO);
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

    /** The id typed into the scanner that the Reverse pickups item opens; the screen it opens. */
    static Activity typedFromHome(String id) {
        Activity home = home();
        // The camera sees no code.
        System.clearProperty("storeapp.camera.image");
        Activity scan = HomeMenu.pick(home, "fulfilment", "RETURN");
        Screen.typeCode(scan, id);
        Activity screen = Screen.next(scan);
        AppRun.await(() -> (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) || Screen.texts(screen).contains("Condition of the item"));
        return screen;
    }

    /**
     * The return package scanned at Jayanagar: the store records a video of each return it opens,
     * so the camera comes first and starts recording.
     */
    static Activity recording(String awb) {
        Activity scan = scanV2(jayanagar(), awb);
        awaitDialog("This is a SINGLE-ITEM package. Record a video of the package being opened.");
        Screen.tap(dialog(), "Record");
        Screen.tap(scan.findViewById(R.id.btn_start_rec));
        return scan;
    }

    static JsonObject consignment(String id) {
        return server.find("consignments", "id", id);
    }

    /** Waits for a dialog that shows the text. */
    static void awaitDialog(String text) {
        AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screen.texts(ShadowDialog.getLatestDialog()).contains(text));
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void returnScannedAndMarkedSaleable() {
        Activity screen = scanFromHome("RAWB1013");
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).containsAll(Arrays.asList("Process return", "WRAP DRESS", "Condition of the item")));
        Screen.tap(screen, "Saleable");
        assertTrue(callsSince(start).contains("POST return/updateQcStatus/RT1013"));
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
        int calls = server.log.size();
        Activity scan = HomeMenu.pick(home, "fulfilment", "SCAN_V2");
        Screen.wait(1000);
        AppRun.await(() -> callsSince(calls).contains("POST returns/scan/v2"));
        AppRun.quiet();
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
        assertTrue(callsSince(start).containsAll(Arrays.asList("POST viaThorMob/oms/validate-ean-brand", "POST processRTO/CN1102")));
        JsonObject c = consignment("CN1102");
        assertEquals("RTO_COMPLETE_DAMAGED", c.get("returnStatus").getAsString());
        assertEquals(41, c.get("reasonId").getAsInt());
        // The package scanned again shows it processed.
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).containsAll(Arrays.asList("Return processed", "All returns in this package are processed.")));
    }

    @Test
    public void rtoTheBackendRefusesShowsWhy() {
        Activity scan = scanV2(jayanagar(), "AWB11020");
        // Meanwhile the package is processed on another device.
        consignment("CN1102").addProperty("state", "RTO_COMPLETE");
        Screen.tap(scan, "Saleable");
        assertTrue(callsSince(start).contains("POST processRTO/CN1102"));
        assertEquals("RTO CN1102 is not waiting to be processed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void returnNotFoundIsFetchedFromItsSource() {
        Activity screen = typedFromHome("RAWB0950");
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).contains("Return not found"));
        Screen.tap(dialog(), "Fetch return");
        Activity fetch = Screen.next(screen);
        AppRun.await(() -> Screen.all(fetch, R.id.ll_source_main).size() == 2);
        assertTrue(callsSince(start).contains("GET returnPull/sources"));
        // Each source shows its logo, which the backend serves.
        AppRun.await(() -> Screen.all(fetch, R.id.source_image).stream().allMatch(v -> ((ImageView) v).getDrawable() != null));
        assertTrue(callsSince(start).containsAll(Arrays.asList("GET logos/WEB.png", "GET logos/PARTNER_MARKET.png")));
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
        assertTrue(callsSince(start).contains("POST returns/display"));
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

    /**
     * Stands in for the camera while it records: the video of the package (its bytes name it) lands
     * in the file the app records to, and its first frame is what a reader of that file finds.
     */
    static byte[] cameraRecords(Activity screen, String name) throws IOException {
        File video = new File(screen.getExternalCacheDir(), "returns/" + name + ".mp4");
        byte[] bytes = ("video of package " + name).getBytes(StandardCharsets.UTF_8);
        Files.write(video.toPath(), bytes);
        Bitmap frame = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        for (long t : new long[]{-1, 0, 1}) {
            ShadowMediaMetadataRetriever.addFrame(video.getPath(), t, frame);
        }
        return bytes;
    }

    @Test
    public void returnVideoRecordedUploadedAndAcknowledged() throws IOException {
        Activity scan = recording("RAWB1101");
        byte[] video = cameraRecords(scan, "RAWB1101");
        Screen.wait(12000);
        Screen.tap(scan.findViewById(R.id.btn_stop_rec));
        assertTrue(callsSince(start).containsAll(Arrays.asList("GET viaThorMob/oms/returns/preSigned/url", "PUT viaThorMob/oms/returns/upload/acknowledge")));
        String videoPath = consignment("CN1101").get("videoPath").getAsString();
        assertEquals(server.baseUrl() + "media/RAWB1101/video.mp4", videoPath);
        // Its thumbnail is the video's first frame.
        assertEquals(server.baseUrl() + "media/RAWB1101/thumbnail.jpg", consignment("CN1101").get("thumbnailVideoImagePath").getAsString());
        try (InputStream in = new URL(videoPath).openStream()) {
            assertArrayEquals(video, in.readAllBytes());
        }
        // Back on the return, scanned again, with its video.
        assertTrue(Screen.texts(scan).containsAll(Arrays.asList("RT1101", "Saleable", "Recorded video")));
        assertFalse(new File(scan.getExternalCacheDir(), "returns/RAWB1101.mp4").exists());
    }

    @Test
    public void recordingLeftOnTheDeviceUploadedFromItsPreviewThenPlayedAndDownloaded() throws IOException {
        Activity home = jayanagar();
        // An earlier recording of the package that was not uploaded: its video and thumbnail.
        File returns = new File(home.getExternalCacheDir(), "returns");
        returns.mkdirs();
        cameraRecords(home, "RAWB1101");
        Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, new FileOutputStream(new File(returns, "RAWB1101.jpg")));
        // Recorded today, by the app's clock.
        returns.setLastModified(org.robolectric.shadows.ShadowSystem.currentTimeMillis());
        Activity scan = scanV2(home, "RAWB1101");
        Screen.tap(scan, "Upload");
        assertTrue(callsSince(start).contains("PUT viaThorMob/oms/returns/upload/acknowledge"));
        assertFalse(new File(returns, "RAWB1101.mp4").exists());
        // The return's recorded video opens its preview, which downloads it.
        Screen.tap(scan.findViewById(R.id.image_thumbnail));
        Screen.tap(scan, "Download");
        AppRun.await(() -> downloads().getRequestCount() == 1);
        // The download's id counts on from the earlier tests' downloads.
        long id = 0;
        while (downloads().getRequest(id) == null) {
            id++;
        }
        ShadowDownloadManager.ShadowRequest request = Shadows.shadowOf(downloads().getRequest(id));
        assertEquals(server.baseUrl() + "media/RAWB1101/video.mp4", request.getUri().toString());
        assertEquals("video.mp4", request.getTitle().toString());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());
        assertTrue(request.getDestination().toString(), request.getDestination().toString().endsWith("/Download/video.mp4"));
    }

    static ShadowDownloadManager downloads() {
        return Shadows.shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void nonSaleableReturnTakesTheReasonPickedAndAnIntactRtoGoesBackToStock() {
        // An upcoming return scanned at the store counts as delivered now.
        Activity screen = scanFromHome("RAWB1009");
        Screen.tap(screen, "Non-saleable");
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).containsAll(Arrays.asList("Item used", "Tag missing")));
        Screen.tap(dialog(), "Tag missing");
        Screen.tap(dialog(), "Done");
        JsonObject c = consignment("CN1009");
        assertEquals("RET_QC_FAIL", c.get("returnStatus").getAsString());
        assertEquals(22, c.get("reasonId").getAsInt());
        assertEquals("RETURN_COMPLETE", c.get("state").getAsString());
        // Then an RTO, from home again.
        AppRun.closeAll();
        int stock = stock("SKU2002-32");
        Activity rto = scanFromHome("AWB10120");
        assertTrue(Screen.texts(rto).containsAll(Arrays.asList("Process RTO", "Damaged", "Intact")));
        Screen.tap(rto, "Intact");
        assertEquals("RTO_COMPLETE_INTACT", consignment("CN1012").get("returnStatus").getAsString());
        assertEquals(stock + 1, stock("SKU2002-32"));
    }

    static int stock(String sku) {
        return server.find("storeInventory", "skuId", sku).getAsJsonObject("inventory").get("quantity").getAsInt();
    }

    @Test
    public void reasonThatAsksForTheEanRefusesAnotherItemsEan() {
        Activity scan = scanV2(jayanagar(), "AWB11020");
        Screen.tap(scan, "Non-saleable");
        Screen.cameraSees("8901000000019");
        Screen.tap(dialog(), "Done");
        eanScan(scan);
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).contains("EAN 8901000000019 is not an item of CN1102"));
        assertFalse(callsSince(start).contains("POST processRTO/CN1102"));
        assertEquals("DELIVERED_NOT_PROCESSED", consignment("CN1102").get("state").getAsString());
    }

    @Test
    public void posInvoiceTheBackendRefusesKeepsTheReturnPending() {
        Activity list = HomeMenu.pick(jayanagar(), "fulfilment", "PENDING_INVENTORY_UPDATE");
        Screen.tap(list, "Enter return invoice no");
        Screen.type(dialog(), "POS invoice number", "77");
        Screen.tap(dialog(), "Save");
        assertEquals("Enter the POS invoice number of the return", ShadowToast.getTextOfLatestToast());
        assertEquals("PENDING_INVENTORY_UPDATE", consignment("CN1104").get("state").getAsString());
        assertTrue(Screen.texts(list).contains("RT1104"));
    }

    @Test
    public void videoOfTenSecondsOrLessIsNotKept() throws IOException {
        Activity scan = recording("RAWB1101");
        cameraRecords(scan, "RAWB1101");
        Screen.wait(8000);
        Screen.tap(scan.findViewById(R.id.btn_stop_rec));
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).contains("Video too short"));
        assertFalse(callsSince(start).contains("GET viaThorMob/oms/returns/preSigned/url"));
        assertFalse(consignment("CN1101").has("videoPath"));
        // The dialog's Record takes it again, long enough this time, with its thumbnail.
        Screen.tap(dialog(), "Record");
        cameraRecords(scan, "RAWB1101");
        Screen.wait(12000);
        Screen.tap(scan.findViewById(R.id.btn_stop_rec));
        assertEquals(server.baseUrl() + "media/RAWB1101/thumbnail.jpg", consignment("CN1101").get("thumbnailVideoImagePath").getAsString());
    }
}
