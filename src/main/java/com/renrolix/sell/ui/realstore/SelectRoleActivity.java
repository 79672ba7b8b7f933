/*
 * Shows the account role screen. On setup it reads the current role name and id from the intent,
 * fetches the selectable roles and the current role's permissions, and shows those permissions as
 * a two-level list. Tapping the role label or its row opens a dialog over the loaded roles;
 * choosing one updates roles and roleids and refetches permissions, and responses for an earlier
 * id are dropped. Save posts "name,id" on the EventBus under the "roleinfo" tag and closes, but
 * refuses while roles is empty or holds the placeholder prompt.
 */
package com.renrolix.sell.ui.realstore;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.UserRoleBean;
import com.renrolix.sell.model.bean.UserRolePermissionBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.UserPermissionAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.UserRoleDialog;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 账号角色界面
 */
public class SelectRoleActivity extends SellBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.ll_select_role)
    LinearLayout llSelectRole;
    private List<UserRoleBean.GetRolesResponseBean.RolesBean.RoleBean> mRole; //角色列表
    private UserPermissionAdapter mUserPermissionAdapter; //权限列表
    private String mRolename;
    private String mRoleid;
    /**
     * This default is replaced in initUI by the intent's "roleid" extra, which is null if the
     * extra is absent.
     */
    private String roleids = "28";
    private List<UserRolePermissionBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> mFunction;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_select_role);
        loadingFv.setContainerShown(true, 0);
        actionBar.setTitleText("账号角色");
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        actionBar.setTitleViewVisibility(true);
        actionBar.addRightTextView(R.string.save);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // roles is set only when a role is picked in the dialog, so saving with just the
                // intent's role shows the prompt toast.
                if (TextUtils.isEmpty(roles) || roles.equals("请选择角色")) {
                    ToastUtils.showToast("请选择角色");
                } else {
                    //通知更改角色
                    EventBus.getDefault().post(roles + "," + roleids, "roleinfo");
                    finish();
                }
            }
        });
        mRolename = getIntent().getStringExtra("rolename");
        roleids = getIntent().getStringExtra("roleid");
        tvRole.setText(mRolename);
        getUserRole();
        // roleids was just assigned, so the stale-response check in getPermission passes for this
        // first request.
        getPermission(roleids);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(SelectRoleActivity.this));
        // The adapter is built over the funs and dataMap instances, which getPermission refills in
        // place.
        mUserPermissionAdapter = new UserPermissionAdapter(SelectRoleActivity.this, funs, dataMap);
        recyclerview.setAdapter(mUserPermissionAdapter);

    }


    LinkedHashMap<String, ArrayList<UserRolePermissionBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean>> dataMap = new LinkedHashMap<>();
    ArrayList<UserRolePermissionBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> funs = new ArrayList<>();

    //获取当前角色拥有的权限
    private void getPermission(final String roleids) {
        // String concatenation turns a null id into the text "null" rather than passing null.
        StringHttp.getInstance().getUserRolePermission("" + roleids).subscribe(new HttpSubscriber<UserRolePermissionBean>() {
            @Override
            public void onNext(UserRolePermissionBean permissionBean) {
                // If another role was picked while this request was in flight, the field no longer
                // matches the captured id and the older response is discarded; TextUtils.equals
                // also treats two nulls as equal.
                if (!TextUtils.equals(roleids, SelectRoleActivity.this.roleids)) {
                    return;
                }
                if (permissionBean != null && permissionBean.getGet_functions_response() != null && permissionBean.getGet_functions_response().getFunctions() != null && permissionBean.getGet_functions_response().getFunctions().getFunction() != null) {
                    mFunction = permissionBean.getGet_functions_response().getFunctions().getFunction();
                    funs.clear();
                    dataMap.clear();
                    if (mFunction != null && mFunction.size() > 0) {
                        for (int i = 0; i < mFunction.size(); i++) {
                            // Only functions whose parent_id is exactly "0" become top-level
                            // groups.
                            if (!TextUtils.isEmpty(mFunction.get(i).getParent_id()) && mFunction.get(i).getParent_id().equals("0")) {
                                funs.add(mFunction.get(i));
                            }
                        }
                        // Builds each group's children by scanning the whole list, so functions
                        // A(id 1, parent 0), B(id 2, parent 1) and C(id 3, parent 0) give funs [A,
                        // C] and dataMap {1: [B], 3: []}; LinkedHashMap keeps the same order as
                        // funs.
                        for (int i = 0; i < funs.size(); i++) {
                            ArrayList<UserRolePermissionBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> childFuns = new ArrayList<>();
                            for (int j = 0; j < mFunction.size(); j++) {
                                if (mFunction.get(j).getParent_id() != null && mFunction.get(j).getParent_id().equals(funs.get(i).getId())) {
                                    childFuns.add(mFunction.get(j));
                                }
                            }
                            dataMap.put(funs.get(i).getId(), childFuns);
                        }
                    }


                    //权限列表
                    mUserPermissionAdapter.setData(funs, dataMap);
                }

            }
        });
    }

    /**
     * Holds the name chosen in the dialog and is read by the save button.
     */
    public String roles = "";


    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // SelectRoleActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * 获取用户角色
     */
    private void getUserRole() {
        StringHttp.getInstance().getUserRole().subscribe(new HttpSubscriber<UserRoleBean>() {
            @Override
            public void onNext(UserRoleBean userRoleBean) {
                // Each nested level is null-checked, so an incomplete response leaves mRole
                // unchanged.
                if (userRoleBean != null && userRoleBean.getGet_roles_response() != null && userRoleBean.getGet_roles_response().getRoles() != null && userRoleBean.getGet_roles_response().getRoles().getRole() != null) {
                    mRole = userRoleBean.getGet_roles_response().getRoles().getRole();

                }
            }
        });
    }


    @OnClick({R.id.tv_role, R.id.ll_select_role})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_role:
            case R.id.ll_select_role:
                // Clicks do nothing until the role list has loaded with at least one entry.
                if (mRole != null && mRole.size() > 0) {
                    // The currently displayed role name is handed to the dialog along with the
                    // loaded roles.
                    UserRoleDialog userRoleDialog = new UserRoleDialog(this, mRole, tvRole.getText().toString(), new UserRoleDialog.OnClickListener() {
                        @Override
                        public void onclick(String id, String name) {
                            tvRole.setText(name);
                            roles = name;
                            // Updating roleids before the new request makes any pending response
                            // for the old id fail the stale check.
                            roleids = id;
                            // Clears the old permission rows right away rather than leaving them
                            // visible until the new list arrives.
                            recyclerview.removeAllViews();
                            // the permission list may not have loaded yet
                            if (mFunction != null) {
                                mFunction.clear();
                            }
                            getPermission(id);

                        }
                    });
                    userRoleDialog.show();
                }
                break;
        }
    }
}
