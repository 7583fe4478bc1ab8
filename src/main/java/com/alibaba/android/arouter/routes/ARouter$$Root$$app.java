package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Written in the shape arouter-compiler generates (module "app"); registered by BaseApp before ARouter.init.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("Fragment", ARouter$$Group$$Fragment.class);
    routes.put("controllers", ARouter$$Group$$controllers.class);
    routes.put("taohdao", ARouter$$Group$$taohdao.class);
  }
}
