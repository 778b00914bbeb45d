package com.prisarel.storeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prisarel.appui.video.AppYoutubeActivity;
import com.prisarel.storeapp.categorymenu.CategoryMenuActivity;
import com.prisarel.storeapp.master.MasterActivity;
import com.prisarel.storeapp.product.checkout.bag.BagActivity;
import com.prisarel.storeapp.product.pdp.PdpActivity;
import com.prisarel.storeapp.product.pdp.lite.ProductLiteActivity;
import com.prisarel.storeapp.product.plp.PlpActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The catalogue jobs that CatalogueJobsTest leaves: the brand and category master
 * pages and the base template, the list's pages, store filter, sort and add to bag, the product
 * page's parts, scan and shop by camera, and the look book's more info, video and zoom.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "en-rIN-w411dp-h2400dp")
public class ProductJobsTest extends JobTestBase {

    @Test
    public void brandMasterOpensTheSaleTheVideoAndTheCategoryMaster() {
        Activity home = home();
        int from = server.log.size();
        Activity master = ShopRun.open(home, "What's new at Prisarel");
        assertTrue(callsSince(from).contains("POST brandMaster/details/B1/BrandMasterTemplate"));
        // the sale block's view all: the store's marked-down styles
        Activity sale = open(master, "View all", 1);
        assertTrue(sale instanceof PlpActivity);
        assertTrue(AppRun.visibleText(sale).containsAll(List.of("SLIM JEANS - INDIGO", "MIDI DRESS - OLIVE", "2 / 2")));
        sale.finish();
        AppRun.back();
        Activity video = ShopRun.open(master, "Watch");
        assertTrue(video instanceof AppYoutubeActivity);
        assertEquals("Xk3hT9qLm2A", video.getIntent().getStringExtra("videoid"));
        video.finish();
        AppRun.back();
        // the hero's collection has its own page: the redirection looks it up and opens its category master
        from = server.log.size();
        Activity kurtas = ShopRun.open(master, "Shop now");
        assertTrue(kurtas instanceof MasterActivity);
        assertTrue(callsSince(from).containsAll(List.of("POST getType", "POST categoryMaster/details/women-kurtas")));
        List<String> shown = AppRun.visibleText(kurtas);
        assertTrue(shown.toString(), shown.containsAll(List.of("Kurtas", "Just in at Kurtas", "LINEN KURTA - BEIGE")));
    }

    @Test
    public void baseTemplateShowsItsCarouselsAndSharesTheStory() {
        Activity home = LoginForm.signIn(AppRun.startScreen(), "meera@store.example", "window77");
        AppRun.quiet();
        int from = server.log.size();
        Activity master = ShopRun.open(home, "What's new at Prisarel");
        assertTrue(master instanceof MasterActivity);
        assertEquals(List.of("GET template/BaseTemplate/B1", "POST product/listing/v2/styleList", "POST product/listing/v2/styleList"),
                callsSince(from).stream().filter(c -> !c.startsWith("GET img/")).toList());
        List<String> shown = AppRun.visibleText(master);
        // the new arrivals carousel, then the sale carousel
        assertTrue(shown.toString(), shown.indexOf("CHINO TROUSERS - KHAKI") > shown.indexOf("New arrivals")
                && shown.indexOf("MIDI DRESS - OLIVE") > shown.indexOf("On sale"));
        // the sale carousel's View all lists the carousel's styles
        Screen.tap(Screen.all(master, R.id.view_all_button).get(1));
        Activity sale = AppRun.next(master);
        assertTrue(sale instanceof PlpActivity);
        assertTrue(AppRun.visibleText(sale).toString(), AppRun.visibleText(sale).containsAll(List.of("SLIM JEANS - INDIGO", "MIDI DRESS - OLIVE", "2 / 2")));
        sale.finish();
        AppRun.back();
        master.findViewById(R.id.share_image_view).performClick();
        AppRun.quiet();
        Intent chooser = shadowOf(master).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("The Linen Edit, /women-kurtas", share.getStringExtra(Intent.EXTRA_TEXT));
        Activity page = ShopRun.open(master, "CHINO TROUSERS - KHAKI");
        assertTrue(page instanceof PdpActivity);
        assertTrue(AppRun.visibleText(page).contains("Chino Trousers - Khaki"));
        page.finish();
        AppRun.back();
        // the template's category tree: a root opens its categories
        Activity menu = ShopRun.open(master, "Women");
        assertTrue(menu instanceof CategoryMenuActivity);
        assertEquals(List.of("Women", "Kurtas", "Dresses", "Tops"), AppRun.visibleText(menu));
        menu.finish();
        AppRun.back();
        master.finish();
        AppRun.back();
        // a story linking a category the catalogue doesn't hold lists no products
        server.find("brands", "brandId", "B1").getAsJsonObject("hero").addProperty("collection", "men-blazers");
        Activity story = ShopRun.open(ShopRun.open(home, "What's new at Prisarel"), "Shop now");
        assertTrue(story instanceof PlpActivity);
        assertTrue(Screen.texts(ShopRun.root(ShopRun.dialog())).contains("No products found"));
    }

    @Test
    public void productPagePicksColourAndQuantityAndShowsItsParts() {
        Activity page = ShopRun.open(ShopRun.open(home(), "Shop this store"), "OXFORD SHIRT - NAVY");
        // the gallery holds the style's two pictures
        page.findViewById(R.id.pager_product_images).findViewById(R.id.ppd_image).performClick();
        AppRun.quiet();
        RecyclerView pictures = ShopRun.root(ShopRun.dialog()).findViewById(R.id.pager_product_images);
        assertEquals(2, pictures.getAdapter().getItemCount());
        ShopRun.dialog().dismiss();
        // the other colour of the Oxford shirt
        Screen.all(page, R.id.color_item).get(1).performClick();
        AppRun.quiet();
        assertTrue(AppRun.visibleText(page).containsAll(List.of("Oxford Shirt - White", "Colour : White")));
        ShopRun.tap(page, "Size");
        int from = server.log.size();
        ShopRun.tap(ShopRun.root(ShopRun.dialog()), "Size chart");
        assertEquals(List.of("GET sizeCharts/SC-SHIRT"), callsSince(from));
        assertTrue(Screen.texts(ShopRun.root(ShopRun.dialog())).containsAll(List.of("CHEST", "96", "101", "106", "112")));
        ShopRun.dialog().dismiss();
        AppRun.settle();
        ShopRun.tap(page, "Size");
        ShopRun.tap(ShopRun.root(ShopRun.dialog()), "M");
        ShopRun.tap(page, "Quantity : 1");
        // four white M shirts are held in all: one to four can be picked
        assertEquals(List.of("Quantity", "1", "2", "3", "4"), Screen.texts(ShopRun.root(ShopRun.dialog())));
        ShopRun.tap(ShopRun.root(ShopRun.dialog()), "2");
        // two of them: only this store has two (Koramangala's two are in a disabled store), and near it (560038) in three hours
        assertTrue(AppRun.visibleText(page).toString(), AppRun.visibleText(page).containsAll(List.of("Quantity : 2", "1 store has it ", "Delivery in 3 hours is available")));
        ShopRun.tap(page, "Delivery charges");
        assertTrue(Screen.texts(ShopRun.root(ShopRun.dialog())).containsAll(List.of("Delivery tomorrow", "Charge: 99", "Free on orders above 2999")));
        ShopRun.dialog().dismiss();
        AppRun.settle();
        ShopRun.tap(page, "Add to bag");
        assertEquals("Added to your bag", ShadowToast.getTextOfLatestToast());
        JsonArray lines = server.find("bags", "username", AGENT).getAsJsonArray("products");
        JsonObject line = lines.get(lines.size() - 1).getAsJsonObject();
        assertEquals("SKU2003-M 2", line.get("skuId").getAsString() + " " + line.get("qty").getAsInt());
        ShopRun.tap(page, "560038");
        Activity pin = AppRun.next(page);
        ShopRun.type(ShopRun.root(pin), "pincode_edittext", "560041");
        pin.findViewById(R.id.search_cta).performClick();
        AppRun.quiet();
        assertTrue(pin.isFinishing());
        AppRun.back();
        AppRun.quiet();
        // Jayanagar (560041) gets delivery today, no three-hour delivery
        List<String> shown = AppRun.visibleText(page);
        assertTrue(shown.toString(), shown.contains("560041") && shown.contains("Today") && !shown.contains("Delivery in 3 hours is available"));
        assertTrue(ShopRun.open(page, "Checkout") instanceof BagActivity);
    }

    @Test
    public void productPageShowsEachColourInItsOwnTile() {
        Activity page = ShopRun.open(ShopRun.open(home(), "Shop this store"), "OXFORD SHIRT - NAVY");
        // the Oxford shirt's navy and white tiles, each in its own colour
        List<Integer> colours = new ArrayList<>();
        for (View tile : Screen.all(page, R.id.color_item)) {
            colours.add(((GradientDrawable) tile.getBackground()).getColor().getDefaultColor());
        }
        assertEquals(List.of(0xff1f2a44, 0xfff4f4f0), colours);
    }

    @Test
    public void productInfoClosesAtATapOnItsCloseButton() {
        Activity page = ShopRun.open(ShopRun.open(home(), "Shop this store"), "OXFORD SHIRT - NAVY");
        ShopRun.tap(page, "Product details");
        Dialog info = ShopRun.dialog();
        View close = ShopRun.root(info).findViewById(R.id.menu_close_button);
        int[] at = new int[2];
        close.getLocationInWindow(at);
        // a finger down and up on the close button, through the pager it sits in
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(0, 0, action, at[0] + close.getWidth() / 2f, at[1] + close.getHeight() / 2f, 0);
            ShopRun.root(info).dispatchTouchEvent(e);
            e.recycle();
        }
        AppRun.quiet();
        assertFalse(info.isShowing());
    }

    @Test
    public void productPageStripsOpenTheLookAndTheSimilarList() {
        Activity page = ShopRun.open(ShopRun.open(home(), "Shop this store"), "OXFORD SHIRT - NAVY");
        Activity chinos = ShopRun.open(page, "CHINO TROUSERS - KHAKI");
        assertTrue(chinos instanceof PdpActivity);
        assertTrue(AppRun.visibleText(chinos).contains("Chino Trousers - Khaki"));
        chinos.finish();
        AppRun.back();
        Activity similar = ShopRun.open(page, "View all");
        assertTrue(similar instanceof PlpActivity);
        // the other men's styles in stock: no Oxford shirt of its own colour group
        List<String> shown = AppRun.visibleText(similar);
        assertTrue(shown.toString(), shown.containsAll(List.of("SLIM JEANS - BLACK", "CREW T-SHIRT - GREY")) && !shown.contains("OXFORD SHIRT - WHITE"));
    }

    @Test
    public void listFiltersByStoreAvailabilityAndSortsByPrice() {
        Activity list = ShopRun.open(home(), "Shop all of Prisarel");
        // every store's styles of the brand: the chinos and Whitefield's scarves too, though this store holds none
        assertEquals("6 / 21", last(AppRun.visibleText(list)));
        Spinner stores = list.findViewById(R.id.spinner_store_filter);
        assertEquals("All stores", stores.getSelectedItem());
        stores.setSelection(1);
        AppRun.quiet();
        // not in this store: the chinos and the scarves
        List<String> shown = AppRun.visibleText(list);
        assertEquals(shown.toString(), List.of("PRISAREL DENIM", "CHINO TROUSERS - KHAKI", "₹2199", "PRISAREL", "COTTON SCARF - CORAL"), shown.subList(4, 9));
        stores.setSelection(0);
        AppRun.quiet();
        assertEquals("6 / 8", last(AppRun.visibleText(list)));
        Activity sort = ShopRun.open(list, "Sort");
        ShopRun.tap(sort, "Price: low to high");
        ShopRun.tap(sort, "Apply");
        AppRun.back();
        AppRun.quiet();
        // the store's styles, the cheapest first
        shown = AppRun.visibleText(list);
        assertEquals(List.of("CREW T-SHIRT - GREY", "WRAP TOP - RUST", "OXFORD SHIRT - NAVY"),
                shown.stream().filter(text -> text.contains(" - ")).limit(3).toList());
        assertEquals("6 / 8", last(shown));
    }

    @Test
    public void listLoadsTheNextPageAtTheEnd() {
        Activity list = ShopRun.open(home(), "Shop all of Prisarel");
        RecyclerView styles = recycler(list.getWindow().getDecorView());
        // a page holds twenty styles, and the progress tile follows
        assertEquals(21, styles.getAdapter().getItemCount());
        int from = server.log.size();
        styles.scrollBy(0, 100000);
        AppRun.quiet();
        assertEquals(List.of("POST product/listing/stylesAndFilters"), callsSince(from));
        styles.scrollBy(0, 100000);
        AppRun.quiet();
        // the second page's one style: the last scarf
        List<String> shown = AppRun.visibleText(list);
        assertTrue(shown.toString(), shown.contains("COTTON SCARF - IVORY") && last(shown).equals("21 / 21"));
        styles.scrollBy(0, 100000);
        AppRun.quiet();
        // no third page
        assertEquals(1, callsSince(from).size());
    }

    @Test
    public void listHidesItsProgressTileOnceThePagesAreIn() {
        Activity list = ShopRun.open(home(), "Shop all of Prisarel");
        RecyclerView styles = recycler(list.getWindow().getDecorView());
        styles.scrollBy(0, 100000);
        AppRun.quiet();
        styles.scrollBy(0, 100000);
        AppRun.quiet();
        // both pages are in, so the tile at the end shows no spinner
        View tile = styles.findViewHolderForAdapterPosition(styles.getAdapter().getItemCount() - 1).itemView;
        assertEquals(View.GONE, tile.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void scanByCameraOpensTheLiteProductPage() {
        Activity scan = scanScreen("Find similar products", "8902004000029");
        // the tag of the indigo slim jeans, size 32
        Activity lite = Screen.next(scan);
        assertTrue(lite instanceof ProductLiteActivity);
        assertEquals(List.of("PRISAREL DENIM", "SLIM JEANS - INDIGO", "₹2499 1999 (Flat 20% off)"), AppRun.visibleText(lite));
    }

    @Test
    public void scanByCameraAddsTheSizeToTheBag() {
        // the grey crew T-shirt, size M: another size or colour is looked for in the bag
        Activity scan = scanScreen("Find a different Size or Colour", "8902007000026");
        Activity bag = Screen.next(scan);
        assertTrue(bag instanceof BagActivity);
        JsonArray lines = server.find("bags", "username", AGENT).getAsJsonArray("products");
        assertEquals("SKU2007-M", lines.get(lines.size() - 1).getAsJsonObject().get("skuId").getAsString());
    }

    @Test
    public void scanOfAnUnknownCodeOffersAnotherScan() {
        Activity scan = scanScreen("Find similar products", "8902999000004");
        Activity lite = Screen.next(scan);
        assertTrue(AppRun.visibleText(lite).toString(), AppRun.visibleText(lite).containsAll(List.of("No products found", "Scan another product")));
        System.clearProperty("storeapp.camera.image");
        // the scanner the page came from opens again, as the menu opened it
        Activity again = ShopRun.open(lite, "Scan another product");
        assertSame(scan, again);
        Screen.wait(1000);
        assertTrue(AppRun.visibleText(again).toString(), AppRun.visibleText(again).containsAll(List.of("Hold the barcode inside the frame", "Enter barcode")));
    }

    @Test
    @Config(qualifiers = "en-rIN-sw800dp-w1280dp-h2400dp")
    public void lookBookShowsMoreInfoPlaysTheVideoAndZooms() {
        Activity book = ShopRun.open(home(), "Look books");
        RecyclerView looks = book.findViewById(R.id.list_view_common);
        looks.getChildAt(0).performClick();
        AppRun.quiet();
        // the work wear look, the navy Oxford shirt in front: its details, and more info opens its page
        book.findViewById(R.id.btn_lbk_product_info).performClick();
        AppRun.quiet();
        assertEquals(List.of("SAP2001", "₹1999 1599 (Flat 20% off)", "Navy", "Shirts", "More info"), Screen.texts(ShopRun.root(ShopRun.dialog())));
        ShopRun.tap(ShopRun.root(ShopRun.dialog()), "More info");
        Activity page = AppRun.next(book);
        assertTrue(page instanceof PdpActivity);
        assertTrue(AppRun.visibleText(page).contains("Oxford Shirt - Navy"));
        page.finish();
        AppRun.back();
        book.findViewById(R.id.btn_lbk_play_video).performClick();
        AppRun.quiet();
        Activity video = AppRun.next(book);
        assertTrue(video instanceof AppYoutubeActivity);
        assertEquals("Wq5cN8rTz1M", video.getIntent().getStringExtra("videoid"));
        video.finish();
        AppRun.back();
        // a tap on the look's picture zooms into the shirt's two pictures
        Screen.all(book, R.id.imag_lbk_pager_1).get(0).performClick();
        AppRun.quiet();
        RecyclerView pictures = ShopRun.root(ShopRun.dialog()).findViewById(R.id.pager_product_images);
        assertEquals(2, pictures.getAdapter().getItemCount());
    }

    @Test
    public void listShowsTheOfferItsTermsAndItsOtherStyles() {
        Activity list = ShopRun.open(home(), "Shop this store");
        List<String> shown = AppRun.visibleText(list);
        assertEquals("Buy 2, get 10% off", shown.get(shown.indexOf("OXFORD SHIRT - NAVY") + 2));
        int from = server.log.size();
        Screen.all(list, R.id.text_offer_count).get(0).performClick();
        AppRun.quiet();
        assertEquals(List.of("POST promotionsTnC"), callsSince(from));
        ShopRun.tap(ShopRun.root(ShopRun.dialog()), "Terms and conditions");
        PopupWindow terms = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(List.of("Buy any 2 eligible styles and get 10% off both. Valid till stock lasts."), Screen.texts(terms.getContentView()));
        terms.dismiss();
        ShopRun.tap(ShopRun.root(ShopRun.dialog()), "View other eligible products");
        Activity offer = AppRun.next(list);
        assertTrue(offer instanceof PlpActivity);
        // the store's four styles of the offer
        shown = AppRun.visibleText(offer);
        assertTrue(shown.toString(), shown.containsAll(List.of("OXFORD SHIRT - NAVY", "OXFORD SHIRT - WHITE", "LINEN KURTA - BEIGE", "4 / 4")));
    }

    @Test
    public void searchWithoutMatchSaysSoAndGoesBack() {
        Activity search = ShopRun.open(home(), "Search");
        ShopRun.type(ShopRun.root(search), "search_edit_text", "velvet blazer");
        search.findViewById(R.id.search_go_button).performClick();
        AppRun.quiet();
        Activity list = AppRun.next(search);
        Dialog none = ShopRun.dialog();
        assertTrue(Screen.texts(ShopRun.root(none)).contains("No products found for velvet blazer"));
        ShopRun.tap(ShopRun.root(none), "Go back");
        assertTrue(list.isFinishing());
    }

    @Test
    public void productPageAsksForTheSizeFirst() {
        Activity page = ShopRun.open(ShopRun.open(home(), "Shop this store"), "LINEN KURTA - BEIGE");
        // a quantity wants a size: the sizes, then the quantities of the size picked
        ShopRun.tap(page, "Quantity");
        ShopRun.tap(ShopRun.root(ShopRun.dialog()), "L");
        // three L kurtas are held in all
        assertEquals(List.of("Quantity", "1", "2", "3"), Screen.texts(ShopRun.root(ShopRun.dialog())));
        ShopRun.tap(ShopRun.root(ShopRun.dialog()), "1");
        AppRun.closeAll();
        page = ShopRun.open(ShopRun.open(home(), "Shop this store"), "LINEN KURTA - BEIGE");
        // add to bag without a size: the size picked is added at once
        ShopRun.tap(page, "Add to Bag");
        ShopRun.tap(ShopRun.root(ShopRun.dialog()), "S");
        JsonArray lines = server.find("bags", "username", AGENT).getAsJsonArray("products");
        assertEquals("SKU2005-S", lines.get(lines.size() - 1).getAsJsonObject().get("skuId").getAsString());
        assertTrue(AppRun.visibleText(page).contains("Checkout"));
    }

    /** Opens the home menu's scan item while the camera sees the code; returns the scan screen once its camera has looked. */
    static Activity scanScreen(String item, String code) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screen.cameraSees(code);
        Activity scan = ShopRun.open(home(), item);
        Screen.wait(1000);
        return scan;
    }

    @After
    public void cameraOff() {
        System.clearProperty("storeapp.camera.image");
    }

    static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String last(List<String> texts) {
        return texts.get(texts.size() - 1);
    }

    /** Taps the n-th (from 0) shown label with the text; returns the screen it starts. */
    static Activity open(Activity from, String text, int n) {
        List<View> found = new ArrayList<>();
        ShopRun.labels(from.getWindow().getDecorView(), text, found);
        View view = found.get(n);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppRun.quiet();
        return AppRun.next(from);
    }
}
