// Stand-in for SMS billing: the operator's tariffs, the carrier and the payment provider's
// confirmation. Its tariffs are those of one stand-in operator, read from stubs/data/sms/tariffs.csv
// (the columns of the payment library's tariffs table: prefix, amount in minor units, currency,
// service_number). A payment is the tariff's prefix and the payload sent by Android's SmsManager
// to the tariff's service number; no provider ever confirms one, so nothing is paid.
package smsbilling;

import android.telephony.SmsManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

public class SmsBilling {

    /** The stand-in operator's tariffs. */
    public static final File OPERATOR = new File(StubServer.DATA, "sms/tariffs.csv");

    private static File tariffs = OPERATOR;

    public static final class Tariff {
        public final String prefix;
        public final int amount;
        public final String currency;
        public final String serviceNumber;

        Tariff(String[] row) {
            prefix = row[0];
            amount = Integer.parseInt(row[1]);
            currency = row[2];
            serviceNumber = row[3];
        }
    }

    /** For tests only: the tariffs of another operator, in the same shape. */
    public static synchronized void useTariffs(File file) {
        tariffs = file;
    }

    /** The operator's tariffs; none when they cannot be read. */
    public static synchronized List<Tariff> getTariffs() {
        List<Tariff> list = new ArrayList<Tariff>();
        List<String> rows;
        try {
            rows = Files.readAllLines(tariffs.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return list;
        }
        // The first row names the columns.
        for (int i = 1; i < rows.size(); i++) {
            if (!rows.get(i).trim().isEmpty()) {
                list.add(new Tariff(rows.get(i).trim().split(",")));
            }
        }
        return list;
    }

    /** Sends the payment SMS: the tariff's prefix, a space and the payload. */
    public static void send(Tariff tariff, String payload) {
        SmsManager.getDefault().sendTextMessage(tariff.serviceNumber, null, tariff.prefix + " " + payload, null, null);
    }
}
