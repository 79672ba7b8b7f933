/*
 * Asks the user to confirm deleting a store and, once confirmed, sends the delete request and
 * reports the outcome. isDeleteStore builds the dialog callbacks and hands them to showDialog,
 * which creates and shows a SystemDialog. The confirm callback subscribes to the delete call,
 * shows a success toast and finishes the activity when the result is positive, and shows a failure
 * toast otherwise or on error.
 */
package com.renrolix.sell.ui.erp.utils;

import android.app.Activity;
import android.view.KeyEvent;

import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.DeleteStoreBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.utils.ToastUtils;

public class StoreUtils {
    public static void isDeleteStore(final Activity activity, final String storeId) {
        StoreUtils.showDialog(activity, 2, "确认删除这个门店吗？", "确定", "取消", new OnDialogClick() {

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event, Object obj) {
                return false;
            }

            @Override
            public void setOnquxiao(Object obj) {

            }

            @Override
            public void setOnqueding(Object obj) {
                StringHttp.getInstance().turnToDeleteStore(storeId).subscribe(new HttpSubscriber<DeleteStoreBean>() {

                    @Override
                    public void onNext(DeleteStoreBean deleteStoreBean) {
                        // If any link in the response chain is null, nothing is shown and the
                        // activity stays open.
                        if (deleteStoreBean != null && deleteStoreBean.getDelete_store_response() != null && deleteStoreBean.getDelete_store_response().getDelete_store_result() != null) {
                            // The result string is parsed as an integer: "1" means success and
                            // closes the activity, "0" means failure, and a non-numeric value
                            // makes parseInt throw.
                            if (Integer.parseInt(deleteStoreBean.getDelete_store_response().getDelete_store_result()) > 0) {
                                ToastUtils.showToast("删除成功");
                                activity.finish();
                            } else {
                                ToastUtils.showToast("删除失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs before the failure toast.
                        super.onError(e);
                        ToastUtils.showToast("删除失败");
                    }
                });
            }
        });
    }

    /**
     * @param context 上下文
     * @param state   弹框状态
     * @param title   弹框内容
     * @param yes     确认文字
     * @param no      取消文字
     * @param onClick 点击按钮监听
     */
    private static void showDialog(Activity context, int state, String title, String yes, String no, OnDialogClick onClick) {
        // SystemDialog takes the title before the state, which is the reverse of this method's
        // parameter order.
        SystemDialog sd = new SystemDialog(context, title, state, yes, no);
        sd.show();
        sd.setOnDialogClick(onClick);
    }
}
