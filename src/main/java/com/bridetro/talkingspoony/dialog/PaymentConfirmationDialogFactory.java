/*
 * Builds the dialogs of the animation purchase flow, each full-screen and translucent. They are a
 * downloading dialog backed by CustomDownloadDialog, a coin purchase dialog that picks a plain or
 * a discounted price panel, a bundle purchase dialog that buys through
 * BundlePurchaseClickListener, and a coming-soon notice. The first three share the download_dialog
 * layout and switch between its payment panel and its download block by visibility. Each sets its
 * content view before looking up the preview image on the dialog, then attaches a focus listener
 * that receives an AnimationPreview for that image.
 */
package com.bridetro.talkingspoony.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.animation.AnimationInfo;
import com.bridetro.talkingspoony.animation.auxanimation.AuxAnimationManager;
import com.bridetro.talkingspoony.animation.preview.AnimationPreview;
import com.bridetro.talkingspoony.purchases.Product;
import com.bridetro.talkingspoony.purchases.ProductCategory;
import com.bridetro.talkingspoony.purchases.ProductManager;
import com.bridetro.talkingspoony.purchases.PurchaseController;
import com.bridetro.talkingspoony.skins.SkinsManager;
import com.bridetro.talkingspoony.utensil.UtensilManager;

public class PaymentConfirmationDialogFactory {

    /**
     * Instantiate a new payment-dialog. This method will create a
     * {@link CustomDownloadDialog}
     *
     * @param activity
     *            Activity
     * @param paymentOnCancelListener
     *            listener for dialog events
     * @param animationInfo
     *            the data to show
     * @param productManager
     *            the ProductManager to handle product availability.
     * @param skinsManager
     *            the SkinsManager to handle skins
     * @return a dialog
     */
    public static Dialog getDownloadingDialog(Activity activity,
	    PaymentConfirmationDialogFactory.OnCancelListener paymentOnCancelListener,
	    AnimationInfo animationInfo, ProductManager productManager,
	    SkinsManager skinsManager, UtensilManager utensilManager, AuxAnimationManager auxAnimationManager) {
	// The dialog's constructor already gathers the download URLs; this method only supplies its
	// layout and listeners.
	CustomDownloadDialog dialog = new CustomDownloadDialog(
		activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
		animationInfo, productManager, skinsManager, utensilManager, auxAnimationManager);

	View downloading = LayoutInflater.from(activity).inflate(
		R.layout.download_dialog, null);

	// The shared layout becomes a download view by hiding the payment panel and showing the
	// progress block that the dialog's receiver updates.
	downloading.findViewById(R.id.paymetPanel).setVisibility(View.GONE);
	downloading.findViewById(R.id.downloadBlock).setVisibility(
		View.VISIBLE);

	ImageButton abortButton = (ImageButton) downloading
		.findViewById(R.id.abortDownloadButton);
	// The dialog itself is the click listener, and its onClick reacts only to this button's id.
	abortButton.setOnClickListener(dialog);

	// Must come before dialog.findViewById below, which finds nothing until the content is set.
	dialog.setContentView(downloading);

	// Close button
	ImageButton closeButton = (ImageButton) downloading
		.findViewById(R.id.closeButton);
	closeButton.setOnClickListener(new DismissDialog16ClickListener(activity));

	// Download cancel listener
	dialog.setOnCancelListener(new DismissDialog16CancelListener(activity));

	// Preview window
	ImageView previewImage = (ImageView) dialog
		.findViewById(R.id.animationPreviewImage);
	// Built from the animation's own preview resource and handed, with the image view, to the
	// focus listener below.
	AnimationPreview animationPreview = new AnimationPreview(
		activity.getResources(), animationInfo
			.getAnimationPreviewResourceId());

	// Preview animation watcher
	dialog.setOnWindowFocusChangeListener(new AnimationPreviewFocusHandler(
		animationPreview, previewImage));

	return dialog;
    }

    /**
     * Instantiate a new payment-dialog. This method will create a
     * {@link CustomDialog}
     *
     * @param activity
     *            Activity
     * @param animationInfo
     *            the data to show
     * @param purchaseController
     *            PurchaseController to send purchase requests to
     * @return a dialog
     */
    public static final Dialog getPurchaseDialog(Activity activity,
	    PaymentConfirmationDialogFactory.OnCancelListener paymentOnCancelListener,
	    AnimationInfo animationInfo, PurchaseController purchaseController,
	    boolean hasCompatibleUtensil, String compatibleUtensilName) {

	CustomDialog dialog = new CustomDialog(activity,
		android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

	// Create the layout
	LayoutInflater inflater = LayoutInflater.from(activity);
	View purchaseLayout = inflater.inflate(R.layout.download_dialog, null);

	dialog.setCancelable(true);

	purchaseLayout.findViewById(R.id.paymetPanel).setVisibility(
		View.VISIBLE);
	purchaseLayout.findViewById(R.id.downloadBlock).setVisibility(
		View.GONE);

	// Both prices come from the same animations-category product that the buy button will
	// purchase.
	Product product = purchaseController.getProductManager().getProduct(
		ProductCategory.ANIMATIONS, animationInfo.getId());
	int priceCurrent = product.getPriceCurrent(activity);
	int priceInCoins = product.getPriceInCoins();

	ViewGroup purchasePanel = (ViewGroup) purchaseLayout
		.findViewById(R.id.payByCoinsGroup);
	ViewGroup discountedPurchasePanel = (ViewGroup) purchaseLayout
		.findViewById(R.id.discountedPaymentGroup);

	Button buyButton;
	String buyButtonLabel;
	// Equal prices mean no discount. For example, 50 and 50 shows the plain panel with a button
	// reading the coin label for 50, while a current price of 30 against 50 shows the discounted
	// panel, an old price of 50 and a button for 30.
	if (priceCurrent == priceInCoins) {
	    purchasePanel.setVisibility(View.VISIBLE);
	    discountedPurchasePanel.setVisibility(View.GONE);
	    // Each panel holds its own buyButton id, so the lookup is scoped to the panel that stays
	    // visible.
	    buyButton = (Button) purchasePanel.findViewById(R.id.buyButton);
	    buyButtonLabel = String.format(
		    activity.getString(R.string.buy_by_coins_button_label),
		    priceCurrent);
	} else {
	    purchasePanel.setVisibility(View.GONE);
	    discountedPurchasePanel.setVisibility(View.VISIBLE);
	    buyButton = (Button) discountedPurchasePanel
		    .findViewById(R.id.buyButton);
	    TextView originalPriceLabel = (TextView) discountedPurchasePanel
		    .findViewById(R.id.priceOldLabel);
	    // The same price format is used for the old and the current price
	    originalPriceLabel.setText(String.format(activity
		    .getString(R.string.coins_price_pattern),
		    priceInCoins));
	    buyButtonLabel = String.format(activity
		    .getString(R.string.coins_price_pattern),
		    priceCurrent);
	}

	// The button carries the animation info as its tag, alongside the click listener.
	buyButton.setTag(animationInfo);
	buyButton.setText(buyButtonLabel);
	buyButton.setOnClickListener(new PurchaseDialogClickListener(activity,
		product, purchaseController, hasCompatibleUtensil,
		compatibleUtensilName));

	dialog.setContentView(purchaseLayout);

	ImageButton closeButton = (ImageButton) purchaseLayout
		.findViewById(R.id.closeButton);
	closeButton
		.setOnClickListener(new DismissDialog12ClickListener(activity));

	dialog.setOnCancelListener(new DismissDialog12CancelListener(activity));

	// Works only because setContentView has already run on this dialog.
	ImageView previewImage = (ImageView) dialog
		.findViewById(R.id.animationPreviewImage);
	AnimationPreview animationPreview = new AnimationPreview(
		activity.getResources(), animationInfo
			.getAnimationPreviewResourceId());
	dialog.setOnWindowFocusChangeListener(new AnimationPreviewFocusListener(
		animationPreview, previewImage));

	return dialog;
    }

    /**
     * Instantiate a new bundle-purchase-dialog. This method will create a
     * {@link CustomDialog}
     *
     * @param activity
     *            Activity
     * @param productCategoryStr
     *            product category string
     * @param purchaseController
     *            PurchaseController to send purchase requests to
     * @return a dialog
     */
    public static final Dialog getBundlePurchaseDialog(final Activity activity, String productCategoryStr, PurchaseController purchaseController) {

	CustomDialog dialog = new CustomDialog(activity,
		android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

	// Create the layout
	LayoutInflater inflater = LayoutInflater.from(activity);
	View purchaseLayout = inflater.inflate(R.layout.download_dialog, null);

	dialog.setCancelable(true);

	purchaseLayout.findViewById(R.id.paymetPanel).setVisibility(
		View.VISIBLE);
	purchaseLayout.findViewById(R.id.downloadBlock).setVisibility(
		View.GONE);

	// Looked up by the category string alone, not by category plus id as for single animations.
	Product product = purchaseController.getProductManager().getProduct(productCategoryStr);

	ViewGroup purchasePanel = (ViewGroup) purchaseLayout.findViewById(R.id.payByCoinsGroup);
	ViewGroup discountedPurchasePanel = (ViewGroup) purchaseLayout.findViewById(R.id.discountedPaymentGroup);

	TextView payByCoinsLabel = (TextView) purchaseLayout.findViewById(R.id.payByCoinsLabelText);

	// The bundle view reuses the plain coin panel but replaces its label with the
	// cant_pay_by_coins_label text.
	payByCoinsLabel.setText(R.string.cant_pay_by_coins_label);

	purchasePanel.setVisibility(View.VISIBLE);
	discountedPurchasePanel.setVisibility(View.GONE);
	Button buyButton = (Button) purchasePanel.findViewById(R.id.buyButton);

	// The button text uses the money buy pattern, filled with the product's getPriceInCoins value.
	String buyButtonLabel = String.format(
		activity.getString(R.string.money_price_pattern_buy),
		product.getPriceInCoins());

	buyButton.setText(buyButtonLabel);
	// A tap closes the bundle confirmation dialog and requests an SMS purchase of this product.
	buyButton.setOnClickListener(new BundlePurchaseClickListener(activity, product, purchaseController));

	dialog.setContentView(purchaseLayout);

	ImageButton closeButton = (ImageButton) purchaseLayout
		.findViewById(R.id.closeButton);
	closeButton
		.setOnClickListener(new DismissDialog21ClickListener(activity));

	dialog.setOnCancelListener(new DismissDialog21CancelListener(activity));

	ImageView previewImage = (ImageView) dialog
		.findViewById(R.id.animationPreviewImage);
	// Uses a fixed bundle preview animation resource instead of one taken from an AnimationInfo.
	AnimationPreview animationPreview = new AnimationPreview(
		activity.getResources(),
		R.anim.dialog_animation_bundle_preview);
	dialog.setOnWindowFocusChangeListener(new AnimationPreviewFocusWatcher(
		animationPreview, previewImage));

	return dialog;
}

    /**
     * Returns a dialog that shows that given animation is coming soon.
     *
     * @param activity
     *            Activity to use.
     * @param animation
     *            info about animation that user is trying to purchase
     * @return a dialog
     */
    public static Dialog getComingSoonDialog(Activity activity,
	    AnimationInfo animation) {

	CustomDialog dialog = new CustomDialog(activity,
		android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	LayoutInflater inflater = LayoutInflater.from(activity);

	// Uses its own layout with no payment or download parts; its done and close buttons both get
	// dismiss listeners.
	View comingSoonView = inflater.inflate(R.layout.coming_soon_dialog,
		null);
	dialog.setCancelable(true);
	dialog.setContentView(comingSoonView);
	ImageButton closeButton = (ImageButton) comingSoonView
		.findViewById(R.id.closeButton);
	// Done button
	((Button) comingSoonView.findViewById(R.id.done)).setOnClickListener(
		new DismissDialog13ClickListener(activity));

	// Close button
	closeButton
		.setOnClickListener(new DismissDialog13TapListener(activity));

	// Preview
	ImageView image = (ImageView) dialog
		.findViewById(R.id.animationPreviewImage);
	AnimationPreview animationPreview = new AnimationPreview(
		activity.getResources(), animation
			.getAnimationPreviewResourceId());
	// As in the other dialogs, the preview is handed to a focus listener rather than started here.
	AnimationPreviewFocusTrackingListener focusListener = new AnimationPreviewFocusTrackingListener(
		animationPreview, image);
	dialog.setOnWindowFocusChangeListener(focusListener);

	return dialog;
    }

	/**
	 * Callback type accepted by getDownloadingDialog and getPurchaseDialog.
	 */
	public interface OnCancelListener {

		public void onCancel();

	}
}
