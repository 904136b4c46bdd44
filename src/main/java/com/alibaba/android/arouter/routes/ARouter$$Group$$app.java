/*
 * Fills ARouter's route table for group "app". loadInto puts one RouteMeta into atlas under each
 * path, so a later put with the same path would replace an earlier one. Each entry maps a path to
 * the activity class it opens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.HashMap;
import java.util.Map;

/** Route table of group "app", in the form arouter-compiler generates from the @Route annotations. */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path appears both as the key and inside RouteMeta, and "app" matches the group this
    // class serves.
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, com.drabeto.app.ui.main.MainActivity.class, "/app/main", "app", null, -1, -2147483648));
    atlas.put("/app/feedback", RouteMeta.build(RouteType.ACTIVITY, com.drabeto.app.ui.feedback.FeedbackActivity.class, "/app/feedback", "app", null, -1, -2147483648));
    atlas.put("/app/forget_pwd", RouteMeta.build(RouteType.ACTIVITY, com.drabeto.app.ui.forget_pwd.ForgetPasswordActivity.class, "/app/forget_pwd", "app", null, -1, -2147483648));
    atlas.put("/app/modify_pwd", RouteMeta.build(RouteType.ACTIVITY, com.drabeto.app.ui.modify_pwd.ModifyPasswordActivity.class, "/app/modify_pwd", "app", null, -1, -2147483648));
    // Only this route declares parameter types: logTime and logMessage, the same names as
    // LogDetailScreen's parameters, each with the type code ARouter reads for it.
    atlas.put("/app/logdetail", RouteMeta.build(RouteType.ACTIVITY, com.drabeto.app.ui.log.LogDetailActivity.class, "/app/logdetail", "app", new HashMap<String, Integer>(){{put("logTime", 4); put("logMessage", 8); }}, -1, -2147483648));
  }
}
