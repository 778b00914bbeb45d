package com.prisarel.storeapp;

import static org.junit.Assert.assertEquals;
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

    @Test
    public void handOverToACourierWithASignedManifestAndPrintIt() throws IOException {
        Activity screen = fulfil("COURIER");
        manifestFor(screen, "BlueDart");
        Screen.type(screen.getWindow().getDecorView(), "Enter name", "Ravi Kumar");
        Screen.field(screen.findViewById(R.id.input_agent_phone)).setText("9845012345");
        Screen.sign(screen.findViewById(R.id.signature_view));
        Screen.tap(screen, "Submit");
        Screen.tap(dialog(), "Print");
        JsonObject manifest = server.find("manifests", "manifestId", "MB5001");
        assertEquals("Ravi Kumar", manifest.get("pickUpAgentName").getAsString());
        assertEquals("9845012345", manifest.get("phoneNumber").getAsString());
        assertEquals("[\"CN1006\"]", manifest.get("consignmentIds").toString());
        assertEquals("FULLFILLED_BY_ME", consignment("CN1006").get("state").getAsString());
        // The manifest printed is the new one, and the couriers' screen lists it.
        assertTrue(server.log.contains("GET manifest/CN1006"));
        assertTrue(pdf(screen, "CN1006").contains("Manifest MB5001 - BlueDart"));
        // Back on the couriers' screen: BlueDart has nothing left to hand over; the manifest is listed.
        List<String> text = Screen.texts(screen);
        List<String> couriers = text.subList(0, text.indexOf("Manifest ID"));
        assertTrue(couriers.contains("Delhivery") && !couriers.contains("BlueDart"));
        assertEquals("MB5001", text.get(text.indexOf("Manifest ID") + 1));
    }
}
