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
 * Job 34, articles: written on CreateArticleActivity (title, detail from the detail editor, a tag
 * from ArticleTagActivity, a cover from the gallery), listed on the store home and on
 * ArticleListActivity, opened and
 * deleted on ArticlePreviewActivity, against the platform stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    private static File photos;
    private BackendServer server;
    private Store.Shop shop;

    @BeforeClass
    public static void gallery() throws Exception {
        photos = Files.createTempDirectory("photos").toFile();
        System.setProperty("galleryfinal.dir", photos.getAbsolutePath());
    }

    @Before
    public void signIn() throws Exception {
        server = TestBackend.get();
        Store.User u = new Store.User();
        shop = new Store.Shop();
        shop.title = "文章测试店";
        TestBackend.signIn(u, shop);
        HttpConstans.APP_KEY = HttpConstans.APP_KEY_DUOSHU;
        HttpConstans.APP_SERCET = HttpConstans.APP_SERCET_DUOSHU;
        JurisdictionUtils.save(SellApplication.getInstance(), SharedPreferencesUtils.listToStr(Arrays.asList("GoodGuide")));
        File photo = new File(photos, "cover.png");
        if (!photo.exists()) {
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private List<Store.Rec> articles() {
        String id = String.valueOf(shop.id);
        return server.store().table("articles").where(r -> id.equals(J.str(r.data, "shop_id")));
    }

    /** The form as the list's add button opens it. */
    private static CreateArticleActivity openForm() {
        Intent i = new Intent(SellApplication.getInstance(), CreateArticleActivity.class)
                .putExtra("article_type", "add").putExtra("article_id", "");
        return Robolectric.buildActivity(CreateArticleActivity.class, i).setup().get();
    }

    /** A tap; the looper runs before and after it, so the binders' click debouncing lets the next one through. */
    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void publish(Activity a) {
        click(a.findViewById(R.id.actionbar_right_text_click));
    }

    private static void write(String title, String tag) throws Exception {
        final CreateArticleActivity a = openForm();
        ((EditText) a.findViewById(R.id.stop_creat_name)).setText(title);
        click(a.findViewById(R.id.rl_goods_details));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("goodsdetailshtml", "<div>" + title + "的做法</div>"));
        // the tag screen, given the form's tags, returns them with one typed in
        click(a.findViewById(R.id.rl_tags));
        Intent toTags = shadowOf(a).getNextStartedActivity();
        ArticleTagActivity t = Robolectric.buildActivity(ArticleTagActivity.class, toTags).setup().get();
        ((EditText) t.findViewById(R.id.et_tag)).setText(tag);
        click(t.findViewById(R.id.actionbar_right_text_click));
        assertTrue(t.isFinishing());
        shadowOf(a).receiveResult(toTags, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
        assertEquals(tag, ((TextView) a.findViewById(R.id.tv_tags)).getText().toString());
        // the cover, picked from the gallery and uploaded
        click(a.findViewById(R.id.tv_add_pic));
        ShadowDialog.getLatestDialog().findViewById(R.id.choose).performClick();
        final View prompt = a.findViewById(R.id.ll_content_addpic);
        TestBackend.waitUntil(() -> prompt.getVisibility() == View.GONE);
        publish(a);
        TestBackend.waitUntil(a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    private static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder h = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(h, position);
        return h.itemView;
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
        assertTrue(J.str(stored.get(0).data, "thumb").contains("/files/upload/"));

        // the store home's figures tab lists them
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class,
                new Intent(SellApplication.getInstance(), MainActivity2.class)).setup().get();
        MainStoreNewFragment figures = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainStoreNewFragment) figures = (MainStoreNewFragment) f;
        }
        final RecyclerView homeList = (RecyclerView) figures.getView().findViewById(R.id.recycler_View);
        TestBackend.waitUntil(() -> homeList.getAdapter().getItemCount() == 2);
        assertEquals("清蒸鱼", text(row(homeList, 1), R.id.tv_title));

        // the list, as the store home's article entry opens it
        ArticleListActivity list = Robolectric.buildActivity(ArticleListActivity.class,
                new Intent(SellApplication.getInstance(), ArticleListActivity.class)).setup().get();
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        View first = row(rv, 0);
        assertEquals("红烧肉", text(first, R.id.tv_title));
        assertEquals("#家常菜  ", text(first, R.id.tv_time));
        assertEquals("清蒸鱼", text(row(rv, 1), R.id.tv_title));

        // a tap on the first opens it
        click(first.findViewById(R.id.ll_content));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ArticlePreviewActivity.class.getName(), open.getComponent().getClassName());
        ArticlePreviewActivity p = Robolectric.buildActivity(ArticlePreviewActivity.class, open).setup().get();
        final TextView title = (TextView) p.findViewById(R.id.tv_title);
        TestBackend.waitUntil(() -> "红烧肉".equals(title.getText().toString()));
        ViewGroup tags = (ViewGroup) p.findViewById(R.id.flow_layout);
        assertEquals(" # 家常菜", ((TextView) tags.getChildAt(0)).getText().toString());
        final TextView shop = (TextView) p.findViewById(R.id.tv_shopname);
        TestBackend.waitUntil(() -> "by 文章测试店".equals(shop.getText().toString()));

        // edits it: the form opens filled, and saving keeps the new title
        click(p.findViewById(R.id.iv_edit));
        CreateArticleActivity edit = Robolectric.buildActivity(CreateArticleActivity.class,
                shadowOf(p).getNextStartedActivity()).setup().get();
        final EditText name = (EditText) edit.findViewById(R.id.stop_creat_name);
        TestBackend.waitUntil(() -> "红烧肉".equals(name.getText().toString()));
        assertEquals("家常菜", text(edit.findViewById(android.R.id.content), R.id.tv_tags));
        name.setText("红烧肉（少糖）");
        publish(edit);
        TestBackend.waitUntil(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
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
    public void anArticleWithoutTitleOrDetailIsRefused() throws Exception {
        CreateArticleActivity a = openForm();
        publish(a);
        assertEquals("请输入文章标题", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.stop_creat_name)).setText("没有内容的文章");
        publish(a);
        assertEquals("请添加文章详情", ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());
        assertEquals(0, articles().size());
    }
}
