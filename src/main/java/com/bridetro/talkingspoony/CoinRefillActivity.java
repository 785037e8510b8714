/*
 * Shows the coin balance and a grid of enabled refill methods for a product named in the starting
 * intent. Tapping a method hands it to RefillManager, which reports refills back through onRefill;
 * that callback reruns the balance and grid refresh on the UI thread. Leaving the screen by either
 * back path makes one purchase attempt for the pending product. The payment dialog ids build their
 * dialogs from the Bundle given with the request.
 */
package com.bridetro.talkingspoony;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bridetro.talkingspoony.coins.CoinKeeper;
import com.bridetro.talkingspoony.coins.RefillManager;
import com.bridetro.talkingspoony.coins.RefillMethod;
import com.bridetro.talkingspoony.coins.RefillMethodsAdapter;
import com.bridetro.talkingspoony.preferences.PreferencesHelper;
import com.bridetro.talkingspoony.purchases.Product;
import com.bridetro.talkingspoony.purchases.ProductManager;
import com.bridetro.talkingspoony.purchases.PurchaseController;
import com.bridetro.talkingspoony.statistics.StatisticsManager;
import com.bridetro.talkingspoony.view.DialogFactory;
import com.bridetro.talkingspoony.view.RobotoRegularTextView;

public class CoinRefillActivity extends Activity
    implements View.OnClickListener, AdapterView.OnItemClickListener, RefillManager.RefillListener {

    private static final String TAG = CoinRefillActivity.class.getSimpleName();

    /**
     * Intent extra key whose string value must name a product that ProductManager knows, or
     * onCreate throws.
     */
    public static final String EXTRA_PRODUCT_ID = "extra_product_id";

    // Controls
    private GridView refillMethodGrid;

    // Adapters
    private RefillMethodsAdapter methodsAdapter;

    // Helpers
    private CoinKeeper coinKeeper;
    private PurchaseController purchaseController;
    private PreferencesHelper preferences;
    private StatisticsManager statistics;

    private RefillManager refillManager;

    /**
     * Product to buy when the screen is left; set in onCreate and reset to null after the first
     * purchase attempt, so later back presses do nothing.
     */
    private Product pendingProduct;

    /**
     * One shared Runnable, so onRefill can hand both refreshes to the UI thread in a single post.
     */
    private final Runnable balanceRefresher = new Runnable() {
        @Override
        public void run() {
            refreshBalance();
            refreshRefillMethods();
        }
    };

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        Dialog dialog;
        switch (id) {

            // The args Bundle must hold EXTRA_REFILL_METHOD_ID; RefillManager looks the method up
            // by that id.
            case DialogIds.SMALL_CONFIRMATION: {
                String refillMethodId = args.getString(RefillManager.EXTRA_REFILL_METHOD_ID);
                dialog = DialogFactory.getMarketFeedBackConfirmationDialog(this,
                        refillManager.getRefillMethod(refillMethodId),
                        refillManager);
            } break;

            case DialogIds.PAYMENT_TARIFF_NOT_FOUND: {
                dialog = DialogFactory.getNotEnoughMoneyDialog(this,
                        R.string.your_credit_is_not_sufficient);
            }
            break;
            case DialogIds.PAYMENT_NOT_ENOUGH_MONEY: {
                dialog = DialogFactory.getNotEnoughMoneyDialog(this,
                        R.string.your_credit_is_not_sufficient_operator);
            }
            break;
            case DialogIds.PAYMENT_CONFIRMATION: {

                final int price = args.getInt("payment_price");
                final String currency = args.getString("payment_currency");
                final String productId = args.getString("payment_product");
                final int value = args.getInt("payment_coins_reward");
                String refillMethodId = args.getString(RefillManager.EXTRA_REFILL_METHOD_ID);
                // Price is kept in hundredths: 1999 is split into 1999 / 100 = 19 and 1999 % 100 =
                // 99, which the format string receives along with the currency.
                String message = String.format(getResources().getString(R.string.payment_confirmation_message),
                        price / 100, price % 100, currency);

                dialog = DialogFactory.getSmsPaymentForCoinConfirmationDialog(
                        this,
                        refillManager.getRefillMethod(refillMethodId),
                        message,
                        productId,
                        currency,
                        price,
                        value,
                        refillManager);

            } break;

            default:
                // Unknown ids fall back to Activity's default handling.
                dialog = super.onCreateDialog(id, args);
        }
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        switch (id) {

            // Managed dialogs are built once per id and then reused, so the message and the OK
            // handler are rebuilt here on every show; otherwise a second payment request would
            // reuse the first request's price and product.
            case DialogIds.PAYMENT_CONFIRMATION: {

                final int price = args.getInt("payment_price");
                final String currency = args.getString("payment_currency");
                final String productId = args.getString("payment_product");
                final int value = args.getInt("payment_coins_reward");
                String refillMethodId = args.getString(RefillManager.EXTRA_REFILL_METHOD_ID);

                RefillMethod method = refillManager.getRefillMethod(refillMethodId);
                String message = String.format(getResources().getString(R.string.payment_confirmation_message),
                        price / 100, price % 100, currency);

                // Both views are looked up in the layout made by DialogFactory; the cast assumes
                // titleTextView is a RobotoRegularTextView.
                RobotoRegularTextView messageLabel = (RobotoRegularTextView) dialog.findViewById(R.id.titleTextView);
                Button btn = (Button) dialog.findViewById(R.id.okButton);

                messageLabel.setText(message);
                btn.setOnClickListener(
                        new DialogFactory.SmsOkHandlerRefill(this, method, refillManager, productId, currency, price, value));

            } break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refill);

        // just throw if we have no id, crash and fix
        String tariffId = null;
        final Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_PRODUCT_ID)) {
            tariffId = intent.getStringExtra(EXTRA_PRODUCT_ID);
        }

        preferences = new PreferencesHelper(this);
        // Statistics is started here, before RefillManager receives it below.
        statistics = new StatisticsManager(getApplicationContext(), preferences);
        statistics.start();

        // Get controls
        refillMethodGrid = (GridView) findViewById(R.id.refill_method_view_grid);

        // Create helpers
        coinKeeper = new CoinKeeper(this);
        purchaseController = new PurchaseController(this);
        // RefillManager shares the statistics and coin keeper made here; setListener(this) then
        // routes refill results to onRefill.
        refillManager = new RefillManager(this, statistics, coinKeeper, null);
        refillManager.setListener(this);

        // Listeners
        refillMethodGrid.setOnItemClickListener(this);

        final ImageButton backBtn = (ImageButton) findViewById(R.id.back_button);
        backBtn.setOnClickListener(this);

        // A missing extra leaves tariffId null; whatever getProduct returns for that, a null
        // result ends onCreate with an exception naming the id.
        pendingProduct = purchaseController.getProductManager().getProduct(tariffId);

        if (pendingProduct == null)
            throw new IllegalArgumentException("No such product " + tariffId);
    }

    final void refreshBalance() {
        final TextView balanceView = (TextView) findViewById(R.id.balance_text);
        balanceView.setText(Integer.toString(coinKeeper.getBalance()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so a balance or method change made while paused is shown.
        refreshBalance();
        refreshRefillMethods();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    final void refreshRefillMethods() {
        final RefillMethod[] methods = refillManager.getEnabledMethods();
        // A new adapter replaces the old one on each refresh; onItemClick reads positions from the
        // current adapter, so they match what is on screen.
        methodsAdapter = new RefillMethodsAdapter(this, methods);
        refillMethodGrid.setAdapter(methodsAdapter);
    }

    @Override
    public void onClick(View v) {

        final int id = v.getId();
        switch (id) {
            case R.id.back_button:
                // The back button triggers the same purchase attempt as the system back key before
                // finishing.
                purchaseSelectedProduct();
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final RefillMethod method = methodsAdapter.getItem(position);
        refillManager.refillWith(method);
    }

    @Override
    public void onBackPressed() {
        purchaseSelectedProduct();
        super.onBackPressed();
    }

    private void purchaseSelectedProduct() {
        // Buys only when the product is not already available and the coin balance covers its
        // current price; either way pendingProduct is cleared, so each screen instance makes at
        // most one attempt.
        if (pendingProduct != null) {

            final ProductManager productManager = purchaseController.getProductManager();

            if (pendingProduct != null && !productManager.isProductAvailable(pendingProduct)) {

                if (coinKeeper.isEnoughMoney(pendingProduct.getPriceCurrent(this))) {

                    if (coinKeeper.isEnoughMoney(pendingProduct.getPriceCurrent(this)))
                        purchaseController.buy(pendingProduct);
                }
            }
            pendingProduct = null;
        }
    }

    @Override
    public void onRefill(RefillMethod method) {
        // the callback may arrive off the UI thread
        runOnUiThread(balanceRefresher);
    }
}
