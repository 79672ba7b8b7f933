/*
 * Shows a list of commonly used express companies loaded from the server, and lets the user add,
 * set or delete entries. initUI builds the action bar and layout manager, and initData starts the
 * first load through seturl. The dialog add, setSort and setDelete each call seturl again after a
 * success, so the list and adapter are rebuilt from the server response. The loading frame
 * switches between progress, content, empty and error states, and list is shared between the load
 * callback and the adapter callbacks that index into it.
 */
package com.renrolix.sell.ui.netstore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.CompaniesBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.ExpressAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.AddExpressDialog;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.CustomeLayoutManager;
import com.renrolix.sell.view.LoadingFrameView;

import java.util.List;

public class ExpressActivity extends SellBaseActivity implements ExpressAdapter.OnExpressAdapterListener {

   @BindView(R.id.action_bar)
   ActionBar actionBar;
   @BindView(R.id.express_fv)
   LoadingFrameView expressFv;
   @BindView(R.id.express_rv)
   RecyclerView recyclerView;
   /**
    * Holds the last non-empty server result; setSort and setDelete index into it by adapter
    * position, so they need a successful load to have run first.
    */
   private List<CompaniesBean.GetCommonlyUsedExpressResponseBean.CommonlyUsedExpressesBean.CommonlyUsedExpressBean> list;
   private ExpressAdapter adapter;

   @Override
   protected void initUI() {

      setContentView(R.layout.activity_express);

      actionBar.setTitleText(R.string.stopinfo_tv3);
      actionBar.addLeftImageView(R.drawable.header_back);
      actionBar.addRightTextView(R.string.new_add);
      actionBar.setLeftViewListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            finish();
         }
      });

      actionBar.setRightTextListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // The dialog's callback ignores its content and only reloads the list, so a new entry
            // appears once the server returns it.
            AddExpressDialog dialog = new AddExpressDialog(ExpressActivity.this, AddExpressDialog.Type_Express, "-1", new AddExpressDialog.OnClickListener() {
               @Override
               public void onclick(String content, String name) {
                  seturl();
                  LogUtils.e("onclick",name);
               }
            });
            dialog.show();
         }
      });
      // The add button stays hidden until the first response arrives; each branch of the load
      // callback, the error branch included, turns it back on.
      actionBar.setRightTextVisibility(false);

      RecyclerView.LayoutManager layoutManager = new CustomeLayoutManager(this, LinearLayoutManager.VERTICAL, false);
      recyclerView.setLayoutManager(layoutManager);
   }

   @Override
   protected void initData() {
      seturl();
   }

   public void seturl() {
      // When the loading frame reports status 1, unSubscribes is called before the new request is
      // issued.
      if (expressFv.isStatus(1)) {
         unSubscribes();
      }
      expressFv.setProgressShown(true);
      subscribe(StringHttp.getInstance().getCommonExpress(), new HttpSubscriber<CompaniesBean>() {
         @Override
         public void onNext(CompaniesBean o) {
            // Content is shown only when every level of the response down to the entry list is
            // present and the list has at least one entry; a null level or an empty list leads to
            // the empty state.
            if (o.get_commonly_used_express_response != null &&
                  o.get_commonly_used_express_response.commonly_used_expresses != null &&
                  o.get_commonly_used_express_response.commonly_used_expresses.commonly_used_express != null && o.get_commonly_used_express_response.commonly_used_expresses.commonly_used_express.size() > 0) {
               actionBar.setRightTextVisibility(true);
               list = o.get_commonly_used_express_response.commonly_used_expresses.commonly_used_express;
               // The first entry's sort is set to 1 before the adapter receives the list, whatever
               // value the server sent for it.
               list.get(0).sort = 1;
               // A new adapter is built on every successful load, replacing the earlier one.
               adapter = new ExpressAdapter(ExpressActivity.this, list, ExpressActivity.this);
               recyclerView.setAdapter(adapter);
               expressFv.delayShowContainer(true);

            } else {
               expressFv.setNoIcon(R.drawable.xzkdgs_pic);
               expressFv.setNoInfo(R.string.express_tv1);
               expressFv.setNoShown(true);
               actionBar.setRightTextVisibility(true);

            }
         }

         @Override
         public void onError(Throwable e) {
            super.onError(e);
            actionBar.setRightTextVisibility(true);
            // The retry listener runs the whole load again.
            expressFv.setErrorShown(true, new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  seturl();
               }
            });
         }
      });
   }

   @Override
   public void setSort(int pos) {
      // Sends the name of the entry at pos with "true" to the add-express call; the request counts
      // as a success only when number_result is non-empty and parses to an integer above 0, so "1"
      // succeeds and reloads while "0" shows the failure toast.
      subscribe(StringHttp.getInstance().getAddExpress(list.get(pos).name, "true"), new HttpSubscriber<UserResponse>(this) {
         @Override
         public void onNext(UserResponse o) {
            if (o.number_result_response != null && EmptyUtils.isNotEmpty(o.number_result_response.number_result) && Integer.parseInt(o.number_result_response.number_result) > 0) {
               ToastUtils.showToast("设置成功");
               seturl();
            } else {
               ToastUtils.showToast("设置失败,请重试");
            }
         }

         @Override
         public void onError(Throwable e) {
            super.onError(e);
            ToastUtils.showToast("设置失败,请重试");
         }
      });
   }

   @Override
   public void setDelete(int pos) {
      // Deletes by the entry's id; the same positive number_result rule applies, and on success
      // the list reloads without a toast.
      subscribe(StringHttp.getInstance().getDeleteExpress(list.get(pos).id), new HttpSubscriber<UserResponse>(this) {
         @Override
         public void onNext(UserResponse o) {
            if (o.number_result_response != null && EmptyUtils.isNotEmpty(o.number_result_response.number_result) && Integer.parseInt(o.number_result_response.number_result) > 0) {
               seturl();
            } else {
               ToastUtils.showToast("删除失败,请重试");
            }
         }

         @Override
         public void onError(Throwable e) {
            super.onError(e);
            ToastUtils.showToast("删除失败,请重试");
         }
      });
   }

}
