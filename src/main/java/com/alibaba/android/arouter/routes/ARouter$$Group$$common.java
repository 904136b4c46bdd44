package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.HashMap;
import java.util.Map;

/** Route table of group "common", in the form arouter-compiler generates from the @Route annotations. */
public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/webview", RouteMeta.build(RouteType.ACTIVITY, com.drabeto.common.ui.webview.WebViewActivity.class, "/common/webview", "common", new HashMap<String, Integer>(){{put("url", 8); }}, -1, -2147483648));
  }
}
