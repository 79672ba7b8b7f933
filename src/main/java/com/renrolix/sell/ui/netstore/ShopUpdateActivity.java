/*
 * Edits one shop field, chosen by the intent extra "stopupdatetype": 1 is the shop name, 2 is the
 * service phone and any other value is the description. initUI sets the title, hint, icon, length
 * filter and input mode by type. OnClick validates the text and sends only that field through
 * upDateNetShopInfo. A success response posts the trimmed text under "getShopInfo", and completion
 * closes the screen.
 */
package com.renrolix.sell.ui.netstore;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.utils.CheckTextUtil;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.ResourcesUtils;
import com.renrolix.sell.utils.TextContentFilter;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

import org.simple.eventbus.EventBus;

public class ShopUpdateActivity extends SellBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.stop_update_iv)
    ImageView stopUpdateIv;
    @BindView(R.id.stop_update_et)
    EditText stopUpdateEt;
    @BindView(R.id.stop_update_bt)
    TextView stopUpdateBt;

    private int type;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_shopupdate);
        Intent intent = getIntent();
        // A missing extra defaults to 1. Any value other than 1 or 2 takes the description title,
        // hint, icon and 400 limit, while the line-mode branch below only handles 3 and 1.
        type = intent.getIntExtra("stopupdatetype", 1);
        // An optional current value that pre-fills the field.
        String value = intent.getStringExtra("value");

        actionBar.setTitleText(type == 1 ? R.string.stopupdate_tv1 : type ==
                2 ? R.string.stopupdate_tv3 : R.string.stopupdate_tv5);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (EmptyUtils.isNotEmpty(value)) {
            stopUpdateEt.setText(value);
        }
        stopUpdateEt.setHint(type == 1 ? R.string.stopupdate_tv2 : type == 2 ? R.string.stopupdate_tv4 : R.string.stopupdate_tv6);
        stopUpdateIv.setImageResource(type == 1 ? R.drawable.icon_52 : type == 2 ? R.drawable.icon_62 : R.drawable.icon_73);
        InputFilter[] nameFilter = new InputFilter[1];
        // The filter gets 24 for the name, 20 for the phone and 400 for the description.
        nameFilter[0] = new TextContentFilter(type == 1 ? 24 : type == 2 ? 20 : 400);
        stopUpdateEt.setFilters(nameFilter);
        stopUpdateEt.setInputType(type == 2 ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT);

        // Type 3 allows several lines and type 1 stays on one line. Type 2, and any other value,
        // keep the layout's own setting.
        if (type == 3) {
            stopUpdateEt.setSingleLine(false);
            stopUpdateEt.setHorizontallyScrolling(false);
        } else if (type == 1) {
            stopUpdateEt.setSingleLine(true);
            stopUpdateEt.setHorizontallyScrolling(false);
        }
    }

    @Override
    protected void initData() {
    }


    @OnClick({R.id.stop_update_bt})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.stop_update_bt:
                // The raw text is checked, so input of only spaces passes. For types 2 and 3 it is
                // then sent trimmed, as an empty string.
                if (TextUtils.isEmpty(stopUpdateEt.getText())) {
                    ToastUtils.showToastOnly(type == 1 ? "您还未填写店铺名称呢，请完善~" : type == 2 ? "您还未填写客服电话呢，请完善~" : "您还未填写店铺简介呢，请完善~");
                    return;
                }
                if (type == 1) {
                    final String s = CheckTextUtil.CheckStop(stopUpdateEt.getText().toString().trim());
                    // A name is sent only if its trimmed length is at least 4 and CheckStop
                    // returns it unchanged; if CheckStop alters the text in any way, the rule
                    // dialog is shown.
                    if ((stopUpdateEt.getText().toString().trim().length() >= 4) && stopUpdateEt.getText().toString().trim().equals(s)) {
                        setUpdateUrl(stopUpdateEt.getText().toString().trim(), null, null);
                    } else {
                        setDialog("店铺名称只允许包括中文、英文、数字，长度4~24位~");
                    }
                } else if (type == 2) {
                    setUpdateUrl(null, stopUpdateEt.getText().toString().trim(), null);
                } else {
                    setUpdateUrl(null, null, stopUpdateEt.getText().toString().trim());
                }
                break;
        }
    }

    public void setUpdateUrl(String shop_name, String contact_phone, String jianjie) {

        // Only the field being edited is non-null; every other argument position is passed as
        // null.
        subscribe(StringHttp.getInstance().upDateNetShopInfo(null, null, shop_name, null,
                contact_phone, jianjie, null), new HttpSubscriber<UserResponse>(ShopUpdateActivity.this) {
            @Override
            public void onNext(UserResponse userResponse) {
                // Success requires bool_result to be exactly "true". Any other value, or a missing
                // response part, takes the failure branch.
                if (userResponse != null && userResponse.bool_result_response != null && !TextUtils.isEmpty(userResponse.bool_result_response.bool_result) && "true".equals(
                        userResponse.bool_result_response.bool_result)) {
                    ToastUtils.showToastOnly("修改成功");
                    // All three branches post the same trimmed text under one tag. A type outside
                    // 1 to 3 posts nothing.
                    if (type == 1) {
                        EventBus.getDefault().post(stopUpdateEt.getText().toString().trim(), "getShopInfo");
                    } else if (type == 2) {
                        EventBus.getDefault().post(stopUpdateEt.getText().toString().trim(), "getShopInfo");
                    } else if (type == 3) {
                        EventBus.getDefault().post(stopUpdateEt.getText().toString().trim(), "getShopInfo");
                    }
                } else {
                    // A rejected name is reported as already taken. The other types get a generic
                    // retry message.
                    if (type == 1) {
                        ToastUtils.showToastOnly("该名称已被占用,请重新修改");
                    } else {
                        ToastUtils.showToastOnly("修改失败，请重试");
                    }
                }
            }


            @Override
            public void onCompleted() {
                super.onCompleted();
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnly("修改失败，请重试");
            }
        });
    }

    public void setDialog(String text) {
        // This builds a one-button confirm dialog labelled "好的", and its button text is then
        // coloured red.
        final SystemDialog dia = new SystemDialog(this, text, SystemDialog.TYPE_Determine, "好的", null);
        dia.show();
        dia.getDelete_determine().setTextColor(ResourcesUtils.getColor(R.color.e83838));
    }

}
