package com.renrolix.sell.account;

import static com.renrolix.sell.account.Account.click;
import static com.renrolix.sell.account.Account.type;
import static com.renrolix.sell.account.Account.waitForStart;
import static com.renrolix.sell.account.Account.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.model.bean.LocationBean;
import com.renrolix.sell.ui.netstore.ClaimSearchLocationActivity;
import com.renrolix.sell.ui.user.AddChildIdActivity;
import com.renrolix.sell.ui.user.AddShopActivity;
import com.renrolix.sell.ui.user.ChangeUserInfoActivity;
import com.renrolix.sell.ui.user.ChildIdSettingActivity;
import com.renrolix.sell.ui.user.ChildShopListActivity;
import com.renrolix.sell.ui.user.MyAddShopActivity;
import com.renrolix.sell.ui.user.SelectAddressActivity;
import com.renrolix.sell.ui.user.ShopInfoActivity;
import com.renrolix.sell.ui.user.UserInfoActivity;
import com.renrolix.sell.view.ActionBar;

import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 4 to 6: the nickname edited on ChangeUserInfoActivity and the place picked on
 * SelectAddressActivity, seen on UserInfoActivity; shops added on AddShopActivity (opened from
 * MyAddShopActivity's add tile), listed there and shown on ShopInfoActivity;
 * sub-accounts added on AddChildIdActivity and listed on ChildIdSettingActivity, their stores on
 * ChildShopListActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileShopsSubAccountsTest {

    /** A fresh install: nothing kept from an earlier test. */
    @Before
    public void freshCache() {
        SellApplication.getACache().clear();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(SellApplication.getInstance(), screen)).setup().get();
    }

    private static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(position));
        rv.getAdapter().bindViewHolder(h, position);
        return h.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The action bar's text button with that label. */
    private static void clickBarText(Activity a, String label) {
        ViewGroup bar = (ActionBar) a.findViewById(R.id.action_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View v = bar.getChildAt(i);
            if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no " + label + " on the action bar");
    }

    @Test
    public void editTheNicknameAndSeeItOnTheProfile() throws Exception {
        final Account acc = new Account("abc123").signIn();
        final UserInfoActivity info = open(UserInfoActivity.class);
        final TextView nick = (TextView) info.findViewById(R.id.tv_nick_name);
        TestBackend.waitUntil(() -> acc.user.realName.equals(nick.getText().toString()));

        click(info, R.id.rl_nick_name);
        ChangeUserInfoActivity edit = Robolectric.buildActivity(ChangeUserInfoActivity.class,
                waitForStart(info, ChangeUserInfoActivity.class)).setup().get();
        click(edit, R.id.goods_bt_save);
        assertEquals("请输入昵称", Account.toast());
        type(edit, R.id.goods_et_add, "小林杂货");
        click(edit, R.id.goods_bt_save);

        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        assertEquals("小林杂货", acc.user.nick);
        TestBackend.waitUntil(() -> "小林杂货".equals(nick.getText().toString()));
    }

    /** Taps the row of the area picker that shows that name. */
    private static void pick(RecyclerView rv, String name) {
        for (int i = 0; i < count(rv); i++) {
            View row = row(rv, i);
            if (name.equals(text(row, R.id.tv_address_name))) {
                row.performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + name + " in the list");
    }

    @Test
    public void pickProvinceAndCityAndSeeThemOnTheProfile() throws Exception {
        final Account acc = new Account("abc123").signIn();
        UserInfoActivity info = open(UserInfoActivity.class);
        click(info, R.id.rl_location);
        SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class,
                waitForStart(info, SelectAddressActivity.class)).setup().get();
        final RecyclerView rv = (RecyclerView) select.findViewById(R.id.recyclerview);
        TestBackend.waitUntil(() -> count(rv) == 4);
        pick(rv, "浙江省");
        TestBackend.waitUntil(() -> count(rv) == 1 && "杭州市".equals(text(row(rv, 0), R.id.tv_address_name)));
        pick(rv, "杭州市");

        assertTrue(select.isFinishing());
        final TextView location = (TextView) info.findViewById(R.id.tv_location);
        TestBackend.waitUntil(() -> "浙江省 杭州市".equals(location.getText().toString()));
        assertEquals("杭州市", acc.user.city);
    }

    private void addShop(MyAddShopActivity list, RecyclerView rv, String name, String city) throws Exception {
        row(rv, 0).findViewById(R.id.rl_addshop).performClick();
        AddShopActivity add = Robolectric.buildActivity(AddShopActivity.class,
                waitForStart(list, AddShopActivity.class)).setup().get();
        type(add, R.id.et_shop_name, name);
        click(add, R.id.tv_add);
        assertEquals("请输入商户电话", Account.toast());
        type(add, R.id.et_shop_phone, "0571-8888" + city.length());

        click(add, R.id.rl_location);
        LocationBean.Addresses place = new LocationBean.Addresses();
        place.province = "浙江省";
        place.city = city;
        place.area = "西湖区";
        place.title = "文三路 90 号";
        place.latitude = "30.28";
        place.longitude = "120.13";
        shadowOf(add).receiveResult(waitForStart(add, ClaimSearchLocationActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("bean", new LocationBean(place)));
        assertEquals("文三路 90 号", text(add.findViewById(android.R.id.content), R.id.et_shop_address));
        click(add, R.id.tv_add);
        Account.waitUntil("the new shop saved", add::isFinishing);
        assertEquals("添加成功", Account.toast());
    }

    @Test
    public void addTwoShopsAndSeeThemListed() throws Exception {
        Account acc = new Account("abc123").signIn();
        MyAddShopActivity list = open(MyAddShopActivity.class);
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> count(rv) == 1);

        addShop(list, rv, "林记水果", "杭州市");
        TestBackend.waitUntil(() -> count(rv) == 2);
        addShop(list, rv, "林记茶铺", "湖州市");
        TestBackend.waitUntil(() -> count(rv) == 3);

        assertEquals(2, acc.server.store().shops.where(s -> s.createrId == acc.user.id).size());
        final String shown = text(row(rv, 1), R.id.tv_shop_name) + "," + text(row(rv, 2), R.id.tv_shop_name);
        assertTrue(shown, shown.contains("林记水果") && shown.contains("林记茶铺"));

        row(rv, 1).findViewById(R.id.ll_shop_info).performClick();
        ShopInfoActivity info = Robolectric.buildActivity(ShopInfoActivity.class,
                waitForStart(list, ShopInfoActivity.class)).setup().get();
        final TextView name = (TextView) info.findViewById(R.id.tv_shop_name);
        TestBackend.waitUntil(() -> shown.startsWith(name.getText().toString() + ","));
        assertEquals("文三路 90 号", ((TextView) info.findViewById(R.id.tv_shop_address)).getText().toString());
    }

    private void addSubAccount(ChildIdSettingActivity list, String name, String phone) throws Exception {
        click(list, R.id.img_add);
        AddChildIdActivity add = Robolectric.buildActivity(AddChildIdActivity.class,
                waitForStart(list, AddChildIdActivity.class)).setup().get();
        type(add, R.id.et_store_name, name);
        type(add, R.id.et_store_code, phone);
        type(add, R.id.et_name, name);
        type(add, R.id.et_phone, phone);
        clickBarText(add, add.getString(R.string.save));
        Account.waitUntil("the new sub-account saved", add::isFinishing);
        assertEquals("新建子账号成功", Account.toast());
    }

    @Test
    public void addTwoSubAccountsAndSeeThemListed() throws Exception {
        Account acc = new Account("abc123").signIn();
        ChildIdSettingActivity list = open(ChildIdSettingActivity.class);
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);

        addSubAccount(list, "小王", acc.newPhone());
        TestBackend.waitUntil(() -> count(rv) == 1);
        String second = acc.newPhone();
        addSubAccount(list, "小李", second);
        TestBackend.waitUntil(() -> count(rv) == 2);

        assertEquals("小王", text(row(rv, 0), R.id.tv_name));
        assertEquals(second, text(row(rv, 1), R.id.tv_id));
        Store.User sub = acc.server.store().userByMobile(second);
        assertEquals(acc.user.id, sub.parentId);
    }

    @Test
    public void storesOfASubAccountOpenFromTheList() throws Exception {
        Account acc = new Account("abc123").signIn();
        Store.Shop store = new Store.Shop();
        store.title = "林记水果城西店";
        store.address = "文二路 12 号";
        store.createrId = acc.user.id;
        acc.server.store().shops.add(store);
        Store.User sub = new Store.User();
        sub.mobile = acc.newPhone();
        sub.otherName = "小周";
        sub.parentId = acc.user.id;
        sub.storeIds = String.valueOf(store.id);
        acc.server.store().users.add(sub);

        ChildIdSettingActivity list = open(ChildIdSettingActivity.class);
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> count(rv) == 1);
        assertEquals("1", text(row(rv, 0), R.id.tv_num));
        row(rv, 0).findViewById(R.id.tv_check).performClick();
        ChildShopListActivity stores = Robolectric.buildActivity(ChildShopListActivity.class,
                waitForStart(list, ChildShopListActivity.class)).setup().get();
        ListView shown = (ListView) stores.findViewById(R.id.listview);
        assertEquals(1, shown.getAdapter().getCount());
        View item = shown.getAdapter().getView(0, null, shown);
        assertEquals("林记水果城西店", text(item, R.id.tv_title));
        assertEquals("文二路 12 号", text(item, R.id.tv_address));
    }

    @Test
    public void subAccountNeedsAValidNumberOtherThanOwn() throws Exception {
        Account acc = new Account("abc123").signIn();
        AddChildIdActivity add = open(AddChildIdActivity.class);
        type(add, R.id.et_store_name, "小赵");
        clickBarText(add, add.getString(R.string.save));
        assertEquals("请输入手机号", Account.toast());
        type(add, R.id.et_store_code, "1380000");
        clickBarText(add, add.getString(R.string.save));
        assertEquals("请输入正确的手机号", Account.toast());
        type(add, R.id.et_store_code, acc.user.mobile);
        clickBarText(add, add.getString(R.string.save));
        assertEquals("此账号已登陆", Account.toast());
        assertEquals(0, acc.server.store().users.where(u -> u.parentId == acc.user.id).size());
    }
}
