/*
 * Robolectric tests for which goods use which freight template. signIn seeds two templates for the
 * shop: sellerPays, marked default, and byWeight. goodsOn ties goods to a template through their
 * "freight_template_id". templates() opens the shop's template list and waits for exactly those
 * two rows; goodsOfTemplate and the edit-screen tests start from it, and change enters selection
 * mode and opens the template dialog. Assertions read the live Store.Rec data of the fake server
 * and wait until a field there changes.
 */
package com.renrolix.sell.goods;

import static com.renrolix.sell.goods.GoodsTestShop.count;
import static com.renrolix.sell.goods.GoodsTestShop.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.renrolix.sell.R;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.goods.GoodsChangeFreightTempActivity;

import backend.J;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The freight template of goods: the goods of one template on
 * GoodsChangeFreightTempActivity, opened from the shop's template list (home, 店铺管理, 运费模板),
 * and moving one to another template.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsFreightTempTest {
    private GoodsTestShop s;
    private Store.Rec sellerPays;
    private Store.Rec byWeight;

    @Before
    public void signIn() {
        s = new GoodsTestShop();
        // is_default is stored as the string "true" or "false", like every other value here.
        sellerPays = template("卖家承担运费", "true");
        byWeight = template("按件计费", "false");
    }

    /** A template of the shop as the platform holds it, with no area rows. */
    private Store.Rec template(String name, String isDefault) {
        // Both nested lists are stored empty, so the template starts with no freight rows and no
        // free-freight conditions.
        Store.Rec t = new Store.Rec();
        t.data.addProperty("shop_id", String.valueOf(s.shop.id));
        t.data.addProperty("name", name);
        t.data.addProperty("is_default", isDefault);
        t.data.addProperty("fare_free", "0");
        // Freight rows sit one level down, under "freights" then "freight"; the edit-screen test
        // reads them back along the same path.
        t.data.add("freights", J.obj("freight", new JsonArray()));
        t.data.add("fare_free_conditions", J.obj("fare_free_condition", new JsonArray()));
        // The record returned by the store carries the id that goodsOn and the assertions compare
        // against.
        return s.server.store().table("freight_templates").add(t);
    }

    private Store.Rec goodsOn(Store.Rec template, String title) {
        // Every goods item here costs 20.00 and has a stock of 5, so only its template and title
        // tell the items apart.
        Store.Rec g = s.goods(title, "20.00", "5");
        // The template is linked by its id as a string, the form the assertions compare.
        g.data.addProperty("freight_template_id", String.valueOf(template.id));
        return g;
    }

    /** The shop's template list: home, 店铺管理, 运费模板. */
    private Activity templates() throws Exception {
        Activity shop = s.fromHome("店铺管理");
        final View freight = shop.findViewById(R.id.stop_info_ll3);
        // The template entry is tapped only after the shop screen has loaded and shows it.
        TestBackend.waitUntil(freight::isShown);
        TestBackend.tap(freight);
        Activity templates = GoodsTestShop.next(shop);
        final RecyclerView rows = (RecyclerView) templates.findViewById(R.id.freight_template_second);
        // Two rows means both seeded templates have loaded and none is missing.
        TestBackend.waitUntil(() -> rows.getChildCount() == 2 && rows.isShown());
        return templates;
    }

    /** The goods of the template-th row of the shop's template list. */
    private GoodsChangeFreightTempActivity goodsOfTemplate(int template) throws Exception {
        final Activity templates = templates();
        View row = ((RecyclerView) templates.findViewById(R.id.freight_template_second)).getChildAt(template);
        // A row shows either goods_list or goods_list2, and the one that is shown is tapped.
        View goods = row.findViewById(R.id.goods_list).isShown() ? row.findViewById(R.id.goods_list)
                : row.findViewById(R.id.goods_list2);
        TestBackend.tap(goods);
        // Waits until the tap has recorded a started activity before next() takes it.
        TestBackend.waitUntil(() -> org.robolectric.Shadows.shadowOf(templates).peekNextStartedActivity() != null);
        return GoodsTestShop.next(templates);
    }

    /** Taps 更换运费模板, picks the goods reading titles and taps 更改; returns the template dialog. */
    private static Dialog change(GoodsChangeFreightTempActivity a, RecyclerView rv, String... titles) throws Exception {
        // The action bar's right text puts the goods list into selection mode, where tapping a
        // title selects that item.
        TestBackend.tap(a.findViewById(R.id.actionbar_right_text_click));
        for (String title : titles) {
            TestBackend.tapText(rv, title);
        }
        TestBackend.tapText(a.findViewById(R.id.linear_change_title), "更改");
        final Dialog templates = ShadowDialog.getLatestDialog();
        final RecyclerView choices = (RecyclerView) templates.findViewById(R.id.express_rv);
        // The dialog lists templates only after a load, so this waits for the 按件计费 choice to
        // appear.
        TestBackend.waitUntil(() -> TestBackend.shows(choices, "按件计费"));
        return templates;
    }

    @Test
    public void aTemplatesGoodsAreListedAndOneMovesToAnotherTemplate() throws Exception {
        final Store.Rec cup = goodsOn(sellerPays, "保温杯");
        goodsOn(sellerPays, "帆布包");
        goodsOn(byWeight, "大米");
        GoodsChangeFreightTempActivity a = goodsOfTemplate(0);
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.frieghttemp_item_recycler);
        // Both checks are needed: the adapter holds two items and both are laid out as child
        // views; 大米, on the other template, is left out.
        TestBackend.waitUntil(() -> count(rv) == 2 && rv.getChildCount() == 2);
        assertEquals("保温杯", text(rv.getChildAt(0), R.id.goodsInfo));
        assertEquals("帆布包", text(rv.getChildAt(1), R.id.goodsInfo));

        Dialog templates = change(a, rv, "保温杯");
        TestBackend.tapText(templates.findViewById(R.id.express_rv), "按件计费");
        // The move is confirmed on the server record, whose template id becomes byWeight's.
        TestBackend.waitUntil(() -> String.valueOf(byWeight.id).equals(J.str(cup.data, "freight_template_id")));
        // The moved item drops out of this template's list and leaves one row.
        TestBackend.waitUntil(() -> count(rv) == 1);
        assertEquals("帆布包", text(rv.getChildAt(0), R.id.goodsInfo));
    }

    @Test
    public void aTemplatesEditScreenCountsItsGoodsOnAndOffTheShelf() throws Exception {
        goodsOn(byWeight, "大米");
        // item_state "2" is the value that taking goods off the shelf stores.
        goodsOn(byWeight, "面粉").data.addProperty("item_state", "2");
        goodsOn(sellerPays, "保温杯");
        Activity templates = templates();
        // Row 1 of the template list is byWeight, and row 0 is sellerPays.
        View row = ((RecyclerView) templates.findViewById(R.id.freight_template_second)).getChildAt(1);
        TestBackend.tap(row.findViewById(R.id.freight_modify));
        Activity edit = GoodsTestShop.next(templates);
        final android.widget.TextView num = (android.widget.TextView) edit.findViewById(R.id.freight_goods_num);
        // "2件" counts both of byWeight's goods, one on sale and one off the shelf, but not the one
        // on sellerPays.
        TestBackend.waitUntil(() -> "2件".equals(num.getText().toString()));
    }

    @Test
    public void aTemplateWithNoExpressRowsTakesOneOnItsEditScreen() throws Exception {
        Activity templates = templates();
        View row = ((RecyclerView) templates.findViewById(R.id.freight_template_second)).getChildAt(1);
        TestBackend.tap(row.findViewById(R.id.freight_modify));
        Activity edit = GoodsTestShop.next(templates);
        final View add = edit.findViewById(R.id.template_add_freight);
        TestBackend.waitUntil(add::isShown);
        TestBackend.tap(add);
        final RecyclerView rows = (RecyclerView) edit.findViewById(R.id.recyclerView_freight);
        // The template has no express rows, so one tap leaves exactly one row.
        TestBackend.waitUntil(() -> rows.getChildCount() == 1);
        ((android.widget.EditText) rows.getChildAt(0).findViewById(R.id.first_money)).setText("6");
        ((android.widget.EditText) rows.getChildAt(0).findViewById(R.id.second_money)).setText("2");
        // The action bar's right text saves the template.
        TestBackend.tap(edit.findViewById(R.id.actionbar_right_text_click));
        TestBackend.waitUntil(() -> byWeight.data.getAsJsonObject("freights").getAsJsonArray("freight").size() == 1);
        // The typed "6" is stored as a base_price of "6.00", with two decimals.
        assertEquals("6.00", J.str(byWeight.data.getAsJsonObject("freights").getAsJsonArray("freight")
                .get(0).getAsJsonObject(), "base_price"));
    }

    @Test
    public void aDeletedTemplateCannotTakeGoods() throws Exception {
        final Store.Rec cup = goodsOn(sellerPays, "保温杯");
        GoodsChangeFreightTempActivity a = goodsOfTemplate(0);
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.frieghttemp_item_recycler);
        TestBackend.waitUntil(() -> count(rv) == 1 && rv.getChildCount() == 1);
        Dialog templates = change(a, rv, "保温杯");
        // the other template is deleted on another device meanwhile
        s.server.store().table("freight_templates").remove(byWeight.id);
        TestBackend.tapText(templates.findViewById(R.id.express_rv), "按件计费");
        // Waits for any toast and does not check its text.
        TestBackend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The goods keep their old template because the move failed.
        assertEquals(String.valueOf(sellerPays.id), J.str(cup.data, "freight_template_id"));
    }

    @Test
    public void changingWithNoGoodsPickedIsRefused() throws Exception {
        goodsOn(sellerPays, "保温杯");
        GoodsChangeFreightTempActivity a = goodsOfTemplate(0);
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.frieghttemp_item_recycler);
        TestBackend.waitUntil(() -> count(rv) == 1 && rv.getChildCount() == 1);
        TestBackend.tap(a.findViewById(R.id.actionbar_right_text_click));
        TestBackend.tapText(a.findViewById(R.id.linear_change_title), "更改");
        // With nothing picked, 更改 only shows this toast and opens no dialog.
        assertEquals("请选择要更改的商品", ShadowToast.getTextOfLatestToast());
        TestBackend.tapText(a.findViewById(R.id.linear_change_title), "取消");
        // 取消 leaves selection mode and hides the change bar.
        assertEquals(View.GONE, a.findViewById(R.id.linear_change_title).getVisibility());
    }
}
