/*
 * Adds a single activity route to the router's path map whenever this group is loaded, keyed by a
 * string that StringDecoder produces at call time.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsato.about.MgxkIdxAct;

import app.guard.text.text.StringDecoder;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ACTIVITY type means navigating to this path starts MgxkIdxAct rather than returning an
    // object.
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.ACTIVITY, MgxkIdxAct.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
  }
}
