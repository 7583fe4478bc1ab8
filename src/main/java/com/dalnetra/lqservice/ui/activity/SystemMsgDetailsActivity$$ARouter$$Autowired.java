/*
 * Copies the title, photo and content string extras into a SystemMsgDetailsActivity. Each field
 * becomes null when its extra is missing, because no default is given.
 */
package com.dalnetra.lqservice.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SystemMsgDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a SystemMsgDetailsActivity, or the cast throws.
    SystemMsgDetailsActivity substitute = (SystemMsgDetailsActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.photo = substitute.getIntent().getStringExtra("photo");
    substitute.content = substitute.getIntent().getStringExtra("content");
  }
}
