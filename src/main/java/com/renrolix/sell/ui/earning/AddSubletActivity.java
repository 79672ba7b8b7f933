/*
 * Creates or edits a sublet commission template that has two or three commission levels, a default
 * flag and a set of goods. initUI picks the mode: with no serialized level list in the intent the
 * form starts empty, otherwise setView fills it and records the server ids. Saving runs a chain of
 * network calls, each started from the previous call's success callback. In create mode it makes
 * the template, then its first level, optionally an extra level, optionally attaches the goods,
 * and finishes. In edit mode it updates the name and the first level, then adds, updates or
 * deletes the extra level before attaching goods. Shared fields (level ids, isThree, isCheckGoods,
 * itemIds) decide which branch each callback takes.
 */
package com.renrolix.sell.ui.earning;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.bean.SubletListBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.SubletDialog;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import java.util.ArrayList;
import java.util.List;

public class AddSubletActivity extends SellBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.ll_sublet_name)
    LinearLayout llSubletName;
    @BindView(R.id.ll_sublet_model)
    LinearLayout llSubletModel;
    @BindView(R.id.et_set_earnings)
    EditText etSetEarnings;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.ll_select_goods)
    LinearLayout llSelectGoods;
    @BindView(R.id.tv_model_name)
    TextView tvModelName;
    @BindView(R.id.et_set_earnings2)
    EditText etSetEarnings2;
    @BindView(R.id.ll_three_setting)
    LinearLayout llThreeSetting;
    @BindView(R.id.et_subject_name)
    EditText etSubjectName;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    /**
     * Labels shown by the level dialog. onViewClicked compares the chosen name with the second
     * label.
     */
    private List<String> list = new ArrayList<>();
    /**
     * True when an extra level should be saved. It is set by the dialog choice, or by setView for
     * a two-entry list.
     */
    private boolean isThree;
    /**
     * Mirrors the checkbox through its change listener. It is sent to the server as the string
     * "true" or "false".
     */
    private boolean isDefault;
    /**
     * Set only once goods come back from the picker. It gates the final goods update in every save
     * chain.
     */
    private boolean isCheckGoods;
    /**
     * Goods ids, each followed by a comma. Callers cut the last character before sending, so it
     * must hold at least one id when read.
     */
    private StringBuffer itemIds;
    /**
     * In create mode this is the id returned by getSubletId; in edit mode it is the id of the
     * first level, which updateLevel uses.
     */
    private String number_result;
    /**
     * Id of the existing extra level in edit mode. Empty means there is none yet, and deleteLevel
     * clears it after removal.
     */
    private String number_result2;
    /**
     * Set only by setView, so it stays empty for a new template. The goods picker also receives it
     * as its id extra.
     */
    private String template_id;
    private List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> subList;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_add_sublet);

        // Resets the dialog's starting position to the first option. onViewClicked parses this
        // cached string as an int, so it must be set before the dialog can open.
        SellApplication.getACache().put("SUBLETPOSTION", "0");

        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightTextView(R.string.save);
        actionBar.setRightTextVisibility(true);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No template id yet means a new template; otherwise update the existing one
                if (TextUtils.isEmpty(template_id)) {
                    getSubletId(isDefault);
                } else {
                    updateName(template_id, etSubjectName.getText().toString(), isDefault);
                }
            }
        });

        // Order matters: the second label is the one that switches on the extra level in the
        // dialog callback.
        list.add("二级分成");
        list.add("三级分成");

        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Tapping the row also flips this, through setChecked in onViewClicked.
                isDefault = isChecked;
            }
        });
        // Unchecked cast of the serialized extra. Null means a new template.
        subList = (List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean>) getIntent().getSerializableExtra("bean");
        netLoadPic.setProgressShown(true);
        if (subList == null) {
            // A new template shows the form at once; in edit mode setView reveals it.
            netLoadPic.showContainer(true);
            actionBar.setTitleText("新增转租提成模板");
        } else {
            actionBar.setTitleText("编辑转租提成模板");
            setView(subList);
        }
    }

    /**
     * Edit-mode save. It checks the name and the first commission, but not goods (create mode
     * does), then renames the template and sends the default flag. On a "true" result it continues
     * with updateLevel using the first level's id. The parameter isDefault shadows the field.
     */
    private void updateName(String mid, String s, boolean isDefault) {
        if (TextUtils.isEmpty(etSubjectName.getText().toString())) {
            ToastUtils.showToast("请输入模板名称");
        } else if (TextUtils.isEmpty(etSetEarnings.getText().toString())) {
            ToastUtils.showToast("请输入分成");
        } else {
            StringHttp.getInstance().updateSubletName(mid, s, isDefault + "")
                    .subscribe(new HttpSubscriber<PackResponse>() {

                        @Override
                        public void onNext(PackResponse packResponse) {
                            if (packResponse != null) {
                                if (packResponse.bool_result_response != null && packResponse.bool_result_response.bool_result != null
                                        && packResponse.bool_result_response.bool_result.equals("true")) {
                                    updateLevel(number_result, etSetEarnings.getText().toString());
                                } else {
                                    ToastUtils.showToast("修改失败");
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Updates one level's proportion, then picks the next step. With three levels it adds the
     * extra level if it has no id yet, or else updates it. With two levels it attaches goods when
     * no extra level exists, deletes the extra level if one does, or else finishes. Example: an
     * edited two-entry template switched to two levels, with new goods, runs updateLevel, then
     * deleteLevel, then turnToUpdateGoods.
     */
    private void updateLevel(String mid, String s) {
        StringHttp.getInstance().updateSubletLevel(s, mid)
                .subscribe(new HttpSubscriber<PackResponse>() {

                    @Override
                    public void onNext(PackResponse packResponse) {
                        if (packResponse != null) {
                            if (packResponse.bool_result_response != null && packResponse.bool_result_response.bool_result != null
                                    && packResponse.bool_result_response.bool_result.equals("true")) {

                                if (isThree) {
                                    if (TextUtils.isEmpty(number_result2)) {
                                        savaSublet2(template_id, etSetEarnings2.getText().toString());
                                    } else {
                                        updateLevel2(number_result2, etSetEarnings2.getText().toString());
                                    }
                                } else if (isCheckGoods && TextUtils.isEmpty(number_result2)) {
                                    // Cuts the trailing comma, so "12,34," becomes "12,34".
                                    turnToUpdateGoods(template_id, itemIds.toString().substring(0,
                                            itemIds.toString().length() - 1));
                                } else {
                                    // Switched back to two levels: drop the former third level
                                    if (!TextUtils.isEmpty(number_result2)) {
                                        deleteLevel(number_result2);
                                    } else {

                                        ToastUtils.showToast("保存成功");
                                        finish();
                                    }
                                }
                            }
                            // Checked apart from the result flag, so a server message is shown
                            // whenever one comes back.
                            if (packResponse.error_response != null) {
                                ToastUtils.showToast(packResponse.error_response.msg);
                            }
                        }
                    }
                });
    }

    /**
     * Removes the extra level. On success it clears number_result2, so a repeat save treats the
     * template as two-level, then it attaches goods or finishes.
     */
    private void deleteLevel(String number_result2) {
        StringHttp.getInstance().deleteSubletLevel(number_result2)
                .subscribe(new HttpSubscriber<PackResponse>() {

                    @Override
                    public void onNext(PackResponse packResponse) {
                        if (packResponse.bool_result_response != null && packResponse.bool_result_response.bool_result != null
                                && packResponse.bool_result_response.bool_result.equals("true")) {

                            AddSubletActivity.this.number_result2 = null;
                            if (isCheckGoods) {
                                turnToUpdateGoods(template_id, itemIds.toString().substring(0,
                                        itemIds.toString().length() - 1));
                            } else {
                                ToastUtils.showToast("保存成功");
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Same request as updateLevel, but for the extra level, and it ends the level steps: goods
     * update if goods were picked, otherwise finish.
     */
    private void updateLevel2(String mid, String s) {
        StringHttp.getInstance().updateSubletLevel(s, mid)
                .subscribe(new HttpSubscriber<PackResponse>() {

                    @Override
                    public void onNext(PackResponse packResponse) {
                        if (packResponse != null && packResponse.bool_result_response != null && packResponse.bool_result_response.bool_result != null
                                && packResponse.bool_result_response.bool_result.equals("true")) {

                            if (isCheckGoods) {
                                turnToUpdateGoods(template_id, itemIds.toString().substring(0,
                                        itemIds.toString().length() - 1));
                            } else {

                                ToastUtils.showToast("保存成功");
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Create-mode save. It requires a name, a first commission and picked goods, judged by the
     * count label no longer showing its unselected text. It then asks the server for a new
     * template id and passes that id to savaSublet.
     */
    private void getSubletId(boolean isdefault) {
        if (TextUtils.isEmpty(etSubjectName.getText().toString())) {
            ToastUtils.showToast("请输入模板名称");
        } else if (TextUtils.isEmpty(etSetEarnings.getText().toString())) {
            ToastUtils.showToast("请输入分成");
        } else if (tvGoodsNum.getText().toString().equals("未选择")) {
            ToastUtils.showToast("请选择商品");
        } else {
            StringHttp.getInstance().getSubletId(etSubjectName.getText().toString(), isdefault + "")
                    .subscribe(new HttpSubscriber<PackResponse>() {

                        @Override
                        public void onNext(PackResponse packResponse) {
                            if (packResponse != null && packResponse.number_result_response != null
                                    && packResponse.number_result_response.number_result != null) {
                                // Stored in the field because savaSublet's callback reads the
                                // field, not its parameter, when it chains onward.
                                number_result = packResponse.number_result_response.number_result;
                                savaSublet(number_result, etSetEarnings.getText().toString());

                            }
                        }
                    });
        }
    }

    /**
     * Adds the first level under the new template id, then goes on to the extra level, or to the
     * goods, or finishes, in that order of preference.
     */
    private void savaSublet(String id, String num) {

        StringHttp.getInstance().addNewSublet(num, id)
                .subscribe(new HttpSubscriber<PackResponse>() {

                    @Override
                    public void onNext(PackResponse packResponse) {
                        if (packResponse != null && packResponse.number_result_response != null
                                && packResponse.number_result_response.number_result != null) {

                            if (isThree) {
                                savaSublet2(number_result, etSetEarnings2.getText().toString());
                            } else if (isCheckGoods) {
                                turnToUpdateGoods(number_result, itemIds.toString().substring(0,
                                        itemIds.toString().length() - 1));
                            } else {
                                ToastUtils.showToast("保存成功");
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Adds the extra level under the given template id. Create mode passes the new id; edit mode
     * passes template_id when a third level is newly chosen.
     */
    private void savaSublet2(String id, String num) {
        StringHttp.getInstance().addNewSublet(num, id)
                .subscribe(new HttpSubscriber<PackResponse>() {

                    @Override
                    public void onNext(PackResponse packResponse) {
                        if (packResponse != null && packResponse.number_result_response != null
                                && packResponse.number_result_response.number_result != null) {

                            if (isCheckGoods) {
                                turnToUpdateGoods(id, itemIds.toString().substring(0,
                                        itemIds.toString().length() - 1));
                            } else {
                                ToastUtils.showToast("保存成功");
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Final step: links the goods ids to the template with the flag "true". A positive count in
     * number_result counts as success and closes the screen.
     */
    private void turnToUpdateGoods(String id, String ids) {
        StringHttp.getInstance().updateSublet(id, ids, "true")
                .subscribe(new HttpSubscriber<PackResponse>() {

                    @Override
                    public void onNext(PackResponse packResponse) {
                        if (packResponse != null) {
                            if (packResponse.number_result_response != null
                                    && packResponse.number_result_response.number_result != null
                                    && Integer.parseInt(packResponse.number_result_response.number_result) > 0) {
                                ToastUtils.showToast("保存成功");
                                finish();
                            }

                            // Checked separately, so an error toast appears even when no count
                            // came back.
                            if (packResponse.error_response != null) {
                                ToastUtils.showToast("保存失败");
                            }
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // Keeps the first commission at 100 or below and free of a leading zero. setText re-fires
        // this watcher, which stops changing the text once it is valid. Example: "150" becomes
        // "100"; "005" becomes "05", and then the nested call makes it "5".
        etSetEarnings.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String text =s.toString();
                // A lone "." is skipped because parseDouble would reject it.
                if(!EmptyUtils.isEmpty(text) && !text.trim().equals(".") && Double.parseDouble(text.toString().trim())>100){
                    ToastUtils.showToastOnlyOnce(AddSubletActivity.this,"租赁提成不能大于100");
                    etSetEarnings.setText("100");
                }
                else if (text.toString().startsWith("0")
                        && text.toString().trim().length() > 1 ) {
                    // Strip a leading zero unless it starts a decimal
                    if ( !text.toString().substring(1, 2).equals(".")) {
                        etSetEarnings.setText(text.substring(1, text.trim().length()));
                        // Puts the cursor after the first remaining character.
                        etSetEarnings.setSelection(1);
                    }
                }
            }
        });

        // Same rules for the extra level's commission.
        etSetEarnings2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text =s.toString();
                if(!EmptyUtils.isEmpty(text) && !text.trim().equals(".") && Double.parseDouble(text.toString().trim())>100){
                    ToastUtils.showToastOnlyOnce(AddSubletActivity.this,"租赁提成不能大于100");
                    etSetEarnings2.setText("100");
                }
                else if (text.toString().startsWith("0")
                        && text.toString().trim().length() > 1 ) {
                    if ( !text.toString().substring(1, 2).equals(".")) {
                        etSetEarnings2.setText(text.substring(1, text.trim().length()));
                        etSetEarnings2.setSelection(1);
                    }

                }
            }
        });
    }

    @OnClick({R.id.ll_sublet_model, R.id.ll_select_goods, R.id.ll_check})
    public void onViewClicked(View view) {
        // One handler serves the three rows wired in the view binder; the view id picks the
        // action.
        switch (view.getId()) {
            case R.id.ll_sublet_model:
                // Opens the level picker at the cached position. The callback shows or hides the
                // extra-level row and sets isThree from the chosen label.
                SubletDialog subletDialog = new SubletDialog(AddSubletActivity.this, list, Integer.parseInt(SellApplication.getACache().getAsString("SUBLETPOSTION")), new SubletDialog.OnClickListener() {
                    @Override
                    public void onclick(String id, String name) {
                        tvModelName.setText(name);
                        if (name.equals("三级分成")) {
                            llThreeSetting.setVisibility(View.VISIBLE);
                            isThree = true;
                        } else {
                            llThreeSetting.setVisibility(View.GONE);
                            isThree = false;
                        }
                    }
                });
                subletDialog.show();
                break;
            case R.id.ll_select_goods:
                // template_id is null in create mode. The result returns to onActivityResult under
                // request code 666.
                Bundle bundle = new Bundle();
                bundle.putString("type", "add");
                bundle.putString("id", template_id);
                JumperUtils.JumpToForResult(this, SubletGoodsSelectActivity.class, 666, bundle);
                break;
            case R.id.ll_check:
                // Inverts the checkbox; its change listener then updates isDefault.
                if (isDefault) {
                    cbCheck.setChecked(false);
                } else {
                    cbCheck.setChecked(true);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles the goods picker result. Gson decodes the JSON list under "goodsbean", using a
        // TypeToken to carry the generic list type.
        if (requestCode == 666 && data != null) {
            String stringExtra = data.getStringExtra("goodsbean");
            Gson gson = new Gson();
            List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> myGoodsList = gson.fromJson(stringExtra, new TypeToken<List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean>>() {
            }.getType());


            // Comma-separated ids; the trailing comma is cut off before sending
            itemIds = new StringBuffer();

            // Example: ids 12 and 34 give "12,34," and a count of 2 on the label.
            for (int i = 0; i < myGoodsList.size(); i++) {
                itemIds.append(myGoodsList.get(i).getId() + ",");

            }

            tvGoodsNum.setText("共" + myGoodsList.size() + "件商品");
            // Enables the goods step in every save chain.
            isCheckGoods = true;

        }
    }

    /**
     * Fills the form from the server levels. One entry means a two-level template; two entries
     * mean a three-level one whose second entry is the extra level. Ids and template_id are taken
     * from these entries, so that saving updates rather than creates. Lists longer than two fill
     * no form fields.
     */
    public void setView(List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> myList) {
        netLoadPic.setContainerShown(true, 1);

        if (myList.size() == 1) {

            SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean foreachBean = myList.get(0);
            etSubjectName.setText(foreachBean.getTemplate_name());

            tvModelName.setText("二级分成");
            etSetEarnings.setText(foreachBean.getProportion());
            number_result = foreachBean.getId();
            template_id = foreachBean.getTemplate_id();
        } else if (myList.size() == 2) {
            tvModelName.setText("三级分成");
            llThreeSetting.setVisibility(View.VISIBLE);
            etSubjectName.setText(myList.get(0).getTemplate_name());
            etSetEarnings.setText(myList.get(0).getProportion());
            etSetEarnings2.setText(myList.get(1).getProportion());
            number_result = myList.get(0).getId();
            number_result2 = myList.get(1).getId();

            template_id = myList.get(0).getTemplate_id();
            isThree = true;
        }

        // The goods count comes from the first entry only, and the label is left unchanged when
        // that count is empty.
        if (!TextUtils.isEmpty(myList.get(0).getItem_count())) {
            tvGoodsNum.setText("共" + myList.get(0).getItem_count() + "件商品");
        }
    }
}
