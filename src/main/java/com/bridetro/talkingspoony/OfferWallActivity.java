/*
 * Lists offers that are not yet installed and opens an offer's referral link when it is tapped.
 * Offers are read from OfferWallStorage's file in onCreate and filtered through OfferWallManager
 * each time the screen resumes. While the screen is resumed, an OfferWallUpdateReceiver is
 * registered and OfferWallService is started. onPause unregisters the receiver, so registration
 * and unregistration stay paired.
 */
package com.bridetro.talkingspoony;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bridetro.talkingspoony.offerwall.OfferWallAdapter;
import com.bridetro.talkingspoony.offerwall.OfferWallItem;
import com.bridetro.talkingspoony.offerwall.OfferWallManager;
import com.bridetro.talkingspoony.offerwall.OfferWallService;
import com.bridetro.talkingspoony.offerwall.OfferWallStorage;
import com.bridetro.talkingspoony.preferences.PreferencesHelper;

import java.util.List;

public class OfferWallActivity extends Activity implements AdapterView.OnItemClickListener{

    static final String TAG = OfferWallActivity.class.getSimpleName();

    private OfferWallManager offerWallManager;

    private OfferWallUpdateReceiver offerWallUpdater;

    final Runnable listRefresher = new OfferWallLoadRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_wall);

        final OfferWallStorage storage = new OfferWallStorage(this);
        // Stored offers are loaded before the storage is handed to the manager.
        storage.loadFromFile();

        offerWallManager = new OfferWallManager(this, storage);

        new PreferencesHelper(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshOffers();
        // A fresh receiver is made on each resume; onPause unregisters and drops it, so it is
        // registered only while the screen is in the foreground.
        offerWallUpdater = new OfferWallUpdateReceiver(this);
        offerWallUpdater.register();
        startService(OfferWallService.getStartServiceIntent(this));
    }

    @Override
    protected void onPause() {
        // The null check turns a repeated unregister into a no-op.
        if (offerWallUpdater != null) {
            offerWallUpdater.unregister();
            offerWallUpdater = null;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    final void refreshOffers() {

        final List<OfferWallItem> nonInstalledOffers = offerWallManager.getNonInstalledOffers(
                getApplicationContext());

        final OfferWallAdapter adapter = new OfferWallAdapter(this, nonInstalledOffers);
        final ListView offerWallList = (ListView) findViewById(R.id.offer_wall_list);
        offerWallList.setAdapter(adapter);
        offerWallList.setOnItemClickListener(this);
    }

    /**
     * Static entry point that starts this screen from any activity.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, OfferWallActivity.class));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // The item comes from the row view's tag rather than from the position, which relies on
        // each row's tag holding its OfferWallItem.
        String referalLink = ((OfferWallItem) view.getTag()).getReferralLink();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(referalLink));
        // NEW_TASK starts the viewer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // no installed app can open the link
        }
    }
}
