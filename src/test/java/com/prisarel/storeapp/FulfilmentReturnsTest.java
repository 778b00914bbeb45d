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

import java.util.Arrays;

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
        return Screen.next(scan);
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
        assertTrue(Screen.texts(screen).containsAll(Arrays.asList("Process return", "WRAP DRESS", "Condition of the item")));
        Screen.tap(screen, "Saleable");
        assertTrue(server.log.contains("POST return/updateQcStatus/RT1013"));
        // The store enters a POS invoice for its returns, so the saleable return waits for it.
        JsonObject c = consignment("CN1013");
        assertEquals("RET_QC_PASS", c.get("returnStatus").getAsString());
        assertEquals("PENDING_INVENTORY_UPDATE", c.get("state").getAsString());
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog()).containsAll(Arrays.asList("Return processed", "Return ID RT1013 is processed")));
    }
}
