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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * Issue 17, the fulfilment jobs of handing over: to a courier with a signed manifest, the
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
        Screen.tap(dialog(), "Print");
        JsonObject manifest = last(server.array("manifests"));
        assertEquals("Ravi Kumar", manifest.get("pickUpAgentName").getAsString());
        assertEquals("9845012345", manifest.get("phoneNumber").getAsString());
        assertEquals("[\"CN1006\"]", manifest.get("consignmentIds").toString());
        assertEquals("FULLFILLED_BY_ME", consignment("CN1006").get("state").getAsString());
        // The manifest printed is the new one, and the couriers' screen lists it.
        assertTrue(server.log.contains("GET manifest/CN1006"));
        assertTrue(pdf(screen, "CN1006").contains("Manifest " + manifest.get("manifestId").getAsString() + " - BlueDart"));
        // Back on the couriers' screen: BlueDart has nothing left to hand over; the manifest is listed.
        List<String> text = Screen.texts(screen);
        List<String> couriers = text.subList(0, text.indexOf("Manifest ID"));
        assertTrue(couriers.contains("Delhivery") && !couriers.contains("BlueDart"));
        assertEquals(manifest.get("manifestId").getAsString(), text.get(text.indexOf("Manifest ID") + 1));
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
        assertEquals("02", text.get(text.indexOf("Delhivery") + 1));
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
        // The details close; the list has nothing left to deliver.
        assertTrue(Screen.texts(screen).contains("No consignments to deliver"));
    }

    @Test
    public void manifestIsSubmittedOnlyWithTheAgentsNameAValidPhoneAndASignature() {
        Activity screen = fulfil("COURIER");
        manifestFor(screen, "Delhivery");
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
        Screen.tap(screen, "Submit");
        assertFalse(server.log.contains("POST viaThorMob/oms/b2b/v2/masterbag/storeApp/flow"));
        Screen.sign(screen.findViewById(R.id.signature_view));
        assertFalse(Screen.texts(screen).contains("Please have the agent sign here"));
        Screen.type(screen.getWindow().getDecorView(), "Imran Pasha", "");
        assertFalse(submit.isEnabled());
    }
}
