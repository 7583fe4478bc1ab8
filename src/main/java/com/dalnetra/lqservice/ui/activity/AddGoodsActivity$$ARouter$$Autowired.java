/*
 * Copies the launching intent's "productIds" string extra into AddGoodsActivity's field, after
 * fetching the serialization service from ARouter.
 */
package com.dalnetra.lqservice.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddGoodsActivity substitute = (AddGoodsActivity)target;
    // Absent when adding a product, so the field stays null.
    substitute.productIds = substitute.getIntent().getStringExtra("productIds");
  }
}
