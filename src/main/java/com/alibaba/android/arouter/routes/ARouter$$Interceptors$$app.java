package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

/**
 * Written in the shape arouter-compiler generates (module "app"); registered by BaseApp before ARouter.init.
 */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(99, com.dalnetra.lqservice.app.GlobalInterceptor.class);
    interceptors.put(98, com.dalnetra.lqservice.app.GlobalStateInterceptor.class);
  }
}
