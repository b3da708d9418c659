/*
 * When ARouter injects ChatActivity, this fills its uid field from the launching intent's string
 * extra "uid", after fetching ARouter's serialization service. If the extra is absent, uid is left
 * null.
 */
package com.galvalia.chat.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    substitute.uid = substitute.getIntent().getStringExtra("uid");
  }
}
