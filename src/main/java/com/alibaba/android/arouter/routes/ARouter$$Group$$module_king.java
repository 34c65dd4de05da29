/*
 * Registers four fragment routes into the router's map for this group. StringDecoder produces each
 * key, path and group name when loadInto runs, and every entry uses null parameter types, priority
 * -1 and Integer.MIN_VALUE as its extra value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.android.ui.common.UserCenterNbFragment;
import com.android.ui.common.Web1NbFragment;
import com.android.ui.common.Web2NbFragment;
import com.android.ui.common.ZyMainNbFragment;

import app.guard.text.text.StringDecoder;

import java.util.Map;

public class ARouter$$Group$$module_king implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries are put in this order, so a later line whose decoded key equals this one would
    // replace ZyMainNbFragment's entry.
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, ZyMainNbFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, UserCenterNbFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, Web1NbFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, Web2NbFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
  }
}
