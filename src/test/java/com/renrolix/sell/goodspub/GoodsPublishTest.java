package com.renrolix.sell.goodspub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.model.bean.GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean;
import com.renrolix.sell.model.bean.ItemsCatsBean;
import com.renrolix.sell.model.util.HttpConstans;
import com.renrolix.sell.ui.goods.GoodsAddActivity;
import com.renrolix.sell.ui.goods.LeaseGoodsAddActivity;
import com.renrolix.sell.utils.JurisdictionUtils;
import com.renrolix.sell.utils.SharedPreferencesUtils;

import backend.BackendServer;
import backend.J;
import backend.Store;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Jobs 10 and 11, publishing goods and lease goods: GoodsAddActivity and LeaseGoodsAddActivity
 * opened the way the home popup and the lease goods list open them, filled, a picture uploaded
 * through UploadFileBus, published to the platform stand-in; the screens' own checks refuse what
 * is missing.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsPublishTest {
    private static File photos;

    private BackendServer server;
    private Store.Shop shop;

    @BeforeClass
    public static void settings() throws Exception {
        BackendServer s = TestBackend.get();
        System.setProperty("sell.upload.url", "http://127.0.0.1:" + s.port() + "/router/rest/");
        photos = Files.createTempDirectory("photos").toFile();
        System.setProperty("galleryfinal.dir", photos.getAbsolutePath());
    }

    @Before
    public void signIn() throws Exception {
        server = TestBackend.get();
        Store store = server.store();
        Store.User u = new Store.User();
        shop = new Store.Shop();
        shop.title = "发布测试店";
        // what signing in keeps: the session, the shop, the platform app and the permissions
        TestBackend.signIn(u, shop);
        HttpConstans.APP_KEY = HttpConstans.APP_KEY_DUOSHU;
        HttpConstans.APP_SERCET = HttpConstans.APP_SERCET_DUOSHU;
        JurisdictionUtils.save(SellApplication.getInstance(), SharedPreferencesUtils.listToStr(Arrays.asList("AddGoods")));
        // the shop's default freight template, as the freight template screen leaves it
        Store.Rec t = new Store.Rec();
        t.data.addProperty("shop_id", String.valueOf(shop.id));
        t.data.addProperty("name", "包邮");
        t.data.addProperty("is_default", "true");
        t.data.addProperty("fare_free", "1");
        store.table("freight_templates").add(t);
        // one photo in the gallery
        File photo = new File(photos, "photo.png");
        if (!photo.exists()) {
            Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    // ---- job 10 ----

    @Test
    public void twoGoodsArePublishedWithPictureCategoryAndSkus() throws Exception {
        GoodsAddActivity a = openGoods();
        fillGoods(a, "纯棉T恤");
        chooseCategory(a);
        ((CheckBox) a.findViewById(R.id.check_sku)).setChecked(true);
        a.findViewById(R.id.tv_add_sku).performClick();
        ArrayList<String> colours = new ArrayList<>(Arrays.asList("红色", "蓝色"));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 200,
                new Intent().putExtra("skuname", "颜色").putStringArrayListExtra("attrname", colours));
        a.findViewById(R.id.tv_add_price).performClick();
        Intent set = shadowOf(a).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        ArrayList<ItemSkuBean> skus = (ArrayList<ItemSkuBean>) set.getSerializableExtra("attrs");
        assertEquals(2, skus.size());
        price(skus.get(0), "59.90", "79", "10");
        price(skus.get(1), "49.90", "69", "5");
        shadowOf(a).receiveResult(set, 200, new Intent().putExtra("moreskuattrs", skus));
        assertTrue(publish(a));

        GoodsAddActivity b = openGoods();
        fillGoods(b, "帆布包");
        chooseCategory(b);
        setText(b, R.id.edit_sale_num, "35.5");
        setText(b, R.id.edit_old_num, "50");
        setText(b, R.id.edit_inventory_num, "8");
        assertTrue(publish(b));

        List<Store.Rec> goods = goods();
        assertEquals(2, goods.size());
        JsonObject tee = goods.get(0).data;
        assertEquals("纯棉T恤", J.str(tee, "item_title"));
        assertEquals("1", J.str(tee, "item_state"));
        assertEquals("NEW", J.str(tee, "sale_type"));
        assertEquals("15", J.str(tee, "stock"));
        assertEquals("59.9", J.str(tee, "price"));
        assertTrue(J.str(tee, "pictures").contains("/files/upload/"));
        assertEquals("女装", J.str(tee.getAsJsonObject("item_cats").getAsJsonArray("item_cat").get(1).getAsJsonObject(), "name"));
        JsonArray rows = tee.getAsJsonObject("item_skus").getAsJsonArray("item_sku");
        assertEquals(2, rows.size());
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
    public void missingTitlePriceOrSkuPriceIsRefusedOnTheScreen() throws Exception {
        GoodsAddActivity a = openGoods();
        fillGoods(a, "");
        setText(a, R.id.edit_sale_num, "12");
        setText(a, R.id.edit_old_num, "20");
        assertEquals("您还未填写商品名称呢，请完善~", refused(a));

        setText(a, R.id.goods_name, "保温杯");
        setText(a, R.id.edit_sale_num, "");
        assertEquals("您还未填写商品售价呢，请完善~", refused(a));

        ((CheckBox) a.findViewById(R.id.check_sku)).setChecked(true);
        a.findViewById(R.id.tv_add_sku).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 200,
                new Intent().putExtra("skuname", "容量").putStringArrayListExtra("attrname", new ArrayList<>(Arrays.asList("350ml", "500ml"))));
        a.findViewById(R.id.tv_add_price).performClick();
        Intent set = shadowOf(a).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        ArrayList<ItemSkuBean> skus = (ArrayList<ItemSkuBean>) set.getSerializableExtra("attrs");
        price(skus.get(0), "39", "59", "3");
        price(skus.get(1), "", "69", "3");
        shadowOf(a).receiveResult(set, 200, new Intent().putExtra("moreskuattrs", skus));
        assertEquals("您还未填写商品售价呢，请完善~", refused(a));
        assertEquals(0, goods().size());
    }

    // ---- job 11 ----

    @Test
    public void leaseGoodsIsPublishedWithItsRentAndLocation() throws Exception {
        Intent i = new Intent(SellApplication.getInstance(), LeaseGoodsAddActivity.class)
                .putExtra("flag", "add").putExtra("from", "manage");
        LeaseGoodsAddActivity a = Robolectric.buildActivity(LeaseGoodsAddActivity.class, i).setup().get();
        waitForForm(a);
        fillGoods(a, "露营帐篷");
        setText(a, R.id.et_lease_price, "15");
        setText(a, R.id.et_price, "399");
        setText(a, R.id.et_lease_num, "4");
        // no sublet for this one
        ((CheckBox) a.findViewById(R.id.cb_zhuanzu_agree)).setChecked(false);
        a.findViewById(R.id.rl_goods_location).performClick();
        PoiInfo place = new PoiInfo();
        place.name = "湖畔露营地";
        place.location = new LatLng(30.25, 120.16);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 2001, new Intent().putExtra("PoiItem", place));
        assertTrue(publish(a));

        List<Store.Rec> goods = goods();
        assertEquals(1, goods.size());
        JsonObject tent = goods.get(0).data;
        assertEquals("露营帐篷", J.str(tent, "item_title"));
        assertEquals("LEASE_POSTPAID", J.str(tent, "sale_type"));
        assertEquals("15", J.str(tent, "price"));
        assertEquals("399", J.str(tent, "market_price"));
        assertEquals("4", J.str(tent, "stock"));
        assertTrue(J.str(tent, "coordinate").contains("湖畔露营地"));
        assertTrue(J.str(tent, "coordinate").contains("120.16,30.25"));
    }

    // ---- helpers ----

    private GoodsAddActivity openGoods() throws Exception {
        // as AddGoodsPopup opens it
        Intent i = new Intent(SellApplication.getInstance(), GoodsAddActivity.class)
                .putExtra("flag", "add").putExtra("from", "main");
        GoodsAddActivity a = Robolectric.buildActivity(GoodsAddActivity.class, i).setup().get();
        waitForForm(a);
        return a;
    }

    /** The form is ready once the freight templates came back and the picture list is set up. */
    private static void waitForForm(Activity a) throws Exception {
        final RecyclerView pictures = (RecyclerView) a.findViewById(R.id.rv_main_pictrues);
        TestBackend.waitUntil(() -> pictures.getAdapter() != null);
    }

    /** Title, detail text (from the detail editor) and one picture from the gallery. */
    private static void fillGoods(Activity a, String title) throws Exception {
        setText(a, R.id.goods_name, title);
        a.findViewById(R.id.rl_goods_details).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("goodsdetailshtml", "<div>" + (title.isEmpty() ? "好物" : title) + "，支持七天无理由退换</div>"));
        if (a instanceof GoodsAddActivity) {
            ((GoodsAddActivity) a).addMain();
        } else {
            ((LeaseGoodsAddActivity) a).addMain();
        }
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.choose).performClick();
        final RecyclerView pictures = (RecyclerView) a.findViewById(R.id.rv_main_pictrues);
        TestBackend.waitUntil(() -> pictures.getAdapter().getItemCount() == 2);
    }

    /** The platform category as the main-category chooser returns it: leaf first. */
    private static void chooseCategory(Activity a) throws Exception {
        a.findViewById(R.id.rl_goods_item).performClick();
        ArrayList<ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean> path = new ArrayList<>();
        path.add(new ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean("女装", "101"));
        path.add(new ItemsCatsBean.GetItemCatsResponseBean.ItemCatsBean.ItemCatBean("服装鞋包", "1"));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 7000, new Intent().putExtra("itemcat_info", path));
        final RecyclerView props = (RecyclerView) a.findViewById(R.id.itemcat_recyclerview);
        TestBackend.waitUntil(() -> props.getAdapter() != null && props.getAdapter().getItemCount() == 2);
    }

    private static void price(ItemSkuBean sku, String price, String marketPrice, String stock) {
        sku.setPrice(price);
        sku.setMarket_price(marketPrice);
        sku.setStock(stock);
    }

    /** Presses "on the shelf now" and tells whether the screen closed after publishing. */
    private static boolean publish(Activity a) throws Exception {
        a.findViewById(R.id.tv_online_update).performClick();
        long end = System.currentTimeMillis() + 4000;
        while (!a.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return a.isFinishing();
    }

    /** Presses "on the shelf now" on a form the screen refuses: what it says, the screen stays. */
    private static String refused(Activity a) throws Exception {
        ShadowToast.reset();
        a.findViewById(R.id.tv_online_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    private List<Store.Rec> goods() {
        String id = String.valueOf(shop.id);
        return server.store().table("goods").where(r -> id.equals(J.str(r.data, "shop_id")));
    }

    private static void setText(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
