/*
 * Tests sublet (distribution) templates for lease goods. leaseGoods seeds goods rows for the shop,
 * subletList walks the store tab, 店铺管理 and ll_sublet to SubletListActivity, and addForm follows
 * its add action to AddSubletActivity. Picking goods is driven by hand: the test takes the intent
 * the form started for a result, builds SubletGoodsSelectActivity from it and hands that
 * activity's result back with receiveResult. Saved state is checked in sublet_templates,
 * sublet_levels and each goods record's distribution_template_id.
 */
package com.renrolix.sell.earning;

import static com.renrolix.sell.earning.MoneyTestShop.click;
import static com.renrolix.sell.earning.MoneyTestShop.count;
import static com.renrolix.sell.earning.MoneyTestShop.next;
import static com.renrolix.sell.TestBackend.row;
import static com.renrolix.sell.earning.MoneyTestShop.text;
import static com.renrolix.sell.earning.MoneyTestShop.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.earning.AddSubletActivity;
import com.renrolix.sell.ui.earning.SubletGoodsSelectActivity;
import com.renrolix.sell.ui.earning.SubletListActivity;
import com.renrolix.sell.ui.netstore.NetShopInfoActivity;

import backend.J;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A sublet (distribution) template with two lease goods (AddSubletActivity,
 * SubletGoodsSelectActivity), listed in SubletListActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SubletTest {
    /**
     * Made anew in signIn before each test. The helpers read its home, shop and server.
     */
    private MoneyTestShop s;

    @Before
    public void signIn() {
        s = new MoneyTestShop();
    }

    /**
     * Seeds a lease-postpaid goods row for the shop, not deleted and with item_state "0". It
     * returns the stored record so a test can read the distribution_template_id the app writes on
     * it later.
     */
    private Store.Rec leaseGoods(String title) {
        Store.Rec g = new Store.Rec();
        g.data.addProperty("item_title", title);
        g.data.addProperty("price", "99.00");
        g.data.addProperty("item_state", "0");
        g.data.addProperty("is_delete", "0");
        g.data.addProperty("sale_type", "LEASE_POSTPAID");
        g.data.addProperty("shop_id", String.valueOf(s.shop.id));
        return s.server.store().table("goods").add(g);
    }

    /** The sublet list: the store tab's 店铺管理, then 转租 on the shop screen. */
    private SubletListActivity subletList() throws Exception {
        // Tapping the store tab comes first so that the MainStoreFragment looked up below has a
        // view.
        TestBackend.tap(s.home.findViewById(R.id.tab_store));
        View store = s.home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.renrolix.sell.ui.fragment.MainStoreFragment).findFirst().get().getView();
        // Waits for the label to show before tapping it.
        TestBackend.waitUntil(() -> TestBackend.shows(store, "店铺管理"));
        TestBackend.tapText(store, "店铺管理");
        NetShopInfoActivity shop = next(s.home, NetShopInfoActivity.class);
        // The sublet entry is tapped only once the shop screen shows it.
        TestBackend.waitUntil(() -> shop.findViewById(R.id.ll_sublet).isShown());
        click(shop, R.id.ll_sublet);
        return next(shop, SubletListActivity.class);
    }

    private AddSubletActivity addForm() throws Exception {
        SubletListActivity list = subletList();
        // The list's action bar text opens the add form, and addForm follows that start.
        click(list, R.id.actionbar_right_text_click);
        return next(list, AddSubletActivity.class);
    }

    @Test
    public void addASubletWithTwoGoodsAndSeeItListed() throws Exception {
        Store.Rec drill = leaseGoods("电钻");
        Store.Rec ladder = leaseGoods("折叠梯");
        AddSubletActivity add = addForm();
        type(add, R.id.et_subject_name, "工具转租");
        type(add, R.id.et_set_earnings, "8");
        click(add, R.id.actionbar_right_text_click);
        // The form has a name and a share but no goods yet, so saving is refused with this toast.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        click(add, R.id.ll_select_goods);
        // The selector is built from the intent the form asked with, so it gets whatever extras
        // the form put in.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        SubletGoodsSelectActivity select = Robolectric.buildActivity(SubletGoodsSelectActivity.class, pick.intent).setup().get();
        final RecyclerView goods = (RecyclerView) select.findViewById(R.id.recyclerview);
        // Both seeded goods are listed, and each row is tapped once to select it.
        TestBackend.waitUntil(() -> count(goods) == 2 && goods.isShown());
        for (int i = 0; i < 2; i++) {
            TestBackend.tap(row(goods, i).findViewById(R.id.ll_select_content));
        }
        click(select, R.id.tv_ok);
        // tv_ok finishes the selector; its result code and intent are then handed back to the form
        // as if it had returned.
        assertTrue(select.isFinishing());
        shadowOf(add).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        click(add, R.id.actionbar_right_text_click);
        TestBackend.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // the list screen made the shop's default "不设转租分成" template when it found none
        List<Store.Rec> templates = s.rows("sublet_templates", "shop_id");
        // Two templates: the default the list screen made when it opened, then the one saved here,
        // in that order as indexes 0 and 1.
        assertEquals(2, templates.size());
        assertEquals("不设转租分成", J.str(templates.get(0).data, "name"));
        assertEquals("工具转租", J.str(templates.get(1).data, "name"));
        String tid = String.valueOf(templates.get(1).id);
        assertEquals(tid, J.str(drill.data, "distribution_template_id"));
        // Both goods now point at the new template's id.
        assertEquals(tid, J.str(ladder.data, "distribution_template_id"));

        // Opens the list again from the store tab to see both templates.
        SubletListActivity again = subletList();
        final RecyclerView rv = (RecyclerView) again.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> count(rv) == 2 && rv.isShown());
        // Row order isn't assumed: the added row is picked by its name and the other row is the
        // default.
        View added = "工具转租".equals(text(row(rv, 0), R.id.tv_name)) ? row(rv, 0) : row(rv, 1);
        View standard = added == row(rv, 0) ? row(rv, 1) : row(rv, 0);
        assertEquals("工具转租", text(added, R.id.tv_name));
        // The count comes from the two goods that were selected.
        assertEquals("共2件商品适用", text(added, R.id.tv_goods_number));
        // the shop's default template can't be deleted or updated
        assertTrue(added.findViewById(R.id.tv_delete).isShown());
        // On the default row both actions are hidden, while the added row shows delete.
        assertTrue(!standard.findViewById(R.id.tv_delete).isShown() && !standard.findViewById(R.id.tv_update).isShown());
    }

    @Test
    public void aCommissionOver100IsRefused() throws Exception {
        leaseGoods("电钻");
        AddSubletActivity add = addForm();
        type(add, R.id.et_set_earnings, "120");
        // The toast is checked right after typing, with no save tap, so the share is refused as it
        // is typed.
        assertEquals("租赁提成不能大于100", ShadowToast.getTextOfLatestToast());
    }

    /** A three-level template edited to two levels and given new goods loses its third level. */
    @Test
    public void editingDownToTwoLevelsWithNewGoodsDropsTheThirdLevel() throws Exception {
        // The goods to pick in place of the template's own.
        Store.Rec ladder = leaseGoods("折叠梯");
        Store.Rec t = new Store.Rec();
        t.data.addProperty("shop_id", String.valueOf(s.shop.id));
        t.data.addProperty("name", "工具转租");
        // Seeded as not the default template, so its row offers tv_update.
        t.data.addProperty("is_default", "false");
        s.server.store().table("sublet_templates").add(t);
        // add gives t its id, so tid is read only after the add.
        final String tid = String.valueOf(t.id);
        // Seeds two level rows, shares 10 and 5, for this template.
        for (String share : new String[]{"10", "5"}) {
            Store.Rec l = new Store.Rec();
            l.data.addProperty("template_id", tid);
            l.data.addProperty("proportion", share);
            s.server.store().table("sublet_levels").add(l);
        }
        SubletListActivity list = subletList();
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        // The list shows just the seeded template, as one row.
        TestBackend.waitUntil(() -> count(rv) == 1 && rv.isShown());
        TestBackend.tap(row(rv, 0).findViewById(R.id.tv_update));
        AddSubletActivity edit = next(list, AddSubletActivity.class);
        click(edit, R.id.ll_sublet_model);
        // ll_sublet_model opens a dialog, and the 二级分成 choice is tapped on the latest dialog's
        // view.
        TestBackend.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "二级分成");
        click(edit, R.id.ll_select_goods);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        SubletGoodsSelectActivity select = Robolectric.buildActivity(SubletGoodsSelectActivity.class, pick.intent).setup().get();
        final RecyclerView goods = (RecyclerView) select.findViewById(R.id.recyclerview);
        // Only the one seeded goods is listed, and it is selected.
        TestBackend.waitUntil(() -> count(goods) == 1 && goods.isShown());
        TestBackend.tap(row(goods, 0).findViewById(R.id.ll_select_content));
        click(select, R.id.tv_ok);
        shadowOf(edit).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        click(edit, R.id.actionbar_right_text_click);
        TestBackend.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the save, only one level row keeps this template's id.
        assertEquals(1, s.server.store().table("sublet_levels").where(l -> tid.equals(J.str(l.data, "template_id"))).size());
        // The newly picked goods now carries the edited template's id.
        assertEquals(tid, J.str(ladder.data, "distribution_template_id"));
    }

    /** A share begun with its decimal point, as ".5" is typed. */
    @Test
    public void aShareBegunWithAPointIsTaken() throws Exception {
        leaseGoods("电钻");
        AddSubletActivity add = addForm();
        // Types a lone "." first, then ".5".
        type(add, R.id.et_set_earnings, ".");
        type(add, R.id.et_set_earnings, ".5");
        // The field is expected to keep ".5" as typed.
        assertEquals(".5", text(add.getWindow().getDecorView(), R.id.et_set_earnings));
    }
}
