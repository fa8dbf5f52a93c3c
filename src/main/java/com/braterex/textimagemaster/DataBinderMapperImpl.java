/*
 * Resolves the app's ten data-binding layouts to their binding classes, and translates root tags
 * back to layout ids and variable ids back to names. getDataBinder first turns the resource id
 * into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before
 * it builds the binding. An id that is not in the table gives null, so the merged mapper can ask
 * the base adapters' mapper returned by collectDependencies. The two nested lookup classes are
 * initialised lazily, by Java class-loading rules, the first time getLayoutId or
 * convertBrIdToString touches them.
 */
package com.braterex.textimagemaster;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braterex.textimagemaster.databinding.ActivityAdviceBindingImpl;
import com.braterex.textimagemaster.databinding.ActivityBackgroundBindingImpl;
import com.braterex.textimagemaster.databinding.ActivityColorTextBindingImpl;
import com.braterex.textimagemaster.databinding.ActivityGoumaiPosterBindingImpl;
import com.braterex.textimagemaster.databinding.ActivityHtmlPosterBindingImpl;
import com.braterex.textimagemaster.databinding.ActivityMakerDetailBindingImpl;
import com.braterex.textimagemaster.databinding.ActivityShanpingPosterBindingImpl;
import com.braterex.textimagemaster.databinding.FragmentCommonRecyclerviewBindingImpl;
import com.braterex.textimagemaster.databinding.FragmentFontSizeBindingImpl;
import com.braterex.textimagemaster.databinding.FragmentPersonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout to its binding class. A root view is accepted only with its
 * layout's root tag, layout/<name>_0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
     * free to mean "not one of this mapper's layouts".
     */
    private static final int LAYOUT_ACTIVITYADVICE = 1;
    private static final int LAYOUT_ACTIVITYBACKGROUND = 2;
    private static final int LAYOUT_ACTIVITYCOLORTEXT = 3;
    private static final int LAYOUT_ACTIVITYGOUMAIPOSTER = 4;
    private static final int LAYOUT_ACTIVITYHTMLPOSTER = 5;
    private static final int LAYOUT_ACTIVITYMAKERDETAIL = 6;
    private static final int LAYOUT_ACTIVITYSHANPINGPOSTER = 7;
    private static final int LAYOUT_FRAGMENTCOMMONRECYCLERVIEW = 8;
    private static final int LAYOUT_FRAGMENTFONTSIZE = 9;
    private static final int LAYOUT_FRAGMENTPERSON = 10;

    /**
     * Keys are R.layout resource ids and values are the local constants above; the capacity of 10
     * matches the ten puts below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    static {
        // Each new data-binding layout needs an entry here, a constant above, a case in
        // getDataBinder and a tag in InnerLayoutIdLookup; leaving any one out makes that layout
        // resolve to null in getDataBinder or to 0 in getLayoutId.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advice, LAYOUT_ACTIVITYADVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_background, LAYOUT_ACTIVITYBACKGROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_color_text, LAYOUT_ACTIVITYCOLORTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goumai_poster, LAYOUT_ACTIVITYGOUMAIPOSTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_html_poster, LAYOUT_ACTIVITYHTMLPOSTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maker_detail, LAYOUT_ACTIVITYMAKERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shanping_poster, LAYOUT_ACTIVITYSHANPINGPOSTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_recyclerview, LAYOUT_FRAGMENTCOMMONRECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_font_size, LAYOUT_FRAGMENTFONTSIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_person, LAYOUT_FRAGMENTPERSON);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.activity_color_text gives 3 (LAYOUT_ACTIVITYCOLORTEXT), while a layout
        // id that was never put gives 0 and skips the whole block.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // 0 means the layout is not ours; the merged mapper then asks the next one.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A root without any tag is rejected before the switch, so no binding is ever
                // built from an untagged view.
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYADVICE: {
                    // The literal is the receiver of equals, so a tag of any Object type can be
                    // compared without a cast, and only that exact String matches.
                    if ("layout/activity_advice_0".equals(tag)) {
                        return new ActivityAdviceBindingImpl(component, view);
                    }
                    // A known layout id with the wrong tag throws instead of returning null, so a
                    // mismatched view is not handed on to another mapper.
                    throw new IllegalArgumentException("The tag for activity_advice is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYBACKGROUND: {
                    if ("layout/activity_background_0".equals(tag)) {
                        return new ActivityBackgroundBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_background is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYCOLORTEXT: {
                    // Example: layoutId R.layout.activity_color_text with a root tagged
                    // "layout/activity_color_text_0" yields an ActivityColorTextBindingImpl; the
                    // same root tagged "layout/fragment_person_0" ends in the
                    // IllegalArgumentException below.
                    if ("layout/activity_color_text_0".equals(tag)) {
                        return new ActivityColorTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_color_text is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYGOUMAIPOSTER: {
                    if ("layout/activity_goumai_poster_0".equals(tag)) {
                        return new ActivityGoumaiPosterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_goumai_poster is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYHTMLPOSTER: {
                    if ("layout/activity_html_poster_0".equals(tag)) {
                        return new ActivityHtmlPosterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_html_poster is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMAKERDETAIL: {
                    if ("layout/activity_maker_detail_0".equals(tag)) {
                        return new ActivityMakerDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_maker_detail is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSHANPINGPOSTER: {
                    if ("layout/activity_shanping_poster_0".equals(tag)) {
                        return new ActivityShanpingPosterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_shanping_poster is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCOMMONRECYCLERVIEW: {
                    if ("layout/fragment_common_recyclerview_0".equals(tag)) {
                        return new FragmentCommonRecyclerviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_common_recyclerview is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFONTSIZE: {
                    if ("layout/fragment_font_size_0".equals(tag)) {
                        return new FragmentFontSizeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_font_size is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPERSON: {
                    if ("layout/fragment_person_0".equals(tag)) {
                        return new FragmentPersonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_person is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP; every mapped id either
        // returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout has a merge root, so no binding spans several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same not-found value as an unknown tag, without touching the
        // map.
        if (tag == null) {
            return 0;
        }
        // The first call here runs InnerLayoutIdLookup's static block and fills the map.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes before unboxing; without it an unknown tag such as "layout/other_0"
        // would throw NullPointerException instead of giving 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Example: BR.click (5) gives "click"; an id outside 0 to 7 gives null, since
        // SparseArray.get returns null for a missing key.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new base-adapters mapper is created on every call; nothing here caches it.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Keys are the BR constants and values their names; this table must stay in step with BR.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(8);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.person, "person");
            sKeys.put(BR.advice, "advice");
            sKeys.put(BR.bg, "bg");
            sKeys.put(BR.buy, "buy");
            sKeys.put(BR.click, "click");
            sKeys.put(BR.web, "web");
            sKeys.put(BR.maker, "maker");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * The reverse of the tag checks in getDataBinder: each root tag maps to its R.layout id.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

        static {
            sKeys.put("layout/activity_advice_0", R.layout.activity_advice);
            sKeys.put("layout/activity_background_0", R.layout.activity_background);
            sKeys.put("layout/activity_color_text_0", R.layout.activity_color_text);
            sKeys.put("layout/activity_goumai_poster_0", R.layout.activity_goumai_poster);
            sKeys.put("layout/activity_html_poster_0", R.layout.activity_html_poster);
            sKeys.put("layout/activity_maker_detail_0", R.layout.activity_maker_detail);
            sKeys.put("layout/activity_shanping_poster_0", R.layout.activity_shanping_poster);
            sKeys.put("layout/fragment_common_recyclerview_0", R.layout.fragment_common_recyclerview);
            sKeys.put("layout/fragment_font_size_0", R.layout.fragment_font_size);
            sKeys.put("layout/fragment_person_0", R.layout.fragment_person);
        }
    }
}
