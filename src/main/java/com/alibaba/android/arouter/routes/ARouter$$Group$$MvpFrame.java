/*
 * Fills the route map ARouter passes in with the MvpFrame group's one activity route, to
 * LoginActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.frame.user.LoginActivity;

import java.util.Map;

public class ARouter$$Group$$MvpFrame implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps mixed case, while RouteMeta stores the lower-cased path and group, with no
    // parameter types.
    atlas.put("/MvpFrame/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/mvpframe/loginactivity", "mvpframe", null, -1, Integer.MIN_VALUE));
  }
}
