/*
 * Screen for changing the user's nickname. initUI sets up the layout with the icon hidden, and
 * initData puts the current name from the "username" extra into the input hint. On save, a
 * non-empty name that differs from the current one is sent to the server. A result of "1" shows a
 * toast, posts an UPDATAUSERINFO event and closes the screen. Any error message from the reply is
 * shown as a toast.
 */
package com.renrolix.sell.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

import org.simple.eventbus.EventBus;

public class ChangeUserInfoActivity extends SellBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.goods_et_add)
    EditText goodsEtAdd;
    @BindView(R.id.goods_bt_save)
    Button goodsBtSave;
    @BindView(R.id.activity_goods_shop_category_add)
    LinearLayout activityGoodsShopCategoryAdd;
    /**
     * Current nickname from the launching intent; it is compared with the input to reject an
     * unchanged save.
     */
    private String username;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_change_shopinfo);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.setTitleText("修改昵称");
        image.setBackgroundResource(R.drawable.icon_52);
        image.setVisibility(View.GONE);
        goodsEtAdd.setHint("请输入昵称");
    }

    @Override
    protected void initData() {
        username = getIntent().getStringExtra("username");
        // The current name appears only as a hint, so the field text starts empty and saving
        // without typing is rejected.
        goodsEtAdd.setHint(TextUtils.isEmpty(username) ? "请输入昵称" : username);

    }

    @OnClick(R.id.goods_bt_save)
    public void onClick() {
        String modifyName = goodsEtAdd.getText().toString();
        // Rejects an empty entry and an entry equal to the current name, showing the same prompt
        // for both.
        if (TextUtils.isEmpty(modifyName) || modifyName.equals(username)) {

            ToastUtils.showToast("请输入昵称");
        } else {
            // Subscribes on the returned observable directly, and only onNext is handled here.
            StringHttp.getInstance().turnToModifyUserInfo(modifyName).subscribe(new HttpSubscriber<UserResponse>() {
                @Override
                public void onNext(UserResponse result) {
                    if (result != null) {
                        // Only the exact string "1" counts as success; for example, "2" shows no
                        // success toast.
                        if (result.number_result_response != null && result.number_result_response.number_result.equals("1")) {
                            ToastUtils.showToast("修改成功");
                            // Posts an empty payload under the UPDATAUSERINFO tag for subscribers
                            // registered with that tag.
                            EventBus.getDefault().post("","UPDATAUSERINFO");
                            finish();
                        }

                        // Checked separately from success, so the server's sub_msg is shown
                        // whenever an error part is present.
                        if (null != result.error_response) {
                            ToastUtils.showToast(result.error_response.sub_msg);
                        }
                    }

                }
            });
        }
    }


}
