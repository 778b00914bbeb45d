/*
 * Runs the checkout flows end to end in Robolectric: bag edits, shipping, each payment route, the
 * order confirmation with its POS invoice and invoice sheet, loyalty points with an OTP, the
 * address book and the courier packing video. Tests reach shipping and place orders through shared
 * helpers (shipping, payAtStore, placeOrder, netBanking) and tap visible text via ShopRun. They
 * assert both on the screens and on the stub server's JSON collections and call log. The server is
 * shared across the class. Before each test the touched collections are reset and the consignments
 * array is saved; after each test, screens are closed, that copy is put back and both sessions are
 * logged out. Where Robolectric has no device, reflection and shadows feed in camera results and a
 * bound terminal service.
 */
package com.prisarel.storeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;
import android.webkit.WebView;
import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ImageView;

import android.content.ComponentName;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prisarel.appui.product.checkout.payment.gateway.PaymentActivity;
import com.prisarel.appui.product.checkout.payment.gateway.PaymentActivityRazorPay;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.storeapp.authentication.AuthManager;
import com.prisarel.storeapp.orderconfirm.SameStoreOrderConfirmationActivity;
import com.prisarel.storeapp.product.checkout.bag.BagActivity;
import com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.ezetap.EzeTapActivity;
import com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.payvialink.PayViaLinkActivity;
import com.prisarel.storeapp.product.checkout.shipping.ShippingActivity;
import com.prisarel.storeapp.userlogin.UserLoginActivity;
import com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.pinelab.PineLabActivity;
import com.prisarel.stubpinelabs.MasterAppService;
import com.prisarel.stubserver.StubServer;
import com.prisarel.storeapp.invoicebottmsheetmodule.VideoRecordingActivity;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * The checkout jobs, from the agent's home against the stand-in backend: Asha's bag
 * holds two Oxford shirts (M) and one pair of slim jeans (32); Meera (9876543210) is the customer.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "en-rIN-w411dp-h2400dp")
public class CheckoutJobsTest {

    /**
     * The customer's mobile number, used to log them in and matched against OTP sessions, SMS
     * records and saved addresses.
     */
    static final String CUSTOMER = "9876543210";
    static StubServer server;
    /**
     * Snapshot of the server's consignments for one test, taken in seed and put back in
     * endSession.
     */
    private com.google.gson.JsonArray consignments;

    @BeforeClass
    public static void backend() {
        server = AppRun.server();
    }

    @Before
    public void seed() {
        // Consignments are not reset here but saved below as a deep copy, since tests change the
        // array in place (a video path, for example) and a shared reference would carry those
        // changes into the saved data.
        server.reset("styles", "bags", "orders", "transactions", "customerAddresses", "otpSessions", "sentMails", "loyaltyAccounts");
        // the fulfilment side's consignments (their times resolved at start) are put back as they were
        consignments = server.array("consignments").deepCopy();
        Screen.freshFileProvider();
    }

    @After
    public void endSession() {
        AppRun.closeAll();
        // Puts the saved copy back under the same key, so the next test sees the consignments as
        // they stood after start.
        server.state.add("consignments", consignments);
        UserManager.getInstance().logOut(false);
        AuthManager.getInstance().logOut(false);
    }

    /** Home's checkout with the customer logged in: the bag, then its checkout to shipping. */
    static Activity shipping() {
        // home(CUSTOMER) logs the customer in. The first Checkout opens the bag and the second,
        // tapped on the bag, opens shipping. The assert message names the screen actually reached,
        // plus home's texts, if the first hop lands elsewhere.
        Activity home = ShopRun.home(CUSTOMER);
        Activity bag = ShopRun.open(home, "Checkout");
        assertTrue(bag.getClass().getName() + " " + AppRun.visibleText(home), bag instanceof BagActivity);
        return ShopRun.open(bag, "Checkout");
    }

    /** Places the order: the agent's id, and the reference when paid at the store, then OK. */
    static void placeOrder(Activity shipping, String payAtStoreReference) {
        ShopRun.tap(shipping, "Place order");
        // The agent dialog is the one showing after Place order, and both fields are typed into it
        // by id.
        Dialog agent = ShopRun.dialog();
        ShopRun.type(ShopRun.root(agent), "store_agent", "AG-17");
        // Null stands for a payment route that needs no store reference; only the agent id is
        // typed then.
        if (payAtStoreReference != null) {
            ShopRun.type(ShopRun.root(agent), "pay_at_store", payAtStoreReference);
        }
        ShopRun.tap(ShopRun.root(agent), "OK");
    }

    /** From shipping, pay at store with the agent id and reference; returns the confirmation. */
    static Activity payAtStore(Activity shipping) {
        // Continue moves shipping on to the payment choices, and choosing pay at store fetches the
        // final price that enables Place order.
        ShopRun.tap(shipping, "Continue");
        ShopRun.tap(shipping, "Pay at store");
        // the final price has come: the order can be placed
        assertTrue(Screen.find(ShopRun.root(shipping), "Place order").isEnabled());
        placeOrder(shipping, "REF-5521");
        // The screen started after OK is the confirmation, read through next.
        return AppRun.next(shipping);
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
        // The total is a double, so it is compared within 0.001.
        assertEquals(5377.2, order.get("total").getAsDouble(), 0.001);
        // The order id is matched with a leading space, as a separate token of a longer
        // confirmation text.
        assertTrue(AppRun.visibleText(confirmation).contains(" " + order.get("orderId").getAsString()));
        // A placed order empties the agent's bag on the server.
        assertEquals(0, server.find("bags", "username", ShopRun.AGENT).getAsJsonArray("products").size());
    }

    @Test
    public void payAtStoreCanStillBePlacedAfterTheAgentComesBack() {
        Activity shipping = shipping();
        ShopRun.tap(shipping, "Continue");
        ShopRun.tap(shipping, "Pay at store");
        assertTrue(Screen.find(ShopRun.root(shipping), "Place order").isEnabled());
        // the agent leaves the app and comes back: the chosen way to pay still lets the order go
        AppRun.away(() -> { });
        assertTrue(Screen.find(ShopRun.root(shipping), "Place order").isEnabled());
    }

    /** The confirmation's POS invoice dialog: the number typed, then Done. */
    static void posInvoice(String number) {
        Dialog pos = ShopRun.dialog();
        // The field id is used as the layout spells it.
        ShopRun.type(ShopRun.root(pos), "text_input_pos_numbe", number);
        ShopRun.tap(ShopRun.root(pos), "Done");
    }

    @Test
    public void sameStoreConfirmationTakesThePosInvoice() {
        Activity confirmation = payAtStore(shipping());
        posInvoice("POS-88120");
        JsonObject order = server.array("orders").get(0).getAsJsonObject();
        assertEquals("POS-88120", order.get("posInvoice").getAsString());
        assertEquals("CONFIRMED", order.get("status").getAsString());
        List<String> shown = AppRun.visibleText(confirmation);
        assertTrue(shown.toString(), shown.contains("Taken from this store"));
        assertTrue(shown.toString(), shown.contains("OXFORD SHIRT") && shown.contains("SLIM JEANS"));
        // 5% of 5377.2 paid, in whole points
        assertEquals(268, order.get("earnedPoints").getAsInt());
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.contains("268")));
    }

    @Test
    public void posInvoiceIsAskedOnceAfterTheScreenTurns() {
        // recreate rebuilds the confirmation as a configuration change would, and the dialog state
        // must survive it.
        payAtStore(shipping()).recreate();
        AppRun.quiet();
        // Only dialogs still showing are counted, because the shadow's list also keeps dismissed
        // ones. Exactly one proves the POS prompt is not raised twice.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        posInvoice("POS-88120");
        assertEquals("POS-88120", server.array("orders").get(0).getAsJsonObject().get("posInvoice").getAsString());
    }

    @Test
    public void customerWithoutLoyaltyPaysAtStoreAndTheAgentSkipsThePosInvoice() {
        // Kavya has no loyalty account
        Activity bag = ShopRun.open(ShopRun.home("9988776655"), "Checkout");
        // This is the same pay-at-store path as above, but for a customer without a loyalty
        // account.
        Activity confirmation = payAtStore(ShopRun.open(bag, "Checkout"));
        assertTrue(confirmation instanceof SameStoreOrderConfirmationActivity);
        View pos = ShopRun.root(ShopRun.dialog());
        // the first tap asks for the number, the second skips it
        ShopRun.tap(pos, "Skip");
        ShopRun.tap(pos, "Skip");
        JsonObject order = server.array("orders").get(0).getAsJsonObject();
        assertEquals("CONFIRMED", order.get("status").getAsString());
        // Skipping stores neither a POS number nor earned points, yet the order still becomes
        // CONFIRMED.
        assertTrue(!order.has("posInvoice") && !order.has("earnedPoints"));
        List<String> shown = AppRun.visibleText(confirmation);
        assertTrue(shown.toString(), shown.contains("Taken from this store"));
    }

    @Test
    public void posInvoiceNamesACustomerWithoutEmailWithNoTrailingSeparator() {
        // Kavya has no email
        Activity bag = ShopRun.open(ShopRun.home("9988776655"), "Checkout");
        payAtStore(ShopRun.open(bag, "Checkout"));
        List<String> shown = Screen.texts(ShopRun.root(ShopRun.dialog()));
        // The customer line ends at the phone number, with nothing left over from the absent
        // email.
        assertTrue(shown.toString(), shown.contains("(Customer: Kavya, +91-9988776655)"));
    }

    @Test
    public void invoiceSheetOpensTheOrdersPdfAndMailsIt() throws Exception {
        Activity confirmation = payAtStore(shipping());
        posInvoice("POS-88121");
        ShopRun.tap(confirmation, "Invoice");
        Dialog sheet = ShopRun.dialog();
        // The sheet's go button sends the invoice. The server then records a mail whose
        // consignment id matches the order's first consignment.
        sheet.findViewById(R.id.search_go_button).performClick();
        AppRun.quiet();
        // The first consignment's id keys both the mail record and the saved PDF's file name.
        String consignment = server.array("orders").get(0).getAsJsonObject().getAsJsonArray("consignments").get(0).getAsJsonObject().get("consignmentId").getAsString();
        JsonObject mail = server.array("sentMails").get(0).getAsJsonObject();
        assertEquals(consignment, mail.get("consignmentId").getAsString());
        ShopRun.tap(confirmation, "Invoice");
        ShopRun.tap(ShopRun.root(ShopRun.dialog()), "Open");
        // Open must start an ACTION_VIEW with a PDF type. The shadow hands back the intent instead
        // of launching anything.
        Intent view = shadowOf(confirmation).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        File pdf = new File(confirmation.getFilesDir(), "shared_pdf/" + consignment + ".pdf");
        // ISO-8859-1 maps each byte to one char, so the binary PDF decodes without loss and its
        // header and trailer can be matched as text.
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        // A PDF file begins with a version header and ends with the %%EOF marker; the POS number
        // shows that the invoice text was written in.
        assertTrue(text.startsWith("%PDF-1.4") && text.contains("POS invoice POS-88121") && text.trim().endsWith("%%EOF"));
        assertEquals("indiranagar@store.example", mail.getAsJsonArray("to").get(0).getAsString());
    }

    @Test
    public void invoiceSheetSendsTheInvoiceToTheCustomerByMailAndSms() {
        Activity confirmation = payAtStore(shipping());
        posInvoice("POS-88122");
        ShopRun.tap(confirmation, "Invoice");
        View sheet = ShopRun.root(ShopRun.dialog());
        // The customer option sends a mail record carrying an SMS part addressed to the customer's
        // number.
        sheet.findViewById(R.id.customer_email_invoice_layout).performClick();
        AppRun.quiet();
        JsonObject mail = server.array("sentMails").get(0).getAsJsonObject();
        assertEquals(CUSTOMER, mail.getAsJsonObject("sms").get("phoneNumber").getAsString());
    }

    @Test
    public void packingVideoRecordedUploadedAndAcknowledged() throws Exception {
        Activity video = packingVideo();
        assertTrue(video instanceof VideoRecordingActivity);
        // The presigned-URL request is made as soon as the screen opens, before any recording
        // starts.
        assertTrue(server.log.contains("GET viaThorMob/oms/forward/preSigned/url"));
        ImageButton record = video.findViewById(R.id.record_button);
        record.performClick();
        AppRun.quiet();
        // twelve seconds of packing, then stop
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        // Idling the main looper by 12 s drives the screen's timer, so it reads 12 seconds elapsed
        // against 00:45.
        assertEquals("00:12/00:45", ((TextView) video.findViewById(R.id.timer_text)).getText().toString());
        record.performClick();
        // the file the screen asked the camera to record into
        File taken = recordingFile(video);
        // recordingFile reads the path from the screen's private field, and it must sit in the
        // PackingVideos folder of the external cache.
        assertEquals(new File(video.getExternalCacheDir(), "PackingVideos"), taken.getParentFile());
        byte[] clip = "packing video of CN1006".getBytes(StandardCharsets.UTF_8);
        // Robolectric has no camera, so the end of the recording is fed in by hand with the clip's
        // bytes.
        cameraRecorded(video.findViewById(R.id.camera), taken, clip);
        // both uploaded to the stand-in's presigned addresses, then acknowledged: the screen closes
        AppRun.await(video::isFinishing);
        // The await waits until the screen finishes, which comes only after both uploads and the
        // acknowledgement.
        assertEquals(Activity.RESULT_OK, shadowOf(video).getResultCode());
        assertTrue(server.log.contains("PUT viaThorMob/oms/forward/upload/acknowledge"));
        JsonObject consignment = server.find("consignments", "id", "CN1006");
        // The video path points at the server's media address for the consignment, and reading it
        // back checks that the uploaded bytes equal the clip.
        assertEquals(server.baseUrl() + "media/CN1006/video.mp4", consignment.get("videoPath").getAsString());
        try (java.io.InputStream in = new java.net.URL(consignment.get("videoPath").getAsString()).openStream()) {
            assertEquals(new String(clip, StandardCharsets.UTF_8), new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = new java.net.URL(consignment.get("thumbnailVideoImagePath").getAsString()).openStream()) {
            byte[] jpeg = in.readAllBytes();
            // JPEG data starts with the bytes FF D8. Masking with 0xff compares them as unsigned,
            // since Java bytes are signed.
            assertTrue(jpeg.length > 2 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
        }
        // the local clip is gone once acknowledged
        assertTrue(!taken.exists());
    }

    @Test
    public void packingVideoDiscardedUnderElevenSecondsIsNotUploaded() throws Exception {
        Activity video = packingVideo();
        ImageButton record = video.findViewById(R.id.record_button);
        record.performClick();
        AppRun.quiet();
        // Five seconds is under the eleven-second minimum in the test's name, so stopping offers
        // Discard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        record.performClick();
        ShopRun.tap(ShopRun.root(ShopRun.dialog()), "Discard");
        // The log size marks where calls made after the discard begin. The slice after it must
        // stay empty, which shows nothing was uploaded or acknowledged.
        int from = server.log.size();
        cameraRecorded(video.findViewById(R.id.camera), recordingFile(video), "five seconds".getBytes(StandardCharsets.UTF_8));
        AppRun.quiet();
        assertTrue(video.isFinishing());
        assertTrue(server.log.subList(from, server.log.size()).toString(), server.log.subList(from, server.log.size()).isEmpty());
    }

    /** The agent opens a courier's packing-video screen, with the camera and microphone allowed. */
    static Activity packingVideo() {
        // Granted before the screen opens, so it starts without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        Activity couriers = HomeMenu.pick(ShopRun.home(), "fulfilment", "COURIER");
        // The courier list loads asynchronously, so the test waits for the name before tapping it.
        AppRun.await(() -> AppRun.visibleText(couriers).contains("BlueDart"));
        ShopRun.tap(couriers, "BlueDart");
        ShopRun.tap(couriers, "Record video");
        return AppRun.next(couriers);
    }

    /** The file the video screen asked the camera to record into. */
    static File recordingFile(Activity video) throws Exception {
        // outputPath is private, and setAccessible lets the test read the path the screen chose; a
        // renamed field throws NoSuchFieldException.
        Field asked = VideoRecordingActivity.class.getDeclaredField("outputPath");
        asked.setAccessible(true);
        return new File((String) asked.get(video));
    }

    /**
     * The camera (CameraView's engine; Robolectric has no camera) ends the recording as the view
     * reports it: the clip written to the file asked for and a frame to take the thumbnail from,
     * then the view's listeners told the recording ended and the video was taken.
     */
    static void cameraRecorded(CameraView camera, File file, byte[] clip) throws Exception {
        // The clip is written first, so the file exists when the screen is told the video was
        // taken.
        Files.write(file.toPath(), clip);
        // Registers a frame at time 1 for this path in the retriever's shadow, so taking a
        // thumbnail from the file yields a 64×36 bitmap.
        ShadowMediaMetadataRetriever.addFrame(file.getAbsolutePath(), 1, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        // mListeners is the view's private listener list. Reading it reaches the screen's listener
        // without a camera engine.
        Field listeners = CameraView.class.getDeclaredField("mListeners");
        listeners.setAccessible(true);
        // VideoResult and its Stub have non-public constructors, so both are built by reflection,
        // and only the file is set on the stub.
        java.lang.reflect.Constructor<VideoResult.Stub> stubs = VideoResult.Stub.class.getDeclaredConstructor();
        stubs.setAccessible(true);
        VideoResult.Stub stub = stubs.newInstance();
        stub.file = file;
        java.lang.reflect.Constructor<VideoResult> results = VideoResult.class.getDeclaredConstructor(VideoResult.Stub.class);
        results.setAccessible(true);
        // Each listener is told the recording ended before it gets the result, and each receives
        // its own VideoResult built from the same stub.
        for (CameraListener listener : (List<CameraListener>) listeners.get(camera)) {
            listener.onVideoRecordingEnd();
            listener.onVideoTaken(results.newInstance(stub));
        }
        AppRun.settle();
    }

    @Test
    public void ezetapPaymentLeftUnpaidEndsCancelled() {
        Activity shipping = shipping();
        ShopRun.tap(shipping, "Continue");
        ShopRun.tap(shipping, "Card on Ezetap");
        placeOrder(shipping, null);
        // The log index is taken before the payment screen opens, so the slice below counts only
        // that screen's status checks.
        int from = server.log.size();
        Activity ezetap = AppRun.next(shipping);
        assertTrue(ezetap instanceof EzeTapActivity);
        // The M shirt's stock at the store while the order is pending. After cancellation it rises
        // by 2, the two shirts in the bag.
        assertEquals(3, Catalogue.stockAt("SKU2001-M", "FC101"));
        // the first status check runs on opening; each answer schedules the next 5 s later
        // (remote config, at most 3 checks); the stand-in's terminal never pays
        AppRun.quiet();
        // Worked example: one check runs on opening, then at most two 5-second waits add one each,
        // for 3 in all. The loop stops early if the screen has already finished.
        for (int wait = 0; wait < 2 && !ezetap.isFinishing(); wait++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            AppRun.quiet();
        }
        assertEquals(3, server.log.subList(from, server.log.size()).stream().filter(call -> call.startsWith("GET payment/paymentStatus/EZETAP/")).count());
        assertTrue(ezetap.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ezetap).getResultCode());
        JsonObject txn = server.array("transactions").get(0).getAsJsonObject();
        assertEquals("FAILED", txn.get("status").getAsString());
        assertEquals("CANCELLED", server.array("orders").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals(5, Catalogue.stockAt("SKU2001-M", "FC101"));
        // the bag is given back, to be paid another way
        assertEquals(2, server.find("bags", "username", ShopRun.AGENT).getAsJsonArray("products").size());
    }

    @Test
    public void payViaLinkShowsTheLinkResendsItAndEndsCancelledUnpaid() {
        Activity shipping = shipping();
        ShopRun.tap(shipping, "Continue");
        ShopRun.tap(shipping, "Pay via link");
        placeOrder(shipping, null);
        Activity link = AppRun.next(shipping);
        assertTrue(link instanceof PayViaLinkActivity);
        JsonObject txn = server.array("transactions").get(0).getAsJsonObject();
        // The payment link ends with pay/ followed by the transaction's id.
        assertTrue(txn.get("paymentLink").getAsString().endsWith("pay/" + txn.get("transactionId").getAsString()));
        // the link's QR code
        assertTrue(((ImageView) link.findViewById(R.id.imv_qr_code)).getDrawable() != null);
        ShopRun.tap(link, "Resend link");
        // Placing the order sent the first link, so resending brings the count to 2.
        assertEquals(2, txn.get("linksSent").getAsInt());
        assertEquals("Payment link sent again", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // the customer never pays: each check reads pending until the link expires
        ShopRun.tap(link, "Check payment status");
        ShopRun.tap(link, "Check payment status");
        // After two checks the transaction still reads PENDING and the screen stays open. The
        // third check turns it FAILED and closes the screen as cancelled.
        assertEquals("PENDING", txn.get("status").getAsString());
        assertTrue(!link.isFinishing());
        ShopRun.tap(link, "Check payment status");
        assertEquals("FAILED", txn.get("status").getAsString());
        assertTrue(link.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(link).getResultCode());
        assertEquals("CANCELLED", server.array("orders").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void pineLabsPaymentLeftUnpaidOnTheTerminalEndsInThePaymentError() {
        // the terminal app (its stand-in) answers the binding the helper asks for; each request counted
        int[] asked = {0};
        Messenger stand = new Messenger(new MasterAppService().onBind(null));
        // asked is a one-element array because the anonymous handler must change it, and locals it
        // captures have to be effectively final.
        Messenger terminal = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message request) {
                asked[0]++;
                try {
                    // Message.obtain copies the request, since the original is still in use while
                    // it is being handled and cannot be sent again.
                    stand.send(Message.obtain(request));
                } catch (RemoteException e) {
                    // handleMessage cannot throw checked exceptions, so a RemoteException is
                    // rethrown unchecked.
                    throw new IllegalStateException(e);
                }
            }
        });
        // Any bind for this action and package now gets the counting messenger's binder, so every
        // request the app sends passes through asked.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.pinelabs.masterapp.SERVER").setPackage("com.pinelabs.masterapp"),
                new ComponentName(RuntimeEnvironment.getApplication(), MasterAppService.class), terminal.getBinder());
        // the app offers Pine Labs on the terminal's own device (PAX)
        ShadowBuild.setManufacturer("PAX");
        Activity shipping = shipping();
        ShopRun.tap(shipping, "Continue");
        ShopRun.tap(shipping, "Pine Labs terminal");
        ShopRun.tap(ShopRun.root(ShopRun.dialog()), "UPI");
        placeOrder(shipping, null);
        Activity pineLab = AppRun.next(shipping);
        assertTrue(pineLab instanceof PineLabActivity);
        // the sale goes to the terminal; its answer (on the helper's thread) says check again
        Button check = ((PineLabActivity) pineLab).getview().getConfirmButton();
        AppRun.await(check::isEnabled);
        // each answer schedules a status check 5 s later, three in all (remote config)
        for (int n = 2; n <= 5; n++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            int expected = Math.min(n, 4);
            AppRun.await(() -> asked[0] == expected);
            AppRun.quiet();
        }
        assertEquals(4, asked[0]);
        assertTrue(!pineLab.isFinishing());
        // Backing out asks for confirmation. Yes closes the screen as cancelled, while the
        // transaction stays PENDING.
        pineLab.onBackPressed();
        ShopRun.tap(ShopRun.root(ShopRun.dialog()), "Yes");
        assertTrue(pineLab.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pineLab).getResultCode());
        // finishTop closes the payment screen, which brings shipping back on top showing the
        // error.
        AppRun.finishTop();
        assertTrue(AppRun.visibleText(shipping).toString(), AppRun.visibleText(shipping).contains("Your payment did not go through. Please try another payment method."));
        JsonObject txn = server.array("transactions").get(0).getAsJsonObject();
        assertEquals("PINELAB", txn.get("paymentTypeCode").getAsString());
        assertEquals("PENDING", txn.get("status").getAsString());
    }

    @Test
    public void loyaltyPointsPayPartOfTheOrderOnceTheCustomersOtpIsVerified() {
        Activity shipping = shipping();
        ShopRun.tap(shipping, "Continue");
        // Meera's 1200 points at 0.5 each
        assertTrue(AppRun.visibleText(shipping).contains("600.0"));
        shipping.findViewById(R.id.checkbox_loyalty).performClick();
        AppRun.quiet();
        Dialog otp = ShopRun.dialog();
        assertTrue(Screen.texts(ShopRun.root(otp)).contains("Enter the OTP sent to " + CUSTOMER));
        JsonObject session = server.array("otpSessions").get(0).getAsJsonObject();
        assertEquals(CUSTOMER, session.get("mobileNumber").getAsString());
        // the customer reads the SMS (the dialog brings the keyboard up meanwhile)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The code is read from the server's OTP session, just as the customer would read it from
        // the SMS.
        ShopRun.type(ShopRun.root(otp), "search_edit_text", session.get("code").getAsString());
        otp.findViewById(R.id.search_go_button).performClick();
        AppRun.quiet();
        assertTrue(!otp.isShowing());
        List<String> shown = AppRun.visibleText(shipping);
        // Worked example: 5377.2 − 600 = 4777.2 left to pay.
        assertTrue(shown.toString(), shown.contains("Use loyalty points worth ₹600") && shown.contains("Remaining payable ₹4,777.2"));
        ShopRun.tap(shipping, "Pay at store");
        placeOrder(shipping, "REF-5522");
        assertTrue(AppRun.next(shipping) instanceof SameStoreOrderConfirmationActivity);
        JsonObject order = server.array("orders").get(0).getAsJsonObject();
        assertEquals(600, order.get("loyaltyPaid").getAsDouble(), 0.001);
        // The points that paid 600 are all spent, so the account drops to 0.
        assertEquals(0, server.find("loyaltyAccounts", "mobileNumber", CUSTOMER).get("totalPoints").getAsDouble(), 0.001);
    }

    @Test
    public void shippingAddressAddedThroughTheAddressBook() {
        Activity shipping = shipping();
        // Meera has no address yet: the address book is empty, its add button leads to the form
        Activity address = ShopRun.open(shipping, "Add");
        assertTrue(AppRun.visibleText(address).contains("Nothing in here"));
        address.findViewById(R.id.add_address_button).performClick();
        AppRun.quiet();
        // The pincode comes first; next and Confirm location pass the location step before house
        // and street are typed.
        ShopRun.type(ShopRun.root(address), "search_pincode_edittext", "560038");
        address.findViewById(R.id.next_cta).performClick();
        AppRun.quiet();
        ShopRun.tap(address, "Confirm location");
        ShopRun.type(ShopRun.root(address), "house_no", "12B");
        ShopRun.type(ShopRun.root(address), "street", "4th Cross, Indiranagar");
        address.findViewById(R.id.cta_address_button).performClick();
        AppRun.quiet();
        JsonObject added = server.find("customerAddresses", "customerId", "CU1001");
        // The house number and the street are joined with a space into the first line.
        assertEquals("12B 4th Cross, Indiranagar", added.get("firstLine").getAsString());
        assertEquals("9876543210", added.get("mobileNumber").getAsString());
        // The server stores the default flag as the string "true".
        assertEquals("true", added.get("default").getAsString());
        ShopRun.tap(ShopRun.root(ShopRun.dialog()), "OK");
        AppRun.finishTop();
        AppRun.quiet();
        // Shipping shows the pincode followed by the joined first line.
        assertTrue(AppRun.visibleText(shipping).toString(), AppRun.visibleText(shipping).contains("560038, 12B 4th Cross, Indiranagar"));
    }

    /** From shipping, net banking with the bank, placed with the agent id; returns the gateway screen. */
    static Activity netBanking(Activity shipping, String bank) {
        ShopRun.tap(shipping, "Continue");
        ShopRun.tap(shipping, "Net banking");
        ShopRun.tap(ShopRun.root(ShopRun.dialog()), bank);
        placeOrder(shipping, null);
        return AppRun.next(shipping);
    }

    @Test
    public void payUPaymentLeftUnpaidEndsFailed() {
        Activity shipping = shipping();
        // The bank picked decides which gateway screen opens; this one leads to PaymentActivity,
        // and the bank in the next test leads to the other gateway class.
        Activity payU = netBanking(shipping, "ICICI Bank");
        assertTrue(payU instanceof PaymentActivity);
        JsonObject txn = server.array("transactions").get(0).getAsJsonObject();
        assertEquals("NET_BANKING", txn.get("paymentTypeCode").getAsString());
        // the gateway's page ends on the order's failure address: nothing was paid
        WebView page = first(ShopRun.root(payU), WebView.class);
        String failure = server.baseUrl() + "pay/" + txn.get("transactionId").getAsString() + "/failure";
        // Calls the page's client directly with the failure address, as if the page had navigated
        // there. A true return means the app handled the address itself and closed the screen.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, failure));
        assertTrue(payU.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payU).getResultCode());
        AppRun.finishTop();
        assertTrue(AppRun.visibleText(shipping).contains("Payment failed. Please try again."));
        // the agent pays at the store instead: the unpaid order is cancelled and its bag comes back
        AppRun.quiet();
        ShopRun.tap(shipping, "Pay at store");
        placeOrder(shipping, "REF-5521");
        Activity confirmation = AppRun.next(shipping);
        assertTrue(confirmation instanceof SameStoreOrderConfirmationActivity);
        // Paying another way marks the first transaction FAILED and cancels its order. The new
        // order is second in the array and has the same total.
        assertEquals("FAILED", txn.get("status").getAsString());
        assertEquals("CANCELLED", server.array("orders").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals(5377.2, server.array("orders").get(1).getAsJsonObject().get("total").getAsDouble(), 0.001);
    }

    @Test
    public void razorpayPaymentLeftUnpaidEndsFailedWithTheGatewaysReason() {
        Activity shipping = shipping();
        // The index is taken before the gateway opens, so the validator call made while it runs
        // falls inside the slice.
        int from = server.log.size();
        Activity razorpay = netBanking(shipping, "Axis Bank");
        assertTrue(razorpay instanceof PaymentActivityRazorPay);
        JsonObject txn = server.array("transactions").get(0).getAsJsonObject();
        // the gateway's stand-in reports the payment not completed; the app tells the backend
        AppRun.await(razorpay::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(razorpay).getResultCode());
        AppRun.finishTop();
        AppRun.quiet();
        assertTrue(AppRun.visibleText(shipping).toString(), AppRun.visibleText(shipping).contains("Payment not completed: no payment can be taken here"));
        assertTrue(server.log.subList(from, server.log.size()).contains("POST payment/validator"));
        assertEquals("PENDING", txn.get("status").getAsString());
    }

    /**
     * Depth-first search of a view tree that checks a parent before its children, in child order,
     * and returns the first view of the type, or null when there is none.
     */
    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = first(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void bagChangesQuantityAndTakesACoupon() {
        Activity bag = ShopRun.open(ShopRun.home(CUSTOMER), "Checkout");
        assertTrue(AppRun.visibleText(bag).contains("Navy | M"));
        ShopRun.tap(bag, "2");
        ShopRun.tap(ShopRun.root(ShopRun.dialog()), "1");
        // one shirt (1599) and the jeans (2499): the buy-two offer no longer applies
        assertEquals(1, server.find("bags", "username", ShopRun.AGENT).getAsJsonArray("products").get(0).getAsJsonObject().get("qty").getAsInt());
        assertTrue(AppRun.visibleText(bag).contains("₹4,098"));
        ShopRun.tap(bag, "Apply");
        ShopRun.tap(ShopRun.root(ShopRun.dialog()), "WELCOME10");
        // 10% of 4098, at most 300
        assertTrue(AppRun.visibleText(bag).toString(), AppRun.visibleText(bag).contains("₹3,798"));
        assertEquals("WELCOME10", server.find("bags", "username", ShopRun.AGENT).get("couponCode").getAsString());
        assertTrue(ShopRun.open(bag, "Checkout") instanceof ShippingActivity);
    }

    @Test
    public void bagChangesTheSize() {
        Activity bag = ShopRun.open(ShopRun.home(CUSTOMER), "Checkout");
        ShopRun.tap(bag, "Navy | M");
        View sizes = ShopRun.root(ShopRun.dialog());
        ShopRun.tap(sizes, "L");
        ShopRun.tap(sizes, "OK");
        // the shirt's line now holds the L, both of them
        assertEquals("{SKU2001-L=2, SKU2002-32=1}", lines().toString());
        assertTrue(AppRun.visibleText(bag).contains("Navy | L"));
    }

    @Test
    public void bagTakesANoteAndRemovesAnItem() {
        Activity bag = ShopRun.open(ShopRun.home(CUSTOMER), "Checkout");
        // The first note button belongs to the first row, the shirt.
        Screen.all(bag, R.id.product_note).get(0).performClick();
        AppRun.quiet();
        Dialog note = ShopRun.dialog();
        ShopRun.type(ShopRun.root(note), "enter_note", "Gift wrap, no price tag");
        note.findViewById(R.id.done_button).performClick();
        AppRun.quiet();
        JsonObject shirt = server.find("bags", "username", ShopRun.AGENT).getAsJsonArray("products").get(0).getAsJsonObject();
        assertEquals("Gift wrap, no price tag", shirt.get("productNote").getAsString());
        assertTrue(AppRun.visibleText(bag).contains("Gift wrap, no price tag"));
        // the jeans' row closed
        Screen.all(bag, R.id.button_close).get(1).performClick();
        AppRun.quiet();
        assertEquals("{SKU2001-M=2}", lines().toString());
        assertTrue(!AppRun.visibleText(bag).contains("Slim Jeans - Black") && AppRun.visibleText(bag).contains("₹2,878.2"));
    }

    @Test
    public void bagRemovesTheCoupon() {
        Activity bag = ShopRun.open(ShopRun.home(CUSTOMER), "Checkout");
        ShopRun.tap(bag, "Apply");
        ShopRun.tap(ShopRun.root(ShopRun.dialog()), "WELCOME10");
        // Worked example: 10% of 5377.2 is 537.72, capped at 300, so 5377.2 − 300 = 5077.2.
        assertTrue(AppRun.visibleText(bag).contains("₹5,077.2"));
        bag.findViewById(R.id.remove_promo).performClick();
        AppRun.quiet();
        // A removed coupon is kept as an empty string, not as a missing field.
        assertEquals("", server.find("bags", "username", ShopRun.AGENT).get("couponCode").getAsString());
        List<String> shown = AppRun.visibleText(bag);
        assertTrue(shown.toString(), shown.contains("Apply") && shown.contains("₹5,377.2") && !shown.contains("WELCOME10"));
    }

    @Test
    public void bagCheckoutWithoutACustomerGoesToTheCustomerLogin() {
        Activity bag = ShopRun.open(ShopRun.home(), "Checkout");
        assertTrue(ShopRun.open(bag, "Checkout") instanceof UserLoginActivity);
    }

    @Test
    public void bagAddsAScannedItem() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity bag = ShopRun.open(ShopRun.home(CUSTOMER), "Checkout");
        Activity scan = ShopRun.open(bag, "+ Scan to add an item");
        // the EAN on the tag of the indigo slim jeans, size 32
        Screen.typeCode(scan, "8902004000029");
        // the bag comes back to the front with the scanned SKU and adds it
        assertTrue(AppRun.next(scan) == bag);
        assertEquals("{SKU2001-M=2, SKU2002-32=1, SKU2004-32=1}", lines().toString());
        // Worked example: 7376.2 − 5377.2 = 1999, the amount the scanned line adds.
        assertTrue(AppRun.visibleText(bag).containsAll(List.of("Slim Jeans - Indigo", "Indigo | 32", "₹7,376.2")));
    }

    @Test
    public void shippingPicksAnotherStore() {
        Activity shipping = shipping();
        ShopRun.tap(shipping, "Pick up from 1 store");
        Dialog stores = ShopRun.dialog();
        assertTrue(Screen.texts(ShopRun.root(stores)).contains("Prisarel Whitefield"));
        ShopRun.tap(ShopRun.root(stores), "Pick up here");
        // The shipping choice is stored per SKU under shipping.methods, keyed by SKU id.
        JsonObject choice = server.find("bags", "username", ShopRun.AGENT).getAsJsonObject("shipping").getAsJsonObject("methods").getAsJsonObject("SKU2001-M");
        assertEquals("STOREPICK", choice.get("shippingMethod").getAsString());
        assertEquals("FC103", choice.get("storeId").getAsString());
        assertTrue(AppRun.visibleText(shipping).contains("7, ITPL Main Road"));
    }

    /** The agent's bag as the stand-in keeps it: SKU and quantity, in SKU order. */
    static Map<String, Integer> lines() {
        // Sorted by SKU id, so toString comparisons don't depend on the server's line order; a SKU
        // on two lines keeps the later quantity.
        Map<String, Integer> lines = new java.util.TreeMap<>();
        for (JsonElement line : server.find("bags", "username", ShopRun.AGENT).getAsJsonArray("products")) {
            lines.put(line.getAsJsonObject().get("skuId").getAsString(), line.getAsJsonObject().get("qty").getAsInt());
        }
        return lines;
    }

    /** The stand-in's stock of a SKU at a store. */
    static final class Catalogue {
        /**
         * Scans every style's SKUs and returns the first match's stock at the store, which must
         * have an entry for that SKU. With no match it throws AssertionError naming the SKU, so
         * the test fails clearly.
         */
        static int stockAt(String skuId, String fcId) {
            for (JsonElement style : server.array("styles")) {
                for (JsonElement sku : style.getAsJsonObject().getAsJsonArray("skus")) {
                    if (sku.getAsJsonObject().get("skuId").getAsString().equals(skuId)) {
                        return sku.getAsJsonObject().getAsJsonObject("stock").get(fcId).getAsInt();
                    }
                }
            }
            throw new AssertionError("no SKU " + skuId);
        }
    }
}
