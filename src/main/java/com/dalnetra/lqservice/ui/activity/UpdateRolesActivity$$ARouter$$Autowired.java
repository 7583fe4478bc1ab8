/*
 * Copies the "ids" string extra from the intent that opened UpdateRolesActivity into its ids
 * field, so the role-details request and the later update both target that role; a missing extra
 * leaves ids null.
 */
package com.dalnetra.lqservice.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateRolesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateRolesActivity substitute = (UpdateRolesActivity)target;
    substitute.ids = substitute.getIntent().getStringExtra("ids");
  }
}
