/*
 * Builds and positions the per-item action menu on the goods management screen, and carries out
 * each menu action. showPopwindow picks one of two menus by the item's state and records the
 * caller's source in the static type field, which editGoodsInfo reads later to choose the edit
 * screen. Shelf, delete and recommend actions call StringHttp, show a toast with the outcome, and
 * post EventBus events tagged updategoodsinfo_off and updategoodsinfo_on. getSiteConfigRequest
 * downloads the audit setting and merges it into a JSON map in the application cache, keyed by app
 * key. getSiteConfig reads that map back.
 */
package com.renrolix.sell.ui.goods;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.BooleanResultBean;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.GoodsSoldOutBean;
import com.renrolix.sell.model.bean.WebSettingBean;
import com.renrolix.sell.model.util.HttpConstans;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.utils.Constant;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.JurisdictionUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

/**
 * 描述：封装商品管理中用到的方法
 */

public class GoodsUtils {

    /**
     * Shared by all callers: holds the from value of the most recent showPopwindow call, and
     * editGoodsInfo reads it when an edit row is tapped.
     */
    private static String type;

    /**
     * 商品操作
     *
     * @param activity
     * @param v
     * @param itembean
     */
    public static void showPopwindow(Activity activity, View v, GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itembean, String from) {
        // Only item_state "2" gets the menu offering put-on-shelf and delete. Any other state gets
        // preview, recommend, edit and take-off. getItem_state must be non-null, since equals is
        // called on it.
        if (!itembean.getItem_state().equals("2")) {
            initOnShelfPopwindow(v, activity, itembean);
        } else {
            initOffShelfPopwindow(v, activity, itembean);
        }
        // This is assigned after the window is shown, but editGoodsInfo only runs from a later
        // click, so type already holds this from value by then.
        type=from;
    }

    /**
     * Inflates the shared menu layout and wires its four rows to preview, recommend toggle, edit
     * and take-off. Each handler runs its action first and then dismisses the window.
     */
    public static void initOnShelfPopwindow(View v, final Activity activity, final GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itembean) {
        View popview = View.inflate(activity, R.layout.popwindow_goodsmanage, null);
        RelativeLayout rl_preview = (RelativeLayout) popview.findViewById(R.id.rl_yulan);
        RelativeLayout rl_recommend = (RelativeLayout) popview.findViewById(R.id.rl_recommend);
        RelativeLayout rl_edit = (RelativeLayout) popview.findViewById(R.id.rl_edit);
        RelativeLayout rl_offshelf = (RelativeLayout) popview.findViewById(R.id.rl_offshelf);


        final ImageView iv_isRecommend = (ImageView) popview.findViewById(R.id.image_recommend);
        final TextView tv_isRecommend = (TextView) popview.findViewById(R.id.popwindow_recommend);

        //权限判断
        boolean jurisdiction = JurisdictionUtils.isJurisdiction(activity, "SellingTheGoods_EditGoods");
        // Preview stays visible in every branch. The other three rows depend on the edit
        // permission.
        if (jurisdiction) {
            rl_preview.setVisibility(View.VISIBLE);
            rl_recommend.setVisibility(View.VISIBLE);
            rl_edit.setVisibility(View.VISIBLE);
            rl_offshelf.setVisibility(View.VISIBLE);
        } else {
            rl_preview.setVisibility(View.VISIBLE);
            rl_recommend.setVisibility(View.GONE);
            rl_edit.setVisibility(View.GONE);
            rl_offshelf.setVisibility(View.GONE);
        }

        //租赁权限判断
        boolean leaseedit = JurisdictionUtils.isJurisdiction(activity, "LeaseTheGoods_EditGoods");
        if (leaseedit) {
            rl_preview.setVisibility(View.VISIBLE);
            rl_recommend.setVisibility(View.VISIBLE);
            rl_edit.setVisibility(View.VISIBLE);
            rl_offshelf.setVisibility(View.VISIBLE);
        } else {
            rl_preview.setVisibility(View.VISIBLE);
            rl_recommend.setVisibility(View.GONE);
            rl_edit.setVisibility(View.GONE);
            rl_offshelf.setVisibility(View.GONE);
        }

        // A fresh window is built on every call, so each handler closes over its own popupWindow
        // and itembean.
        final PopupWindow popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // The background drawable, together with focusable and outside-touchable, lets a touch
        // outside the window dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        rl_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editGoodsInfo(activity, itembean);
                hidePopwindow(popupWindow);
            }
        });
        rl_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPreview(activity, itembean.getId());
                hidePopwindow(popupWindow);
            }
        });
        rl_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current recommend flag is passed in, and setRecommand sends its opposite.
                setRecommand(activity, itembean.getIs_recommend(), itembean.getId());
                hidePopwindow(popupWindow);
            }
        });
        rl_offshelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodOffShelf(activity, itembean.getId());
                hidePopwindow(popupWindow);
            }
        });

        //显示推荐状态
        if (!TextUtils.isEmpty(itembean.getIs_recommend())) {
            if (itembean.getIs_recommend().equals("1")) {
                iv_isRecommend.setImageResource(R.drawable.spgl_icon_qxtj);
                tv_isRecommend.setText("取消推荐");
            } else {
                iv_isRecommend.setImageResource(R.drawable.spgl_icon_tj);
                tv_isRecommend.setText("推荐");
            }
        }


        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // The window has not been laid out yet. Measuring with 0, which is
        // MeasureSpec.UNSPECIFIED, gives the content its natural size so the offsets below can use
        // it.
        popupWindow.getContentView().measure(0, 0);
        // The window's right edge sits 14px past the anchor's left, and it rises by half its
        // height minus 30. For an anchor at (500, 800) and content 300x200: x = 500 - 300 + 14 =
        // 214, y = 800 - (100 - 30) = 730.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - popupWindow.getContentView().getMeasuredWidth() + 14,
                location[1] - (popupWindow.getContentView().getMeasuredHeight() * 1 / 2 - 30));
    }

    /**
     * Reuses the same layout as the on-shelf menu but relabels its rows: the recommend row becomes
     * put-on-shelf, and the take-off row becomes delete. This time the window is shown before the
     * handlers are attached.
     */
    public static void initOffShelfPopwindow(View v, final Activity activity, final GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itembean) {
        View popview = View.inflate(activity, R.layout.popwindow_goodsmanage, null);
        RelativeLayout rl_preview = (RelativeLayout) popview.findViewById(R.id.rl_yulan);
        // The variable names follow the new roles of these rows. The view ids still match the
        // on-shelf menu's layout.
        RelativeLayout rl_onshelf = (RelativeLayout) popview.findViewById(R.id.rl_recommend);
        RelativeLayout rl_edit = (RelativeLayout) popview.findViewById(R.id.rl_edit);
        RelativeLayout rl_delete = (RelativeLayout) popview.findViewById(R.id.rl_offshelf);

        final ImageView iv_preview = (ImageView) popview.findViewById(R.id.image_yulan);
        final TextView tv_preview = (TextView) popview.findViewById(R.id.popwindow_yulan);
        final ImageView iv_preonshelf = (ImageView) popview.findViewById(R.id.image_recommend);
        final TextView tv_isOnshelf = (TextView) popview.findViewById(R.id.popwindow_recommend);
        final ImageView iv_row_edit = (ImageView) popview.findViewById(R.id.image_edit);
        final TextView tv_edit = (TextView) popview.findViewById(R.id.popwindow_edit);
        final ImageView iv_delete = (ImageView) popview.findViewById(R.id.image_offshelf);
        final TextView tv_isdelete = (TextView) popview.findViewById(R.id.popwindow_offshelf);

        // Only the selling edit permission is checked here. Without it, only preview remains.
        boolean jurisdiction = JurisdictionUtils.isJurisdiction(activity, "SellingTheGoods_EditGoods");
        if (jurisdiction) {
            rl_preview.setVisibility(View.VISIBLE);
            rl_onshelf.setVisibility(View.VISIBLE);
            rl_edit.setVisibility(View.VISIBLE);
            rl_delete.setVisibility(View.VISIBLE);
        } else {
            rl_preview.setVisibility(View.VISIBLE);
            rl_onshelf.setVisibility(View.GONE);
            rl_edit.setVisibility(View.GONE);
            rl_delete.setVisibility(View.GONE);
        }
        // Icons and texts are set explicitly on every row, so the layout's defaults never show in
        // this menu.
        iv_preview.setImageResource(R.drawable.spgl_icon_yl);
        tv_preview.setText("预览");
        iv_preonshelf.setImageResource(R.drawable.spgl_icon_sj);
        tv_isOnshelf.setText("上架");
        iv_row_edit.setImageResource(R.drawable.spgl_icon_bj);
        tv_edit.setText("编辑");
        iv_delete.setImageResource(R.drawable.spgl_icon_sc);
        tv_isdelete.setText("删除");
        final PopupWindow popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        popupWindow.getContentView().measure(0, 0);
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - popupWindow.getContentView().getMeasuredWidth() + 14,
                location[1] - (popupWindow.getContentView().getMeasuredHeight() * 1 / 2 - 30));
        rl_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPreview(activity, itembean.getId());
                hidePopwindow(popupWindow);
            }
        });
        rl_onshelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodOnShelf(activity, itembean.getId());
                hidePopwindow(popupWindow);
            }
        });
        rl_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editGoodsInfo(activity, itembean);
                hidePopwindow(popupWindow);
            }
        });
        rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteGood(activity, itembean.getId());
                hidePopwindow(popupWindow);
            }
        });
    }

    /**
     * A null window is ignored. Otherwise the window is dismissed.
     */
    public static void hidePopwindow(PopupWindow popupWindow) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Asks for confirmation first. Nothing is sent unless the confirm button is pressed, and
     * cancel does nothing.
     */
    public static void deleteGood(final Activity activity, final String goodsId) {
        String content1 = "确认删除该商品吗？";
        showDialog(activity, 2, content1, "确定", "取消", new OnDialogClick() {
            @Override
            public void setOnqueding(Object obj) {
                // This subscriber is built without the activity, unlike the shelf and recommend
                // requests.
                StringHttp.getInstance().goodsDelete(goodsId).subscribe(new HttpSubscriber<GoodsSoldOutBean>() {

                    @Override
                    public void onNext(GoodsSoldOutBean goodsSoldOutBean) {
                        // getBool_result_response and its result must be non-null for this
                        // comparison. Only the exact string "true" counts as success.
                        String bool_result = goodsSoldOutBean.getBool_result_response().getBool_result();
                        // These two events are posted whatever the outcome, before the result is
                        // checked.
                        EventBus.getDefault().post("商品删除，商品id：", "updategoodsinfo_off");
                        EventBus.getDefault().post("商品删除，商品id：", "updategoodsinfo_on");
                        if (bool_result.equals("true")) {
                            ToastUtils.showToastOnly("删除成功");
                        } else {
                            ToastUtils.showToastOnly("删除失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToastOnly("删除失败");
                    }
                });
            }

            @Override
            public void setOnquxiao(Object obj) {

            }

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                return false;
            }
        });
    }

    /**
     * Uses the shared type set by showPopwindow. "NEW" opens GoodsAddActivity with the item under
     * "good". Any other non-empty value opens LeaseGoodsAddActivity with it under "lease_good".
     * When type is null or empty, nothing opens. Both screens start with request code 100, so the
     * calling activity receives their result.
     */
    public static void editGoodsInfo(Activity activity, GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itembean) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(type)){
            if (type.equals("NEW")){
                bundle.putSerializable("good", itembean);
                bundle.putString("flag", "edit");
                bundle.putString("from", "manage");
                JumperUtils.JumpToForResult(activity, GoodsAddActivity.class, 100, bundle);
            }else {
                bundle.putSerializable("lease_good", itembean);
                bundle.putString("flag", "edit");
                bundle.putString("from", "manage");
                JumperUtils.JumpToForResult(activity, LeaseGoodsAddActivity.class, 100, bundle);
            }
        }
    }

    /**
     * Passes only the item id. The preview screen works from that id, not from the bean.
     */
    public static void goToPreview(Activity activity, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        JumperUtils.JumpTo(activity, GoodsPreviewActivity.class, bundle);
    }

    /**
     * Puts an item on the shelf after confirmation. The two events and the success toast happen
     * only when the server answers "true".
     */
    public static void goodOnShelf(final Activity activity, final String id) {
        String content = "确定将该商品上架吗？";
        showDialog(activity, 2, content, "确定", "取消", new OnDialogClick() {
            @Override
            public void setOnqueding(Object obj) {
                StringHttp.getInstance().goodsOnShelf(id).subscribe(new HttpSubscriber<GoodsSoldOutBean>(activity) {
                    @Override
                    public void onNext(GoodsSoldOutBean goodsSoldOutBean) {
                        if (goodsSoldOutBean.getBool_result_response().getBool_result().equals("true")) {
                            // The item id is posted under both tags, so subscribers to either tag
                            // can refresh.
                            EventBus.getDefault().post(id, "updategoodsinfo_off");
                            EventBus.getDefault().post(id, "updategoodsinfo_on");
                            ToastUtils.showToastOnly("上架成功");
                        } else {
                            ToastUtils.showToastOnly("上架失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs the base subscriber's own handling before the failure
                        // toast.
                        super.onError(e);
                        ToastUtils.showToastOnly("上架失败");
                    }
                });
            }

            @Override
            public void setOnquxiao(Object obj) {

            }

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                return false;
            }
        });
    }

    /**
     * Mirrors goodOnShelf with the take-off request and messages. It has the same
     * confirm-then-request order and the same events on success.
     */
    public static void goodOffShelf(final Activity activity, final String id) {
        String content = "确认将该商品下架吗？";
        showDialog(activity, 2, content, "确定", "取消", new OnDialogClick() {
            @Override
            public void setOnqueding(Object obj) {
                StringHttp.getInstance().goodsOffShelf(id).subscribe(new HttpSubscriber<GoodsSoldOutBean>(activity) {
                    @Override
                    public void onNext(GoodsSoldOutBean goodsSoldOutBean) {
                        if (goodsSoldOutBean.getBool_result_response().getBool_result().equals("true")) {
                            EventBus.getDefault().post(id, "updategoodsinfo_off");
                            EventBus.getDefault().post(id, "updategoodsinfo_on");
                            ToastUtils.showToastOnly("下架成功");
                        } else {
                            ToastUtils.showToastOnly("下架失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToastOnly("下架失败");
                    }
                });
            }

            @Override
            public void setOnquxiao(Object obj) {

            }

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                return false;
            }
        });
    }

    /**
     * Toggles the flag: "0" sends "1", and any other value, "1" included, sends "0".
     * recommandState must be non-null.
     */
    public static void setRecommand(Activity activity, String recommandState, String id) {
        if (recommandState.equals("0")) {
            goodsStateModify("1", id, activity);
        } else {
            goodsStateModify("0", id, activity);
        }

    }

    /**
     * The events post a fixed label instead of the item id. The toast wording is chosen from
     * statecode, the value just sent, not from the server's reply.
     */
    private static void goodsStateModify(final String statecode, String itemid, final Activity activity) {
        StringHttp.getInstance().goodsStateModify(statecode, itemid).subscribe(new HttpSubscriber<BooleanResultBean>(activity) {
            @Override
            public void onNext(BooleanResultBean booleanResultBean) {
                if (booleanResultBean.getBool_result_response().getBool_result().equals("true")) {
                    EventBus.getDefault().post("推荐，商品id：", "updategoodsinfo_off");
                    EventBus.getDefault().post("推荐，商品id：", "updategoodsinfo_on");
                    if (statecode.equals("0")) {
                        ToastUtils.showToastOnly("商品已取消推荐");
                    } else {
                        ToastUtils.showToastOnly("商品已设置为店长推荐~");
                    }
                } else {
                    ToastUtils.showToastOnly("状态修改失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnly("状态修改失败");
            }
        });
    }

    /**
     * Returns "1" or "0" for the audit switch cached for this app key. It returns "" when nothing
     * is cached or there is no entry for the key, so it reports "" until getSiteConfigRequest has
     * stored a value.
     */
    public static String getSiteConfig() {
        String asString = SellApplication.getACache().getAsString(Constant.ENABLEDCOMMODITYAUDIT);
        LogUtils.e("asString",asString);

        String goodsAudit = "";

        if (!TextUtils.isEmpty(asString)) {
            Gson gson = new Gson();
            HashMap<String, WebSettingBean.SettingValueBean> editProductsinfoMap;
            // The anonymous TypeToken subclass keeps the generic map type, so Gson builds
            // SettingValueBean values rather than plain maps.
            editProductsinfoMap = gson.fromJson(asString, new TypeToken<HashMap<String, WebSettingBean.SettingValueBean>>(){}.getType());

            String appKey = HttpConstans.APP_KEY;
            // The cache can hold entries for several app keys. Only the one matching
            // HttpConstans.APP_KEY is used.
            if (editProductsinfoMap.containsKey(appKey)) {
                WebSettingBean.SettingValueBean settingValueBean = editProductsinfoMap.get(appKey);

                //商品审核开关
                goodsAudit = settingValueBean.isEnabledCommodityAudit() ? "1" : "0";
            }
        }

        return goodsAudit;
    }

    /**
     * Fire-and-forget: nothing is returned. The result lands only in the cache that getSiteConfig
     * reads, and a failed request leaves the cache as it was.
     */
    public static void getSiteConfigRequest() {
        StringHttp.getInstance().getSiteConfig().subscribe(new HttpSubscriber<WebSettingBean>() {
            @Override
            public void onNext(WebSettingBean bean) {

                // A null body, or any missing level of the response chain, leaves the cache
                // untouched.
                if (bean == null) {
                    return;
                }

                // An empty setting list is also skipped, so get(0) below always has an element.
                if (bean.getGet_websetting_response() != null &&
                        bean.getGet_websetting_response().getSettings() != null &&
                        bean.getGet_websetting_response().getSettings().getSetting() != null &&
                        !bean.getGet_websetting_response().getSettings().getSetting().isEmpty()) {

                    // Only the first setting is read. Any later entries in the list are ignored.
                    WebSettingBean.GetWebsettingResponseBean.SettingsBean.SettingBean settingBean =
                            bean.getGet_websetting_response().getSettings().getSetting().get(0);

                    Gson gson = new Gson();

                    // The setting's value is itself a JSON string, so it is parsed a second time
                    // into a SettingValueBean.
                    WebSettingBean.SettingValueBean settingValueBean =
                            gson.fromJson(settingBean.getValue(), WebSettingBean.SettingValueBean.class);

                    String asString = SellApplication.getACache().getAsString(Constant.ENABLEDCOMMODITYAUDIT);
                    LogUtils.e("asString", asString);

                    HashMap<String, WebSettingBean.SettingValueBean> editProductsinfoMap;

                    // Reads the existing map first so that entries stored under other app keys
                    // survive the write below.
                    if (TextUtils.isEmpty(asString)) {
                        editProductsinfoMap = new HashMap<>();
                    } else {
                        editProductsinfoMap = gson.fromJson(asString,
                                new TypeToken<HashMap<String, WebSettingBean.SettingValueBean>>(){}.getType());
                    }

                    String appKey = HttpConstans.APP_KEY;

                    // The fresh value replaces any entry already cached for this app key.
                    editProductsinfoMap.put(appKey, settingValueBean);
                    String editProductsinfoJson = gson.toJson(editProductsinfoMap);
                    LogUtils.e("jsonsoos", editProductsinfoJson);
                    // The whole map is written back as one JSON string under the same cache key
                    // that getSiteConfig reads.
                    SellApplication.getACache().put(Constant.ENABLEDCOMMODITYAUDIT, editProductsinfoJson);
                }
            }
        });
    }


    /**
     * 显示对话框
     *
     * @param activity      Activity
     * @param type          2显示取消确定，
     * @param content       show的内容
     * @param determineText 确定
     * @param cancelText    取消
     * @param listner       set点击事件
     */
    private static void showDialog(Activity activity, int type, String content, String determineText, String cancelText, OnDialogClick listner) {
        // The listener is attached right after show(). Clicks arrive only after the dialog is on
        // screen, so they still reach it.
        SystemDialog sd = new SystemDialog(activity, content, type, determineText, cancelText);
        sd.show();
        sd.setOnDialogClick(listner);
    }


}
