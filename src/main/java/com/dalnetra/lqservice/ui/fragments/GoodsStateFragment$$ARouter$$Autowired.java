/*
 * Fills GoodsStateFragment's goodsState from the "goodsState" string in the fragment's arguments
 * bundle; unlike the activity injectors it reads getArguments(), which throws when the fragment
 * has no arguments.
 */
package com.dalnetra.lqservice.ui.fragments;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsStateFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsStateFragment substitute = (GoodsStateFragment)target;
    substitute.goodsState = substitute.getArguments().getString("goodsState");
  }
}
