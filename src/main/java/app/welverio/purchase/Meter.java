/*
 * A saved meter: the label shown in the list and the account number used in the payment.
 */
package app.welverio.purchase;

/**
 * A saved meter: the label shown for it and the account number that is paid.
 */
public class Meter {
    public final String name;
    public final String number;

    public Meter(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
