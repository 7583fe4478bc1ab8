/*
 * Copies the "showIndex" int extra into an OrderStateListActivity. The field's current value is
 * kept as the default, which is 0 unless set otherwise, when the extra is absent.
 */
package com.dalnetra.lqservice.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderStateListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an OrderStateListActivity, or the cast throws.
    OrderStateListActivity substitute = (OrderStateListActivity)target;
    substitute.showIndex = substitute.getIntent().getIntExtra("showIndex", substitute.showIndex);
  }
}
