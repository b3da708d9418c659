/*
 * Maps the MvpFrame group name to its group class, letting ARouter load that group's routes only
 * when needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$MvpFrame implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("MvpFrame", ARouter$$Group$$MvpFrame.class);
  }
}
