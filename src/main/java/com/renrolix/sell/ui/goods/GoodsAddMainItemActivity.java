/*
 * Lets the user name a new top-level goods category under a parent id passed in the starting
 * Intent, and creates it on the server. onClick checks the typed name and the parent id, showing a
 * dialog for either problem, and then addGoodsItem sends both to the server. A count above zero in
 * the response counts as success: the name goes back under "addmainitemresult" with result code
 * 2005 and the screen closes. Any other response or an error only shows a toast and leaves the
 * screen open for another try.
 */
package com.renrolix.sell.ui.goods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.NumberReponseBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

/**
 * description：商品分类中添加一级分类的界面
 */
public class GoodsAddMainItemActivity extends SellBaseActivity {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.et_firstitem)
    EditText etFirstitem;
    @BindView(R.id.goods_bt_save)
    Button goodsBtSave;
    @BindView(R.id.activity_goods_add_main_item)
    LinearLayout activityGoodsAddMainItem;
    /**
     * Read from the "parentid" extra in initUI; it stays null when the extra is absent, and
     * onClick rejects that.
     */
    String parentid;
    /**
     * Captured in onClick and reused by the request and by save, so both use the same text even if
     * the field is edited while the request runs.
     */
    String name;



    @Override
    protected void initUI() {

        setContentView(R.layout.activity_goods_add_main_item);
        //接收分类父id
        parentid = getIntent().getStringExtra("parentid");
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setTitleText(R.string.addmain);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }


    /**
     * A one-button dialog titled as an add failure, with s as its message; the listener's
     * callbacks take no action of their own.
     */
    private void showDialog(String s) {
        SystemDialog dialog;
        dialog = new SystemDialog(this, "添加失败", s, SystemDialog.TYPE_Determine, "好的", "");
        dialog.setOnDialogClick(new OnDialogClick() {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event, Object object) {
                return false;
            }

            @Override
            public void setOnquxiao(Object object) {

            }

            @Override
            public void setOnqueding(Object object) {

            }
        });
        dialog.show();

    }

    /**
     * Returns the created category name to the caller with code 2005 and closes this screen.
     */
    private void save(String button_string) {
        Intent intent = new Intent();
        intent.putExtra("addmainitemresult", button_string);
        setResult(2005, intent);
        finish();
    }


    /**
     * The name is checked before the parent id, so with both missing only the empty-name message
     * appears; TextUtils.isEmpty treats both null and "" as missing.
     */
    public void onClick(View view) {
        name = etFirstitem.getText().toString();
        if (EmptyUtils.isEmpty(name)) {
            showDialog("类目不能为空");
        } else if (TextUtils.isEmpty(parentid)) {
            showDialog("出错啦，重新进入这个页面试试~");
        } else {
            //添加一级分类的接口
            addGoodsItem();
        }
    }

    public void addGoodsItem() {
        subscribe(StringHttp.getInstance().addGoodsItem(parentid, name), new HttpSubscriber<NumberReponseBean>() {
            @Override
            public void onNext(NumberReponseBean numberReponseBean) {
                //添加一级类目
                if (numberReponseBean != null && numberReponseBean.getNumber_result_response() != null && numberReponseBean.getNumber_result_response().getNumber_result() != null && Integer.parseInt(numberReponseBean.getNumber_result_response().getNumber_result()) > 0) {
                    ToastUtils.showToastOnly("添加成功~");
                    save(name);
                } else {
                    ToastUtils.showToastOnly("添加失败，请重试~");
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Same toast as a zero count, so a server refusal and a request error look alike
                // and the screen stays open.
                ToastUtils.showToastOnly("添加失败，请重试~");
            }
        });
    }
}
