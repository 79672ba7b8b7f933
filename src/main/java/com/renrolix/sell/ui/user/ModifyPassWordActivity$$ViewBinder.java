/*
 * Binds the views of a ModifyPassWordActivity to its fields and later clears them. bind looks up
 * each view in source by resource id through the Finder, casts it to the field's declared type,
 * assigns it, and returns an unbinder that holds the target. Calling unbind on that unbinder nulls
 * the same seventeen fields once. The quoted string passed with each lookup names the receiving
 * field, so a failed lookup or cast can report which field it was meant for.
 */
package com.renrolix.sell.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

/**
 * The type parameter accepts the activity or any subclass of it, so the same binder fills the
 * inherited fields of a subclass.
 */
public class ModifyPassWordActivity$$ViewBinder<T extends ModifyPassWordActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and only returned after every field is
        // assigned, so a failed required lookup ends bind without handing back a partial unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        
        // One local variable is reused for every lookup; each view is only needed between its find
        // and its cast.
        View view;
        // findRequiredView fails instead of returning null when the id is absent from source, so
        // each field below is non-null after a successful bind.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
        target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
        view = finder.findRequiredView(source, R.id.verify_num, "field 'verifyNum'");
        target.verifyNum = finder.castView(view, R.id.verify_num, "field 'verifyNum'");
        view = finder.findRequiredView(source, R.id.verify_code, "field 'verifyCode'");
        target.verifyCode = finder.castView(view, R.id.verify_code, "field 'verifyCode'");
        view = finder.findRequiredView(source, R.id.modification_oldpwd, "field 'modificationOldpwd'");
        target.modificationOldpwd = finder.castView(view, R.id.modification_oldpwd, "field 'modificationOldpwd'");
        view = finder.findRequiredView(source, R.id.pwd_eye_modify, "field 'pwdEyeModify'");
        target.pwdEyeModify = finder.castView(view, R.id.pwd_eye_modify, "field 'pwdEyeModify'");
        view = finder.findRequiredView(source, R.id.setting_newpwd, "field 'settingNewpwd'");
        target.settingNewpwd = finder.castView(view, R.id.setting_newpwd, "field 'settingNewpwd'");
        view = finder.findRequiredView(source, R.id.new_pwd_eye, "field 'newPwdEye'");
        target.newPwdEye = finder.castView(view, R.id.new_pwd_eye, "field 'newPwdEye'");
        view = finder.findRequiredView(source, R.id.password, "field 'password'");
        target.password = finder.castView(view, R.id.password, "field 'password'");
        view = finder.findRequiredView(source, R.id.modification_newpwd, "field 'modificationNewpwd'");
        target.modificationNewpwd = finder.castView(view, R.id.modification_newpwd, "field 'modificationNewpwd'");
        view = finder.findRequiredView(source, R.id.password_second_tv, "field 'passwordSecondTv'");
        target.passwordSecondTv = finder.castView(view, R.id.password_second_tv, "field 'passwordSecondTv'");
        // The field name differs from the id here, and the description string follows the field
        // name, not the id.
        view = finder.findRequiredView(source, R.id.setting_modification_newpwd_second, "field 'settingModify'");
        target.settingModify = finder.castView(view, R.id.setting_modification_newpwd_second, "field 'settingModify'");
        view = finder.findRequiredView(source, R.id.setting_commit_btn, "field 'settingCommitBtn'");
        target.settingCommitBtn = finder.castView(view, R.id.setting_commit_btn, "field 'settingCommitBtn'");
        view = finder.findRequiredView(source, R.id.set_verify, "field 'setVerify'");
        target.setVerify = finder.castView(view, R.id.set_verify, "field 'setVerify'");
        view = finder.findRequiredView(source, R.id.modify_old, "field 'modifyOld'");
        target.modifyOld = finder.castView(view, R.id.modify_old, "field 'modifyOld'");
        view = finder.findRequiredView(source, R.id.set_new, "field 'setNew'");
        target.setNew = finder.castView(view, R.id.set_new, "field 'setNew'");
        view = finder.findRequiredView(source, R.id.modify_new, "field 'modifyNew'");
        target.modifyNew = finder.castView(view, R.id.modify_new, "field 'modifyNew'");
        
        return unbinder;
    }

    /**
     * Kept as a protected factory so a subclass binder can return its own InnerUnbinder subclass
     * that clears additional fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target until unbind; a null target marks that the bindings were already
     * cleared.
     */
    protected static class InnerUnbinder<T extends ModifyPassWordActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call fails here, because the first call sets target to null after
            // clearing the fields.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same seventeen fields that bind assigned, so the activity no longer holds
         * view references after unbinding; a subclass can override this to clear more.
         */
        protected void unbind(T target) {
            
            target.actionBar = null;
            target.userPhone = null;
            target.verifyNum = null;
            target.verifyCode = null;
            target.modificationOldpwd = null;
            target.pwdEyeModify = null;
            target.settingNewpwd = null;
            target.newPwdEye = null;
            target.password = null;
            target.modificationNewpwd = null;
            target.passwordSecondTv = null;
            target.settingModify = null;
            target.settingCommitBtn = null;
            target.setVerify = null;
            target.modifyOld = null;
            target.setNew = null;
            target.modifyNew = null;
        }
    }
}
