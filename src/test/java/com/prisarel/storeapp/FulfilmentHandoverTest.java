package com.prisarel.storeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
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

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * The fulfilment jobs of handing over: to a courier with a signed manifest, the
 * manifests kept afterwards, and the store's own deliveries, each run from the app's start against
 * the stand-in backend as the agent of the Indiranagar store (FC101).
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en-rIN-w400dp-h1600dp")
public class FulfilmentHandoverTest extends JobTestBase {

    @Before
    public void camera() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screen.freshFileProvider();
    }

    /** Logs in and opens the home menu's item of the Fulfil tab. */
    static Activity fulfil(String item) {
        return HomeMenu.pick(home(), "fulfilment", item);
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static JsonObject consignment(String id) {
        return server.find("consignments", "id", id);
    }

    /** The PDF the app downloaded for the consignment, as text. */
    static String pdf(Activity screen, String consignmentId) throws IOException {
        return new String(Files.readAllBytes(new File(screen.getFilesDir(), "shared_pdf/" + consignmentId + ".pdf").toPath()), StandardCharsets.ISO_8859_1);
    }

    /** Opens the courier's consignments and asks for the manifest of the ones selected. */
    static void manifestFor(Activity screen, String courier) {
        Screen.tap(screen, courier);
        Screen.tap(screen, "Generate manifest");
        // The consignments have no packing video yet.
        Screen.tap(dialog(), "Continue anyway");
    }

    static JsonObject last(com.google.gson.JsonArray list) {
        return list.get(list.size() - 1).getAsJsonObject();
    }

    /** Opens the manifest from the Manifests tab of the couriers' screen. */
    static Activity manifest(String manifestId) {
        Activity screen = fulfil("COURIER");
        Screen.tap(screen, "Manifests");
        Screen.tap(screen, manifestId);
        return screen;
    }

    /** The scanner opened from the screen's menu sees the code and hands it back. */
    static void scan(Activity screen, String code) {
        Screen.cameraSees(code);
        Screen.tap(screen, "Scan consignment");
        Activity scan = Screen.next(screen);
        Screen.wait(1000);
        Screen.returns(scan);
    }

    @Test
    public void handOverToACourierWithASignedManifestAndPrintIt() throws IOException {
        Activity screen = fulfil("COURIER");
        manifestFor(screen, "BlueDart");
        Screen.type(screen.getWindow().getDecorView(), "Enter name", "Ravi Kumar");
        Screen.field(screen.findViewById(R.id.input_agent_phone)).setText("9845012345");
        Screen.sign(screen.findViewById(R.id.signature_view));
        Screen.tap(screen, "Submit");
        int from = server.log.size();
        Screen.tap(dialog(), "Print");
        JsonObject manifest = last(server.array("manifests"));
        assertEquals("Ravi Kumar", manifest.get("pickUpAgentName").getAsString());
        assertEquals("9845012345", manifest.get("phoneNumber").getAsString());
        assertEquals("[\"CN1006\"]", manifest.get("consignmentIds").toString());
        assertEquals("FULLFILLED_BY_ME", consignment("CN1006").get("state").getAsString());
        // The manifest printed is the new one, and the couriers' screen lists it.
        assertTrue(callsSince(from).contains("GET manifest/CN1006"));
        assertTrue(pdf(screen, "CN1006").contains("Manifest " + manifest.get("manifestId").getAsString() + " - BlueDart"));
        // Back on the couriers' screen: BlueDart has nothing left to hand over; the manifest is listed.
        List<String> text = Screen.texts(screen);
        List<String> couriers = text.subList(0, text.indexOf("Manifest ID"));
        assertTrue(couriers.contains("Delhivery") && !couriers.contains("BlueDart"));
        assertEquals(manifest.get("manifestId").getAsString(), text.get(text.indexOf("Manifest ID") + 1));
        // The handover is confirmed; the fulfilled orders start with CN1006.
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).contains("1 consignment is handed over to BlueDart."));
        Screen.tap(dialog(), "Go to fulfilled orders");
        text = Screen.texts(screen);
        assertEquals("CN1006", text.get(text.indexOf("Consignment ID") + 1));
    }

    @Test
    public void manifestLosesTheScannedConsignmentAndPrintsTheRest() throws IOException {
        Activity screen = manifest("MB4901");
        assertTrue(Screen.texts(screen).containsAll(Arrays.asList("CN1701", "CN1702", "CN1703", "Delhivery")));
        // Scanning a consignment's AWB takes it off the manifest's selection.
        scan(screen, "AWB17020");
        Screen.tap(screen, "Update manifest");
        assertEquals("The unselected consignments are removed from the manifest", ShadowToast.getTextOfLatestToast());
        assertEquals("[\"CN1701\",\"CN1703\"]", server.find("manifests", "manifestId", "MB4901").get("consignmentIds").toString());
        assertEquals("HANDOVER_TO_COURIER", consignment("CN1702").get("state").getAsString());
        // What stays is printed; then the couriers' screen shows CN1702 waiting for Delhivery again.
        Screen.tap(dialog(), "Print");
        String printed = pdf(screen, "CN1701");
        assertTrue(printed.contains("Manifest MB4901") && printed.contains("CN1703") && !printed.contains("CN1702"));
        List<String> text = Screen.texts(screen);
        assertEquals("03", text.get(text.indexOf("Delhivery") + 1));
        // The manifests' list counts what MB4901 holds now by status.
        assertEquals("01 Packed | 01 Shipped", text.get(text.indexOf("MB4901") + 6));
    }

    @Test
    public void storeDeliversACashOnDeliveryConsignment() throws IOException {
        Activity screen = fulfil("DELIVERY_BY_STORE");
        Screen.tap(screen, "CN1010");
        List<String> details = Screen.texts(screen);
        assertTrue(details.toString(), details.containsAll(Arrays.asList("Consignment CN1010", "Collect on delivery", "Denim jacket", "31 CMH Road, Indiranagar, Bengaluru 560038")));
        Screen.tap(screen, "Invoice");
        Screen.tap(dialog(), "Print");
        assertTrue(pdf(screen, "CN1010").contains("TAX INVOICE - CN1010"));
        Screen.tap(screen, "Delivered");
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).contains("Has the customer paid ₹3,199?"));
        Screen.tap(dialog(), "Yes, go ahead");
        assertEquals("Consignment CN1010 is delivered", ShadowToast.getTextOfLatestToast());
        JsonObject c = consignment("CN1010");
        assertEquals("DELIVERED", c.get("shipmentStatus").getAsString());
        assertEquals("PAID", c.get("paymentStatus").getAsString());
        // The details close; the list keeps only what is left to deliver.
        List<String> left = Screen.texts(screen);
        assertTrue(left.contains("CN1705") && !left.contains("CN1010"));
    }

    @Test
    public void manifestIsSubmittedOnlyWithTheAgentsNameAValidPhoneAndASignature() {
        Activity screen = fulfil("COURIER");
        manifestFor(screen, "BlueDart");
        View submit = screen.findViewById(R.id.btn_submit);
        Screen.type(screen.getWindow().getDecorView(), "Enter name", "Imran Pasha");
        Screen.field(screen.findViewById(R.id.input_agent_phone)).setText("98450");
        Screen.sign(screen.findViewById(R.id.signature_view));
        assertFalse(submit.isEnabled());
        Screen.field(screen.findViewById(R.id.input_agent_phone)).setText("9845067890");
        assertTrue(submit.isEnabled());
        // A cleared signature has to be drawn again.
        Screen.tap(screen, "Clear");
        assertFalse(submit.isEnabled());
        assertTrue(Screen.texts(screen).contains("Please have the agent sign here"));
        int from = server.log.size();
        Screen.tap(screen, "Submit");
        assertFalse(callsSince(from).contains("POST viaThorMob/oms/b2b/v2/masterbag/storeApp/flow"));
        Screen.sign(screen.findViewById(R.id.signature_view));
        assertFalse(Screen.texts(screen).contains("Please have the agent sign here"));
        Screen.type(screen.getWindow().getDecorView(), "Imran Pasha", "");
        assertFalse(submit.isEnabled());
    }

    @Test
    public void scanOnlyUnselectsTheManifestsConsignmentsAndAShippedOneStays() {
        Activity screen = manifest("MB4901");
        View update = screen.findViewById(R.id.btn_handover_to_courier);
        // A code of no consignment on the manifest unselects nothing.
        scan(screen, "AWB10080");
        assertEquals("This consignment is not in the manifest", ShadowToast.getTextOfLatestToast());
        assertFalse(update.isEnabled());
        // The consignment id works as well as the AWB; but CN1703 has shipped and can't leave.
        scan(screen, "CN1703");
        Screen.tap(screen, "Update manifest");
        assertTrue(Screen.texts(screen).contains("Consignment CN1703 can't leave manifest MB4901"));
        assertEquals(3, server.find("manifests", "manifestId", "MB4901").getAsJsonArray("consignmentIds").size());
    }

    @Test
    public void manifestEmptiedClosesAndStaysListed() {
        Activity screen = manifest("MB5000");
        scan(screen, "AWB10080");
        Screen.tap(screen, "Update manifest");
        // Nothing left to print: back on the couriers' screen, CN1008 waits for BlueDart again.
        assertEquals(0, server.find("manifests", "manifestId", "MB5000").getAsJsonArray("consignmentIds").size());
        List<String> text = Screen.texts(screen);
        assertEquals("02", text.get(text.indexOf("BlueDart") + 1));
        assertEquals("MB5000", text.get(text.indexOf("Manifest ID") + 1));
    }

    @Test
    public void manifestSavedFromItsMenuOpensAsPdf() throws IOException {
        Activity screen = manifest("MB5000");
        Screen.tap(screen, "Save manifest");
        Screen.tap(dialog(), "Open");
        assertEquals("application/pdf", Screen.started(screen).getType());
        assertTrue(pdf(screen, "CN1008").contains("Picked up by Ravi Kumar, 9845012345"));
        assertTrue(Screen.texts(screen).contains("Update manifest"));
    }

    /** The store FC101's brand turns on the customer's OTP for deliveries by store. */
    static void brandAsksForDeliveryOtp() {
        for (JsonElement store : server.array("stores")) {
            if ("FC101".equals(store.getAsJsonObject().getAsJsonObject("storeDetails").get("fcId").getAsString())) {
                store.getAsJsonObject().getAsJsonObject("brandConfig").addProperty("store_self_delivery_otp", true);
            }
        }
    }

    /** The customer reads out the code the OTP's SMS carried; the agent types it in. */
    static void enterOtp(String code) {
        Screen.wait(1000);
        ((EditText) dialog().findViewById(R.id.search_edit_text)).setText(code);
        Screen.tap(dialog().findViewById(R.id.search_go_button));
    }

    @Test
    public void deliveryAsksForTheCustomersOtpWhenTheBrandDoes() {
        brandAsksForDeliveryOtp();
        Activity screen = fulfil("DELIVERY_BY_STORE");
        Screen.tap(screen, "CN1010");
        Screen.tap(screen, "Delivered");
        Screen.tap(dialog(), "Yes, go ahead");
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).contains("Enter the OTP sent to +919876500005"));
        JsonObject sms = last(server.array("otpSessions"));
        assertEquals("9876500005", sms.get("mobileNumber").getAsString());
        String code = sms.get("code").getAsString();
        int from = server.log.size();
        enterOtp(code.equals("000000") ? "111111" : "000000");
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).contains("Please enter a valid OTP"));
        assertFalse(callsSince(from).contains("POST viaThorMob/bumblebee/api/change/shipmentStatus/v2"));
        enterOtp(code);
        assertEquals("Consignment CN1010 is delivered", ShadowToast.getTextOfLatestToast());
        assertEquals("DELIVERED", consignment("CN1010").get("shipmentStatus").getAsString());
        assertTrue(sms.get("used").getAsBoolean());
    }

    @Test
    public void otpSentWhileTheAgentIsAwayIsTakenOnReturn() {
        brandAsksForDeliveryOtp();
        Activity screen = fulfil("DELIVERY_BY_STORE");
        Screen.tap(screen, "CN1010");
        Screen.tap(screen, "Delivered");
        Screen.taker(Screen.find(dialog(), "Yes, go ahead")).performClick();
        AppRun.step(() -> Screen.texts(ShadowDialog.getLatestDialog()).contains("Enter the OTP sent to +919876500005"));
        // The OTP is sent while the agent has left the app.
        AppRun.away(AppRun::quiet);
        enterOtp(last(server.array("otpSessions")).get("code").getAsString());
        assertEquals("DELIVERED", consignment("CN1010").get("shipmentStatus").getAsString());
    }

    @Test
    public void customerComesLaterThenTheConsignmentReturnsToTheStore() {
        Activity screen = fulfil("DELIVERY_BY_STORE");
        Screen.tap(screen, "CN1010");
        Screen.tap(screen, "Come later");
        // The attempt is counted; the consignment stays on the list to deliver.
        assertEquals("Delivery attempt 1 of consignment CN1010 recorded", ShadowToast.getTextOfLatestToast());
        assertEquals(1, consignment("CN1010").get("deliveryAttempts").getAsInt());
        assertTrue(Screen.texts(screen).containsAll(Arrays.asList("Delivery by store (2)", "CN1010")));
        Screen.tap(screen, "CN1010");
        int from = server.log.size();
        Screen.tap(screen, "Return");
        Screen.tap(dialog(), "Go back");
        assertFalse(callsSince(from).contains("POST viaThorMob/oms/store/rto/process"));
        Screen.tap(screen, "Return");
        Screen.tap(dialog(), "No, go ahead");
        assertEquals("RTO_COMPLETE_INTACT", consignment("CN1010").get("shipmentStatus").getAsString());
        assertFalse(Screen.texts(screen).contains("CN1010"));
    }

    @Test
    public void selectionDecidesWhatIsAskedBeforeTheManifest() {
        Activity screen = fulfil("COURIER");
        Screen.tap(screen, "Delhivery");
        List<View> boxes = Screen.all(screen, R.id.consignment_checkbox_container);
        // CN1704's invoice is to be reprinted: asked first, before CN1007's missing video.
        Screen.tap(screen, "Generate manifest");
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).contains("Some selected consignments need their invoice reprinted. Reprint them before the handover."));
        Screen.tap(dialog(), "Go back");
        Screen.tap(boxes.get(1));
        Screen.tap(screen, "Generate manifest");
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).contains("Video missing for 1 or more consignments. Do you still want to continue?"));
        Screen.tap(dialog(), "Go back");
        // With none selected there is no manifest to make.
        Screen.tap(boxes.get(0));
        assertTrue(Screen.texts(screen).contains("0 consignments selected"));
        assertFalse(screen.findViewById(R.id.btn_handover_to_courier).isEnabled());
        // CN1704 alone: its video is there, so after the reprint the manifest form opens for it.
        Screen.tap(boxes.get(1));
        Screen.tap(screen, "Generate manifest");
        Screen.tap(dialog(), "Done, go ahead");
        List<String> form = Screen.texts(screen);
        assertEquals("1", form.get(form.indexOf("Manifest for Delhivery") + 1));
    }

    @Test
    public void aConsignmentHandedOverMeanwhileKeepsTheManifestOpen() {
        Activity screen = fulfil("COURIER");
        manifestFor(screen, "BlueDart");
        Screen.type(screen.getWindow().getDecorView(), "Enter name", "Ravi Kumar");
        Screen.field(screen.findViewById(R.id.input_agent_phone)).setText("9845012345");
        Screen.sign(screen.findViewById(R.id.signature_view));
        // Another counter hands CN1006 over first.
        consignment("CN1006").addProperty("state", "FULLFILLED_BY_ME");
        int manifests = server.array("manifests").size();
        Screen.tap(screen, "Submit");
        assertEquals("Consignment CN1006 is not ready for this courier", ShadowToast.getTextOfLatestToast());
        assertEquals(manifests, server.array("manifests").size());
        assertTrue(Screen.texts(screen).containsAll(Arrays.asList("Manifest for BlueDart", "Ravi Kumar", "Submit")));
    }

    @Test
    public void aPaidConsignmentIsDeliveredWithoutAskingToCollect() {
        Activity screen = fulfil("DELIVERY_BY_STORE");
        Screen.tap(screen, "CN1705");
        assertTrue(Screen.texts(screen).contains("Paid"));
        Screen.tap(screen, "Delivered");
        assertEquals("Consignment CN1705 is delivered", ShadowToast.getTextOfLatestToast());
        assertEquals("DELIVERED", consignment("CN1705").get("shipmentStatus").getAsString());
        assertFalse(Screen.texts(screen).contains("CN1705"));
    }
}
