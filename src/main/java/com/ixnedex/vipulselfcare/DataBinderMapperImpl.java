/*
 * Maps Android layout resource ids to generated binding classes for this app's 23 data-bound
 * layouts, and maps root-view tags back to layout ids. For a given layout id, getDataBinder first
 * finds a local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the expected "layout/<name>_0" string, and builds the binding object only on a match.
 * getLayoutId runs the reverse path through InnerLayoutIdLookup, and convertBrIdToString turns
 * binding-variable ids into names through InnerBrLookup. The static tables and the switch in
 * getDataBinder must list the same layouts, because none is derived from another.
 */
package com.ixnedex.vipulselfcare;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnedex.vipulselfcare.databinding.ActivityAskAqueryBindingImpl;
import com.ixnedex.vipulselfcare.databinding.ActivityChangePolicyBindingImpl;
import com.ixnedex.vipulselfcare.databinding.ActivityClaimIntimationNewBindingImpl;
import com.ixnedex.vipulselfcare.databinding.ActivityEcardDetailsBindingImpl;
import com.ixnedex.vipulselfcare.databinding.ActivityEcsintimationBindingImpl;
import com.ixnedex.vipulselfcare.databinding.ActivityEscalationMatrixBindingImpl;
import com.ixnedex.vipulselfcare.databinding.ActivityHomeNewBindingImpl;
import com.ixnedex.vipulselfcare.databinding.ActivityHrSearchBindingImpl;
import com.ixnedex.vipulselfcare.databinding.ActivityImportantLinkBindingImpl;
import com.ixnedex.vipulselfcare.databinding.ActivityInsuredDetailsBindingImpl;
import com.ixnedex.vipulselfcare.databinding.ActivityLocateusMapBindingImpl;
import com.ixnedex.vipulselfcare.databinding.ActivityMenuAgentBindingImpl;
import com.ixnedex.vipulselfcare.databinding.ActivityPolicyBindingImpl;
import com.ixnedex.vipulselfcare.databinding.ActivityPpnnetworkBindingImpl;
import com.ixnedex.vipulselfcare.databinding.ActivityQueryListBindingImpl;
import com.ixnedex.vipulselfcare.databinding.ActivityQueryReplyBindingImpl;
import com.ixnedex.vipulselfcare.databinding.ActivityReimbursementBindingImpl;
import com.ixnedex.vipulselfcare.databinding.ActivityVerifyOtpBindingImpl;
import com.ixnedex.vipulselfcare.databinding.ActivityWebViewBindingImpl;
import com.ixnedex.vipulselfcare.databinding.ContentHomeActivityNewBindingImpl;
import com.ixnedex.vipulselfcare.databinding.ContentHomeAgentActivityNewBindingImpl;
import com.ixnedex.vipulselfcare.databinding.NavHeaderHomeActivityNewBindingImpl;
import com.ixnedex.vipulselfcare.databinding.SheetLocateUsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, never 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats a 0 result as a layout outside this mapper. The values are used
   * only inside this class, so they just need to be distinct and positive, and the switch cases
   * must use these same constants.
   */
  private static final int LAYOUT_ACTIVITYASKAQUERY = 1;

  private static final int LAYOUT_ACTIVITYCHANGEPOLICY = 2;

  private static final int LAYOUT_ACTIVITYCLAIMINTIMATIONNEW = 3;

  private static final int LAYOUT_ACTIVITYECARDDETAILS = 4;

  private static final int LAYOUT_ACTIVITYECSINTIMATION = 5;

  private static final int LAYOUT_ACTIVITYESCALATIONMATRIX = 6;

  private static final int LAYOUT_ACTIVITYHOMENEW = 7;

  private static final int LAYOUT_ACTIVITYHRSEARCH = 8;

  private static final int LAYOUT_ACTIVITYIMPORTANTLINK = 9;

  private static final int LAYOUT_ACTIVITYINSUREDDETAILS = 10;

  private static final int LAYOUT_ACTIVITYLOCATEUSMAP = 11;

  private static final int LAYOUT_ACTIVITYMENUAGENT = 12;

  private static final int LAYOUT_ACTIVITYPOLICY = 13;

  private static final int LAYOUT_ACTIVITYPPNNETWORK = 14;

  private static final int LAYOUT_ACTIVITYQUERYLIST = 15;

  private static final int LAYOUT_ACTIVITYQUERYREPLY = 16;

  private static final int LAYOUT_ACTIVITYREIMBURSEMENT = 17;

  private static final int LAYOUT_ACTIVITYVERIFYOTP = 18;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 19;

  private static final int LAYOUT_CONTENTHOMEACTIVITYNEW = 20;

  private static final int LAYOUT_CONTENTHOMEAGENTACTIVITYNEW = 21;

  private static final int LAYOUT_NAVHEADERHOMEACTIVITYNEW = 22;

  private static final int LAYOUT_SHEETLOCATEUS = 23;

  /**
   * Keyed by R.layout resource id and valued by the local index above. Its initial capacity of 23
   * equals the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Filled once when the class loads. A new data-bound layout needs four matching additions: a
    // LAYOUT_ constant, a put here, a case in the single-view getDataBinder, and a tag entry in
    // InnerLayoutIdLookup. Leaving out any one of them leaves that layout unresolved on at least
    // one lookup path.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_aquery, LAYOUT_ACTIVITYASKAQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_policy, LAYOUT_ACTIVITYCHANGEPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_claim_intimation_new, LAYOUT_ACTIVITYCLAIMINTIMATIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ecard_details, LAYOUT_ACTIVITYECARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ecsintimation, LAYOUT_ACTIVITYECSINTIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_escalation_matrix, LAYOUT_ACTIVITYESCALATIONMATRIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_new, LAYOUT_ACTIVITYHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hr_search, LAYOUT_ACTIVITYHRSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_important_link, LAYOUT_ACTIVITYIMPORTANTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insured_details, LAYOUT_ACTIVITYINSUREDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_locateus_map, LAYOUT_ACTIVITYLOCATEUSMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_agent, LAYOUT_ACTIVITYMENUAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policy, LAYOUT_ACTIVITYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ppnnetwork, LAYOUT_ACTIVITYPPNNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_query_list, LAYOUT_ACTIVITYQUERYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_query_reply, LAYOUT_ACTIVITYQUERYREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reimbursement, LAYOUT_ACTIVITYREIMBURSEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_otp, LAYOUT_ACTIVITYVERIFYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_home_activity_new, LAYOUT_CONTENTHOMEACTIVITYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_home_agent_activity_new, LAYOUT_CONTENTHOMEAGENTACTIVITYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_home_activity_new, LAYOUT_NAVHEADERHOMEACTIVITYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_locate_us, LAYOUT_SHEETLOCATEUS);
  }

  /**
   * Returns a new one-element list holding the mapper of the androidx base adapters library, so
   * the data binding framework consults that library's mapper alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view into its binding. Worked case: layoutId R.layout.activity_policy
   * looks up to local index 13. The LAYOUT_ACTIVITYPOLICY case then requires the tag to equal
   * "layout/activity_policy_0", and a match returns a new ActivityPolicyBindingImpl built from the
   * component and view. A layout id absent from the table yields index 0, skips the whole block
   * and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, and the positive check below relies on that
    // instead of a separate containsKey call.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows. A known layout whose root view carries
      // no tag throws here, before any case runs, rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern. It compares the tag with a literal placed on the left of
      // equals, so a non-String tag simply fails the test. It then either constructs the matching
      // binding or throws IllegalArgumentException naming the layout and the tag actually
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYASKAQUERY: {
          // The "_0" suffix is part of a tag string that this literal shares with the matching key
          // in InnerLayoutIdLookup, so the two must change together.
          if ("layout/activity_ask_aquery_0".equals(tag)) {
            return new ActivityAskAqueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_aquery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPOLICY: {
          if ("layout/activity_change_policy_0".equals(tag)) {
            return new ActivityChangePolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLAIMINTIMATIONNEW: {
          if ("layout/activity_claim_intimation_new_0".equals(tag)) {
            return new ActivityClaimIntimationNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_claim_intimation_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYECARDDETAILS: {
          if ("layout/activity_ecard_details_0".equals(tag)) {
            return new ActivityEcardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ecard_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYECSINTIMATION: {
          if ("layout/activity_ecsintimation_0".equals(tag)) {
            return new ActivityEcsintimationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ecsintimation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYESCALATIONMATRIX: {
          if ("layout/activity_escalation_matrix_0".equals(tag)) {
            return new ActivityEscalationMatrixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_escalation_matrix is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMENEW: {
          if ("layout/activity_home_new_0".equals(tag)) {
            return new ActivityHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHRSEARCH: {
          if ("layout/activity_hr_search_0".equals(tag)) {
            return new ActivityHrSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hr_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPORTANTLINK: {
          if ("layout/activity_important_link_0".equals(tag)) {
            return new ActivityImportantLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_important_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSUREDDETAILS: {
          if ("layout/activity_insured_details_0".equals(tag)) {
            return new ActivityInsuredDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_insured_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATEUSMAP: {
          if ("layout/activity_locateus_map_0".equals(tag)) {
            return new ActivityLocateusMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_locateus_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMENUAGENT: {
          if ("layout/activity_menu_agent_0".equals(tag)) {
            return new ActivityMenuAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICY: {
          if ("layout/activity_policy_0".equals(tag)) {
            return new ActivityPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPPNNETWORK: {
          if ("layout/activity_ppnnetwork_0".equals(tag)) {
            return new ActivityPpnnetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ppnnetwork is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUERYLIST: {
          if ("layout/activity_query_list_0".equals(tag)) {
            return new ActivityQueryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_query_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUERYREPLY: {
          if ("layout/activity_query_reply_0".equals(tag)) {
            return new ActivityQueryReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_query_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREIMBURSEMENT: {
          if ("layout/activity_reimbursement_0".equals(tag)) {
            return new ActivityReimbursementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reimbursement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYOTP: {
          if ("layout/activity_verify_otp_0".equals(tag)) {
            return new ActivityVerifyOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTHOMEACTIVITYNEW: {
          if ("layout/content_home_activity_new_0".equals(tag)) {
            return new ContentHomeActivityNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_home_activity_new is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTHOMEAGENTACTIVITYNEW: {
          if ("layout/content_home_agent_activity_new_0".equals(tag)) {
            return new ContentHomeAgentActivityNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_home_agent_activity_new is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERHOMEACTIVITYNEW: {
          if ("layout/nav_header_home_activity_new_0".equals(tag)) {
            return new NavHeaderHomeActivityNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_home_activity_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETLOCATEUS: {
          if ("layout/sheet_locate_us_0".equals(tag)) {
            return new SheetLocateUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_locate_us is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since each case above
    // either returns or throws. Null tells the caller this mapper has no binding for that id.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null before any lookup. For a known layout,
   * the first view's tag must be non-null or a RuntimeException is thrown. No case then builds a
   * binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same index test as the single-view path, so a layout id this mapper does not know skips the
    // tag check entirely.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses a root-view tag into its layout resource id through InnerLayoutIdLookup. For example,
   * "layout/activity_web_view_0" returns R.layout.activity_web_view, while a null tag, or one not
   * in the map, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before the conditional unboxes tmpVal, so an unmapped tag yields 0
    // instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, giving "_all". SparseArray.get returns null for any other id, and
   * that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A nested holder class is initialized by the JVM on first use, so this table is built only when
   * convertBrIdToString is first called, not when the outer class loads. Its single entry matches
   * the one constant declared in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder compares against, each of the form
   * layout/<name>_0, and values are R.layout ids; the initial capacity of 23 equals the number of
   * entries put below. Like InnerBrLookup, it is built lazily, on the first getLayoutId call with
   * a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/activity_ask_aquery_0", R.layout.activity_ask_aquery);
      sKeys.put("layout/activity_change_policy_0", R.layout.activity_change_policy);
      sKeys.put("layout/activity_claim_intimation_new_0", R.layout.activity_claim_intimation_new);
      sKeys.put("layout/activity_ecard_details_0", R.layout.activity_ecard_details);
      sKeys.put("layout/activity_ecsintimation_0", R.layout.activity_ecsintimation);
      sKeys.put("layout/activity_escalation_matrix_0", R.layout.activity_escalation_matrix);
      sKeys.put("layout/activity_home_new_0", R.layout.activity_home_new);
      sKeys.put("layout/activity_hr_search_0", R.layout.activity_hr_search);
      sKeys.put("layout/activity_important_link_0", R.layout.activity_important_link);
      sKeys.put("layout/activity_insured_details_0", R.layout.activity_insured_details);
      sKeys.put("layout/activity_locateus_map_0", R.layout.activity_locateus_map);
      sKeys.put("layout/activity_menu_agent_0", R.layout.activity_menu_agent);
      sKeys.put("layout/activity_policy_0", R.layout.activity_policy);
      sKeys.put("layout/activity_ppnnetwork_0", R.layout.activity_ppnnetwork);
      sKeys.put("layout/activity_query_list_0", R.layout.activity_query_list);
      sKeys.put("layout/activity_query_reply_0", R.layout.activity_query_reply);
      sKeys.put("layout/activity_reimbursement_0", R.layout.activity_reimbursement);
      sKeys.put("layout/activity_verify_otp_0", R.layout.activity_verify_otp);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/content_home_activity_new_0", R.layout.content_home_activity_new);
      sKeys.put("layout/content_home_agent_activity_new_0", R.layout.content_home_agent_activity_new);
      sKeys.put("layout/nav_header_home_activity_new_0", R.layout.nav_header_home_activity_new);
      sKeys.put("layout/sheet_locate_us_0", R.layout.sheet_locate_us);
    }
  }
}
