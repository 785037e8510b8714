/*
 * Lists three store categories, voices, skins and utensils, each with an icon, title, description
 * and an item count taken from the activity's managers. The list is built in onCreate only when
 * the scene has started; otherwise the back stack is popped empty. The row order, the categories
 * list and the positions in onCategorySelected must match: 0 voices, 1 skins, 2 utensils. An
 * optional EXTRA_CATEGORY argument posts a CategoryScrollTask once and is then cleared.
 */
package com.bridetro.talkingspoony.magazine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.TalkingSpoonyActivity;
import com.bridetro.talkingspoony.purchases.ProductCategory;
import com.bridetro.talkingspoony.skins.SkinsManager;
import com.bridetro.talkingspoony.utensil.UtensilManager;
import com.bridetro.talkingspoony.voices.VoiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MagazineCategoriesFragment extends ListFragment
{
    /**
     * Argument key holding the name of the category to scroll to.
     */
    public static final String EXTRA_CATEGORY = "product_category";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Context ctx = getActivity();
        TalkingSpoonyActivity activity = (TalkingSpoonyActivity) getActivity();

        // onCreate can run again on the same instance, which MagazineFragment keeps and shows
        // again from the store tab. Without this clear the list would grow by three entries each
        // time.
        categories.clear();

        if (activity.isSceneStarted())
        {
            UtensilManager utensilManager = activity.getUtensilManager();
            VoiceManager voiceManager = activity.getSceneController().getVoiceManager();
            SkinsManager skinManager = activity.getSkinManager();

            // Each map is one row, and its keys are bound to views through keys and viewIds.
            List<Map<String, ?>> data = new LinkedList<Map<String, ?>>();

            Map<String, Object> voiceCategory = new HashMap<String, Object>();
            voiceCategory.put("category_icon", R.drawable.category_icon_voice);
            voiceCategory.put("category_title", ctx.getString(R.string.voice_category_title));
            voiceCategory.put("category_descrition", ctx.getString(R.string.voice_category_description));
            // The count fills the format argument of the string resource, so five voices puts 5
            // into the text.
            voiceCategory.put("category_overall",
                    ctx.getString(R.string.voice_category_overall, voiceManager.getVoices().size()));
            categories.add(ProductCategory.VOICE);
            data.add(voiceCategory);

            Map<String, Object> skinsCategory = new HashMap<String, Object>();
            skinsCategory.put("category_icon", R.drawable.category_icon_skins);
            skinsCategory.put("category_title", ctx.getString(R.string.skins_category_title));
            skinsCategory.put("category_descrition", ctx.getString(R.string.skins_category_description));
            skinsCategory.put("category_overall",
                    ctx.getString(R.string.skins_category_overall, skinManager.getSkins().length));
            categories.add(ProductCategory.SKINS);
            data.add(skinsCategory);

            Map<String, Object> utensilsCategory = new HashMap<String, Object>();
            utensilsCategory.put("category_icon", R.drawable.category_icon_utensil);
            utensilsCategory.put("category_title", ctx.getString(R.string.utensil_category_title));
            utensilsCategory.put("category_descrition", ctx.getString(R.string.utensil_category_description));
            utensilsCategory.put("category_overall",
                    ctx.getString(R.string.utensil_category_overall, utensilManager.getUtensils().length));
            categories.add(ProductCategory.UTENSIL);
            data.add(utensilsCategory);

            SimpleAdapter adapter = new SimpleAdapter(ctx, data, R.layout.category_item_layout, keys, viewIds);
            setListAdapter(adapter);

            if (getArguments().containsKey(EXTRA_CATEGORY))
            {
                try
                {
                    // The arguments are cleared before posting so the scroll runs only once. An
                    // unknown category that makes fromString throw IllegalArgumentException also
                    // clears them, and no scroll is posted.
                    ProductCategory category = ProductCategory.fromString(getArguments().getString(EXTRA_CATEGORY));
                    CategoryScrollTask scrollTask = new CategoryScrollTask(this, category);
                    getArguments().clear();
                    // Called from onCreate on the UI thread, so runOnUiThread runs the task at
                    // once rather than later.
                    activity.runOnUiThread(scrollTask);
                }
                catch (IllegalArgumentException e)
                {
                    getArguments().clear();
                }
            }
        }
        else
        {
            FragmentManager fm = getFragmentManager();

            // Pops entries one at a time until popBackStackImmediate returns false.
            while (fm.popBackStackImmediate())
            {
                // NOP
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        getListView().setDivider(view.getContext().getResources().getDrawable(R.drawable.item_divider_blue));
        // A transparent cache color hint stops the list from filling its background with a solid
        // color while scrolling.
        getListView().setCacheColorHint(Color.TRANSPARENT);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        super.onListItemClick(l, v, position, id);
        onCategorySelected(position);
    }

    /**
     * The position comes straight from the clicked row. Each case replaces
     * magazine_category_scroll_view and adds the change to the back stack, so Back returns to this
     * list. Skins and utensils share the PRODUCTS entry name and get the tags "skins" and
     * "utensils".
     */
    final void onCategorySelected(int position)
    {
        switch (position)
        {
            case 0:
            {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.magazine_category_scroll_view, new VoiceChooserFragment());
                transaction.addToBackStack(MagazineBackStackEntries.VOICES);
                transaction.commit();

                break;
            }
            case 1:
            {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.magazine_category_scroll_view, new ProductSelectionFragment(),
                        "skins");
                transaction.addToBackStack(MagazineBackStackEntries.PRODUCTS);
                transaction.commit();

                break;
            }
            case 2:
            {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.magazine_category_scroll_view, new UtensilSelectionFragment(),
                        "utensils");
                transaction.addToBackStack(MagazineBackStackEntries.PRODUCTS);
                transaction.commit();

                break;
            }
            default:
                break;
        }
    }

    /**
     * Parallel arrays: keys[i] in each row map fills the view viewIds[i].
     */
    private final String[] keys = new String[] { "category_icon", "category_title", "category_descrition",
            "category_overall" };

    private final int[] viewIds = new int[] { R.id.category_icon, R.id.category_name, R.id.category_description,
            R.id.category_overall };

    /**
     * Filled in row order alongside the adapter data.
     */
    ArrayList<ProductCategory> categories = new ArrayList<ProductCategory>();
}
