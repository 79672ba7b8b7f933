package com.renrolix.sell.goods;

import static com.renrolix.sell.goods.GoodsTestShop.count;
import static com.renrolix.sell.goods.GoodsTestShop.row;
import static com.renrolix.sell.goods.GoodsTestShop.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.model.bean.FreightTempBean;
import com.renrolix.sell.ui.goods.FreightTempChooseActivity;
import com.renrolix.sell.ui.goods.GoodsChangeFreightTempActivity;

import backend.J;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 14, the freight template of goods: the goods of one template on
 * GoodsChangeFreightTempActivity (as the shop's template list opens it), moving one to another
 * template, and picking a template on FreightTempChooseActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsFreightTempTest {
    private GoodsTestShop s;
    private Store.Rec sellerPays;
    private Store.Rec byWeight;

    @Before
    public void signIn() {
        s = new GoodsTestShop();
        sellerPays = template("卖家承担运费", "true");
        byWeight = template("按重量计费", "false");
    }

    /** A template as the shop's template screen leaves it. */
    private Store.Rec template(String name, String isDefault) {
        Store.Rec t = new Store.Rec();
        t.data.addProperty("shop_id", String.valueOf(s.shop.id));
        t.data.addProperty("name", name);
        t.data.addProperty("is_default", isDefault);
        t.data.addProperty("fare_free", "false");
        return s.server.store().table("freight_templates").add(t);
    }

    private Store.Rec goodsOn(Store.Rec template, String title) {
        Store.Rec g = s.goods(title, "20.00", "5");
        g.data.addProperty("freight_template_id", String.valueOf(template.id));
        return g;
    }

    @Test
    public void giveAGoodsAnotherTemplateAndItIsKept() throws Exception {
        final Store.Rec cup = goodsOn(sellerPays, "保温杯");
        goodsOn(sellerPays, "帆布包");
        goodsOn(byWeight, "大米");
        Intent i = new Intent(SellApplication.getInstance(), GoodsChangeFreightTempActivity.class)
                .putExtra("freighttemporedieoradd", "freight")
                .putExtra("goodsFreightId", String.valueOf(sellerPays.id));
        GoodsChangeFreightTempActivity a = Robolectric.buildActivity(GoodsChangeFreightTempActivity.class, i).setup().get();
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.frieghttemp_item_recycler);
        TestBackend.waitUntil(() -> count(rv) == 2);
        assertEquals("保温杯", text(row(rv, 0), R.id.goodsInfo));

        a.findViewById(R.id.actionbar_right_text_click).performClick();
        row(rv, 0).findViewById(R.id.frame_all).performClick();
        a.findViewById(R.id.tv_change).performClick();
        final Dialog templates = ShadowDialog.getLatestDialog();
        final RecyclerView choices = (RecyclerView) templates.findViewById(R.id.express_rv);
        TestBackend.waitUntil(() -> count(choices) == 2);
        row(choices, 1).findViewById(R.id.dialog_item_ll).performClick();

        TestBackend.waitUntil(() -> String.valueOf(byWeight.id).equals(J.str(cup.data, "freight_template_id")));
        TestBackend.waitUntil(() -> count(rv) == 1);
        assertEquals("帆布包", text(row(rv, 0), R.id.goodsInfo));
    }

    @Test
    public void aDeletedTemplateCannotTakeGoods() throws Exception {
        final Store.Rec cup = goodsOn(sellerPays, "保温杯");
        Intent i = new Intent(SellApplication.getInstance(), GoodsChangeFreightTempActivity.class)
                .putExtra("freighttemporedieoradd", "freight")
                .putExtra("goodsFreightId", String.valueOf(sellerPays.id));
        GoodsChangeFreightTempActivity a = Robolectric.buildActivity(GoodsChangeFreightTempActivity.class, i).setup().get();
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.frieghttemp_item_recycler);
        TestBackend.waitUntil(() -> count(rv) == 1);
        a.findViewById(R.id.actionbar_right_text_click).performClick();
        row(rv, 0).findViewById(R.id.frame_all).performClick();
        a.findViewById(R.id.tv_change).performClick();
        final Dialog templates = ShadowDialog.getLatestDialog();
        final RecyclerView choices = (RecyclerView) templates.findViewById(R.id.express_rv);
        TestBackend.waitUntil(() -> count(choices) == 2);
        s.server.store().table("freight_templates").remove(byWeight.id);
        row(choices, 1).findViewById(R.id.dialog_item_ll).performClick();
        TestBackend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(String.valueOf(sellerPays.id), J.str(cup.data, "freight_template_id"));
    }

    @Test
    public void pickATemplate() throws Exception {
        FreightTempChooseActivity a = Robolectric.buildActivity(FreightTempChooseActivity.class).setup().get();
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.frieghttemp_item_recycler);
        TestBackend.waitUntil(() -> count(rv) == 2);
        a.category_go(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1000, shadowOf(a).getResultCode());
        FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean t =
                (FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean)
                        shadowOf(a).getResultIntent().getSerializableExtra("FreightTemp");
        assertEquals("按重量计费", t.getName());
    }
}
