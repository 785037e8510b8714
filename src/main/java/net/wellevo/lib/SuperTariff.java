/*
 * A holder for one super tariff: its id and title, plus a nested Google block with the Play
 * product id, an integer price and its currency, all filled through setters.
 */
package net.wellevo.lib;

/**
 * A tariff from the server's super tariff list, with its Google Play price.
 */
public class SuperTariff {
    private String tariffId;
    private String title;
    private Google google;

    public void setTariffId(String tariffId) {
        this.tariffId = tariffId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGoogle(Google google) {
        this.google = google;
    }

    /**
     * Until setGoogle is called a tariff's google field is null, so a reader must handle a tariff
     * with no Play price.
     */
    public static class Google {
        private String googleProductId;
        private int price;
        private String currency;

        public void setGoogleProductId(String googleProductId) {
            this.googleProductId = googleProductId;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }
    }
}
