/*
 * Fills the router's path-to-metadata map with twenty fragment routes for this group, one put per
 * fragment class. The caller passes in the map to fill. Each entry pairs a lookup key with a
 * RouteMeta holding the fragment class, a path and a group name, and StringDecoder produces all
 * three strings when loadInto runs. Nothing is cached, so every call decodes all sixty strings
 * again.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torsato.mgxk.fragment.MgxkChapterPracticeFragment;
import com.torsato.mgxk.fragment.MgxkContactUsFragment;
import com.torsato.mgxk.fragment.MgxkDailyPracticeFragment;
import com.torsato.mgxk.fragment.MgxkDailyPracticeResultFragment;
import com.torsato.mgxk.fragment.MgxkExamCalendarFragment;
import com.torsato.mgxk.fragment.MgxkExamGenerateFragment;
import com.torsato.mgxk.fragment.MgxkExamHistoryFragment;
import com.torsato.mgxk.fragment.MgxkExerciseFragment;
import com.torsato.mgxk.fragment.MgxkFeedbackFragment;
import com.torsato.mgxk.fragment.MgxkHighFrequencyWrongFragment;
import com.torsato.mgxk.fragment.MgxkHomeFragment;
import com.torsato.mgxk.fragment.MgxkInformationCollectionFragment;
import com.torsato.mgxk.fragment.MgxkInformationDetailFragment;
import com.torsato.mgxk.fragment.MgxkMeFragment;
import com.torsato.mgxk.fragment.MgxkMyCollectionFragment;
import com.torsato.mgxk.fragment.MgxkMyWrongQuestionsFragment;
import com.torsato.mgxk.fragment.MgxkPreviousExamGenerateFragment;
import com.torsato.mgxk.fragment.MgxkTab2WebFragment;
import com.torsato.mgxk.fragment.MgxkTab3WebFragment;
import com.torsato.mgxk.fragment.MgxkWebFragment;

import app.guard.text.text.StringDecoder;

import java.util.Map;

public class ARouter$$Group$$module_flavors implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments to build are route type, target class, path, group, parameter type map,
    // priority and extra. Null means no declared parameter types, -1 is the priority and
    // Integer.MIN_VALUE is the extra value.
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, MgxkExerciseFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, MgxkChapterPracticeFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, MgxkContactUsFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, MgxkDailyPracticeFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
    // The map key and the path stored inside the metadata come from separate decode calls, so
    // lookups go by the key while the path is only carried in the metadata.
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, MgxkDailyPracticeResultFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, MgxkExamCalendarFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, MgxkExamGenerateFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, MgxkExamHistoryFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, MgxkFeedbackFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, MgxkHighFrequencyWrongFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
    // FRAGMENT type means navigating to this path hands back a new instance of the class instead
    // of starting a screen, so each listed class must be constructible by the router.
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, MgxkHomeFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, MgxkMeFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, MgxkInformationCollectionFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, MgxkInformationDetailFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, MgxkMyCollectionFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, MgxkMyWrongQuestionsFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
    // A fragment that is not put here has no route in this group; adding one takes another put
    // line and an import of its class.
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, MgxkPreviousExamGenerateFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, MgxkTab2WebFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, MgxkTab3WebFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
    // Map.put replaces the value for an equal key, so if two entries decode to the same key, the
    // later line wins and the order of these lines decides which class is routed.
    atlas.put(StringDecoder.decode("", ""), RouteMeta.build(RouteType.FRAGMENT, MgxkWebFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, -1, Integer.MIN_VALUE));
  }
}
