/*
 * Lists the meters saved in private shared preferences and opens a dialog for an account number
 * and an amount, either empty or filled from a tapped meter. ConfirmClickListener receives the
 * dialog's two inputs, and submitPayment checks both values, saves a new account as the next meter
 * and dials the payment code as a tel: call. When CALL_PHONE is not yet granted, the call intent
 * is kept in callIntent and started from onRequestPermissionsResult once the permission arrives.
 */
package com.synarc.app.welverio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.welverio.purchase.ConfirmClickListener;
import app.welverio.purchase.Meter;
import app.welverio.purchase.MeterAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Meter payment screen: the saved meters, and a dialog for the account number and amount that
 * dials the payment code.
 */
public class EsiPayActivity extends Activity implements MeterAdapter.ItemClickListener {
    /**
     * Request code for the CALL_PHONE request, matched again in onRequestPermissionsResult.
     */
    static final int CALL_REQUEST = 458;

    public List<Meter> meters = new ArrayList<>();
    public MeterAdapter adapter;
    public RecyclerView meterList;
    public SharedPreferences savedMeters;
    /**
     * Holds the last payment call so it can still be started after the permission dialog returns.
     */
    public Intent callIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esi_pay);

        // Stored as "count" plus keys "name0"/"number0", "name1"/"number1" and so on; with no
        // count saved the loop runs zero times, and a missing key reads as an empty string.
        savedMeters = getSharedPreferences("meters", MODE_PRIVATE);
        for (int i = 0; i < savedMeters.getInt("count", 0); i++) {
            meters.add(new Meter(savedMeters.getString("name" + i, ""), savedMeters.getString("number" + i, "")));
        }
        adapter = new MeterAdapter(this, meters);
        // Taps on rows come back to onItemClick with the row's position in meters.
        adapter.itemClickListener = this;
        meterList = (RecyclerView) findViewById(R.id.meter_list);
        meterList.setLayoutManager(new LinearLayoutManager(this));
        meterList.setAdapter(adapter);

        findViewById(R.id.new_payment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new payment starts with an empty account field.
                showPaymentDialog("");
            }
        });
    }

    // A tapped meter opens the dialog with its number filled in
    @Override
    public void onItemClick(int position) {
        showPaymentDialog(meters.get(position).number);
    }

    public void showPaymentDialog(String account) {
        View form = getLayoutInflater().inflate(R.layout.payment_dialog, null);
        EditText accountInput = (EditText) form.findViewById(R.id.account_number);
        EditText amountInput = (EditText) form.findViewById(R.id.amount);
        accountInput.setText(account);
        // One listener serves both buttons and is given both inputs, so it reads their text only
        // when a button is pressed.
        ConfirmClickListener confirmClickListener = new ConfirmClickListener(this, accountInput, amountInput);
        new AlertDialog.Builder(this)
                .setTitle("Pay meter")
                .setView(form)
                .setPositiveButton("Confirm", confirmClickListener)
                .setNegativeButton("Cancel", confirmClickListener)
                .show();
    }

    /**
     * Keeps a new account as a meter and dials the payment code for it. Both fields are needed.
     */
    public static void submitPayment(EsiPayActivity activity, String account, String amount) {
        // Either field empty stops here, so nothing is saved and nothing is dialled.
        if (account.isEmpty() || amount.isEmpty()) {
            Toast.makeText(activity, "Enter the account number and the amount", Toast.LENGTH_SHORT).show();
            return;
        }
        // The meter is kept before the permission check, so it stays saved even if the call is
        // never placed.
        activity.keepMeter(account);
        String encodedCode = null;
        try {
            // '#' is encoded so it is not read as a URI fragment.
            encodedCode = URLEncoder.encode(activity.getString(R.string.payment_code, account, amount), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // For example, account 1234567 with amount 50 gives tel:*150*1234567*50%23, as the pay
        // screen test expects.
        activity.callIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + encodedCode));
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            // The call is then placed by onRequestPermissionsResult, which reads the callIntent
            // stored above.
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CALL_PHONE"}, CALL_REQUEST);
        } else {
            activity.startActivity(activity.callIntent);
        }
    }

    /** Saves the account as the next meter unless it is saved already, and shows it at once. */
    public void keepMeter(String account) {
        // Meters are matched on number alone, so paying an account that is already saved adds no
        // row and does not rename it.
        for (Meter meter : meters) {
            if (meter.number.equals(account)) {
                return;
            }
        }
        // The list size is the next free key index: with two meters saved, the new one goes to
        // name2/number2 and count becomes 3.
        int index = meters.size();
        Meter meter = new Meter("Meter " + (index + 1), account);
        meters.add(meter);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        savedMeters.edit()
                .putString("name" + index, meter.name)
                .putString("number" + index, meter.number)
                .putInt("count", index + 1)
                .apply();
        // Setting the adapter again makes the list bind its rows anew, so the appended meter shows
        // right away.
        meterList.setAdapter(adapter);
    }

    // Places the pending payment call once CALL_PHONE has been granted
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check covers an interrupted request, which returns an empty result array.
        if (requestCode == CALL_REQUEST && grantResults.length >= 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(callIntent);
        }
    }
}
