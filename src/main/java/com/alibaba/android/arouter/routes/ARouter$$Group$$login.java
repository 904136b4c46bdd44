/*
 * Adds the login group's two activity routes to the router's path map. Each entry's key is the
 * same string as the path passed to RouteMeta.build, so a later put under that path replaces the
 * earlier one.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.HashMap;
import java.util.Map;

/** Route table of group "login", in the form arouter-compiler generates from the @Route annotations. */
public class ARouter$$Group$$login implements IRouteGroup {
  /**
   * Entries are added to the map that is passed in, and nothing is cleared first.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null parameter map means this route declares no injected parameters.
    atlas.put("/login/login", RouteMeta.build(RouteType.ACTIVITY, com.drabeto.login.ui.LoginActivity.class, "/login/login", "login", null, -1, -2147483648));
    // This route declares four extra names, and all four carry the same type code.
    atlas.put("/login/verify_email", RouteMeta.build(RouteType.ACTIVITY, com.drabeto.login.ui.email.VerifyEmailActivity.class, "/login/verify_email", "login", new HashMap<String, Integer>(){{put("email", 8); put("orgCode", 8); put("loginName", 8); put("loginPassWord", 8); }}, -1, -2147483648));
  }
}
