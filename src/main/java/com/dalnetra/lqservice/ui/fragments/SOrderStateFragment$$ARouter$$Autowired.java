/*
 * Fills SOrderStateFragment's orderState field from the "orderState" string in its arguments when
 * inject is called with that fragment.
 */
package com.dalnetra.lqservice.ui.fragments;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SOrderStateFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any other type of target fails here with a ClassCastException.
    SOrderStateFragment substitute = (SOrderStateFragment)target;
    // The fragment is always built with arguments (OrderStateListActivity passes "orderState").
    substitute.orderState = substitute.getArguments().getString("orderState");
  }
}
