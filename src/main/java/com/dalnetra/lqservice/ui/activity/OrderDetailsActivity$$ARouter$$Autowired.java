/*
 * Fills OrderDetailsActivity's orderBean field by looking up ARouter's SerializationService and
 * parsing the "orderBean" string extra of the launching Intent; without that service the field is
 * left as it was and only an error is logged.
 */
package com.dalnetra.lqservice.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnetra.lqservice.http.order_controller.bean.OrderStateBean;

public class OrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailsActivity substitute = (OrderDetailsActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass is what lets getType() report OrderStateBean.DataBean
      // as the target type for parsing the JSON-like extra.
      substitute.orderBean = serializationService.parseObject(substitute.getIntent()
      .getStringExtra("orderBean"), new TypeWrapper<OrderStateBean.DataBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'orderBean' in class 'OrderDetailsActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
