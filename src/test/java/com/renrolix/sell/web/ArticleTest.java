/*
 * Exercises the seller's article flow under Robolectric: writing on CreateArticleActivity, listing
 * on the store home's figures tab and on ArticleListActivity, and opening, editing and deleting
 * from ArticlePreviewActivity. Results are checked on screen and in the backend's articles table.
 * A gallery directory is made once per class and given to the app through a system property, and
 * each test signs in a new shop whose id filters that table. Results of screens started by the
 * form are delivered by hand through receiveResult, each paired with the intent that started that
 * screen.
 */
package com.renrolix.sell.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.model.util.HttpConstans;
import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.ui.article.ArticleListActivity;
import com.renrolix.sell.ui.article.ArticlePreviewActivity;
import com.renrolix.sell.ui.article.ArticleTagActivity;
import com.renrolix.sell.ui.article.CreateArticleActivity;
import com.renrolix.sell.home.HomeTest;
import com.renrolix.sell.ui.fragment.MainStoreFragment;
import com.renrolix.sell.ui.fragment.MainStoreNewFragment;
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
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * Articles: written on CreateArticleActivity (title, detail from the detail editor, a tag
 * from ArticleTagActivity, a cover from the gallery), listed on the store home and on
 * ArticleListActivity, opened and
 * deleted on ArticlePreviewActivity, against the platform stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    /**
     * Shared by every test: created once in gallery and given its cover.png lazily in signIn.
     */
    private static File photos;
    private BackendServer server;
    private Store.Shop shop;
    private MainActivity2 home;

    @BeforeClass
    public static void gallery() throws Exception {
        photos = Files.createTempDirectory("photos").toFile();
        // The directory path is set as the galleryfinal.dir system property before any test runs,
        // so the gallery choice made in write can find cover.png there.
        System.setProperty("galleryfinal.dir", photos.getAbsolutePath());
    }

    @Before
    public void signIn() throws Exception {
        server = TestBackend.get();
        Store.User u = new Store.User();
        shop = new Store.Shop();
        shop.title = "文章测试店";
        // articles() filters the backend table by this shop's id after sign-in, so rows written
        // under other shops are not counted.
        home = TestBackend.signIn(u, shop);
        File photo = new File(photos, "cover.png");
        // Written only when missing, because the directory is shared across tests: a 60 by 30 ARGB
        // PNG at quality 100 is enough to serve as a picked cover.
        if (!photo.exists()) {
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private List<Store.Rec> articles() {
        String id = String.valueOf(shop.id);
        // shop_id is compared as a string, so the numeric id is converted first; the rows come
        // from the backend's articles table, not from any screen.
        return server.store().table("articles").where(r -> id.equals(J.str(r.data, "shop_id")));
    }

    /** The article list: the store tab's 商品导购. */
    private ArticleListActivity list() throws Exception {
        TestBackend.tap(home.findViewById(R.id.tab_store));
        View store = null;
        // The last MainStoreFragment found supplies the view; it is copied into a final local so
        // the lambda below can use it.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainStoreFragment) store = f.getView();
        }
        final View v = store;
        TestBackend.waitUntil(() -> TestBackend.shows(v, "商品导购"));
        TestBackend.tapText(v, "商品导购");
        return HomeTest.started(home, ArticleListActivity.class);
    }

    /** The form as the list's add button opens it. */
    private CreateArticleActivity openForm() throws Exception {
        ArticleListActivity list = list();
        // The list's add button is the action bar's right image view.
        click(((com.renrolix.sell.view.ActionBar) list.findViewById(R.id.action_bar)).getRightImageView());
        return HomeTest.started(list, CreateArticleActivity.class);
    }

    private static void click(View v) {
        TestBackend.tap(v);
    }

    private static void publish(Activity a) {
        click(a.findViewById(R.id.actionbar_right_text_click));
    }

    private void write(String title, String tag) throws Exception {
        final CreateArticleActivity a = openForm();
        ((EditText) a.findViewById(R.id.stop_creat_name)).setText(title);
        click(a.findViewById(R.id.rl_goods_details));
        // The detail editor is not run; its result is supplied directly as RESULT_OK, with
        // goodsdetailshtml holding a short HTML body built from the title.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("goodsdetailshtml", "<div>" + title + "的做法</div>"));
        // the tag screen, given the form's tags, returns them with one typed in
        click(a.findViewById(R.id.rl_tags));
        ArticleTagActivity t = HomeTest.started(a, ArticleTagActivity.class);
        // The tag screen's own intent is kept so that its result reaches the form as a reply to
        // that very intent.
        Intent toTags = t.getIntent();
        ((EditText) t.findViewById(R.id.et_tag)).setText(tag);
        click(t.findViewById(R.id.actionbar_right_text_click));
        assertTrue(t.isFinishing());
        // The code and intent the tag screen set when it finished are passed on unchanged, and the
        // form must then show the typed tag.
        shadowOf(a).receiveResult(toTags, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
        assertEquals(tag, ((TextView) a.findViewById(R.id.tv_tags)).getText().toString());
        // the cover, picked from the gallery and uploaded
        click(a.findViewById(R.id.tv_add_pic));
        // choose in the latest dialog picks from the gallery; the add-picture prompt turns GONE
        // once a cover is in place, which the wait below polls for.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.choose));
        final View prompt = a.findViewById(R.id.ll_content_addpic);
        TestBackend.waitUntil(() -> prompt.getVisibility() == View.GONE);
        publish(a);
        TestBackend.waitUntil(a::isFinishing);
        // A successful publish closes the form and shows 发布成功.
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void twoArticlesAreWrittenListedAndOneIsOpened() throws Exception {
        write("红烧肉", "家常菜");
        write("清蒸鱼", "海鲜");
        List<Store.Rec> stored = articles();
        assertEquals(2, stored.size());
        // Exactly two rows for this shop, and the first one's thumb path contains /files/upload/,
        // so the cover reached the backend.
        assertTrue(J.str(stored.get(0).data, "thumb").contains("/files/upload/"));

        // the store home's figures tab lists them
        TestBackend.tap(home.findViewById(R.id.tab_data));
        MainStoreNewFragment figures = null;
        // The figures tab's fragment is found by type; in its list, row 1 is the second article
        // written, 清蒸鱼.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainStoreNewFragment) figures = (MainStoreNewFragment) f;
        }
        final RecyclerView homeList = (RecyclerView) figures.getView().findViewById(R.id.recycler_View);
        TestBackend.waitUntil(() -> homeList.getAdapter().getItemCount() == 2 && homeList.isShown());

        assertEquals("清蒸鱼", text(TestBackend.row(homeList, 1), R.id.tv_title));

        // the list, as the store tab's 商品导购 opens it
        ArticleListActivity list = list();
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> rv.getAdapter().getItemCount() == 2 && rv.isShown());
        View first = TestBackend.row(rv, 0);
        assertEquals("红烧肉", text(first, R.id.tv_title));
        // tv_time shows the tag as #, the tag text, then two spaces, e.g. #家常菜 followed by two
        // spaces.
        assertEquals("#家常菜  ", text(first, R.id.tv_time));
        assertEquals("清蒸鱼", text(TestBackend.row(rv, 1), R.id.tv_title));

        // a tap on the first opens it
        TestBackend.tapText(first, "红烧肉");
        ArticlePreviewActivity p = HomeTest.started(list, ArticlePreviewActivity.class);
        final TextView title = (TextView) p.findViewById(R.id.tv_title);
        TestBackend.waitUntil(() -> "红烧肉".equals(title.getText().toString()));
        ViewGroup tags = (ViewGroup) p.findViewById(R.id.flow_layout);
        // The preview formats tags differently: a space, #, a space, then the tag.
        assertEquals(" # 家常菜", ((TextView) tags.getChildAt(0)).getText().toString());
        final TextView shop = (TextView) p.findViewById(R.id.tv_shopname);
        // The shop name arrives asynchronously and is prefixed with by.
        TestBackend.waitUntil(() -> "by 文章测试店".equals(shop.getText().toString()));

        // edits it: the form opens filled, and saving keeps the new title
        click(p.findViewById(R.id.iv_edit));
        CreateArticleActivity edit = HomeTest.started(p, CreateArticleActivity.class);
        final EditText name = (EditText) edit.findViewById(R.id.stop_creat_name);
        TestBackend.waitUntil(() -> "红烧肉".equals(name.getText().toString()));
        assertEquals("家常菜", text(edit.findViewById(android.R.id.content), R.id.tv_tags));
        name.setText("红烧肉（少糖）");
        publish(edit);
        TestBackend.waitUntil(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // The edit changes the existing first row instead of adding one: its title is updated and
        // its tags object still holds 家常菜 at tag[0].value.
        assertEquals("红烧肉（少糖）", J.str(stored.get(0).data, "title"));
        assertEquals("家常菜", stored.get(0).data.getAsJsonObject("tags").getAsJsonArray("tag")
                .get(0).getAsJsonObject().get("value").getAsString());

        // and deletes it
        click(p.findViewById(R.id.iv_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_determine));
        TestBackend.waitUntil(p::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, articles().size());
        assertEquals("清蒸鱼", J.str(articles().get(0).data, "title"));
    }

    @Test
    public void theCategoryPickedIsSavedWithTheArticle() throws Exception {
        CreateArticleActivity a = openForm();
        ((EditText) a.findViewById(R.id.stop_creat_name)).setText("红烧肉");
        click(a.findViewById(R.id.rl_goods_details));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("goodsdetailshtml", "<div>红烧肉的做法</div>"));
        click(a.findViewById(R.id.rl_classification));
        final View classes = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The category dialog fills asynchronously; picking 娱乐 shows it on the form and saves
        // custom_type as "1".
        TestBackend.waitUntil(() -> TestBackend.shows(classes, "娱乐"));
        TestBackend.tapText(classes, "娱乐");
        assertEquals("娱乐", text(a.findViewById(android.R.id.content), R.id.tv_class));
        publish(a);
        TestBackend.waitUntil(a::isFinishing);
        assertEquals("1", J.str(articles().get(0).data, "custom_type"));
    }

    @Test
    public void anArticleWithoutTitleOrDetailIsRefused() throws Exception {
        CreateArticleActivity a = openForm();
        publish(a);
        // The checks run in order, title first and then detail, each with its own toast; nothing
        // is stored and the form stays open.
        assertEquals("请输入文章标题", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.stop_creat_name)).setText("没有内容的文章");
        publish(a);
        assertEquals("请添加文章详情", ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());
        assertEquals(0, articles().size());
    }
}
