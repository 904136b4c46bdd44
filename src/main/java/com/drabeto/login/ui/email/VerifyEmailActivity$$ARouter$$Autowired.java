/*
 * Fills VerifyEmailActivity's email, orgCode, loginName and loginPassWord fields from its launch
 * intent's extras when ARouter injects the target.
 */
package com.drabeto.login.ui.email;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerifyEmailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // target must be a VerifyEmailActivity, or the cast throws ClassCastException; the fields
        // are then written directly.
        VerifyEmailActivity substitute = (VerifyEmailActivity) target;
        // A missing key, a null value or a non-String extra leaves the field as it was, and so
        // does an intent without extras.
        substitute.email = substitute.getIntent().getExtras() == null ? substitute.email : substitute.getIntent().getExtras().getString("email", substitute.email);
        substitute.orgCode = substitute.getIntent().getExtras() == null ? substitute.orgCode : substitute.getIntent().getExtras().getString("orgCode", substitute.orgCode);
        substitute.loginName = substitute.getIntent().getExtras() == null ? substitute.loginName : substitute.getIntent().getExtras().getString("loginName", substitute.loginName);
        substitute.loginPassWord = substitute.getIntent().getExtras() == null ? substitute.loginPassWord : substitute.getIntent().getExtras().getString("loginPassWord", substitute.loginPassWord);
    }
}
