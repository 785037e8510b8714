/*
 * Refreshes the locally stored super tariffs from the server. updateSuperTariffs checks whether
 * the stored refresh interval has passed, builds a request URL with the promotion id and the
 * device's primary account, and fetches a JSON array over HTTP. It then clears the super_tariffs
 * table and reinserts one row per element while holding DonateDatabaseHelper.DB_UPDATE_MUTEX, so
 * lookups that hold the same lock never see a half-written table. Network and parse failures are
 * logged and leave the table unchanged.
 */
package net.wellevo.lib.db;

import android.content.ContentValues;
import android.content.Context;

import net.wellevo.lib.DonateServiceUtils;
import net.wellevo.lib.HttpAdapter;
import net.wellevo.lib.Monetization;
import net.wellevo.lib.exception.PurchaseConfigurationException;
import net.wellevo.lib.exception.PurchaseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateTariffs {

	private Context context;     
	
	public UpdateTariffs(Context context) {
		this.context = context;

        DonateServiceUtils sharedUtils = new DonateServiceUtils(context);
        try {
            // The promotion id is requested and the result discarded; a configuration failure is
            // ignored here and reported again, if it persists, by updateSuperTariffs.
            sharedUtils.getPromotionId();
        } catch (PurchaseConfigurationException ex) {
        }
	}

	/**
	 * Deletes every existing super tariff, then inserts the array's elements in order. The loop is
	 * not wrapped in a transaction, so if an element lacks a field, the rows inserted before it
	 * remain, the rest are skipped, and the error is only logged.
	 */
	private void insertSuperTariffs(DonateDatabaseHelper dbHelper, JSONArray jsonTariffs) {
        // Reentrant with the same lock already held by updateSuperTariffs, so nesting does not
        // block.
        synchronized (DonateDatabaseHelper.DB_UPDATE_MUTEX) {
            dbHelper.deleteAllSuperTariffs();

            try {
                for (int i = 0; i < jsonTariffs.length(); i++) {
                    JSONObject jo = jsonTariffs.getJSONObject(i);

                    JSONObject google = jo.getJSONObject("google");

                    ContentValues initialValues = new ContentValues();
                    initialValues.put("tariff_id", jo.getString("tariff_id"));
                    initialValues.put("title", jo.getString("title"));

                    // The boolean is stored as 1 or 0, which the finders read with getInt and test
                    // against 0.
                    initialValues.put("google_enabled", google.getBoolean("enabled"));
                    initialValues.put("google_price", google.getInt("price"));
                    initialValues.put("google_currency", google.getString("currency"));
                    initialValues.put("google_product_id", google.getString("google_product_id"));

                    dbHelper.insertData(DonateDatabaseHelper.TABLE_SUPER_TARIFFS, initialValues);
                }
            } catch (Exception ex) {
                Monetization.errorLog(context, "insertSuperTariffsInDatabase error: " + ex.toString(), ex);
            }
        }
	}

    public void updateSuperTariffs() {
        DonateServiceUtils donateServiceUtils = new DonateServiceUtils(context);

        // Does nothing until the "super_tariffs" retrieval interval has passed.
        // dataWasRetrievedFromServer below restarts that interval.
        if (donateServiceUtils.isTimeToRetrieveDataFromServer("super_tariffs")) {
            String url = donateServiceUtils.getServerHost() + "/api1/super_tariff/get_super_tariffs?";
            try {
                // If the promotion id is missing, the URL ends with a bare "?" and the request
                // still goes out after the error is logged.
                url += "promotion=" + donateServiceUtils.getPromotionId();
            } catch (PurchaseConfigurationException ex) {
                Monetization.errorLog(context, "updateSuperTariffs: unable to initialize PROMOTION_ID: " + ex);
            }

            String androidAccount = donateServiceUtils.getPrimaryAccountName(null);
            // The account parameter is added only for a non-blank name, e.g. giving
            // ...?promotion=7&android_account=name.
            if (androidAccount != null && androidAccount.trim().length() > 0) {
                url += "&android_account="+androidAccount;
            }

            String responseForParsing = null;
            try {
                HttpAdapter httpAdapter = new HttpAdapter();
                responseForParsing = httpAdapter.readHttpContent(url);
            } catch (PurchaseException ex) {
                Monetization.errorLog(context, "updateSuperTariffs, unable to receive http result: " + ex.toString());
                return;
            }

            // The HTTP call runs before taking the lock, so slow network I/O does not block
            // readers of the tariff table.
            synchronized (DonateDatabaseHelper.DB_UPDATE_MUTEX) {
                DonateDatabaseHelper dbHelper =  new DonateDatabaseHelper(context);

                try {
                    JSONArray jsonTariffs = new JSONArray(responseForParsing);

                    insertSuperTariffs(dbHelper, jsonTariffs);

                    // Reached whenever the response parses as a JSON array. Errors inside
                    // insertSuperTariffs are caught there, so the interval restarts even after a
                    // partial insert; only a non-array response leaves it unmarked and allows a
                    // retry.
                    donateServiceUtils.dataWasRetrievedFromServer("super_tariffs");
                } catch (JSONException ex) {
                    Monetization.errorLog(context, "UpdateTariffs, updateSuperTariffs: " + ex.toString(), ex);
                } catch (Exception ex) {
                    Monetization.errorLog(context, "UpdateTariffs, updateSuperTariffs: " + ex.toString(), ex);
                } finally {
                    // Always closes this short-lived wrapper, so the reference count returns to
                    // what it was and the shared connection closes if no other wrapper is live.
                    dbHelper.close();
                }
            }
        }
    }
}
