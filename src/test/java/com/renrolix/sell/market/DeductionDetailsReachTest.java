/*
 * Publishes a three-day sale named 热卖 on a shop with one goods item, then opens the deduction main
 * screen and taps its tabs, ending on 进行中. The first row of the running list must show the sale's
 * title, and tapping that row must start the details screen.
 */
package com.renrolix.sell.market;

import static com.renrolix.sell.TestBackend.tapText;
import static com.renrolix.sell.market.Screens.next;
import static com.renrolix.sell.TestBackend.row;
import static com.renrolix.sell.market.Screens.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renrolix.sell.R;
import com.renrolix.sell.goods.GoodsTestShop;
import com.renrolix.sell.ui.market.QianJianMangDetailsActivity;
import com.renrolix.sell.ui.market.QianJiaoMangMainActivity;
import com.renrolix.sell.ui.market.TimeLimitSellingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The deduction-activity list ("抵扣活动") switches its tabs, shows the running promotions and a row
 * opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class DeductionDetailsReachTest {

    @Test
    public void aRunningPromotionIsListedAndOpensTheDetails() throws Exception {
        GoodsTestShop s = new GoodsTestShop();
        // The shop needs goods on sale before a promotion can be published for them.
        s.goods("保温杯", "50.00", "10");
        TimeLimitSellingActivity sales = Robolectric.buildActivity(TimeLimitSellingActivity.class).setup().get();
        // The sale lasts three days, so it is running now and belongs in the 进行中 list.
        MarketingTest.publishSale(sales, "热卖", 3 * MarketingTest.DAY, "5");

        QianJiaoMangMainActivity main = Robolectric.buildActivity(QianJiaoMangMainActivity.class).setup().get();
        View tabs = main.getWindow().getDecorView();
        tapText(tabs, "未开始");
        tapText(tabs, "已结束");
        // The tabs are tapped so that 进行中 is last, and the list checked below is the running one.
        tapText(tabs, "进行中");
        RecyclerView rv = MarketingTest.list(main);
        // The sale published above is expected as the first row, index 0.
        View row = row(rv, 0);
        assertEquals("热卖", text(row, R.id.title));
        tapText(row, "热卖");
        // The tap on the row must start QianJianMangDetailsActivity from the main screen.
        next(main, QianJianMangDetailsActivity.class);
    }
}
