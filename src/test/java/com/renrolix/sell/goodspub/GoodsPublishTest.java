/*
 * Drives the goods and lease-goods publish screens through their taps and fields, then reads back
 * what each publish left in the store of the in-process BackendServer that TestBackend supplies.
 * settings runs once for the class: it points uploads at that server and the gallery at a
 * temporary folder. signIn runs before each test: it builds a fresh GoodsTestShop, gives the shop
 * a default freight template and makes sure the gallery holds one PNG. Tests build a form with the
 * helpers at the bottom and end with publish or refused, which both tap the same shelf button.
 * goods() then reads only this shop's rows.
 */
package com.renrolix.sell.goodspub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.goods.GoodsTestShop;
import com.renrolix.sell.ui.goods.GoodsAddActivity;
import com.renrolix.sell.ui.goods.GoodsForPreviewActivity;
import com.renrolix.sell.ui.goods.LeaseGoodsAddActivity;
import com.renrolix.sell.view.RichEditor;

import backend.BackendServer;
import backend.J;
import backend.Store;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/**
 * Publishing goods and lease goods: GoodsAddActivity and LeaseGoodsAddActivity
 * opened from the home's 添加商品 popup, filled and picked through their screens (details, picture,
 * category, specs, return address, place), published to the platform stand-in; the screens' own
 * checks refuse what is missing.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsPublishTest {
    /**
     * Shared by every test in the class: it is created once in settings, and signIn writes
     * photo.png into it only when the file is absent, so later tests reuse the first test's file.
     */
    private static File photos;

    /**
     * Replaced before each test by signIn. goods() filters the goods table by this object's shop
     * id, so only rows tied to the current shop are counted.
     */
    private GoodsTestShop s;

    /**
     * Runs once before any test of the class. The system properties it sets stay set for the rest
     * of the process.
     */
    @BeforeClass
    public static void settings() throws Exception {
        BackendServer s = TestBackend.get();
        // Uploads go to the test server's own port on the loopback address. A picked picture
        // therefore lands where the first test later finds it under /files/upload/ and fetches it
        // again.
        System.setProperty("sell.upload.url", "http://127.0.0.1:" + s.port() + "/router/rest/");
        photos = Files.createTempDirectory("photos").toFile();
        // The gallery chooser is expected to read photos from this folder, which is where signIn
        // puts photo.png.
        System.setProperty("galleryfinal.dir", photos.getAbsolutePath());
    }

    @Before
    public void signIn() throws Exception {
        // Gives each test its own signed-in seller and shop, with the ToastUtils toast reset by
        // the GoodsTestShop constructor.
        s = new GoodsTestShop();
        // the shop's default freight template, as the platform holds it
        Store.Rec t = new Store.Rec();
        // The template is tied to the shop by its id as a string, the same way rows() matches
        // shop_id. waitForForm's wait covers the form fetching it.
        t.data.addProperty("shop_id", String.valueOf(s.shop.id));
        t.data.addProperty("name", "包邮");
        t.data.addProperty("is_default", "true");
        t.data.addProperty("fare_free", "1");
        s.server.store().table("freight_templates").add(t);
        // one photo in the gallery
        File photo = new File(photos, "photo.png");
        // The file is written only once per folder. It is a 40 by 30 ARGB bitmap compressed to
        // PNG.
        if (!photo.exists()) {
            Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    // ---- goods ----

    @Test
    public void twoGoodsArePublishedWithPictureCategoryAndSkus() throws Exception {
        // Publishes two goods in a row, so the test also shows that the second form starts clean
        // after the first screen closed.
        GoodsAddActivity a = openGoods();
        fillGoods(a, "纯棉T恤");
        chooseCategory(a);
        // Switches the form to specs before a spec group is added. The bag below skips this and
        // fills the plain price fields instead, and it is stored with has_sku "0".
        TestBackend.tap(a.findViewById(R.id.check_sku));
        addSku(a, "颜色", "红色", "蓝色");
        // Two rows, red then blue, each with price, market price and stock. The stored stock of 15
        // is 10 + 5. The stored price "59.9" is the first row's 59.90 without its trailing zero,
        // not the lower 49.90 of the blue row.
        setSkuPrices(a, new String[][]{{"59.90", "79", "10"}, {"49.90", "69", "5"}});
        assertTrue(publish(a));

        GoodsAddActivity b = openGoods();
        fillGoods(b, "帆布包");
        chooseCategory(b);
        price(b, "35.5", "50", "8");
        assertTrue(publish(b));

        List<Store.Rec> goods = goods();
        // goods() keeps table order, so index 0 is expected to be the tee published first and
        // index 1 the bag.
        assertEquals(2, goods.size());
        JsonObject tee = goods.get(0).data;
        assertEquals("纯棉T恤", J.str(tee, "item_title"));
        assertEquals("1", J.str(tee, "item_state"));
        assertEquals("NEW", J.str(tee, "sale_type"));
        assertEquals("15", J.str(tee, "stock"));
        assertEquals("59.9", J.str(tee, "price"));
        assertTrue(J.str(tee, "pictures").contains("/files/upload/"));
        // Index 1 of item_cat is the second category level: the 女装 picked after 服装鞋包 in
        // chooseCategory.
        assertEquals("女装", J.str(tee.getAsJsonObject("item_cats").getAsJsonArray("item_cat").get(1).getAsJsonObject(), "name"));
        JsonArray rows = tee.getAsJsonObject("item_skus").getAsJsonArray("item_sku");
        assertEquals(2, rows.size());
        // Row 1 is the second value typed in addSku, 蓝色. Its stock "5" comes from the second row
        // of setSkuPrices.
        assertEquals("蓝色", J.str(rows.get(1).getAsJsonObject().getAsJsonObject("spec_names").getAsJsonArray("spec_name").get(0).getAsJsonObject(), "value"));
        assertEquals("5", J.str(rows.get(1).getAsJsonObject(), "stock"));
        JsonObject bag = goods.get(1).data;
        assertEquals("帆布包", J.str(bag, "item_title"));
        assertEquals("35.5", J.str(bag, "price"));
        assertEquals("8", J.str(bag, "stock"));
        assertEquals("0", J.str(bag, "has_sku"));
        // the picture itself is served back
        try (InputStream in = new URL(J.str(bag, "picture")).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void aGoodsPreviewedBeforePublishingKeepsItsOnePricePayment() throws Exception {
        GoodsAddActivity a = openGoods();
        fillGoods(a, "帆布包");
        chooseCategory(a);
        price(a, "35.5", "50", "8");
        // The action bar's right text opens the preview. next(a) builds it so that its setup runs
        // before the form goes on to be published.
        TestBackend.tap(a.findViewById(R.id.actionbar_right_text_click));
        Activity preview = GoodsTestShop.next(a);
        assertEquals(GoodsForPreviewActivity.class, preview.getClass());
        // The payment-type label still reads one-price after the preview. The stored stagepayment
        // is then expected to be empty.
        assertEquals("一口价付款", ((TextView) a.findViewById(R.id.tv_pay_type)).getText().toString());
        assertTrue(publish(a));
        assertEquals("", J.str(goods().get(0).data, "stagepayment"));
    }

    @Test
    public void missingTitleOrPriceIsRefusedOnTheScreen() throws Exception {
        GoodsAddActivity a = openGoods();
        // An empty title leaves the detail editor with 好物 as its text, so only the name field is
        // missing.
        fillGoods(a, "");
        // Price and market price are filled so that the first refusal can only be about the
        // missing name.
        setText(a, R.id.edit_sale_num, "12");
        setText(a, R.id.edit_old_num, "20");
        assertEquals("您还未填写商品名称呢，请完善~", refused(a));

        setText(a, R.id.goods_name, "保温杯");
        // The name is now set and the price cleared, so the second refusal is about the price.
        setText(a, R.id.edit_sale_num, "");
        assertEquals("您还未填写商品售价呢，请完善~", refused(a));
        // Neither refused press may have stored a goods.
        assertEquals(0, goods().size());
    }

    @Test
    public void aSpecStockAboveTheCapIsPublishedAsTheCapItShows() throws Exception {
        GoodsAddActivity a = openGoods();
        fillGoods(a, "纯棉T恤");
        chooseCategory(a);
        TestBackend.tap(a.findViewById(R.id.check_sku));
        addSku(a, "颜色", "红色");
        // A stock of 12345 is typed into the single spec row, and the stored stock is expected to
        // be 9999.
        setSkuPrices(a, new String[][]{{"59.90", "79", "12345"}});
        assertTrue(publish(a));
        JsonObject tee = goods().get(0).data;
        assertEquals("9999", J.str(tee, "stock"));
    }

    @Test
    public void aCancelledTimedListingLeavesOnTheShelfNowWorking() throws Exception {
        GoodsAddActivity a = openGoods();
        fillGoods(a, "帆布包");
        chooseCategory(a);
        price(a, "35.5", "50", "8");
        // Opens the timed-listing choice and cancels it at once. Publishing must still go through
        // and store exactly one goods.
        TestBackend.tap(a.findViewById(R.id.tv_timming_online));
        TestBackend.tap(a.findViewById(R.id.tv_cancel));
        assertTrue(publish(a));
        assertEquals(1, goods().size());
    }

    @Test
    public void aPicturePickedWithoutAConnectionIsReportedNotUploaded() throws Exception {
        GoodsAddActivity a = openGoods();
        // the phone loses its connection before the picture is picked
        ConnectivityManager net = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both Wi-Fi and mobile are reported DISCONNECTED, so the screen sees no connection of
        // either kind when the picture is picked.
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(net).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        final RecyclerView pictures = (RecyclerView) a.findViewById(R.id.rv_main_pictrues);
        // Child 0 of the picture list is the add slot that fillGoods also taps. The chooser
        // dialog's choose button then picks from the gallery.
        TestBackend.tap(pictures.getChildAt(0).findViewById(R.id.goods_imageview_pictrue));
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.choose));
        TestBackend.waitUntil(() -> "上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // The chooser dialog is closed after the failure toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The list still has only its one initial item, where a successful pick in fillGoods
        // brings it to 2.
        assertEquals(1, pictures.getAdapter().getItemCount());
    }

    // ---- lease goods ----

    @Test
    public void leaseGoodsIsPublishedWithItsRentAndLocation() throws Exception {
        s.tapHome("添加商品");
        PopupWindow popup = shadowOf(SellApplication.getInstance()).getLatestPopupWindow();
        // The lease entry of the same popup that publishScreen uses for plain goods.
        TestBackend.tapText(popup.getContentView(), "发布租赁商品");
        // The screen started by the popup is the one that later starts the lease form. It opens
        // the return-address dialog first.
        Activity manage = GoodsTestShop.next(s.home);
        // the deposit is set on the way; a first lease goods asks for the return address
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && TestBackend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "前去设置"));
        // The dialog's button starts the address screen from manage, which is why next(manage)
        // finds it.
        TestBackend.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "前去设置");
        Activity address = GoodsTestShop.next(manage);
        setText(address, R.id.et_recipient, "王五");
        setText(address, R.id.et_contact_phone, "13900001111");
        TestBackend.tap(address.findViewById(R.id.et_area));
        Activity areas = GoodsTestShop.next(address);
        // The area picker goes three levels deep. Each name is waited for before it is tapped,
        // because each level's list fills in only after its load.
        for (String level : new String[]{"广东省", "广州市", "天河区"}) {
            final View list = areas.getWindow().getDecorView();
            TestBackend.waitUntil(() -> TestBackend.shows(list, level));
            TestBackend.tapText(list, level);
        }
        // After the third level the area screen closes itself, and the address form is then
        // completed and saved.
        TestBackend.waitUntil(areas::isFinishing);
        setText(address, R.id.et_address_in_detail, "天河路1号");
        TestBackend.tap(address.findViewById(R.id.actionbar_right_text_click));
        TestBackend.waitUntil(address::isFinishing);
        // Hands the address screen's result to manage, which then starts the lease form. The wait
        // below holds until that start is queued.
        GoodsTestShop.back(manage, address);
        TestBackend.waitUntil(() -> shadowOf(manage).peekNextStartedActivity() != null);
        LeaseGoodsAddActivity a = GoodsTestShop.next(manage);
        // The lease form is built directly by next(manage), so it gets the same readiness wait
        // that publishScreen gives the goods form.
        waitForForm(a);
        fillGoods(a, "露营帐篷");
        // Rent, price and quantity. The assertions below expect them stored as price "15",
        // market_price "399" and stock "4".
        setText(a, R.id.et_lease_price, "15");
        setText(a, R.id.et_price, "399");
        setText(a, R.id.et_lease_num, "4");
        // no sublet for this one
        CheckBox sublet = (CheckBox) a.findViewById(R.id.cb_zhuanzu_agree);
        // Toggled only when it is checked, so the box ends unchecked whatever its starting state.
        if (sublet.isChecked()) {
            TestBackend.tap(sublet);
        }
        TestBackend.tap(a.findViewById(R.id.rl_goods_location));
        Activity map = GoodsTestShop.next(a);
        final View places = map.findViewById(R.id.listview);
        // Waits until the map screen's place list has rows and is shown.
        TestBackend.waitUntil(() -> ((android.widget.ListView) places).getChildCount() > 0 && places.isShown());
        android.widget.TextView place = (android.widget.TextView) ((android.widget.ListView) places).getChildAt(0).findViewById(R.id.tv_location_seek);
        // The first place's name is kept, because the stored coordinate is expected to contain it.
        String placeName = place.getText().toString();
        TestBackend.tap(place);
        TestBackend.tap(map.findViewById(R.id.tv_location_seek_ok));
        // The map screen's result is handed back to the form before publishing.
        GoodsTestShop.back(a, map);
        assertTrue(publish(a));

        List<Store.Rec> goods = goods();
        assertEquals(1, goods.size());
        JsonObject tent = goods.get(0).data;
        assertEquals("露营帐篷", J.str(tent, "item_title"));
        assertEquals("LEASE_POSTPAID", J.str(tent, "sale_type"));
        assertEquals("15", J.str(tent, "price"));
        assertEquals("399", J.str(tent, "market_price"));
        assertEquals("4", J.str(tent, "stock"));
        assertTrue(J.str(tent, "coordinate").contains(placeName));
    }

    // ---- helpers ----

    private GoodsAddActivity openGoods() throws Exception {
        return s.publishScreen();
    }

    /** The form is ready once the freight templates came back and the picture list is set up. */
    private static void waitForForm(Activity a) throws Exception {
        // Holds until the picture list has an adapter and at least one child, the add slot that
        // fillGoods taps.
        final RecyclerView pictures = (RecyclerView) a.findViewById(R.id.rv_main_pictrues);
        TestBackend.waitUntil(() -> pictures.getAdapter() != null && pictures.getChildCount() > 0);
    }

    /** Title, detail text (typed on the detail editor) and one picture from the gallery. */
    private static void fillGoods(Activity a, String title) throws Exception {
        // Typed straight into the field. The detail text goes through its own screen below.
        setText(a, R.id.goods_name, title);
        TestBackend.tap(a.findViewById(R.id.rl_goods_details));
        // The details screen is built from the intent the form started, so its result can be
        // handed back by back(a, details).
        Activity details = GoodsTestShop.next(a);
        ((RichEditor) details.findViewById(R.id.editor)).setHtml("<div>" + (title.isEmpty() ? "好物" : title) + "，支持七天无理由退换</div>");
        // Saving closes the details screen; back() would throw if it had not.
        TestBackend.tap(details.findViewById(R.id.actionbar_right_text_click));
        GoodsTestShop.back(a, details);
        final RecyclerView pictures = (RecyclerView) a.findViewById(R.id.rv_main_pictrues);
        // Taps the add slot, child 0, and picks from the gallery. The item count goes from 1 to 2
        // once the picture is added.
        TestBackend.tap(pictures.getChildAt(0).findViewById(R.id.goods_imageview_pictrue));
        Dialog chooser = ShadowDialog.getLatestDialog();
        TestBackend.tap(chooser.findViewById(R.id.choose));
        TestBackend.waitUntil(() -> pictures.getAdapter().getItemCount() == 2);
    }

    /** 服装鞋包 / 女装 on the main-category chooser, two levels. */
    private static void chooseCategory(Activity a) throws Exception {
        // Opens the first category level. Its chooser starts the second level, so there are two
        // screens to close.
        TestBackend.tap(a.findViewById(R.id.rl_goods_item));
        Activity first = GoodsTestShop.next(a);
        final RecyclerView top = (RecyclerView) first.findViewById(R.id.recyclerview);
        TestBackend.waitUntil(() -> TestBackend.shows(top, "服装鞋包"));
        TestBackend.tapText(top, "服装鞋包");
        Activity second = GoodsTestShop.next(first);
        final RecyclerView sub = (RecyclerView) second.findViewById(R.id.recyclerview);
        TestBackend.waitUntil(() -> TestBackend.shows(sub, "女装"));
        TestBackend.tapText(sub, "女装");
        // Results are handed back innermost first: second to first, then first to the form.
        GoodsTestShop.back(first, second);
        GoodsTestShop.back(a, first);
        final RecyclerView props = (RecyclerView) a.findViewById(R.id.itemcat_recyclerview);
        // Two items in the form's property list are taken as the sign that the chosen category
        // arrived.
        TestBackend.waitUntil(() -> props.getAdapter() != null && props.getAdapter().getItemCount() == 2);
    }

    /** A spec group typed on the spec screen: its name and values, each ended by a space. */
    private static void addSku(Activity a, String name, String... values) throws Exception {
        // Opens the spec screen. The group name is typed before any value.
        TestBackend.tap(a.findViewById(R.id.tv_add_sku));
        Activity sku = GoodsTestShop.next(a);
        setText(sku, R.id.edit_sku_name, name);
        for (String v : values) {
            // The flow is read again each time, and the last child is taken to be the empty field
            // for the next value. A trailing space ends each value.
            ViewGroup flow = (ViewGroup) sku.findViewById(R.id.edit_attr_name);
            ((EditText) flow.getChildAt(flow.getChildCount() - 1)).setText(v + " ");
            // Runs what is queued on the main thread, so the typed value is handled before the
            // next one is typed.
            shadowOf(Looper.getMainLooper()).idle();
        }
        TestBackend.tap(sku.findViewById(R.id.actionbar_right_text_click));
        GoodsTestShop.back(a, sku);
    }

    /** Price, market price and stock of each spec row on the price screen. */
    private static void setSkuPrices(Activity a, String[][] rows) throws Exception {
        TestBackend.tap(a.findViewById(R.id.tv_add_price));
        Activity set = GoodsTestShop.next(a);
        RecyclerView rv = (RecyclerView) set.findViewById(R.id.recyclerView);
        // The price screen must show exactly one row per entry of rows. The wait holds until the
        // row count matches.
        TestBackend.waitUntil(() -> rv.getChildCount() == rows.length);
        for (int i = 0; i < rows.length; i++) {
            View row = rv.getChildAt(i);
            ((EditText) row.findViewById(R.id.et_attr_price)).setText(rows[i][0]);
            ((EditText) row.findViewById(R.id.et_attr_old_price)).setText(rows[i][1]);
            ((EditText) row.findViewById(R.id.et_attr_number)).setText(rows[i][2]);
        }
        // Saving closes the price screen, and its result is handed back to the form.
        TestBackend.tap(set.findViewById(R.id.actionbar_right_text_click));
        GoodsTestShop.back(a, set);
    }

    private static void price(Activity a, String price, String marketPrice, String stock) {
        // Fills the plain price fields, used when no spec group is set.
        setText(a, R.id.edit_sale_num, price);
        setText(a, R.id.edit_old_num, marketPrice);
        setText(a, R.id.edit_inventory_num, stock);
    }

    /** Presses "on the shelf now" and tells whether the screen closed after publishing. */
    private static boolean publish(Activity a) throws Exception {
        // The same shelf button that refused() presses.
        TestBackend.tap(a.findViewById(R.id.tv_online_update));
        // Gives the publish at most 4 seconds of wall time. Each round runs the main looper and
        // sleeps 20 ms, so that work finishing elsewhere can post back.
        long end = System.currentTimeMillis() + 4000;
        while (!a.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Returns false if the screen is still open at the deadline, instead of throwing, so the
        // caller's assertTrue reports the failure.
        return a.isFinishing();
    }

    /** Presses "on the shelf now" on a form the screen refuses: what it says, the screen stays. */
    private static String refused(Activity a) throws Exception {
        // Clears earlier toasts, so the text read below can only come from this press.
        ShadowToast.reset();
        TestBackend.tap(a.findViewById(R.id.tv_online_update));
        // Checked right after the tap, with no waiting.
        assertFalse(a.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    private List<Store.Rec> goods() {
        // Only goods tied to this test's shop.
        return s.rows("goods");
    }

    private static void setText(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
