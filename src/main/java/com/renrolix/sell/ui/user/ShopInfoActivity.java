/*
 * Shows one shop's details and, depending on the "type" extra, lets the user edit them, claim the
 * shop, or only view them. initData reads the shop id, the type and the cached company id, and
 * sets which rows are clickable and visible. It then calls getShopinfo, which fills the text views
 * from the server, and an "UPDATEINFO" event reloads them the same way. Category and location
 * edits finish in onActivityResult, which sends them with turntoUpdateShopinfo or
 * turntoUpdateShopaddress. The fields content, secondeId and the location fields carry values from
 * those results into the update requests.
 */
package com.renrolix.sell.ui.user;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.LocationBean;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.bean.ShopConfirmBean;
import com.renrolix.sell.model.bean.ShopListBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.goods.GoodsCategoryFirstActivity;
import com.renrolix.sell.ui.netstore.ChangeShopInfoActivity;
import com.renrolix.sell.ui.netstore.ClaimSearchLocationActivity;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ShopInfoActivity extends SellBaseActivity {
	@BindView(R.id.action_bar)
	ActionBar actionBar;

	@BindView(R.id.tv_order_num)
	TextView tvOrderNum;
	@BindView(R.id.tv_shop_name)
	TextView tvShopName;
	@BindView(R.id.rl_select)
	RelativeLayout rlSelect;
	@BindView(R.id.rl_location)
	RelativeLayout rlLocation;
	@BindView(R.id.rl_add_time)
	RelativeLayout rlAddTime;
	@BindView(R.id.rl_claim_time)
	RelativeLayout rlClaimTime;

	@BindView(R.id.rl_shop_name)
	RelativeLayout rlShopName;
	@BindView(R.id.rl_shop_phone)
	RelativeLayout rlShopPhone;
	@BindView(R.id.tv_classify)
	TextView tvClassify;
	@BindView(R.id.rl_shop_address)
	RelativeLayout rlShopAddress;

	@BindView(R.id.tv_shop_phone)
	TextView tvShopPhone;
	@BindView(R.id.tv_shop_location)
	TextView tvShopLocation;
	@BindView(R.id.tv_shop_address)
	TextView tvShopAddress;
	@BindView(R.id.tv_shop_addtime)
	TextView tvShopAddtime;
	@BindView(R.id.tv_shop_claimtime)
	TextView tvShopClaimtime;
	@BindView(R.id.tv_add)
	TextView tvAdd;
	@BindView(R.id.rl_claim_type)
	RelativeLayout rlClaimType;

	/**
	 * Request code for the category picker, matched in onActivityResult. The location picker uses
	 * 2003 instead.
	 */
	public static final int REQUESTCODE = 100;
	private String shopId;
	private String type;
	/**
	 * content is sent with every turntoUpdateShopinfo call and secondeId with the category update,
	 * so both start empty rather than null.
	 */
	private String content = "";
	private String secondeId = "";
	private List<ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean> shops;
	private String companyid;
	/**
	 * These are filled from the location picker result. turntoUpdateShopaddress reads longitude
	 * and latitude from these fields; they are not passed to it.
	 */
	private String address;
	private String city;
	private String province;
	private String area;
	private String town;
	private String latitude;
	private String longitude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Butter Knife searches the activity's current content view, so the layout must already be
		// set when this runs. Any missing id makes the bind throw.
		ButterKnife.bind(this);
	}

	@Override
	protected void initUI() {
		setContentView(R.layout.activity_shop_info);
		actionBar.setTitleText("店铺信息");
		actionBar.setTitleViewVisibility(true);
		actionBar.addLeftImageView(R.drawable.header_back);
		actionBar.setLeftViewListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void initData() {
		shopId = getIntent().getStringExtra("shopid");
		type = getIntent().getStringExtra("type");
		companyid = SellApplication.getACache().getAsString("company_id");
		// Claim time starts hidden, and only type "2" shows it again.
		rlClaimTime.setVisibility(View.GONE);
		// type decides the mode. "1" marks the editable rows with an arrow icon and makes them
		// clickable. "3" locks the rows and shows the add button that claims the shop. "2" locks
		// the rows and shows the claim time. Any other value leaves clickability as the layout
		// sets it.
		if (type.equals("1")) {
			setPic(tvShopName);
			setPic(tvShopPhone);
			setPic(tvClassify);
			setPic(tvShopLocation);
			setPic(tvShopAddress);
			setClick(true);
			rlClaimType.setVisibility(View.VISIBLE);
		} else if (type.equals("3")) {
			setClick(false);
			rlClaimType.setVisibility(View.VISIBLE);
			tvAdd.setVisibility(View.VISIBLE);
			// Without a cached company id, the claim is sent at once. Otherwise the company's
			// first page of five shops is fetched first, and the claim follows from getShopList's
			// response. The id is read from the cache again at click time.
			tvAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (TextUtils.isEmpty(companyid)) {
						turntoClaimShop(shopId);
					} else {
						getShopList(1, 5, SellApplication.getACache().getAsString("company_id"));
					}
				}
			});

		} else if (type.equals("2")) {
			rlClaimTime.setVisibility(View.VISIBLE);
			setClick(false);
		}
		getShopinfo();
	}

	/**
	 * Only the five edit rows change. The add-time and claim-time rows keep the layout's setting,
	 * and onClick ignores every row for types "2" and "3".
	 */
	private void setClick(boolean flag) {
		rlSelect.setClickable(flag);
		rlLocation.setClickable(flag);
		rlShopName.setClickable(flag);
		rlShopPhone.setClickable(flag);
		rlShopAddress.setClickable(flag);
	}

	/**
	 * Reloads the details when an event with this tag and a String payload is posted. The payload
	 * itself is not used.
	 */
	@Subscriber(tag = "UPDATEINFO")
	public void UPDATEINFO(String message) {
		getShopinfo();
	}

	// 认领店铺
	private void turntoClaimShop(String id) {
		// Success needs number_result to parse to a number above zero. In that case the shop id is
		// posted under the "CLAIMSUCCESS" tag and the screen closes. A present error_response adds
		// its own failure toast, separate from the number check.
		subscribe(StringHttp.getInstance().turnToClaimShop(id), new HttpSubscriber<PackResponse>() {
			@Override
			public void onNext(PackResponse pac) {
				if (pac != null) {
					if (pac.number_result_response != null) {
						if (!TextUtils.isEmpty(pac.number_result_response.number_result)
								&& Integer.parseInt(pac.number_result_response.number_result) > 0) {
							ToastUtils.showToast("认领商户成功");
							EventBus.getDefault().post(shopId, "CLAIMSUCCESS");
							finish();
						} else {
							ToastUtils.showToast("抱歉，未认领成功");
						}
					}
					if (pac.error_response != null) {
						ToastUtils.showToast("抱歉，未认领成功");
					}
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				ToastUtils.showToast("请检查您的网络");
			}
		});
	}


	/**
	 * 获取店铺信息
	 */
	private void getShopinfo() {
		// Unlike turntoClaimShop, this subscribes directly rather than through the base subscribe
		// helper. Nothing is shown if the response, its get_shop_response or its shop is null.
		StringHttp.getInstance().turnToGetShopInfo(shopId).subscribe(new HttpSubscriber<ShopConfirmBean>() {
			@Override
			public void onNext(ShopConfirmBean shopConfirmBean) {
				if (shopConfirmBean != null && shopConfirmBean.getGet_shop_response() != null && shopConfirmBean.getGet_shop_response().getShop() != null) {
					ShopConfirmBean.GetShopResponseBean.ShopBean shop = shopConfirmBean.getGet_shop_response()
						.getShop();
					tvShopName.setText(shop.getTitle());
					String itemname = "";
					if (shop.getMain_item_cats() != null && shop.getMain_item_cats().getMain_item_cat() != null) {
						// Each category name is followed by " > ". For names A and B the string
						// becomes "A > B > ", and dropping the last two characters displays "A > B
						// ".
						for (int i = 0; i < shop.getMain_item_cats().getMain_item_cat().size(); i++) {
							itemname +=
								shop.getMain_item_cats().getMain_item_cat().get(i).getCat_name() + " > ";
						}
					}
					if (!TextUtils.isEmpty(itemname) && itemname.length() > 0) {
						tvClassify.setText(itemname.substring(0, itemname.length() - 2));
					}
					// A non-empty virtual_category replaces the joined category path.
					if (!TextUtils.isEmpty(shop.virtual_category)) {
						tvClassify.setText(shop.virtual_category);
					}

					tvShopPhone
						.setText(TextUtils.isEmpty(shop.getPhone().toString()) ? "" : shop.getPhone().toString());
					// Location reads province, city, area, town, in that order. A null or empty
					// part adds nothing.
					tvShopLocation.setText((TextUtils.isEmpty(shop.province) ? "" : shop.province) + (TextUtils
						.isEmpty(shop.city) ? "" : shop.city) + (TextUtils.isEmpty(shop.area) ? "" : shop.area) + (TextUtils
						.isEmpty(shop.town) ? "" : shop.town));
					tvShopAddress.setText(EmptyUtils.isEmpty(shop.getAddress().toString()) ? "" : shop.getAddress().toString());
					tvShopAddtime.setText(EmptyUtils.isEmpty(shop.getCreate_time()) ? "" : shop.getCreate_time());
					// An empty claim_time shows a fixed label instead of a time.
					tvShopClaimtime.setText(EmptyUtils.isEmpty(shop.claim_time) ? "被认领" : shop.claim_time);
				}
			}
		});
	}

	/**
	 * Puts the icon to the right of the text with 10 pixels of padding. It marks the editable rows
	 * in type "1".
	 */
	public void setPic(TextView tv) {
		Drawable drawable = getResources().getDrawable(R.drawable.icon_42);
		// 这一步必须要做,否则不会显示.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		// setCompoundDrawables draws with the bounds already on the drawable, which is why they
		// are set to its minimum size first.
		tv.setCompoundDrawables(null, null, drawable, null);
		tv.setCompoundDrawablePadding(10);
	}

	/**
	 * One handler serves all seven rows. rl_add_time and rl_claim_time have no case below, so
	 * clicks on them do nothing.
	 */
	@OnClick({R.id.rl_shop_name, R.id.rl_select, R.id.rl_shop_phone, R.id.rl_location, R.id.rl_shop_address, R.id.rl_add_time, R.id.rl_claim_time})
	public void onClick(View view) {
		// Types "2" and "3" are view-only, so clicks are ignored here even for rows that setClick
		// does not lock.
		if (type.equals("2") || type.equals("3")) {
			return;
		}
		Bundle bundle = new Bundle();
		switch (view.getId()) {
			case R.id.rl_select:
				goToChooseCategory("0");
				break;
			case R.id.rl_location:
				// The location picker answers under 2003, which onActivityResult handles.
				JumperUtils.JumpToForResult(this, ClaimSearchLocationActivity.class, 2003);
				break;
			case R.id.rl_shop_name:
				// Name, phone and address edits share one screen. It tells them apart by
				// changetype and is seeded with the text currently shown. No result is awaited
				// here.
				bundle.putString("changetype", "changename");
				bundle.putString("shopid", shopId);
				bundle.putString("content", tvShopName.getText()
					.toString());
				JumperUtils.JumpTo(this, ChangeShopInfoActivity.class, bundle);
				break;
			case R.id.rl_shop_phone:
				bundle.putString("changetype", "changephone");
				bundle.putString("shopid", shopId);
				bundle.putString("content", tvShopPhone.getText()
					.toString());
				JumperUtils.JumpTo(this, ChangeShopInfoActivity.class, bundle);
				break;
			case R.id.rl_shop_address:
				bundle.putString("changetype", "changeaddress");
				bundle.putString("shopid", shopId);
				bundle.putString("content", tvShopAddress.getText()
					.toString());
				JumperUtils.JumpTo(this, ChangeShopInfoActivity.class, bundle);
				break;
		}
	}

	//修改类目
	private void goToChooseCategory(String cat_item) {
		Bundle bundle = new Bundle();
		bundle.putString("cat_item", cat_item);
		// Its results return to onActivityResult under REQUESTCODE.
		JumperUtils.JumpToForResult(this, GoodsCategoryFirstActivity.class, REQUESTCODE, bundle);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQUESTCODE:
				// content is cleared first. A 200 result therefore sends an empty content with the
				// update, while a 2005 result sends the returned text.
				content = "";
				if (resultCode == 200) {
					// A 200 result carries a "result" bundle with the first and second level names
					// and the second level id. The first level id is read but not kept.
					Bundle bundleExtra = data.getBundleExtra("result");
					String first = bundleExtra.getString("first");
					bundleExtra.getString("firstId");
					String seconde = bundleExtra.getString("seconde");
					secondeId = bundleExtra.getString("secondeId");
					tvClassify.setText(first + " > " + seconde);
				} else if (resultCode == 2005) {
					//更改类目
					if (data != null) {
						content = data.getStringExtra("addmainitemresult");
						tvClassify.setText(TextUtils.isEmpty(content) ? "" : content);
					}
				}
				// The update runs only for results 200 and 2005. It reuses whatever
				// secondeId and content hold at that point.
				if (resultCode == 200 || resultCode == 2005) {
					turntoUpdateShopinfo(shopId,"",secondeId,"","","");
				}
				break;
			case 2003:
				//重新定位地址返回
				if (data != null) {
					// The picker returns a LocationBean whose addresses part supplies the region,
					// the coordinates and the title.
					LocationBean bean = (LocationBean) data.getSerializableExtra("bean");
					if (bean != null) {
						address = bean.addresses.address;
						province = bean.addresses.province;
						city = bean.addresses.city;
						area = bean.addresses.area;
						town = bean.addresses.town;
						latitude = bean.addresses.latitude;
						longitude = bean.addresses.longitude;
						// This shows province, city, area, the order getShopinfo uses, without
						// the town.
						tvShopLocation.setText(province + city + area);
						tvShopAddress.setText(TextUtils.isEmpty(bean.addresses.title) ? "" : bean.addresses.title);
						// The fields must be set before this call, because turntoUpdateShopaddress
						// reads longitude and latitude from them. Two separate requests follow,
						// one for region and coordinates and one for the address title, each with
						// its own toast.
						turntoUpdateShopaddress(shopId, province, city, area, town);
					    turntoUpdateShopinfo(shopId,"","","",tvShopAddress.getText().toString(),"");
					}

				}
				break;
			default:
				break;
		}
	}

	//获取店铺列表
	public void getShopList(int pagenum, int pagesize, String companyid) {
		// Page number and size are sent as strings, and the last search argument is empty.
		StringHttp.getInstance().searchShop(pagenum + "", pagesize + "", companyid, "").subscribe(new HttpSubscriber<ShopListBean>() {
			@Override
			public void onNext(ShopListBean shopListBean) {
				if (shopListBean != null) {
					if (shopListBean.getSearch_shop_response() != null) {
						shops = shopListBean.getSearch_shop_response().getShops().getShop();
					}
					// The claim runs whenever a response object arrives, whether or not it held a
					// shop list.
					turntoClaimShop(shopId);
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				ToastUtils.showToast("请检查您的网络");
			}
		});


	}

	//修改店铺信息
	public void turntoUpdateShopinfo(String shopid, String title, String maincategoryid, String phone, String address, String location) {
		// Besides its arguments, the request always sends the fixed "0" and the current content
		// field. Callers pass empty strings for the parts not being edited. Only a bool_result of
		// exactly "true" counts as success.
		StringHttp.getInstance().turntoUpdateShopinfo(shopid, title, maincategoryid, phone, address, "0", location, content).subscribe(new HttpSubscriber<UserResponse>() {
			@Override
			public void onNext(UserResponse response) {
				if (response != null && response.bool_result_response != null && !TextUtils.isEmpty(response.bool_result_response.bool_result) && "true".equals(response.bool_result_response.bool_result)) {
					ToastUtils.showToast("修改成功");
				} else {
					ToastUtils.showToast("修改失败，请重试");
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				ToastUtils.showToast("请检查您的网络");
			}
		});
	}
	//修改店铺地址
	public void turntoUpdateShopaddress(String shopid, String province, String city, String area, String town) {
		// Coordinates are joined as longitude then latitude, so 120.1 and 30.2 become
		// "120.1,30.2". The response is judged the same way as in turntoUpdateShopinfo.
		StringHttp.getInstance().updateShopaddress(shopid, province, city, area, town, longitude + "," + latitude, "0").subscribe(new HttpSubscriber<UserResponse>() {
			@Override
			public void onNext(UserResponse response) {
				if (response != null && response.bool_result_response != null && !TextUtils.isEmpty(response.bool_result_response.bool_result) && "true".equals(response.bool_result_response.bool_result)) {
					ToastUtils.showToast("修改成功");
				} else {
					ToastUtils.showToast("修改失败，请重试");
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				ToastUtils.showToast("请检查您的网络");
			}
		});
	}
}
