/*
 * Shows one product's title and, depending on its argument flags, either a plain active view or a
 * panel whose button applies, turns off or buys the product. A product that is on and can't be
 * turned off gets the active layout with no button. Clicks go to the fragment found under
 * KEY_PARENT_FRAGMENT_TAG: onApplyProduct when KEY_IS_AVAILABLE is set, onBuyProduct otherwise.
 */
package com.bridetro.talkingspoony.magazine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.TalkingSpoonyActivity;

public class ApplyProductFragment extends Fragment implements View.OnClickListener
{
    /**
     * Tag of the fragment that receives the button clicks.
     */
    public static final String KEY_PARENT_FRAGMENT_TAG = "key_parent_fragment_tag";

    /**
     * String resource id for the title, set on the title view in both layouts.
     */
    public static final String KEY_TITLE_RES_ID = "key_title_res_id";
    public static final String KEY_CAN_BE_TURNED_OFF = "key_can_be_turned_off";
    public static final String KEY_IS_TURNED_ON = "key_is_turned_on";
    public static final String KEY_IS_AVAILABLE = "key_is_available";

    /**
     * Compared with KEY_CURRENT_PRICE_IN_COINS in onCreateView; equal values pick the buy button
     * over the not-enough-coins panel.
     */
    public static final String KEY_PRICE_IN_COINS = "key_price_in_coins";
    public static final String KEY_CURRENT_PRICE_IN_COINS = "key_current_price_in_coins";

    @SuppressWarnings("unused")
    private static final String TAG = ApplyProductFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // When the scene hasn't started, the whole back stack is popped; popBackStackImmediate
        // returns false once nothing is left, which ends the loop.
        if (((TalkingSpoonyActivity) getActivity()).isSceneStarted())
        {
            if (getArguments().size() > 0)
            {
            }
        }
        else
        {
            FragmentManager fm = getFragmentManager();

            while (fm.popBackStackImmediate())
            {
                // NOP
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Bundle args = getArguments();
        View view;

        // The else branch covers a product that is off or one that can be turned off.
        if (args.getBoolean(KEY_IS_TURNED_ON) && !args.getBoolean(KEY_CAN_BE_TURNED_OFF, false))
        {
            view = inflater.inflate(R.layout.active_product, null);
            TextView title = (TextView) view.findViewById(R.id.active_product_title);
            title.setText(args.getInt(KEY_TITLE_RES_ID));
        }
        else
        {
            view = inflater.inflate(R.layout.apply_product, null);

            TextView title = (TextView) view.findViewById(R.id.apply_product_title);
            title.setText(args.getInt(KEY_TITLE_RES_ID));
            Button actionButton = (Button) view.findViewById(R.id.apply_button);
            actionButton.setOnClickListener(this);
            actionButton.setVisibility(View.VISIBLE);

            // let's handle the case when product is available already
            ViewGroup availablePanel = (ViewGroup) view.findViewById(R.id.collect_coins_panel);
            ViewGroup notAvailablePanel = (ViewGroup) view.findViewById(R.id.insufficient_coins_panel);

            if (args.getBoolean(KEY_IS_AVAILABLE))
            {
                availablePanel.setVisibility(View.VISIBLE);
                notAvailablePanel.setVisibility(View.GONE);

                // In this branch the product is either off or able to be turned off, so one of the
                // two texts is always set.
                if (args.getBoolean(KEY_IS_TURNED_ON) && args.getBoolean(KEY_CAN_BE_TURNED_OFF, false))
                    actionButton.setText(R.string.apply_product_apply_turn_off_button);
                else if (!args.getBoolean(KEY_IS_TURNED_ON))
                    actionButton.setText(R.string.apply_product_apply_button);

            }
            else
            {
                final int priceInCoins = args.getInt(KEY_PRICE_IN_COINS);
                final int coinsAvailable = args.getInt(KEY_CURRENT_PRICE_IN_COINS);
                // Equal values show the available panel with the price on the button; for example,
                // price 30 and current 30 gives a button showing 30. A click there still calls
                // onBuyProduct, because KEY_IS_AVAILABLE is false.
                if (priceInCoins == coinsAvailable)
                {
                    availablePanel.setVisibility(View.VISIBLE);
                    notAvailablePanel.setVisibility(View.GONE);

                    actionButton.setText(String.format(getActivity().getString(R.string.apply_product_button_coins_text),
                            priceInCoins));
                }
                else
                {
                    availablePanel.setVisibility(View.GONE);
                    notAvailablePanel.setVisibility(View.VISIBLE);

                    // Otherwise the get-coins button shows the KEY_CURRENT_PRICE_IN_COINS value
                    // and the message shows the price, so price 30 and current 10 put 10 on the
                    // button and 30 in the text.
                    Button getCoinsButton = (Button) notAvailablePanel.findViewById(R.id.get_more_coins_button);
                    getCoinsButton.setText(String.format(getString(R.string.apply_product_button_coins_text),
                            coinsAvailable));
                    getCoinsButton.setOnClickListener(this);

                    TextView insufficientCoinsText = (TextView) notAvailablePanel.findViewById(R.id.insufficient_coins_text);
                    insufficientCoinsText.setText(String.format(getString(R.string.insufficient_coins_text),
                            priceInCoins));
                }

            }
        }

        return view;
    }

    @Override
    public void onClick(View v)
    {
        final int id = v.getId();
        if (id == R.id.apply_button || id == R.id.get_more_coins_button)
        {
            Bundle args = getArguments();
            // The cast expects a fragment with that tag that implements ProductActionListener.
            ProductActionListener parentFragment = (ProductActionListener) getFragmentManager().findFragmentByTag(
                    args.getString(KEY_PARENT_FRAGMENT_TAG));

            if (args.getBoolean(KEY_IS_AVAILABLE))
                parentFragment.onApplyProduct();
            else
                parentFragment.onBuyProduct();
        }
    }
}
