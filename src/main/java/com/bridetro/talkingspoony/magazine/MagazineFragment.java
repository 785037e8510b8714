/*
 * Hosts the store screen with a close button, store and user tabs and the coin balance. Each
 * onCreateView creates a new MagazineCategoriesFragment and UserProductsFragment. It shows the
 * categories one with a copy of this fragment's arguments, then clears them, so a preselected
 * category applies once. Tab clicks restyle both buttons and put the kept instance into
 * magazine_fragment_container. setCoinKeeper must be called before onResume for the balance to
 * appear.
 */
package com.bridetro.talkingspoony.magazine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.coins.CoinKeeper;
import com.bridetro.talkingspoony.purchases.ProductManager;

public class MagazineFragment extends Fragment implements View.OnClickListener
{
    public static final String EXTRA_CATEGORY = "product_category";

    /**
     * Source of the balance; while it is null, balanceView keeps its layout text.
     */
    private CoinKeeper coinKeeper;
    private TextView balanceView;

    private MagazineCategoriesFragment categoriesFragment;
    private UserProductsFragment productsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.magazines, null);

        View closeButton = view.findViewById(R.id.magazines_close_button);
        closeButton.setOnClickListener(this);

        Button storeTypeButton = (Button) view.findViewById(R.id.magazines_store_tab_button);
        storeTypeButton.setOnClickListener(this);
        MagazineFragment.styleTab(storeTypeButton, true);

        Button userTypeButton = (Button) view.findViewById(R.id.magazines_user_tab_button);
        userTypeButton.setOnClickListener(this);
        MagazineFragment.styleTab(userTypeButton, false);

        balanceView = (TextView) view.findViewById(R.id.balance_text_view);

        categoriesFragment = new MagazineCategoriesFragment();
        productsFragment = new UserProductsFragment();

        showFragment(categoriesFragment, getArguments());
        // Safe to clear here only because showFragment copied the bundle, so the categories
        // fragment keeps its own arguments.
        getArguments().clear();

        return view;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {

            case R.id.magazines_close_button:
                FragmentManager fm = this.getFragmentManager();
                // Pops the top back stack entry, which closes this screen when it was added with
                // one.
                fm.popBackStack();
                break;

            case R.id.magazines_store_tab_button:
            {
                Button userTab = (Button) getView().findViewById(R.id.magazines_user_tab_button);
                MagazineFragment.styleTab(userTab, false);

                Button storeTab = (Button) getView().findViewById(R.id.magazines_store_tab_button);
                MagazineFragment.styleTab(storeTab, true);

                // An empty bundle, so switching back to the store tab scrolls to no category.
                showFragment(categoriesFragment, new Bundle());
                break;
            }

            case R.id.magazines_user_tab_button:
            {
                Button userTab = (Button) getView().findViewById(R.id.magazines_user_tab_button);
                MagazineFragment.styleTab(userTab, true);

                Button storeTab = (Button) getView().findViewById(R.id.magazines_store_tab_button);
                MagazineFragment.styleTab(storeTab, false);

                showFragment(productsFragment, new Bundle());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The tabs are added to the activity's fragment manager, so the one shown is removed with
        // this screen when it closes; it would stay added without its container.
        Fragment tab = getFragmentManager().findFragmentById(R.id.magazine_fragment_container);
        if (isRemoving() && tab != null)
            getFragmentManager().beginTransaction().remove(tab).commit();
    }

    public void setCoinKeeper(CoinKeeper coinKeeper)
    {
        this.coinKeeper = coinKeeper;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (coinKeeper != null)
            balanceView.setText(Integer.toString(coinKeeper.getBalance()));
    }

    public void setProductManager(ProductManager productManager)
    {
    }

    /**
     * The active tab gets 17sp yellow text with a shadow and is disabled so it can't be clicked
     * again. An inactive tab gets 13sp white text with no shadow and stays enabled.
     */
    private static void styleTab(Button tabButton, boolean currentType)
    {
        if (currentType)
        {
            tabButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tabButton.setTextColor(Color.rgb(255, 216, 0));
            tabButton.setShadowLayer(2, 3, 3, tabButton.getResources().getColor(R.color.white));
        }
        else
        {
            tabButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tabButton.setTextColor(Color.WHITE);
            tabButton.setShadowLayer(0, 0, 0, tabButton.getResources().getColor(R.color.white));
        }

        // lock currently active tab
        tabButton.setEnabled(!currentType);
    }

    /**
     * Replaces the container without adding to the back stack, so Back doesn't step through tab
     * switches; the args are copied into a new Bundle first.
     */
    private void showFragment(Fragment fragment, Bundle args)
    {
        fragment.setArguments(new Bundle(args));
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.magazine_fragment_container, fragment).commit();
    }
}
