/*
 * Lets the user edit price, original price, stock, code and picture for a list of SKU beans passed
 * in under "attrs", then returns the list under "moreskuattrs" with result code 200. initData
 * takes the list and builds SetSkuAttrsAdapter over it; results from the batch screen and picture
 * uploads are written into newArray and pushed to the adapter with setImage. Checking checkSku
 * switches to a shared-price mode, in which the two price fields apply to every SKU. The save
 * button either normalises each bean or overwrites its prices, and in both cases attaches the SKU
 * name as the bean's only spec name. Both price fields run a watcher that keeps input to a plain
 * decimal with at most two fraction digits.
 */
package com.renrolix.sell.ui.goods;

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

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.bean.GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean;
import com.renrolix.sell.model.bean.GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean.ItemSkusBean.ItemSkuBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.SetSkuAttrsAdapter;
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

public class SetMoreAttr extends SellBaseActivity implements
		SetSkuAttrsAdapter.onRecyclerViewClickListner {
	@BindView(R.id.action_bar)
	ActionBar actionBar;
	@BindView(R.id.check_sku)
	CheckBox checkSku;
	@BindView(R.id.relative_sku)
	RelativeLayout relativeSku;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.et_new_price)
	EditText etNewPrice;
	@BindView(R.id.rl_new_price)
	RelativeLayout rlNewPrice;
	@BindView(R.id.et_old_price)
	EditText etOldPrice;
	@BindView(R.id.rl_old_price)
	RelativeLayout rlOldPrice;

	private SetSkuAttrsAdapter setSkuAttrsAdapter;

	/**
	 * Row whose picture button was tapped. It is stored by onChoosePictrue and read only when the
	 * cropped upload succeeds, so a later tap before the upload ends sends the image to that later
	 * row.
	 */
	private int tempSkuPosition;

	/**
	 * Mirrors the checkSku state and chooses which branch the save button runs.
	 */
	boolean isPublic = false;
	private ItemSkuBean itemSkuBean;
	private ArrayList<String> attrname;

	/**
	 * The list shown by the adapter; every edit made on this screen is written into it.
	 */
	ArrayList<ItemSkuBean> newArray;
	@Override
	protected void initUI() {
		setContentView(R.layout.activity_setsku_attr);
		actionBar.setTitleText("设置单品参数");
		actionBar.setTitleViewVisibility(true);

		actionBar.addLeftImageView(R.drawable.header_back);
		actionBar.setLeftViewListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		actionBar.addRightTextView(R.string.save);

		actionBar.addRight2TextView(R.string.batch);

		actionBar.setRight2TextListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("goodstype", "new");
				// Request code 100 is the case onActivityResult handles to apply the batch values
				// to all rows.
				JumperUtils.JumpToForResult(SetMoreAttr.this, BatchSetAttrActivity.class, 100, bundle);
			}
		});

		actionBar.setRightTextListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isPublic) {
					// Per-row mode: an empty price, market price, stock or item code becomes "0",
					// and a price ending in a dot gets a "0" appended, so "12." is saved as
					// "12.0". The empty checks run first, so the last-character check never sees
					// an empty string.
					for (int i = 0; i < newArray.size(); i++) {
						if (TextUtils.isEmpty(newArray.get(i).getPrice())) {
							newArray.get(i).setPrice("0");
						}
						   if(TextUtils.isEmpty(newArray.get(i).getMarket_price())){
							newArray.get(i).setMarket_price("0");
						  }



						if (newArray.get(i).getPrice().toString().trim().substring(newArray.get(i).getPrice().length()-1).equals(".")){
							//0.
							newArray.get(i).setPrice(newArray.get(i).getPrice()+"0");
						}

						if (newArray.get(i).getMarket_price().toString().trim().substring(newArray.get(i).getMarket_price().length()-1).equals(".")){
							//0.
							newArray.get(i).setMarket_price(newArray.get(i).getMarket_price()+"0");
						}

						if (TextUtils.isEmpty(newArray.get(i).getStock())) {
							newArray.get(i).setStock("0");
						}

						if (TextUtils.isEmpty(newArray.get(i).item_code)) {
							newArray.get(i).item_code = "0";
						}

						// On every save, a fresh SpecNamesBean holding one SpecNameBean with the
						// row's skuname replaces any earlier spec names.
						ItemSkusBean.ItemSkuBean.SpecNamesBean sb = new ItemSkusBean.ItemSkuBean.SpecNamesBean();
						List<ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean> list = new ArrayList<>();
						ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean specNameBean = new ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean();
						specNameBean.setValue(newArray.get(i).skuname);
						list.add(specNameBean);
						sb.setSpec_name(list);
						newArray.get(i).setSpec_names(sb);
					}
				}else{
					// Shared mode: both fields must be non-empty, otherwise a toast is shown and
					// nothing is returned. Their text then overwrites the price and market price
					// of every row, while stock and item code are left as they are.
					if (TextUtils.isEmpty(etNewPrice.getText().toString())){
						ToastUtils.showToast("请输入售价");
						return;
					}
					if (TextUtils.isEmpty(etOldPrice.getText().toString())) {
						ToastUtils.showToast("请输入原价");
						return;
					}



					for (int i = 0; i < newArray.size(); i++) {
						newArray.get(i).setPrice(etNewPrice.getText().toString());
						newArray.get(i).setMarket_price(etOldPrice.getText().toString());

						ItemSkusBean.ItemSkuBean.SpecNamesBean sb = new ItemSkusBean.ItemSkuBean.SpecNamesBean();
						List<ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean> list = new ArrayList<>();
						ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean specNameBean = new ItemSkusBean.ItemSkuBean.SpecNamesBean.SpecNameBean();
						specNameBean.setValue(newArray.get(i).skuname);
						list.add(specNameBean);
						sb.setSpec_name(list);
						newArray.get(i).setSpec_names(sb);
					}
				}
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// The caller reads the list back from the "moreskuattrs" extra of result code 200.
				bundle.putSerializable("moreskuattrs", newArray);
				intent.putExtras(bundle);
				setResult(200, intent);
				finish();
			}
		});

		checkSku.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					rlNewPrice.setVisibility(View.VISIBLE);
					rlOldPrice.setVisibility(View.VISIBLE);
				} else {
					rlNewPrice.setVisibility(View.GONE);
					rlOldPrice.setVisibility(View.GONE);
				}
				// The flag is updated on every toggle and passed on to the adapter through
				// setChangeUI, so the adapter must already exist when the box is toggled.
				isPublic = isChecked;
				setSkuAttrsAdapter.setChangeUI(isChecked);
			}
		});
	}

	@Override
	protected void initData() {

		// The caller must supply an ArrayList of ItemSkuBean under "attrs"; the cast is unchecked.
		newArray = (ArrayList<ItemSkuBean>) getIntent().getSerializableExtra("attrs");

		setSkuAttrsAdapter = new SetSkuAttrsAdapter(SetMoreAttr.this, newArray);

		setSkuAttrsAdapter.setOnRecyclerViewListner(this);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(setSkuAttrsAdapter);




		etNewPrice.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// Worked cases: "." becomes "0." with the cursor after the zero; "12.345" is cut
				// to "12.34" with a toast; "05" becomes "5". Each setText runs this watcher again
				// on the new text, so the rules keep applying until the text is stable.
				String price = s.toString();


				if (price.length()>=1) {
				   // substring(0) is the whole trimmed text, so this matches only when the field
				   // holds a lone dot.
				   if (price.toString().trim().substring(0).equals(".")){
					   //.0
					   price="0"+price;
					   etNewPrice.setText(price);
					   etNewPrice.setSelection(2);
				   }

				   // A value above 99999999.99 only raises a toast; the text is left in the field.
				   if (!EmptyUtils.isEmpty(price)&&Double.parseDouble(price.toString().trim())>99999999.99){
					   ToastUtils.showToastOnlyOnce(SetMoreAttr.this,"商品售价不能大于99999999.99");

				   }else if (price.contains(".") && price.length() - 1 - price.toString().indexOf(".") > 2) {

                       // Keeps the dot and two digits after it. For "3.14159" the dot is at index
                       // 1, so substring(0, 4) gives "3.14".
                       price = price.substring(0, s.toString().indexOf(".") + 3);
                       etNewPrice.setText(price);
                       etNewPrice.setSelection(price.length());
                       ToastUtils.showToastOnlyOnce(SetMoreAttr.this,"小数点后只能保留两位");

                   } else if (price.toString().startsWith("0")&& price.toString().trim().length() > 1 && !price.toString().substring(1, 2).equals(".")) {
					   // A leading zero followed by anything other than a dot is dropped, so "007"
					   // becomes "07" and then, when the watcher runs again, "7".
					   etNewPrice.setText(price.substring(1, price.trim().length()));
					   etNewPrice.setSelection(1);
				   }
				}

			}
		});



		// Same rules as the sale price watcher, applied to the original price field, including the
		// same over-limit toast text.
		etOldPrice.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				String price = s.toString();



				if (price.length()>=1) {
					if (price.toString().trim().substring(0).equals(".")){
						//.0
						price="0"+price;
						etOldPrice.setText(price);
						etOldPrice.setSelection(2);
					}

					if (!EmptyUtils.isEmpty(price)&&Double.parseDouble(price.toString().trim())>99999999.99){
						ToastUtils.showToastOnlyOnce(SetMoreAttr.this,"商品售价不能大于99999999.99");

					}else if (price.contains(".") && price.length() - 1 - price.toString().indexOf(".") > 2) {

						price = price.substring(0, s.toString().indexOf(".") + 3);
						etOldPrice.setText(price);
						etOldPrice.setSelection(price.length());
						ToastUtils.showToastOnlyOnce(SetMoreAttr.this,"小数点后只能保留两位");

					} else if (price.toString().startsWith("0")&& price.toString().trim().length() > 1 && !price.toString().substring(1, 2).equals(".")) {
						etOldPrice.setText(price.substring(1, price.trim().length()));
						etOldPrice.setSelection(1);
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
		// Remembers the row before opening the upload dialog; the Crop.REQUEST_CROP result uses it
		// to decide which bean receives the image.
		tempSkuPosition = position;
		UploadFileBus.upLoadDialog(SetMoreAttr.this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 100:
				if (data != null) {
					// Batch result: only the non-empty fields of the returned bean overwrite every
					// row. For example, a batch price of "9.9" with a blank stock sets all prices
					// to "9.9" and keeps each row's stock.
					itemSkuBean = (ItemSkuBean) data.getSerializableExtra("skuinfo");
					for (int i = 0; i < newArray.size(); i++) {
						if (!TextUtils.isEmpty(itemSkuBean.getPrice())) {
							newArray.get(i).setPrice(itemSkuBean.getPrice());
						}
						if (!TextUtils.isEmpty(itemSkuBean.getMarket_price())) {
							newArray.get(i).setMarket_price(itemSkuBean.getMarket_price());
						}
						if (!TextUtils.isEmpty(itemSkuBean.getStock())) {
							newArray.get(i).setStock(itemSkuBean.getStock());
						}
						if (!TextUtils.isEmpty(itemSkuBean.item_code)) {
							newArray.get(i).item_code = itemSkuBean.item_code;
						}
					}
					setSkuAttrsAdapter.setImage(newArray);
				}
				break;

			case 5001:
				// A cancelled request deletes the image at imageUriFromCamera; otherwise that
				// image is cropped to a 1:1 square into a new cropImageUri.
				if (resultCode == RESULT_CANCELED) {
					ImageUtils.deleteImageUri(this, ImageUtils.imageUriFromCamera);
				} else {
					// 剪切图片
					ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
					Crop.of(ImageUtils.imageUriFromCamera, ImageUtils.cropImageUri).withAspect(1, 1).asSquare().start(this);
				}
				break;
			//本地资源选取图片
			case 5002:
				// The picked image's Uri comes from data.getData() and is cropped the same way
				// into a fresh cropImageUri.
				if (resultCode != RESULT_CANCELED) {
					// 剪切图片
					ImageUtils.cropImageUri = ImageUtils.createImagePathUri(this);
					Crop.of(data.getData(), ImageUtils.cropImageUri).withAspect(1, 1).asSquare().start(this);
				}
				break;
			case Crop.REQUEST_CROP://裁剪成功
				if (resultCode == RESULT_OK && data != null) {
					// The cropped file at cropImageUri is uploaded with the session token. The
					// string passed to onNext is stored as the images of row tempSkuPosition, and
					// the list is then redrawn.
					UploadFileBus.uploadAvatar(ImageUtils.cropImageUri.getPath(),
									"chenggou.file.upload",
									SellApplication.getInstance().getToken(), this,
									new HttpSubscriber<String>(this) {
										@Override
										public void onNext(String s) {
											newArray.get(tempSkuPosition).setImages(s);
											setSkuAttrsAdapter.setImage(newArray);
										}

										@Override
										public void onError(Throwable e) {
											// The base error handling runs first, then the user
											// sees a retry toast; the row's image is left
											// unchanged.
											super.onError(e);
											ToastUtils.showToast(SetMoreAttr.this, "上传失败，请重试");
										}
									});
				}
				break;
		}
	}
}
