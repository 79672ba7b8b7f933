/*
 * Lets the user edit a list of lease SKUs received in the "attrs" extra and returns the edited
 * list to the caller. initData shows the list through SetLeaseSkuAttrsAdapter and cleans up the
 * shared daily-rent field as it is typed. The two check boxes show or hide a shared rent field and
 * a shared sale-price field, and they pass the same flag to the adapter. On save, the code checks
 * input according to those flags, writes shared values or defaults into every SKU and rebuilds
 * each SKU's spec names. It then returns the list with result code 200 under "moreskuattrs".
 * onActivityResult handles the batch screen and the image crop and upload, and it changes the same
 * newArray that the adapter displays.
 */
package com.renrolix.sell.ui.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.SetLeaseSkuAttrsAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.ImageUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.utils.UploadFileBus;
import com.renrolix.sell.view.ActionBar;
import com.soundcloud.android.crop.Crop;

import java.util.ArrayList;
import java.util.List;

public class SetLeaseMoreAttrActivity extends SellBaseActivity implements SetLeaseSkuAttrsAdapter.onRecyclerViewClickListner {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.check_sku)
    CheckBox checkLeasePrice;
    @BindView(R.id.relative_sku)
    RelativeLayout relativeSku;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_new_price)
    EditText etNewPrice;
    @BindView(R.id.rl_new_price)
    RelativeLayout rlNewPrice;
    @BindView(R.id.check_price)
    CheckBox checkPrice;
    @BindView(R.id.relative_price)
    RelativeLayout relativePrice;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    /**
     * Used by the check-box listeners and the result handlers to push changes into the list rows.
     * It is assigned in initData.
     */
    private SetLeaseSkuAttrsAdapter setSkuAttrsAdapter;
    /**
     * Holds the template SKU returned by the batch screen. It is read only while handling request
     * 100.
     */
    private GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean itemSkuBean;
    /**
     * The SKU list taken from the intent and passed to the adapter. Every edit, batch fill, image
     * upload and the saved result work on this one list.
     */
    ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean> newArray;
    /**
     * Mirrors checkPrice. When true, save writes etPrice into every SKU's market_price.
     */
    boolean isPublicPrice = false;
    /**
     * Mirrors checkLeasePrice. When true, save writes etNewPrice into every SKU's price.
     */
    boolean isPublicLeasePrice = false;
    private ArrayList<String> attrname;
    /**
     * The row index recorded by onChoosePictrue. A later upload success writes its image into this
     * row, so it must be set before the crop result arrives.
     */
    private int tempSkuPosition;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_set_lease_sku_attr);
        actionBar.setTitleText("设置单品参数");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.addRightTextView(R.string.save);
        actionBar.addRight2TextView(R.string.batch);
        // Opens BatchSetAttrActivity with request code 100 and goodstype "lease". The values it
        // returns are handled in case 100 of onActivityResult.
        actionBar.setRight2TextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("goodstype", "lease");
                JumperUtils.JumpToForResult(SetLeaseMoreAttrActivity.this, BatchSetAttrActivity.class, 100,bundle);
            }
        });
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The save button checks input, fills in each SKU, then returns the list. Any return
        // inside a branch leaves the screen open with a toast and sends no result.
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The combined case is tested first. Otherwise a single-flag branch would also
                // match when both boxes are checked and would apply only one of the two fields.
                if (isPublicLeasePrice && isPublicPrice) {
                    if (TextUtils.isEmpty(etPrice.getText().toString())) {
                        ToastUtils.showToast("请输入售价");
                        return;
                    } else if (TextUtils.isEmpty(etNewPrice.getText().toString())) {
                        ToastUtils.showToast("请输入日租金");
                        return;
                    } else {
                        for (int i = 0; i < newArray.size(); i++) {
                            newArray.get(i).setPrice(etNewPrice.getText().toString());
                            newArray.get(i).setMarket_price(etPrice.getText().toString());
                            // Each SKU gets a new spec-names object holding one entry whose value
                            // is its skuname. This replaces whatever spec names it had before.
                            GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean sb = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean();
                            List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean> list = new ArrayList();
                            GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean specNameBean = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean();
                            specNameBean.setValue(newArray.get(i).skuname);
                            list.add(specNameBean);
                            sb.setSpec_name(list);
                            newArray.get(i).setSpec_names(sb);
                        }
                    }
                } else if (isPublicLeasePrice) {
                    if (TextUtils.isEmpty(etNewPrice.getText().toString())) {
                        ToastUtils.showToast("请输入日租金");
                        return;
                    } else {
                        for (int i = 0; i < newArray.size(); i++) {
                            newArray.get(i).setPrice(etNewPrice.getText().toString());
                            GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean sb = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean();
                            List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean> list = new ArrayList();
                            GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean specNameBean = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean();
                            specNameBean.setValue(newArray.get(i).skuname);
                            list.add(specNameBean);
                            sb.setSpec_name(list);
                            newArray.get(i).setSpec_names(sb);
                        }
                    }
                } else if (isPublicPrice) {
                    if (TextUtils.isEmpty(etPrice.getText().toString())) {
                        ToastUtils.showToast("请输入售价");
                        return;
                    } else {
                        for (int i = 0; i < newArray.size(); i++) {
                            newArray.get(i).setMarket_price(etPrice.getText().toString());
                            GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean sb = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean();
                            List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean> list = new ArrayList();
                            GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean specNameBean = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean();
                            specNameBean.setValue(newArray.get(i).skuname);
                            list.add(specNameBean);
                            sb.setSpec_name(list);
                            newArray.get(i).setSpec_names(sb);
                        }
                    }
                } else {
                    for (int i = 0; i < newArray.size(); i++) {
                        if (TextUtils.isEmpty(newArray.get(i).getPrice()) || TextUtils.isEmpty(newArray.get(i).getMarket_price())) {
                            ToastUtils.showToast("请输入相关参数");
                            return;
                        }else{
                            // A value ending in a dot gets a zero appended, for example "12."
                            // becomes "12.0".
                            if(newArray.get(i).getPrice().toString().trim().substring(newArray.get(i).getPrice().length() - 1).equals(".")){
                                newArray.get(i).setPrice(newArray.get(i).getPrice() + "0");
                            }
                            if(newArray.get(i).getMarket_price().toString().trim().substring(newArray.get(i).getMarket_price().length() - 1).equals(".")){
                                newArray.get(i).setMarket_price(newArray.get(i).getMarket_price() + "0");
                            }
                            // An empty stock or item_code is filled with "0", so those fields are
                            // never empty in the result.
                            if (TextUtils.isEmpty(newArray.get(i).getStock())) {
                                newArray.get(i).setStock("0");
                            }
                            if (TextUtils.isEmpty(newArray.get(i).item_code)) {
                                newArray.get(i).item_code = "0";
                            }
                            GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean sb = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean();
                            List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean> list = new ArrayList();
                            GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean specNameBean = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean();
                            specNameBean.setValue(newArray.get(i).skuname);
                            list.add(specNameBean);
                            sb.setSpec_name(list);
                            newArray.get(i).setSpec_names(sb);
                        }
                    }
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Reached only when no branch returned early. The caller reads the list from the
                // "moreskuattrs" extra, with result code 200.
                bundle.putSerializable("moreskuattrs", newArray);
                intent.putExtras(bundle);
                setResult(200, intent);
                finish();
            }
        });

        // Checking the box shows the shared rent row and tells the adapter; unchecking hides it.
        // The flag then decides which save branch runs.
        checkLeasePrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rlNewPrice.setVisibility(View.VISIBLE);
                } else {
                    rlNewPrice.setVisibility(View.GONE);
                }
                isPublicLeasePrice = isChecked;
                setSkuAttrsAdapter.setChangeLeasePrice(isChecked);
            }
        });

        // Same pattern for the shared sale-price row, using isPublicPrice and the adapter's price
        // switch.
        checkPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rlPrice.setVisibility(View.VISIBLE);
                } else {
                    rlPrice.setVisibility(View.GONE);
                }
                isPublicPrice = isChecked;
                setSkuAttrsAdapter.setChangePrice(isChecked);
            }
        });
    }

    @Override
    protected void initData() {
        // The list comes from the "attrs" extra. This same object is edited in place and later
        // returned as the result.
        newArray = (ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean>) getIntent().getSerializableExtra("attrs");
        setSkuAttrsAdapter = new SetLeaseSkuAttrsAdapter(this, newArray);
        setSkuAttrsAdapter.setOnRecyclerViewListner(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(setSkuAttrsAdapter);

        // Cleans up the shared daily-rent input after each change. Calls to setText below fire
        // this watcher again with the new text.
        etNewPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString();
                // Empty text skips every check, so clearing the field is always allowed.
                if (s1.length() >= 1) {
                    //只输入了.时在前面补0
                    if (s1.toString().trim().substring(0).equals(".")){
                        // For example, "." becomes "0." with the cursor after both characters. The
                        // call that runs again sees "0." and passes every later check.
                        s1 = "0" + s1;
                        etNewPrice.setText(s1);
                        etNewPrice.setSelection(2);
                    }

                    // Above the limit, the code only shows a toast and keeps the text. The later
                    // trimming checks are skipped for that change.
                    if(!EmptyUtils.isEmpty(s1)&&Double.parseDouble(s1.toString().trim())>99999999.99){
                        ToastUtils.showToastOnlyOnce(SetLeaseMoreAttrActivity.this, "商品售价不能大于99999999.99");
                    }else if (s1.contains(".") && (s1.length() - 1 - s1.toString().indexOf(".")) > 2) {
                        // For example, "12.345" has indexOf(".") = 2 and 6 - 1 - 2 = 3 decimals,
                        // so it is cut to substring(0, 5) = "12.34".
                        s1 = s1.substring(0,
                                s.toString().indexOf(".") + 3);
                        etNewPrice.setText(s1);
                        etNewPrice.setSelection(s1.length());
                        ToastUtils.showToastOnlyOnce(SetLeaseMoreAttrActivity.this, "小数点后只能保留两位");
                    } else if(s1.toString().startsWith("0") && s1.toString().trim().length() > 1 && !s1.toString().substring(1, 2).equals(".")){
                        etNewPrice.setText(s1.substring(1, s1.trim().length()));
                        etNewPrice.setSelection(1);
                    }
                }
            }
        });
    }

    @Override
    public void onDelete(int position) {

    }

    @Override
    public void onChoosePictrue(int position) {
        // The row is remembered here because the upload result arrives later in onActivityResult,
        // after the pick and crop screens.
        this.tempSkuPosition = position;
        UploadFileBus.upLoadDialog(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Crop.REQUEST_CROP://                如果用户在裁切界面取消操作的时候，隐藏的图片当然就不显示了。
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Uploads the cropped file at ImageUtils.cropImageUri together with the app
                    // token. On success, the returned string becomes the images value of row
                    // tempSkuPosition, and the whole list is passed back to the adapter.
                    UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(), "chenggou.file.upload", SellApplication.getInstance().getToken(), this, new HttpSubscriber<String>(SetLeaseMoreAttrActivity.this) {
                        @Override
                        public void onNext(String s) {
                            newArray.get(tempSkuPosition).setImages(s);
                            setSkuAttrsAdapter.setImage(newArray);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.showToast(SetLeaseMoreAttrActivity.this, "上传失败，请重试");
                        }
                    });

                }
                break;
            // On cancel, the file at ImageUtils.imageUriFromCamera is deleted. Otherwise a new
            // crop target is made and a square 1:1 crop of that image starts, and its result comes
            // back as Crop.REQUEST_CROP.
            case 5001:
                if (resultCode == Activity.RESULT_CANCELED) {
                    ImageUtils.deleteImageUri(this, ImageUtils.imageUriFromCamera);
                } else {
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
                    Crop.of(ImageUtils.imageUriFromCamera, ImageUtils.cropImageUri).withAspect(1, 1).asSquare().start(this);
                }
                break;
            // Crops the Uri returned in data into a newly created cropImageUri. The cropped file
            // is then uploaded in the Crop.REQUEST_CROP case.
            case 5002:
                if (resultCode == Activity.RESULT_CANCELED) {
                    //用户取消选择相片
                } else {
                    ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
                    Crop.of(data.getData(), ImageUtils.cropImageUri).withAspect(1, 1).asSquare().start(this);
                }
                break;
            // Applies the batch screen's SKU to every row, copying only its non-empty fields. Its
            // market_price goes into each SKU's price and its price into each SKU's market_price.
            case 100:
                if (data != null) {
                    itemSkuBean = (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean) data.getSerializableExtra("skuinfo");
                    for (int i = 0; i < newArray.size(); i++) {
                        if (!TextUtils.isEmpty(itemSkuBean.getMarket_price())) {
                            newArray.get(i).setPrice(itemSkuBean.getMarket_price());
                        }
                        if (!TextUtils.isEmpty(itemSkuBean.getPrice())) {
                            newArray.get(i).setMarket_price(itemSkuBean.getPrice());
                        }
                        if (!TextUtils.isEmpty(itemSkuBean.getStock())) {
                            newArray.get(i).setStock(itemSkuBean.getStock());
                        }
                        if (!TextUtils.isEmpty(itemSkuBean.item_code)) {
                            newArray.get(i).item_code = itemSkuBean.item_code;
                        }
                    }
                    // Passes the updated list to the adapter so the rows show the batch values.
                    setSkuAttrsAdapter.setImage(newArray);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the matching ViewBinder. It runs after
        // super.onCreate, and view fields stay null until it has run.
        ButterKnife.bind(this);
    }
}
