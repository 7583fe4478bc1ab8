/*
 * Copies the "type" intent extra into a ForgetPswActivity. If the extra is absent, the field keeps
 * its current value.
 */
package com.dalnetra.lqservice.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForgetPswActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws if inject receives any object other than a ForgetPswActivity.
    ForgetPswActivity substitute = (ForgetPswActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
