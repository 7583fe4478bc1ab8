/*
 * Copies the "ids" string extra from the intent that opened TakeMoneyDetailsActivity into its ids
 * field, so the activity's detail request knows which withdrawal record to fetch; a missing extra
 * leaves ids null.
 */
package com.dalnetra.lqservice.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TakeMoneyDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TakeMoneyDetailsActivity substitute = (TakeMoneyDetailsActivity)target;
    substitute.ids = substitute.getIntent().getStringExtra("ids");
  }
}
