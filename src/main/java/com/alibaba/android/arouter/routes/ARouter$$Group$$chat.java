/*
 * Registers the chat group's three activity routes, to ActMessageActivity, ChatActivity and
 * SysMessageActivity, in ARouter's route map, keyed by mixed-case path and storing the lower-cased
 * path with group "chat".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galvalia.chat.activity.ActMessageActivity;
import com.galvalia.chat.activity.ChatActivity;
import com.galvalia.chat.activity.SysMessageActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$chat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/chat/ActMessageActivity", RouteMeta.build(RouteType.ACTIVITY, ActMessageActivity.class, "/chat/actmessageactivity", "chat", null, -1, Integer.MIN_VALUE));
    // Unlike the other two, this route records a parameter map: the double-brace HashMap holds uid
    // with ARouter type code 8, which autowiring uses when reading uid from the extras.
    atlas.put("/chat/ChatActivity", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/chat/chatactivity", "chat", new HashMap<String, Integer>() {{put("uid", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/chat/SysMessageActivity", RouteMeta.build(RouteType.ACTIVITY, SysMessageActivity.class, "/chat/sysmessageactivity", "chat", null, -1, Integer.MIN_VALUE));
  }
}
