/*
 * Lets the user pick areas from a two-level list of top-level entries and their sub-entries, then
 * returns the picks to the caller. The top level is fetched when the screen starts. A group's
 * children are fetched the first time the group is checked or clicked, and they are cached in
 * mChild_list under the parent id. The adapter's callbacks check_first, check_second and
 * check_item flip check flags on the shared bean objects and refresh the list. Ids passed in by
 * the caller pre-check matching entries, and the right-hand finish button gathers the checked
 * entries into the "area" result.
 */
package com.renrolix.sell.ui.netstore;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.AreaResponseBean;
import com.renrolix.sell.model.bean.AreaTransferBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.AreaChoiceAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaChoiceActivity extends SellBaseActivity implements
		AreaChoiceAdapter.OnExpandableListener {
	@BindView(R.id.action_bar)
	ActionBar actionBar;
	@BindView(R.id.area_main)
	ExpandableListView areaMain;
	@BindView(R.id.activity_area_choice)
	RelativeLayout activityAreaChoice;
	@BindView(R.id.net_load_pic)
	LoadingFrameView netLoadPic;
	/**
	 * Maps each top-level id to its children. A missing key means the group is not fetched yet,
	 * while an empty list means it was fetched and has no children, so callers test for null
	 * rather than for emptiness.
	 */
	private Map<String, List<AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean>> mChild_list;
	private AreaChoiceAdapter adapter;
	/**
	 * Top-level entries in display order; every group position passed to the callbacks indexes
	 * into this list.
	 */
	private List<AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean> mList;
	/**
	 * Preset ids from the "city" extra, used only when type is "freight"; listFree plays the same
	 * part for "free_city" and "free".
	 */
	private ArrayList<String> listFreight;
	private List<AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean> city;
	private ArrayList<String> listFree;
	final int RESULT_CODE=101;//区域标签的返回码
	/**
	 * Selects which preset list pre-checks entries; with any other value nothing is pre-checked.
	 */
	private String type;

	@Override
	protected void initUI() {
		setContentView(R.layout.activity_area_choice);
		actionBar.setTitleText("选择地区");
		actionBar.setTitleViewVisibility(true);
		actionBar.addLeftImageView(R.drawable.header_back);
		actionBar.setLeftImageVisibility(true);
		actionBar.setLeftViewListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AreaChoiceActivity.this.finish();
			}
		});
		actionBar.addRightTextView(R.string.finish);
		// The adapter is built on these same two instances, so later code fills them in place and
		// must not replace them.
		mList = new ArrayList<>();
		mChild_list = new HashMap<>();
	}

	@Override
	protected void initData() {
		getCityList();
		listFreight = getIntent().getStringArrayListExtra("city");
		listFree = getIntent().getStringArrayListExtra("free_city");
		type = getIntent().getStringExtra("type");
		LogUtils.e("type",type);
		LogUtils.e("sss",listFreight);
		LogUtils.e("iii",listFree);

		// A checked top-level entry is returned by its own id alone, standing for its whole group.
		// For an unchecked one, only the checked children of a loaded group are returned. E.g. A
		// checked with five children, plus B unchecked with only B2 checked, gives [A, B2].
		actionBar.setRightTextListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<AreaTransferBean> areas = new ArrayList<>();
				for (int i = 0; i < mList.size(); i++) {
					boolean check = mList.get(i).isCheck();
					//判断第一级是否选中，选中就把第一级的id传回去
					if (check) {
						String id = mList.get(i).getId();
						String name = mList.get(i).getName();
						AreaTransferBean bean=new AreaTransferBean(name,id);
						areas.add(bean);
					} else {
						//如果第一级没有选中，则判断第二级的多选情况
						List<AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean> cityBeen = mChild_list.get(mList.get(i)
								.getId());
						//下一级未加载时为null，加载过才做操作
						if (cityBeen != null) {
							//遍历所有下一级，添加被选中的
							for (int j = 0; j < cityBeen.size(); j++) {
								boolean child_check = cityBeen.get(j).isCheck();
								if (child_check) {
									String child_name = mChild_list.get(mList.get(i)
											.getId()).get(j).getName();
									String child_id = mChild_list.get(mList.get(i)
											.getId()).get(j).getId();
									AreaTransferBean bean=new AreaTransferBean(child_name,child_id);
									areas.add(bean);
								}
							}
						}
					}
				}
				// The list is sent back under "area" with result code 101. The back arrow finishes
				// without setting any result.
				Intent intent=new Intent();
				intent.putExtra("area",areas);
				setResult(RESULT_CODE,intent);
				AreaChoiceActivity.this.finish();
			}
		});

	}

	private void getCityList() {
		netLoadPic.setProgressShown(true);
		// Parent id "0" asks for the top-level list; the group callbacks pass a top-level id to
		// get its children.
		subscribe(StringHttp.getInstance().getCityList("0"), new HttpSubscriber<AreaResponseBean>() {
			@Override
			public void onNext(AreaResponseBean areaResponseBean) {
				city = areaResponseBean
						.getGet_cities_response()
						.getCities()
						.getCity();//获取到一级列表
				// If the top-level list is missing or empty, the loading view is left as it is and
				// no adapter is created.
				if (city != null && city.size() > 0) {
					netLoadPic.delayShowContainer(true);
					mList.addAll(city);
					if (mList != null && mList.size() > 0 && mChild_list != null) {

						// Checks each top-level entry whose id appears in the preset list for the
						// current type; at finish that entry is returned by its own id.
						for (int i = 0; i < city.size(); i++) {
							String id = city.get(i).getId();
							if (type.equals("freight")){
								for (int j = 0; j <listFreight.size() ; j++) {
									String freightId = listFreight.get(j);
									if (id.equals(freightId)) {
										city.get(i).setCheck(true);
									}
								}
							}else if (type.equals("free")){
								for (int j = 0; j < listFree.size(); j++) {
									if (id.equals(listFree.get(j))) {
										city.get(i).setCheck(true);
									}
								}
							}
						}

						// 数据初始化完成之后，再new adapter，并绑定监听
						adapter = new AreaChoiceAdapter(
								AreaChoiceActivity.this, mList, mChild_list);
						areaMain.setAdapter(adapter);
						adapter.setOnExpandableListener(AreaChoiceActivity.this);
					} else {
						ToastUtils.showToast("请重新加载数据");
					}

				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// On failure the loading view shows an error, and clicking it reruns the whole
				// top-level load; isFastClick filters out rapid repeat taps.
				netLoadPic.setErrorShown(true, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!ToastUtils.isFastClick()) {
							getCityList();
						}
					}
				});
			}
		});
	}

	/**
	 * Toggles a top-level entry and gives all its children the new state, fetching the children
	 * first if the group was never loaded. It then expands the group if it is collapsed, but never
	 * collapses it.
	 */
	@Override
	public void check_first(final int position) {
		LogUtils.e("111","11111111");
		final String id = mList.get(position).getId();
		List<AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean> children = mChild_list.get(mList.get(position).getId());
		if (children == null) {
			// On this path the toggle waits until the children arrive, so a failed request leaves
			// the entry unchanged and caches nothing, and a later tap tries again.
			subscribe(StringHttp.getInstance().getCityList(id), new HttpSubscriber<AreaResponseBean>(this, true) {
				@Override
				public void onNext(AreaResponseBean areaResponseBean) {
					if (areaResponseBean != null) {
						if (areaResponseBean.getGet_cities_response() != null) {
							if (areaResponseBean.getGet_cities_response().getCities() != null) {
								List<AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean> childCities = areaResponseBean
										.getGet_cities_response()
										.getCities()
										.getCity();
								// 选中父级就把父级和它子级全选中，取消选中就取消父级和它所有子级
								mList.get(position).setCheck(
										!mList.get(position).isCheck());
								boolean check = mList.get(position).isCheck();
								if (check) {
									if (childCities != null && childCities.size() > 0) {
										for (int i = 0; i < childCities.size(); i++) {
											childCities.get(i).setCheck(true);
										}
										mChild_list.put(id, childCities);
									} else {
										mChild_list.put(id, new ArrayList<>());
									}
								} else {
									// When the group is unchecked, freshly loaded children are
									// stored with whatever flags they arrived with; none are
									// cleared.
									if (childCities != null && childCities.size() > 0) {
										mChild_list.put(id, childCities);
									} else {
										mChild_list.put(id, new ArrayList<>());
									}
								}
								if (!areaMain.isGroupExpanded(position)) {
									areaMain.expandGroup(position);
								}
								if (mChild_list != null && mChild_list.size() > 0) {
									adapter.notifyDataSetChanged();
								}
							}
						}
					}
				}

				@Override
				public void onError(Throwable e) {
					super.onError(e);
					ToastUtils.showToast("数据加载失败，请重试");
				}
			});
		} else {
			// On the cached path every child takes the parent's new state. E.g. checking a group
			// of three marks all three, and unchecking it clears all three.
			mList.get(position).setCheck(
					!mList.get(position).isCheck());
			boolean check = mList.get(position).isCheck();
			if (check) {
				for (int i = 0; i < children.size(); i++) {
					children.get(i).setCheck(true);
				}
			} else {
				for (int i = 0; i < children.size(); i++) {
					children.get(i).setCheck(false);
				}
			}
			mChild_list.put(id, children);
			if (!areaMain.isGroupExpanded(position)) {
				areaMain.expandGroup(position);
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Toggles one child, then syncs the parent. flag becomes true as soon as any child is
	 * unchecked. With the parent checked and all four children checked, unchecking one sets flag
	 * and unchecks the parent. With the parent unchecked, checking the last unchecked child leaves
	 * flag false and checks the parent.
	 */
	@Override
	public void check_second(int groupPosition, int childPosition) {
		AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean cityBean = mList.get(groupPosition);
		// Expects the group's children to be cached already under the parent's id.
		List<AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean> cityBeens = mChild_list.get(cityBean.getId());
		cityBeens.get(childPosition).setCheck(!cityBeens.get(childPosition)
				.isCheck());
		boolean flag = false;
		for (int i = 0; i < cityBeens.size(); i++) {
			if (!cityBeens.get(i).isCheck()) {
				flag=true;
				break;
			}
		}
		if (cityBean.isCheck()) {
			//一级选中时，有子级取消选中，一级就取消选中
			if (flag) {
				cityBean.setCheck(false);
			}
		} else {
			//一级取消选中，如果子级全部选中就选中一级
			if (!flag) {
				cityBean.setCheck(true);
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Opens or closes a group, loading its children on first use without changing the parent's own
	 * check state.
	 */
	@Override
	public void check_item(final int position) {
		String id =mList.get(position).getId();
		LogUtils.e("111","22222222");
		//根据id从map中获取数据，如果数据为空，则发网络请求，然后保存到map中，如果不为空直接收展开
		final List<AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean> cityBeen = mChild_list.get(id);
		if (cityBeen == null) {
			subscribe(StringHttp.getInstance().getCityList(id), new HttpSubscriber<AreaResponseBean>(this, true) {
				@Override
				public void onNext(AreaResponseBean areaResponseBean) {
					if (areaResponseBean != null) {
						if (areaResponseBean.getGet_cities_response() != null) {
							if (areaResponseBean.getGet_cities_response().getCities() != null) {
								mList.get(position).setCheck(mList.get(position).isCheck());
								boolean check = mList.get(position)
										.isCheck();
								List<AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean> childCities = areaResponseBean
										.getGet_cities_response()
										.getCities()
										.getCity();
								// A checked parent passes its state to all of its freshly loaded
								// children.
								if (check) {
									if (childCities != null
											&& childCities.size() > 0) {
										for (int i = 0; i < childCities
												.size(); i++) {
											childCities.get(i)
													.setCheck(true);
										}
										mChild_list.put(id,
												childCities);
									} else {
										mChild_list
												.put(id, new ArrayList<AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean>());
									}
								} else {
									if (childCities != null
											&& childCities.size() > 0) {
										mChild_list.put(id,
												childCities);
									} else {
										mChild_list
												.put(id, new ArrayList<AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean>());
									}
								}
								// The preset list is applied after the parent's state, so it can
								// only add checks. E.g. with type "free", an unchecked parent and
								// children X and Y where only Y's id is in listFree, Y becomes
								// checked and X keeps the flag it arrived with.
								if (childCities != null
										&& childCities.size() > 0) {
									mChild_list.put(id, childCities);
									for (int i = 0; i < childCities
											.size(); i++) {
										String child_id = childCities.get(i).getId();
										if (type.equals("freight")){
											for (int j = 0; j < listFreight.size(); j++) {
												if (child_id.equals(listFreight.get(j))) {
													childCities.get(i).setCheck(true);
												}
											}
										}else if (type.equals("free")){
											for (int j = 0; j < listFree.size(); j++) {
												if (child_id.equals(listFree.get(j))) {
													childCities.get(i).setCheck(true);
												}
											}
										}
									}
								} else {
									mChild_list
											.put(id, new ArrayList<AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean>());
								}
								// Unlike check_first, a click here also collapses a group that is
								// already open.
								if (areaMain.isGroupExpanded(position)) {
									areaMain.collapseGroup(position);
								} else {
									areaMain.expandGroup(position);
								}
								adapter.notifyDataSetChanged();
							}
						}
					}
				}

				@Override
				public void onError(Throwable e) {
					super.onError(e);
					ToastUtils.showToast(AreaChoiceActivity.this, "数据加载失败，请重试");
				}
			});

		} else {
			// A cached group only toggles expansion and sends no request.
			if (areaMain.isGroupExpanded(position)) {
				areaMain.collapseGroup(position);
			} else {
				areaMain.expandGroup(position);
			}
		}

	}

}
